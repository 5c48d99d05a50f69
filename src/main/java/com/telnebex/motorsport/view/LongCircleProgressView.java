/*
 * Draws a white ring arc that grows clockwise from the 3 o'clock position as a countdown
 * indicator. timerStart shows the view and posts a message to an inner Handler, which reposts
 * itself every millisecond, advancing currentTime, setting sweepAngle to minSpeed times
 * currentTime and redrawing. When the time limit or a full circle is reached, onFinish hides the
 * view, zeroes the counters and notifies the CircleFinish listener. reset and onDestroy cancel
 * queued messages to stop the loop.
 */
package com.telnebex.motorsport.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class  LongCircleProgressView  extends View {

    private CircleFinish circleRun;
    private static final String TAG="LongCircleProgressView";
    /**
     * Callback that onFinish invokes when the arc completes or the time limit is hit.
     */
    public interface CircleFinish{
        void onFinish();
    }

    private Paint paint;
    private float startAngle=0;//弧形的起始角度
    private float sweepAngle=0;//弧形的扫过的角度
    private float minSpeed=3;//每个时间单位转过的角度
    private long currentTime=1;//时间，毫秒值
    private float strokenWidth=8;//弧宽
    private long during = 3000;//设置总时长
    private RectF rectF;
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        // Each time unit adds minSpeed degrees, so currentTime 30 gives a 90-degree arc; reaching
        // during ends the run through onFinish.
        sweepAngle=minSpeed*currentTime;
        invalidate();
        if (currentTime>=during){
            onFinish();
        }
    }

    public void setCircleRun(CircleFinish circleRun) {
        this.circleRun = circleRun;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                // With minSpeed 3 the sweep passes 359 at tick 120, so the full circle normally
                // ends the run long before currentTime reaches during (3000).
                if (currentTime<during&&!(sweepAngle>359)){
                    Log.e(TAG, "handleMessage: 花圈"+currentTime );
                    handler.sendEmptyMessageDelayed(0,1);//设置刷新频率
                }else {
                    Log.e(TAG, "handleMessage: 准备finish" );
                    onFinish();
                }
                // The advance runs after either branch, so after onFinish the counter starts again
                // from 1 on the hidden view.
                currentTime++;
                sweepAngle=minSpeed*currentTime;
                invalidate();
            }
        }
    };

    public LongCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rectF=new RectF();
    }

    public void reset(){
        setVisibility(INVISIBLE);
        // Dropping every queued message stops the repost loop; unlike onFinish, no listener is
        // notified.
        handler.removeCallbacksAndMessages(null);
        currentTime=0;
        sweepAngle=0;
        invalidate();
    }

    public void onFinish(){
        setVisibility(INVISIBLE);
        startAngle=0;
        currentTime=0;
        sweepAngle=0;
        invalidate();
        if (circleRun!=null){
            circleRun.onFinish();
        }
    }

    public void timerStart(){
        setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(0, 1);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setCircleAttr();
        setPaint();
        canvas.drawArc(rectF,startAngle,sweepAngle,false,paint);
    }

    /**
     * 设置圆弧的边框
     */
    private void setCircleAttr(){
        float width = getWidth();
        float height = getHeight();
        // Insetting by half the stroke keeps it inside the view: width 100 with stroke 8 gives
        // left 4 and right 96.
        rectF.left=0+strokenWidth /2;
        rectF.top=0+strokenWidth /2;
        rectF.right=width-strokenWidth /2;
        rectF.bottom=height-strokenWidth /2;
    }

    /**
     * 设置画笔
     */
    private void setPaint(){
        paint=new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);//设置画笔粗细
        paint.setAntiAlias(true);//抗锯齿
        // This later call overrides the width of 5, so the stroke is strokenWidth.
        paint.setStrokeWidth(strokenWidth);//设置圆弧的宽度
    }

    public void onDestroy(){
        // Clearing messages and the listener keeps a pending tick from calling back after the
        // owner is gone.
        handler.removeCallbacksAndMessages(null);
        circleRun=null;
    }
}
