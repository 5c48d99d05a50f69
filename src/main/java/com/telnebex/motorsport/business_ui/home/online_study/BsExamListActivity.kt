/*
 * Shows one exam paper, counts down while it runs and submits the answers. The paper id read from
 * the intent is used to request the content, which arrives in getExamList: the status picks
 * between a running countdown with an enabled submit button, a shown score, or a hidden countdown,
 * and the questions go to the adapter. Submitting, by button or when the timer ends, turns the
 * adapter's data into a JSON array for the presenter, and a 200 reply closes the screen. The timer
 * field is shared with onDestroy, which cancels it.
 */
package com.telnebex.motorsport.business_ui.home.online_study

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.ExamContentBean
import com.telnebex.motorsport.business_presenter.ExamCollection
import com.telnebex.motorsport.business_ui.home.online_study.adapter.BsExamListAdapter
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.getTime
import com.telnebex.motorsport.util.ext.loge
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_bs_exam_list.*

/****
 * @Description: 考试试卷
 */
class BsExamListActivity : BaseMvpActivity<ExamCollection.View, ExamCollection.Presenter>(), ExamCollection.View {

    var id = 0
    override fun initPresenter(): ExamCollection.Presenter {
        return ExamCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_exam_list
    }

    override fun initView() {
        tvTip.isSelected = true
        recyclerView.layoutManager =LinearLayoutManager(context)
        bsExamListAdapter = BsExamListAdapter(R.layout.item_bs_exam_list)
        recyclerView.adapter = bsExamListAdapter

        // id is set in initData, so this request gets the real paper id only if initData has
        // already run; otherwise it asks for 0.
        presenter.examPaperContent(id)
    }

    override fun initData() {
        id = intent.getIntExtra("id", 0)
    }

    override fun initListener() {
        tvBtn.clickWithTrigger {
            submit()
        }
    }

    private lateinit var bsExamListAdapter: BsExamListAdapter
    var timer: CountDownTimer? = null
    @SuppressLint("SetTextI18n")
    override fun getExamList(data: ExamContentBean?) {
        tvStatus.text = data?.exam?.status
        when(data?.exam?.status) {
            "进行中" -> {
                // time is in seconds and becomes milliseconds, ticking each second; a time of 90
                // gives a 90000 ms countdown. A null exam or time throws here.
                timer = object : CountDownTimer(data?.exam!!.time!!*1000.toLong(), 1000) {
                    override fun onFinish() {
                        // When the countdown reaches zero, the current answers are submitted
                        // automatically.
                        submit()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        val time = millisUntilFinished /1000
                        // Above 21600 seconds (six hours) a fixed message replaces the countdown,
                        // so 30000 seconds left shows the message and 3600 shows the countdown.
                        if (time > 21600) {
                            tvCountDown.text = "考试正在进行中"
                        }else {
                            tvCountDown.text = "倒计时：${time.getTime()}"
                        }
                    }

                }
                timer?.let { it.start() }
                // The button is styled and enabled only in this branch; the other statuses leave
                // it as the layout set it.
                tvBtn.setSolid(ContextCompat.getColor(context,R.color.colorAccent))
                tvBtn.isEnabled = true
            }
            "完毕" -> {
                tvCountDown.text = "成绩：${data?.exam?.achievement}"
            }
            else ->{
                tvCountDown.visibility = View.GONE
            }
        }
        bsExamListAdapter.setNewData(data?.question)
    }

    private fun submit() {
        val list = bsExamListAdapter.data
        val jsonArray = org.json.JSONArray()
       // Each question gives one object of its id and selected option; an empty adapter sends
       // "[]".
       list.forEach {
           val jsonObj = org.json.JSONObject()
           jsonObj.put("id", it.id)
           jsonObj.put("option", it.selectContent)
           jsonArray.put(jsonObj)
       }
        jsonArray.toString().loge()
        presenter.submitExam(id, jsonArray.toString())
    }

    override fun submitSuccess(code: Int, message: String?) {
        toast(message!!)
       // Any other code keeps the screen open, so the answers can be sent again.
       if (code == 200) {
           finish()
       }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from submitting after the screen is gone.
        timer?.let { it.cancel() }
    }
}
