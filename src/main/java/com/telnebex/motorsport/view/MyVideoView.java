/*
 * Wraps a GSY standard video player with a custom layout and routes taps on its stop, play, share
 * and show-control views to one caller-supplied MyClick callback. The constructors hand off to the
 * parent, whose init looks up those views, and setMyClick then attaches the click listeners to
 * them. The getters and setters expose the views so callers can change their visibility or state;
 * the seek progress dialog is turned off.
 */
package com.telnebex.motorsport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnebex.motorsport.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyVideoView extends StandardGSYVideoPlayer {
    private View view;
    private ImageView ivStop;
    private ImageView ivPlay;
    private LinearLayout llControl;
    private ImageView ivShare;
    private LinearLayout llLoading;
    private View showControl;
    public MyClick myClick;

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The ids looked up in init must exist in this layout, or the lookups return null and the
        // later casts or listener calls fail.
        return R.layout.video_layout_standard;
    }

    @Override
    protected void init(Context context) {
        // The parent init must run first so the layout from getLayoutId is in place before
        // findViewById searches it.
        super.init(context);
        ivStop = (ImageView) findViewById(R.id.ivStop);
        ivPlay = (ImageView) findViewById(R.id.ivPlay);
        llControl = (LinearLayout) findViewById(R.id.llControl);
        llLoading = (LinearLayout) findViewById(R.id.llLoading);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        showControl = findViewById(R.id.showControl);
    }

    /**
     * Call only after construction, since the views come from init; each listener calls the given
     * callback rather than the field, so replacing myClick later does not redirect taps.
     */
    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
        ivStop.setOnClickListener(view -> myClick.onStop());
        ivPlay.setOnClickListener(view -> myClick.onPlay());
        showControl.setOnClickListener(view -> myClick.onShow());
        ivShare.setOnClickListener(view -> myClick.onShare());
    }

    /**
     * Exactly one of these four methods runs per tap, chosen by which view was tapped.
     */
    public interface MyClick {
        void onPlay();

        void onStop();

        void onShare();

        void onShow();
    }

    // Suppresses the seek progress dialog shown while dragging.
    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {

    }

    public View getShowControl() {
        return showControl;
    }

    /**
     * Listeners are attached only in setMyClick, so a view set here after that call gets no click
     * handling until setMyClick runs again.
     */
    public void setShowControl(View showControl) {
        this.showControl = showControl;
    }

    public ImageView getIvStop() {
        return ivStop;
    }

    public void setIvStop(ImageView ivStop) {
        this.ivStop = ivStop;
    }

    public ImageView getIvPlay() {
        return ivPlay;
    }

    public void setIvPlay(ImageView ivPlay) {
        this.ivPlay = ivPlay;
    }

    public LinearLayout getLlControl() {
        return llControl;
    }

    public void setLlControl(LinearLayout llControl) {
        this.llControl = llControl;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    public void setIvShare(ImageView ivShare) {
        this.ivShare = ivShare;
    }

    public LinearLayout getLlLoading() {
        return llLoading;
    }

    public void setLlLoading(LinearLayout llLoading) {
        this.llLoading = llLoading;
    }
}
