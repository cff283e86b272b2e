/*
 * Carries one family as a Serializable value. getId and setId read and write homeId, and the role,
 * address codes and device and room lists sit in public fields with getters. Java serialization of
 * this class succeeds only if the element types of its three lists are serializable too.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A family (home) with its address codes and the signed-in user's role in it. The device and
 * room lists are filled by the screens that load them.
 */
public class FamilyData implements Serializable {

    /**
     * This field is boxed, so it stays null until an id is set, and callers that unbox getId()
     * must handle that case.
     */
    public Long homeId;
    public String homeName;
    /**
     * Being a primitive, this reads 0 when no role has been set.
     */
    public int roleId;
    public String provinceCode;
    public String cityCode;
    public String countyCode;
    public String adCode;
    /**
     * The three lists stay null until they are assigned. The getters return the stored list
     * itself, so a change made through it changes this family.
     */
    public List<DeviceVO> homeDeviceList;
    public List<DeviceVO> familyAllDeviceBean;
    public List<FamilyRoomBean> familyRoomBean;
    /**
     * Local selection flag of list screens.
     */
    public boolean isCheck;

    public Long getId() {
        return homeId;
    }

    public void setId(Long homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public List<DeviceVO> getHomeDeviceList() {
        return homeDeviceList;
    }

    public List<DeviceVO> getFamilyAllDeviceBean() {
        return familyAllDeviceBean;
    }

    public void setFamilyAllDeviceBean(List<DeviceVO> familyAllDeviceBean) {
        this.familyAllDeviceBean = familyAllDeviceBean;
    }

    public List<FamilyRoomBean> getFamilyRoomBean() {
        return familyRoomBean;
    }

    public void setFamilyRoomBean(List<FamilyRoomBean> familyRoomBean) {
        this.familyRoomBean = familyRoomBean;
    }
}
