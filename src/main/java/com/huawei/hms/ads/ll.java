/*
 * Declares a callback interface that extends lr and adds one method that receives a Drawable.
 */
package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;

public interface ll extends lr {
    void Code(Drawable drawable);
}
