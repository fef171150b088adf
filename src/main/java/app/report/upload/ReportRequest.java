/*
 * Sends one ReportInfo to the server as a POST request and turns the reply into a ConfigData,
 * reporting the outcome through AdReporter. execute stores the context, the report and a start
 * time in fields, then loadConfig passes the work to the base class's performRequest. The
 * overridden buildRequest, parseResponse and onPostResult read those fields, so execute must set
 * them before any request is made. Success, error codes, parse failures and unsuccessful HTTP
 * replies each produce their own AdReporter event, and every event carries the same startTime.
 */
package app.report.upload;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import app.net.pair.ApiResponse;
import app.net.pair.ApiResult;
import app.net.pair.BaseRequest;
import ads.sdk.core.common.internal.request.model.ConfigData;
import ads.sdk.core.common.internal.request.model.ReportInfo;
import app.util.threads.AdLogger;
import app.util.threads.AppContext;
import ads.sdk.core.common.internal.util.device.DeviceInfo;
import ads.sdk.core.common.internal.util.extra.ExtraInfoProvider;
import ads.sdk.core.common.internal.util.report.AdReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseRequest<ConfigData> {
    public ReportInfo reportInfo;
    public Context context;
    /**
     * Set once per execute call and passed to every AdReporter.report call in this class, so all
     * events from one run share a start point.
     */
    public long startTime;

    public ReportRequest(String baseUrl) {
        super(baseUrl);
    }

    /**
     * A null result produces no report at all. Every result, whether null, failed or successful,
     * is returned unchanged.
     */
    public ApiResult<ConfigData> execute(Context context, ReportInfo reportInfo) {
        this.context = context;
        this.reportInfo = reportInfo;
        this.startTime = System.currentTimeMillis();

        ApiResult<ConfigData> result = loadConfig();
        if (result != null) {
            if (result.isSuccess()) {
                // A successful load is reported with an empty detail string.
                AdReporter.report(this.reportInfo.id, HexDecryptUtils.decrypt(new byte[]{}, 252), Base64DecryptUtils.decrypt(new byte[]{}, 255), this.startTime, "");
            } else {
                // A non-zero code in the response is reported; otherwise the error type is
                AdReporter.report(this.reportInfo.id, (result.getData() == null || result.getData().getCode() == 0) ? Base64DecryptUtils.decrypt(new byte[]{}, 175) : Base64DecryptUtils.decrypt(new byte[]{}, 174), (result.getData() == null || result.getData().getCode() == 0) ? Base64DecryptUtils.decrypt(new byte[]{}, 115) : Base64DecryptUtils.decrypt(new byte[]{}, 71), this.startTime, (result.getData() == null || result.getData().getCode() == 0) ? result.getErrorType().name() : String.valueOf(result.getData().getCode()));
            }
        }
        return result;
    }


    /**
     * Uses the context field, so calling this before execute passes a null context to
     * performRequest.
     */
    public ApiResult<ConfigData> loadConfig() {
        return performRequest(context, Base64DecryptUtils.decrypt(new byte[]{}, 2), Base64DecryptUtils.decrypt(new byte[]{}, 48));
    }

    @Override
    public HttpRequest buildRequest() {
        // Uses the url held by the base class, set from the constructor's baseUrl.
        HttpRequest request = HttpRequest.a(url);
        request.a(HttpRequest.Method.POST);
        try {
            JSONObject reportObj = new JSONObject();
            // The payload has six sections: base info, device info, app info, the report array,
            // status and extra info built from reportInfo.extra.
            reportObj.put(HexDecryptUtils.decrypt(new byte[]{}, 144), buildBaseInfo());
            reportObj.put(Base64DecryptUtils.decrypt(new byte[]{}, 244), DeviceInfo.getDeviceInfo(context));
            reportObj.put(HexDecryptUtils.decrypt(new byte[]{}, 228), DeviceInfo.getAppInfo(context));
            reportObj.put(HexDecryptUtils.decrypt(new byte[]{}, 126), buildInfoArray());
            reportObj.put(Base64DecryptUtils.decrypt(new byte[]{}, 60), buildStatusJson());
            reportObj.put(HexDecryptUtils.decrypt(new byte[]{}, 98), ExtraInfoProvider.getExtraInfo(context, reportInfo.extra));
            // The whole JSON object is sent as one text parameter, next to the report id and the
            // value 2.1, which String.valueOf turns into "2.1".
            request.b(Base64DecryptUtils.decrypt(new byte[]{}, 149), reportObj.toString());
            request.b(Base64DecryptUtils.decrypt(new byte[]{}, 79), reportInfo.id);
            request.b(Base64DecryptUtils.decrypt(new byte[]{}, 140), String.valueOf(2.1));
            request.a(HexDecryptUtils.decrypt(new byte[]{}, 84), HexDecryptUtils.decrypt(new byte[]{}, 84));
            // The request body is only logged in debug mode
            if (AppContext.isDebug()) {
                AdLogger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 166), Base64DecryptUtils.decrypt(new byte[]{}, 143), reportObj.toString());
                AdLogger.debug(Base64DecryptUtils.decrypt(new byte[]{}, 241), HexDecryptUtils.decrypt(new byte[]{}, 28), request.toString());
            }
        } catch (Exception e) {
            // A failure while building is only logged. The request is still returned, carrying
            // whatever parameters were added before the exception.
            AdLogger.error(HexDecryptUtils.decrypt(new byte[]{}, 95), Base64DecryptUtils.decrypt(new byte[]{}, 8), e);
        }
        return request;
    }

    public final JSONObject buildBaseInfo() throws JSONException {
        JSONObject obj = DeviceInfo.getBaseInfo(context);
        // Adds one fixed entry to the base info returned by DeviceInfo.
        obj.put(HexDecryptUtils.decrypt(new byte[]{}, 2), HexDecryptUtils.decrypt(new byte[]{}, 170));
        return obj;
    }

    public final JSONObject buildStatusJson() {
        JSONObject obj = new JSONObject();
        try {
            // Any failure here is ignored, and the object is returned empty.
            obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 64), HexDecryptUtils.decrypt(new byte[]{}, 145));
        } catch (Exception e) {
        }
        return obj;
    }

    public final JSONArray buildInfoArray() {
        // The array holds exactly one item with the report id and count. If putting them fails,
        // the array is returned empty.
        JSONArray adInfoArray = new JSONArray();
        try {
            JSONObject item = new JSONObject();
            item.put(HexDecryptUtils.decrypt(new byte[]{}, 12), reportInfo.id);
            item.put(Base64DecryptUtils.decrypt(new byte[]{}, 45), reportInfo.count);
            adInfoArray.put(item);
        } catch (Exception e) {
            AdLogger.error(Base64DecryptUtils.decrypt(new byte[]{}, 101), HexDecryptUtils.decrypt(new byte[]{}, 222), e);
        }
        return adInfoArray;
    }

    @Override
    public String getPath() {
        return HexDecryptUtils.decrypt(new byte[]{}, 162);
    }

    @Override
    public ConfigData parseResponse(String response) {
        try {
            ConfigData config = ConfigData.fromJson(response);
            // The reporting switch is changed only for a successful reply that carries data. If
            // the key is missing, optBoolean's default of true turns reporting on.
            if (config.isSuccess() && config.getData() != null) {
                AdReporter.setEnabled(config.getData().optBoolean(Base64DecryptUtils.decrypt(new byte[]{}, 172), true));
            }
            return config;
        } catch (Exception e) {
            AdLogger.error(HexDecryptUtils.decrypt(new byte[]{}, 118), HexDecryptUtils.decrypt(new byte[]{}, 228), e);
            // A parse failure reports the exception message and returns null to the caller in
            // place of a config.
            AdReporter.report(reportInfo.id, HexDecryptUtils.decrypt(new byte[]{}, 154), Base64DecryptUtils.decrypt(new byte[]{}, 68), this.startTime, e.getMessage());
            return null;
        }
    }

    @Override
    public void onPostResult(ApiResponse apiResponse, long costTime) {
        // The base handling runs first, so its work happens before this class adds its own warning
        // and report.
        super.onPostResult(apiResponse, costTime);
        // A null apiResponse is skipped. For an unsuccessful reply, the HTTP status code is
        // appended to a fixed prefix, so a 500 reply adds 500 after that prefix.
        if (apiResponse != null && !apiResponse.isSuccessful()) {
            AdLogger.warn(HexDecryptUtils.decrypt(new byte[]{}, 135), Base64DecryptUtils.decrypt(new byte[]{}, 216));
            AdReporter.report(reportInfo.id, HexDecryptUtils.decrypt(new byte[]{}, 24), Base64DecryptUtils.decrypt(new byte[]{}, 193), this.startTime, Base64DecryptUtils.decrypt(new byte[]{}, 188) + apiResponse.getStatusCode());
        }
    }
}
