/*
 * Lets the user create a new countdown event or edit an existing one, picking its date from a
 * dialog and saving it through EventBeanSqlUtil. The intent's title extra chooses the mode: the
 * value new means create, and any other value is the title of a stored event, which is loaded into
 * oldBean and shown with a detail sentence. The picker writes a zero-padded date into the time
 * view, and Save reads the title and date back from the views. Depending on ADSDK flags, tapping
 * the menu either saves at once or shows an ad first and saves when it finishes.
 */
package com.brabevel.clock.Activitty;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.Bean.sql.EventBean;
import com.brabevel.clock.Bean.sql.EventBeanSqlUtil;
import com.brabevel.clock.R;
import com.brabevel.clock.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EventActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    EditText mIdTitle;
    TextView mIdTime;
    RelativeLayout mIdChosetime;
    TextView mIdDetail;
    LinearLayout mIdEvent;
    /**
     * Holds the intent's title extra; the literal new selects create mode, and any other value is
     * used as the lookup key for the existing event.
     */
    private String Title;
    private String NextDay;
    /**
     * Allday and NextDay are display text taken from the intent and used only to build the detail
     * sentence.
     */
    private String Allday;
    /**
     * Written by the date picker callback and shown in mIdTime; Save reads the text view, not this
     * field.
     */
    private String Date;
    /**
     * Set only in edit mode and null in create mode; Save reuses its id for the edited record.
     */
    private EventBean oldBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        initView();
        mIdTitleBar.setMenu("保存");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View back) {
                finish();
            }

            @Override
            public void onTitleClick(View title) {

            }

            @Override
            public void onMenuClick(View menu) {
                // When ADSDK.isCheck is set, saving skips the ad; otherwise an OP-prefixed version
                // shows the ad only once getAPKTime reaches 1, and every other version always
                // shows it.
                if (ADSDK.isCheck) {
                    Save();
                } else {
                    if (ADSDK.nowCheckVersion.startsWith("OP")) {
                        if (TimeUtils.getAPKTime(EventActivity.this) >= 1) {
                            YYSDK.toast(YYSDK.YToastEnum.success, "广告后马上回来！");
                            ADSDK.getInstance().showAD(EventActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isFinish) {
                                    // Save runs whether or not isFinish reports that the ad
                                    // completed.
                                    Save();
                                }

                            });
                        } else {
                            Save();
                        }
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.success, "广告后马上回来！");
                        ADSDK.getInstance().showAD(EventActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isFinish) {
                                Save();
                            }

                        });

                    }
                }
            }
        });
        Title = getIntent().getStringExtra("title");
        Allday = getIntent().getStringExtra("allday");
        NextDay = getIntent().getStringExtra("nextday");

        // The title extra must be present, because equals is called on it directly.
        if (Title.equals("new")) {
            mIdEvent.setVisibility(View.GONE);
        } else {
            mIdTitleBar.setTitle(Title);
            // searchOne must find a row for this title, or the next line dereferences null.
            oldBean = EventBeanSqlUtil.getInstance().searchOne(Title);
            mIdTitle.setText(oldBean.title);
            mIdTime.setText(oldBean.date);
            // With no Allday value only the countdown sentence is shown; otherwise both the
            // elapsed time and the time to the next anniversary are shown.
            if (TextUtils.isEmpty(Allday)) {
                mIdDetail.setText("距离【" + Title + "】还有：" + NextDay + "。");
            } else {
                mIdDetail.setText("距今，【" + Title + "】已经有" + Allday + "了；距离下一个纪念日还有：" + NextDay + "。");
            }
        }
    }

    private void choseTime() {
        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
        // The calendar starts at the current date, which also becomes the picker's initial
        // selection; onDateSet then overwrites year, month and day in place.
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog datePickerDialog = new DatePickerDialog(EventActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The checks below expect Chinese default-format text such as 2019年3月5日.
                        // The positions of 月 and 日 reveal whether the month and day have one or
                        // two digits.
                        String dates = format.format(calendar.getTime()).substring(0, 11);//截取日期部分，再把一位数的月、日补零
                        String monthAt6 = dates.substring(6, 7);
                        String dayAt8 = dates.substring(8, 9);
                        String dayAt9 = dates.substring(9, 10);
                        String monthAt7 = dates.substring(7, 8);
                        String dayAt10 = dates.substring(10, 11);
                        // For 2019年3月5日, 月 is at index 6 and 日 at index 8, so a zero goes before
                        // both. 2019年12月15日 matches the last case and its first 11 characters are
                        // kept unchanged.
                        if (monthAt6.equals("月") && dayAt8.equals("日")) {
                            Date = dates.substring(0, 5) + "0" + dates.substring(5, 7) + "0" + dates.substring(7, 10);
                        } else if (monthAt6.equals("月") && dayAt9.equals("日")) {
                            Date = dates.substring(0, 5) + "0" + dates.substring(5, 11);
                        } else if (monthAt7.equals("月") && dayAt9.equals("日")) {
                            Date = dates.substring(0, 8) + "0" + dates.substring(8, 11);
                        } else if (monthAt7.equals("月") && dayAt10.equals("日")) {
                            Date = dates.substring(0, 11);
                        }
                        // If no case matches, Date keeps its previous value, which is null before
                        // the first successful pick.
                        mIdTime.setText(Date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void Save() {
        if (Title.equals("new")) {
            String title = mIdTitle.getText().toString();
            String date = mIdTime.getText().toString();
            if (TextUtils.isEmpty(title)) {
                YYSDK.toast(YYSDK.YToastEnum.err, "请输入倒数日的标题！");
            } else if (null != EventBeanSqlUtil.getInstance().searchOne(title)) {
                YYSDK.toast(YYSDK.YToastEnum.err, "纪念日已存在，请重新输入！");
            } else if (date.equals("选择日期")) {
                YYSDK.toast(YYSDK.YToastEnum.err, "请选择倒数日的日期！");
            } else {
                EventBean bean = new EventBean(null, title, date);
                EventBeanSqlUtil.getInstance().add(bean);
                finish();
            }
        } else {
            // These locals shadow the Date field. Edit mode skips the duplicate-title and
            // placeholder-date checks and asks for confirmation instead.
            final String EventTitle = mIdTitle.getText().toString();
            final String Date = mIdTime.getText().toString();
            if (TextUtils.isEmpty(EventTitle)) {
                YYSDK.toast(YYSDK.YToastEnum.err, "请输入倒数日的标题！");
            } else {
                YYSDK.getInstance().showSure(EventActivity.this, "确定要修改倒数日事件吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The edited bean keeps oldBean's id but takes the title and date
                        // currently shown, even if the title was changed.
                        EventBean bean = new EventBean(oldBean.getId(), EventTitle, Date);
                        EventBeanSqlUtil.getInstance().add(bean);
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }
        }

    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTitle = findViewById(R.id.id_title);
        mIdTime = findViewById(R.id.id_time);
        mIdChosetime = findViewById(R.id.id_chosetime);
        mIdDetail = findViewById(R.id.id_detail);
        mIdEvent = findViewById(R.id.id_event);
        // Only the date row is clickable; onClick routes it to choseTime.
        mIdChosetime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_chosetime://选择时间
                choseTime();
                break;
            default:
                break;
        }
    }
}
