// Stand-in for the HMS Account kit (no registry serves it): silent sign-in succeeds with the account signed in
// on the device (a test sets it); the sign-in screen is not here, answer() is what the user leaving it sends back.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthService {
    public static final int NOT_SIGNED_IN = 2002;
    public static AuthAccount deviceAccount;

    public Task<AuthAccount> silentSignIn() {
        return new Task<>(deviceAccount, deviceAccount == null ? new ApiException(NOT_SIGNED_IN) : null);
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }

    public static Intent answer(int status, AuthAccount account) throws JSONException {
        JSONObject json = new JSONObject().put("status", status);
        if (account != null) {
            json.put("openId", account.getOpenId()).put("displayName", account.getDisplayName());
        }
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json.toString());
    }
}
