package com.welvino.smarthome.callback;

import io.reactivex.Observable;

import com.welvino.comomlib.net.ParamMap;
import com.welvino.smarthome.bean.BgImgSelectBean;
import com.welvino.smarthome.bean.CamreTokenBean;
import com.welvino.smarthome.bean.ControlDevice;
import com.welvino.smarthome.bean.DeviceCountsBean;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.ElectricityConsumptionBean;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.bean.ImageBean;
import com.welvino.smarthome.bean.InfraredBrandBean;
import com.welvino.smarthome.bean.LoginUserData;
import com.welvino.smarthome.bean.Member;
import com.welvino.smarthome.bean.MessageData;
import com.welvino.smarthome.bean.MessagePushBean;
import com.welvino.smarthome.bean.NewSceneSwitchDeviceBean;
import com.welvino.smarthome.bean.PowerStatisticsBean;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.bean.RoomDevicesCount;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.bean.SceneSwitchDeviceBean;
import com.welvino.smarthome.bean.TokenBean;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.bean.VersionBean;
import com.welvino.smarthome.bean.WXEnterBean;
import com.welvino.smarthome.bean.WXUserInfo;
import com.welvino.smarthome.bean.WeatherBean;
import com.welvino.smarthome.bean.check.BuildingInfoBean;
import com.welvino.smarthome.bean.check.CheckDeviceBean;
import com.welvino.smarthome.bean.check.CheckHistoryBean;
import com.welvino.smarthome.bean.check.CheckHomeBean;
import com.welvino.smarthome.bean.check.CheckingResult;
import com.welvino.smarthome.bean.map.RegionBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Retrofit description of the smart home backend and of a few outside paths. Each method stands
 * for exactly one HTTP request. The base URL, the converters and the call adapter all come from
 * the Retrofit instance that creates this interface, not from this file.
 */
public interface SmartHomeService {
    /**
     * 扫描设备
     *
     * POST /app/api/HomeDevice/scanner
     *
     * @param sn
     * @param homeId
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/scanner")
    Observable<ResponseData<DeviceVO>> scanHomeDevice(@Field("sn") String sn,@Field("homeId") Long homeId);

    /**
     * 登录
     *
     * POST /user/user-server/api/security/login
     *
     * @param mobile
     * @param password
     * @param version
     */
    @FormUrlEncoded
    @POST("/user/user-server/api/security/login")
    Observable<ResponseData<LoginUserData>> login(@Field("mobile") String mobile,@Field("password") String password,@Field("version") String version);

    /**
     * 注册用户
     *
     * POST /user/user-server/api/security/register
     *
     * @param mobile
     * @param password
     * @param validateCode
     * @param accountType
     * @param version
     */
    @FormUrlEncoded
    @POST("/user/user-server/api/security/register")
    Observable<ResponseData<String>> registerUser(@Field("mobile") String mobile, @Field("password") String password, @Field("validateCode") String validateCode, @Field("accountType") String accountType, @Field("version") String version);

    /**
     * 查询小区楼栋信息
     *
     * GET /checkTool/api/building/listAll
     *
     * @param communityCode
     */
    @GET("/checkTool/api/building/listAll")
    Observable<ResponseData<List<BuildingInfoBean>>> findBuildings(@Query("communityCode") String communityCode);

    /**
     * 停止检测
     *
     * POST /checkTool/api/deviceCheck/stopCheck
     *
     * @param buildingHouseCode
     * @param communityCode
     * @param buildingIndexName
     * @param unitName
     * @param buildingHouseNo
     * @param sn
     * @param checkTimes
     */
    @FormUrlEncoded
    @POST("/checkTool/api/deviceCheck/stopCheck")
    Observable<ResponseData<String>> stopCheck(@Field("buildingHouseCode") String buildingHouseCode,@Field("communityCode") String communityCode,@Field("buildingIndexName") String buildingIndexName,@Field("unitName") String unitName,@Field("buildingHouseNo") String buildingHouseNo,@Field("sn") String sn,@Field("checkTimes") Integer checkTimes);

    /**
     * 根据历史记录查询设备检测详情
     *
     * GET /checkTool/api/deviceCheck/checkHistoryDetail
     *
     * @param sn
     * @param checkTag
     */
    @GET("/checkTool/api/deviceCheck/checkHistoryDetail")
    Observable<ResponseData<CheckingResult>> findCheckHistoryDetail(@Query("sn") String sn, @Query("checkTag") String checkTag);

    /**
     * 根据条件查询检测设备列表
     *
     * GET /checkTool/api/deviceCheck/queryList
     *
     * @param buildingHouseCode
     * @param communityCode
     * @param buildingIndexName
     * @param unitName
     * @param buildingHouseNo
     * @param sn
     */
    @GET("/checkTool/api/deviceCheck/queryList")
    Observable<ResponseData<List<CheckDeviceBean>>> findCheckDevices(@Query("buildingHouseCode") String buildingHouseCode,@Query("communityCode") String communityCode,@Query("buildingIndexName") String buildingIndexName,@Query("unitName") String unitName,@Query("buildingHouseNo") String buildingHouseNo,@Query("sn") String sn);

    /**
     * 提交检测结果
     *
     * POST /checkTool/api/deviceCheck/checkedResult
     *
     * @param checkingResult
     */
    @POST("/checkTool/api/deviceCheck/checkedResult")
    Observable<ResponseData<CheckingResult>> submitCheckingResult(@Body CheckingResult checkingResult);

    /**
     * 查找历史检测记录
     *
     * GET /checkTool/api/deviceCheck/checkHistory
     *
     * @param buildingHouseCode
     * @param communityCode
     * @param buildingIndexName
     * @param unitName
     * @param buildingHouseNo
     * @param sn
     */
    @GET("/checkTool/api/deviceCheck/checkHistory")
    Observable<ResponseData<List<CheckHistoryBean>>> findCheckHistory(@Query("buildingHouseCode") String buildingHouseCode,@Query("communityCode") String communityCode,@Query("buildingIndexName") String buildingIndexName,@Query("unitName") String unitName,@Query("buildingHouseNo") String buildingHouseNo,@Query("sn") String sn);

    /**
     * 根据条件查询检测房屋信息
     *
     * GET /checkTool/api/deviceCheck/query/homeName
     *
     * @param buildingHouseCode
     * @param communityCode
     * @param buildingIndexName
     * @param unitName
     * @param buildingHouseNo
     * @param sn
     * @param checkStatus
     */
    @GET("/checkTool/api/deviceCheck/query/homeName")
    Observable<ResponseData<List<CheckHomeBean>>> queryCheckHomes(@Query("buildingHouseCode") String buildingHouseCode,@Query("communityCode") String communityCode,@Query("buildingIndexName") String buildingIndexName,@Query("unitName") String unitName,@Query("buildingHouseNo") String buildingHouseNo,@Query("sn") String sn,@Query("checkStatus") String checkStatus);

