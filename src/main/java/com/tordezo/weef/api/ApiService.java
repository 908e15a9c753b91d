package com.tordezo.weef.api;

import android.support.annotation.Nullable;

import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.weef.bean.AddressBean;
import com.tordezo.weef.bean.AdvertisingBean;
import com.tordezo.weef.bean.AlbumDetailBean;
import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.bean.BookDataBean;
import com.tordezo.weef.bean.CartoonStarDataBean;
import com.tordezo.weef.bean.CitySelectBean;
import com.tordezo.weef.bean.CommentDataBean;
import com.tordezo.weef.bean.CommentReplyDataBean;
import com.tordezo.weef.bean.CommentResultBean;
import com.tordezo.weef.bean.ConcernDataBean;
import com.tordezo.weef.bean.FavouriteDataBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.HomeDataBean;
import com.tordezo.weef.bean.HotSearchDataBean;
import com.tordezo.weef.bean.InviteDataBean;
import com.tordezo.weef.bean.LatestDataBean;
import com.tordezo.weef.bean.MessageUnReadBean;
import com.tordezo.weef.bean.MoreFriendsBean;
import com.tordezo.weef.bean.NewFansDataBean;
import com.tordezo.weef.bean.NewFavourDataBean;
import com.tordezo.weef.bean.NewsDataBean;
import com.tordezo.weef.bean.NotifyStatusBean;
import com.tordezo.weef.bean.OssTokenBean;
import com.tordezo.weef.bean.QrCodeBean;
import com.tordezo.weef.bean.RankDataBean;
import com.tordezo.weef.bean.RankVideoDataBean;
import com.tordezo.weef.bean.ScholarshipDataBean;
import com.tordezo.weef.bean.ScholarshipDetailDataBean;
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.bean.SchoolDataBean;
import com.tordezo.weef.bean.SearchResultBean;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.bean.SmsCodeBean;
import com.tordezo.weef.bean.TagsDataBean;
import com.tordezo.weef.bean.TokenBean;
import com.tordezo.weef.bean.TranslateBean;
import com.tordezo.weef.bean.UserDataBean;
import com.tordezo.weef.bean.UserPageBean;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.bean.VideoDetailBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.WalletBean;
import com.tordezo.weef.bean.WithdrawDataBean;
import com.tordezo.weef.bean.WorkDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * api接口
 */

public interface ApiService {

//----------------------------------------账号--------------------------------------------

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/auth/user/login")
    Observable<BaseResponse<TokenBean>> login(@Field("phone") String phone,
                                              @Field("password") String pwd,
                                              @Field("code") String inviter);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("app/api/sms/send")
    Observable<BaseResponse<SmsCodeBean>> getVerifyCode(@Field("type") int type,
                                                        @Field("phone") String phone);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("app/auth/user/password/reset")
    Observable<BaseResponse> resetPwd(@Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("password") String pwd);

    /**
     * 获取Token
     */
    @FormUrlEncoded
    @POST("app/auth/user/ticket")
    Observable<BaseResponse<TokenBean>> getTicket(@Field("uuid") String uuid,
                                                  @Field("platform") int platform);

    //----------------------------------------------------------------------------------

//----------------------------------------用户--------------------------------------------

    /**
     * 获取auth用户信息
     */
    @GET("app/api/user/detail")
    Observable<BaseResponse<UserBean>> getUserDetail();

    /**
     * 更新个人资料
     */
    @Multipart
    @POST("app/api/user/detail/update")
    Observable<BaseResponse> updateUserDetail(@Part List<MultipartBody.Part> bodyMap);


    /**
     * 用户信息简要
     */
    @GET("app/api/user/info")
    Observable<BaseResponse<UserBean>> getUserInfo(@Query("userId") String userId);

    /**
     * 获取未读数
     */
    @GET("app/api/user/infoNum")
    Observable<BaseResponse<UserBean>> getUserInfoNum();

    /**
     * 获取未读消息数
     */
    @GET("app/api/message/new")
    Observable<BaseResponse<MessageUnReadBean>> getUnReadMessage();

    /**
     * 设置备注
     */
    @FormUrlEncoded
    @POST("app/api/friendships/follow/remark")
    Observable<BaseResponse> setRemarkName(@Field("followeeId") String followeeId,
                                           @Field("memoname") String memoname);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("app/auth/user/invalid")
    Observable<BaseResponse> exit(@Field("token") String token);

