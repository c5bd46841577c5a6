// Stand-in for the HMS Games kit (no registry serves it): the float window is only a flag here.
package com.huawei.hms.jos.games;

public class BuoyClient {
    public boolean showing;

    public void showFloatWindow() {
        showing = true;
    }

    public void hideFloatWindow() {
        showing = false;
    }
}
