/*
 * Shows a full-screen native ad in its own activity, with static state that lets callers open or
 * close it without holding an instance. show stores the options and, if nothing is showing, starts
 * this activity from the main activity. onCreate then inflates the named layout, requests one ad
 * with the configured slot id and sets up the close button. When the ad loads, its creative type
 * picks a NativeViewFactory builder, and the built view replaces the container's children. The
 * static isShow flag gates both show and onCreate; closeAd clears it, destroys the ad and
 * finishes.
 */
package com.huawei.hms.ads.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.frostwell.module.R;
import com.frostwell.util.MainUtil;
import com.frostwell.util.ObjectUtil;
import com.frostwell.util.UILayoutUtil;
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

public class NativeActivity extends Activity {

    private static final String TAG = NativeActivity.class.getSimpleName();

    /**
     * The live instance, so that static close can reach it. It is set in onCreate, cleared by
     * close, and null until the activity is created.
     */
    private static NativeActivity act;
    /**
     * True from show until close or closeAd. While it is true, show only updates the options and
     * starts no second activity; onCreate finishes at once if it is false.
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
        // A different layout closes the current ad first. That clears isShow, so a new activity is
        // started below; the same layout keeps the one already shown.
        if(!ObjectUtil.equals(layout,_layout)) {
            close();
        }
        // 根据布局id判断是否打开
        btnMis = _btnMis;
        delay = _delay;
        layout = _layout;
        // The flag is set before startActivity so that onCreate sees it as true.
        if(!isShow) {
            isShow = true;
            // Starts from the main activity held by MainUtil, so that activity must be set before
            // show is called.
            Intent intent = new Intent(MainUtil.mainActivity,NativeActivity.class);
            MainUtil.mainActivity.startActivity(intent);
        }
    }

    /**
     * Clears isShow even when no instance exists yet, so an activity still being launched finishes
     * itself in onCreate.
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

    private ViewGroup adScrollView;
    private View nativeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once if close ran between show and creation, or if the activity is restored
        // in a new process where the static flag is false.
        if(!isShow) {
            finish();
            return;
        }
        act = this;
        UILayoutUtil.setFullScreen(this);
        // getIdentifier returns 0 when no layout has this name, so layout must name an existing
        // layout resource.
        int id = this.getResources().getIdentifier(layout,"layout",getPackageName());
        setContentView(id);

        // insert_view must exist in that layout; it is the container the ad view goes into.
        adScrollView = findViewById(R.id.insert_view);
        loadAd(SDKConfig.nativeAd);
        // native_btn_close must exist in the layout whenever btnMis is false or delay is true,
        // because the helpers below look it up and use it directly.
        if(!btnMis) {
            addCloseBtnListener();
        }
        if(delay) {
            hideCloseBtn();
            delayShowCloseBtn();
        }
    }

    /**
     * Requests one ad for the given slot id. The result arrives through the listeners, so
     * showNativeAd or closeAd runs later, after onCreate has returned.
     */
    private void loadAd(String nativeId) {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, nativeId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                showNativeAd(nativeAd);
            }
        })
        .setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                // A failed load closes this activity, destroying the ad and finishing.
                NativeActivity.this.closeAd();
            }

            @Override
            public void onAdClicked() {
                // A click on the ad goes through static close, which also clears act.
                NativeActivity.close();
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
     * Keeps only one ad: the old NativeAd is destroyed before the new one is stored. If the
     * creative type is unsupported, nothing is shown, but the new ad stays held until closeAd
     * destroys it.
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

        // Disliking removes only the ad view; the activity and its layout stay open.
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
     * Maps the creative type to a factory builder, with each pair of codes sharing one builder.
     * For example, 103 and 106 both give the download-button view. Unknown types return null,
     * which showNativeAd treats as nothing to show.
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup parent) {
        int createType = nativeAd.getCreativeType();
        Log.i(TAG, "Native ad createType is " + createType);
        switch (createType) {
            case 2:
            case 102: {
                return NativeViewFactory.createImageOnlyAdView(nativeAd, parent);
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
     * A click on the close button runs closeAd, which destroys the ad and finishes.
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
     * A new Timer thread waits 2000 ms, then posts showCloseBtn to the UI thread, since Android
     * views may only be changed there.
     */
    private void delayShowCloseBtn() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCloseBtn();
                    }
                });
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    /**
     * Public so that static close can call it. It clears isShow so the next show starts a new
     * activity, destroys the held ad, then finishes.
     */
    public void closeAd() {
        // 关闭ad
        isShow = false;
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        finish();
    }
}
