/*
 * Shows a countdown of 3, 2, 1 and GO! on one text view, one value per second, each with a fade
 * and zoom, then opens the training progress screen and closes itself. A single-thread scheduler
 * fires every second and posts each tick to the UI thread, so timeIndex is only read and advanced
 * on that thread. onStop shuts the scheduler down and clears the animation. onRestart builds a new
 * scheduler that carries on from the current timeIndex.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.BaseActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TrainTimeCountDownActivity extends BaseActivity {

    private TextView valueTxtView;

    /**
     * Shown in order, one per tick. Ticks at 0, 1, 2 and 3 seconds show the four values, and the
     * tick at 4 seconds finds timeIndex equal to the length and navigates away.
     */
    private String[] values = {"3", "2", "1", "GO!"};
    private int timeIndex = 0;
    private ScheduledExecutorService scheduledThreadPool;

    @Override
    public void initView() {
        this.valueTxtView = findViewById(R.id.train_time_count_down_txtView);

        countDown();
    }

    //计时器
    private void countDown() {
        // A new executor is made on each call, because the one shut down in onStop cannot take new
        // schedules.
        scheduledThreadPool = Executors.newScheduledThreadPool(1);
        //第二个参数为首次执行的延时时间，第三个参数为定时执行的时间间隔
        scheduledThreadPool.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timeIndex >= values.length) { //跳转
                            scheduledThreadPool.shutdownNow();
                            //结束当前界面并启动运动界面
                            startActivityAndFinish(TrainProgressActivity.class);
                        } else {
                            valueTxtView.setText(values[timeIndex]);

                            AnimationSet animationSet = new AnimationSet(false);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                            alphaAnimation.setDuration(1000);
                            animationSet.addAnimation(alphaAnimation);

                            // Grows from half size to ten times size around the view's center over
                            // one second, the same as the tick period, so each value finishes
                            // animating just as the next one replaces it.
                            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 10, 0.5f, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(1000);
                            animationSet.addAnimation(scaleAnimation);
                            valueTxtView.startAnimation(animationSet);

                            timeIndex++;
                        }
                    }
                });
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Stopping here keeps a countdown sent to the background from opening the next screen. Coming
     * back restarts it from onRestart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        countDown();
    }

    @Override
    protected void onStop() {
        if (null != scheduledThreadPool) {
            scheduledThreadPool.shutdownNow();
        }
        if (null != valueTxtView) {
            valueTxtView.clearAnimation();
        }
        super.onStop();
    }

    @Override
    public int loadLayout() {
        return R.layout.activity_train_time_count_down_layout;
    }
}
