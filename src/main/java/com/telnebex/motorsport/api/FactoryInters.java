/*
 * Declares the app's HTTP API as a Retrofit service interface: each abstract method maps one
 * server path to a call whose rx Observable emits an HttpResult wrapping the expected bean, list,
 * String or untyped Object. Every path except app_version starts with u/. Reads use GET with no
 * arguments, a single @Query, or a @QueryMap whose entries become query parameters. Writes use
 * form-encoded POST with a @FieldMap, and imageUpload is the one multipart POST. Callers build
 * every map themselves, so the parameter keys each endpoint expects are chosen at the call site.
 * String constants that join ServiceFactory.H5_API with relative page paths give addresses of H5
 * pages, not Retrofit calls.
 */
package com.telnebex.motorsport.api;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.ServiceFactory;
import com.telnebex.motorsport.bean.AdBean;
import com.telnebex.motorsport.bean.Login.AddYourFavoBean;
import com.telnebex.motorsport.bean.Login.LoginBean;
import com.telnebex.motorsport.bean.Login.RegisterStatusBean;
import com.telnebex.motorsport.bean.UploadImageBean;
import com.telnebex.motorsport.bean.community.CommunityCommentListBean;
import com.telnebex.motorsport.bean.community.CommunityTypeBean;
import com.telnebex.motorsport.bean.community.CreateImBean;
import com.telnebex.motorsport.bean.community.CreateVodUploadBean;
import com.telnebex.motorsport.bean.community.FriendDetailBean;
import com.telnebex.motorsport.bean.community.FriendsApplyBean;
import com.telnebex.motorsport.bean.community.RecommentFriendsBean;
import com.telnebex.motorsport.bean.community.TopicListBean;
import com.telnebex.motorsport.bean.community.TownTalkBean;
import com.telnebex.motorsport.bean.home.AudioOrVideoListBean;
import com.telnebex.motorsport.bean.home.BuyReserBean;
import com.telnebex.motorsport.bean.home.CoachCourseListBean;
import com.telnebex.motorsport.bean.home.CoachInfoBean;
import com.telnebex.motorsport.bean.home.CoachListBean;
import com.telnebex.motorsport.bean.home.CoursePartakingBean;
import com.telnebex.motorsport.bean.home.HomeBean;
import com.telnebex.motorsport.bean.home.HomeMsgListBean;
import com.telnebex.motorsport.bean.home.HomeSystemMsgBean;
import com.telnebex.motorsport.bean.home.InformationCategoryBean;
import com.telnebex.motorsport.bean.home.InformationListBean;
import com.telnebex.motorsport.bean.home.MoreRoomBean;
import com.telnebex.motorsport.bean.home.NearbyStoreBean;
import com.telnebex.motorsport.bean.home.NewsCommentBean;
import com.telnebex.motorsport.bean.home.ReserBean;
import com.telnebex.motorsport.bean.home.SalesRoomBean;
import com.telnebex.motorsport.bean.home.ShopCarBean;
import com.telnebex.motorsport.bean.home.SimpleCourseBean;
import com.telnebex.motorsport.bean.home.SportCourseListBean;
import com.telnebex.motorsport.bean.home.SportCourseTypeBean;
import com.telnebex.motorsport.bean.home.SportShopListBean;
import com.telnebex.motorsport.bean.home.SportShopTypeBean;
import com.telnebex.motorsport.bean.home.UnionDetailBean;
import com.telnebex.motorsport.bean.home.UnionListBean;
import com.telnebex.motorsport.bean.home.VideoInfoBean;
import com.telnebex.motorsport.bean.mine.AboutBean;
import com.telnebex.motorsport.bean.mine.AchievementBean;
import com.telnebex.motorsport.bean.mine.AddressBean;
import com.telnebex.motorsport.bean.mine.AdviserBean;
import com.telnebex.motorsport.bean.mine.BodyDataBean;
import com.telnebex.motorsport.bean.mine.BodySideBean;
import com.telnebex.motorsport.bean.mine.BuyCardListBean;
import com.telnebex.motorsport.bean.mine.CoachClassBean;
import com.telnebex.motorsport.bean.mine.CreateOrderBean;
import com.telnebex.motorsport.bean.mine.MineActBean;
import com.telnebex.motorsport.bean.mine.MineBadgedBean;
import com.telnebex.motorsport.bean.mine.MineCarListBean;
import com.telnebex.motorsport.bean.mine.MineCollectBean;
import com.telnebex.motorsport.bean.mine.MineCommentBean;
import com.telnebex.motorsport.bean.mine.MineFollowBean;
import com.telnebex.motorsport.bean.mine.MineIntegralBean;
import com.telnebex.motorsport.bean.mine.MineRoomBean;
import com.telnebex.motorsport.bean.mine.MineSportDateBean;
import com.telnebex.motorsport.bean.mine.MineTargetBean;
import com.telnebex.motorsport.bean.mine.MineTrendsBean;
import com.telnebex.motorsport.bean.mine.MineTrendsDetailBean;
import com.telnebex.motorsport.bean.mine.NeedPayCourseBean;
import com.telnebex.motorsport.bean.mine.OrderDetailBean;
import com.telnebex.motorsport.bean.mine.OrderListBean;
import com.telnebex.motorsport.bean.mine.PlanResultBean;
import com.telnebex.motorsport.bean.mine.PracticeCourseBean;
import com.telnebex.motorsport.bean.mine.PracticeCourseTypeBean;
import com.telnebex.motorsport.bean.mine.SafeBean;
import com.telnebex.motorsport.bean.mine.SelectAdviserBean;
import com.telnebex.motorsport.bean.mine.SportGradeBean;
import com.telnebex.motorsport.bean.mine.SportHistoryDataBean;
import com.telnebex.motorsport.bean.mine.SportImBean;
import com.telnebex.motorsport.bean.mine.ToCacheClassBean;
import com.telnebex.motorsport.bean.mine.UserIndexDateBean;
import com.telnebex.motorsport.bean.mine.UserInfoBean;
import com.telnebex.motorsport.bean.mine.WalletBean;
import com.telnebex.motorsport.bean.sport.MotionStartBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime from the annotations. Calling a method only
 * builds the request. With the RxJava call adapter, the HTTP exchange runs when the returned
 * Observable is subscribed, once for each subscription. It emits one HttpResult and completes, or
 * it fails with the transport or parsing error.
 */
