// Stand-in for the HMS Games kit (no registry serves it).
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.player.PlayersClientImpl;

public class Games {
    private static final BuoyClient buoyClient = new BuoyClient();

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClientImpl();
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return buoyClient;
    }
}
