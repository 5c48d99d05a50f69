/*
 * Animates a preparation progress bar from 0 to 100, one step every 30 ms through a
 * self-rescheduling Handler message, then notifies the registered PrePareListener. The host
 * SportMainActivity, captured in onAttach, supplies the start count and course name shown, and the
 * exit text closes it.
 */
package com.telnebex.motorsport.custom_ui.sport.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnebex.base.ui.BaseFragment;
import com.telnebex.motorsport.R;

public class SportPrePareFragment extends BaseFragment {
    ProgressBar pb;
    /**
     * Message code that identifies the progress step.
     */
    public int MSG_UPDATE = 0x100;
    SportMainActivity activity;
    private TextView tvExit, tvPrePareNum, tvCourseTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        pb = view.findViewById(R.id.pbParPare);
        tvExit = view.findViewById(R.id.tvExit);
        tvPrePareNum = view.findViewById(R.id.tvPrePareNum);
        tvCourseTitle = view.findViewById(R.id.tvCourseTitle);
        parePare();
        // activity is set in onAttach, which runs before the view is built, so the host's values
        // are available here.
        tvPrePareNum.setText("准备开始第 " + activity.getStart_number() + " 次");
        tvCourseTitle.setText(activity.getName());
    }

    @Override
    protected void initListener() {
        tvExit.setOnClickListener(v -> activity.finish());
    }

    private void parePare() {
        pb.setProgress(0);
        // Starts the loop immediately; each handled message queues the next one.
        handler.sendEmptyMessage(MSG_UPDATE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sport_prepare;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE) {
                int p = pb.getProgress();
                // Below 100 the bar advances and the next step is queued 30 ms later, so a full
                // run takes about 100 × 30 ms = 3 s.
                if (p < 100) {
                    p++;
                    handler.sendEmptyMessageDelayed(MSG_UPDATE, 30);
                } else {
                    // At 100 the loop stops and the listener fires, so it must be set by then; the
                    // bar already showed 100 after the previous step, and this message only
                    // reports completion.
                    handler.removeMessages(MSG_UPDATE);
                    prePareListener.PrePareFinish();
                }
                pb.setProgress(p);
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued step so the loop cannot run, or call the listener, after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SportMainActivity) context;
    }

    /**
     * 准备结束
     */
    public interface PrePareListener {
        void PrePareFinish();
    }

    /**
     * 准备结束
     */
    public PrePareListener prePareListener;

    /**
     * 设置准备结束监听
     *
     * @param prePareListener
     */
    public void setPrePareLintener(PrePareListener prePareListener) {
        this.prePareListener = prePareListener;
    }
}
