/*
 * Shows the user's personal-centre page: it sizes the status-bar spacers, builds a fixed grid
 * menu, then asks the presenter for user info and index data. The presenter answers through
 * getUserInfo, getUserIndexDate and getPlanData; errors come back through requestException. Both
 * user callbacks write to the Hawk entry under Constant.USER_INFO, so that entry ends up holding
 * whichever one wrote last. Pull-to-refresh reloads only the index data. Clicks open other
 * activities; the scanner first asks for camera permission.
 */
package com.telnebex.motorsport.custom_ui.mine

import com.telnebex.motorsport.api.FactoryInters
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.luck.picture.lib.permissions.RxPermissions
import com.orhanobut.hawk.Hawk
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.base.util.StatusBarHelper
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.MineListBean
import com.telnebex.motorsport.bean.mine.PlanResultBean
import com.telnebex.motorsport.bean.mine.UserIndexDateBean
import com.telnebex.motorsport.bean.mine.UserInfoBean
import com.telnebex.motorsport.custom_presenter.mine.MineCollection
import com.telnebex.motorsport.custom_ui.MainActivity
import com.telnebex.motorsport.custom_ui.home.sale.CuteGirlServiceActivity
import com.telnebex.motorsport.custom_ui.mine.act.MineActActivity
import com.telnebex.motorsport.custom_ui.mine.adviser.MineAdviserActivity
import com.telnebex.motorsport.custom_ui.mine.body_side.BodySideActivity
import com.telnebex.motorsport.custom_ui.mine.business_try.BusinessActivity
import com.telnebex.motorsport.custom_ui.mine.coach_class.CoachClassActivity
import com.telnebex.motorsport.custom_ui.mine.collect.CollectActivity
import com.telnebex.motorsport.custom_ui.mine.comment.MineCommentActivity
import com.telnebex.motorsport.custom_ui.mine.course.MineCourseActivity
import com.telnebex.motorsport.custom_ui.mine.data.SportDataActivity
import com.telnebex.motorsport.custom_ui.mine.follow.MineFollowActivity
import com.telnebex.motorsport.custom_ui.mine.integral.IntegralActivity
import com.telnebex.motorsport.custom_ui.mine.invitation.InvitationActivity
import com.telnebex.motorsport.custom_ui.mine.order.MineOrderActivity
import com.telnebex.motorsport.custom_ui.mine.room.MineRoomActivity
import com.telnebex.motorsport.custom_ui.mine.set.SettingActivity
import com.telnebex.motorsport.custom_ui.mine.set.person.PersonDateActivity
import com.telnebex.motorsport.custom_ui.mine.trends.TrendsActivity
import com.telnebex.motorsport.custom_ui.mine.wallet.WalletActivity
import com.telnebex.motorsport.custom_ui.sport.plan.InformationCollectActivity
import com.telnebex.motorsport.custom_ui.sport.plan.PlanCreateActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.loadRound

import kotlinx.android.synthetic.main.fragment_mine.*

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers

/** @Description:        个人中心主页 */
class MineFragment : BaseMvpFragment<MineCollection.View, MineCollection.Presenter>(), MineCollection.View {
    /**
     * Set in onAttach by casting the host context, so attaching to any host other than
     * MainActivity throws ClassCastException; it is used for setUserName, RxPermissions and the ad
     * link.
     */
    var activity: MainActivity? = null

    override fun initPresenter(): MineCollection.Presenter {
        return MineCollection.Presenter()
    }

    override fun initData() {

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as MainActivity
    }

