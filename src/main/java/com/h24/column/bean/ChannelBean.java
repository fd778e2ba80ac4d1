package com.h24.column.bean;

import java.io.Serializable;

/**
 * A column category of the column plaza (/channel/list): picking it lists its columns.
 */
public class ChannelBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
