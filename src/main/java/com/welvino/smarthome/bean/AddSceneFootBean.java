/*
 * List row entity with a title. Its item type 6 tells a multi-type adapter which layout to use.
 */
package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddSceneFootBean implements MultiItemEntity {
    public String title;
    public AddSceneFootBean(String title){
        this.title = title;
    }
    @Override
    public int getItemType() {
        return 6;
    }
}
