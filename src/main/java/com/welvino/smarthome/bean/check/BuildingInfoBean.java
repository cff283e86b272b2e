/*
 * Plain data holders for a four-level building tree: a building owns a list of units, each unit
 * owns a list of floors, and each floor owns a list of houses. The nested classes repeat their
 * ancestors' codes as plain String fields, so a lower-level bean still names its parents once it
 * is taken out of its list. No method here computes, validates or links anything. Values go in
 * only through the setters and come back out through the getters or through toString, which walks
 * down the whole tree.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Because there is only the implicit no-argument constructor, every field,
 * including the unit list, starts as null until a setter runs.
 */
public class BuildingInfoBean implements Serializable {

    /**
     * The same building code is stored again in every unit, floor and house bean, and setting it
     * here does not update any of those copies.
     */
    private String buildingCode;
    /**
     * communityCode is repeated independently at all four levels, and nothing here requires the
     * copies to match.
     */
    private String communityCode;
    private String buildingIndexName;
    /**
     * These counts are boxed Integers, so an unset value is null, and unboxing it into an int
     * throws NullPointerException. Nothing checks them against the actual sizes of the nested
     * lists.
     */
    private Integer buildingUnitNumber;
    private Integer buildingFloorsNumber;
    private Integer startFloors;
    private Integer floorsHouses;
    /**
     * deleteStatus is a String while status is an Integer, so comparisons must use equals on the
     * right type rather than ==.
     */
    private String deleteStatus;
    /**
     * The timestamps are Long here but String in BuildingListBean and CheckHomeBean, so a value
     * cannot be copied between those beans without converting it.
     */
    private Long createDate;
    private Long updateDate;
    /**
     * depth is a separate stored field at each level. It is not derived from how deeply a bean
     * sits in the nested lists.
     */
    private Integer depth;
    private Integer status;
    /**
     * Holds whatever list the setter was given, so its order, duplicates and null entries are
     * exactly those of that list.
     */
    private List<BuildingUnitInfoListBean> buildingUnitInfoList;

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

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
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

