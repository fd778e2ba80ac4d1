package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 版本检查结果（/ver/checkver）。hasUpdate、isForce 为 1 表示是
 */
public class VersionBean extends BaseInnerData {
    private String description; // 版本信息描述
    private String downLoadUrl; // 更新下载地址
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
}
