/*
 * Runs a timed motorsport session screen. A Timer ticks once a second on its own thread and posts
 * to a Handler, which updates the clock and the progress bar and, at 60 seconds, asks the
 * presenter to start the course. The host activity feeds location fixes into updateSportUi, which
 * accumulates distance in kilometres, estimated heat from weight, and the route points that the
 * map button hands over through Hawk. Pause stops ticking but keeps sportTime, play restarts it,
 * and the lock hides the controls until the slide lock is released. Exiting needs a press held on
 * flStop; the circle view's callback then calls exit, which reports the session or just closes.
 */
package com.telnebex.motorsport.custom_ui.sport.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.orhanobut.hawk.Hawk;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.custom_presenter.MotionSportCollection;
import com.telnebex.motorsport.custom_ui.map.MapActivity;
import com.telnebex.motorsport.custom_ui.sport.main.adapter.GridSportAdapter;
import com.telnebex.motorsport.nim.uikit.common.util.sys.TimeUtil;
import com.telnebex.motorsport.util.CircularAnimUtil;
import com.telnebex.motorsport.view.LongCircleProgressView;
import com.telnebex.motorsport.view.SlideLockView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SportMainFragment extends BaseMvpFragment<MotionSportCollection.View, MotionSportCollection.Presenter>
        implements View.OnTouchListener, MotionSportCollection.View {
    private ImageView ivGps;
    /*地图*/
    private CircleImageView ivMap;
    private TextView tvExit, tvHot, tvStrength, tvSpeed, tvTime, tvSportValue;
    private ImageView ivPause, ivLock, ivPlay, ivStop;
    private GridView gridSport;
    /**
     * 锁
     */
    private boolean isLock = false;
    private SlideLockView lockView;
    private SportMainActivity activity;
    /**
     * 运动时间
     */
    private int sportTime = 0;
    /**
     * 计时器
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * 记录的运动ID
     */
    private int motionId = 0;
    /**
     * 经度集合
     */
    List<Double> lngList = new ArrayList<>();
    /**
     * 纬度集合
     */
    List<Double> latList = new ArrayList<>();
    /**
     * 精度和纬度集合组成的点
     */
    List<LatLng> pointList = new ArrayList<>();
    /*机车运动等级相关 热量*/
    private static final float sport_k = 0.8214F;
    private static final int totalTimeTest = 600;
    private FrameLayout flStop;
    private ProgressBar pbSport;
    private LongCircleProgressView longView;
    /**
     * Heat value last shown in tvHot; exit sends it to the presenter together with the elapsed
     * seconds.
     */
    private int power = 0;
    /**
     * Milliseconds counted by the press timer while flStop is held; set back to 0 on each release.
     */
    int tempTime = 0;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // sportTime is in milliseconds, so 61000 becomes 61 seconds for the clock text.
            int time = (int) (sportTime / 1000);
            tvTime.setText(TimeUtil.secToTime(time));
            // Matches only the value 60000, which sportTime passes once because it only grows in
            // 1000 ms steps and pausing keeps it; each message sees whatever sportTime holds when
            // it is processed.
            if (sportTime == 60 * 1000) {
                //到了60秒  调用start
                presenter.courseMotionStart(activity.getCourse_id());


            }
            // Percent of the course total: 300 s against a total of 600 gives 50. The float casts
            // keep integer division from truncating the ratio to 0.
            float progress = (float) time / (float) activity.getSportTotalTime() * 100;
            pbSport.post(() -> {
                pbSport.setProgress((int) progress);
            });

        }
    };


    @Override
    public MotionSportCollection.Presenter initPresenter() {
        return new MotionSportCollection.Presenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        findViewById();
        GridSportAdapter adapter = new GridSportAdapter(context);
        gridSport.setAdapter(adapter);
        pbSport.setProgress(0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        tvExit.setVisibility(View.GONE);
       /*点击锁屏*/
        ivLock.setOnClickListener(v -> {
            // While locked, this click and the other control clicks return at once; only the slide
            // lock listener clears isLock.
            if (isLock) return;
            ivLock.setVisibility(View.GONE);
            ivPause.setVisibility(View.GONE);
            lockView.setVisibility(View.VISIBLE);
            isLock = true;
        });

        ivPause.setOnClickListener(v -> {
            if (isLock) return;
            ivLock.setVisibility(View.GONE);
            ivPause.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            flStop.setVisibility(View.VISIBLE);
            // Stops ticking without resetting sportTime, so play resumes the count where it
            // paused.
            clearTimer();

        });
        ivPlay.setOnClickListener(v -> {
            if (isLock) return;
            ivLock.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            flStop.setVisibility(View.GONE);
            startTimer();
        });

        lockView.setmLockListener(() -> {
            isLock = false;
            lockView.setVisibility(View.GONE);
            ivLock.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.VISIBLE);
        });

        ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLock) return;
                // A route needs at least two points; updateSportUi adds a point only for a changed
                // fix after the first one.
                if (pointList.size() < 2) {
                    Toast.makeText(activity, "运动距离过短", Toast.LENGTH_SHORT).show();
                } else {
                    // The point list reaches MapActivity through Hawk storage under
                    // Constant.LATLNG_LIST, not through the intent.
                    Hawk.put(Constant.LATLNG_LIST, pointList);
                    MapActivity.start(activity, "线路轨迹", 1);
                }
            }
        });


        // flStop's touches go to onTouch, which starts the press counter and restarts the circle
        // animation.
        flStop.setOnTouchListener(this);

        // Registered once; onTouch restarts the circle on each press and resets it on an early
        // release.
        longView.setCircleRun(() -> {
            //跑完 弹出提示  然后返回首页
            //判断时长是否足够 如果不够直接finish
            exit();
        });

    }

    /**
     * Only sessions longer than 60 s are reported. At 60000 ms the activity simply closes. At
     * 61000 ms courseMotionEnd gets motionId, 61 and power, and closing then waits for
     * exitSuccess. motionId stays 0 until getMotionId is called.
     */
    private void exit() {
        /**退出**/
        if (sportTime > 60 * 1000) {
            //此时需要调用退出接口
            presenter.courseMotionEnd(motionId, (int) (sportTime / 1000), power);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        longView.onDestroy();
        clearTimer();
        // The press counter's thread stops with the screen; a release that still arrives cancels it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            downTimerTask.cancel();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // One counter per press; an ACTION_DOWN while a counter exists reuses it.
                if (countDownTimer == null) {
                    countDownTimer = new Timer();
                    downTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            tempTime = tempTime + 1000;

                        }
                    };
                    // A delay of 0 makes the first tick immediate, so tempTime is already 1000
                    // just after the press and grows by 1000 for each further second held.
                    countDownTimer.schedule(downTimerTask, 0, 1000);
                }
                // Each press restarts the circle animation from empty.
                longView.reset();
                longView.timerStart();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Both are cancelled and nulled on release so the next ACTION_DOWN builds new
                // ones; a cancelled java.util.Timer cannot schedule again.
                countDownTimer.cancel();
                countDownTimer = null;
                downTimerTask.cancel();
                downTimerTask = null;
                // Ticks land at 0, 1 and 2 s of holding, so tempTime reaches 3000 only when held
                // past about 2 s. A release at 1.5 s leaves 2000 and resets the circle without a
                // toast; a release within the first second leaves 1000 and also shows the hint.
                if (tempTime < 2999) {
                    //说明中途松手了
                    if (tempTime <= 1000)
                        Toast.makeText(context, "请长按退出", Toast.LENGTH_SHORT).show();
                    longView.reset();
                }
                tempTime = 0;
                break;
        }

        //如果返回true，后面事件不再传递，直接返回
        return true;
    }

    /**
     * Press counter for the held-press exit; created on ACTION_DOWN and torn down on release or in
     * onDestroy.
     */
    private Timer countDownTimer;
    private TimerTask downTimerTask;

    /**
     * Looks up views in the layout from getLayout; this must run before any listener or update
     * touches these fields.
     */
    private void findViewById() {
        ivGps = view.findViewById(R.id.ivGps);
        ivMap = view.findViewById(R.id.ivMap);
        tvExit = view.findViewById(R.id.tvExit);
        tvSportValue = view.findViewById(R.id.tvSportValue);
        tvHot = view.findViewById(R.id.tvHot);
        tvStrength = view.findViewById(R.id.tvStrength);
        tvSpeed = view.findViewById(R.id.tvSpeed);
        tvTime = view.findViewById(R.id.tvTime);
        ivPause = view.findViewById(R.id.ivPause);
        ivLock = view.findViewById(R.id.ivLock);
        ivPlay = view.findViewById(R.id.ivPlay);
        ivStop = view.findViewById(R.id.ivStop);
        gridSport = view.findViewById(R.id.gridSport);
        pbSport = view.findViewById(R.id.pbSport);
        lockView = view.findViewById(R.id.lockView);
        flStop = view.findViewById(R.id.flStop);
        longView = view.findViewById(R.id.longView);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sport_main;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires a SportMainActivity host; course id, total time, weight and finish all go
        // through it.
        activity = (SportMainActivity) context;
    }

    /**
     * Request code passed with the countdown activity start.
     */
    public static final int PREPARE_REQUEST = 1;

    public void openCountDownPage() {
        // Waits for a layout pass so ivPause has its final position and size when the circular
        // animation starts from it.
        ViewTreeObserver viewTreeObserver = ivPause.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so each openCountDownPage call opens the countdown
                // page once.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                Intent intent = new Intent(context, SportCountDownActivity.class);
                CircularAnimUtil.startActivityForResult(activity, intent, PREPARE_REQUEST,
                        null, ivPause, R.color.colorAccent, 300L);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Nulling both lets startTimer treat a paused session as having no timer.
     */
    private void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void startTimer() {
        // Any running timer and task are cancelled first, so repeated play clicks never leave two
        // tasks each adding 1000 per second.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; the views change only when the handler processes the
                // message.
                sportTime = sportTime + 1000;
                handler.sendEmptyMessage(0);
            }
        };

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, 1000);
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateSportUi(BDLocation location) {
        //通过定位返回的状态描述GPS信号
        switch (location.getGpsAccuracyStatus()) {
            case BDLocation.GPS_ACCURACY_GOOD:
                ivGps.setImageResource(R.drawable.ic_gps_good);
                tvStrength.setText("信号良好");
                break;
            case BDLocation.GPS_ACCURACY_MID:
                ivGps.setImageResource(R.drawable.ic_gps_mid);
                tvStrength.setText("信号一般");
                break;
            case BDLocation.GPS_ACCURACY_BAD:
                ivGps.setImageResource(R.drawable.ic_gps_bad);
                tvStrength.setText("信号较差");
                break;
            case BDLocation.GPS_ACCURACY_UNKNOWN:
            default:
                ivGps.setImageResource(R.drawable.ic_gps_unknow);
                tvStrength.setText("信号较差");
                break;
        }
        float speed = location.getSpeed();
        BigDecimal bigDecimal = new BigDecimal(speed);
        // Rounds half up to two decimals, e.g. 3.14159 becomes 3.14, before km/h is appended.
        speed = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tvSpeed.setText(speed + "km/h");

        double lat = location.getLatitude();
        double lng = location.getLongitude();
        Log.e("w/ok经纬度", "  ----  " + lat + "  " + lng);
        // A fix identical to the last one changes nothing, not even the stored previous point.
        if (old_lng == lng && old_lat == lat) {
            //一样的坐标点
            return;
        } else {
            // While the previous point is still 0, the first fix only seeds old_lat and old_lng,
            // adding no distance and no route point.
            if (old_lat != 0 && old_lng != 0) {
                Log.e("w/ok两点经纬度", old_lat + "  " + old_lng + "  ----  " + lat + "  " + lng);
                double dis = DistanceUtil.getDistance(new LatLng(old_lat, old_lng), new LatLng(lat, lng));
                if (dis < 0) {
                    //如果小于0
                    dis = 0;
                }
                // Converts the util's metres into the kilometres kept in distance, so 250 m adds
                // 0.25.
                dis = dis / 1000;
                Log.e("w/ok算出的距离", dis + "");
                distance = distance + dis;

                tvSportValue.setText(decimalFormat.format(distance) + "");
                //此时手机在动 开始记录路径
                power = (int) (activity.getWeight() * distance * sport_k);
                tvHot.setText(String.valueOf(power));

                LatLng point = new LatLng(lat, lng);
                pointList.add(point);
            }
        }
        // Stored for every changed fix, including the first one.
        old_lat = lat;
        old_lng = lng;
    }

    private double old_lat = 0;
    private double old_lng = 0;
    double distance = 0;
    /**
     * Two fixed decimals, so 1.5 km shows as 1.50.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public void getMotionId(int motionId) {
        this.motionId = motionId;

    }

    @Override
    public void exitSuccess(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        // The message is shown for any code, but the screen closes only on 200, so a failed end
        // keeps the session open.
        if (code == 200) {
            activity.finish();
        }
    }

    @SuppressLint("DefaultLocale")
    public double getDistance(LatLng latLng1, LatLng latLng2) {
        double lat_a = latLng1.latitude;
        double lng_a = latLng1.longitude;
        double lat_b = latLng2.latitude;
        double lng_b = latLng2.longitude;
        //角度转弧度
        double rad = Math.PI / 180;
        double a1 = lat_a * rad;
        double a2 = lng_a * rad;
        double b1 = lat_b * rad;
        double b2 = lng_b * rad;
        //球面余弦公式，限制在1以内避免相同点时因误差得到NaN
        double cosValue = Math.sin(a1) * Math.sin(b1) + Math.cos(a1) * Math.cos(b1) * Math.cos(b2 - a2);
        double tt = Math.acos(Math.min(1.0, cosValue));
        BigDecimal bigDecimal = new BigDecimal(tt * 6378.137);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void showLoading() {

    }

}
