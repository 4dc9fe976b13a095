/*
 * Declares the Retrofit service for the parent-side API. Each method maps to a relative path,
 * resolved against the base URL of the Retrofit instance that creates the implementation, and
 * returns an RxJava Observable that sends the call when subscribed. That Observable emits the
 * server's Response wrapper around a bean, a List, a CommonPage of items, a String, a JSONObject
 * or plain Object. Form methods send their @Field values url-encoded in the body, while @Query
 * values always go into the URL, even on PATCH and DELETE. Uploads are multipart, with a type part
 * plus a map of named file bodies, and paged lists take page and page_size as strings.
 */
package com.meltenex.pkdg.net.api;

import com.alibaba.fastjson.JSONObject;
import com.meltenex.pkdg.bean.HomeRongBean;
import com.meltenex.pkdg.bean.common.AudioFileUploadResultBean;
import com.meltenex.pkdg.bean.common.CommonShareBean;
import com.meltenex.pkdg.bean.common.PictureFileUploadResultBean;
import com.meltenex.pkdg.bean.common.VideoFileUploadResultBean;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumBean;
import com.meltenex.pkdg.bean.result.baby_album.BabyAlbumDateBean;
import com.meltenex.pkdg.bean.result.baby_attend.ApplyProcessGroupBean;
import com.meltenex.pkdg.bean.result.baby_attend.BabyAttendBean;
import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveInfoBean;
import com.meltenex.pkdg.bean.result.baby_attend.BabyLeaveListBean;
import com.meltenex.pkdg.bean.result.baby_attend.StaffSelectBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeInfoBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyChargeRecordInfoBean;
import com.meltenex.pkdg.bean.result.baby_charge.BabyMonitorBean;
import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayBean;
import com.meltenex.pkdg.bean.result.baby_charge.MonitorPayUserBean;
import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordBean;
import com.meltenex.pkdg.bean.result.baby_charge.MonitoryPayRecordInfoBean;
import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverBean;
import com.meltenex.pkdg.bean.result.baby_deliver.BabyDeliverInfoBean;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamBean;
import com.meltenex.pkdg.bean.result.baby_exam.BabyExamCalendarBean;
import com.meltenex.pkdg.bean.result.baby_recipes.BabyRecipesDataBean;
import com.meltenex.pkdg.bean.result.baby_recipes.BiDietBean;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkBean;
import com.meltenex.pkdg.bean.result.baby_work.BabyWorkInfoBean;
import com.meltenex.pkdg.bean.result.campus_news.CampusNewsBean;
import com.meltenex.pkdg.bean.result.common.CommonWebResultBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverInfoBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverListBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverReBean;
import com.meltenex.pkdg.bean.result.discover.DiscoverTypeBean;
import com.meltenex.pkdg.bean.result.home.HomeCombineBean;
import com.meltenex.pkdg.bean.result.home.HomeMenuBean;
import com.meltenex.pkdg.bean.result.login.LoginUserBean;
import com.meltenex.pkdg.bean.result.me.AccountProtectBean;
import com.meltenex.pkdg.bean.result.me.BabyStarBean;
import com.meltenex.pkdg.bean.result.me.MeInfoBean;
import com.meltenex.pkdg.bean.result.me.MeSignUpBean;
import com.meltenex.pkdg.bean.result.me.NewVersionBean;
import com.meltenex.pkdg.bean.result.me.RelativesBean;
import com.meltenex.pkdg.bean.result.me.RelativesPhoneResultBean;
import com.meltenex.pkdg.bean.result.me.SafflowerBean;
import com.meltenex.pkdg.bean.result.me.UserBabyInfoBean;
import com.meltenex.pkdg.bean.result.news.ContactClassBean;
import com.meltenex.pkdg.bean.result.news.ContactInfoBean;
import com.meltenex.pkdg.bean.result.news.NewsGroupChatBean;
import com.meltenex.pkdg.bean.result.news.NewsUserBean;
import com.meltenex.pkdg.bean.result.notice.NoticeListBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendCommentBean;
import com.meltenex.pkdg.bean.result.trend.BabyTrendMonthBean;
import com.meltenex.pkdg.bean.result.week_plan.WeekPlanBean;
import com.meltenex.pkdg.net.response.CommonPage;
import com.meltenex.pkdg.net.response.Response;
import com.meltenex.pkdg.ui.campus_news.Category_listBean;
import com.meltenex.pkdg.ui.work.adapter.BBNewsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Interface fields are implicitly public static final, so the three address constants are
 * compile-time constants that callers read without an instance. None of the paths below starts
 * with a slash, so each is appended to the base URL's path, which must end in a slash as HOST
 * does, instead of replacing it. Retrofit builds the implementation through create() and parses
 * each method's annotations when that method is first invoked unless eager validation is on, so a
 * malformed declaration fails only when its call is made.
 */
