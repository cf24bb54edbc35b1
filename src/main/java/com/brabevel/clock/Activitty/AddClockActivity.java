/*
 * Lets the user create a new alarm or edit an existing one, and writes it through ClockBeanSqlUtil
 * when the title bar's save item is tapped. Fields hold the screen's choices (hour, minute,
 * Repeat, Sleep, Type, ImgPath), and the click handlers and the picker listener change them.
 * reset() repaints the day and picture highlights from those fields. An edited alarm is found by
 * the "time" intent extra and loaded once in onResume. The ringtone is read from the shared
 * SPUtils.Music on resume and again on save.
 */
package com.brabevel.clock.Activitty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brabevel.clock.Bean.sql.ClockBean;
import com.brabevel.clock.Bean.sql.ClockBeanSqlUtil;
import com.brabevel.clock.R;
import com.brabevel.clock.Utils.SPUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class AddClockActivity extends AppCompatActivity implements View.OnClickListener{


    TitleBarView    mIdTitleBar;
    TimePicker mTimePiker;

    /**
     * Built on save from the zero-padded hour and minute with 时 and 分, e.g. 7:05 becomes "07时05分";
     * it is also the key used to look alarms up.
     */
    private String Time;
    /**
     * Both start at 0, so a new alarm shows 00:00 until the picker is moved.
     */
    private int hour=0,minute=0;
    /**
     * Time key of the alarm being edited, taken from the "time" extra; it is empty or null when
     * adding.
     */
    private String oldTime;
    /**
     * Set only in edit mode, on the first resume, and its being non-null stops later resumes from
     * reloading it.
     */
    private ClockBean oldBean;
    /**
     * Holds the days as single characters in tap order, e.g. "三一". An empty string means no days,
     * and "不重复" is stored when the alarm is saved that way.
     */
    private String Repeat="";
    private String Music;
    private String Sleep="无";//贪睡
    private String Type="无";//类型
    /**
     * Must equal one of the four picture names set in onClick for reset() to mark a picture; "无"
     * marks none.
     */
    private String ImgPath="无";//图片
    TextView mIdMusic;
    TextView mIdRi;
    TextView mIdYi;
    TextView mIdEr;
    TextView mIdSan;
    TextView mIdSi;
    TextView mIdWu;
    TextView mIdLiu;
    TextView mIdSleep;
    TextView mIdType;
    ImageView mIdImg1;
    ImageView mIdImg2;
    ImageView mIdImg3;
    ImageView mIdImg4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_clock);
        initView();
        mIdTitleBar.setMenu("保存");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // Reads the ringtone from the shared SPUtils.Music at save time, so the latest
                // choice is the one stored.
                Music= SPUtils.Music;
                if(TextUtils.isEmpty(Repeat)){
                    Repeat="不重复";
                }
                // Pads both parts to two digits so the key has a fixed layout. onResume's
                // substring(0,2) and substring(3,5) rely on it, e.g. "09时05分" gives "09" and "05".
                if(hour>=10){
                    if(minute>=10){
                        Time=hour+"时"+minute+"分";
                    }else {
                        Time=hour+"时0"+minute+"分";
                    }
                }else {
                    if(minute>=10){
                        Time="0"+hour+"时"+minute+"分";
                    }else {
                        Time="0"+hour+"时0"+minute+"分";
                    }
                }
                // A new alarm is refused when one with the same time key already exists. The
                // enabled flag is true in both branches.
                if(oldBean==null){
                    ClockBean temp=ClockBeanSqlUtil.getInstance().searchOne(Time);
                    if(temp!=null){
                        YYSDK.toast(YYSDK.YToastEnum.err,"改闹钟已存在，请重新设置");
                    }else {
                        ClockBean a=new ClockBean( null, Time, Repeat, Sleep,Music, ImgPath,Type,true);
                        ClockBeanSqlUtil.getInstance().add(a);
                        finish();
                    }
                }else {
                    // Editing reuses the loaded bean's id instead of null and does not run the
                    // duplicate lookup.
                    ClockBean a=new ClockBean(oldBean.getId(), Time, Repeat, Sleep,Music,ImgPath,Type, true);
                    ClockBeanSqlUtil.getInstance().add(a);
                    finish();
                }


            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces 24-hour mode so the picker's hour matches the 0–23 value kept in the key.
        mTimePiker.setIs24HourView(true);
        // This runs on every resume, including the return from the ringtone screen. An edited
        // alarm is loaded from the stored bean on the first resume only; later ones keep the
        // unsaved choices and show the ringtone picked meanwhile.
        oldTime=getIntent().getStringExtra("time");
        if(!TextUtils.isEmpty(oldTime)&&oldBean==null){
            oldBean= ClockBeanSqlUtil.getInstance().searchOne(oldTime);
            SPUtils.Music=oldBean.music;//铃声
            mIdMusic.setText(oldBean.music);
            Sleep=oldBean.sleep;
            mIdSleep.setText(oldBean.sleep);//贪睡
            Type=oldBean.type;
            mIdType.setText(oldBean.type);//类型
            ImgPath=oldBean.getImgPath();//图片
            Repeat=oldBean.getRepeat();
            // Reads hour and minute back out of the key, e.g. "08时30分" gives 8 and 30.
            String mTime1=oldTime.substring(0,2);
            String mTime2=oldTime.substring(3,5);
            hour=Integer.parseInt(mTime1);
            minute=Integer.parseInt(mTime2);
        }else {
            Music=SPUtils.Music;
            mIdMusic.setText(Music);
        }
        // hour and minute hold 00:00, or the edited alarm's loaded time, until the picker moves
        // them, so a later resume keeps the time picked.
        mTimePiker.setCurrentHour(hour);
        mTimePiker.setCurrentMinute(minute);
        // Registered after the first values are set; from then on each picker move updates the
        // fields that save reads.
        mTimePiker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
                hour=hourOfDay;
                minute=minuteOfHour;
            }
        });
        // Repaints day and picture highlights from the current fields, which may just have been
        // loaded.
        reset();

    }

    //设置重复点击事件
    private void choseRepeat(String rep){
        // Toggles one day character. If the day is present, Repeat is rebuilt without every copy
        // of it, e.g. "一三" minus "一" gives "三".
        if(Repeat.indexOf(rep)!=-1){
            String temp="";
            for(int i=0;i<Repeat.length();i++){
                if(!Repeat.substring(i, i + 1).equals(rep)){
                    temp+=Repeat.substring(i,i+1);
                }
            }
            Repeat=temp;
        }else {
            // Drops a leading "不重复" (three characters) when the first day is added, e.g. "不重复"
            // plus "五" becomes "五". This relies on the marker sitting at the start, as it does
            // when saved.
            if(Repeat.indexOf("不重复")!=-1){
                Repeat+=rep;
                Repeat=Repeat.substring(3,Repeat.length());
            }else {
                Repeat+=rep;
            }

        }
        // Repaints so the tapped day shows its new state at once.
        reset();
    }
    //修改不同状态显示
    private void reset(){
        choseRepeat("日",mIdRi);
        choseRepeat("一",mIdYi);
        choseRepeat("二",mIdEr);
        choseRepeat("三",mIdSan);
        choseRepeat("四",mIdSi);
        choseRepeat("五",mIdWu);
        choseRepeat("六",mIdLiu);
        // The four picture names must match the ones set in onClick. Any other value, including
        // the default "无", leaves every picture unmarked.
        if(ImgPath.equals("公鸡")){
            mIdImg1.setImageResource(R.drawable.chose);
            mIdImg2.setImageResource(R.drawable.emty);
            mIdImg3.setImageResource(R.drawable.emty);
            mIdImg4.setImageResource(R.drawable.emty);
        }else if(ImgPath.equals("大象")){
            mIdImg1.setImageResource(R.drawable.emty);
            mIdImg2.setImageResource(R.drawable.chose);
            mIdImg3.setImageResource(R.drawable.emty);
            mIdImg4.setImageResource(R.drawable.emty);
        }else if(ImgPath.equals("恐龙")){
            mIdImg1.setImageResource(R.drawable.emty);
            mIdImg2.setImageResource(R.drawable.emty);
            mIdImg3.setImageResource(R.drawable.chose);
            mIdImg4.setImageResource(R.drawable.emty);
        }else if(ImgPath.equals("螃蟹")){
            mIdImg1.setImageResource(R.drawable.emty);
            mIdImg2.setImageResource(R.drawable.emty);
            mIdImg3.setImageResource(R.drawable.emty);
            mIdImg4.setImageResource(R.drawable.chose);
        }else {
            mIdImg1.setImageResource(R.drawable.emty);
            mIdImg2.setImageResource(R.drawable.emty);
            mIdImg3.setImageResource(R.drawable.emty);
            mIdImg4.setImageResource(R.drawable.emty);
        }
    }
    /**
     * Highlights a day label when its character occurs anywhere in Repeat, and greys it otherwise.
     */
    private void choseRepeat(String rep,TextView mId){
        if(Repeat.indexOf(rep)!=-1){
            mId.setTextColor(Color.WHITE);
            mId.setBackgroundResource(R.drawable.bg_blue);
        }else {
            mId.setTextColor(0xFF999999);
            mId.setBackgroundResource(R.drawable.emty);
        }

    }
    /**
     * Binds the views and sends each clickable one to this activity's onClick.
     */
    private void initView() {
        mIdTitleBar=findViewById(R.id.id_title_bar);
        mTimePiker=findViewById(R.id.time_piker);
        mIdMusic=findViewById(R.id.id_music);
        mIdRi=findViewById(R.id.id_ri);
        mIdYi=findViewById(R.id.id_yi);
        mIdEr=findViewById(R.id.id_er);
        mIdSan=findViewById(R.id.id_san);
        mIdSi=findViewById(R.id.id_si);
        mIdWu=findViewById(R.id.id_wu);
        mIdLiu=findViewById(R.id.id_liu);
        mIdSleep=findViewById(R.id.id_sleep);
        mIdType=findViewById(R.id.id_type);
        mIdImg1=findViewById(R.id.id_img1);
        mIdImg2=findViewById(R.id.id_img2);
        mIdImg3=findViewById(R.id.id_img3);
        mIdImg4=findViewById(R.id.id_img4);

        mIdMusic.setOnClickListener(this);
        mIdRi.setOnClickListener(this);
        mIdYi.setOnClickListener(this);
        mIdEr.setOnClickListener(this);
        mIdSan.setOnClickListener(this);
        mIdSi.setOnClickListener(this);
        mIdWu.setOnClickListener(this);
        mIdLiu.setOnClickListener(this);
        mIdSleep.setOnClickListener(this);
        mIdType.setOnClickListener(this);
        mIdImg1.setOnClickListener(this);
        mIdImg2.setOnClickListener(this);
        mIdImg3.setOnClickListener(this);
        mIdImg4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_music:
                // When editing, passes the alarm's time key on to the ringtone screen; a new alarm
                // sends no extra.
                if(!TextUtils.isEmpty(oldTime)){
                    Intent intent = new Intent(this,MusicActivity.class);
                    intent.putExtra("time", oldTime);
                    startActivity(intent);

                }else {
                    Intent intent = new Intent();
                    intent.setClass(this,MusicActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.id_ri:
                choseRepeat("日");
                break;
            case R.id.id_yi:
                choseRepeat("一");
                break;
            case R.id.id_er:
                choseRepeat("二");
                break;
            case R.id.id_san:
                choseRepeat("三");
                break;
            case R.id.id_si:
                choseRepeat("四");
                break;
            case R.id.id_wu:
                choseRepeat("五");
                break;
            case R.id.id_liu:
                choseRepeat("六");
                break;
            case R.id.id_sleep:
                // The chosen label itself, e.g. "5分钟", is stored as the snooze value, not a
                // number.
                String [] snoozeTimes={"3分钟","5分钟","10分钟","15分钟","20分钟","25分钟","30分钟"};
                YYSDK.getInstance().showBottomListMenu(this,"选择赖床时间", snoozeTimes, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Sleep=text;
                        mIdSleep.setText(text);
                    }
                });

                break;
            case R.id.id_type:
                // Whatever text is confirmed becomes the alarm's name; it is shown in the row and
                // saved as Type.
                YYSDK.getInstance().showEdit(this,"闹钟名称", "请输入……", "", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        mIdType.setText(text);
                        Type=text;
                    }
                });

            break;

            // Each picture tap stores a name that reset() also recognises, and marks only that
            // picture.
            case R.id.id_img1:
                ImgPath="公鸡";
                mIdImg1.setImageResource(R.drawable.chose);
                mIdImg2.setImageResource(R.drawable.emty);
                mIdImg3.setImageResource(R.drawable.emty);
                mIdImg4.setImageResource(R.drawable.emty);
                break;
            case R.id.id_img2:
                ImgPath="大象";
                mIdImg1.setImageResource(R.drawable.emty);
                mIdImg2.setImageResource(R.drawable.chose);
                mIdImg3.setImageResource(R.drawable.emty);
                mIdImg4.setImageResource(R.drawable.emty);
                break;
            case R.id.id_img3:
                ImgPath="恐龙";
                mIdImg1.setImageResource(R.drawable.emty);
                mIdImg2.setImageResource(R.drawable.emty);
                mIdImg3.setImageResource(R.drawable.chose);
                mIdImg4.setImageResource(R.drawable.emty);
                break;
            case R.id.id_img4:
                ImgPath="螃蟹";
                mIdImg1.setImageResource(R.drawable.emty);
                mIdImg2.setImageResource(R.drawable.emty);
                mIdImg3.setImageResource(R.drawable.emty);
                mIdImg4.setImageResource(R.drawable.chose);
                break;
            default:
                break;

        }
    }
}
