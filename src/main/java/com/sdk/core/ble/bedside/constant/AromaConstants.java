/*
 * Defines the aroma fan speed levels with their one-byte device codes, and a block of aroma
 * callback codes taken from the shared codeBase5 counter in CallbackData. The interface extends
 * MusicConstants, so implementers also see the music source types and music codes. AromaSpeed
 * converts between enum values and raw bytes, and the codes below are numbered in declaration
 * order.
 */
package com.sdk.core.ble.bedside.constant;

import com.f.a.device.CallbackData;

public interface AromaConstants extends MusicConstants {


  /**
   * Each speed carries the single byte sent to the device; STAY's 0xFF is stored as the signed
   * byte -1.
   */
  public enum AromaSpeed {
    CLOSE((byte) 0), SLOW((byte) 1), COMMON((byte) 2), FAST((byte) 3), STAY((byte) 0xFF);

    private byte value;

    public byte getValue() {
      return this.value;
    }

    private AromaSpeed(byte value) {
      this.value = value;
    }

    /**
     * Scans all speeds and compares raw bytes. An unmatched byte falls back to COMMON rather than
     * null, so 5 yields COMMON while -1 yields STAY.
     */
    public static AromaSpeed value2Type(byte value) {
      AromaSpeed[] values = AromaSpeed.values();
      for (AromaSpeed boxType1 : values) {
        if (boxType1.value == value) {
          return boxType1;
        }
      }
      return COMMON;
    }
  }

  /**
   * Interface fields are implicitly final and are assigned in textual order when the interface is
   * first initialized. Each code takes the counter's current value and then advances it, so the
   * codes are consecutive, and where they start depends on what has already advanced codeBase5.
   */
  public static short aromaCode1 = CallbackData.codeBase5++;
  public static short aromaCode2 = CallbackData.codeBase5++;
  public static short aromaCode3 = CallbackData.codeBase5++;
  public static short aromaCode4 = CallbackData.codeBase5++;
  public static short aromaCode5 = CallbackData.codeBase5++;
  public static short aromaCode6 = CallbackData.codeBase5++;
  public static short aromaCode7 = CallbackData.codeBase5++;
  public static short aromaCode8 = CallbackData.codeBase5++;
  public static short aromaCode9 = CallbackData.codeBase5++;
  public static short aromaCode10 = CallbackData.codeBase5++;
  public static short aromaCode11 = CallbackData.codeBase5++;
  public static short aromaCode12 = CallbackData.codeBase5++;
  public static short aromaCode13 = CallbackData.codeBase5++;
  public static short aromaCode14 = CallbackData.codeBase5++;
  public static short aromaCode15 = CallbackData.codeBase5++;
  public static short aromaCode16 = CallbackData.codeBase5++;
  public static short aromaCode17 = CallbackData.codeBase5++;
  public static short aromaCode18 = CallbackData.codeBase5++;
  public static short aromaCode19 = CallbackData.codeBase5++;
  public static short aromaCode20 = CallbackData.codeBase5++;
  public static short aromaCode21 = CallbackData.codeBase5++;
  public static short aromaCode22 = CallbackData.codeBase5++;
  public static short aromaCode23 = CallbackData.codeBase5++;
  public static short aromaCode24 = CallbackData.codeBase5++;
  public static short aromaCode25 = CallbackData.codeBase5++;
  public static short aromaCode26 = CallbackData.codeBase5++;
  public static short aromaCode27 = CallbackData.codeBase5++;
  public static short aromaCode28 = CallbackData.codeBase5++;
}
