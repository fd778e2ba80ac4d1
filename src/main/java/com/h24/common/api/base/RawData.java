/*
 * Serializable holder for a single value of the given type, set at construction and replaceable
 * through the setter.
 */
package com.h24.common.api.base;

import java.io.Serializable;

public class RawData<EntityType> implements Serializable {
    private EntityType data;

    public RawData(EntityType data) {
        this.data = data;
    }

    public EntityType getData() {
        return data;
    }

    public void setData(EntityType data) {
        this.data = data;
    }
}
