// Stand-in for the HMS Games kit (no registry serves it): holds the signed-in account.
package com.huawei.hms.game.common;

import com.huawei.hms.support.account.result.AuthAccount;

public class SignInCenter {
    private static final SignInCenter instance = new SignInCenter();
    private AuthAccount authAccount;

    public static SignInCenter get() {
        return instance;
    }

    public void updateAuthAccount(AuthAccount authAccount) {
        this.authAccount = authAccount;
    }

    public AuthAccount getAuthAccount() {
        return authAccount;
    }
}
