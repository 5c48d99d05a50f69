// Stand-in for GSYVideoPlayer: a player view over android.widget.VideoView, with the subclass's layout laid on top.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected VideoView videoView;
    protected String url, title;
    protected boolean looping, cacheWithPlay, ifCurrentIsFullscreen;
    protected GSYSampleCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        ifCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            if (callBack != null) callBack.onPrepared(url, title, this);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url, title, this);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) callBack.onPlayError(url, title, this, what, extra);
            return true;
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        return true;
    }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) { this.callBack = callBack; }

    public StandardGSYVideoPlayer getCurrentPlayer() { return this; }

    /**
     * Playback streams straight from the url through VideoView. cacheWithPlay is stored but never
     * used, unlike the library, which can cache while playing.
     */
    public void startPlayLogic() {
        if (url == null) return;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onVideoPause() { videoView.pause(); }

    /**
     * The seek flag is ignored, while the library can seek back to the saved position.
     */
    public void onVideoResume(boolean seek) { videoView.start(); }

    public void onVideoReset() { videoView.stopPlayback(); }

    public void release() { videoView.stopPlayback(); }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {}
}
