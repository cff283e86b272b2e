/*
 * A flat record of one building for list views. It carries the same identifying and count fields
 * as BuildingInfoBean, plus coordinates, house and member counts, and a list of community codes,
 * but it holds no nested units. Timestamps are Strings rather than Longs. Every value is set and
 * read through plain accessors, and none is computed here.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;
import java.util.List;

public class BuildingListBean implements Serializable {

    private String buildingCode;
    private String communityCode;
    private String buildingIndexName;
    private Integer buildingUnitNumber;
    private Integer buildingFloorsNumber;
    private Integer startFloors;
    private Integer floorsHouses;
    /**
     * The coordinates are boxed Integers, so only whole numbers fit and an unset value is null.
     */
    private Integer buildingLongitude;
    private Integer buildingLatitude;
    private String deleteStatus;
    /**
     * The dates are Strings here, unlike the Long fields in BuildingInfoBean. No format is
     * checked.
     */
    private String createDate;
    private String updateDate;
    /**
     * houseMembers, houseCount and inHouseCount are stored as given. Nothing here computes them or
     * checks them against each other or against floorsHouses.
     */
    private Integer houseMembers;
    private Integer depth;
    private Integer houseCount;
    private Integer inHouseCount;
    private Integer status;
    /**
     * A list of codes kept alongside the single communityCode. No rule ties the two together, and
     * the list is held by reference.
     */
    private List<String> communityCodes;

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getBuildingIndexName() {
        return buildingIndexName;
    }

    public void setBuildingIndexName(String buildingIndexName) {
        this.buildingIndexName = buildingIndexName;
    }

    public Integer getBuildingUnitNumber() {
        return buildingUnitNumber;
    }

    public void setBuildingUnitNumber(Integer buildingUnitNumber) {
        this.buildingUnitNumber = buildingUnitNumber;
    }

    public Integer getBuildingFloorsNumber() {
        return buildingFloorsNumber;
    }

    public void setBuildingFloorsNumber(Integer buildingFloorsNumber) {
        this.buildingFloorsNumber = buildingFloorsNumber;
    }

    public Integer getStartFloors() {
        return startFloors;
    }

    public void setStartFloors(Integer startFloors) {
        this.startFloors = startFloors;
    }

    public Integer getFloorsHouses() {
        return floorsHouses;
    }

    public void setFloorsHouses(Integer floorsHouses) {
        this.floorsHouses = floorsHouses;
    }

    public Integer getBuildingLongitude() {
        return buildingLongitude;
    }

    public void setBuildingLongitude(Integer buildingLongitude) {
        this.buildingLongitude = buildingLongitude;
    }

    public Integer getBuildingLatitude() {
        return buildingLatitude;
    }

    public void setBuildingLatitude(Integer buildingLatitude) {
        this.buildingLatitude = buildingLatitude;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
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

    public Integer getHouseMembers() {
        return houseMembers;
    }

    public void setHouseMembers(Integer houseMembers) {
        this.houseMembers = houseMembers;
    }

    public Integer getDepth() {
        return depth;
    }

    public void setDepth(Integer depth) {
        this.depth = depth;
    }

    public Integer getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(Integer houseCount) {
        this.houseCount = houseCount;
    }

    public Integer getInHouseCount() {
        return inHouseCount;
    }

    public void setInHouseCount(Integer inHouseCount) {
        this.inHouseCount = inHouseCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<String> getCommunityCodes() {
        return communityCodes;
    }

    /**
     * Stores the caller's list without copying it, so outside changes to that list appear here.
     * null is accepted.
     */
    public void setCommunityCodes(List<String> communityCodes) {
        this.communityCodes = communityCodes;
    }

    /**
     * Unlike BuildingInfoBean, the dates are quoted here because they are Strings. communityCodes
     * prints in List.toString form, for example [A, B].
     */
    @Override
    public String toString() {
        return "BuildingListBean{" +
                "buildingCode='" + buildingCode + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", buildingIndexName='" + buildingIndexName + '\'' +
                ", buildingUnitNumber=" + buildingUnitNumber +
                ", buildingFloorsNumber=" + buildingFloorsNumber +
                ", startFloors=" + startFloors +
                ", floorsHouses=" + floorsHouses +
                ", buildingLongitude=" + buildingLongitude +
                ", buildingLatitude=" + buildingLatitude +
                ", deleteStatus='" + deleteStatus + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", houseMembers=" + houseMembers +
                ", depth=" + depth +
                ", houseCount=" + houseCount +
                ", inHouseCount=" + inHouseCount +
                ", status=" + status +
                ", communityCodes=" + communityCodes +
                '}';
    }
}
