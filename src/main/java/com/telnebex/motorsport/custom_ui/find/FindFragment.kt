/*
 * Shows a screen of buttons that each open another screen of the app, with the fragment's content
 * wrapped in a LoadSir load layout. onCreateView registers the base view with LoadSir and returns
 * the wrapper as the fragment's root. initView then switches the wrapper to its success state.
 * initListener looks up each button under that root and attaches a launcher to it.
 */
package com.telnebex.motorsport.custom_ui.find

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telnebex.base.ui.BaseFragment
import com.telnebex.motorsport.R
import com.telnebex.motorsport.business_ui.BsMainActivity
import com.telnebex.motorsport.custom_ui.community.comment.CommunityCommentActivity
import com.telnebex.motorsport.custom_ui.home.act.ActListActivity
import com.telnebex.motorsport.custom_ui.home.news.NewsCommentActivity
import com.telnebex.motorsport.custom_ui.home.news.NewsCommentPostActivity
import com.telnebex.motorsport.custom_ui.home.sale.SalesRoomActivity
import com.telnebex.motorsport.custom_ui.home.shopping_car.ShoppingCarActivity
import com.telnebex.motorsport.custom_ui.home.sport_course.CoursePartakingActivity
import com.telnebex.motorsport.custom_ui.home.sport_shop.ProductCommentActivity
import com.telnebex.motorsport.custom_ui.home.sport_shop.SportShopActivity
import com.telnebex.motorsport.custom_ui.mine.collect.CollectActivity
import com.telnebex.motorsport.custom_ui.sport.main.SportMainActivity
import com.telnebex.motorsport.util.ext.click

class FindFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView. If initView or the reload listener read it before that has
     * run, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var loadService: LoadService<*>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // register needs a non-null view, so a null returned by the base call ends in a
        // NullPointerException at the !! below.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // 绑定到那一个View
        val loadSir = LoadSir.getDefault()
        // LoadSir wraps the view in its own load layout. The reload listener only switches back to
        // the success state and fetches nothing.
        loadService = loadSir.register(view!!,
            Callback.OnReloadListener {
                //在这里重新加载
                loadService.showSuccess()
            })
        // Returning the wrapper instead of view makes it the fragment's root. getView() later
        // yields the load layout, and findViewById in initListener searches through it down to the
        // original buttons.
        return loadService.loadLayout
    }

    override fun getLayout(): Int {
        return R.layout.fragment_find
    }

    override fun initView() {
        // Shows the wrapped content; without this call the wrapper keeps whatever state LoadSir
        // gave it at registration.
        loadService.showSuccess()
    }

    override fun initData() {

    }

    /**
     * Every lookup uses view!!, so this must run after onCreateView has returned and before the
     * view is destroyed. An id missing from the layout makes findViewById return null, and the
     * call on that result throws.
     */
    override fun initListener() {
        view!!.findViewById<Button>(R.id.btnToShop).setOnClickListener { toShop() }
        view!!.findViewById<Button>(R.id.btnToSaleRoom)
            .setOnClickListener { startActivity(android.content.Intent(context, SalesRoomActivity::class.java)) }
        view!!.findViewById<Button>(R.id.btnToActivityList)
            .setOnClickListener { startActivity(android.content.Intent(context, ActListActivity::class.java)) }
        view!!.findViewById<Button>(R.id.btnToShopCar)
            .setOnClickListener { startActivity(android.content.Intent(context, ShoppingCarActivity::class.java)) }
        view!!.findViewById<Button>(R.id.btnToCourseParked)
            .setOnClickListener { startActivity(android.content.Intent(context, CoursePartakingActivity::class.java)) }
        view!!.findViewById<Button>(R.id.btnToCollect)
            .setOnClickListener { startActivity(android.content.Intent(context, CollectActivity::class.java)) }
        view!!.findViewById<Button>(R.id.btnToCComment)
            .setOnClickListener { startActivity(android.content.Intent(context, CommunityCommentActivity::class.java)) }
        // The remaining buttons go through the click extension and startAct with only the target
        // class, instead of building an Intent inline.
        view!!.findViewById<Button>(R.id.btnToSport).click { startAct(SportMainActivity::class.java) }
        view!!.findViewById<Button>(R.id.btnToPComment).click { startAct(ProductCommentActivity::class.java) }
        view!!.findViewById<Button>(R.id.btnToNComment).click { startAct(NewsCommentActivity::class.java) }
        view!!.findViewById<Button>(R.id.btnToBs).click { startAct(BsMainActivity::class.java) }
        view!!.findViewById<Button>(R.id.btnNewsComment).click { startAct(NewsCommentPostActivity::class.java) }
    }

    /**
     * context is null while the fragment is detached, and this is reached only from a click on the
     * fragment's live view.
     */
    private fun toShop() {
        val intent = Intent(context, SportShopActivity::class.java)
        startActivity(intent)
    }

}