    override fun getLayout(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        // The spacer views get the status-bar height, and guideLine and llContent get the combined
        // status and title bar height, so content starts below the system bar.
        StatusBarHelper.setStatusBarViewHeight(context, statusBar, StatusBarHelper.getStatusBarHeight(context))
        StatusBarHelper.setStatusBarViewHeight(context, guideLine, StatusBarHelper.getStatusTitleBarHeight(context))
        StatusBarHelper.setStatusBarViewHeight(context, llContent, StatusBarHelper.getStatusTitleBarHeight(context))
        initMineList()
        // Both requests start together, and each callback writes the Hawk user entry; a late
        // getUserInfo replaces the avatar and nickname merged in by getUserIndexDate.
        presenter.userInfo()
        getIndexData()
    }

    override fun initListener() {
        onClickListener()
        adapterOnClick()
        // A refresh re-requests only index data, not user info.
        srl.setOnRefreshListener {
            getIndexData()
            // The spinner is cleared by a one-second timer that completes after its single tick,
            // whether or not the index request has returned yet.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Long> {
                override fun onCompleted() {
                    srl.isRefreshing = false
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(t: Long?) {
                }
            })
        }
        // adUrl is read when the click happens, so it uses whatever the latest index data stored.
        ivAd.clickWithTrigger { WebActivity.start(activity, adUrl) }
    }

    /**
     * Assigned in initMineList, which initView calls before any click can reach the grid.
     */
    lateinit var adapter: MineListAdapter

    /**
     * Re-requests user info; the result arrives in getUserInfo and replaces the stored Hawk entry.
     */
    fun getUserDate() {
        presenter.userInfo()
    }

    /**
     * The response arrives asynchronously in getUserIndexDate.
     */
    fun getIndexData() = presenter.UserIndexDate()

    override fun getUserInfo(bean: UserInfoBean?) {
        // Stores the bean exactly as received, null included, replacing any avatar or nickname
        // merged earlier.
        Hawk.put(Constant.USER_INFO, bean)
    }

    var adUrl = ""
    override fun getUserIndexDate(data: UserIndexDateBean?) {
        tvName.text = data?.user?.nickname
        activity?.setUserName(data?.user?.nickname)

        // Backslashes become forward slashes, so an avatar path like upload\a.jpg turns into
        // upload/a.jpg after the image base URL.
        val headUrl = "${Constant.IMAGE_URL}${data?.user?.avatar}".replace("\\", "/")
        ivHead.loadCircle(headUrl)
        // Units are appended to the raw numbers; for example, consume_calorie 120 displays as
        // 120千卡 and motion_time 35 as 35分.
        tvSportPower.text = "${data?.durations?.consume_calorie}千卡"
        tvSportValue.text = "${data?.durations?.motion_time}分"
        // Merges only avatar and nickname into the stored user info and keeps its other fields; it
        // creates an empty UserInfoBean if nothing is stored yet.
        var userDate: UserInfoBean? = Hawk.get(Constant.USER_INFO)
        if (data != null) {
            val user = data.user
            if (user != null) {
                if (userDate == null) userDate = UserInfoBean()
                userDate.avatar = user.avatar
                userDate.nickname = user.nickname
                Hawk.put(Constant.USER_INFO, userDate)
            }
            val advert = data.advert
            if (advert != null) {
                ivAd.loadRound(advert.image, 10)
                // A null advert url is stored as an empty string; without an advert, adUrl keeps
                // its previous value.
                adUrl = advert.url ?: ""
            }
        }
    }

    override fun getPlanData(data: PlanResultBean?) {
        // Null data and data without collection_results both lead to information collection;
        // otherwise the whole bean is passed to plan creation under the extra key "data".
        if (data?.collection_results == null) {
            startAct(InformationCollectActivity::class.java)
        } else {
            val intent = Intent(context, PlanCreateActivity::class.java)
            intent.putExtra("data", data as Serializable)
            startAct(intent)
        }
    }

    private fun adapterOnClick() {
        // Positions 0 to 6 must match the insertion order in initMineList; reordering that list
        // without updating this when opens the wrong screen, and other positions do nothing.
        gridMenu.setOnItemClickListener { _, _, i, _ ->
            when (i) {
                0 -> startAct(CollectActivity::class.java)
                1 -> startAct(BodySideActivity::class.java)
                2 -> startAct(MineCommentActivity::class.java)
                3 -> startAct(MineAdviserActivity::class.java)
                4 -> startAct(MineFollowActivity::class.java)
                5 -> startAct(BusinessActivity::class.java)
                6 -> startAct(InvitationActivity::class.java)
            }
        }
    }

    private fun onClickListener() {
        //个人中心信息
        flInfo.clickWithTrigger { startAct(PersonDateActivity::class.java) }
        //设置
        ivSetting.clickWithTrigger { startAct(SettingActivity::class.java) }
        //扫一扫
        ivZxing.clickWithTrigger {
            // activity!! throws if the fragment is detached; requestEach emits one result for the
            // single camera permission requested.
            val permission = RxPermissions(activity!!)
            permission.requestEach(android.Manifest.permission.CAMERA).subscribe { permission ->
                if (permission.granted) {
                    startAct(ZxingActivity::class.java) //开启扫描
                } else {
                    Toast.makeText(context, "获取相机权限失败，请去权限中心打开相机权限", Toast.LENGTH_SHORT).show() //没有相机权限
                }
            }
        }
        //我的徽章
        ivMineBadge.clickWithTrigger {
            // Uses the base class's parentActivity rather than the activity field set in onAttach.
            WebActivity.start(parentActivity, FactoryInters.badge)
        }
        //我的积分
        ivMineIntegral.clickWithTrigger { startAct(IntegralActivity::class.java) }
        //我的课程
        tvMineCourse.clickWithTrigger { startAct(MineCourseActivity::class.java) }
        //我的活动
        tvMineAct.clickWithTrigger { startAct(MineActActivity::class.java) }
        //我的动态
        tvMineTrends.clickWithTrigger { startAct(TrendsActivity::class.java) }
        //我的运动
        llMineSportDate.clickWithTrigger { startAct(SportDataActivity::class.java) }
        //我的指导
        tvMineCoach.clickWithTrigger { startAct(CoachClassActivity::class.java) }
        //我的房间
        tvMineRoom.clickWithTrigger { startAct(MineRoomActivity::class.java) }
        //我的订单
        tvMineOrder.clickWithTrigger { startAct(MineOrderActivity::class.java) }
        //我的钱包
        tvMineWallet.clickWithTrigger { startAct(WalletActivity::class.java) }
        //客服
        ivKeFu.clickWithTrigger {
            val intent = Intent(context, CuteGirlServiceActivity::class.java)
            // The service screen receives type 2 under the extra key "type".
            intent.putExtra("type", 2)
            startAct(intent)
        }
        //我的计划
        tvMinePlan.clickWithTrigger {
            // The dialog stays up until a response arrives; requestException hides it on failure,
            // and the success path continues in getPlanData.
            loadingDialog.show()
            presenter.planCollectionResults()
        }
    }

    private fun initMineList() {
        // Insertion order defines the grid positions that adapterOnClick switches on.
        val list = ArrayList<MineListBean>()
        list.add(MineListBean("我的收藏", R.drawable.ic_mine_menu5))
        list.add(MineListBean("我的体测", R.drawable.ic_mine_menu12))
        list.add(MineListBean("我的评论", R.drawable.ic_mine_menu6))
        list.add(MineListBean("健康顾问", R.drawable.ic_mine_menu1))
        list.add(MineListBean("我的关注", R.drawable.ic_mine_menu7))

        list.add(MineListBean("试用申请", R.drawable.ic_mine_menu9))
        list.add(MineListBean("我的邀请码", R.drawable.ic_mine_menu10))
        adapter = MineListAdapter(context, list)
        gridMenu.adapter = adapter
    }


    override fun requestException(ex: ApiException?) {
        // Any API failure hides the loading indicator, including the one shown for the plan
        // request.
        hideLoading()
    }

    override fun showLoading() {

    }

}
