// Stand-in for the HMS JOS kit (no registry serves it): the anti-addiction service is not here, so nothing calls the callback.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    public AppParams(AccountAuthParams authParams, AntiAddictionCallback callback) {
    }
}
