/*
 * Top-level expandable group of SmartSceneBean children, labelled by sceneMode, for the adapter
 * library's expandable multi-type lists.
 */
package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SmartSceneListMode extends AbstractExpandableItem<SmartSceneBean> implements MultiItemEntity {
    private String sceneMode;

    public String getSceneMode() {
        return sceneMode;
    }

    public void setSceneMode(String sceneMode) {
        this.sceneMode = sceneMode;
    }

    /**
     * Type 1 and level 0 mark this as a top-level group row.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
