// Stand-in for HMS Core (no registry serves it): there is no HMS Core on this machine to hand the application to.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
    }
}
