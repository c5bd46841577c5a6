/*
 * Shows a native ad as a view added into the main activity's container, not as a separate
 * activity, with the same static show and close control as NativeActivity. show stores the options
 * and, when nothing is shown, builds a new instance and runs onCreate. onCreate inflates the named
 * layout into mian_container, loads one ad and sets up the close button. The loaded ad's creative
 * type picks a NativeViewFactory builder, and the result replaces the children of insert_view.
 * closeAd clears isShow, destroys the ad and removes the inflated layout from its parent.
 */
package com.huawei.hms.ads.sdk;

import android.view.View;
import android.view.ViewGroup;

import com.frostwell.module.R;
import com.frostwell.util.LogUtil;
import com.frostwell.util.MainUtil;
import com.frostwell.util.ObjectUtil;
import com.frostwell.util.ViewUtil;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.sdk.sdk.SDKConfig;

import java.util.Timer;
import java.util.TimerTask;

public class NativePanel {

    private static final String TAG = NativePanel.class.getSimpleName();

    /**
     * The current panel, so that static close can remove it. show creates it and close clears it.
     */
    private static NativePanel act;
    /**
     * True from show until close or closeAd. While it is true, show only updates the options and
     * builds no second panel.
     */
    private static boolean isShow;
    /**
     * When true, onCreate leaves the close button without a click listener.
     */
    private static boolean btnMis;
    /**
     * When true, the close button starts hidden and appears after 2000 ms.
     */
    private static boolean delay;
    /**
     * Layout resource name, resolved at runtime by getIdentifier. It starts empty, so the first
     * show with any other name goes through close.
     */
    private static String layout = "";

    public static void show(boolean _btnMis, boolean _delay, String _layout) {
        // A different layout closes the current panel first: its views are removed and isShow is
        // cleared, so a new panel is built below.
        if(!ObjectUtil.equals(layout,_layout)) {
            close();
        }
        // 根据布局id判断是否打开
        btnMis = _btnMis;
        delay = _delay;
        layout = _layout;
        if(!isShow) {
            isShow = true;
            // The panel is built synchronously here, so onCreate runs on the caller's thread.
            // Because onCreate inflates and adds views, callers must be on the UI thread.
            act = new NativePanel();
            act.onCreate();
        }
    }

    /**
     * Clears isShow even when no panel exists, then removes the current panel and drops the
     * reference.
     */
    public static void close() {
        isShow = false;
        if(act!=null) {
            act.closeAd();
            act = null;
        }
    }


    /**
     * Current native ad data.
     */
    private NativeAd globalNativeAd;

    /**
     * insert_view inside the inflated layout; the ad view is placed here.
     */
    private ViewGroup adScrollView;
    private View nativeView;

    /**
     * Root of the inflated layout. findViewById and finish work on it, and it stays null until
     * onCreate inflates it.
     */
    private ViewGroup containerView;

    protected void onCreate() {
        // Reached from show only right after isShow is set to true. If the check fails, finish
        // does nothing because containerView is still null.
        if(!isShow) {
            finish();
            return;
        }
        // 加载布局
        int id = MainUtil.mainActivity.getResources().getIdentifier(layout,"layout",MainUtil.mainActivity.getPackageName());
        // mian_container must exist in the main activity's current layout.
        ViewGroup main_container = MainUtil.mainActivity.findViewById(R.id.mian_container);
        // With attachToRoot set to false, the view takes main_container's layout params but is not
        // attached; ViewUtil.addView then adds it.
        containerView = (ViewGroup) MainUtil.mainActivity.getLayoutInflater().inflate(id, main_container,false);
        ViewUtil.addView(main_container,containerView);

        // Uses the private helper, so the search covers only this panel's views.
        adScrollView = (ViewGroup) findViewById(R.id.insert_view);
        loadAd(SDKConfig.nativeAd);
        // native_btn_close must exist in the layout whenever btnMis is false or delay is true,
        // because the helpers below use it directly.
        if(!btnMis) {
            addCloseBtnListener();
        }
        if(delay) {
            hideCloseBtn();
            delayShowCloseBtn();
        }
    }