public interface FactoryInters {
    /**
     * This GET has no parameters, so its URL is fixed. Subscribing again to the same Observable,
     * for instance in a retry, sends the request again.
     */
    @GET("u/index_list") Observable<HttpResult<HomeBean>> getHomeData();   //主页

    /**
     * This is the only path without the u/ prefix. The reply is typed Object, so its data arrives
     * as whatever the converter builds for an untyped value, and the caller has to inspect it.
     */
    @GET("app_version") Observable<HttpResult<Object>> app_version();   //检查版本号

    @GET("u/app_advert") Observable<HttpResult<AdBean>> app_advertr();   //加载页广告

    @GET("u/inf_comments") Observable<HttpResult<List<NewsCommentBean>>> inf_comments(@QueryMap Map<String,Object> map);   //新闻评论

    /**
     * Map values are turned into text by Retrofit's string conversion, which is toString by
     * default. Numbers can therefore go in as Integer: an entry page mapped to 2 becomes page=2 on
     * the URL.
     */
    @GET("u/get_information") Observable<HttpResult<List<InformationListBean>>> getInformation(@QueryMap Map<String,Object> map);   //新闻列表

    @GET("u/get_information_category") Observable<HttpResult<List<InformationCategoryBean>>> InformationCategory(@Query("id") String id);   //新闻分类


    @GET("u/alliance_list") Observable<HttpResult<List<UnionListBean>>> alliance_list(@QueryMap Map<String,Object> map);   //赛事列表

    /**
     * Unlike alliance_list, the detail reply decodes to one UnionDetailBean, not a list.
     */
    @GET("u/alliance_info") Observable<HttpResult<UnionDetailBean>> alliance_info(@QueryMap Map<String,Object> map);   //赛事详情

    @GET("u/brand") Observable<HttpResult<SalesRoomBean>> brand(@QueryMap Map<String,Object> map);   //品牌专卖

    @GET("u/about_brand") Observable<HttpResult<AboutBean>> aboutBrand();   //关于品牌


    /**
     * This parameterless GET decodes into RegisterStatusBean. addRegisterInfo, near the end of the
     * interface, is the form POST that submits registration data.
     */
    @GET("u/reg_info_status") Observable<HttpResult<RegisterStatusBean>> reg_info_status();   //检查注册信息status


