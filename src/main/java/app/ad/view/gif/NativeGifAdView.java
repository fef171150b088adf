/*
 * Shows a GIF or image ad in a strip six times wider than it is tall, over a background loaded
 * with Glide. initView inflates the layout, finds its views and wires the close button, so it must
 * run before applyLayout, which reads closeButton and bgImageView. applyLayout picks the strip
 * height from the layout type and widens a looked-up container group when the strip does not fit,
 * keeping the old width. close restores that width before the base close.
 */
package app.ad.view.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.bumptech.glide.Glide;
import com.dw.wxpk.mi.R;
import com.widget.RatioLayout;

import adsdk.core.common.utils.display.DensityUtils;
import app.report.AdManager;
import app.ui.holder.BaseNativeAdView;
import app.ui.holder.ViewHolder;
import adsdk.core.ads.view.closeable.BaseCloseableAdView;

public class NativeGifAdView extends BaseCloseableAdView {
    public View rootView;
    public RatioLayout mediaView;
    public ImageView closeButton;
    /**
     * Group width saved by applyLayout when the group is widened; 0 means nothing to restore.
     */
    public int originalWidth;
    public ImageView bgImageView;

    @Override
    public String getTypeName() {
        return HexDecryptUtils.decrypt(new byte[]{}, 119);
    }

    public NativeGifAdView(@NonNull Context context, BaseNativeAdView adView) {
        super(context, adView);
    }

    @Override
    public void initView() {
        // The layout is inflated without a parent, then added to this view by hand.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.t62, null, false);
        this.addView(rootView);
        mediaView = rootView.findViewById(R.id.cjc);
        closeButton = rootView.findViewById(R.id.soj);
        LinearLayout logoHolder = rootView.findViewById(R.id.kmy);
        bgImageView = rootView.findViewById(R.id.niu);
        ViewHolder.Builder viewHolderBuilder = new ViewHolder.Builder(rootView);
        //media的container
        viewHolderBuilder.setWidth(R.id.cjc);
        viewHolderBuilder.setHeight(R.id.kmy);
        holderBuilder = viewHolderBuilder;
        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);

        Glide.with(getContext()).load(R.drawable.native_msg_gif_bg).into(bgImageView);
        setGGLogo(logoHolder);
        // Both the root and the media container are added to the inherited childViews list.
        childViews.add(rootView);
        childViews.add(mediaView);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through this class's close so the group width is restored.
                NativeGifAdView.this.close();
            }
        });
    }

    @Override
    public boolean applyLayout() {
        // The default height is 50dp, with the close button left at its layout size.
        int pxHeight = DensityUtils.dpToPx(getContext(), 50);
        int closeHeight = 0;
        ViewGroup.LayoutParams closeLP = closeButton.getLayoutParams();
        switch (AdLayoutType.getLayoutType()) {
            case 7:
                pxHeight = DensityUtils.dpToPx(getContext(), 80);
                // At density 2, 80dp is 160px, so the close button is 40px high and the strip is
                // 960px wide.
                closeHeight = pxHeight / 4;
                closeLP.height = closeHeight;
                closeButton.setLayoutParams(closeLP);
                break;
            case 8:
                pxHeight = DensityUtils.dpToPx(getContext(), 100);
                // At density 2, 100dp is 200px, so the close button is again 40px high and the
                // strip is 1200px wide.
                closeHeight = pxHeight / 5;
                closeLP.height = closeHeight;
                closeButton.setLayoutParams(closeLP);
                break;
            default:
                break;
        }
        // The width is always six times the height, e.g. 100px high gives 600px wide at the
        // default 50dp and density 2.
        int pxWidth = 6 * pxHeight;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(pxWidth, pxHeight);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        this.setLayoutParams(lp);

        // The background is given the same size as the strip so it covers it exactly.
        ViewGroup.LayoutParams bgLP = bgImageView.getLayoutParams();
        bgLP.width = pxWidth;
        bgLP.height = pxHeight;
        bgImageView.setLayoutParams(bgLP);

        //gif宽度大于group时,需要扩大group
        ViewGroup group = AdManager.getInstance().findGroup(HexDecryptUtils.decrypt(new byte[]{}, 184));
        if (null != group) {
            ViewGroup.LayoutParams groupLayoutParams = group.getLayoutParams();
            int originalGroupWidth = groupLayoutParams.width;
            // Only widening happens here. A MATCH_PARENT width (-1) also counts as smaller, so it
            // is saved and later restored. A group width of 0 is saved as 0, so close will not
            // restore it.
            if (pxWidth > originalGroupWidth) {
                this.originalWidth = originalGroupWidth;
                groupLayoutParams.width = pxWidth;
                group.setLayoutParams(groupLayoutParams);
            }

        }
        return true;
    }

    @Override
    public void close() {
        ViewGroup group = AdManager.getInstance().findGroup(Base64DecryptUtils.decrypt(new byte[]{}, 127));
        // Restores only if applyLayout widened the group; otherwise close leaves the group's width
        // alone.
        if (null != group && originalWidth != 0) {
            ViewGroup.LayoutParams groupLayoutParams = group.getLayoutParams();
            groupLayoutParams.width = originalWidth;
            group.setLayoutParams(groupLayoutParams);
        }
        super.close();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A new ImageView is added on every call, fit-centred, with the full height of the media
        // container and its own width.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View adMediaView) {
        // RatioLayout的addview
        mediaView.addView(adMediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
