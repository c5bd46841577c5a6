/*
 * Declares an empty public interface, so implementing it adds no methods.
 */
package com.huawei.hms.ads;

public interface lr {
}
