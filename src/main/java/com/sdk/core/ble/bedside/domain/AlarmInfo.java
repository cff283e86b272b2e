/*
 * Holds one alarm's settings as plain fields and writes them into a ByteBuffer in a fixed binary
 * layout through fillBuffer. The setters store values without checks, and fillBuffer reads them
 * back through the getters, so the buffer reflects the field values at the moment of the call.
 */
package com.sdk.core.ble.bedside.domain;

import com.sdk.core.ble.bedside.constant.MusicConstants;
import com.f.a.base.BaseEntity;
import java.nio.ByteBuffer;

public class AlarmInfo extends BaseEntity {
  private static final long serialVersionUID = 1L;
  private long alarmID; ////	Alarm mark
  private boolean isOpen; ////	Alarm switch
  private byte hour; ////	hour
  private byte minute; ////	minute
  private byte repeat; ////	repeat
  private byte snoozeCount; ////	Snooze count
  private byte snoozeLength; ////	Snooze length
  private byte volume;   ////Volume size
  private byte brightness; ////lamp brightness
  private int musicID; ////	Music ID
  private int timestamp;
  /**
   * Kept and printed by toString, but not written by fillBuffer.
   */
  private byte aromaRate;

  public byte getAromaRate() {
    return aromaRate;
  }

  public void setAromaRate(byte aromaRate) {
    this.aromaRate = aromaRate;
  }

  public long getAlarmID() {
    return alarmID;
  }

  public void setAlarmID(long alarmID) {
    this.alarmID = alarmID;
  }

  public boolean isOpen() {
    return isOpen;
  }

  public void setOpen(boolean open) {
    isOpen = open;
  }

  public byte getHour() {
    return hour;
  }

  public void setHour(byte hour) {
    this.hour = hour;
  }

  public byte getMinute() {
    return minute;
  }

  public void setMinute(byte minute) {
    this.minute = minute;
  }

  public byte getRepeat() {
    return repeat;
  }

  public void setRepeat(byte repeat) {
    this.repeat = repeat;
  }

  public byte getSnoozeCount() {
    return snoozeCount;
  }

  public void setSnoozeCount(byte snoozeCount) {
    this.snoozeCount = snoozeCount;
  }

  public byte getSnoozeLength() {
    return snoozeLength;
  }

  public void setSnoozeLength(byte snoozeLength) {
    this.snoozeLength = snoozeLength;
  }

  public byte getVolume() {
    return volume;
  }

  public void setVolume(byte volume) {
    this.volume = volume;
  }

  public byte getBrightness() {
    return brightness;
  }

  public void setBrightness(byte brightness) {
    this.brightness = brightness;
  }

  public int getMusicID() {
    return musicID;
  }

  public void setMusicID(int musicID) {
    this.musicID = musicID;
  }

  public int getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(int timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Writes 30 bytes in this order: alarm id (8 bytes), open flag (1), two zero bytes, then hour,
   * minute, repeat, snooze count, snooze length, volume and brightness (1 each), a zero byte, the
   * source type byte, a zero byte, music id (4), a zero byte and timestamp (4). The buffer needs
   * 30 bytes remaining from its position or put throws BufferOverflowException. Multi-byte values
   * follow the buffer's byte order, which is big-endian by default.
   */
  public void fillBuffer(ByteBuffer buffer) {
    buffer.putLong(this.getAlarmID());
    buffer.put((byte) (isOpen() ? 1 : 0));
    buffer.put((byte) 0);
    buffer.put((byte) 0);
    buffer.put(this.getHour());
    buffer.put(this.getMinute());
    buffer.put(this.getRepeat());
    buffer.put(this.getSnoozeCount());
    buffer.put(this.getSnoozeLength());
    buffer.put(this.getVolume());
    buffer.put(this.getBrightness());
    buffer.put((byte) 0);
    // The source type is always SLEEPACE_SINGLE's code 5, whatever musicID refers to.
    buffer.put(MusicConstants.MusicSourceType.SLEEPACE_SINGLE.getValue());
    buffer.put((byte) 0);
    // The music id takes four bytes, so the full int range is written unchanged.
    buffer.putInt(this.getMusicID());
    buffer.put((byte) 0);
    buffer.putInt(this.getTimestamp());
  }

  /**
   * The label reads BleNoxAlarmInfo, so log searches must use that prefix.
   */
  @Override public String toString() {
    return "BleNoxAlarmInfo [alarmID="
        + alarmID
        + ", isOpen="
        + isOpen
        + ", hour="
        + hour
        + ", minute="
        + minute
        + ", repeat="
        + repeat
        + ", snoozeCount="
        + snoozeCount
        + ", snoozeLength="
        + snoozeLength
        + ", volume="
        + volume
        + ", brightness="
        + brightness
        + ", musicID="
        + musicID
        + ", timestamp="
        + timestamp
        + ", aromaRate="
        + aromaRate
        + "]";
  }
}