    /**
     * 查询检测结果
     *
     * GET /checkTool/api/deviceCheck/checkedResult
     *
     * @param buildingHouseCode
     * @param buildingCode
     * @param buildingUnitCode
     * @param buildingFloorsCode
     * @param buildingModelCode
     * @param communityCode
     * @param buildingIndexName
     * @param unitName
     * @param buildingHouseNo
     * @param sn
     * @param checkTimes
     */
    @GET("/checkTool/api/deviceCheck/checkedResult")
    Observable<ResponseData<CheckingResult>> queryCheckedResult(@Query("buildingHouseCode") String buildingHouseCode,@Query("buildingCode") String buildingCode,@Query("buildingUnitCode") String buildingUnitCode,@Query("buildingFloorsCode") String buildingFloorsCode,@Query("buildingModelCode") String buildingModelCode,@Query("communityCode") String communityCode,@Query("buildingIndexName") String buildingIndexName,@Query("unitName") String unitName,@Query("buildingHouseNo") String buildingHouseNo,@Query("sn") String sn,@Query("checkTimes") Integer checkTimes);

    /**
     * 开始检测
     *
     * POST /checkTool/api/deviceCheck/startCheck
     *
     * @param buildingHouseCode
     * @param communityCode
     * @param buildingIndexName
     * @param unitName
     * @param buildingHouseNo
     * @param sn
     * @param checkTimes
     */
    @FormUrlEncoded
    @POST("/checkTool/api/deviceCheck/startCheck")
    Observable<ResponseData<String>> startCheck(@Field("buildingHouseCode") String buildingHouseCode,@Field("communityCode") String communityCode,@Field("buildingIndexName") String buildingIndexName,@Field("unitName") String unitName,@Field("buildingHouseNo") String buildingHouseNo,@Field("sn") String sn,@Field("checkTimes") Integer checkTimes);

    /**
     * 意见反馈
     *
     * POST /user/user-server/api/FeedBack/create
     *
     * @param contact
     * @param contactWay
     * @param description
     */
    @FormUrlEncoded
    @POST("/user/user-server/api/FeedBack/create")
    Observable<ResponseData> createFeedback(@Field("contact") String contact,@Field("contactWay") String contactWay,@Field("description") String description);

    /**
     * 修改用户信息
     *
     * POST /user/user-server/api/user/modifyUserInfo
     *
     * @param newMobile
     */
    @FormUrlEncoded
    @POST("/user/user-server/api/user/modifyUserInfo")
    Observable<ResponseData<Object>> modifyUserInfo(@FieldMap ParamMap<String,String> newMobile);

    /**
     * 退出登录
     *
     * POST /user/user-server/api/user/logout
     */
    @POST("/user/user-server/api/user/logout")
    Observable<ResponseData<Object>> logout();

    /**
     * 获取当前登录的用户信息
     *
     * GET /user/user-server/api/user/findCurrentLoginUserInfo
     */
    @GET("/user/user-server/api/user/findCurrentLoginUserInfo")
    Observable<ResponseData<User>> findCurrentUser();

    /**
     * 查找版本
     *
     * GET /app/api/Version/checkForUpdates
     */
    @GET("/app/api/Version/checkForUpdates")
    Observable<ResponseData<VersionBean>> checkForUpdates();

    /**
     * 发送短信验证码
     *
     * GET /user/user-server/api/security/sendValidateCode
     *
     * @param mobile
     * @param action
     * @param version
     */
    @GET("/user/user-server/api/security/sendValidateCode")
    Observable<ResponseData<String>> sendValidateCode(@Query("mobile") String mobile, @Query("action") String action, @Query("version") String version);

