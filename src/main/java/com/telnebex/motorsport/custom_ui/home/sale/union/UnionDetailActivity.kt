/*
 * Shows one alliance entry. initData reads id and store_id, initView asks the presenter for
 * allianceInfo, and the result arrives in getDetail. getDetail loads the background image, puts
 * the name in both the text view and the title bar, and renders the HTML content, where each
 * embedded image starts as a placeholder. For each image a worker thread downloads the bitmap and
 * posts it to handler. On the main thread the handler swaps the bitmap into that image's drawable
 * and reassigns the text so the view redraws.
 */
package com.telnebex.motorsport.custom_ui.home.sale.union

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Handler
import android.os.Message
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.ImageLoad
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.UnionDetailBean
import com.telnebex.motorsport.bean.home.UnionListBean
import com.telnebex.motorsport.custom_presenter.home.UnionCollection

import java.net.URL

class UnionDetailActivity : BaseMvpActivity<UnionCollection.View, UnionCollection.Presenter>(), UnionCollection.View {
    var id = 0
    private var store_id: String? = ""
    override fun initPresenter(): UnionCollection.Presenter {
        return UnionCollection.Presenter()
    }

    override fun initListener() {

    }

    override fun initData() {
        id = intent.getIntExtra("id", 0)
        store_id = intent.getStringExtra("store_id")
    }

    override fun initView() {
        presenter.allianceInfo(id, store_id)
    }

    /**
     * Part of the shared view interface; this screen never requests a list, so it ignores this
     * callback.
     */
    override fun getList(data: MutableList<UnionListBean>?) {}

    @SuppressLint("HandlerLeak")
    internal val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Code 1123 marks a finished download posted from getDrawable; messages with any other
            // code are ignored.
            if (msg.what == 1123) {
                // Each image's own drawable comes back with its bitmap.
                val (mDrawable, bitmap) = msg.obj as Pair<LevelListDrawable, Bitmap>
                val drawable = BitmapDrawable(null as Resources?,bitmap)
                // Level 0 holds the launcher placeholder and level 1 the download; switching to
                // level 1 with the bitmap's own bounds shows the image at its pixel size.
                mDrawable.addLevel(1, 1, drawable)
                mDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
                mDrawable.level = 1
                // Reassigning the same text makes the TextView lay out again, so the image span
                // picks up the drawable's new bounds.
                val text = findViewById<TextView>(R.id.tvContent).text
                findViewById<TextView>(R.id.tvContent).text = text
                findViewById<TextView>(R.id.tvContent).invalidate()

            }
        }
    }

    override fun getDetail(data: UnionDetailBean?) {
        if (data != null){
            ImageLoad.load(
                context,
                findViewById<ImageView>(R.id.ivBg),
                Constant.IMAGE_URL + data.img
            )
            findViewById<TextView>(R.id.tvName).text = data.name
            findViewById<TitleBar>(R.id.titleBar).setTitleText(data.name)
            // Html.fromHtml calls getDrawable once for each img tag while it parses, and returns
            // at once with whatever drawables it got.
            findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(data.content, object : Html.ImageGetter{
                override fun getDrawable(source: String?): LevelListDrawable {
                    // Every image gets a drawable of its own, so each shows its own bitmap.
                    val mDrawable = LevelListDrawable()
                    Thread(Runnable {
                        mDrawable.addLevel(
                            0,
                            0,
                            resources.getDrawable(R.mipmap.ic_launcher)
                        )
                        // Until its bitmap arrives, each image shows at level 0 and takes up 200
                        // by 200 pixels.
                        mDrawable.setBounds(0, 0, 200, 200)

                        //开始请求网络
                        try {
                            // A null or relative source makes URL throw. A stream that cannot be
                            // decoded gives null, which fails the non-null Bitmap type. In both
                            // cases the catch runs and the placeholder stays.
                            val bitmap: Bitmap = BitmapFactory.decodeStream(URL(source).openStream())
                            val message = handler.obtainMessage()
                            message.what = 1123
                            message.obj = Pair(mDrawable, bitmap)
                            handler.sendMessage(message)
                        }  catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }).start()
                    return mDrawable
                }

            }, null)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_union_detail
    }
}
