// Stand-in for the HMS JOS kit (no registry serves it).
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
