// Stand-in for the HMS Ads kit (no registry serves it): there is no ad network here to set up.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
