/*
 * Holds the main activity in a static field for access from anywhere.
 */
package com.frostwell.util;

import android.app.Activity;

public class MainUtil {
    //游戏主Activity，由启动时设置
    public static Activity mainActivity;
}
