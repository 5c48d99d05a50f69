package com.telnebex.motorsport.util.ext

import android.view.View
import android.widget.ImageView
import com.telnebex.base.util.ImageLoad
import com.telnebex.motorsport.R

/** Click listener whose lambda gets the view as `it`, so `this` stays the caller (e.g. the Activity). */
infix fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(this) }

@JvmName("clickOn")
fun click(view: View, block: (View) -> Unit) = view.click(block)

/** Like [click], but taps within [time] ms of the last accepted one are ignored (no double submit). */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(R.id.util_trigger_last_time) as? Long ?: 0L
        if (now - last >= time) {
            setTag(R.id.util_trigger_last_time, now)
            block(this)
        }
    }
}

fun ImageView.loadCircle(url: String?) = ImageLoad.loadCircle(context, this, url)

@JvmName("loadCircleInto")
fun loadCircle(view: ImageView, url: String?) = view.loadCircle(url)

fun ImageView.loadRound(url: String?) = ImageLoad.loadRound(context, this, url)

fun ImageView.loadRound(url: String?, radius: Int) = ImageLoad.loadRound(context, radius, this, url, 0)
