/*
 * Shows one user's detail screen for the "user_id" extra, with a header and three tabbed
 * fragments. initData builds the fragments and asks the presenter for user info, and getUserData
 * later fills the header and the first fragment. The menu opens BsMembershipActivity with request
 * code 2, but only while isEnter is 0. The follow button opens BsPotentialFollowActivity with
 * request code 1. onActivityResult refreshes the matching fragment, and after a membership change
 * it also returns RESULT_OK and closes.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager

import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.VipUserInfoBean
import com.telnebex.motorsport.business_presenter.BsCustomInfoCollection
import com.telnebex.motorsport.business_ui.home.potential_manager.fragment.BsPotentialBasicFragment
import com.telnebex.motorsport.business_ui.home.potential_manager.fragment.BsPotentialFollowFragment
import com.telnebex.motorsport.business_ui.home.potential_manager.fragment.BsPotentialMembershipFragment
import com.telnebex.motorsport.util.DrawableUtil
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_potential_detail.*

class BsPotentialDetailActivity : BaseMvpActivity<BsCustomInfoCollection.View, BsCustomInfoCollection.Presenter>(),
    BsCustomInfoCollection.View {

    private val titles = arrayOf("基本信息", "会籍信息", "跟进信息")

    // The order is fixed: index 0 is basic, 1 is membership and 2 is follow. getUserData and
    // onActivityResult cast by these indices, so reordering the list breaks those casts.
    private var fragments = arrayListOf<Fragment>()

    var user_id :Int = 0
    private var isEnter = 0 // 0 未入会  1 已入会
    // Filled by getUserData and dialled by the call button.
    var mobile = ""

    override fun getContentViewId(): Int = R.layout.activity_potential_detail

    override fun initPresenter()= BsCustomInfoCollection.Presenter()

    override fun initData() {
        // A missing extra gives 0, which is passed unchanged to the fragments and the presenter.
        user_id = intent.getIntExtra("user_id",0)

        fragments.add(BsPotentialBasicFragment())
        fragments.add(BsPotentialMembershipFragment(0,user_id))
        fragments.add(BsPotentialFollowFragment(0,user_id))

        // The response is delivered through getUserData.
        presenter.userInfo(user_id,1)
    }

    override fun initView() {
        initMenuText()

        // 关联 TabLayout 和 ViewPager
        viewPager.offscreenPageLimit = titles.size
        // titles and fragments must have the same length and order, because each title labels the
        // fragment at the same index.
        tabLayout.setViewPager(viewPager, titles, activity, fragments)
    }

    override fun initListener() {
        ivCall.click { Call(mobile) }
        titleBar.setOnMenuListener(object :TitleBar.OnMenuListener{
            override fun onMenuClick() {
                membership()
            }
        })
        tvToFollow.clickWithTrigger {
            val intent = Intent(context, BsPotentialFollowActivity::class.java)
            intent.putExtra("user_id",user_id)
            intent.putExtra("is_vip",false)
            // Request code 1 is matched in onActivityResult and refreshes the follow tab.
            startAct(intent, 1)
        }
    }

    override fun getUserData(data: VipUserInfoBean?) {
        data?.let {
            ivHead.loadCircle(Constant.IMAGE_URL + data.avatar)
            tvName.text = data.name
            tvPhone.text = "联系电话：${data.mobile}"
            mobile = data.mobile
            tvNum.text = "跟进次数 "+data.count+" 次"
            // A sex value of 0 picks the boy icon, and any other value picks the girl icon.
            DrawableUtil.setRightDrawable(tvName, if (data.sex == 0) ContextCompat.getDrawable(context, R.drawable.ic_add_f_boy) else ContextCompat.getDrawable(context, R.drawable.ic_add_f_girl))
            (fragments[0] as BsPotentialBasicFragment).setData(data)
            // A user_type of 0 maps to isEnter 1, and any other value maps to 0, so membership()
            // refuses users whose user_type is 0.
            if(data.user_type == 0) isEnter = 1
            else isEnter= 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            (fragments[2] as BsPotentialFollowFragment).refreshDate()
        }else if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            // The result extra overrides the value taken from getUserData and defaults to 0 when
            // it is absent.
            isEnter = data!!.getIntExtra("isEnter",0)
            (fragments[1] as BsPotentialMembershipFragment).refreshData()
            // Passes success on to whoever launched this screen, so it can refresh too.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 会员操作
     */
    private fun membership(){
        // Only a value of 0 opens the membership screen, and any other value shows a toast.
        if (isEnter == 0){
            val intent = Intent(context, BsMembershipActivity::class.java)
            intent.putExtra("user_id",user_id)
            startAct(intent, 2)
        }else toast("该潜客已入会")
    }

    private fun initMenuText(){
        val tvMenu = titleBar.menuView
        val param = tvMenu.layoutParams
        // The cast requires the menu view to sit in a RelativeLayout, otherwise it throws
        // ClassCastException.
        val layoutParam = param as RelativeLayout.LayoutParams
        // Gives a height of 30dp, a top margin of 9dp and a right margin of 15dp, converted to
        // pixels for the current density.
        layoutParam.height = DisplayUtil.dip2px(context,30f)
        layoutParam.setMargins(0,DisplayUtil.dip2px(context,9f),DisplayUtil.dip2px(context,15f),0)
        tvMenu.layoutParams = layoutParam
        tvMenu.setBackgroundResource(R.drawable.shape_title_menu_bg )
    }
}
