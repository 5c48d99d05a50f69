/*
 * Entry screen with two tiles that both open SearchVideoActivity and differ only in the type
 * extra: 0 from the video tile and 1 from the audio tile. SearchVideoActivity uses that value to
 * choose its title, its adapter mode and what a tapped row does.
 */
package com.telnebex.motorsport.custom_ui.home.dynamic_fitness

import android.content.Intent

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_dynamic_fitness.*

class DynamicFitnessActivity : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_dynamic_fitness
    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
        flVideo.clickWithTrigger {
            val intent = Intent(context, SearchVideoActivity::class.java)
            intent.putExtra("type",0)
            startActivity(intent)
        }
        flAudio.clickWithTrigger {
            val intent = Intent(context, SearchVideoActivity::class.java)
            intent.putExtra("type",1)
            startActivity(intent)
        }
    }
}
