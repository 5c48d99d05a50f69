/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface with RxJava 1 return
 * types. GET methods take either no arguments or a @QueryMap, whose entries become URL query
 * parameters. POST methods are all form-encoded with a @FieldMap, whose entries become body
 * fields. Every call returns an Observable of HttpResult that wraps the payload, and nothing is
 * sent until that Observable is subscribed. Paths are relative, so they resolve against the base
 * URL of whichever Retrofit instance builds the implementation.
 */
package com.telnebex.motorsport.api;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.motorsport.bean.Login.LoginBean;
import com.telnebex.motorsport.bean.bussiness.ApplyOutBean;
import com.telnebex.motorsport.bean.bussiness.ApprovalListBean;
import com.telnebex.motorsport.bean.bussiness.BsBodySideBean;
import com.telnebex.motorsport.bean.bussiness.BsHomeDateBean;
import com.telnebex.motorsport.bean.bussiness.BsUserInfoBean;
import com.telnebex.motorsport.bean.bussiness.BussinessUserBean;
import com.telnebex.motorsport.bean.bussiness.CheckTimeBean;
import com.telnebex.motorsport.bean.bussiness.ClearManagerBean;
import com.telnebex.motorsport.bean.bussiness.CoachRankBean;
import com.telnebex.motorsport.bean.bussiness.ConstractManagerBean;
import com.telnebex.motorsport.bean.bussiness.CourseApplyBean;
import com.telnebex.motorsport.bean.bussiness.EntryRecordBean;
import com.telnebex.motorsport.bean.bussiness.ExamContentBean;
import com.telnebex.motorsport.bean.bussiness.FollowRecordBean;
import com.telnebex.motorsport.bean.bussiness.HealthConsultantBean;
import com.telnebex.motorsport.bean.bussiness.MembershipBean;
import com.telnebex.motorsport.bean.bussiness.MineDealBean;
import com.telnebex.motorsport.bean.bussiness.OnlineStudyBean;
import com.telnebex.motorsport.bean.bussiness.OrganizationalStructureBean;
import com.telnebex.motorsport.bean.bussiness.PlanBean;
import com.telnebex.motorsport.bean.bussiness.PotentialMembershipBean;
import com.telnebex.motorsport.bean.bussiness.ReserveCustomersBean;
import com.telnebex.motorsport.bean.bussiness.StatisticsBean;
import com.telnebex.motorsport.bean.bussiness.TimeTableBean;
import com.telnebex.motorsport.bean.bussiness.TimeTableListBean;
import com.telnebex.motorsport.bean.bussiness.VipManagerListBean;
import com.telnebex.motorsport.bean.bussiness.VipUserInfoBean;
import com.telnebex.motorsport.bean.bussiness.WorkTimeBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, and each method maps to
 * one HTTP call. Each new subscription to a returned Observable sends its request again.
 */
public interface BsFactoryInters {

    /***********TODO 运动教练 ***********/
    @FormUrlEncoded
    @POST("m/login")
    Observable<HttpResult<LoginBean>> login(@FieldMap Map<String, Object> map);

    /**
     * Posts to m/staff_info_update. The payload type is Object, so no bean mapping happens and
     * callers can rely only on the HttpResult wrapper. A null map, or a map with a null key or
     * value, makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("m/staff_info_update")
    Observable<HttpResult<Object>> staff_info_update(@FieldMap Map<String, Object> map);

    // 教练个人信息
    @GET("m/staff_info")
    Observable<HttpResult<BsUserInfoBean>> staff_info();

    /**************TODO 首页 *****************/
    @GET("m/index")
    Observable<HttpResult<BsHomeDateBean>> index();

    /**************TODO 服务开展 *****************/
    @GET("m/reservation")
    Observable<HttpResult<List<CourseApplyBean>>> reservation(@QueryMap Map<String, Object> map);

    // 帮我上课
    @GET("m/help_course")
    Observable<HttpResult<List<ReserveCustomersBean>>> helpCourse();

    /**
     * The Java name differs from the path m/user_course. Each entry's value is sent as a query
     * parameter in its toString form, and an empty map requests the bare path.
     */
    @GET("m/user_course")
    Observable<HttpResult<BussinessUserBean>> getUser(@QueryMap Map<String, Object> map);

