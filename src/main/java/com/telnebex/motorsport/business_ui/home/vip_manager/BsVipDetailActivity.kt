/*
 * A member profile screen with a title-bar "数据" menu, a header (avatar, name, phone, follow-up
 * count) and three paged tabs. initData builds the tab fragments and asks the presenter for the
 * profile. The presenter's getUserData callback fills the header, stores the phone number for the
 * call button and hands the bean to the first fragment. The follow-up button starts an editor with
 * request code 1, and a successful return refreshes the third tab. The later casts assume a fixed
 * order in the fragment list, so that list, titles and those casts must stay in step.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.coorchice.library.SuperTextView
import com.flyco.tablayout.SlidingTabLayout
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.VipUserInfoBean
import com.telnebex.motorsport.business_presenter.BsCustomInfoCollection
import com.telnebex.motorsport.business_ui.home.potential_manager.BsPotentialFollowActivity
import com.telnebex.motorsport.business_ui.home.potential_manager.fragment.BsPotentialBasicFragment
import com.telnebex.motorsport.business_ui.home.potential_manager.fragment.BsPotentialFollowFragment
import com.telnebex.motorsport.business_ui.home.potential_manager.fragment.BsPotentialMembershipFragment
import com.telnebex.motorsport.util.DrawableUtil
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger

class BsVipDetailActivity : BaseMvpActivity<BsCustomInfoCollection.View, BsCustomInfoCollection.Presenter>(), BsCustomInfoCollection.View {
    var user_id = 0
    /**
     * Tab labels, paired by index with the fragments list: basic info, membership, follow-up.
     */
    private val titles = arrayOf("基本信息", "会籍信息", "跟进信息")

    private var fragments = ArrayList<Fragment>()
    /**
     * Stays empty until getUserData stores the member's number, so the call button passes an empty
     * string before the profile loads.
     */
    var mobile = ""
    override fun initPresenter(): BsCustomInfoCollection.Presenter {
        return BsCustomInfoCollection.Presenter()
    }

    override fun initData() {
        user_id = intent.getIntExtra("user_id", 0)
        // The order must stay basic, membership, follow-up: getUserData casts index 0 and
        // onActivityResult casts index 2.
        fragments.add(BsPotentialBasicFragment(1))
        fragments.add(BsPotentialMembershipFragment(1, user_id))
        fragments.add(BsPotentialFollowFragment(1, user_id))
        // The result comes back in getUserData.
        presenter.userInfo(user_id, 0)
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText("会员资料")
        initMenuText()
        // A limit equal to the tab count (3) keeps all pages alive once created, so switching tabs
        // does not destroy them.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager), titles, activity, fragments)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivCall).click {
            // Dials whatever number was stored when the tap happens.
            Call(this, mobile)
        }
        findViewById<TitleBar>(R.id.titleBar).setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                toDataPage()
            }
        })
        findViewById<SuperTextView>(R.id.tvToFollow).clickWithTrigger {
            val intent = Intent(context, BsPotentialFollowActivity::class.java)
            intent.putExtra("user_id", user_id)
            intent.putExtra("is_vip", true)
            // Request code 1 is the value onActivityResult checks before it refreshes the
            // follow-up tab. The "is_vip" extra is set to true for the follow-up screen.
            startAct(intent, 1)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_potential_detail
    }

    @SuppressLint("SetTextI18n")
    override fun getUserData(data: VipUserInfoBean?) {
        data?.let {
            // The stored avatar path is appended to Constant.IMAGE_URL to form the image address.
            findViewById<ImageView>(R.id.ivHead).loadCircle(Constant.IMAGE_URL +it.avatar)
            findViewById<TextView>(R.id.tvName).text = it.name
            findViewById<TextView>(R.id.tvPhone).text = "联系电话："+it.mobile
            mobile = it.mobile
            // For a count of 3 this reads "跟进次数 3 次".
            findViewById<TextView>(R.id.tvNum).text = "跟进次数 ${it.count} 次"
            // A sex of 0 picks the ic_add_f_boy icon, and any other value picks ic_add_f_girl. The
            // icon is drawn to the right of the name.
            DrawableUtil.setRightDrawable(findViewById<TextView>(R.id.tvName), if (it.sex == 0) ContextCompat.getDrawable(context, R.drawable.ic_add_f_boy) else ContextCompat.getDrawable(context, R.drawable.ic_add_f_girl))
            (fragments[0] as BsPotentialBasicFragment).setData(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refresh the follow-up list after a new follow-up was saved
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            (fragments[2] as BsPotentialFollowFragment).refreshDate()
        }
    }

    /**
     * Opens the data menu screen with the same member id.
     */
    private fun toDataPage() {
        val intent = Intent(context, BsVipDateActivity::class.java)
        intent.putExtra("user_id", user_id)
        startAct(intent)
    }

    private fun initMenuText() {
        findViewById<TitleBar>(R.id.titleBar).menuView.run {
            // The cast assumes the menu view sits in a RelativeLayout, or it throws.
            var params = layoutParams as RelativeLayout.LayoutParams
            // The 30dp height, 9dp top margin and 15dp right margin are converted to pixels for
            // the current screen density.
            params.height = DisplayUtil.dip2px(this@BsVipDetailActivity.context, 30F)
            params.setMargins(0, DisplayUtil.dip2px(this@BsVipDetailActivity.context, 9F), DisplayUtil.dip2px(this@BsVipDetailActivity.context, 15F), 0)
            layoutParams = params
            setBackgroundResource(R.drawable.shape_title_menu_bg)
            text = "数据"
        }
    }
}
