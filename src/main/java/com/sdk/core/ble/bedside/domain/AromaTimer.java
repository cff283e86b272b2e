/*
 * Represents a scheduled aroma session with defaults set in the constructor, a fixed 15-byte
 * serialized form and value equality. fillbuffer writes the fields in declaration order, while
 * equals and hashCode compare every field except seqId.
 */
package com.sdk.core.ble.bedside.domain;

import com.sdk.core.ble.bedside.constant.AromaConstants.AromaSpeed;
import com.f.a.base.BaseEntity;
import java.nio.ByteBuffer;

public class AromaTimer extends BaseEntity {
  private static final long serialVersionUID = 1L;
  private long seqId;
  private boolean isOpen;
  private byte startHour;
  private byte startMin;
  private byte repeat;
  private short continueTime;
  private AromaSpeed aromaSpeed;

  public AromaTimer() {
    init();
  }

  /**
   * Resets to the defaults: open, start at 21:00, repeat with the low seven bits set (127),
   * continueTime 90 and COMMON speed. seqId is left unchanged.
   */
  public void init() {
    isOpen = true;
    startHour = 21;
    startMin = 0;
    repeat = (byte) 0b01111111;
    continueTime = 90;
    aromaSpeed = AromaSpeed.COMMON;
  }

  /**
   * Writes seqId (8 bytes), then the open flag, hour, minute and repeat (1 each), continueTime (2)
   * and the speed byte, 15 bytes in total. A null aromaSpeed throws NullPointerException here.
   */
  public void fillbuffer(ByteBuffer buffer) {
    buffer.putLong(seqId);
    buffer.put((byte) (isOpen ? 1 : 0));
    buffer.put(startHour);
    buffer.put(startMin);
    buffer.put(repeat);
    buffer.putShort(continueTime);
    buffer.put(aromaSpeed.getValue());
  }

  /**
   * seqId is left out, so two timers that differ only in seqId compare equal.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    AromaTimer timer = (AromaTimer) obj;

    if (isOpen != timer.isOpen) return false;
    if (startHour != timer.startHour) return false;
    if (startMin != timer.startMin) return false;
    if (repeat != timer.repeat) return false;
    if (continueTime != timer.continueTime) return false;
    return aromaSpeed == timer.aromaSpeed;
  }

  /**
   * Uses the same fields as equals, with the bytes and the short widened with their sign. For the
   * defaults, the running value is 1553159 before the speed step. The enum's hash is
   * identity-based, so the final value differs between runs.
   */
  @Override public int hashCode() {
    int result = (isOpen ? 1 : 0);
    result = 31 * result + startHour;
    result = 31 * result + startMin;
    result = 31 * result + repeat;
    result = 31 * result + continueTime;
    result = 31 * result + (aromaSpeed != null ? aromaSpeed.hashCode() : 0);
    return result;
  }

  public long getSeqId() {
    return seqId;
  }

  public void setSeqId(long seqId) {
    this.seqId = seqId;
  }

  public boolean isOpen() {
    return isOpen;
  }

  public void setOpen(boolean open) {
    this.isOpen = open;
  }

  public byte getStartHour() {
    return startHour;
  }

  public void setStartHour(byte hour) {
    this.startHour = hour;
  }

  public byte getStartMin() {
    return startMin;
  }

  public void setStartMin(byte min) {
    this.startMin = min;
  }

  public byte getRepeat() {
    return repeat;
  }

  public void setRepeat(byte repeat) {
    this.repeat = repeat;
  }

  public short getContinueTime() {
    return continueTime;
  }

  public void setContinueTime(short continueTime) {
    this.continueTime = continueTime;
  }

  public AromaSpeed getAromaSpeed() {
    return aromaSpeed;
  }

  public void setAromaSpeed(AromaSpeed aromaSpeed) {
    this.aromaSpeed = aromaSpeed;
  }

  @Override public String toString() {
    return "AromaTimer [seqId=" + seqId
        + ", isOpen="
        + isOpen
        + ", startHour="
        + startHour
        + ", startMin="
        + startMin
        + ", repeat="
        + repeat
        + ", continueTime="
        + continueTime
        + ", aromaSpeed="
        + aromaSpeed
        + "]";
  }
}
