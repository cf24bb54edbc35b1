/*
 * Runs a stopwatch whose start, pause and resume are chosen by the start button's current label. A
 * running watch keeps its origin in mStartTime. Pausing records the moment in tmpTime, and
 * resuming moves mStartTime forward by the paused span, so elapsed time leaves out pauses. While
 * Start is true a Handler reposts message 1 to itself, and each pass calls updateTime, which
 * formats the elapsed milliseconds through getTimeFormat.
 */
package com.brabevel.clock.Activitty;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brabevel.clock.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class ClockActivity extends AppCompatActivity implements View.OnClickListener{

   private  TitleBarView mIdTitleBar;
    private TextView mTime1,mTime2;
    private TextView mIdReset,mIdStartStopwatch;
    /**
     * mStartTime is the origin, shifted forward by every pause; lastTime is the moment of the
     * previous lap record.
     */
    private long currentTime,mStartTime,lastTime;
    private long tmpTime;
    private int recordTimes;
    /**
     * Gates the Handler loop. The button label, not this flag, decides the next transition.
     */
    private boolean  Start = false;
    /**
     * When true, the next updateTime pass produces one lap record and then clears the flag.
     */
    private boolean mIsRecorded;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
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
        mIdTitleBar=findViewById(R.id.id_title_bar);
        mTime1 = findViewById(R.id.time1);
        mTime2 = findViewById(R.id.time2);
        mIdReset = findViewById(R.id.id_reset);
        mIdStartStopwatch = findViewById(R.id.id_start_stopwatch);

        mIdReset.setOnClickListener(this);
        mIdStartStopwatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_reset:
                // Reset acts only while paused, when the label reads "继续". It restores the labels
                // and zeroes the display, and the next start sets a fresh mStartTime.
                if (mIdStartStopwatch.getText().equals("继续")){
                    Start = false;
                    mIdStartStopwatch.setText("开始");
                    mIdStartStopwatch.setTextColor(Color.WHITE);
                    mIdReset.setBackgroundResource(R.drawable.bg2);
                    mTime1.setText("00:00:00");
                    mTime2.setText("00");
                }
                break;

            case R.id.id_start_stopwatch:
                StartStopwatch();
                break;
            default:
                break;
        }

    }

    private void StartStopwatch(){
        // Start sets a new origin and clears the lap state before starting the update loop.
        if (mIdStartStopwatch.getText().toString().equals("开始")){
            Start = true;
            mStartTime = System.currentTimeMillis();
            mIdStartStopwatch.setText("暂停");
            mIdStartStopwatch.setTextColor(0xffda1f03);
            lastTime = 0L;
            recordTimes = 0;
            mHandler.sendEmptyMessage(1);

        }else if (mIdStartStopwatch.getText().toString().equals("暂停")){
            Start = false;
            tmpTime = System.currentTimeMillis();
            mIdStartStopwatch.setText("继续");
            mIdReset.setBackgroundResource(R.drawable.bg1);
            mIdStartStopwatch.setTextColor(0xff00ffff);
            mHandler.sendEmptyMessage(0);

        }else {
            Start = true;
            // Resume shifts the origin by the pause length. E.g. started at 1000, paused at 5000
            // and resumed at 8000 gives mStartTime 4000, so at 9000 the watch shows 5000 ms.
            mStartTime += System.currentTimeMillis() - tmpTime;
            mIdStartStopwatch.setText("暂停");
            mIdStartStopwatch.setTextColor(0xfff37070);
            mHandler.sendEmptyMessage(1);
        }
    }


    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            // Each pass reposts itself with no delay, so the display refreshes as often as the
            // main message queue allows.
            if (msg.what == 1){
                if(Start){
                    updateTime();
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the update loop so that a running watch does not outlive its screen.
        Start = false;
    }

    private void updateTime(){
        currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - mStartTime;

        StringBuilder[] timeStrings = getTimeFormat(elapsedTime);

        mTime1.setText(timeStrings[0]);
        mTime2.setText(timeStrings[1]);

        if ( mIsRecorded ) {
            boolean isLastRecord;

            // The first record covers the whole elapsed time; each later one spans from the
            // previous record at lastTime.
            ++recordTimes;

            if (1 == recordTimes) {
                isLastRecord = true;
            } else {
                isLastRecord = false;
            }

            long recordTime = isLastRecord ? elapsedTime : (currentTime - lastTime);
            StringBuilder[] recordTimeStrings = getTimeFormat(recordTime);
            // Zero-pads the lap number to two digits, e.g. 3 becomes "03".
            String recordHead = recordTimes < 10 ? "0" + String.valueOf(recordTimes) : String.valueOf(recordTimes);

            String recordString =
                    "<font color='orange'>"
                            + recordHead
                            + "</font> <small>"
                            + recordTimeStrings[0].toString()
                            + "." + recordTimeStrings[1].toString()
                            + "</small> ";

            Spanned recordTimeInfo = Html.fromHtml(
                    recordString + "<b>"
                            + timeStrings[0].toString()
                            + ".<small>"
                            + timeStrings[1].toString()
                            + "</small></b>");

            TextView recordTextView = new TextView(this);
            recordTextView.setText(recordTimeInfo);
            recordTextView.setTextSize(23);
            recordTextView.setTextColor(Color.WHITE);
            recordTextView.setGravity(Gravity.CENTER);

            TextView dividerTextView = new TextView(this);
            dividerTextView.setText(" ");
            dividerTextView.setTextSize(10);


            mIsRecorded = false;
            lastTime = currentTime;
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds plus a two-digit fraction. E.g. 3723456
     * gives "01:02:03" and "45". Hours do not wrap, so 100 or more prints three digits.
     */
    public StringBuilder[] getTimeFormat(long time){
        long msTime = time / 10;
        time /= 1000;

        int seconds = (int)(time % 60);
        time /= 60;

        int minutes = (int)time % 60;
        int hours = (int)(time / 60);

        // Holds hundredths of a second: the last two digits of time divided by 10.
        int milliSeconds = (int)(msTime % 100);

        StringBuilder formatTime1 = new StringBuilder();
        StringBuilder formatTime2 = new StringBuilder();

        if (hours < 10){
            formatTime1.append('0');
            formatTime1.append(String.valueOf(hours));
        } else {
            formatTime1.append(String.valueOf(hours));
        }
        formatTime1.append(':');

        if (minutes < 10){
            formatTime1.append('0');
            formatTime1.append(String.valueOf(minutes));
        } else {
            formatTime1.append(String.valueOf(minutes));
        }
        formatTime1.append(':');

        if (seconds < 10){
            formatTime1.append('0');
            formatTime1.append(String.valueOf(seconds));
        } else {
            formatTime1.append(String.valueOf(seconds));
        }
        if (milliSeconds < 10){
            formatTime2.append('0');
            formatTime2.append(milliSeconds);
        } else {
            formatTime2.append(milliSeconds);
        }

        return new StringBuilder[]{formatTime1, formatTime2};
    }
}