    @FormUrlEncoded
    @POST("u/login")
    Observable<HttpResult<LoginBean>> login(@FieldMap Map<String, Object> map);  //登录


    /**
     * get_platform_service, socialList and get_store_service all decode into a list of
     * SportImBean, so changing that bean changes how all three responses are read.
     */
    @GET("u/get_platform_service") Observable<HttpResult<List<SportImBean>>> get_platform_service();   //获取平台客服

    @GET("u/my_friends") Observable<HttpResult<List<SportImBean>>> socialList(@QueryMap Map<String,Object> map);   //获取好友列表

    @GET("u/get_store_service") Observable<HttpResult<List<SportImBean>>> get_store_service(@QueryMap Map<String,Object> map);   //用户品牌成功获取门店客服

    @GET("u/my_health_visitor") Observable<HttpResult<AdviserBean>> myHealthVisitor();   //获取体检专员

    @GET("u/health_visitor") Observable<HttpResult<List<SelectAdviserBean>>> healthVisitor(@QueryMap Map<String,Object> map);   //选择体检专员

    /**
     * CoachListBean is also the element type of courseStaff, which takes no parameters, so both
     * lists share one decoding shape.
     */
    @GET("u/staff_list") Observable<HttpResult<List<CoachListBean>>> staffList(@QueryMap Map<String,Object> map);   //体验教练（分页）

    @FormUrlEncoded
    @POST("u/bind_health_visitor")
    Observable<HttpResult<Object>> bindHealthVisitor(@FieldMap Map<String, Object> map);  //绑定体检专员


    /**
     * store_nearby here and nearby_store below are distinct paths with distinct beans,
     * MoreRoomBean and NearbyStoreBean. Swapping the calls only compiles if the caller's types
     * change too.
     */
    @GET("u/store_nearby") Observable<HttpResult<List<MoreRoomBean>>> storeNearby();   //门店信息

    @GET("u/nearby_store") Observable<HttpResult<List<NearbyStoreBean>>> nearbyStore();   //品牌专卖-门店(全部门店)

    @GET("u/active") Observable<HttpResult<List<MineActBean>>> active(@QueryMap Map<String,Object> map);   //活动申请列表

    @FormUrlEncoded
    @POST("u/brand_probation")
    Observable<HttpResult<Object>> brandProbation(@FieldMap Map<String, Object> map);  //活动申请


    /**
     * The path is staff_course_sit although the method is named staffInfo. The reply is a single
     * CoachInfoBean.
     */
    @GET("u/staff_course_sit") Observable<HttpResult<CoachInfoBean>> staffInfo(@QueryMap Map<String,Object> map);   //体验教练


    /**
     * Settlement is a GET, so its parameters travel in the query string. The order itself is
     * placed by confirmOrder, whose form POST gets an untyped reply.
     */
    @GET("u/shop/settlement") Observable<HttpResult<CreateOrderBean>> settlement(@QueryMap Map<String,Object> map);   //结算

    @FormUrlEncoded
    @POST("u/shop/confirm_order")
    Observable<HttpResult<Object>> confirmOrder(@FieldMap Map<String, Object> map);  //确认订单

    /**
     * changeGoodsNum and delCart below change the cart through form POSTs with untyped replies.
     * The updated cart is only available as a typed list by calling this GET again.
     */
    @GET("u/shop/cart") Observable<HttpResult<List<ShopCarBean>>> shopCart();   //获取购物车

    @FormUrlEncoded
    @POST("u/shop/change_goods_num")
    Observable<HttpResult<Object>> changeGoodsNum(@FieldMap Map<String, Object> map);  //修改购物车数量


    @FormUrlEncoded
    @POST("u/shop/del_cart")
    Observable<HttpResult<Object>> delCart(@FieldMap Map<String, Object> map);  //删除购物车产品

    /**
     * Payment here is a GET, so every payment parameter ends up in the URL query string rather
     * than a form body. The result is untyped.
     */
    @GET("u/shop_pay") Observable<HttpResult<Object>> shop_pay(@QueryMap Map<String,Object> map);   //商城支付

    /**
     * Order list, detail, delivery confirmation, refund and cancellation sit directly under u/,
     * not under u/shop/ like the cart and settlement calls.
     */
    @GET("u/goods_order") Observable<HttpResult<List<OrderListBean>>> goodsOrder(@QueryMap Map<String,Object> map);   //商品订单列表

