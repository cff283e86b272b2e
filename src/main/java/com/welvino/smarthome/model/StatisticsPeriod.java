/*
 * Maps each statistics period to a numeric code string from "1" (today) to "4" (all records),
 * returned by getDesc.
 */
package com.welvino.smarthome.model;

public enum  StatisticsPeriod {

    TODAY("1"),
    THIS_WEEK("2"),
    THIS_MONTH("3"),
    ALL_RECORD("4");

    private final String desc;

    public  String getDesc(){
          return desc;
      }


    StatisticsPeriod(String desc) {
        this.desc = desc;
    }
}
