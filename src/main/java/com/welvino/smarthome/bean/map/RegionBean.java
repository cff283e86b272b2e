package com.welvino.smarthome.bean.map;

import java.io.Serializable;
import java.util.List;

/**
 * A region of the geography service with the regions one level below it.
 */
public class RegionBean implements Serializable {

    public String adcode;
    public String name;
    /**
     * One of the RegionLevel values.
     */
    public String level;
    public List<RegionBean> districts;

    public String getAdCode() {
        return adcode;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public List<RegionBean> getDistricts() {
        return districts;
    }
}
