/*
 * Holds one house record plus an embedded BuildingModelBean, all as mutable fields behind getters
 * and setters, with no validation and no derived values. The outer bean and the nested bean both
 * implement Serializable; the nested one must, because serializing a house walks into its
 * buildingModel field. Several values are stored twice: buildingModelCode and buildingModelName
 * exist both on the house and inside buildingModel, and communityCode sits beside the
 * communityCodes list. No method keeps these copies in step, so code that sets one must set the
 * other itself.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;
import java.util.List;

public class HouseListBean implements Serializable {
    /*
     * 房屋
     * */
    private String buildingHouseCode;
    private String communityCode;
    private Integer buildingHouseIndex;
    private String buildingHouseName;
    private String buildingCode;
    private String buildingUnitCode;
    private String buildingFloorsCode;
    /**
     * This field is separate from buildingModel.getBuildingModelCode(); setting either one leaves
     * the other unchanged.
     */
    private String buildingModelCode;
    private String buildingHouseNature;
    private String createDate;
    private String updateDate;
    /**
     * buildingHouseNo is an Integer here but a String in HomeInfoBean.UnitName.HouseNo, so moving
     * a value between them needs an explicit parse or toString, and non-numeric text cannot be
     * stored here.
     */
    private Integer buildingHouseNo;
    /**
     * This name may also appear inside buildingModel, but nothing ties the two copies together or
     * checks that they match.
     */
    private String buildingModelName;
    /**
     * depth and status are boxed and stay null until set; auto-unboxing a null one into an int
     * throws NullPointerException.
     */
    private Integer depth;
    private Integer status;
    /**
     * The nested object may be null, in which case getBuildingModel() returns null and toString
     * prints buildingModel=null, so callers chaining getBuildingModel().getModelPicUrl() must
     * check for null first.
     */
    private BuildingModelBean buildingModel;
    /**
     * theirHouse and identity are free-form strings; no value set here is checked against any
     * fixed set.
     */
    private String theirHouse;
    private String identity;
    /*
     * 审核状态
     * */
    private Integer auditStatus;
    /**
     * This count is a nullable Integer; nothing keeps it non-negative or compares it with any list
     * of members.
     */
    private Integer houseMembers;

    /*
     * 小区编码
     * */
    private List<String> communityCodes;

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

    public String getBuildingModelCode() {
        return buildingModelCode;
    }

    public void setBuildingModelCode(String buildingModelCode) {
        this.buildingModelCode = buildingModelCode;
    }

    public String getBuildingHouseNature() {
        return buildingHouseNature;
    }

    public void setBuildingHouseNature(String buildingHouseNature) {
        this.buildingHouseNature = buildingHouseNature;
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

    public Integer getBuildingHouseNo() {
        return buildingHouseNo;
    }

    public void setBuildingHouseNo(Integer buildingHouseNo) {
        this.buildingHouseNo = buildingHouseNo;
    }

    public String getBuildingModelName() {
        return buildingModelName;
    }

    public void setBuildingModelName(String buildingModelName) {
        this.buildingModelName = buildingModelName;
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

    public BuildingModelBean getBuildingModel() {
        return buildingModel;
    }

    public void setBuildingModel(BuildingModelBean buildingModel) {
        this.buildingModel = buildingModel;
    }

    public String getTheirHouse() {
        return theirHouse;
    }

    public void setTheirHouse(String theirHouse) {
        this.theirHouse = theirHouse;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getHouseMembers() {
        return houseMembers;
    }

    public void setHouseMembers(Integer houseMembers) {
        this.houseMembers = houseMembers;
    }

    /**
     * The list is returned and stored by reference, so the caller and the bean share one list. It
     * may be null, and it is independent of the single communityCode field.
     */
    public List<String> getCommunityCodes() {
        return communityCodes;
    }

    public void setCommunityCodes(List<String> communityCodes) {
        this.communityCodes = communityCodes;
    }

    @Override
    public String toString() {
        // Dumps every field in declaration order. Strings are single-quoted, while numbers and
        // objects are not. buildingModel is rendered through BuildingModelBean.toString, so one
        // call prints both levels, e.g. buildingModel=BuildingModelBean{buildingModelCode='…', …}.
        // communityCodes is rendered through the list's own toString.
        return "HouseListBean{" +
                "buildingHouseCode='" + buildingHouseCode + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", buildingHouseIndex=" + buildingHouseIndex +
                ", buildingHouseName='" + buildingHouseName + '\'' +
                ", buildingCode='" + buildingCode + '\'' +
                ", buildingUnitCode='" + buildingUnitCode + '\'' +
                ", buildingFloorsCode='" + buildingFloorsCode + '\'' +
                ", buildingModelCode='" + buildingModelCode + '\'' +
                ", buildingHouseNature='" + buildingHouseNature + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", buildingHouseNo=" + buildingHouseNo +
                ", buildingModelName='" + buildingModelName + '\'' +
                ", depth=" + depth +
                ", status=" + status +
                ", buildingModel=" + buildingModel +
                ", theirHouse='" + theirHouse + '\'' +
                ", identity='" + identity + '\'' +
                ", auditStatus=" + auditStatus +
                ", houseMembers=" + houseMembers +
                ", communityCodes=" + communityCodes +
                '}';
    }

    /**
     * BuildingModelBean is a static nested class, so it can be created and serialized without an
     * enclosing HouseListBean. Like the outer class, it declares no serialVersionUID, so changing
     * its fields also changes the derived id.
     */
    public static class BuildingModelBean implements Serializable {
        private String buildingModelCode;
        private String buildingModelName;
        private String communityCode;
        /**
         * The four area fields are whole-number Integers, so fractional areas cannot be held; each
         * is stored on its own, and no sum or relation among them is computed or checked.
         */
        private Integer buildingArea;
        private Integer useingArea;
        private Integer publicArea;
        private Integer giveArea;
        private String model;
        /**
         * The picture address is kept as a plain string; nothing in this class loads it or checks
         * its form.
         */
        private String modelPicUrl;
        private String createDate;
        private String updateDate;
        /**
         * deleteStatus is a String, unlike the Integer status on the outer bean, so comparisons
         * against it must use equals rather than numeric tests.
         */
        private String deleteStatus;

        public String getBuildingModelCode() {
            return buildingModelCode;
        }

        public void setBuildingModelCode(String buildingModelCode) {
            this.buildingModelCode = buildingModelCode;
        }

        public String getBuildingModelName() {
            return buildingModelName;
        }

        public void setBuildingModelName(String buildingModelName) {
            this.buildingModelName = buildingModelName;
        }

        public String getCommunityCode() {
            return communityCode;
        }

        public void setCommunityCode(String communityCode) {
            this.communityCode = communityCode;
        }

        public Integer getBuildingArea() {
            return buildingArea;
        }

        public void setBuildingArea(Integer buildingArea) {
            this.buildingArea = buildingArea;
        }

        public Integer getUseingArea() {
            return useingArea;
        }

        public void setUseingArea(Integer useingArea) {
            this.useingArea = useingArea;
        }

        public Integer getPublicArea() {
            return publicArea;
        }

        public void setPublicArea(Integer publicArea) {
            this.publicArea = publicArea;
        }

        public Integer getGiveArea() {
            return giveArea;
        }

        public void setGiveArea(Integer giveArea) {
            this.giveArea = giveArea;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getModelPicUrl() {
            return modelPicUrl;
        }

        public void setModelPicUrl(String modelPicUrl) {
            this.modelPicUrl = modelPicUrl;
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

        public String getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(String deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        @Override
        public String toString() {
            // Prints all twelve fields: the four areas appear as unquoted numbers, every other
            // field as a quoted string, and an unset field as null, e.g. buildingArea=null,
            // model='null'.
            return "BuildingModelBean{" +
                    "buildingModelCode='" + buildingModelCode + '\'' +
                    ", buildingModelName='" + buildingModelName + '\'' +
                    ", communityCode='" + communityCode + '\'' +
                    ", buildingArea=" + buildingArea +
                    ", useingArea=" + useingArea +
                    ", publicArea=" + publicArea +
                    ", giveArea=" + giveArea +
                    ", model='" + model + '\'' +
                    ", modelPicUrl='" + modelPicUrl + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    ", deleteStatus='" + deleteStatus + '\'' +
                    '}';
        }
    }


}
