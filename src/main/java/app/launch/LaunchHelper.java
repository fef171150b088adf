/*
 * Opens in-app pages through a shared instance taken from the BaseManager registry. It starts
 * either a web screen with url, title and time-limit extras, or a page screen that carries a
 * LaunchPayload.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.page.PageActivity;
import com.web.WebActivity;

import app.data.base.BaseManager;
import app.data.util.DebugLog;
import app.data.util.Scheduler;

public class LaunchHelper extends BaseManager {

    public static LaunchHelper getShared() {
        // The cast relies on getInstance returning an object of the requested class.
        return (LaunchHelper) BaseManager.getInstance(LaunchHelper.class);
    }

    public void launch(Context context, String pageUrl) {
        // Same as launchPage with no title, so the payload's title is null.
        launchPage(context, pageUrl, null);
    }

    public void launchWithExtras(Context context, String pageUrl, String title, String limitTime) {
        // Only an Activity context starts the screen. Any other context just logs the url and
        // returns, so nothing opens.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 150), pageUrl);
            intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 45), title);
            intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 51), limitTime);
            context.startActivity(intent);
        } else {
            String logMessage = HexDecryptUtils.decrypt(new byte[]{}, 33) + pageUrl;
            DebugLog.print(Base64DecryptUtils.decrypt(new byte[]{}, 19), logMessage);
        }
    }

    /**
     * 弹出页面
     *
     * @param context 上下文
     * @param pageUrl 页面地址
     * @param title   页面标题
     */
    public void launchPage(Context context, String pageUrl, String title) {
        // The intent is built and started inside the task given to Scheduler, so startActivity
        // runs on whatever thread, and at whatever time, Scheduler runs it.
        Scheduler.execute(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, PageActivity.class);
                LaunchPayload launchPayload = new LaunchPayload();
                launchPayload.page = pageUrl;
                launchPayload.title = title;
                // The payload travels as an intent extra, so LaunchPayload must be a type an
                // Intent extra accepts, such as Parcelable or Serializable.
                intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 57), launchPayload);
                context.startActivity(intent);
            }
        });
    }
}