    /**
     * 获取推送开关配置
     */
    @GET("app/api/user/setting/status")
    Observable<BaseResponse<NotifyStatusBean>> getNotifyStatus();

    /**
     * 设置推送状态
     */
    @FormUrlEncoded
    @POST("app/api/user/setting/status/set")
    Observable<BaseResponse> setNotifyStatus(@Field("type") int type,
                                             @Field("enable") int enable);


    //----------------------------------------------------------------------------------

//---------------------------------------粉丝及收藏---------------------------------------

    /**
     * 最近访客
     */
    @GET("app/api/user/visitor")
    Observable<BaseResponse<NewFansDataBean>> getLatestVisitor(@Query("offset") String offset,
                                                               @Query("limit") int limit);

    /**
     * 获取新粉丝数据
     */
    @GET("app/api/friendships/followers/new")
    Observable<BaseResponse<NewFansDataBean>> getNewFans(@Query("offset") String offset,
                                                         @Query("limit") int limit);

    /**
     * 获取新点赞数据
     */
    @GET("app/api/like/new")
    Observable<BaseResponse<NewFavourDataBean>> getNewFavour(@Query("offset") String offset,
                                                             @Query("limit") int limit);

    /**
     * 获取新评论数据
     */
    @GET("app/api/comment/new")
    Observable<BaseResponse<NewFavourDataBean>> getNewComment(@Query("offset") String offset,
                                                              @Query("limit") int limit);

    /**
     * 获取用户的会员信息
     */
    @GET("app/api/user/check/vip")
    Observable<BaseResponse<VipInfoBean>> getVipInfo();

    /**
     * 领取会员
     */
    @FormUrlEncoded
    @POST("app/api/user/take/vip")
    Observable<BaseResponse<VipInfoBean>> takeVip(@Field("invitedCode") String invitedCode);

    /**
     * 获得收藏视频列表
     */
    @GET("app/api/favorite/my")
    Observable<BaseResponse<FavouriteDataBean>> getMyFavourite(@Query("offset") String offset,
                                                               @Query("limit") int limit);

    /**
     * 添加或取消收藏
     */
    @FormUrlEncoded
    @POST("app/api/favorite/setting")
    Observable<BaseResponse> favourite(@Field("vtId") long vtId,
                                       @Field("type") int type,
                                       @Field("value") int value);

    /**
     * 取消收藏
     */
    @POST("app/api/favorite/delete")
    Observable<BaseResponse> mulDeleteFavourite(@Body RequestBody body);
//----------------------------------------------------------------------------------

//---------------------------------------我的作品---------------------------------------

    /**
     * 作品列表
     */
    @GET("app/api/dubvideo/list")
    Observable<BaseResponse<WorkDataBean>> getUserWork(@Query("sinceId") String sinceId,
                                                       @Nullable @Query("limit") String limit,
                                                       @Nullable @Query("maxId") String maxId,
                                                       @Nullable @Query("userId") String userId);

    /**
     * 获取上传token
     */
    @GET("app/api/oss/getToken")
    Observable<BaseResponse<OssTokenBean>> getOssToken(@Query("suffix") String suffix);

    /**
     * 上传配音文件
     */
    @Multipart
    @POST("app/api/dubvideo/upload")
    Observable<BaseResponse<VideoBean>> uploadDubFile(@Part List<MultipartBody.Part> bodyMap);

    /**
     * 删除作品
     */
    @FormUrlEncoded
    @POST("app/api/dubvideo/delete")
    Observable<BaseResponse<BaseResponse>> deleteWork(@Field("videoId") long videoId);

    /**
     * 获取我的作品详情
     */
    @GET("app/api/dubvideo/detail")
    Observable<BaseResponse<VideoBean>> getUserWorkDetail(@Query("videoId") long videoId);

    /**
     * 提交播放数
     */
    @FormUrlEncoded
    @POST("app/api/video/play/report")
    Observable<BaseResponse<BaseResponse>> submitPlay(@Field("videoId") long videoId,
                                                      @Field("type") int type);
    //----------------------------------------------------------------------------------

//---------------------------------------动态---------------------------------------

