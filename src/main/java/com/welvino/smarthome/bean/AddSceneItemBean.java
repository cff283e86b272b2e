/*
 * List entity with no fields; its item type, 6, matches AddSceneFootBean's.
 */
package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddSceneItemBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 6;
    }
}