    @GET("u/order_details") Observable<HttpResult<OrderDetailBean>> orderDetails(@QueryMap Map<String,Object> map);   //订单详情


    @FormUrlEncoded
    @POST("u/confirm_delivery")
    Observable<HttpResult<Object>> confirmDelivery(@FieldMap Map<String, Object> map);  //确认收货

    @FormUrlEncoded
    @POST("u/apply_refund")
    Observable<HttpResult<Object>> applyRefund(@FieldMap Map<String, Object> map);  //申请退款

    @FormUrlEncoded
    @POST("u/cancel_order")
    Observable<HttpResult<Object>> cancelOrder(@FieldMap Map<String, Object> map);  //取消订单


    /**
     * hotGoodsList and goodsList both decode SportShopListBean, so one item type serves either
     * list.
     */
    @GET("u/shop/hot_goods") Observable<HttpResult<List<SportShopListBean>>> hotGoodsList(@QueryMap Map<String,Object> map);   //商品首页新品推荐


    @GET("u/shop/goods_list") Observable<HttpResult<List<SportShopListBean>>> goodsList(@QueryMap Map<String,Object> map);   //商品首页列表


    @GET("u/shop/goods_category") Observable<HttpResult<List<SportShopTypeBean>>> goodsCategory();   //子分类

    /**
     * This shares NewsCommentBean with inf_comments, so product comments and news comments are
     * read with the same bean.
     */
    @GET("u/shop/shops_comments") Observable<HttpResult<List<NewsCommentBean>>> shops_comments(@QueryMap Map<String,Object> map);   //商品评论列表

    /**
     * This GET only lists cars; binding a car goes through the userCardBind form POST near the end
     * of the interface.
     */
    @GET("u/user_car_list") Observable<HttpResult<List<MineCarListBean>>> userCarList();   //我的车辆列表

    /**
     * u/modify_passwd is a different endpoint from u/modify_password further down. The method
     * names differ by only a few letters, so check the path before reusing either one.
     */
    @FormUrlEncoded
    @POST("u/modify_passwd")
    Observable<HttpResult<Object>> modifyPasswd(@FieldMap Map<String, Object> map);  //忘记密码

    @FormUrlEncoded
    @POST("u/send_code")
    Observable<HttpResult<Object>> sendCoder(@FieldMap Map<String, Object> map);  //发送验证码

    @GET("u/my_collect") Observable<HttpResult<List<MineCollectBean>>> myCollect(@QueryMap Map<String,Object> map);   //我的收藏


    /**
     * This is one of several collect endpoints: collect_community, post_collect_add and
     * coach_collect add items, and cancel_collect is the only removal call in the interface.
     */
    @FormUrlEncoded
    @POST("u/coach_collect")
    Observable<HttpResult<Object>> coach_collect(@FieldMap Map<String, Object> map);  //私教收藏


    @Multipart
    @POST("u/image_upload")
    Observable<HttpResult<UploadImageBean>> imageUpload(@Part("type") RequestBody token, @Part MultipartBody.Part urls);  //分享图文内容上传

    @GET("u/ranking") Observable<HttpResult<List<AchievementBean>>> ranking();   //个人排行

    @GET("u/grade") Observable<HttpResult<List<SportGradeBean>>> grade(@QueryMap Map<String,Object> map);   //运动等级

    @GET("u/badge") Observable<HttpResult<List<MineBadgedBean>>> badge(@QueryMap Map<String,Object> map);   //我的徽章

    /**
     * store_user_card and store_nearby carry the same inline remark, yet they return different
     * beans: MineRoomBean and MoreRoomBean.
     */
    @GET("u/store_user_card") Observable<HttpResult<List<MineRoomBean>>> store_user_card();   //门店信息

    @GET("u/course_list") Observable<HttpResult<List<ReserBean>>> courseList( @QueryMap Map<String,Object> map);   //课程列表信息

    /**
     * u/course_category here and u/shop/course_category near the end are separate paths with
     * separate beans, PracticeCourseTypeBean and SportCourseTypeBean.
     */
    @GET("u/course_category") Observable<HttpResult<List<PracticeCourseTypeBean>>> courseCategory();   //课程分类

    /**
     * This GET only loads BuyReserBean details. The charge itself is the separate form POST to
     * u/course_sit_pay.
     */
    @GET("u/course_sit_pay_info") Observable<HttpResult<BuyReserBean>> coursePay( @QueryMap Map<String,Object> map);   //支付私教上课

