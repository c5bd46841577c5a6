// Stand-in for the HMS Ads kit (no registry serves it): the view a native ad is shown in; a click on it
// reaches the ad's AdListener.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeView extends FrameLayout {
    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(final NativeAd nativeAd) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nativeAd.adListener != null) {
                    nativeAd.adListener.onAdClicked();
                }
            }
        });
    }
}
