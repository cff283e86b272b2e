package com.alnerex.cameralibrary.api;

import a.a.h;

import com.alnerex.cameralibrary.model.ApiResponse;

import e.c.c_2;
import e.c.e_2;
import e.c.o;

/**
 * 类功能说明：设备添加、删除接口
 */
public interface DeviceApi {
  //设备添加
  @e_2
  @o(a = "/user/user-server/api/ys7/device/add")
  h<ApiResponse<String>> addDevice(@c_2(a = "deviceSerial") String deviceSerial, @c_2(a = "validateCode") String validateCode);

  //设备删除
  @e_2
  @o(a = "/user/user-server/api/ys7/device/delete")
  h<ApiResponse<String>> deleteDevice(@c_2(a = "deviceSerial") String deviceSerial);
}
