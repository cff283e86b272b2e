/*
 * Models a three-level tree of a building, its units and each unit's house numbers, using nested
 * static classes linked by lists. Only the outer class implements IPickerViewData, and it supplies
 * buildingIndexName as its picker text. The nested classes also implement Serializable because
 * serializing the outer object walks into its list elements, and any element that does not
 * implement it would throw NotSerializableException.
 */
package com.welvino.smarthome.bean.check;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class HomeInfoBean implements IPickerViewData,Serializable {
    /*
     * 楼栋
     * */
    private String buildingIndexName;
    /**
     * The getter and setter pass this list by reference, so changes made through the returned list
     * show up in the bean, and null is accepted.
     */
    private List<UnitName> unitNameList;

    public String getBuildingIndexName() {
        return buildingIndexName;
    }

    public void setBuildingIndexName(String buildingIndexName) {
        this.buildingIndexName = buildingIndexName;
    }

    public List<UnitName> getUnitNameList() {
        return unitNameList;
    }

    public void setUnitNameList(List<UnitName> unitNameList) {
        this.unitNameList = unitNameList;
    }

    @Override
    public String toString() {
        return "HomeInfoBean{" +
                "buildingIndexName='" + buildingIndexName + '\'' +
                ", unitNameList=" + unitNameList +
                '}';
    }

    @Override
    public String getPickerViewText() {
        // Returns the building name unchanged, so a null name is handed to the picker as null.
        return buildingIndexName;
    }

    /**
     * UnitName is static, so it holds no reference to an enclosing HomeInfoBean and can be built
     * on its own.
     */
    public static class UnitName implements Serializable {
        private String unitName;
        private List<HouseNo> houseNoList;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public List<HouseNo> getHouseNoList() {
            return houseNoList;
        }

        public void setHouseNoList(List<HouseNo> houseNoList) {
            this.houseNoList = houseNoList;
        }

        @Override
        public String toString() {
            return "UnitName{" +
                    "unitName='" + unitName + '\'' +
                    ", houseNoList=" + houseNoList +
                    '}';
        }

        /**
         * Keeps the house number as a String, so values stay exactly as set, including any leading
         * zeros or letters.
         */
        public static class HouseNo implements Serializable {
            private String buildingHouseNo;

            public String getBuildingHouseNo() {
                return buildingHouseNo;
            }

            public void setBuildingHouseNo(String buildingHouseNo) {
                this.buildingHouseNo = buildingHouseNo;
            }

            @Override
            public String toString() {
                return "HouseNo{" +
                        "buildingHouseNo='" + buildingHouseNo + '\'' +
                        '}';
            }
        }
    }
}
