/*
 * Carries a snapshot of device state covering alarm, light, music and aroma as plain fields with
 * accessors and no validation. Nothing here parses or serializes it, and values change only
 * through the setters.
 */
package com.sdk.core.ble.bedside.domain;

import com.f.a.base.BaseEntity;

public class WorkStatus extends BaseEntity {
  private static final long serialVersionUID = 1L;
  private byte alarmStatus;
  /**
   * A long, like AlarmInfo's alarmID, which fillBuffer writes as 8 bytes.
   */
  private long alarmID;
  private boolean isLightOn;
  private byte brightness;
  private byte lightMode;
  /**
   * Stays null until setLight is called, since nothing else here assigns it.
   */
  private Light light;
  private byte musicStatus;
  private byte volume;
  /**
   * The same int width as AlarmInfo's musicID.
   */
  private int musicID;
  private byte playMode;
  /**
   * The same byte width as AlarmInfo's aromaRate.
   */
  private byte aromaRate;

  public byte getAromaRate() {
    return aromaRate;
  }

  public void setAromaRate(byte aromaRate) {
    this.aromaRate = aromaRate;
  }

  public byte getAlarmStatus() {
    return alarmStatus;
  }

  public void setAlarmStatus(byte alarmStatus) {
    this.alarmStatus = alarmStatus;
  }

  public long getAlarmID() {
    return alarmID;
  }

  public void setAlarmID(long alarmID) {
    this.alarmID = alarmID;
  }

  public boolean isLightOn() {
    return isLightOn;
  }

  public void setLightOn(boolean lightOn) {
    isLightOn = lightOn;
  }

  public byte getBrightness() {
    return brightness;
  }

  public void setBrightness(byte brightness) {
    this.brightness = brightness;
  }

  public byte getLightMode() {
    return lightMode;
  }

  public void setLightMode(byte lightMode) {
    this.lightMode = lightMode;
  }

  public Light getLight() {
    return light;
  }

  public void setLight(Light light) {
    this.light = light;
  }

  public byte getMusicStatus() {
    return musicStatus;
  }

  public void setMusicStatus(byte musicStatus) {
    this.musicStatus = musicStatus;
  }

  public byte getVolume() {
    return volume;
  }

  public void setVolume(byte volume) {
    this.volume = volume;
  }

  public int getMusicID() {
    return musicID;
  }

  public void setMusicID(int musicID) {
    this.musicID = musicID;
  }

  public byte getPlayMode() {
    return playMode;
  }

  public void setPlayMode(byte playMode) {
    this.playMode = playMode;
  }

  /**
   * The light field is printed through string concatenation, so a null light appears as the text
   * null. The label reads BleNoxWorkStatus.
   */
  @Override public String toString() {
    return "BleNoxWorkStatus [alarmStatus="
        + alarmStatus
        + ", alarmID="
        + alarmID
        + ", isLightOn="
        + isLightOn
        + ", brightness="
        + brightness
        + ", lightMode="
        + lightMode
        + ", light="
        + light
        + ", musicStatus="
        + musicStatus
        + ", volume="
        + volume
        + ", musicID="
        + musicID
        + ", playMode="
        + playMode
        + ", aromaRate="
        + aromaRate
        + "]";
  }
}
