/*
 * Serializable container for current conditions (lives) and forecasts, each forecast holding a
 * list of per-day casts with day and night values. All readings are strings, so numbers such as
 * daytemp need parsing before use.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;
import java.util.List;

public class WeatherBean implements Serializable {

    public List<LivesBean> lives;

    /**
     * Either list may be null when its key is absent.
     */
    public List<ForecastsBean> forecasts;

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

    public static class ForecastsBean implements Serializable {
        public String city;
        public String adcode;
        public String province;
        public String reporttime;

        public List<CastsBean> casts;

        /**
         * One day's entry, splitting weather, temperature, wind and power into day and night
         * fields.
         */
        public static class CastsBean implements Serializable {

            public String date;
            public String week;
            public String dayweather;
            public String nightweather;
            public String daytemp;
            public String nighttemp;
            public String daywind;
            public String nightwind;
            public String daypower;
            public String nightpower;

        }
    }

}