    /**
     * 最新动态
     */
    @GET("app/api/statuses/latest")
    Observable<BaseResponse<LatestDataBean>> getDynamicLatest(@Query("sinceId") String sinceId,
                                                              @Nullable @Query("limit") String limit,
                                                              @Nullable @Query("maxId") String maxId);

    /**
     * 推荐动态
     */
    @GET("app/api/statuses/hot")
    Observable<BaseResponse<ConcernDataBean>> getDynamicHot(@Query("page") int page,
                                                            @Nullable @Query("limit") int limit);

    /**
     * 关注动态
     */
    @GET("app/api/statuses/timeline")
    Observable<BaseResponse<ConcernDataBean>> getDynamicConcern(@Query("sinceId") String sinceId,
                                                                @Nullable @Query("limit") String limit,
                                                                @Nullable @Query("maxId") String maxId);
    //   ----------------------------------粉丝------------------------------------------

    /**
     * 获取用户的关注
     */
    @GET("app/api/friendships/followees")
    Observable<BaseResponse<UserPageBean>> getUserFollow(@Query("sinceId") String sinceId,
                                                         @Nullable @Query("limit") String limit,
                                                         @Nullable @Query("maxId") String maxId,
                                                         @Nullable @Query("userId") String userId);

    /**
     * 获取用户的粉丝
     */
    @GET("app/api/friendships/followers")
    Observable<BaseResponse<UserPageBean>> getUserFans(@Query("sinceId") String sinceId,
                                                       @Nullable @Query("limit") String limit,
                                                       @Nullable @Query("maxId") String maxId,
                                                       @Nullable @Query("userId") String userId);

    /**
     * 关注或取消关注
     */
    @FormUrlEncoded
    @POST("app/api/friendships/follow")
    Observable<BaseResponse<FollowStatusBean>> follow(@Field("followeeId") long followeeId,
                                                      @Field("enable") int enable);

    /**
     * 批量关注或取消关注
     */
    @POST("app/api/friendships/follow/batch")
    Observable<BaseResponse<UserDataBean>> batchFollow(@Body RequestBody body);

    //----------------------------------------------------------------------------------

//---------------------------------------首页-----------------------------------------------

    /**
     * 获取首页数据
     */
    @GET("app/api/home/list")
    Observable<BaseResponse<HomeDataBean>> getHomeMainData();

    /**
     * 获取首页弹窗banner
     */
    @GET("app/api/banner/home/toast")
    Observable<BaseResponse<AdvertisingBean>> getHomeDialog();

    /**
     * 获取开屏页banner
     */
    @GET("app/api/banner/screen")
    Observable<BaseResponse<AdvertisingBean>> getScreen();

    /**
     * 获取红包广告页
     */
    @GET("app/api/banner/redpacket")
    Observable<BaseResponse<AdvertisingBean>> getBannerPacket();
    //----------------------------------------------------------------------------------

//---------------------------------------选课----------------------------------------------
    /**
     * 获取标签列表
     */
    @GET("app/api/tagsets/list")
    Observable<BaseResponse<TagsDataBean>> getTags(@Query("type") int type);

    /**
     * 视频作品列表
     */
    @GET("app/api/video/list")
    Observable<BaseResponse<VideoDataBean>> getVideoList(@Query("sectionId") long sectionId,
                                                         @Query("page") int page,
                                                         @Query("limit") int limit,
                                                         @Query("sort") String sort,
                                                         @Query("level") String level,
                                                         @Query("pronunciation") String pronunciation,
                                                         @Query("speed") String speed,
                                                         @Query("tags") String tags,
                                                         @Query("factor") String factor);

    /**
     * 获取专辑信息列表
     */
    @GET("app/api/topic/list")
    Observable<BaseResponse<CartoonStarDataBean>> getAlbumList(@Query("sectionId") long sectionId,
                                                               @Query("page") int page,
                                                               @Query("limit") int limit,
                                                               @Query("sort") String sort,
                                                               @Query("level") String level,
                                                               @Query("tags") String tags);

    /**
     * 获取专辑合集信息列表
     */
    @GET("app/api/topicsets/list")
    Observable<BaseResponse<CartoonStarDataBean>> getAlbumCompilation(@Query("sectionId") long sectionId,
                                                                      @Query("page") int page,
                                                                      @Query("limit") int limit);