    /**
     * Requests one ad with the main activity as context, since the panel has none of its own.
     * Results arrive through the listeners after onCreate returns.
     */
    private void loadAd(String nativeId) {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(MainUtil.mainActivity, nativeId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                showNativeAd(nativeAd);
            }
        })
        .setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                // A failed load removes the panel through closeAd.
                NativePanel.this.closeAd();
            }

            @Override
            public void onAdClicked() {
                // A click on the ad goes through static close, which also clears act.
                NativePanel.close();
            }

            @Override
            public void onAdLoaded() {

            }
        });

        // Video ads start muted.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(true)
                .build();

        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();
        builder.setNativeAdOptions(adConfiguration)
                .build()
                .loadAd(new AdParam.Builder().build());
    }

    /**
     * Keeps only one ad: the old NativeAd is destroyed before the new one is stored. An
     * unsupported creative type shows nothing, and the ad stays held until closeAd destroys it.
     */
    private void showNativeAd(NativeAd nativeAd) {
        // Destroy a native ad instance when creating a new native ad instance.
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        globalNativeAd = nativeAd;
        // Create a native ad view for the loaded native ad.
        nativeView = createNativeView(globalNativeAd, adScrollView);
        if(nativeView==null) {
            return;
        }

        // Disliking removes only the ad view; the panel and its close button stay.
        globalNativeAd.setDislikeAdListener(new DislikeAdListener() {
            @Override
            public void onAdDisliked() {
                adScrollView.removeView(nativeView);
            }
        });

        // Replace the current content with the new ad view.
        adScrollView.removeAllViews();
        adScrollView.addView(nativeView);
    }

    /**
     * Also logs the title and source. Here types 2 and 102 get the medium view too, so type 2 and
     * type 6 give the same result. Unknown types return null, which means nothing is shown.
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup parent) {
        int createType = nativeAd.getCreativeType();
        LogUtil.d("Native ad createType is " + createType);
        LogUtil.d("title:" + nativeAd.getTitle());
        LogUtil.d("source:" + nativeAd.getAdSource());
        switch (createType) {
            case 2:
            case 102: {
                return NativeViewFactory.createMediumAdView(nativeAd, parent);
            }
            case 3:
            case 6: {
                return NativeViewFactory.createMediumAdView(nativeAd, parent);
            }
            case 103:
            case 106: {
                return NativeViewFactory.createAppDownloadButtonAdView(nativeAd, parent);
            }
            case 7:
            case 107: {
                return NativeViewFactory.createSmallImageAdView(nativeAd, parent);
            }
            case 8:
            case 108: {
                return NativeViewFactory.createThreeImagesAdView(nativeAd, parent);
            }
            default:
                return null;
        }
    }

    /**
     * A click on the close button runs closeAd, which removes the panel.
     */
    private void addCloseBtnListener() {
        View closeBtn = findViewById(R.id.native_btn_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    private void showCloseBtn() {
        View closeBtn = findViewById(R.id.native_btn_close);
        closeBtn.setVisibility(View.VISIBLE);
    }
    private void hideCloseBtn() {
        View closeBtn = findViewById(R.id.native_btn_close);
        closeBtn.setVisibility(View.GONE);
    }
    /**
     * A new Timer thread waits 2000 ms, then posts showCloseBtn to the main activity's UI thread,
     * since Android views may only be changed there.
     */
    private void delayShowCloseBtn() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainUtil.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCloseBtn();
                    }
                });
            }
        }, 2000);
    }

    /**
     * Public so that static close can call it. It clears isShow so the next show builds a new
     * panel, destroys the held ad, then removes the views.
     */
    public void closeAd() {
        // 关闭ad
        isShow = false;
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        finish();
    }

    /**
     * Does nothing when onCreate never inflated a layout, since containerView is still null then.
     */
    public void finish() {
        if(containerView!=null) {
            ViewUtil.removeSelf(containerView);
        }
    }

    /**
     * Needs containerView, so it must only run after onCreate has inflated the layout.
     */
    private View findViewById(int id) {
        return containerView.findViewById(id);
    }
}