public interface Request {
    /**
     * 对接服务器地址
     */
    String HOST = "http://api.example/api/parent/";

    //H5地址
    String BASR_WEB = "http://api.example/web/#/";

    /**
     * 服务器根地址
     */
    String QHZGBASEURL = "http://api.example";

    /**
     * 登录相关部分接口
     * ----------------------------------------------------------------------
     */
    //登录接口
    @FormUrlEncoded
    @POST("login")
    Observable<Response<LoginUserBean>> userLogin(
            @Field("username") String username,
            @Field("password") String password,
            @Field("device_id") String device_id,
            @Field("device_name") String device_name,
            @Field("sms_code") String sms_code,
            @Field("client_type") String client_type,
            @Field("login_type") String login_type
    );

    @FormUrlEncoded
    @POST("login_sms_code")
    Observable<Response<Object>> userLoginSendCode(@Field("mobile_phone") String mobile_phone);

    //忘记密码
    @FormUrlEncoded
    @POST("pwd_sms_code")
    Observable<Response<Object>> forgetPwdSendCode(@Field("mobile_phone") String mobile_phone);

    //忘记密码
    @FormUrlEncoded
    @PATCH("update_pwd")
    Observable<Response<Object>> forgetUpdatePwd(
            @Field("mobile_phone") String mobile_phone,
            @Field("sms_code") String sms_code,
            @Field("new_password") String new_password,
            @Field("confirm_password") String confirm_password);

    /**
     * 首页相关接口
     * ----------------------------------------------------------------------
     */

    //首页聚合数据
    @GET("index/combine")
    Observable<Response<HomeCombineBean>> getHomeCombine();

    /**
     * The menu comes back as a plain List inside Response rather than a CommonPage, so there is no
     * page or page_size to pass and the whole list arrives in one reply.
     */
    @GET("index/allmenu")
    Observable<Response<List<HomeMenuBean>>> getHomeMenuMoreList();

    //------------------------------------------------------------------------
    //公共分享跳转H5
    @GET("share/info")
    Observable<Response<CommonWebResultBean>> getCommonShareInfo(@Query("share_type") String share_type,
                                                                 @Query("id") String id);

    /**
     * 我的相关接口
     * ----------------------------------------------------------------------
     */

    @GET("get_app_key")
    Observable<Response<HomeRongBean>> get_app_key();

    /**
     * The call carries no arguments, so whatever identifies the parent has to travel in request
     * headers such as those TokenInterceptor adds. The matching updateParentInfo below sends photo
     * and nick_name as query parameters on a PATCH, not as a form body.
     */
    @GET("personal/personal_data/parent_info")
    Observable<Response<MeInfoBean>> getMeParentInfo();

    //修改个人信息
    @PATCH("personal/personal_data/parent_update")
    Observable<Response<Object>> updateParentInfo(@Query("photo") String photo,
                                                  @Query("nick_name") String nick_name);

    //修改宝宝个人信息
    @PATCH("personal/personal_data/baby_update")
    Observable<Response<Object>> updateBabyInfo(@Query("photo") String photo,
                                                @Query("baby_relation") String baby_relation,
                                                @Query("baby_weight") String baby_weight,
                                                @Query("baby_height") String baby_height);