    /**
     * 获取付费专辑详情和视频
     */
    @GET("app/api/topic/detail")
    Observable<BaseResponse<AlbumDetailBean>> getAlbumDetail(@Query("topicId") long topicId,
                                                             @Query("page") int page,
                                                             @Query("limit") int limit);

    /**
     * 作品搜索专辑列表
     */
    @GET("app/api/search/topic/list")
    Observable<BaseResponse<VideoDataBean>> searchTopic(@Query("page") int page,
                                                        @Query("limit") int limit,
                                                        @Query("searchWord") String searchWord);

    /**
     * 搜索所有专辑和精品课程
     */
    @GET("app/api/search/topic_video/list")
    Observable<BaseResponse<SearchResultBean>> searchVideoAlbum(@Query("page") int page,
                                                                @Query("limit") int limit,
                                                                @Query("searchWord") String searchWord);

    /**
     * 获取筛选后的专辑列表
     */
    @GET("app/api/topic/list")
    Observable<BaseResponse<VideoDataBean>> getFilterAlbumList(@Query("sectionId") long sectionId,
                                                               @Query("page") int page,
                                                               @Query("limit") int limit,
                                                               @Query("sort") String sort,
                                                               @Query("level") String level,
                                                               @Query("tags") String tags);

    /**
     * 搜索用户列表方法
     */
    @GET("app/api/search/user/list")
    Observable<BaseResponse<UserDataBean>> searchUser(@Query("page") int page,
                                                      @Query("limit") int limit,
                                                      @Query("searchWord") String searchWord);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("app/api/comment/add")
    Observable<BaseResponse<CommentResultBean>> addComment(@Field("videoId") long videoId,
                                                           @Field("parentUid") long parentUid,
                                                           @Field("content") String content);

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("app/api/comment/reply/add")
    Observable<BaseResponse<CommentResultBean>> replyComment(@Field("parentDubvideoId") long parentDubvideoId,
                                                             @Field("commId") long commId,
                                                             @Field("replyId") String replyId,
                                                             @Field("parentUid") long parentUid,
                                                             @Field("content") String content);

    /**
     * 点赞视频
     */
    @FormUrlEncoded
    @POST("app/api/like/dubvideo")
    Observable<BaseResponse> favour(@Field("videoId") long videoId,
                                    @Field("parentUid") long parentUid,
                                    @Field("value") int value);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("app/api/comment/delete")
    Observable<BaseResponse> deleteComment(@Field("commId") long commId);

    /**
     * 删除评论回复
     */
    @FormUrlEncoded
    @POST("app/api/comment/reply/delete")
    Observable<BaseResponse> deleteCommentReply(@Field("commReplyId") long commReplyId);
    //----------------------------------------------------------------------------------


//-----------------------------------------------详情页面----------------------------------------------

    /**
     * 获取视频详情信息
     */
    @FormUrlEncoded
    @POST("app/api/video/detail")
    Observable<BaseResponse<VideoDetailBean>> getVideoDetail(@Field("videoId") long videoId);

    /**
     * 获取评论列表
     */
    @GET("app/api/comment/list")
    Observable<BaseResponse<CommentDataBean>> getCommentList(@Query("videoId") long videoId,
                                                             @Query("sinceId") int sinceId,
                                                             @Query("maxId") long maxId,
                                                             @Query("limit") int limit);

    /**
     * 获取评论回复列表
     */
    @GET("app/api/comment/reply/list")
    Observable<BaseResponse<CommentReplyDataBean>> getReplyList(@Query("commId") long commId,
                                                                @Query("sinceId") int sinceId,
                                                                @Query("maxId") long maxId,
                                                                @Query("limit") int limit,
                                                                @Query("videoId") String videoId);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("app/api/like/comment")
    Observable<BaseResponse> favourComment(@Field("commId") long commId,
                                           @Field("parentUid") long parentUid,
                                           @Field("value") int value);

    /**
     * 评论回复点赞
     */
    @FormUrlEncoded
    @POST("app/api/like/comment/reply")
    Observable<BaseResponse> favourCommentReply(@Field("commReplyId") long commReplyId,
                                                @Field("parentUid") long parentUid,
                                                @Field("value") int value);
    //----------------------------------------------------------------------------------

//-----------------------------------------------排行----------------------------------------------

