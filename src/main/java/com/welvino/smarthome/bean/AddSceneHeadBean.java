/*
 * List row entity with a title and item type 1, which a multi-type adapter uses to pick the row's
 * layout.
 */
package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddSceneHeadBean implements MultiItemEntity {
    public String title;
    public AddSceneHeadBean(String title){
        this.title = title;
    }
    @Override
    public int getItemType() {
        return 1;
    }
}