    //获取个人用户宝宝信息
    @GET("personal/personal_data/baby_info")
    Observable<Response<UserBabyInfoBean>> getUserBabyInfo();

    //获取一周计划
    @GET("week_plan/get_week_plan")
    Observable<Response<WeekPlanBean>> getWeekPlan();

    //根据当前日期获取已有的日期-曝光
    @GET("trend/monthlist")
    Observable<Response<CommonPage<BabyTrendMonthBean>>> getBabyTrendMonth(@Query("page") String page,
                                                                           @Query("page_size") String page_size);

    //班级曝光列表
    @GET("trend/class/list")
    Observable<Response<CommonPage<BabyTrendBean>>> getClassTrendList(@Query("page") String page,
                                                                      @Query("page_size") String page_size);

    //宝宝曝光列表
    @GET("trend/list")
    Observable<Response<CommonPage<BabyTrendBean>>> getBabyTrendList(@Query("page") String page,
                                                                     @Query("page_size") String page_size,
                                                                     @Query("month_time") String month_time);

    //更新头像准备
    @Multipart
    @POST("photo/stores")
    Observable<Response<List<PictureFileUploadResultBean>>> iconMoreUpload(@Part("type") String type,
                                                                           @PartMap Map<String, RequestBody> requestBodyMap);

    //签到接口
    @POST("personal/safflower/sign")
    Observable<Response<Object>> safflowerSignUp();

    //修改登陆密码
    @FormUrlEncoded
    @PATCH("personal/setting/update_pwd")
    Observable<Response<Object>> updateLoginPwd(@Field("sms_code") String sms_code,
                                                @Field("new_password") String new_password,
                                                @Field("confirm_password") String confirm_password);

    //修改登录密码发送验证码
    @POST("personal/setting/pwd_sms_code")
    Observable<Response<Object>> updateLoginPwdSendCode();

    //获取签到日历
    @GET("personal/safflower/sign_calendar")
    Observable<Response<MeSignUpBean>> getMeSignUpCalendarInfo();

    //获取花朵数量任务
    @GET("personal/safflower/task")
    Observable<Response<SafflowerBean>> getMeSafflowerInfo();

    //获取宝宝小红花排行榜
    @GET("personal/baby_star/ranking")
    Observable<Response<BabyStarBean>> getMeBabyStarRank(@Query("safflower_date") String safflower_date);

    //修改绑定手机号
    @PATCH("personal/setting/update_mobile_phone")
    Observable<Response<Object>> updatePhone(@Query("mobile_phone") String mobile_phone,
                                             @Query("sms_code") String sms_code);

    //修改绑定手机号发送验证码
    @GET("personal/setting/mobile_phone_sms_code")
    Observable<Response<Object>> setPhoneSendCode(@Query("mobile_phone") String mobile_phone);

    //获取版本信息
    @GET("version")
    Observable<Response<NewVersionBean>> getAppVersion(@Query("client_type") String client_type);

    //获取监控套餐信息
    @GET("personal/monitor_payment/info")
    Observable<Response<MonitorPayBean>> getMonitorPayInfo();

    //获取支付套餐时间和系统时间+套餐到期时间
    @GET("personal/monitor_payment/calculation")
    Observable<Response<MonitorPayUserBean>> getMonitorPayCalculationTime(@Query("package_id") String package_id);

    //支付监控套餐
    @FormUrlEncoded
    @POST("personal/monitor_payment/pay")
    Observable<Response<String>> payMonitorMoney(@Field("package_id") String package_id,
                                                 @Field("pay_type") String pay_type,
                                                 @Field("pay_mode") String pay_mode);

    //获取监控套餐购买记录
    @GET("personal/monitor_payment/record_list")
    Observable<Response<CommonPage<MonitoryPayRecordBean>>> getMonitoryPayRecordList(@Query("page") String page,
                                                                                     @Query("page_size") String page_size);

