package com.h24.detail.bean.web;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable result of a video upload, holding an id and a list of address strings. The setter
 * stores the list reference as passed in.
 */
public class VideoUploadResult implements Serializable {
    private List<String> address;
    private String id;

    public List<String> getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public void setAddress(List<String> address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }
}
