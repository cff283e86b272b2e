package com.alnerex.cameralibrary.api;

import io.reactivex.Observable;

import com.alnerex.cameralibrary.model.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 类功能说明：设备添加、删除接口
 */
public interface DeviceApi {
  //设备添加
  @FormUrlEncoded
  @POST("/user/user-server/api/ys7/device/add")
  Observable<ApiResponse<String>> addDevice(@Field("deviceSerial") String deviceSerial, @Field("validateCode") String validateCode);

  //设备删除
  @FormUrlEncoded
  @POST("/user/user-server/api/ys7/device/delete")
  Observable<ApiResponse<String>> deleteDevice(@Field("deviceSerial") String deviceSerial);
}
