// Stand-in for the HMS Games kit (no registry serves it).
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

public interface PlayersClient {
    Task<Player> getCurrentPlayer();

    Task<Void> savePlayerInfo(AppPlayerInfo appPlayerInfo);
}
