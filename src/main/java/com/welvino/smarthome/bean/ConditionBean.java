package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A named row in the scene condition and task lists (item type 2, between the head and the
 * device rows).
 */
public class ConditionBean implements MultiItemEntity {

    private final String name;

    public ConditionBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
