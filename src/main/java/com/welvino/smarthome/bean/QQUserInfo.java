/*
 * Plain profile record: a numeric ret code and msg, then nickname, location, avatar URLs and
 * membership flags as strings.
 */
package com.welvino.smarthome.bean;

public class QQUserInfo {

    /**
     * ret and is_lost are ints, so they read 0 when never set.
     */
    public int ret;
    public String msg;
    public int is_lost;
    public String nickname;
    public String gender;
    public String province;
    public String city;
    public String year;
    public String constellation;
    public String figureurl;
    public String figureurl_1;
    public String figureurl_2;
    public String figureurl_qq_1;
    public String figureurl_qq_2;
    public String is_yellow_vip;
    public String vip;
    public String yellow_vip_level;
    public String level;
    public String is_yellow_year_vip;

}