    /**
     * 重置密码
     *
     * POST /user/user-server/api/security/forgot
     *
     * @param mobile
     * @param password
     * @param validateCode
     * @param version
     */
    @FormUrlEncoded
    @POST("/user/user-server/api/security/forgot")
    Observable<ResponseData<String>> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("validateCode") String validateCode, @Field("version") String version);

    /**
     * 修改用户密码
     *
     * POST /user/user-server/api/user/modifyPassword
     *
     * @param password
     * @param newPassword
     */
    @FormUrlEncoded
    @POST("/user/user-server/api/user/modifyPassword")
    Observable<ResponseData<Object>> modifyPassword(@Field("password") String password, @Field("newPassword") String newPassword);

    /**
     * 查找微信登录token
     *
     * GET /sns/oauth2/access_token
     *
     * @param appid
     * @param secret
     * @param code
     * @param grantType
     */
    @GET("/sns/oauth2/access_token")
    Observable<WXEnterBean> fetchWechatAccessToken(@Query("appid") String appid,@Query("secret") String secret,@Query("code") String code,@Query("grant_type") String grantType);

    /**
     * 刷新验证token
     *
     * POST /user/user-server/api/oauth/token/refresh
     *
     * @param refreshToken
     */
    @FormUrlEncoded
    @POST("/user/user-server/api/oauth/token/refresh")
    Call<ResponseData<TokenBean>> refreshToken(@Field("refresh_token") String refreshToken);

    /**
     * 第三方账户登录
     *
     * POST /user/user-server/api/Thirdparty/Login
     *
     * @param user
     */
    @POST("/user/user-server/api/Thirdparty/Login")
    Observable<ResponseData<LoginUserData>> thirdPartyLogin(@Body User user);

    /**
     * 获取第三方用户信息
     *
     * GET /sns/userinfo
     *
     * @param accessToken
     * @param openid
     */
    @GET("/sns/userinfo")
    Observable<WXUserInfo> findQQUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    /**
     * 获取房屋的房间列表
     *
     * GET /app/api/Home/v2/find/{homeId}/room
     *
     * @param homeId
     */
    @GET("/app/api/Home/v2/find/{homeId}/room")
    Observable<ResponseData<RoomDevicesCount>> findRoomCounts(@Path("homeId") String homeId);

    /**
     * 获取用户房屋列表
     *
     * GET /app/api/Home/find/{curPage}/{pageSize}
     *
     * @param curPage
     * @param pageSize
     */
    @GET("/app/api/Home/find/{curPage}/{pageSize}")
    Observable<ResponseData<List<FamilyData>>> findHomes(@Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize);

    /**
     * 获取房屋数据
     *
     * GET /app/api/Home/find/{homeId}
     *
     * @param homeId
     */
    @GET("/app/api/Home/find/{homeId}")
    Observable<ResponseData<FamilyData>> findHome(@Path("homeId") Long homeId);

    /**
     * 修改房屋其他信息
     *
     * POST /app/api/Home/modify
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/app/api/Home/modify")
    Observable<ResponseData> modifyHome(@FieldMap ParamMap<String,String> params);

    /**
     * 分页获取房屋的房间列表
     *
     * GET /app/api/Home/find/{homeId}/room/{curPage}/{pageSize}
     *
     * @param homeId
     * @param curPage
     * @param pageSize
     */
    @GET("/app/api/Home/find/{homeId}/room/{curPage}/{pageSize}")
    Observable<ResponseData<List<FamilyRoomBean>>> findHomeRooms(@Path("homeId") Long homeId,@Path("curPage") Integer curPage,@Path("pageSize") Integer pageSize);

    /**
     * 获取房间信息
     *
     * GET /app/api/Home/find/room/{roomId}
     *
     * @param roomId
     */
    @GET("/app/api/Home/find/room/{roomId}")
    Observable<ResponseData<FamilyRoomBean>> findHomeRoom(@Path("roomId") Long roomId);

    /**
     * 修改房间名
     *
     * POST /app/api/Home/modify/room
     *
     * @param roomName
     * @param homeRoomId
     */
    @FormUrlEncoded
    @POST("/app/api/Home/modify/room")
    Observable<ResponseData> renameHomeRoom(@Field("roomName") String roomName,@Field("homeRoomId") Long homeRoomId);

    /**
     * 删除房间
     *
     * DELETE /app/api/Home/remove/room/{roomId}
     *
     * @param roomId
     */
    @DELETE("/app/api/Home/remove/room/{roomId}")
    Observable<ResponseData> removeHomeRoom(@Path("roomId") Long roomId);

    /**
     * 创建房间
     *
     * POST /app/api/Home/create/room
     *
     * @param homeId
     * @param roomName
     */
    @FormUrlEncoded
    @POST("/app/api/Home/create/room")
    Observable<ResponseData> createRoom(@Field("homeId") Long homeId,@Field("roomName") String roomName);

    /**
     * 修改房间排序
     *
     * POST /app/api/Home/modify/roomSort
     *
     * @param roomIds
     */
    @POST("/app/api/Home/modify/roomSort")
    Observable<ResponseData> updateRoomSort(@Body List<String> roomIds);

    /**
     * 修改房间中的设备排序
     *
     * POST /app/api/HomeDevice/updateHomeDeviceListSort
     *
     * @param deviceIds
     * @param sortType
     */
    @POST("/app/api/HomeDevice/updateHomeDeviceListSort")
    Observable<ResponseData> updateHomeDeviceSort(@Body List<String> deviceIds, @Query("sortType") String sortType);

    /**
     * 查询免打扰设备列表
     *
     * GET /app/api/HomeDevice/find/dndDeviceList/{curPage}/{pageSize}
     *
     * @param curPage
     * @param pageSize
     * @param deviceType
     */
    @GET("/app/api/HomeDevice/find/dndDeviceList/{curPage}/{pageSize}")
    Observable<ResponseData<List<FamilyData>>> findDndDevices(@Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("deviceType") String deviceType);

    /**
     * 创建房屋
     *
     * POST /app/api/Home/create
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/app/api/Home/create")
    Observable<ResponseData> createHome(@FieldMap ParamMap<String, String> params);

    /**
     * 删除房屋，返回成功标识
     *
     * DELETE /app/api/Home/remove/{homeId}
     *
     * @param homeId
     */
    @DELETE("/app/api/Home/remove/{homeId}")
    Observable<ResponseData> removeHome(@Path("homeId") Long homeId);

    /**
     * 获取房屋成员列表
     *
     * GET /app/api/Home/find/{homeId}/member/{curPage}/{pageSize}
     *
     * @param homeId
     * @param curPage
     * @param pageSize
     */
    @GET("/app/api/Home/find/{homeId}/member/{curPage}/{pageSize}")
    Observable<ResponseData<List<Member>>> findHomeMembers(@Path("homeId") Long homeId, @Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize);

    /**
     * 添加房屋成员
     *
     * POST /app/api/Home/create/member
     *
     * @param mobile
     * @param homeId
     * @param roleId
     */
    @FormUrlEncoded
    @POST("/app/api/Home/create/member")
    Observable<ResponseData> createHomeMember(@Field("mobile") String mobile,@Field("homeId") Long homeId,@Field("roleId") Integer roleId);

    /**
     * 修改房屋成员角色
     *
     * POST /app/api/Home/modify/member
     *
     * @param userId
     * @param homeId
     * @param roleId
     */
    @FormUrlEncoded
    @POST("/app/api/Home/modify/member")
    Observable<ResponseData> modifyHomeMember(@Field("userId") Long userId,@Field("homeId") Long homeId,@Field("roleId") Integer roleId);

    /**
     * 删除房屋成员，返回成功标识
     *
     * DELETE /app/api/Home/remove/{homeId}/member/{userId}
     *
     * @param homeId
     * @param userId
     */
    @DELETE("/app/api/Home/remove/{homeId}/member/{userId}")
    Observable<ResponseData> removeHomeMember(@Path("homeId") Long homeId, @Path("userId") Long userId);

    /**
     * 设备绑定房间
     *
     * POST /app/api/HomeDevice/bindRoom
     *
     * @param homeDeviceId
     * @param roomId
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/bindRoom")
    Observable<ResponseData> bindRoom(@Field("homeDeviceId") Long homeDeviceId,@Field("roomId") Long roomId);

    /**
     * 修改设备所在房间
     *
     * POST /app/api/HomeDevice/updateDeviceNick
     *
     * @param homeDeviceId
     * @param roomId
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/updateDeviceNick")
    Observable<ResponseData> updateHomeDeviceRoom(@Field("homeDeviceId") Long homeDeviceId,@Field("roomId") String roomId);

    /**
     * 修改设备名称和房间
     *
     * POST /app/api/HomeDevice/updateDeviceNick
     *
     * @param homeDeviceId
     * @param roomId
     * @param deviceNick
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/updateDeviceNick")
    Observable<ResponseData> updateHomeDeviceNick(@Field("homeDeviceId") Long homeDeviceId,@Field("roomId") Long roomId,@Field("deviceNick") String deviceNick);

    /**
     * 修改设备名称
     *
     * POST /app/api/HomeDevice/updateDeviceNick
     *
     * @param homeDeviceId
     * @param deviceNick
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/updateDeviceNick")
    Observable<ResponseData> renameHomeDevice(@Field("homeDeviceId") Long homeDeviceId,@Field("deviceNick") String deviceNick);

    /**
     * 解绑设备，返回成功标识
     *
     * POST /app/api/HomeDevice/unbind
     *
     * @param homeDeviceId
     * @param endpoint
     */
    @POST("/app/api/HomeDevice/unbind")
    Observable<ResponseData> unbindHomeDevice(@Query("homeDeviceId") Long homeDeviceId, @Query("endpoint") String endpoint);

    /**
     * 控制设备
     *
     * POST /app/api/HomeDevice/control
     *
     * @param homeDeviceId
     * @param endpoint
     * @param property
     * @param value
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/control")
    Observable<ResponseData> controlHomeDevice(@Field("homeDeviceId") Long homeDeviceId,@Field("endpoint") String endpoint,@Field("property") String property,@Field("value") String value);

    /**
     * 绑定睡眠带设备
     *
     * POST /app/api/HomeDevice/bindSleepaceDevice
     *
     * @param homeId
     * @param deviceId
     * @param leftRight
     * @param timeZone
     * @param platform
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/bindSleepaceDevice")
    Observable<ResponseData> bindSleepaceDevice(@Field("homeId") Long homeId,@Field("deviceId") String deviceId,@Field("leftRight") String leftRight,@Field("timeZone") String timeZone,@Field("platform") String platform);

    /**
     * 查询设备详情
     *
     * GET /app/api/HomeDevice/find/detail/{homeDeviceId}
     *
     * @param homeDeviceId
     */
    @GET("/app/api/HomeDevice/find/detail/{homeDeviceId}")
    Observable<ResponseData<DeviceVO>> findDeviceDetail(@Path("homeDeviceId") Long homeDeviceId);

    /**
     * 设备总数
     *
     * GET /app/api/HomeDevice/findUserDeviceTotalCount
     */
    @GET("/app/api/HomeDevice/findUserDeviceTotalCount")
    Observable<ResponseData<Integer>> findUserDeviceTotalCount();

    /**
     * 获取房屋设备数量统计
     *
     * GET /app/api/HomeDevice/getCounts/{homeId}
     *
     * @param homeId
     */
    @GET("/app/api/HomeDevice/getCounts/{homeId}")
    Observable<ResponseData<DeviceCountsBean>> findHomeDeviceCounts(@Path("homeId") String homeId);

    /**
     * 通过条件查询设备
     *
     * GET /app/api/HomeDevice/find/{curPage}/{pageSize}
     *
     * @param curPage
     * @param pageSize
     * @param parentId
     * @param status
     * @param deviceType
     * @param homeId
     * @param roomId
     * @param ignoreRoomId
     */
    @GET("/app/api/HomeDevice/find/{curPage}/{pageSize}")
    Observable<ResponseData<List<DeviceVO>>> findHomeDevices(@Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("parentId") Long parentId, @Query("status") String status, @Query("deviceType") String deviceType, @Query("homeId") Long homeId, @Query("roomId") Long roomId, @Query("ignoreRoomId") Long ignoreRoomId);

    /**
     * 通过条件查询设备列表
     *
     * GET /app/api/HomeDevice/find/{curPage}/{pageSize}
     *
     * @param curPage
     * @param pageSize
     * @param status
     * @param deviceType
     * @param homeId
     * @param roomId
     * @param ignoreRoomId
     */
    @GET("/app/api/HomeDevice/find/{curPage}/{pageSize}")
    Observable<ResponseData<List<DeviceVO>>> findHomeDevicesByStatus(@Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("status") String status, @Query("deviceType") String deviceType, @Query("homeId") Long homeId, @Query("roomId") Long roomId, @Query("ignoreRoomId") Long ignoreRoomId);

    /**
     * 查找红外品牌json文件
     *
     * GET /c2/IRdata/{brand}/brand.json
     *
     * @param brand
     */
    @GET("/c2/IRdata/{brand}/brand.json")
    Observable<List<InfraredBrandBean>> findInfraredBrand(@Path("brand") String brand);

    /**
     * 获取已存在的学习键值
     *
     * GET /app/api/HomeDevice/getControlStudyKeys/{controlDeviceType}/{homeDeviceId}
     *
     * @param controlDeviceType
     * @param homeDeviceId
     */
    @GET("/app/api/HomeDevice/getControlStudyKeys/{controlDeviceType}/{homeDeviceId}")
    Observable<ResponseData<List<Integer>>> findControlStudyKeys(@Path("controlDeviceType") String controlDeviceType, @Path("homeDeviceId") String homeDeviceId);

    /**
     * 保存控制设备及编码
     *
     * POST /app/api/controlDevice/saveControlDeviceAndSrcCode
     *
     * @param controlDevice
     */
    @POST("/app/api/controlDevice/saveControlDeviceAndSrcCode")
    Observable<ResponseData<ControlDevice>> saveControlDeviceWithCode(@Body ControlDevice controlDevice);

    /**
     * 保存控制设备
     *
     * POST /app/api/HomeDevice/saveControlDevice
     *
     * @param controlDeviceType
     * @param controlDeviceName
     * @param controlDeviceBrand
     * @param homeDeviceId
     * @param deviceId
     * @param version
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/saveControlDevice")
    Observable<ResponseData<DeviceVO.ControlDeviceBean>> saveControlDeviceEntry(@Field("controlDeviceType") String controlDeviceType, @Field("controlDeviceName") String controlDeviceName, @Field("controlDeviceBrand") String controlDeviceBrand, @Field("homeDeviceId") String homeDeviceId, @Field("deviceId") String deviceId, @Field("version") String version);

    /**
     * 保存智能设备控制设备的学习码
     *
     * POST /app/api/HomeDevice/saveControlDeviceStudy
     *
     * @param controlDeviceId
     * @param studyKeyName
     * @param studyKeyCode
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/saveControlDeviceStudy")
    Observable<ResponseData<DeviceVO.ControlDeviceBean.StudyKeyBean>> saveControlDeviceStudy(@Field("controlDeviceId") String controlDeviceId, @Field("studyKeyName") String studyKeyName, @Field("studyKeyCode") String studyKeyCode);

    /**
     * 更新空气检测设备信息
     *
     * POST /app/api/HomeDevice/updateAirDevice
     *
     * @param airId
     * @param airName
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/updateAirDevice")
    Observable<ResponseData> updateAirDevice(@Field("airId") String airId, @Field("airName") String airName);

    /**
     * 设置设备通道名称
     *
     * POST /app/api/HomeDevice/updateHomeDeviceEndpoint
     *
     * @param deviceEndpointId
     * @param endpointName
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/updateHomeDeviceEndpoint")
    Observable<ResponseData> updateHomeDeviceEndpoint(@Field("deviceEndpointId") String deviceEndpointId, @Field("endpointName") String endpointName);

    /**
     * 修改设备通道图标
     *
     * POST /app/api/HomeDevice/updateHomeDeviceEndpoint
     *
     * @param deviceEndpointId
     * @param iconPath
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/updateHomeDeviceEndpoint")
    Observable<ResponseData> updateHomeDeviceIcon(@Field("deviceEndpointId") String deviceEndpointId, @Field("iconPath") String iconPath);

    /**
     * 删除控制设备
     *
     * DELETE /app/api/HomeDevice/delete/ControlDevice/{controlDeviceId}
     *
     * @param controlDeviceId
     */
    @DELETE("/app/api/HomeDevice/delete/ControlDevice/{controlDeviceId}")
    Observable<ResponseData> deleteControlDevice(@Path("controlDeviceId") String controlDeviceId);

    /**
     * 修改控制设备名称
     *
     * POST /app/api/HomeDevice/updateControlDevice
     *
     * @param controlDeviceId
     * @param controlDeviceName
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/updateControlDevice")
    Observable<ResponseData<Object>> updateControlDevice(@Field("controlDeviceId") String controlDeviceId, @Field("controlDeviceName") String controlDeviceName);

    /**
     * 删除智能控制设备学习码
     *
     * DELETE /app/api/HomeDevice/delete/ControlDeviceStudy/{studyKeyId}
     *
     * @param studyKeyId
     */
    @DELETE("/app/api/HomeDevice/delete/ControlDeviceStudy/{studyKeyId}")
    Observable<ResponseData> deleteStudyKey(@Path("studyKeyId") String studyKeyId);

    /**
     * 根据条件查询场景列表
     *
     * GET /app/api/Scene/find/{homeId}/{sceneType}/{curPage}/{pageSize}
     *
     * @param homeId
     * @param sceneType
     * @param curPage
     * @param pageSize
     */
    @GET("/app/api/Scene/find/{homeId}/{sceneType}/{curPage}/{pageSize}")
    Observable<ResponseData<List<SceneListBean>>> findScenes(@Path("homeId") Long homeId, @Path("sceneType") Integer sceneType, @Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize);

    /**
     * 创建场景
     *
     * POST /app/api/Scene/create
     *
     * @param scene
     */
    @POST("/app/api/Scene/create")
    Observable<ResponseData> createScene(@Body SceneListBean scene);

    /**
     * 修改场景
     *
     * POST /app/api/Scene/update
     *
     * @param sceneId
     * @param sceneName
     * @param iconPath
     * @param sceneStatus
     * @param displayStatus
     */
    @FormUrlEncoded
    @POST("/app/api/Scene/update")
    Observable<ResponseData> updateScene(@Field("sceneId") Long sceneId,@Field("sceneName") String sceneName,@Field("iconPath") String iconPath,@Field("sceneStatus") String sceneStatus,@Field("displayStatus") String displayStatus);

    /**
     * 根据显示状态查询场景列表
     *
     * GET /app/api/Scene/find/{homeId}/{sceneType}/{curPage}/{pageSize}
     *
     * @param homeId
     * @param sceneType
     * @param curPage
     * @param pageSize
     * @param displayStatus
     */
    @GET("/app/api/Scene/find/{homeId}/{sceneType}/{curPage}/{pageSize}")
    Observable<ResponseData<List<SceneListBean>>> findScenesByDisplayStatus(@Path("homeId") Long homeId, @Path("sceneType") Integer sceneType, @Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("displayStatus") String displayStatus);

    /**
     * 根据设备查询场景列表
     *
     * GET /app/api/Scene/find/{homeId}/{sceneType}/{curPage}/{pageSize}
     *
     * @param homeId
     * @param sceneType
     * @param curPage
     * @param pageSize
     * @param deviceId
     */
    @GET("/app/api/Scene/find/{homeId}/{sceneType}/{curPage}/{pageSize}")
    Observable<ResponseData<List<SceneListBean>>> findScenesByDevice(@Path("homeId") Long homeId, @Path("sceneType") Integer sceneType, @Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("deviceId") String deviceId);

    /**
     * 修改场景排序
     *
     * POST /app/api/Scene/updateSceneListSort
     *
     * @param sceneIds
     */
    @POST("/app/api/Scene/updateSceneListSort")
    Observable<ResponseData> updateSceneListSort(@Body List<String> sceneIds);

    /**
     * 删除场景
     *
     * DELETE /app/api/Scene/delete/{sceneId}
     *
     * @param sceneId
     */
    @DELETE("/app/api/Scene/delete/{sceneId}")
    Observable<ResponseData> deleteScene(@Path("sceneId") Long sceneId);

    /**
     *  获取某场景
     *
     * GET /app/api/Scene/find/{sceneId}
     *
     * @param sceneId
     */
    @GET("/app/api/Scene/find/{sceneId}")
    Observable<ResponseData<SceneListBean>> findScene(@Path("sceneId") Long sceneId);

    /**
     * 执行场景
     *
     * POST /app/api/Scene/start/{sceneId}
     *
     * @param sceneId
     */
    @POST("/app/api/Scene/start/{sceneId}")
    Observable<ResponseData> startScene(@Path("sceneId") Long sceneId);

    /**
     * 添加场景任务--场景
     *
     * POST /app/api/SceneTask/create
     *
     * @param sceneTaskInfo
     */
    @POST("/app/api/SceneTask/create")
    Observable<ResponseData<List<SceneListBean>>> createSceneTaskForScenes(@Body SceneListBean.SceneTaskSecensBean sceneTaskInfo);

    /**
     * 添加场景任务--设备
     *
     * POST /app/api/SceneTask/create
     *
     * @param sceneTaskInfo
     */
    @POST("/app/api/SceneTask/create")
    Observable<ResponseData<List<SceneListBean>>> createSceneTaskForDevices(@Body SceneListBean.SceneTaskDeavicesBean sceneTaskInfo);

    /**
     * 修改任务目标中的单个属性值
     *
     * POST /app/api/SceneTask/update
     *
     * @param taskId
     * @param property
     * @param value
     */
    @FormUrlEncoded
    @POST("/app/api/SceneTask/update")
    Observable<ResponseData<List<SceneListBean>>> updateSceneTask(@Field("taskId") Long taskId,@Field("property") String property,@Field("value") String value);

    /**
     * 修改任务目标中的单个属性值/操作名
     *
     * POST /app/api/SceneTask/update
     *
     * @param taskId
     * @param property
     * @param virtualHomeDeviceId
     * @param value
     * @param operationName
     */
    @FormUrlEncoded
    @POST("/app/api/SceneTask/update")
    Observable<ResponseData<List<SceneListBean>>> updateSceneTaskOperation(@Field("taskId") Long taskId,@Field("property")String property,@Field("virtualHomeDeviceId")String virtualHomeDeviceId,@Field("value")String value,@Field("operationName")String operationName
    );

    /**
     *  删除场景中的某个任务目标
     *
     * DELETE /app/api/SceneTask/delete/{sceneId}/{taskTargeId}
     *
     * @param sceneId
     * @param taskTargetId
     */
    @DELETE("/app/api/SceneTask/delete/{sceneId}/{taskTargeId}")
    Observable<ResponseData<List<SceneListBean>>> deleteSceneTaskTarget(@Path("sceneId") Long sceneId, @Path("taskTargeId") Long taskTargetId);

    /**
     * 删除场景里单个指令
     *
     * DELETE /app/api/SceneTask/delete/{taskId}
     *
     * @param taskId
     */
    @DELETE("/app/api/SceneTask/delete/{taskId}")
    Observable<ResponseData<List<SceneListBean>>> deleteSceneTaskById(@Path("taskId") String taskId);

    /**
     * 删除场景里单个指令
     *
     * DELETE /app/api/SceneTask/delete/{taskId}
     *
     * @param taskId
     */
    @DELETE("/app/api/SceneTask/delete/{taskId}")
    Observable<ResponseData<List<SceneListBean>>> deleteSceneTask(@Path("taskId") String taskId);

    /**
     * Deletes several scene tasks in one request. The ids travel in the request body and are
     * written by the body converter registered on the Retrofit instance, so with a JSON converter
     * the ids 12 and 15 are sent as the array [12,15]. Compare deleteSceneTask: it takes a single
     * id as a String path segment and uses DELETE, while this method takes Long ids and uses POST.
     */
    @POST("/app/api/SceneTask/deleteTaskByTaskIdList")
    Observable<ResponseData> deleteSceneTasks(@Body List<Long> taskIds);

    /**
     * 添加场景条件
     *
     * POST /app/api/SceneCondition/create
     *
     * @param sceneConditionInfo
     */
    @POST("/app/api/SceneCondition/create")
    Observable<ResponseData<List<SceneListBean>>> createSceneCondition(@Body SceneListBean.SceneConditionInfosBean sceneConditionInfo);

    /**
     * 修改场景条件及操作符
     *
     * POST /app/api/SceneCondition/update
     *
     * @param sceneConditionId
     * @param property
     * @param value
     * @param operator
     */
    @FormUrlEncoded
    @POST("/app/api/SceneCondition/update")
    Observable<ResponseData<List<SceneListBean>>> updateSceneConditionOperator(@Field("sceneConditionId") Long sceneConditionId,@Field("property") String property,@Field("value") String value,@Field("operator") String operator);

    /**
     * 修改某单个场景条件
     *
     * POST /app/api/SceneCondition/update
     *
     * @param sceneConditionId
     * @param property
     * @param value
     */
    @FormUrlEncoded
    @POST("/app/api/SceneCondition/update")
    Observable<ResponseData<List<SceneListBean>>> updateSceneCondition(@Field("sceneConditionId") Long sceneConditionId,@Field("property") String property,@Field("value") String value);

    /**
     * 修改场景条件类型
     *
     * POST /app/api/SceneConditionType/update
     *
     * @param sceneConditionTypeId
     * @param sceneId
     * @param choose
     */
    @FormUrlEncoded
    @POST("/app/api/SceneConditionType/update")
    Observable<ResponseData> updateSceneConditionType(@Field("sceneConditionTypeId") String sceneConditionTypeId,@Field("sceneId") String sceneId,@Field("choose") Integer choose);

    /**
     * 修改某条场景时间段条件
     *
     * POST /app/api/SceneConditionTime/update
     *
     * @param sceneConditionTimeId
     * @param sceneId
     * @param startTime
     * @param endTime
     * @param favWeekday
     */
    @FormUrlEncoded
    @POST("/app/api/SceneConditionTime/update")
    Observable<ResponseData> updateSceneConditionTime(@Field("sceneConditionTimeId") String sceneConditionTimeId,@Field("sceneId") String sceneId,@Field("startTime") String startTime,@Field("endTime") String endTime,@Field("favWeekday") String favWeekday);

    /**
     * 删除单条场景条件
     *
     * DELETE /app/api/SceneCondition/delete/{sceneConditionId}
     *
     * @param sceneConditionId
     */
    @DELETE("/app/api/SceneCondition/delete/{sceneConditionId}")
    Observable<ResponseData<List<SceneListBean>>> deleteSceneCondition(@Path("sceneConditionId") Long sceneConditionId);

    /**
     * 修改场景开关任务
     *
     * POST /app/api/SceneOpen/updateBySceneOpen
     *
     * @param sceneOpenInfo
     */
    @POST("/app/api/SceneOpen/updateBySceneOpen")
    Observable<ResponseData> updateSceneOpen(@Body SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean sceneOpenInfo);

    /**
     * 创建场景开关任务
     *
     * POST /app/api/SceneOpen/create
     *
     * @param sceneOpenInfo
     */
    @POST("/app/api/SceneOpen/create")
    Observable<ResponseData> createSceneOpen(@Body SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean sceneOpenInfo);
    /**
     * 查询房屋设备的场景
     *
     * GET /app/api/SceneOpen/findByHomeDeivceScene
     *
     * @param homeId
     * @param parentId
     */
    @GET("/app/api/SceneOpen/findByHomeDeivceScene")
    Observable<ResponseData<List<SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean>>> findSceneOpenScenes(@Query("homeId") Long homeId, @Query("parentId") Long parentId);

    /**
     * 查询房屋设备
     *
     * GET /app/api/SceneOpen/findByHomeDeivce
     *
     * @param homeId
     * @param parentId
     */
    @GET("/app/api/SceneOpen/findByHomeDeivce")
    Observable<ResponseData<List<SceneSwitchDeviceBean.HomeDeviceEndpointsBean>>> findSceneOpenDevices(@Query("homeId") Long homeId, @Query("parentId") Long parentId);

    /**
     * 一键场景开关绑定设备
     *
     * POST /app/api/SceneSwitch/bind/device
     *
     * @param property
     * @param homeDeviceId
     * @param endpoint
     * @param targetHomeDeviceId
     * @param targetEndpoint
     */
    @FormUrlEncoded
    @POST("/app/api/SceneSwitch/bind/device")
    Observable<ResponseData> bindSceneSwitchDevice(@Field("property")String property, @Field("homeDeviceId")String homeDeviceId,@Field("endpoint")String endpoint,@Field("targetHomeDeviceId")String targetHomeDeviceId,@Field("targetEndpoint")String targetEndpoint);

    /**
     * 一键场景开关绑定场景
     *
     * POST /app/api/SceneSwitch/bind/Scene
     *
     * @param property
     * @param homeDeviceId
     * @param endpoint
     * @param sceneId
     */
    @FormUrlEncoded
    @POST("/app/api/SceneSwitch/bind/Scene")
    Observable<ResponseData> bindSceneSwitchScene(@Field("property")String property, @Field("homeDeviceId")String homeDeviceId,@Field("endpoint")String endpoint,@Field("sceneId")String sceneId);

    /**
     * 场景开关查询绑定情况
     *
     * GET /app/api/SceneSwitch/queryBindList
     *
     * @param homeDeviceId
     * @param endpoint
     */
    @GET("/app/api/SceneSwitch/queryBindList")
    Observable<ResponseData<NewSceneSwitchDeviceBean>> findSceneSwitchBinds(@Query("homeDeviceId") String homeDeviceId,@Query("endpoint")String endpoint);

    /**
     * 开关触发
     *
     * POST /app/api/SceneSwitch/start
     *
     * @param homeDeviceId
     * @param endpoint
     */
    @POST("/app/api/SceneSwitch/start")
    Observable<ResponseData> switchSceneSwitch(@Query("homeDeviceId") String homeDeviceId, @Query("endpoint")String endpoint);

    /**
     * 添加一个场景定时
     *
     * POST /app/api/SceneSchedule/create
     *
     * @param scneId
     * @param scheOpTime
     * @param scheFavWeekday
     * @param scheRepeat
     */
    @FormUrlEncoded
    @POST("/app/api/SceneSchedule/create")
    Observable<ResponseData<List<SceneListBean>>> createSceneSchedule(@Field("scneId") Long scneId, @Field("scheOpTime") String scheOpTime, @Field("scheFavWeekday") String scheFavWeekday, @Field("scheRepeat") Integer scheRepeat);

    /**
     * 修改定时
     *
     * POST /app/api/SceneSchedule/update
     *
     * @param scheduleId
     * @param scheOpTime
     * @param scheFavWeekday
     * @param scheRepeat
     */
    @FormUrlEncoded
    @POST("/app/api/SceneSchedule/update")
    Observable<ResponseData<List<SceneListBean>>> updateSceneSchedule(@Field("scheduleId") Long scheduleId, @Field("scheOpTime") String scheOpTime, @Field("scheFavWeekday") String scheFavWeekday, @Field("scheRepeat") Integer scheRepeat);

    /**
     * 删除定时
     *
     * DELETE /app/api/SceneSchedule/delete/{scheduleId}
     *
     * @param scheduleId
     */
    @DELETE("/app/api/SceneSchedule/delete/{scheduleId}")
    Observable<ResponseData<List<SceneListBean>>> deleteSceneSchedule(@Path("scheduleId") Long scheduleId);

    /**
     * 查询设备消息列表
     *
     * GET /app/api/Msg/find/{curPage}/{pageSize}
     *
     * @param curPage
     * @param pageSize
     * @param deviceId
     */
    @GET("/app/api/Msg/find/{curPage}/{pageSize}")
    Observable<ResponseData<List<MessageData>>> findMessages(@Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("deviceId") Long deviceId);

    /**
     * 查询消息列表(根据类型)
     *
     * GET /app/api/Msg/find/{curPage}/{pageSize}
     *
     * @param curPage
     * @param pageSize
     * @param msgMode
     */
    @GET("/app/api/Msg/find/{curPage}/{pageSize}")
    Observable<ResponseData<List<MessageData>>> findMessagesByMode(@Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("msgMode") String msgMode);

    /**
     * 删除设备的消息
     *
     * DELETE /app/api/Msg/center/deviceId/{deviceId}
     *
     * @param deviceId
     */
    @DELETE("/app/api/Msg/center/deviceId/{deviceId}")
    Observable<ResponseData> deleteMessagesByDevice(@Path("deviceId") Long deviceId);

    /**
     * 删除某类型的消息
     *
     * DELETE /app/api/Msg/center/v2/{msgMode}
     *
     * @param msgMode
     */
    @DELETE("/app/api/Msg/center/v2/{msgMode}")
    Observable<ResponseData> deleteMessagesByMode(@Path("msgMode") String msgMode);

    /**
     * 设备消息标记为已读
     *
     * POST /app/api/Msg/update
     *
     * @param deviceId
     */
    @FormUrlEncoded
    @POST("/app/api/Msg/update")
    Observable<ResponseData> markMessageRead(@Field("deviceId") Long deviceId);

    /**
     * 修改用户消息设置
     *
     * POST /app/api/UserSettings/create
     *
     * @param userSettingsId
     * @param msgStatus
     * @param alarmStatus
     * @param noticeStatus
     * @param dndStatus
     */
    @FormUrlEncoded
    @POST("/app/api/UserSettings/create")
    Observable<ResponseData> updateUserSettings(@Field("userSettingsId") String userSettingsId, @Field("msgStatus") String msgStatus, @Field("alarmStatus") String alarmStatus, @Field("noticeStatus") String noticeStatus, @Field("dndStatus") String dndStatus);

    /**
     * 控制灯
     *
     * POST /app/api/channel/infineon/control
     *
     * @param interfaceType
     * @param dataType
     * @param deviceId
     */
    @FormUrlEncoded
    @POST("/app/api/channel/infineon/control")
    Observable<ResponseData> controlInfineonDevice(@Field("interfaceType")String interfaceType,@Field("dataType")String dataType,@Field("deviceId")String deviceId);

    /**
     * 灯调光
     *
     * POST /app/api/channel/infineon/control/brightness
     *
     * @param interfaceType
     * @param deviceId
     * @param dataType
     * @param dimming
     */
    @FormUrlEncoded
    @POST("/app/api/channel/infineon/control/brightness")
    Observable<ResponseData> controlInfineonBrightness(@Field("interfaceType")String interfaceType,@Field("deviceId")String deviceId,@Field("dataType")String dataType,@Field("dimming")String dimming);

    /**
     * 智能床设备  控制
     *
     * POST /channelMqtt/api/sleepace/control
     *
     * @param deviceType
     * @param deviceId
     * @param leftRight
     * @param apiKey
     */
    @FormUrlEncoded
    @POST("/channelMqtt/api/sleepace/control")
    Observable<ResponseData> controlSleepaceDevice(@Field("deviceType")String deviceType,@Field("deviceId")String deviceId,@Field("leftRight")String leftRight,@Field("apiKey")String apiKey);

    /**
     * 一键开关控制
     *
     * POST /app/api/HomeDevice/control/1ButtonSwitch
     *
     * @param homeId
     * @param value
     * @param property
     */
    @FormUrlEncoded
    @POST("/app/api/HomeDevice/control/1ButtonSwitch")
    Observable<ResponseData> controlOneButtonSwitch(@Field("homeId")String homeId,@Field("value")String value,@Field("property")String property);

    /**
     * 获取电能统计
     *
     * GET /app/api/HomeDevice/DeviceDataList/electricityStatistics
     *
     * @param deviceId
     * @param property
     * @param startTime
     * @param endTime
     */
    @GET("/app/api/HomeDevice/DeviceDataList/electricityStatistics")
    Observable<ResponseData<List<PowerStatisticsBean>>> findPowerStatistics(@Query("deviceId") String deviceId,@Query("property")String property,@Query("startTime")String startTime,@Query("endTime")String endTime);

    /**
     * 获取用电量统计
     *
     * GET /app/api/HomeDevice/DeviceDataList/electricityStatistics/curdate
     *
     * @param deviceId
     * @param property
     */
    @GET("/app/api/HomeDevice/DeviceDataList/electricityStatistics/curdate")
    Observable<ResponseData<ElectricityConsumptionBean>> findElectricityConsumption(@Query("deviceId") String deviceId,@Query("property")String property);

    /**
     * 获取摄像头token
     *
     * GET /user/user-server/api/ys7/queryToken
     */
    @GET("/user/user-server/api/ys7/queryToken")
    Observable<ResponseData<CamreTokenBean>> queryCamreToken();

    /**
     * 设备固件升级
     *
     * POST /app/api/HomeDevice/firmwareUpgrade
     *
     * @param newSdkVersion
     * @param deviceId
     */
    @POST("/app/api/HomeDevice/firmwareUpgrade")
    Observable<ResponseData> firmwareUpgrade(@Query("newSdkVersion") String newSdkVersion,@Query("deviceId") String deviceId);

    /**
     * 查询图片列表
     *
     * GET /app/api/Img/findByImgInfo/{imgType}/{curPage}/{pageSize}
     *
     * @param imgType
     * @param curPage
     * @param pageSize
     * @param version
     */
    @GET("/app/api/Img/findByImgInfo/{imgType}/{curPage}/{pageSize}")
    Observable<ResponseData<List<ImageBean>>> findImagesByInfo(@Path("imgType") Integer imgType, @Path("curPage") Integer curPage, @Path("pageSize") Integer pageSize, @Query("version") String version);

    /**
     * 查询用户可选的图片
     *
     * GET /app/api/Img/select/userImgInfo
     *
     * @param imgType
     */
    @GET("/app/api/Img/select/userImgInfo")
    Observable<ResponseData<BgImgSelectBean>> findUserImages(@Query("imgType") String imgType);

    /**
     * 修改用户图片
     *
     * POST /app/api/Img/update/ImgInfo
     *
     * @param imgId
     * @param imgUrl
     * @param imgType
     */
    @FormUrlEncoded
    @POST("/app/api/Img/update/ImgInfo")
    Observable<ResponseData> updateImageInfo(@Field("imgId") String imgId, @Field("imgUrl") String imgUrl, @Field("imgType") String imgType);

    /**
     * 添加用户图片
     *
     * POST /app/api/Img/create/ImgInfo
     *
     * @param imgUrl
     * @param imgType
     */
    @FormUrlEncoded
    @POST("/app/api/Img/create/ImgInfo")
    Observable<ResponseData> createImageInfo(@Field("imgUrl") String imgUrl, @Field("imgType") String imgType);

    /**
     * 修改用户免打扰时间
     *
     * POST /app/api/UserSettings/dnd/update
     *
     * @param dndTimeId
     * @param startTime
     * @param endTime
     * @param favWeekday
     * @param dndDeviceIds
     */
    @FormUrlEncoded
    @POST("/app/api/UserSettings/dnd/update")
    Observable<ResponseData> updateDndTime(@Field("dndTimeId") String dndTimeId, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("favWeekday") String favWeekday, @Field("dndDeviceIds") List<String> dndDeviceIds);

    /**
     * 创建用户免打扰时间
     *
     * POST /app/api/UserSettings/dnd/create
     *
     * @param startTime
     * @param endTime
     * @param favWeekday
     * @param dndDeviceIds
     */
    @FormUrlEncoded
    @POST("/app/api/UserSettings/dnd/create")
    Observable<ResponseData> createDndTime(@Field("startTime") String startTime, @Field("endTime") String endTime, @Field("favWeekday") String favWeekday, @Query("dndDeviceIds") List<String> dndDeviceIds);

    /**
     * 查询用户消息推送设置
     *
     * GET /app/api/UserSettings/find
     */
    @GET("/app/api/UserSettings/find")
    Observable<ResponseData<MessagePushBean>> findUserSettings();

    /**
     * 删除消息推送中的免打扰设置
     *
     * DELETE /app/api/UserSettings/dnd/delete/{dndTimeId}
     *
     * @param dndTimeId
     */
    @DELETE("/app/api/UserSettings/dnd/delete/{dndTimeId}")
    Observable<ResponseData> deleteDndTime(@Path("dndTimeId") String dndTimeId);

    /**
     * 获取天气信息
     *
     * GET /app/api/AmapService/weather/{adcode}
     *
     * @param adcode
     */
    @GET("/app/api/AmapService/weather/{adcode}")
    Observable<ResponseData<WeatherBean>> findWeather(@Path("adcode") String adcode);

    /**
     * 获取区域列表
     *
     * GET /app/api/AmapService/geography
     *
     * @param adcode
     * @param subdistrict
     * @param level
     */
    @GET("/app/api/AmapService/geography")
    Observable<ResponseData<RegionBean>> findRegionGeography(@Query("adcode") String adcode, @Query("subdistrict") Integer subdistrict, @Query("level") String level);
}
