/*
 * Shows a grid of badges for one training category. The category number arrives as the "type"
 * intent extra, defaults to 1, and picks the title bar text through getTitle. The presenter is
 * asked for the badge list with that type and answers through getList, which wraps the returned
 * list in a MineBadgeAdapter and attaches it to the grid view.
 */
package com.telnebex.motorsport.custom_ui.mine.badge

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineBadgedBean
import com.telnebex.motorsport.custom_presenter.mine.MineBadgedCollection
import com.telnebex.motorsport.custom_ui.mine.badge.adapter.MineBadgeAdapter
import kotlinx.android.synthetic.main.activity_mine_bdage.*

class MineBadgedActivity : BaseMvpActivity<MineBadgedCollection.View, MineBadgedCollection.Presenter>(),
    MineBadgedCollection.View{
    override fun initPresenter(): MineBadgedCollection.Presenter {
        return MineBadgedCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_mine_bdage
    }

    override fun initView() {
        presenter.badge(type)
    }

    override fun initData() {
        // A missing extra falls back to 1, the same value the field starts with.
        type = intent.getIntExtra("type", 1)
        titleBar.setTitleText(getTitle(type))
    }

    override fun initListener() {
        
    }
    lateinit var badgeAdapter: MineBadgeAdapter
    var type = 1
    // Builds a new adapter on each call, so a repeated response replaces the grid contents instead
    // of appending; a null list is passed on as is.
    override fun getList(data: MutableList<MineBadgedBean>?) {
        badgeAdapter =  MineBadgeAdapter(context,data)
        gridView.adapter = badgeAdapter
    }

    private fun getTitle(type : Int) : String{
        var title = ""
         // Types 1 to 9 each map to their own fixed title; any other value, such as 0 or 10, falls
         // to the else branch and gets the last title.
         when {
             type == 1 ->{
                 title = "连续训练"
             }
             type == 2 ->{
                 title = "跑步训练"
             }
             type == 3 ->{
                 title = "骑行训练"
             }
             type == 4 ->{
                 title = "瑜伽训练"
             }
             type == 5 ->{
                 title = "行走训练"
             }
             type == 6 ->{
                 title = "累计训练"
             }
             type == 7 ->{
                 title = "周达标"
             }
             type == 8 ->{
                 title = "社区达人"
             }
             type == 9 ->{
                 title = "社区特粉"
             }
           else ->{
               title = "评论达人"
           }
         }
        return title
    }
}