    //获取监控套餐购买记录详情
    @GET("personal/monitor_payment/record_info")
    Observable<Response<MonitoryPayRecordInfoBean>> getMonitoryPayRecordInfo(@Query("id") String id);

    //获取亲属列表
    @GET("personal/relatives/list")
    Observable<Response<RelativesBean>> getBabyRelative();

    //亲属删除
    @DELETE("personal/relatives/delete")
    Observable<Response<Object>> relativesdelete(@Query("id") String id);

    //获取微信分享亲属信息
    @GET("personal/relatives/wechat_invitation")
    Observable<Response<CommonShareBean>> getBabyRelativeWchatShare(@Query("mobile_phone") String mobile_phone,
                                                                    @Query("relation") String relation);

    //亲属手机号邀请-发送验证码
    @FormUrlEncoded
    @POST("personal/relatives/sms_code")
    Observable<Response<Object>> relativesPhoneSendCode(
            @Field("relation") String relation,
            @Field("mobile_phone") String mobile_phone);

    //亲属手机号邀请
    @FormUrlEncoded
    @POST("personal/relatives/sms_invitation")
    Observable<Response<RelativesPhoneResultBean>> inviteRelativesPhone(
            @Field("relation") String relation,
            @Field("mobile_phone") String mobile_phone,
            @Field("sms_code") String sms_code);

    /**
     * 首页-在线监控
     * ----------------------------------------------------------------------
     */
    //获取在线监控班级列表
    @GET("monitor/list")
    Observable<Response<BabyMonitorBean>> getOnlineMonitor();

    /**
     * 宝宝曝光
     * ----------------------------------------------------------------------
     */

    //宝宝曝光图片/文字上传
    @FormUrlEncoded
    @POST("trend/add")
    Observable<Response<Object>> addBabyTrend(@Field("content") String content,
                                              @Field("images") String images,
                                              @Field("vod_video_id") String vod_video_id,
                                              @Field("type") String type,
                                              @Field("video_image") String video_image);

    //宝宝曝光删除
    @DELETE("trend/delete")
    Observable<Response<Object>> delBabyTrend(@Query("id") String id);

    //宝宝曝光详情
    @GET("trend/info")
    Observable<Response<BabyTrendBean>> getBabyTrendInfo(@Query("id") String id);

    //上传音频
    @Multipart
    @POST("photo/music")
    Observable<Response<AudioFileUploadResultBean>> audioUpload(@Part("type") String type,
                                                                @PartMap Map<String, RequestBody> requestBodyMap);

    //上传视频获取videoID
    @FormUrlEncoded
    @POST("photo/video")
    Observable<Response<VideoFileUploadResultBean>> videoUpload(@Field("file_suffix") String file_suffix);

    //宝宝曝光点赞
    @FormUrlEncoded
    @POST("trend/like")
    Observable<Response<Object>> likeClassTrend(@Field("id") String id);

    //宝宝曝光评论
    @FormUrlEncoded
    @POST("trend/comment")
    Observable<Response<BabyTrendCommentBean>> commentBabyTrend(@Field("trend_id") String trend_id,
                                                                @Field("parent_id") String parent_id,
                                                                @Field("level") String level,
                                                                @Field("comment_msg") String comment_msg);

    //宝宝评论删除
    @DELETE("trend/delcomment")
    Observable<Response<Object>> delBabyTrendComment(@Query("id") String id);

    /**
     * 宝宝缴费
     * ----------------------------------------------------------------------
     */
    //获取宝宝缴费列表
    @GET("charge/bill_list")
    Observable<Response<List<BabyChargeBean>>> getBabyChargeList();

    //获取宝宝缴费详情
    @GET("charge/info")
    Observable<Response<BabyChargeInfoBean>> getBabyChargeInfo(@Query("id") String id);

    //宝宝缴费支付
    @FormUrlEncoded
    @POST("charge/pay")
    Observable<Response<String>> payBabyCharge(@Field("id") String id, @Field("pay_type") String pay_type, @Field("pay_mode") String pay_mode);

