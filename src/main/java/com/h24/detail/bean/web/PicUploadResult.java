/*
 * Serializable result of a picture upload, holding an id and two string lists, address and data.
 * Both lists are stored and returned exactly as given, so either may be null.
 */
package com.h24.detail.bean.web;

import java.io.Serializable;
import java.util.List;

public class PicUploadResult implements Serializable {
    private List<String> address;
    private List<String> data;
    private String id;

    public List<String> getAddress() {
        return address;
    }

    public List<String> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setAddress(List<String> address) {
        this.address = address;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }
}
