/*
 * Holds three on/off flags for light, audio and aroma; the no-argument constructor leaves all
 * three false.
 */
package com.sdk.core.ble.bedside.domain;

import com.f.a.base.BaseEntity;

public class CenterKey extends BaseEntity {
  private static final long serialVersionUID = 1L;
  private boolean lightEnable;    //Light
  private boolean audioEnable;    //Audio
  private boolean aromaEnable;   //Aroma

  public CenterKey() {
  }

  /**
   * The parameters come in audio, light, aroma order, unlike the field order, so positional calls
   * must follow this signature.
   */
  public CenterKey(boolean audioEnable, boolean lightEnable, boolean aromaEnable) {
    this.audioEnable = audioEnable;
    this.lightEnable = lightEnable;
    this.aromaEnable = aromaEnable;
  }

  public boolean isLightEnable() {
    return lightEnable;
  }

  public void setLightEnable(boolean lightEnable) {
    this.lightEnable = lightEnable;
  }

  public boolean isAudioEnable() {
    return audioEnable;
  }

  public void setAudioEnable(boolean audioEnable) {
    this.audioEnable = audioEnable;
  }

  public boolean isAromaEnable() {
    return aromaEnable;
  }

  public void setAromaEnable(boolean aromaEnable) {
    this.aromaEnable = aromaEnable;
  }

  /**
   * Prints with the label SABCenterKey rather than the class name.
   */
  @Override public String toString() {
    return "SABCenterKey [lightEnable="
        + lightEnable
        + ", audioEnable="
        + audioEnable
        + ", aromaEnable="
        + aromaEnable
        + "]";
  }
}