    /**
     * 热门副榜
     */
    @GET("app/api/ranking/popular/list")
    Observable<BaseResponse<RankVideoDataBean>> getHotRank(@Query("sinceId") String sinceId,
                                                            @Query("maxId") String maxId,
                                                            @Query("specId") String specId,
                                                            @Query("limit") int limit,
                                                            @Query("type") int type);

    /**
     * 名师副榜
     */
    @GET("app/api/ranking/expert/list")
    Observable<BaseResponse<RankVideoDataBean>> getExpertRank(@Query("sinceId") String sinceId,
                                                               @Query("maxId") String maxId,
                                                               @Query("specId") String specId,
                                                               @Query("limit") int limit,
                                                               @Query("type") int type);

    /**
     * 学霸副榜
     */
    @GET("app/api/ranking/top/users")
    Observable<BaseResponse<RankDataBean>> getStudyRank(@Query("sinceId") String sinceId,
                                                        @Query("maxId") String maxId,
                                                        @Query("specId") String specId,
                                                        @Query("limit") int limit);

    /**
     * 奖学金副榜
     */
    @GET("app/api/bonus/ranking/list")
    Observable<BaseResponse<ScholarshipDataBean>> getScholarshipRank(@Query("sinceId") String sinceId,
                                                                     @Query("maxId") String maxId,
                                                                     @Query("specId") String specId,
                                                                     @Query("limit") int limit,
                                                                     @Query("type") int type);
//----------------------------------------------------------------------------------

//-----------------------------------------------词汇本----------------------------------------------

    /**
     * 词汇本添加单词
     */
    @FormUrlEncoded
    @POST("app/api/vocabulary/add")
    Observable<BaseResponse> addVocabulary(@Field("name") String name,
                                           @Field("symbol") String symbol,
                                           @Field("translation") String translation,
                                           @Field("pronunciation") String pronunciation);

    /**
     * 词汇本删除单词
     */
    @FormUrlEncoded
    @POST("app/api/vocabulary/word/delete")
    Observable<BaseResponse> deleteVocabulary(@Field("vId") long vId);

    /**
     * 获取词汇本列表
     */
    @GET("app/api/vocabulary/list")
    Observable<BaseResponse<BookDataBean>> getVocabularyList(@Query("offset") String offset,
                                                             @Query("limit") int limit);

    /**
     * 翻译单词
     */
    @FormUrlEncoded
    @POST("app/api/vocabulary/translate")
    Observable<BaseResponse<TranslateBean>> translateWord(@Field("word") String word);

    //----------------------------------------------------------------------------------

    /**
     * 获取热搜词列表
     */
    @GET("app/api/search/hot/words")
    Observable<BaseResponse<HotSearchDataBean>> getSearchHotWords(@Query("page") int page,
                                                                  @Query("limit") int limit);

    /**
     * 获取省份列表
     */
    @GET("app/api/school/provinces")
    Observable<BaseResponse<List<CitySelectBean>>> getProvinces();

    /**
     * 根据省份获取城市列表
     */
    @GET("app/api/school/province/cities")
    Observable<BaseResponse<List<CitySelectBean>>> getCitys(@Query("provinceCode") String provinceCode);

    /**
     * 根据省份和城市获取区县列表
     */
    @GET("app/api/school/province/city/districts")
    Observable<BaseResponse<List<CitySelectBean>>> getAreas(@Query("provinceCode") String provinceCode,
                                                            @Query("cityCode") String cityCode);

    /**
     * 根据地区和学段获取学校列表
     */
    @GET("app/api/school/province/city/district/schools")
    Observable<BaseResponse<List<SchoolBean>>> getSchools(@Query("provinceCode") String provinceCode,
                                                          @Query("cityCode") String cityCode,
                                                          @Query("districtCode") String districtCode,
                                                          @Query("stageId") int stageId);

    /**
     * 检查apk版本
     */
    @GET("app/api/app_version/info")
    Observable<BaseResponse<AppVersionBean>> getAppVersion(@Query("platform") int platform,
                                                           @Query("version") String version);
    //----------------------------------------------------------------------------------


