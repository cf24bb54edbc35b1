/*
 * Runs a 25-minute countdown driven by a Handler that posts message 1 once a second while the
 * Start flag is true. startTomato, onClick and stopTomato branch on or set the start button's
 * label. leftTime keeps its value across a pause and resume. At zero, the timer resets to 25:00
 * through stopTomato, the display is overwritten with 00:00 and a success toast appears. onDestroy
 * clears pending messages so that no tick runs after the activity is gone.
 */
package com.brabevel.clock.Activitty;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.brabevel.clock.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * 番茄钟：25分钟倒计时。The start button's label doubles as its state, cycling "开始" → "暂停" →
 * "继续" → "暂停", as in ClockActivity.
 */
public class TomatoClockActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 一个番茄钟的时长：25分钟（秒）
     */
    private static final int TOMATO_TIME = 25 * 60;

    private TitleBarView mIdTitleBar;
    private TextView mIdTime;
    private TextView mIdStart, mIdReset;
    /**
     * 剩余秒数，每过一秒的消息减一
     */
    private int leftTime = TOMATO_TIME;
    /**
     * True while counting down. The handler loop stops re-posting once this turns false.
     */
    private boolean Start = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tomato_clock);
        // initView must run first, because the title-bar listener below dereferences mIdTitleBar,
        // which stays null until findViewById assigns it.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTime = findViewById(R.id.id_time);
        mIdStart = findViewById(R.id.id_start);
        mIdReset = findViewById(R.id.id_reset);

        mIdStart.setOnClickListener(this);
        mIdReset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_reset:
                // 只有暂停时（按钮显示"继续"）才能重置，计时中点击无效
                if (mIdStart.getText().toString().equals("继续")) {
                    stopTomato();
                }
                break;
            case R.id.id_start:
                startTomato();
                break;
            default:
                break;
        }
    }

    private void startTomato() {
        // Each branch tests the label text, so renaming any label changes which branch runs.
        if (mIdStart.getText().toString().equals("开始")) {
            // This is the first start, or a start after a reset or a finish. leftTime is 1500
            // here, so the display shows 25:00 and the first tick one second later turns it into
            // 24:59.
            Start = true;
            mIdTime.setText(getTimeFormat(leftTime));
            mIdStart.setText("暂停");
            mIdStart.setTextColor(0xffda1f03);
            // Removing any queued tick before posting leaves at most one message 1 pending, so two
            // loops can never run at once and speed up the countdown.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 1000);

        } else if (mIdStart.getText().toString().equals("暂停")) {
            // Pausing clears Start and the queued tick, so leftTime keeps its value for the
            // resume. The reset button turns white because reset only works while paused.
            Start = false;
            mIdStart.setText("继续");
            mIdStart.setTextColor(0xff00ffff);
            mIdReset.setTextColor(Color.WHITE);
            mHandler.removeMessages(1);

        } else {
            // This branch handles the remaining label, 继续, and resumes from the saved leftTime.
            // The reset button goes grey again because onClick ignores reset while the timer runs.
            Start = true;
            mIdStart.setText("暂停");
            mIdStart.setTextColor(0xfff37070);
            mIdReset.setTextColor(0xff999999);
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 回到初始状态：25:00，按钮显示"开始"
     */
    private void stopTomato() {
        // Start is cleared and the queued tick removed before 1500 seconds are restored, so no
        // pending tick can decrement the fresh value.
        Start = false;
        mHandler.removeMessages(1);
        mIdStart.setText("开始");
        mIdStart.setTextColor(Color.WHITE);
        mIdReset.setTextColor(0xff999999);
        leftTime = TOMATO_TIME;
        mIdTime.setText(getTimeFormat(leftTime));
    }

    /**
     * Handler() with no Looper binds to the thread that creates the activity, which is the main
     * thread, so handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // A tick that arrives after a pause is dropped here and does not post another,
                // which ends the loop.
                if (Start) {
                    updateTime();
                }
            }
        }
    };

    private void updateTime() {
        // Each tick subtracts one second. The count follows delivered ticks, not the wall clock.
        leftTime--;
        // At the last tick leftTime goes from 1 to 0. stopTomato then resets it to 1500 and shows
        // 25:00, and the next line overwrites the text with 00:00. The display and the stored
        // value differ until the next start.
        if (leftTime <= 0) {
            stopTomato();
            mIdTime.setText("00:00");
            YYSDK.toast(YYSDK.YToastEnum.success, "番茄钟完成！");
        } else {
            mIdTime.setText(getTimeFormat(leftTime));
            // The next tick is posted only after this one has run, so ticks chain one by one until
            // zero or a pause.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * 秒转 "分:秒"，例如 1499 显示 "24:59"
     */
    private String getTimeFormat(int time) {
        // For 65, minutes is 1 and seconds is 5, each zero-padded to give 01:05. Minutes are not
        // capped, so 6000 would show 100:00.
        int minutes = time / 60;
        int seconds = time % 60;
        return (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so a queued tick cannot run on
        // a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
