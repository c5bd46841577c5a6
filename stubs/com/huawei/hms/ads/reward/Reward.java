// Stand-in for the HMS Ads kit (no registry serves it).
package com.huawei.hms.ads.reward;

public class Reward {
}
