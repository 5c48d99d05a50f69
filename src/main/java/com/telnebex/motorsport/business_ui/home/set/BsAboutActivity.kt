/*
 * Shows one image whose address comes from the server. When the view is set up, it requests
 * invitation() from BsFactoryInters and runs the call through SchedulerTransformer. On the result,
 * it turns the returned data into a string and loads it as a rounded image into R.id.image. The
 * BaseView callbacks have empty bodies, so this activity adds no loading indicator or error
 * display of its own.
 */
package com.telnebex.motorsport.business_ui.home.set

import android.widget.ImageView

import com.telnebex.base.bean.HttpResult
import com.telnebex.base.http.ServiceFactory
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.http.subscribers.RxSubscriber
import com.telnebex.base.http.transformer.SchedulerTransformer
import com.telnebex.base.mvp.BaseView
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.api.BsFactoryInters
import com.telnebex.motorsport.util.ext.loadRound

class BsAboutActivity : BaseActivity(), BaseView {

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        ServiceFactory.createService(BsFactoryInters::class.java)
            .invitation()
            .compose(SchedulerTransformer())
            .subscribe(object : RxSubscriber<HttpResult<*>>(this) {
                override fun onNext(s: HttpResult<*>) {
                    val url = s.data.toString()
                    findViewById<ImageView>(R.id.image).loadRound(url)
                }
            })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_about
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun requestException(ae: ApiException?) {}
}