    /**
     * Sends form fields to m/help_order_personal, not to a path matching the method name. The
     * response body is untyped Object, so success can only be read from the HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("m/help_order_personal")
    Observable<HttpResult<Object>> course_order_add(@FieldMap Map<String, Object> map);

    // 同意预约
    @FormUrlEncoded
    @POST("m/confirm")
    Observable<HttpResult<Object>> confirm(@FieldMap Map<String, Object> map);

    // 蓝天减碳
    @GET("m/material_content")
    Observable<HttpResult<String>> material_content(@QueryMap Map<String, Object> map);

    // 获取用户身体方案
    @GET("m/user_physical_list")
    Observable<HttpResult<BsBodySideBean>> user_physical_list(@QueryMap Map<String, Object> map);

    /**************TODO 时间管理 *****************/

    // 教练每周上课模式列表
    @GET("m/personal_schedule")
    Observable<HttpResult<List<WorkTimeBean>>> personal_schedule();

    // 学生预约数量
    @GET("m/my_course_schedule")
    Observable<HttpResult<List<TimeTableBean>>> my_course_schedule(@QueryMap Map<String, Object> map);

    // 主管预约列表
    @GET("m/course_info")
    Observable<HttpResult<TimeTableListBean>> course_info(@QueryMap Map<String, Object> map);

    /**
     * Pairs with update_personal_time below. Both accept the same map type and differ only in the
     * target path, so the fields each one expects are set by the callers' maps, not by this
     * interface.
     */
    @FormUrlEncoded
    @POST("m/add_personal_time")
    Observable<HttpResult<Object>> add_personal_time(@FieldMap Map<String, Object> map);

    /**
     * Counterpart of add_personal_time that posts to m/update_personal_time, and its result is
     * also untyped Object.
     */
    @FormUrlEncoded
    @POST("m/update_personal_time")
    Observable<HttpResult<Object>> update_personal_time(@FieldMap Map<String, Object> map);

    /**************TODO 任务计划 *****************/

    // 新增添加计划
    @FormUrlEncoded
    @POST("m/add_plan")
    Observable<HttpResult<Object>> add_plan(@FieldMap Map<String, Object> map);

    /**
     * Has the same signature as add_plan but posts to m/update_plan. Which fields identify the
     * plan to change is decided only by the map the caller passes.
     */
    @FormUrlEncoded
    @POST("m/update_plan")
    Observable<HttpResult<Object>> update_plan(@FieldMap Map<String, Object> map);


    // 每个学生对应该学生的计划
    @GET("m/plan_info")
    Observable<HttpResult<PlanBean>> plan_info(@QueryMap Map<String, Object> map);

    // 教师绩效
    @GET("m/staff_order")
    Observable<HttpResult<CoachRankBean>> staff_order(@QueryMap Map<String, Object> map);

    /**************TODO 团队管理*****************/

    // 企业机构
    @GET("m/structure_list")
    Observable<HttpResult<OrganizationalStructureBean>> structureList();

    // 工具
    @GET("m/cleaning_list")
    Observable<HttpResult<List<ClearManagerBean>>> cleaning_list(@QueryMap Map<String, Object> map);

    // 在线学习资料
    @GET("m/study_material")
    Observable<HttpResult<List<OnlineStudyBean>>> study_material(@QueryMap Map<String, Object> map);

    // 满意度调查
    @FormUrlEncoded
    @POST("m/feedback_add")
    Observable<HttpResult<Object>> feedback_add(@FieldMap Map<String, Object> map);

    // 在线考试
    @GET("m/exam_paper")
    Observable<HttpResult<List<OnlineStudyBean>>> exam_pape(@QueryMap Map<String, Object> map);

    /**
     * Sends a GET to m/exam_paper_content and returns one ExamContentBean. By contrast, exam_pape
     * above returns a list of OnlineStudyBean entries from m/exam_paper.
     */
    @GET("m/exam_paper_content")
    Observable<HttpResult<ExamContentBean>> exam_paper_content(@QueryMap Map<String, Object> map);

    /**
     * Form-encoded POST to m/submit_exam. The map is flattened into fields, so a nested collection
     * in it is sent as one field in its toString form rather than as separate fields.
     */
    @FormUrlEncoded
    @POST("m/submit_exam")
    Observable<HttpResult<Object>> submit_exam(@FieldMap Map<String, Object> map);

