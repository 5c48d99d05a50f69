/*
 * Small Kotlin helpers for toasts, error logging, opening the dialer, and formatting dates and
 * second counts. Most extensions have a top-level twin that takes the receiver as an argument. The
 * @JvmName names keep those twins from clashing in Java with the extensions, which compile to
 * static methods with the same parameters.
 */
package com.telnebex.motorsport.util.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Context.toast(msg: String?) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

@JvmName("toastIn")
fun toast(context: Context?, msg: String?) {
    context?.toast(msg)
}

fun loge(msg: String?) {
    Log.e("motorsport", msg ?: "null")
}

@JvmName("logeSelf")
fun String.loge() = loge(this)

/** Opens the dialer with [phone] filled in; the user places the call. */
fun Call(act: Activity, phone: String?) = act.Call(phone)

fun Context.Call(phone: String?) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Builds a new SimpleDateFormat on every call, in the device locale, using pattern letters such as
 * yyyy-MM-dd.
 */
fun Date.dateToString(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

/** Seconds as HH:mm:ss, e.g. 65 gives 00:01:05. */
fun Long.getTime(): String = String.format(Locale.US, "%02d:%02d:%02d", this / 3600, this % 3600 / 60, this % 60)

/**
 * For example, 3725 gives 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00.
 */
@JvmName("getTimeOf")
fun getTime(seconds: Long) = seconds.getTime()
