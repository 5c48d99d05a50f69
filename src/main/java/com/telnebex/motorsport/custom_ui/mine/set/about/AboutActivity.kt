/*
 * Shows the about page: initView asks the presenter for brand info, which comes back through
 * getData to load the logo and keep a phone number. The buttons dial that number, open the app
 * market, or open the privacy policy in WebActivity.
 */
package com.telnebex.motorsport.custom_ui.mine.set.about

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.ImageLoad
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.AboutBean
import com.telnebex.motorsport.custom_presenter.mine.AboutCollection
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.click
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseMvpActivity<AboutCollection.View, AboutCollection.Presenter>(),
    AboutCollection.View {
    // Stays empty until getData runs, so a call tap before the data arrives passes an empty number
    // to Call.
    var mobile: String = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_about
    }

    override fun initPresenter(): AboutCollection.Presenter {
        return AboutCollection.Presenter()
    }

    override fun initView() {
        // The result comes back through getData.
        presenter.aboutBrand()
    }

    override fun initData() {
    }

    override fun initListener() {
        tvCall.click {
            //电话
            Call(this@AboutActivity, mobile)
        }

        tvMarket.click {
            //市场
            AppMarketUtils.gotoMarket(context)
        }

        tvXieYi.click {
            //隐私政策
            WebActivity.start(context, "隐私政策", "https://www.app.example/conceal.html")
        }
    }

    override fun getData(bean: AboutBean?) {
        //数据
        ImageLoad.load(context, ivLogo, Constant.IMAGE_URL + bean?.logo)
        mobile = bean!!.mobile
    }

}
