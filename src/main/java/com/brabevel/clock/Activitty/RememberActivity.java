/*
 * Lists saved events and shows, for each one, how many days have passed since its date and how
 * many remain until its next yearly return. onResume rebuilds the list, so it refreshes after
 * returning from EventActivity and after a delete, which calls onResume itself. When there are no
 * events, the list is hidden and a placeholder is shown; tapping the placeholder or the title bar
 * menu opens EventActivity with "new" as the title. Tapping a row opens EventActivity with the
 * event title and the two day texts already shown in that row. Stored dates are text with month
 * and day markers, and they are converted to yyyyMMdd before AccountDay compares them.
 */
package com.brabevel.clock.Activitty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.clock.Bean.sql.EventBean;
import com.brabevel.clock.Bean.sql.EventBeanSqlUtil;
import com.brabevel.clock.R;
import com.brabevel.clock.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RememberActivity extends AppCompatActivity implements View.OnClickListener {
    private TitleBarView mIdTitleBar;
    /**
     * Placeholder shown when there are no events. It is the only view wired to this activity's
     * onClick.
     */
    private RelativeLayout mIdOne;
    private ListView mIdListview;
    /**
     * Container for the list, shown only when at least one event exists.
     */
    private LinearLayout mIdTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent(RememberActivity.this, EventActivity.class);
                intent.putExtra("title", "new");
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume rather than once, so additions and deletions made elsewhere show
        // up.
        List<EventBean> eventBeanList = EventBeanSqlUtil.getInstance().searchAll();
        if (eventBeanList.size() == 0) {
            mIdOne.setVisibility(View.VISIBLE);
            mIdTwo.setVisibility(View.GONE);
        } else {
            mIdOne.setVisibility(View.GONE);
            mIdTwo.setVisibility(View.VISIBLE);
            // Reversed in place so the last record returned by searchAll is shown first.
            Collections.reverse(eventBeanList);
            MyAdapter adapter = new MyAdapter(eventBeanList);
            mIdListview.setAdapter(adapter);
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdOne = findViewById(R.id.id_one);
        mIdListview = findViewById(R.id.id_listview);
        mIdTwo = findViewById(R.id.id_two);

        mIdOne.setOnClickListener(this);
    }

    /**
     * Reached only from the empty placeholder. The menu button builds the same intent separately.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra("title", "new");
        startActivity(intent);
    }

    private class MyAdapter extends BaseAdapter {

        List<EventBean> eventBeanList;

        public MyAdapter(List<EventBean> eventBeanList) {
            this.eventBeanList = eventBeanList;
        }

        @Override
        public int getCount() {
            return eventBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated for every position and the recycled view is ignored.
            View inflate = View.inflate(RememberActivity.this, R.layout.item_event, null);

            final EventBean eventBean = eventBeanList.get(i);

            TextView id_title = inflate.findViewById(R.id.id_title);
            final TextView id_allday = inflate.findViewById(R.id.id_allday);
            final TextView id_nextday = inflate.findViewById(R.id.id_nextday);
            View id_del = inflate.findViewById(R.id.id_del);

            final String title = eventBean.getTitle();
            final String date = eventBean.getDate();
            id_title.setText(title);



            // Today's date as yyyyMMdd, taken from the first eight characters of
            // TimeUtils.createID().
            String today = TimeUtils.createID().substring(0, 8);

            // Positions of "月" and "日" depend on whether month and day have one or two digits,
            // so a date may be only 9 or 10 characters long
            String monthAt6 = date.substring(6, 7);
            String dayAt8 = date.substring(8, 9);
            String dayAt9 = date.length() > 9 ? date.substring(9, 10) : "";
            String monthAt7 = date.substring(7, 8);
            String dayAt10 = date.length() > 10 ? date.substring(10, 11) : "";

            String eventDay = null;
            // Finds the month and day markers and pads a one-digit month or day with 0. For
            // example, yyyy年3月5日 has its markers at index 6 and 8 and becomes yyyy0305, while
            // yyyy年12月25日 has them at 7 and 10 and becomes yyyy1225.
            if (monthAt6.equals("月") && dayAt8.equals("日")) {
                eventDay = date.substring(0, 4) + "0" + date.substring(5, 6) + "0" + date.substring(7, 8);
            } else if (monthAt6.equals("月") && dayAt9.equals("日")) {
                eventDay = date.substring(0, 4) + "0" + date.substring(5, 6) + date.substring(7, 9);
            } else if (monthAt7.equals("月") && dayAt9.equals("日")) {
                eventDay = date.substring(0, 4) + date.substring(5, 7) + "0" + date.substring(8, 9);
            } else if (monthAt7.equals("月") && dayAt10.equals("日")) {
                eventDay = date.substring(0, 4) + date.substring(5, 7) + date.substring(8, 10);
            }

            // The count is positive only for dates before today. For today or a future date the
            // text is left blank rather than showing 0 or a negative number.
            double daysSince = AccountDay(eventDay, today);
            if (daysSince > 0) {
                id_allday.setText((int) daysSince + "天");
            } else {
                id_allday.setText("");
            }

            // Month and day are compared as plain numbers. For example, today 1201 against an
            // event on 0305 means this year's date has already passed.
            String todayMonthDay = today.substring(4, 8);
            String eventMonthDay = eventDay.substring(4, 8);
            String year;
            String nextDay;
            // A date that has passed moves to next year. A date equal to today stays in the
            // current year and gives 0 days.
            if (Integer.parseInt(todayMonthDay) > Integer.parseInt(eventMonthDay)) {
                //日期已经过了，计算明年的天数差
                int nextYear = Integer.parseInt(today.substring(0, 4)) + 1;
                year = nextYear + "";
                nextDay = year + eventDay.substring(4, 8);
            } else if (Integer.parseInt(todayMonthDay) == Integer.parseInt(eventMonthDay)) {
                //日期是今天
                nextDay = today.substring(0, 4) + eventDay.substring(4, 8);
            } else {
                //日期还没有到
                nextDay = today.substring(0, 4) + eventDay.substring(4, 8);
            }


            // For today 1201 and an event on 0305, the next date is 0305 of next year, which is 94
            // days away, or 95 if that February has 29 days.
            int daysToNext = (int) AccountDay(today, nextDay);
            id_nextday.setText(daysToNext+"天");


            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The texts are sent exactly as displayed, so allday may be an empty string
                    // and any non-empty value ends with the 天 suffix.
                    String allday = id_allday.getText().toString();
                    String nextday = id_nextday.getText().toString();
                    Intent intent = new Intent(RememberActivity.this, EventActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("allday", allday);
                    intent.putExtra("nextday", nextday);
                    startActivity(intent);
                }
            });

            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation dialog. The cancel listener does nothing, so cancelling only
                    // closes the dialog.
                    YYSDK.getInstance().showSure(RememberActivity.this
                            , "确定要删除这条记录吗？"
                            , ""
                            , "取消"
                            , "确定"
                            , true
                            , true
                            , new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Deletes by passing the event title to delByID, then calls
                                    // onResume to query again and either rebuild the list or show
                                    // the placeholder.
                                    EventBeanSqlUtil.getInstance().delByID(title);
                                    onResume();
                                }
                            }
                            , new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                }
            });


            return inflate;
        }
    }

    /**
     * Returns whole days from date1 to date2, rounded so that a daylight-saving hour between them
     * does not drop a day. For example, ("20240101", "20240110") gives 9.0.
     */
    private double AccountDay(String date1, String date2) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        Date mydate = null;
        try {
            date = myFormatter.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            mydate = myFormatter.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar gc = new GregorianCalendar();
        GregorianCalendar gc1 = new GregorianCalendar();
        gc.setTime(date);
        gc1.setTime(mydate);
        // The millisecond difference is divided by 86,400,000 and then rounded. The result is
        // negative when date2 is earlier than date1.
        return Math.round(( gc1.getTimeInMillis()-gc.getTimeInMillis())/(3600*24*1000.0));
    }



}
