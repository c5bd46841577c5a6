// Stand-in for the HMS JOS kit (no registry serves it): init succeeds, unless a test set a status code for the next one.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    public static int nextInitError;

    public Task<Void> init(AppParams appParams) {
        int error = nextInitError;
        nextInitError = 0;
        return new Task<>(null, error == 0 ? null : new ApiException(error));
    }
}
