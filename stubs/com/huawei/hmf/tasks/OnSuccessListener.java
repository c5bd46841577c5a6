// Stand-in for HMS Core's task API (no registry serves it).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
