package com.h24.detail.bean;

import java.io.Serializable;

/**
 * One picture of an atlas draft (attachInfo of /article/load): its image path and its caption.
 */
public class AtlasEntity implements Serializable {
    private String filePath;
    private String description;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
