/*
 * Holds a status-and-info envelope with a list of current-condition entries, all as strings; the
 * nested entry type is Serializable too, so the whole object graph can be serialized.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;
import java.util.List;

public class MianWeatherBean implements Serializable {

    public String status;
    public String count;
    public String info;
    public String infocode;
    /**
     * May be null or empty; each entry carries one place's readings.
     */
    public List<LivesBean> lives;


    public static class LivesBean implements Serializable {

        public String province;
        public String city;
        public String adcode;
        public String weather;
        public String temperature;
        public String winddirection;
        public String windpower;
        public String humidity;
        public String reporttime;

    }
}