    // 人脉邀约
    @GET("m/invitation")
    Observable<HttpResult<Object>> invitation();

    /********************TODO 统计 ********************/
    // 客户数量统计
    @GET("m/membership_count")
    Observable<HttpResult<List<StatisticsBean>>> membership_count();

    /********************TODO 会员管理 ********************/
    // 会员列表
    @GET("m/membership_list")
    Observable<HttpResult<List<VipManagerListBean>>> membershipList(@QueryMap Map<String, Object> map);

    // 审批列表
    @GET("m/approval_list")
    Observable<HttpResult<List<ApprovalListBean>>> approval_list(@QueryMap Map<String, Object> map);

    // 某一个审批详细
    @FormUrlEncoded
    @POST("m/approval_start")
    Observable<HttpResult<Object>> approval_start(@FieldMap Map<String, Object> map);

    // 同意审批
    @FormUrlEncoded
    @POST("m/approval_end")
    Observable<HttpResult<Object>> approval_end(@FieldMap Map<String, Object> map);

    /**
     * Third POST in the approval group, after approval_start and approval_end, and it targets
     * m/approval_update. All three take a field map and return an untyped Object payload.
     */
    @FormUrlEncoded
    @POST("m/approval_update")
    Observable<HttpResult<Object>> approval_update(@FieldMap Map<String, Object> map);

    // 跟进
    @FormUrlEncoded
    @POST("m/follow_up")
    Observable<HttpResult<Object>> follow_up(@FieldMap Map<String, Object> map);

    // 添加潜在会员
    @FormUrlEncoded
    @POST("m/add_membership")
    Observable<HttpResult<Object>> add_membership(@FieldMap Map<String, Object> map);

    /**
     * Posts to m/add_sneak, next to add_membership at m/add_membership. Both send the same map
     * type, so only the server path tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("m/add_sneak")
    Observable<HttpResult<Object>> add_sneak(@FieldMap Map<String, Object> map);

    /********************TODO 会员详情 ********************/
    // 会员详情
    @GET("m/user_info")
    Observable<HttpResult<VipUserInfoBean>> vipUserInfo(@QueryMap Map<String, Object> map);

    // 卡种信息
    @GET("m/card_info")
    Observable<HttpResult<MembershipBean>> cardInfo(@QueryMap Map<String, Object> map);

    // 课程信息
    @GET("m/membership_info")
    Observable<HttpResult<List<PotentialMembershipBean>>> membershipInfo(@QueryMap Map<String, Object> map);

    // 入场记录
    @GET("m/entry_record")
    Observable<HttpResult<List<EntryRecordBean>>> entry_record(@QueryMap Map<String, Object> map);

    // 合同管理
    @GET("m/contract_list")
    Observable<HttpResult<ConstractManagerBean>> contractListr(@QueryMap Map<String, Object> map);

    // 交易记录
    @GET("m/deal_list")
    Observable<HttpResult<List<MineDealBean>>> dealList(@QueryMap Map<String, Object> map);

    // 考勤异常
    @GET("m/attendance_list")
    Observable<HttpResult<List<CheckTimeBean>>> attendanceList(@QueryMap Map<String, Object> map);

    // 外出申请记录
    @GET("m/attendance_out_list")
    Observable<HttpResult<List<ApplyOutBean>>> attendanceOutList(@QueryMap Map<String, Object> map);

    // 外出申请
    @FormUrlEncoded
    @POST("m/attendance_out_add")
    Observable<HttpResult<Object>> attendance_out_add(@FieldMap Map<String, Object> map);

    // 技术员后台考勤
    @GET("m/personal_job")
    Observable<HttpResult<List<String>>> personal_job(@QueryMap Map<String, Object> map);

    // 跟进事情
    @FormUrlEncoded
    @POST("m/consultant_update")
    Observable<HttpResult<Object>> consultantUpdate(@FieldMap Map<String, Object> map);

    // 健康顾问
    @GET("m/consultant_list")
    Observable<HttpResult<HealthConsultantBean>> consultantList(@QueryMap Map<String, Object> map);

    // 跟进记录
    @GET("m/follow_record")
    Observable<HttpResult<List<FollowRecordBean>>> follow_record(@QueryMap Map<String, Object> map);


}
