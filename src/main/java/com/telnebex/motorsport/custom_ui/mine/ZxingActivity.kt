/*
 * Opens an image picker when the view is set up and again on each tap of tvPick, then reads a code
 * from the chosen picture with ZXing. onActivityResult checks request code, result and Uri, and
 * decode loads the bitmap, passes its pixels to MultiFormatReader and returns the text or null.
 */
package com.telnebex.motorsport.custom_ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast

import kotlinx.android.synthetic.main.activity_zxing.*

/**
 * 扫一扫. The camera is a device this build does not drive, so the code comes from a picked
 * image. A web address opens in [WebActivity]; any other text is shown on the screen.
 */
class ZxingActivity : BaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_zxing

    override fun initData() {}

    override fun initView() {
        titleBar.setTitleText("扫一扫")
        pickImage()
    }

    override fun initListener() {
        tvPick.clickWithTrigger { pickImage() }
    }

    private fun pickImage() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelling the picker gives no result to act on, so the screen stays open for another
        // try with tvPick.
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        val text = decode(uri)
        when {
            text == null -> toast(this, "未识别到二维码")
            text.startsWith("http://") || text.startsWith("https://") -> {
                WebActivity.start(this, text)
                finish()
            }
            else -> tvResult.text = text
        }
    }

    private fun decode(uri: Uri): String? {
        // A null stream or an image that decodeStream cannot read ends in null, which the caller
        // reports as no code found.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        // One ARGB int per pixel, row by row; e.g. 400×300 gives 120000 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            // TRY_HARDER trades speed for accuracy; not finding, checksum and format failures are
            // all ReaderExceptions, so each comes back as null.
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: ReaderException) {
            null
        }
    }

    companion object {
        private const val REQUEST_IMAGE = 1
    }
}
