/*
 * Inflates a native ad layout chosen by ad type and fills it from a NativeAd with title, source
 * and call-to-action text plus up to three images. Each public factory method only picks a layout,
 * and the shared create method fills it and then registers the ad with the inflated NativeView.
 * Views a layout lacks are skipped, so one fill routine serves all five layouts.
 */
package com.huawei.hms.ads.sdk;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.frostwell.module.R;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

import java.util.List;

/**
 * 按广告类型创建原生广告视图
 */
public class NativeViewFactory {
    /**
     * Image slots in display order; any images beyond the third are not shown.
     */
    private static final int[] IMAGE_VIEWS = {R.id.ad_image, R.id.ad_image_2, R.id.ad_image_3};

    public static View createImageOnlyAdView(NativeAd nativeAd, ViewGroup parent) {
        return create(R.layout.native_image_only, nativeAd, parent);
    }

    public static View createMediumAdView(NativeAd nativeAd, ViewGroup parent) {
        return create(R.layout.native_medium, nativeAd, parent);
    }

    public static View createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup parent) {
        return create(R.layout.native_app_download, nativeAd, parent);
    }

    public static View createSmallImageAdView(NativeAd nativeAd, ViewGroup parent) {
        return create(R.layout.native_small_image, nativeAd, parent);
    }

    public static View createThreeImagesAdView(NativeAd nativeAd, ViewGroup parent) {
        return create(R.layout.native_three_images, nativeAd, parent);
    }

    // 填充布局中有的视图：标题、来源、图片、行动按钮，并把广告注册到视图上
    private static View create(int layout, NativeAd nativeAd, ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller must add the returned view itself;
        // parent only supplies the context and layout params. The layout's root must be a
        // NativeView or the cast fails.
        NativeView nativeView = (NativeView) LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        setText(nativeView.findViewById(R.id.ad_title), nativeAd.getTitle());
        setText(nativeView.findViewById(R.id.ad_source), nativeAd.getAdSource());
        setText(nativeView.findViewById(R.id.ad_call_to_action), nativeAd.getCallToAction());
        List<Drawable> images = nativeAd.getImages();
        // Stops at the shorter of slots and images: with two images, ad_image and ad_image_2 are
        // filled and ad_image_3 is left as the layout has it.
        for (int i = 0; i < IMAGE_VIEWS.length && i < images.size(); i++) {
            ImageView imageView = nativeView.findViewById(IMAGE_VIEWS[i]);
            if (imageView != null) {
                imageView.setImageDrawable(images.get(i));
            }
        }
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    private static void setText(View view, String text) {
        // The view is null when the layout has no view with that id.
        if (view != null) {
            ((TextView) view).setText(text);
        }
    }
}
