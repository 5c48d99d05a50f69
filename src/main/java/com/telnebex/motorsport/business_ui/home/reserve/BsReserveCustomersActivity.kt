/*
 * Lets staff reserve classes for a member. Searching a phone number from the keyboard asks the
 * presenter for the member, and the reply through getUserInfo fills the name, store and courses
 * and sets the ids used later. The course picker, the count dialog and the start-time picker fill
 * the on-screen fields, and picking a time also asks the presenter for the coach's hours, which
 * getCoachTime shows. submit sends those fields with UserID, courseId and coachId, and addSuccess
 * closes the screen once the server answers 200.
 */
package com.telnebex.motorsport.business_ui.home.reserve

import android.graphics.Color
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.BussinessUserBean
import com.telnebex.motorsport.bean.bussiness.SelectCourseBean
import com.telnebex.motorsport.business_presenter.ReserveCustomersCollection
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import com.telnebex.motorsport.view.popup.BsCourseSortPopup
import kotlinx.android.synthetic.main.activity_bs_reserve_customers.*

import java.text.SimpleDateFormat
import java.util.ArrayList

class BsReserveCustomersActivity :
    BaseMvpActivity<ReserveCustomersCollection.View, ReserveCustomersCollection.Presenter>(),ReserveCustomersCollection.View {
    /**
     * Set from the looked-up member; 0 means no member was found, which requestException uses to
     * choose its message.
     */
    var UserID=0
    /**
     * courseId and coachId come from the selected course and stay 0 when the member has none; a
     * coachId of 0 stops the coach-hours request in showTime.
     */
    var courseId=0
    var coachId=0
    var card_type=0
    var schedule_date=0L
    private var time: TimePickerView?=null
    private var sortPopup: BsCourseSortPopup? = null
    /**
     * Index-aligned with the picker rows built in selectCourseDialog, so a picked position maps
     * straight back to a course here.
     */
    var courseList: List<BussinessUserBean.CourseBean> = ArrayList()
    override fun initPresenter(): ReserveCustomersCollection.Presenter {
        return ReserveCustomersCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_reserve_customers
    }

    override fun initListener() {
        tvSelectCourse.click {
            // isFirst becomes false on the first getUserInfo reply, so the picker opens only after
            // a lookup has answered.
            if (isFirst){
                toast("请先查找会员")
                return@click
            }
            selectCourseDialog()
        }
        llPrePareCount.click {
            showEditDialog()
        }
        llStartTime.click {
            showTime()
        }
        tvSave.clickWithTrigger {
            submit()
        }
        // Only the keyboard's search action starts a lookup; other editor actions return false and
        // are handled as usual.
        etUserPhone.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 执行搜索操作
                val query = v.text.toString()
                presenter.getUser(query)
                true
            } else {
                false
            }
        }
    }

    private fun submit() {
        if (etUserPhone.text.toString()==""){
            toast("请输入会员手机号")
            return
        }
        // The text still carries the unit suffix from showEditDialog, e.g. entering 3 gives "3次",
        // and that whole string is what courseOrderAdd receives.
        val trim = tvCourseNum.text.toString()
        if (trim==""){
            toast("请输入上课次数")
            return
        }
        val startTime = tvStartTime.text.toString()
        if (startTime==""){
            toast("请选择预约开始时间")
            return
        }
        presenter.courseOrderAdd(UserID,courseId,trim,coachId, startTime)

    }

    override fun initView() {

    }

    override fun initData() {

    }

    private fun selectCourseDialog() {
        val list = java.util.ArrayList<SelectCourseBean>()
        // Only course names go into the popup, in courseList order, so pos in onItemClick is a
        // valid courseList index.
        for (bean in courseList) {
            val selectCourseBean = SelectCourseBean()
            selectCourseBean.title = bean.course_name
            list.add(selectCourseBean)
        }
        sortPopup = BsCourseSortPopup(context)
        sortPopup?.setData(list)
        sortPopup?.setData(list)
        XPopup.Builder(context).maxHeight(DisplayUtil.dip2px(context, 400f)).asCustom(sortPopup)
        sortPopup!!.show()
        sortPopup?.setMyClick(object : BsCourseSortPopup.MyClick {
            override fun onItemClick(pos: Int, title: String?) {
                tvSelectCourse.text = (title)
                tvCoachName.text=courseList[pos].real_name
                tvSelectCourse.text=courseList[pos].course_name
                // Picking a course replaces both courseId and coachId, so the next time pick
                // queries the new coach.
                courseId=courseList[pos].course_id
                coachId= courseList[pos].staff_id
                tvHasCourseNum.text="${courseList[pos].class_num}次"
            }
        })
    }

    override fun getUserInfo(data: BussinessUserBean?) {
        // Cleared on every reply, even a null one, so the course picker opens after any answered
        // lookup.
        isFirst=false
        data?.let {
            tvUserName.text=it.user_name
            tvShopName.text=it.store
            // A missing user_id resets UserID and returns before the count rows are shown and
            // before the course fields and ids are changed.
            if (it.user_id==null){
                UserID=0
                toast("用户不存在")
                return
            }
            UserID= it.user_id!!.toInt()
            llHasCount.visibility=View.VISIBLE
            llPrePareCount.visibility=View.VISIBLE
            // The first course is preselected so submit has courseId and coachId without opening
            // the picker; with no courses, courseList is emptied and courseId and coachId are cleared.
            if (it.course.size>0){
                tvCoachName.text=it.course.get(0).real_name
                tvSelectCourse.text=it.course.get(0).course_name
                courseId= it.course.get(0).course_id
                coachId=it.course.get(0).staff_id
                tvHasCourseNum.text="${it.course.get(0).class_num}次"
                courseList=it.course
            }else{
                courseList=it.course
                courseId=0
                coachId=0
                tvShopName.text="暂无门店"
                tvSelectCourse.text="暂无课程"
                tvCoachName.text="暂无教练"
            }
        }
    }

    override fun getCoachTime(times: MutableList<String>?) {
        // When non-empty, the first entry, and the second if present, are shown together as the coach's hours.
        if (times!!.size>0){
            // For example, times ["09:00-12:00", "14:00-18:00"] shows both ranges after the label,
            // and a single entry leaves the second part empty.
            val coachTime="教练上课时间：${times[0]}  ${times.getOrElse(1) { "" }}"
            tvCoachTime.text=coachTime
        }else{
            tvCoachTime.text=""
        }
    }

    /**
     * The message is always shown; only code 200 sets RESULT_OK (-1) and closes the screen, so on
     * any other code the form stays for another try.
     */
    override fun addSuccess(code: Int, message: String?) {
        toast(message!!)
        if (code==200){
            setResult(-1)
            finish()
        }
    }

    override fun requestException(ex: ApiException?) {
        // While no member is known, every request error shows the member-not-found message instead
        // of the base handling.
        if (UserID==0){
            toast("该用户不存在")
        }else{
            super.requestException(ex)
        }
    }

    private fun showEditDialog() {
        val builder = XPopup.Builder(activity)
        // The confirmed text is stored with the 次 suffix appended, which submit later sends
        // without stripping it.
        val inputConfirm = builder.asInputConfirm("本次上课数", "", "请输入本次上课数") { text ->
            tvCourseNum.text="${text}次"
        }
        inputConfirm.show()
        // 设置延迟以确保对话框已显示
        val handler = Handler()
        // The numeric input type and length filter go on the dialog's edit text 200 ms after
        // show(), so anything typed earlier is not limited by them.
        handler.postDelayed({
            val editText = inputConfirm.editText
            editText?.let {
                // 设置键盘类型为数字
                it.inputType = InputType.TYPE_CLASS_NUMBER
                // 设置长度上限
                val maxLength = 10000
                // 设置文本长度过滤器
                it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
        }, 200) // 延迟 200 毫秒，确保对话框已显示
    }

    private fun showTime() {
        // The picker is built once and reused, so later opens keep the last chosen time.
        if (time==null) {
            time=TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                val pattern= SimpleDateFormat(Constant.FORMAT_HM)
                tvStartTime.text=pattern.format(date)
                // Without a course coach the time is still shown, but no hours are requested.
                if (coachId!=0){
                    presenter.getCoachTime(tvStartTime.text.toString(),coachId)
                }else{
                    toast("暂无上课教练")
                }

            })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择开始时间")
                .setType(booleanArrayOf(true, true, true, true, true, false)) //分别对应年月日时分秒
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.font_black))
                .isDialog(false) //是否显示为对话框样式
                .build()
        }
        // show() runs on every call, whether the picker was just built or reused.
        time?.show()
    }
}
