// Stand-in for the HMS update SDK (no registry serves it): an update on offer.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