    //获取宝宝缴费记录
    @GET("charge/record_list")
    Observable<Response<CommonPage<BabyChargeRecordBean>>> getBabyChargeRecord(@Query("page") String page,
                                                                               @Query("page_size") String page_size);

    //获取宝宝缴费记录详情
    @GET("charge/record_info")
    Observable<Response<BabyChargeRecordInfoBean>> getBabyChargeRecordInfo(@Query("id") String id);

    /**
     * 园所风采
     * ----------------------------------------------------------------------
     */

    //获取园所风采分类
    @GET("campus_news/category_list")
    Observable<Response<List<Category_listBean>>> category_list();

    //获取园所风采列表
    @GET("campus_news/list")
    Observable<Response<CommonPage<CampusNewsBean>>> getCampusNewsList(@Query("page") String page,
                                                                       @Query("page_size") String page_size,
                                                                       @Query("category_id") String category_id);

    //园所风采点击数增加
    @PATCH("campus_news/clicks_inc")
    Observable<Response<Object>> campusNewsLineClock(@Query("id") String id);

    /**
     * 宝宝班务
     * ----------------------------------------------------------------------
     */

    //获取班级新闻
    @GET("course/list")
    Observable<Response<CommonPage<BBNewsBean>>> getBBNewsList(@Query("page") String page,
                                                               @Query("page_size") String page_size,
                                                               @Query("class_id") String class_id);

    //查看班级新闻详情
    @GET("course/info")
    Observable<Response<JSONObject>> courseinfo(@Query("id") String id);

    //根据时间获取宝宝食谱
    @GET("recipes/info")
    Observable<Response<BabyRecipesDataBean>> getBabyRecipeByTime(@Query("now_time") String now_time);

    //获取饮食时间段
    @GET("recipes/recipes_time")
    Observable<Response<List<BiDietBean>>>getrecipesTime();

    //获取老师作业列表
    @GET("classwork/list")
    Observable<Response<CommonPage<BabyWorkBean>>> getBabyWorkList(@Query("page") String page,
                                                                   @Query("page_size") String page_size);

    //获取老师作业详情
    @GET("classwork/info")
    Observable<Response<BabyWorkInfoBean>> getBabyWorkInfo(@Query("id") String id);

    //提交老师作业
    @FormUrlEncoded
    @POST("classwork/reply")
    Observable<Response<Object>> addBabyWork(@Field("task_id") String task_id,
                                             @Field("reply_content") String reply_content,
                                             @Field("reply_images") String reply_images,
                                             @Field("reply_video_image") String reply_video_image,
                                             @Field("vod_video_id") String vod_video_id,
                                             @Field("reply_music_url") String reply_music_url,
                                             @Field("reply_type") String reply_type);

    //评论
    @FormUrlEncoded
    @POST("classwork/comment")
    Observable<Response<Object>> commentBabyWorkReply(@Field("task_id") String task_id,
                                                      @Field("comment") String comment,
                                                      @Field("reply_id") String reply_id,
                                                      @Field("comment_id") String comment_id);

    //删除评论
    @DELETE("classwork/delete_comment")
    Observable<Response<Object>> commentBabyWorkDel(@Query("comment_id") String comment_id);

    //删除回复
    @DELETE("classwork/delete_reply")
    Observable<Response<Object>> delBabyWorkReply(@Query("reply_id") String reply_id);

    //分享点击加小红花
    @FormUrlEncoded
    @POST("safflower/add")
    Observable<Response<Object>> addCommonShareClick(@Field("safflower_type") String safflower_type);

    /**
     * 宝宝发放商品
     * ----------------------------------------------------------------------
     */

    //获取发放商品列表
    @GET("deliver/list")
    Observable<Response<CommonPage<BabyDeliverBean>>> getBabyDeliverList(@Query("page") String page,
                                                                         @Query("page_size") String page_size,
                                                                         @Query("deliver_status") String deliver_status);

