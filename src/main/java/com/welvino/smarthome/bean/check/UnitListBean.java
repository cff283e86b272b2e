/*
 * Holds one unit record as ten mutable fields behind plain getters and setters, with no validation
 * and no derived values, so any field may be null until it is set. Its dates are Long, as in
 * HousesListBean, rather than String as in FloorListBean. It implements Serializable without a
 * serialVersionUID, so changing its fields changes the derived id.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;

public class UnitListBean implements Serializable {
    /*
     * 单元
     * */
    private String buildingUnitCode;
    private String communityCode;
    private Integer buildingUnitIndex;
    private String buildingCode;
    /**
     * unitName is a String like UnitName.unitName in HomeInfoBean, but the two classes are not
     * linked and neither converts to the other.
     */
    private String unitName;
    /**
     * unitFloors is only a stored number; nothing here checks it against any list of floor records
     * or keeps it non-negative.
     */
    private Integer unitFloors;
    /**
     * The dates are boxed Long values, printed unquoted by toString, and unboxing a null one
     * throws NullPointerException.
     */
    private Long createDate;
    private Long updateDate;
    /**
     * depth and status are nullable Integers with no range check; callers must handle null before
     * comparing them as ints.
     */
    private Integer depth;
    private Integer status;

    public String getBuildingUnitCode() {
        return buildingUnitCode;
    }

    public void setBuildingUnitCode(String buildingUnitCode) {
        this.buildingUnitCode = buildingUnitCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public Integer getBuildingUnitIndex() {
        return buildingUnitIndex;
    }

    public void setBuildingUnitIndex(Integer buildingUnitIndex) {
        this.buildingUnitIndex = buildingUnitIndex;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Integer getUnitFloors() {
        return unitFloors;
    }

    public void setUnitFloors(Integer unitFloors) {
        this.unitFloors = unitFloors;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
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
        // String fields are single-quoted and numeric fields are not, so an unset unit prints, for
        // example, unitName='null', unitFloors=null.
        return "UnitListBean{" +
                "buildingUnitCode='" + buildingUnitCode + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", buildingUnitIndex=" + buildingUnitIndex +
                ", buildingCode='" + buildingCode + '\'' +
                ", unitName='" + unitName + '\'' +
                ", unitFloors=" + unitFloors +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                ", depth=" + depth +
                ", status=" + status +
                '}';
    }
}