    /**
     * 获取二维码
     */
    @GET("app/api/qrcode/get")
    Observable<BaseResponse<QrCodeBean>> getQrCode();

    //----------------------------------------奖学金-------------------------------------------------------------

    /**
     * 获取详情奖学金界面数据
     */
    @GET("app/api/bonus/home")
    Observable<BaseResponse<WalletBean>> getWalletHomeData();

    /**
     * 获取奖学金列表
     */
    @GET("app/api/bonus/list")
    Observable<BaseResponse<ScholarshipDetailDataBean>> getWalletListData(@Query("page") int page,
                                                                          @Query("limit") int limit);

    /**
     * 获取提现记录
     */
    @GET("app/api/bonus/withdraw/list")
    Observable<BaseResponse<WithdrawDataBean>> getWithdrawRecord(@Query("offset") String offset,
                                                                 @Query("limit") int limit);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("app/api/bonus/withdraw")
    Observable<BaseResponse> withdraw(@Field("type") int type,
                                      @Field("alipayAccount") String alipayAccount,
                                      @Field("alipayName") String alipayName);

    /**
     * 领取奖学金
     */
    @POST("app/api/bonus/take/gift/cash")
    Observable<BaseResponse> getScholarship();

    //----------------------------------------------------------------------------------------------------


    /**
     * 获取我的收货地址
     */
    @GET("app/api/user/goods/address/get")
    Observable<BaseResponse<ShippingAddressBean>> getShippingAddress();

    /**
     * 添加我的收货地址
     */
    @FormUrlEncoded
    @POST("app/api/user/goods/address/add")
    Observable<BaseResponse> addShippingAddress(@Field("receiver") String receiver,
                                                @Field("mobile") String mobile,
                                                @Field("regionName") String regionName,
                                                @Field("detailInfo") String detailInfo);

    /**
     * 编辑我的收货地址
     */
    @FormUrlEncoded
    @POST("app/api/user/goods/address/update")
    Observable<BaseResponse> updateShippingAddress(@Field("id") long id,
                                                   @Field("receiver") String receiver,
                                                   @Field("mobile") String mobile,
                                                   @Field("regionName") String regionName,
                                                   @Field("detailInfo") String detailInfo);

    /**
     * 获取活动列表
     */
    @GET("app/api/activity/list")
    Observable<BaseResponse<NewsDataBean>> getNews(@Query("page") int page,
                                                   @Query("limit") int limit);

    /**
     * 打开或关闭打卡提醒
     */
    @FormUrlEncoded
    @POST("app/api/checkin/setting/notify")
    Observable<BaseResponse> openNotification(@Field("value") int value,
                                              @Field("notifyTime") String notifyTime);

    //----------------------------------社群---------------------------------------

    /**
     * 地址通讯录好友
     */
    @GET("app/api/friends/address")
    Observable<BaseResponse<AddressBean>> getAddressFriends(@Query("offset") String offset,
                                                            @Query("limit") int limit);

    /**
     * 地址通讯录未加入好友
     */
    @GET("app/api/friends/address/nojoin")
    Observable<BaseResponse<InviteDataBean>> getNoJoinAddressFriends(@Query("offset") String offset,
                                                                     @Query("limit") int limit);

    /**
     * 获取同校或附近同学
     */
    @GET("app/api/friends/school")
    Observable<BaseResponse<SchoolDataBean>> getSchoolFriends(@Query("offset") String offset,
                                                              @Query("limit") int limit);

    /**
     * 获取推荐关注列表
     */
    @GET("app/api/friends/recommend")
    Observable<BaseResponse<SchoolDataBean>> getRecommendFriends(@Query("offset") String offset,
                                                                 @Query("limit") int limit);

    /**
     * 上传联系人
     */
    @POST("app/api/user/address/upload")
    Observable<BaseResponse> uploadContacts(@Body RequestBody body);

    /**
     * 邀请通讯录联系人
     */
    @FormUrlEncoded
    @POST("app/api/friends/invite")
    Observable<BaseResponse> sendMessage(@Field("addressId") long addressId);

    /**
     * 获取更多推荐
     */
    @GET("app/api/friends/more")
    Observable<BaseResponse<MoreFriendsBean>> getMoreFriends();

}