    @FormUrlEncoded
    @POST("u/course_sit_pay")
    Observable<HttpResult<Object>> course_sit_pay(@FieldMap Map<String, Object> map);  //车币或微信支付私教上课

    @FormUrlEncoded
    @POST("u/recharge_pay")
    Observable<HttpResult<Object>> recharge_pay(@FieldMap Map<String, Object> map);  //充值支付

    @FormUrlEncoded
    @POST("u/collect_community")
    Observable<HttpResult<Object>> collectCommunity(@FieldMap Map<String, Object> map);  //收藏帖子

    @FormUrlEncoded
    @POST("u/cancel_collect")
    Observable<HttpResult<Object>> cancelCollect(@FieldMap Map<String, Object> map);  //取消收藏


    /**
     * The address list takes no parameters. addressOperate changes it with a single form POST
     * whose reply is untyped, so reading the new list means calling this again.
     */
    @GET("u/user_address") Observable<HttpResult<List<AddressBean>>> userAddress();   //收货地址列表


    @FormUrlEncoded
    @POST("u/address_operate")
    Observable<HttpResult<Object>> addressOperate(@FieldMap Map<String, Object> map);  //新增地址


    @FormUrlEncoded
    @POST("u/add_friend")
    Observable<HttpResult<Object>> friendAdd(@FieldMap Map<String, Object> map);  //加好友

    @FormUrlEncoded
    @POST("u/focus_user")
    Observable<HttpResult<Object>> friendFollow(@FieldMap Map<String, Object> map);  //关注用户

    /**
     * friendList and friendSearch both decode RecommentFriendsBean, so recommendations and search
     * results share one item shape.
     */
    @GET("u/social_index") Observable<HttpResult<List<RecommentFriendsBean>>> friendList(@QueryMap Map<String,Object> map);   //推荐好友列表

    @GET("u/user_search") Observable<HttpResult<List<RecommentFriendsBean>>> friendSearch(@QueryMap Map<String,Object> map);   //搜索用户

    @GET("u/get_friend_info") Observable<HttpResult<FriendDetailBean>> get_friend_info(@QueryMap Map<String,Object> map);   //好友详情

    @GET("u/friend_request_list") Observable<HttpResult<List<FriendsApplyBean>>> friend_request_list(@QueryMap Map<String,Object> map);   //好友申请列表

    @FormUrlEncoded
    @POST("u/friend_request_dealwith")
    Observable<HttpResult<Object>> friend_request_dealwith(@FieldMap Map<String, Object> map);  //处理好友申请



    @GET("u/card_list") Observable<HttpResult<List<BuyCardListBean>>> cardList(@QueryMap Map<String,Object> map);   //购买私教课

    @FormUrlEncoded
    @POST("u/card_order_add")
    Observable<HttpResult<Object>> card_order_add(@FieldMap Map<String, Object> map);  //购买私教课 提交订单

    @GET("u/my_wallet") Observable<HttpResult<WalletBean>> myWallet(@QueryMap Map<String,Object> map);   //我的钱包

    /**
     * Despite its name, this reads u/my_order into PracticeCourseBean. It is a separate endpoint
     * from courseList and u/course_list.
     */
    @GET("u/my_order") Observable<HttpResult<List<PracticeCourseBean>>> getCourseList(@QueryMap Map<String,Object> map);   //练习课程列表信息


    @GET("u/my_coach") Observable<HttpResult<List<CoachClassBean>>> my_coach();   //我的私教课程


    @FormUrlEncoded
    @POST("u/cancel_course")
    Observable<HttpResult<Object>> cancelCourse(@FieldMap Map<String, Object> map);  //取消课程

    @GET("u/comment_info") Observable<HttpResult<List<CommunityCommentListBean>>> commentInfo(@QueryMap Map<String,Object> map);   //评论详情列表


    /**
     * userInfo reads the profile as UserInfoBean. userUpdate below writes changes through a form
     * POST with an untyped reply.
     */
    @GET("u/user_info") Observable<HttpResult<UserInfoBean>> userInfo();   //用户基本信息


    @FormUrlEncoded
    @POST("u/user_update")
    Observable<HttpResult<Object>> userUpdate(@FieldMap Map<String, Object> map);  //用户信息修改


    @GET("u/my_motion") Observable<HttpResult<MineSportDateBean>> myMotion();   //我的运动数据