    //获取发放商品详情
    @GET("deliver/info")
    Observable<Response<BabyDeliverInfoBean>> getBabyDeliverInfo(@Query("id") String id);

    //修改宝宝发放商品状态
    @PATCH("deliver/audit")
    Observable<Response<Object>> updateBabyDeliverStatus(@Query("id") String id,
                                                         @Query("deliver_status") String deliver_status,
                                                         @Query("refuse") String refuse);

    /**
     * 宝宝考勤-请假
     * ----------------------------------------------------------------------
     */

    //获取请假列表
    @GET("baby_oa/leave/list")
    Observable<Response<CommonPage<BabyLeaveListBean>>> getBabyLeaveList(@Query("page") String page,
                                                                         @Query("page_size") String page_size);

    //获取老师名单
    @GET("baby_oa/leave/employee_list")
    Observable<Response<List<StaffSelectBean>>> getAllTeacherList();

    //获取请假审批流程相关数据
    @GET("baby_oa/leave/approval_info")
    Observable<Response<ApplyProcessGroupBean>> getBabyLeaveApproval(@Query("day_num") String day_num);

    //添加宝宝请假
    @FormUrlEncoded
    @POST("baby_oa/leave/add")
    Observable<Response<Object>> addBabyLeave(@Field("start_time") String start_time,
                                              @Field("end_time") String end_time,
                                              @Field("leave_type") String leave_type,
                                              @Field("leave_content") String leave_content,
                                              @Field("images") String images,
                                              @Field("approval_data") String approval_data,
                                              @Field("mark_ids") String mark_ids);

    //获取宝宝请假详情
    @GET("baby_oa/leave/info")
    Observable<Response<BabyLeaveInfoBean>> getBabyLeaveInfo(@Query("id") String id);

    /**
     * 宝宝考勤-考勤
     * ----------------------------------------------------------------------
     */
    //获取宝宝考勤
    @GET("baby_oa/card/month_card")
    Observable<Response<BabyAttendBean>> getBabyAttendMonthCard(@Query("day_time") String day_time);

    //获取晨检列表
    @GET("inspection/calendar")
    Observable<Response<List<BabyExamCalendarBean>>> getBabyExamByMonth(@Query("date") String date);

    //获取晨检详情
    @GET("inspection/history_record")
    Observable<Response<BabyExamBean>> getBabyExamInfo(@Query("date") String date);

    /**
     * 宝宝相册
     * ----------------------------------------------------------------------
     */
    //获取相册日期
    @GET("class_album/list")
    Observable<Response<CommonPage<BabyAlbumDateBean>>> getBabyAlbumList(@Query("page") String page,
                                                                         @Query("page_size") String page_size,
                                                                         @Query("type") String type);

    //获取宝贝相册对应日期的宝贝相册
    @GET("class_album/detail_list")
    Observable<Response<CommonPage<BabyAlbumBean>>> getBabyAlbumListByTime(@Query("page") String page,
                                                                           @Query("page_size") String page_size,
                                                                           @Query("type") String type,
                                                                           @Query("add_date") String add_date);

    /**
     * 首页-校园动态
     * ----------------------------------------------------------------------
     */
    //校园动态-最新动态-信息总数
    @GET("notice/unread")
    Observable<Response<String>> unread();

    //获取校园动态列表
    @GET("notice/list")
    Observable<Response<CommonPage<NoticeListBean>>> getNoticeList(@Query("page") String page,
                                                                   @Query("page_size") String page_size,
                                                                   @Query("notice_type") String notice_type);

    /**
     * 我的-账户与安全
     * ----------------------------------------------------------------------
     */
    //获取账户与安全信息
    @GET("personal/setting/get_protect")
    Observable<Response<AccountProtectBean>> getAccountProtectInfo();

    //删除账号安全保护中的历史登陆设备
    @DELETE("personal/setting/delete_device")
    Observable<Response<Object>> delAccountProtectDevice(@Query("id") String id);

