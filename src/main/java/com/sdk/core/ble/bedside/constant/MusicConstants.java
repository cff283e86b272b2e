/*
 * Lists music source types with their device byte codes, and a block of music callback codes
 * numbered from the shared codeBase4 counter in CallbackData.
 */
package com.sdk.core.ble.bedside.constant;

import com.f.a.device.CallbackData;

public interface MusicConstants {

  public enum MusicSourceType {
    EMPTY((byte) 0xFF),
    LOCAL((byte) 0),            //  Local
    OUTER((byte) 1),     	     //	out chain

    XMLY_ALBUM((byte) 2),
    XMLY_SINGLE((byte) 3),
    SLEEPACE_ALBUM((byte) 4),
    SLEEPACE_SINGLE((byte) 5),
    CUSTOM_XMLY_ALBUM((byte) 6),  // Custom album
    CUSTOM_LOCAL_ALBUM((byte) 7);

    private byte value;

    public byte getValue() {
      return this.value;
    }

    private MusicSourceType(byte value) {
      this.value = value;
    }

    /**
     * Unlike AromaSpeed.value2Type, an unmatched byte returns null here, so callers must check the
     * result before using it. 0xFF, stored as -1, maps to EMPTY.
     */
    public static MusicSourceType value2Type(byte value) {
      MusicSourceType[] values = MusicSourceType.values();
      for (MusicSourceType boxType1 : values) {
        if (boxType1.value == value) {
          return boxType1;
        }
      }

      return null;
    }

    /**
     * Only channel 10000 maps to CUSTOM_LOCAL_ALBUM; every other id, including 0 and negative ids,
     * yields SLEEPACE_ALBUM.
     */
    public static MusicSourceType getFromByChannelId(int channelId) {
      switch (channelId) {
        case 10000:
          return CUSTOM_LOCAL_ALBUM;
        default:
          return MusicSourceType.SLEEPACE_ALBUM;
      }
    }
  }

  /**
   * These are assigned in order at interface initialization, and each takes the counter value and
   * then increments it, so musicCode1 through musicCode11 are consecutive.
   */
  public static short musicCode1 = CallbackData.codeBase4++;
  public static short musicCode2 = CallbackData.codeBase4++;
  public static short musicCode3 = CallbackData.codeBase4++;
  public static short musicCode4 = CallbackData.codeBase4++;
  public static short musicCode5 = CallbackData.codeBase4++;
  public static short musicCode6 = CallbackData.codeBase4++;
  public static short musicCode7 = CallbackData.codeBase4++;
  public static short musicCode8 = CallbackData.codeBase4++;
  public static short musicCode9 = CallbackData.codeBase4++;
  public static short musicCode10 = CallbackData.codeBase4++;
  public static short musicCode11 = CallbackData.codeBase4++;
}