    /**
     * myTarget reads MineTargetBean, and setTargetr writes through a form POST with an untyped
     * reply.
     */
    @GET("u/my_target") Observable<HttpResult<MineTargetBean>> myTarget();   //我的目标

    @FormUrlEncoded
    @POST("u/set_target")
    Observable<HttpResult<Object>> setTargetr(@FieldMap Map<String, Object> map);  //设置目标

    @GET("u/my_integral") Observable<HttpResult<MineIntegralBean>> myIntegral(@QueryMap Map<String,Object> map);   //我的积分

    /**
     * This is the only call whose data is declared as a plain String, so the invite code has to be
     * readable as text by the converter.
     */
    @GET("u/my_invite_code") Observable<HttpResult<String>> myInviteCode();   //我的邀请码

    /**
     * This uses the same path as praise_community further down. Both send an identical form POST,
     * so changing the path or reply type means editing both.
     */
    @FormUrlEncoded
    @POST("u/praise_community")
    Observable<HttpResult<Object>> praiseCommunity(@FieldMap Map<String, Object> map);  //点赞

    @GET("u/user_index") Observable<HttpResult<UserIndexDateBean>> userIndex();   //车友会


    @GET("u/post_list") Observable<HttpResult<List<CommunityTypeBean>>> postList(@QueryMap Map<String,Object> map);   //发布动态分类


    @GET("u/user_comments") Observable<HttpResult<List<MineCommentBean>>> userComments(@QueryMap Map<String,Object> map);   //评论列表


    /**
     * communityPost lists MineTrendsBean items, and delCommunity below removes one through a form
     * POST keyed entirely by the caller's map.
     */
    @GET("u/community_post") Observable<HttpResult<List<MineTrendsBean>>> communityPost(@QueryMap Map<String,Object> map);   //动态

    @FormUrlEncoded
    @POST("u/del_community")
    Observable<HttpResult<Object>> delCommunity(@FieldMap Map<String, Object> map);  //删除动态


    @GET("u/interest_sports") Observable<HttpResult<List<AddYourFavoBean>>> interest_sports();   //个人热爱运动


    @FormUrlEncoded
    @POST("u/post_add")
    Observable<HttpResult<Object>> postAdd(@FieldMap Map<String, Object> map);  //发布动态


    /**
     * The path names comments, but the reply is a single MineTrendsDetailBean, not a list.
     */
    @GET("u/community_comments") Observable<HttpResult<MineTrendsDetailBean>> communityComments(@QueryMap Map<String,Object> map);   //动态详情

    /**
     * comment_add here and add_comments next are separate endpoints with similar names; both reply
     * untyped.
     */
    @FormUrlEncoded
    @POST("u/comment_add")
    Observable<HttpResult<Object>> commentAdd(@FieldMap Map<String, Object> map);  //评论

    @FormUrlEncoded
    @POST("u/add_comments")
    Observable<HttpResult<Object>> addComments(@FieldMap Map<String, Object> map);  //产品评价


    @FormUrlEncoded
    @POST("u/user_cancellation")
    Observable<HttpResult<Object>> user_cancellation(@FieldMap Map<String, Object> map);  //账号注销

    @FormUrlEncoded
    @POST("u/set_main")
    Observable<HttpResult<Object>> set_main(@FieldMap Map<String, Object> map);  //身份证信息上传


    @GET("u/account_safety") Observable<HttpResult<SafeBean>> account_safety();   //账号安全


    /**
     * plan_collection_results reads with no parameters, while plan_collection below submits its
     * data as a form map.
     */
    @GET("u/plan_collection_results") Observable<HttpResult<PlanResultBean>> plan_collection_results();   //诊断结果


    @FormUrlEncoded
    @POST("u/plan_collection")
    Observable<HttpResult<Object>> plan_collection(@FieldMap Map<String, Object> map);  //诊断表单信息提交


    /**
     * body_data with BodyDataBean pairs by name with addBodyData. user_physical_list with
     * BodySideBean pairs with addUserPhysical. All four are separate endpoints.
     */
    @GET("u/body_data") Observable<HttpResult<BodyDataBean>> bodyData();   //体测数据


    @FormUrlEncoded
    @POST("u/add_user_physical")
    Observable<HttpResult<Object>> addUserPhysical(@FieldMap Map<String, Object> map);  //体测数据添加


