/*
 * Full-screen landscape video player that takes a VideoInfoBean or a plain URL from the intent. It
 * sets up a GSY player with looping and cache-while-playing, then starts playback. MyVideoView's
 * callbacks handle stop, share and a play/pause toggle, with isPause and showControl as shared
 * state that controlBtn reads to set the play icon and control bar. Lifecycle methods pause,
 * resume and release the player, and a second back press within two seconds closes the screen.
 */
package com.telnebex.motorsport.custom_ui.video

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import com.lxj.xpopup.XPopup
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.VideoInfoBean
import com.telnebex.motorsport.view.MyVideoView
import com.telnebex.motorsport.view.popup.VideoSharePopup
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_video.*
import me.jessyan.autosize.internal.CancelAdapt

/*
* 视频播放详情页
* */
class VideoActivity : BaseActivity(),CancelAdapt{

    var scale = 0.0
    var mVideoWidth = 0
    var mVideoHeight = 0
    var url: String? = ""
    var action = 0
    var data: VideoInfoBean? = null
    var isPlay = false
    /**
     * 播放旋转类
     */
    var orientationUtils: OrientationUtils? = null


    override fun getContentViewId() = R.layout.activity_video
    override fun initData() {
        action = intent.getIntExtra("action",0)
        data = intent.getSerializableExtra("data") as VideoInfoBean?
        url = if(data != null) data!!.file_url else intent.getStringExtra("url")
        orientationUtils = OrientationUtils(this,videoView)
        // Created with rotation turned off; its listener is released in onDestroy.
        orientationUtils!!.setEnable(false)
    }

    override fun initView() {
        if(action == 1){
            // action 1 hides the share button; any other value keeps it.
            videoView.ivShare.visibility = View.GONE
        }
        // Stays visible until onPrepared hides it.
        videoView.llLoading.visibility = View.VISIBLE
    }

    override fun initListener() {
        videoView.setMyClick(object : MyVideoView.MyClick{
            override fun onStop() {
                videoView.onVideoPause()
                finish()
            }

            override fun onPlay() {
                if(isPause){
                    videoView.currentPlayer.onVideoResume(false)
                }else{
                    videoView.currentPlayer.onVideoPause()
                }
                // Flipped after the player call, so isPause now names the new state that
                // controlBtn uses for the icon.
                isPause = !isPause
                controlBtn()
            }

            override fun onShow() {
                controlBtn()
            }

            override fun onShare() {
                XPopup.Builder(context).asCustom(VideoSharePopup(context).setDate(activity, data)).show()
            }

        })
        val gsyVideoOption =
            GSYVideoOptionBuilder()
            gsyVideoOption
                .setShowFullAnimation(true)
                .setUrl(url)
                .setLooping(true)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        if(videoView.llLoading != null){
                            videoView.llLoading.visibility = View.GONE
                        }
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        super.onPlayError(url, *objects)
                        // Any play error resets the player and starts the same URL again.
                        videoView.onVideoReset()
                        videoView.startPlayLogic()
                    }
                }).build(videoView)
        play()
    }

    /**
     * Converts each Int via its Double string into a BigDecimal and rounds half up to scale
     * decimals, e.g. divide(1, 3, 2) gives 1.0/3.0 = 0.33. A zero divisor makes BigDecimal throw
     * ArithmeticException.
     */
    fun divide(valueOne: Int, valueTwo: Int, scale: Int): Double {
        if (scale < 0) { // scale 控制精度
            throw IllegalArgumentException("The scale must be a positive integer or zero")
        }
        val bigDecimal1 = BigDecimal(valueOne.toDouble().toString())
        val bigDecimal2 = BigDecimal(valueTwo.toDouble().toString())
        return bigDecimal1.divide(bigDecimal2,
            scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    private fun play() {
        videoView.startPlayLogic()
    }

    var showControl = false
    var isPause = false
    private fun controlBtn() {
        // Toggles the bar: with showControl false the bar becomes visible and showControl turns
        // true, so showControl records whether the bar is now shown.
        videoView.llControl.visibility = if (showControl) View.GONE else View.VISIBLE
        showControl = !showControl
        // A paused player shows the play icon, a running one the pause icon.
        videoView.ivPlay.setImageResource(if (isPause) R.drawable.ic_sport_play else R.drawable.ic_sport_pause)
    }

    override fun onPause() {
        videoView.currentPlayer.onVideoPause()
        super.onPause()
        // Lifecycle pauses keep isPause in step, so onPlay resumes instead of pausing again.
        isPause = true
    }

    override fun onResume() {
        videoView.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.currentPlayer.release()
        orientationUtils?.releaseListener()
    }

    private var exitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // A first press, or one more than 2000 ms after the last, only warns and stores the
            // time. E.g. presses at 0 ms and 1500 ms close the screen on the second.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(applicationContext, "再按一次退出视频", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                videoView.onVideoPause()
                finish()
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setContentView(layoutResID: Int) {
        // Window features must be requested before content is set, so this comes before
        // super.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.setContentView(layoutResID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is the landscape orientation constant, which locks the player sideways.
        setRequestedOrientation(0)
    }
}
