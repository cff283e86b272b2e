/*
 * A flat record that ties one house to device data and a check status. It holds the house's code,
 * community and project, the display text for building, unit, floor and house, plus sn, device
 * identifiers and a device count. Every field except deviceCount is a String, and the class has no
 * nested objects. Values pass only through the accessors and toString.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;

public class CheckHomeBean implements Serializable {

    /**
     * This id is stored as given. Nothing here derives it from buildingHouseCode or sn.
     */
    private String buildingHouseSnId;
    private String buildingHouseCode;
    private String communityCode;
    private String projectName;
    private String houseModelName;
    private String houseModelNameDes;
    /**
     * These four location fields are free Strings, not the codes used in BuildingInfoBean, and
     * nothing links them to those beans.
     */
    private String building;
    private String buildingUnit;
    private String buildingFloors;
    private String buildingHouse;
    private String buildingHouseName;
    /**
     * Stored and returned as given, with no format check.
     */
    private String sn;
    /**
     * The only numeric field. It is boxed, so it is null when unset, and it is not compared with
     * deviceId or homeDeviceId.
     */
    private Integer deviceCount;
    /**
     * checkStatus is a String, so compare it with equals rather than ==.
     */
    private String checkStatus;
    private String createDate;
    private String updateDate;
    /**
     * deviceId and homeDeviceId are independent values, and no relation between them is enforced.
     */
    private String deviceId;
    private String homeDeviceId;


    public String getBuildingHouseSnId() {
        return buildingHouseSnId;
    }

    public void setBuildingHouseSnId(String buildingHouseSnId) {
        this.buildingHouseSnId = buildingHouseSnId;
    }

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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getHouseModelName() {
        return houseModelName;
    }

    public void setHouseModelName(String houseModelName) {
        this.houseModelName = houseModelName;
    }

    public String getHouseModelNameDes() {
        return houseModelNameDes;
    }

    public void setHouseModelNameDes(String houseModelNameDes) {
        this.houseModelNameDes = houseModelNameDes;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuildingUnit() {
        return buildingUnit;
    }

    public void setBuildingUnit(String buildingUnit) {
        this.buildingUnit = buildingUnit;
    }

    public String getBuildingFloors() {
        return buildingFloors;
    }

    public void setBuildingFloors(String buildingFloors) {
        this.buildingFloors = buildingFloors;
    }

    public String getBuildingHouse() {
        return buildingHouse;
    }

    public void setBuildingHouse(String buildingHouse) {
        this.buildingHouse = buildingHouse;
    }



    public String getBuildingHouseName() {
        return buildingHouseName;
    }

    public void setBuildingHouseName(String buildingHouseName) {
        this.buildingHouseName = buildingHouseName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Integer getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(Integer deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHomeDeviceId() {
        return homeDeviceId;
    }

    public void setHomeDeviceId(String homeDeviceId) {
        this.homeDeviceId = homeDeviceId;
    }


    /**
     * Every String field is wrapped in single quotes, and deviceCount is printed bare. A null
     * String prints as 'null', exactly like the four-letter text null, so the output cannot tell
     * the two apart.
     */
    @Override
    public String toString() {
        return "CheckHomeBean{" +
                "buildingHouseSnId='" + buildingHouseSnId + '\'' +
                ", buildingHouseCode='" + buildingHouseCode + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", projectName='" + projectName + '\'' +
                ", houseModelName='" + houseModelName + '\'' +
                ", houseModelNameDes='" + houseModelNameDes + '\'' +
                ", building='" + building + '\'' +
                ", buildingUnit='" + buildingUnit + '\'' +
                ", buildingFloors='" + buildingFloors + '\'' +
                ", buildingHouse='" + buildingHouse + '\'' +
                ", buildingHouseName='" + buildingHouseName + '\'' +
                ", sn='" + sn + '\'' +
                ", deviceCount=" + deviceCount +
                ", checkStatus='" + checkStatus + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", homeDeviceId='" + homeDeviceId + '\'' +
                '}';
    }
}
