/*
 * Holds a version-check result: a description, a download address, two int flags for whether an
 * update exists and whether it is forced, and the newest version string. Every field starts as
 * null or 0 until a setter runs, and no setter checks its input.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

public class VersionBean extends BaseInnerData {

    private String description; // 版本信息描述
    private String downLoadUrl; // 更新下载地址
    /**
     * An int rather than a boolean, and no constant here fixes which number means yes, so callers
     * compare against their own values.
     */
    private int hasUpdate; // 是否有新版本
    private int isForce; // 是否需要强制更新
    private String newVersion; // 最新版本

    public String getDescription() {
        return description;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public int getHasUpdate() {
        return hasUpdate;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setHasUpdate(int hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
