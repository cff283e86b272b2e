package com.sdk.core.ble.bedside.domain;

import com.f.a.base.BaseEntity;

/**
 * Light settings of a bedside device.
 */
public class Light extends BaseEntity {
  private static final long serialVersionUID = 1L;
}
