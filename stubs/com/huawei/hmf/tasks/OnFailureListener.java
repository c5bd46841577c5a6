// Stand-in for HMS Core's task API (no registry serves it).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