    //设置账号安全保护状态
    @PATCH("personal/setting/set_protect")
    Observable<Response<Object>> updateAccountProtectStatus();

    //设置账号曝光状态
    @PATCH("personal/setting/set_trend")
    Observable<Response<Object>> settingset_trend();


    /**
     * 发现页面相关接口
     * ----------------------------------------------------------------------
     */
    //获取发现页面热门推荐
    @GET("discover/recommend_list")
    Observable<Response<DiscoverReBean>> getDiscoverRecommendList();

    //获取发现类别列表
    @GET("discover/type_list")
    Observable<Response<List<DiscoverTypeBean>>> getDiscoverMenuList();

    //获取发现列表数据(根据Menu传递ID)
    @GET("discover/list")
    Observable<Response<CommonPage<DiscoverListBean>>> getDiscoverListByTypeId(@Query("page") String page,
                                                                               @Query("page_size") String page_size,
                                                                               @Query("type_id") String type_id);

    //获取发现详情
    @GET("discover/info")
    Observable<Response<DiscoverInfoBean>> getDiscoverInfo(@Query("id") String id);

    //发现收藏
    @FormUrlEncoded
    @POST("personal/collection/add")
    Observable<Response<Object>> discoverInfoAddCollect(@Field("id") String id);

    //取消发现收藏
    @DELETE("personal/collection/delete")
    Observable<Response<Object>> discoverInfoDelCollect(@Query("id") String id);

    //发现点赞
    @PATCH("discover/update_like")
    Observable<Response<Object>> discoverInfoLike(@Query("id") String id);

    //获取收藏文章列表
    @GET("personal/collection/list")
    Observable<Response<CommonPage<DiscoverListBean>>> getArticleCollectList(@Query("page") String page,
                                                                             @Query("page_size") String page_size);

    //用户退出群聊
    @PATCH("chat/login_out")
    Observable<Response<Object>> logoutGroupChat(@Query("id") String id);

    /**
     * 消息页面
     * ----------------------------------------------------------------------
     */
    /**
     * 会话列表-联系人名片
     * ----------------------------------------------------------------------
     */
    @GET("chat/business_card")
    Observable<Response<ContactInfoBean>> getContactInfo(@Query("id") String id,
                                                         @Query("type") String type);

    /**
     * 会话列表-群聊名片
     * ----------------------------------------------------------------------
     */
    @GET("chat/group_business_card")
    Observable<Response<NewsGroupChatBean>> getNewsGroupChatInfo(@Query("id") String id);

    /**
     * 通讯录列表
     * ----------------------------------------------------------------------
     */
    @GET("chat/mail_list")
    Observable<Response<ContactClassBean>> getContactMallList(@Query("nick_name") String nick_name);

    /**
     * 会话列表-获取IM通信所需的Token
     * ----------------------------------------------------------------------
     */
    @GET("chat/get_token")
    Observable<Response<String>> get_token();


    /**
     * 群聊和会话列表-获取传入ID的用户信息
     * ----------------------------------------------------------------------
     */
    @GET("chat/user_info")
    Observable<Response<NewsUserBean>> getNewsUserInfo(@Query("target_id") String target_id,
                                                       @Query("mode") String mode);

    /**
     * 查看群聊信息
     * ----------------------------------------------------------------------
     */
    @GET("chat/group_info")
    Observable<Response<NewsGroupChatBean>> getgroupinfo(@Query("id") String id);


    /**
     * The call has no parameters, yet as a PATCH it still needs a request body, which Retrofit
     * fills with an empty one since nothing supplies it. safflowerSignUp and the other
     * parameterless POST and PATCH calls above behave the same way. The reply data is typed as a
     * JSONObject rather than a bean, so the converter in use must be able to produce one, and
     * callers read its fields by key.
     */
    @PATCH("user/cancel")
    Observable<Response<JSONObject>> usercancel();

    @GET("photo/video_info")
    Observable<Response<JSONObject>> video_info( @Query("video_id") String video_id,
                                       @Query("type") String type);
}
