/*
 * Holds one floor record as plain mutable state: eleven private fields, each with its own getter
 * and setter. There is no validation, no default and no link between fields, so any field may be
 * null until it is set. The class implements Serializable but declares no serialVersionUID, so the
 * runtime derives one from the class shape. Adding, removing or retyping a field therefore changes
 * that id, and instances serialized before the change can no longer be read back.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;

public class FloorListBean implements Serializable {
    /*
     * 楼层
     * */
    private String buildingFloorsCode;
    /**
     * Nothing here checks these code strings against a format or against each other, so a floor
     * can hold any buildingCode and buildingUnitCode pair the caller sets.
     */
    private String communityCode;
    private Integer buildingFloorsIndex;
    private String buildingCode;
    private String buildingUnitCode;
    private String floorsName;
    /**
     * Both dates are held as String rather than as numbers, so whatever text is set is kept and
     * printed exactly as given; no parsing or ordering happens in this class.
     */
    private String createDate;
    private String updateDate;
    /**
     * buildingFloorsNo is a String while buildingFloorsIndex is an Integer; the two are stored
     * independently and neither is computed from the other.
     */
    private String buildingFloorsNo;
    /**
     * depth and status are boxed Integer values that start as null, so unboxing either into an int
     * before it is set throws NullPointerException; check for null first.
     */
    private Integer depth;
    private Integer status;

    public String getBuildingFloorsCode() {
        return buildingFloorsCode;
    }

    public void setBuildingFloorsCode(String buildingFloorsCode) {
        this.buildingFloorsCode = buildingFloorsCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public Integer getBuildingFloorsIndex() {
        return buildingFloorsIndex;
    }

    public void setBuildingFloorsIndex(Integer buildingFloorsIndex) {
        this.buildingFloorsIndex = buildingFloorsIndex;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getBuildingUnitCode() {
        return buildingUnitCode;
    }

    public void setBuildingUnitCode(String buildingUnitCode) {
        this.buildingUnitCode = buildingUnitCode;
    }

    public String getFloorsName() {
        return floorsName;
    }

    public void setFloorsName(String floorsName) {
        this.floorsName = floorsName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getBuildingFloorsNo() {
        return buildingFloorsNo;
    }

    public void setBuildingFloorsNo(String buildingFloorsNo) {
        this.buildingFloorsNo = buildingFloorsNo;
    }

    public Integer getDepth() {
        return depth;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds a one-line dump by concatenation: String fields are wrapped in single quotes,
        // Integer fields are not, and a null field prints as the word null, e.g. an unset
        // floorsName gives floorsName='null' while an unset depth gives depth=null.
        return "FloorListBean{" +
                "buildingFloorsCode='" + buildingFloorsCode + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", buildingFloorsIndex=" + buildingFloorsIndex +
                ", buildingCode='" + buildingCode + '\'' +
                ", buildingUnitCode='" + buildingUnitCode + '\'' +
                ", floorsName='" + floorsName + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", buildingFloorsNo='" + buildingFloorsNo + '\'' +
                ", depth=" + depth +
                ", status=" + status +
                '}';
    }
}
