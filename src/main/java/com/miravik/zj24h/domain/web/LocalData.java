/*
 * Serializable bean with an int storage value and a string key and value, matching the sample in
 * its field comment; the accessors only store and return, with no validation.
 */
package com.miravik.zj24h.domain.web;

import java.io.Serializable;

public class LocalData implements Serializable{

    /**
     * storage : 1
     * key : selfKey
     * value : selfValue
     */

    private int storage;
    /**
     * Null until set, like value.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public int getStorage() {
        return storage;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
