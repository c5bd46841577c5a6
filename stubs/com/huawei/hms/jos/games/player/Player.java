// Stand-in for the HMS Games kit (no registry serves it): the player of a signed-in account.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.account.result.AuthAccount;

public class Player {
    private final AuthAccount account;

    public Player(AuthAccount account) {
        this.account = account;
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public String getPlayerId() {
        return account.getOpenId();
    }
}