    @GET("u/user_physical_list") Observable<HttpResult<BodySideBean>> userPhysicalList();   //个人信息列表


    @FormUrlEncoded
    @POST("u/add_body_data")
    Observable<HttpResult<Object>> addBodyData(@FieldMap Map<String, Object> map);  //身体数据信息录入


    @FormUrlEncoded
    @POST("u/course_add")
    Observable<HttpResult<Object>> courseAdd(@FieldMap Map<String, Object> map);  //预约课程


    @FormUrlEncoded
    @POST("u/post_collect_add")
    Observable<HttpResult<Object>> post_collect_add(@FieldMap Map<String, Object> map);  //收藏


    /**
     * This targets the same u/praise_community path as praiseCommunity above; the two declarations
     * differ only in method name.
     */
    @FormUrlEncoded
    @POST("u/praise_community")
    Observable<HttpResult<Object>> praise_community(@FieldMap Map<String, Object> map);  //点赞

    /**
     * This is one of the few form POSTs with a typed reply, CreateImBean. The others are login,
     * bind_user, create_upload_video and course_motion_start.
     */
    @FormUrlEncoded
    @POST("u/create_im_user")
    Observable<HttpResult<CreateImBean>> create_im_user(@FieldMap Map<String, Object> map);  //创建、修改IM用户

    /**
     * This posts to u/modify_password, not the u/modify_passwd path used by modifyPasswd.
     */
    @FormUrlEncoded
    @POST("u/modify_password")
    Observable<HttpResult<Object>> modify_password(@FieldMap Map<String, Object> map);  //修改密码



    /**
     * topicList takes a map and decodes TopicListBean items. topic_category near the end reads
     * TownTalkBean with no parameters.
     */
    @GET("u/topic_list") Observable<HttpResult<List<TopicListBean>>> topicList(@QueryMap Map<String,Object> map);


    //私教课程
    @GET("u/course_add_sit_info") Observable<HttpResult<ToCacheClassBean>> course_add_sit_info(@QueryMap Map<String,Object> map);


    //运动预约拦截页面下我的私教课程
    @GET("u/course_list_sit") Observable<HttpResult<List<CoachCourseListBean>>> course_list_sit(@QueryMap Map<String,Object> map);


    //私教课程预约
    @FormUrlEncoded
    @POST("u/course_add_sit")
    Observable<HttpResult<Object>> course_add_sit(@FieldMap Map<String, Object> map);


    /**
     * The reply is typed CreateVodUploadBean rather than Object, so this form POST returns
     * structured data to its caller.
     */
    @FormUrlEncoded
    @POST("u/create_upload_video")
    Observable<HttpResult<CreateVodUploadBean>> create_upload_video(@FieldMap Map<String, Object> map);

    //视频或录音
    @GET("u/dynamic_list") Observable<HttpResult<List<AudioOrVideoListBean>>> DynamicList(@QueryMap Map<String,Object> map);

    //视频或录音详情
    @GET("u/dynamic_info") Observable<HttpResult<VideoInfoBean>> dynamic_info(@QueryMap Map<String,Object> map);


    //点赞
    @FormUrlEncoded
    @POST("u/dynamic_follow_add")
    Observable<HttpResult<Object>> dynamicFollowAdd(@FieldMap Map<String, Object> map);


    //绑定用户跳过
    @FormUrlEncoded
    @POST("u/bind_user")
    Observable<HttpResult<LoginBean>> bind_user(@FieldMap Map<String, Object> map);

    //设置手机号
    @FormUrlEncoded
    @POST("u/set_mobile")
    Observable<HttpResult<Object>> setMobile(@FieldMap Map<String, Object> map);


    /**
     * Like setMobile above, set_oauth sends only a form map and gets an untyped reply.
     */
    @FormUrlEncoded
    @POST("u/set_oauth")
    Observable<HttpResult<Object>> set_oauth(@FieldMap Map<String, Object> map);

    //修改手机号回显检验
    @GET("u/check_modify_code") Observable<HttpResult<Object>> check_modify_code(@QueryMap Map<String,Object> map);


    //自选运动拦截页面下我的课程
    @GET("u/pay_course") Observable<HttpResult<List<NeedPayCourseBean>>> NeedPayCourse(@QueryMap Map<String,Object> map);


    //绑定车辆
    @FormUrlEncoded
    @POST("u/user_card_bind")
    Observable<HttpResult<Object>> userCardBind(@FieldMap Map<String, Object> map);


