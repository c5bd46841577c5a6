// Stand-in for HMS Core (no registry serves it): there are no HMS resources to load.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    public static void setmContext(Context context) {
    }
}
