/*
 * Shows a banner ad by inflating its layout once into a cached container, loading an ad into it
 * and attaching it to the main container. close detaches the container and drops the cache, so the
 * next show inflates and loads again.
 */
package com.sdk.sdk;

import android.view.ViewGroup;

import com.frostwell.module.R;
import com.frostwell.util.MainUtil;
import com.frostwell.util.ViewUtil;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;

public class BannerAdUtil {
    private static ViewGroup containerView;

    public static void show(){
        ViewGroup groupView=MainUtil.mainActivity.findViewById(R.id.mian_container);

        if(containerView==null){
            // attachToRoot is false, so the group only supplies layout parameters; the attaching
            // happens further down.
            containerView= (ViewGroup) MainUtil.mainActivity.getLayoutInflater().inflate(R.layout.ui_banner,groupView,false);
            BannerView bannerView=containerView.findViewById(R.id.hw_banner_view);
            bannerView.loadAd(new AdParam.Builder().build());
        }

        // Runs on every show, reattaching the cached container without loading a new ad.
        ViewUtil.addView(groupView,containerView);
    }

    public static void close(){
        if(containerView!=null){
            ViewUtil.removeSelf(containerView);
            containerView=null;
        }
    }
}