    //我的足迹
    @GET("u/motion_history") Observable<HttpResult<SportHistoryDataBean>> motionHistory(@QueryMap Map<String,Object> map);


    /**
     * course_motion_start returns MotionStartBean, while course_motion_end below replies untyped.
     * Both sit under u/shop/, alongside the shop course search, category and list calls.
     */
    @FormUrlEncoded
    @POST("u/shop/course_motion_start")
    Observable<HttpResult<MotionStartBean>> course_motion_start(@FieldMap Map<String, Object> map);

    /**
     * Only success or failure comes back here as an untyped HttpResult; no end-of-motion data is
     * decoded into a bean.
     */
    @FormUrlEncoded
    @POST("u/shop/course_motion_end")
    Observable<HttpResult<Object>> course_motion_end(@FieldMap Map<String, Object> map);
    //课程搜索
    @GET("u/shop/course_search") Observable<HttpResult<List<SimpleCourseBean>>> courseSearch(@QueryMap Map<String,Object> map);
    //课程分类
    @GET("u/shop/course_category") Observable<HttpResult<List<SportCourseTypeBean>>> shopCourseCategory();
    //课程列表
    @GET("u/shop/course_list") Observable<HttpResult<List<SportCourseListBean>>> shopCourseList(@QueryMap Map<String,Object> map);
    //课程参与用户
    @GET("u/shop/course_users") Observable<HttpResult<List<CoursePartakingBean>>> courseUsers(@QueryMap Map<String,Object> map);
    //预约私教老师列表
    @GET("u/course_staff") Observable<HttpResult<List<CoachListBean>>> courseStaff();
    /*敬请期待的h5界面*/
    String test = ServiceFactory.H5_API + "test.html";
    //详情页  私教
    String courseName_private = ServiceFactory.H5_API + "Course_appointment/courseName_private.html";
    //详情页 运动
    String courseName_M = ServiceFactory.H5_API + "Course_appointment/courseName_M.html";
    //课程详情
    String course_detail = ServiceFactory.H5_API + "curriculum/course_detail.html";
    //点赞分享/
    String community_detail = ServiceFactory.H5_API + "Community/detail.html";
    //足迹分享/
    String community_topic_detail = ServiceFactory.H5_API + "Community/topic_detail.html";
    //徽章调用
    String badge = ServiceFactory.H5_API + "Badge.html";
    //好友邀请
    String riend_invitation = ServiceFactory.H5_API + "Friend_invitation.html";
    //购物卡购买协议
    String purchasing_card = ServiceFactory.H5_API + "purchasing_card.html";
    //视频播放
    String video_play = ServiceFactory.H5_API + "play/video_play.html";
    //音频播放
    String audio_play = ServiceFactory.H5_API + "play/audio_play.html";
    //详情页
    String news_info = ServiceFactory.H5_API + "Consult_name.html";
    //活动详情页
    String Activity_details = ServiceFactory.H5_API + "Activity_details.html";
    //商品详情页
    String Commodity_details = ServiceFactory.H5_API + "Home/Commodity_details.html";
    //舆论中心
    @GET("u/topic_category") Observable<HttpResult<List<TownTalkBean>>> topic_category();
    //提交注册信息
    @FormUrlEncoded
    @POST("u/add_register_info")
    Observable<HttpResult<Object>> addRegisterInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取消息列表
     */
    @GET("u/message/index")
    Observable<HttpResult<HomeSystemMsgBean>> messageIndex(@QueryMap Map<String,Object> map);


    /**
     * 获取消息列表
     */
    @GET("u/message/notice_list")
    Observable<HttpResult<List<HomeMsgListBean>>> notice_list(@QueryMap Map<String,Object> map);

    /**
     * 获取消息详情
     */
    @GET("u/message/notice_detail")
    Observable<HttpResult<HomeMsgListBean>> notice_detail(@QueryMap Map<String,Object> map);

    /**
     * 提醒
     */
    @GET("u/remind/remind")
    Observable<HttpResult<Object>> remind();

    /**
     * 用户关注列表
     */
    @GET("u/my_follow")
    Observable<HttpResult<List<MineFollowBean>>> myFollow(@QueryMap Map<String,Object> map);
    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("u/cancel_follow")
    Observable<HttpResult<Object>> cancel_follow(@FieldMap Map<String, Object> map);

}
