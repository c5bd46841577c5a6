// Stand-in for the HMS Games kit (no registry serves it): answers for the account in SignInCenter;
// fails with 7013 when none is signed in, or with the status code a test set for the next getCurrentPlayer.
package com.huawei.hms.jos.games.player;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.common.SignInCenter;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClientImpl implements PlayersClient {
    public static final int NOT_SIGNED_IN = 7013;
    public static int nextError;

    @Override
    public Task<Player> getCurrentPlayer() {
        AuthAccount account = SignInCenter.get().getAuthAccount();
        int error = account == null ? NOT_SIGNED_IN : nextError;
        nextError = 0;
        return new Task<>(error == 0 ? new Player(account) : null, error == 0 ? null : new ApiException(error));
    }

    @Override
    public Task<Void> savePlayerInfo(AppPlayerInfo appPlayerInfo) {
        boolean signedIn = SignInCenter.get().getAuthAccount() != null;
        return new Task<>(null, signedIn ? null : new ApiException(NOT_SIGNED_IN));
    }
}