    /**
     * Returns the stored list itself, so adding or removing units through the returned list
     * changes this bean.
     */
    public List<BuildingUnitInfoListBean> getBuildingUnitInfoList() {
        return buildingUnitInfoList;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it, so later changes made by the
     * caller show up here. null is accepted.
     */
    public void setBuildingUnitInfoList(List<BuildingUnitInfoListBean> buildingUnitInfoList) {
        this.buildingUnitInfoList = buildingUnitInfoList;
    }

    /**
     * The list is appended through List.toString, which calls each element's toString. Printing
     * one building therefore prints every unit, floor and house below it, and the output grows
     * with the size of the tree. String fields are wrapped in single quotes and numbers are not.
     */
    @Override
    public String toString() {
        return "BuildingInfoBean{" +
                "buildingCode='" + buildingCode + '\'' +
                ", communityCode='" + communityCode + '\'' +
                ", buildingIndexName='" + buildingIndexName + '\'' +
                ", buildingUnitNumber=" + buildingUnitNumber +
                ", buildingFloorsNumber=" + buildingFloorsNumber +
                ", startFloors=" + startFloors +
                ", floorsHouses=" + floorsHouses +
                ", deleteStatus='" + deleteStatus + '\'' +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                ", depth=" + depth +
                ", status=" + status +
                ", buildingUnitInfoList=" + buildingUnitInfoList +
                '}';
    }

    /**
     * A static nested class holds no hidden reference to an enclosing BuildingInfoBean and can be
     * built on its own as new BuildingInfoBean.BuildingUnitInfoListBean(). Its only link to a
     * building is the buildingCode value it stores.
     */
    public static class BuildingUnitInfoListBean implements Serializable {

        private String buildingUnitCode;
        private String communityCode;
        /**
         * The index is just a stored number, and the floor list is not sorted or checked against
         * it.
         */
        private Integer buildingUnitIndex;
        private String buildingCode;
        private String unitName;
        /**
         * unitFloors is not compared with the size of buildingFloorsInfoList, so the two can
         * disagree.
         */
        private Integer unitFloors;
        private Long createDate;
        private Long updateDate;
        private Integer depth;
        private Integer status;
        /**
         * Floor beans of this unit, kept by reference the same way as the unit list in the outer
         * class.
         */
        private List<BuildingFloorsInfoListBean> buildingFloorsInfoList;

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

        public List<BuildingFloorsInfoListBean> getBuildingFloorsInfoList() {
            return buildingFloorsInfoList;
        }

        public void setBuildingFloorsInfoList(List<BuildingFloorsInfoListBean> buildingFloorsInfoList) {
            this.buildingFloorsInfoList = buildingFloorsInfoList;
        }

        /**
         * Like the outer toString, this embeds the floor list, and each floor in turn embeds its
         * houses.
         */
        @Override
        public String toString() {
            return "BuildingUnitInfoListBean{" +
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
                    ", buildingFloorsInfoList=" + buildingFloorsInfoList +
                    '}';
        }

        /**
         * Nested two levels deep, so outside code names it
         * BuildingInfoBean.BuildingUnitInfoListBean.BuildingFloorsInfoListBean. As a static class
         * it can still be created without any parent instance.
         */
        public static class BuildingFloorsInfoListBean implements Serializable {

            private String buildingFloorsCode;
            private String communityCode;
            /**
             * buildingFloorsIndex is an Integer, while buildingFloorsNo below is a String. The two
             * are stored separately, and neither is derived from the other.
             */
            private Integer buildingFloorsIndex;
            private String buildingCode;
            /**
             * buildingUnitCode points to the parent unit by value. Changing the unit's own code
             * does not change this copy.
             */
            private String buildingUnitCode;
            private String floorsName;
            private Long createDate;
            private Long updateDate;
            private String buildingFloorsNo;
            private Integer depth;
            private Integer status;
            /**
             * House beans on this floor. They are stored by reference, and null is allowed.
             */
            private List<BuildingHouseInfoListBean> buildingHouseInfoList;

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

            public List<BuildingHouseInfoListBean> getBuildingHouseInfoList() {
                return buildingHouseInfoList;
            }

            public void setBuildingHouseInfoList(List<BuildingHouseInfoListBean> buildingHouseInfoList) {
                this.buildingHouseInfoList = buildingHouseInfoList;
            }

            /**
             * buildingFloorsNo is quoted because it is a String. The house list prints through
             * each house's toString.
             */
            @Override
            public String toString() {
                return "BuildingFloorsInfoListBean{" +
                        "buildingFloorsCode='" + buildingFloorsCode + '\'' +
                        ", communityCode='" + communityCode + '\'' +
                        ", buildingFloorsIndex=" + buildingFloorsIndex +
                        ", buildingCode='" + buildingCode + '\'' +
                        ", buildingUnitCode='" + buildingUnitCode + '\'' +
                        ", floorsName='" + floorsName + '\'' +
                        ", createDate=" + createDate +
                        ", updateDate=" + updateDate +
                        ", buildingFloorsNo='" + buildingFloorsNo + '\'' +
                        ", depth=" + depth +
                        ", status=" + status +
                        ", buildingHouseInfoList=" + buildingHouseInfoList +
                        '}';
            }

            /**
             * The leaf of the tree. It has no list field, so the recursive toString chain ends at
             * this class.
             */
            public static class BuildingHouseInfoListBean implements Serializable {

                private String buildingHouseCode;
                private String communityCode;
                private Integer buildingHouseIndex;
                private String buildingHouseName;
                /**
                 * The building, unit and floor codes together let a lone house bean name all of
                 * its ancestors, but nothing checks that they match the beans it actually sits
                 * under.
                 */
                private String buildingCode;
                private String buildingUnitCode;
                private String buildingFloorsCode;
                private String buildingHouseNature;
                private Long createDate;
                private Long updateDate;
                /**
                 * buildingHouseNo is an Integer here, whereas the floor bean's number is a String.
                 */
                private Integer buildingHouseNo;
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

                /**
                 * Prints only scalar fields, because this class has no nested list.
                 */
                @Override
                public String toString() {
                    return "BuildingHouseInfoListBean{" +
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
        }
    }
}
