/*
 * Holds one house record as thirteen mutable fields behind plain getters and setters, with no
 * validation and no computed values. Every field also exists in HouseListBean, but here createDate
 * and updateDate are Long instead of String. This class also lacks buildingModel, auditStatus and
 * the other extra fields, so copying data between the two beans needs a date conversion. It
 * implements Serializable without a serialVersionUID, so changing its fields changes the derived
 * id and breaks reading instances serialized earlier.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;

public class HousesListBean implements Serializable {
    /**
     * None of these code strings are checked against each other, so a house may carry any
     * combination of community, building, unit and floor codes.
     */
    private String buildingHouseCode;
    private String communityCode;
    private Integer buildingHouseIndex;
    private String buildingHouseName;
    private String buildingCode;
    private String buildingUnitCode;
    private String buildingFloorsCode;
    private String buildingHouseNature;
    /**
     * The dates are boxed Long values that may be null, and nothing here states what the number
     * counts. Unboxing a null one into a long throws NullPointerException.
     */
    private Long createDate;
    private Long updateDate;
    /**
     * This is an Integer, as in HouseListBean, so the value copies across without parsing, but it
     * differs from the String house number in HomeInfoBean.
     */
    private Integer buildingHouseNo;
    /**
     * depth and status start as null, so callers that need primitive values must check for null
     * before unboxing.
     */
    private Integer depth;
    private Integer status;

    public String getBuildingHouseCode() {
        return buildingHouseCode;
    }

    public void setBuildingHouseCode(String buildingHouseCode) {
        this.buildingHouseCode = buildingHouseCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public Integer getBuildingHouseIndex() {
        return buildingHouseIndex;
    }

    public void setBuildingHouseIndex(Integer buildingHouseIndex) {
        this.buildingHouseIndex = buildingHouseIndex;
    }

    public String getBuildingHouseName() {
        return buildingHouseName;
    }

    public void setBuildingHouseName(String buildingHouseName) {
        this.buildingHouseName = buildingHouseName;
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

    public String getBuildingFloorsCode() {
        return buildingFloorsCode;
    }

    public void setBuildingFloorsCode(String buildingFloorsCode) {
        this.buildingFloorsCode = buildingFloorsCode;
    }

    public String getBuildingHouseNature() {
        return buildingHouseNature;
    }

    public void setBuildingHouseNature(String buildingHouseNature) {
        this.buildingHouseNature = buildingHouseNature;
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

    public Integer getBuildingHouseNo() {
        return buildingHouseNo;
    }

    public void setBuildingHouseNo(Integer buildingHouseNo) {
        this.buildingHouseNo = buildingHouseNo;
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
        // Dates print unquoted because they are Long, e.g. createDate=null when unset, while
        // String fields are single-quoted, e.g. buildingHouseName='null'.
        return "HousesListBean{" +
                "buildingHouseCode='" + buildingHouseCode + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", buildingHouseIndex=" + buildingHouseIndex +
                ", buildingHouseName='" + buildingHouseName + '\'' +
                ", buildingCode='" + buildingCode + '\'' +
                ", buildingUnitCode='" + buildingUnitCode + '\'' +
                ", buildingFloorsCode='" + buildingFloorsCode + '\'' +
                ", buildingHouseNature='" + buildingHouseNature + '\'' +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                ", buildingHouseNo=" + buildingHouseNo +
                ", depth=" + depth +
                ", status=" + status +
                '}';
    }
}
