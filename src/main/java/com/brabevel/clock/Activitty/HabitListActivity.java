/*
 * Lists every stored habit in a grid and shows each one's 21-day check-in progress, which is
 * worked out from the habit's dated detail records. The screen also lets the user add habits and
 * record today's check-in. onResume reloads the habits from HabitBeanSqlUtil and sets a new
 * HabitAdapter, and the dialogs that write records call onResume directly to redraw.
 * HabitAdapter.getView compares record dates through AccountDay and writes a status label into
 * each card. The card's click handler reads that label back to choose between HabitDialog and
 * AddHabitItem.
 */
package com.brabevel.clock.Activitty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.Bean.sql.HabitBean;
import com.brabevel.clock.Bean.sql.HabitBeanSqlUtil;
import com.brabevel.clock.Bean.sql.HabitDetailBean;
import com.brabevel.clock.Bean.sql.HabitDetailBeanSqlUtil;
import com.brabevel.clock.MyCircleProgress;
import com.brabevel.clock.R;
import com.brabevel.clock.Utils.HandlerUtil;
import com.brabevel.clock.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class HabitListActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    /**
     * Empty-state view, shown only when no habits exist; it is the only view registered with this
     * activity's onClick, so tapping it opens the add-habit dialog.
     */
    private LinearLayout mIdEmpty;
    /**
     * Grid with one card per habit; its adapter is replaced on every onResume.
     */
    private GridView mIdListviewHabit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_list);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // When ADSDK.isCheck is set, the dialog opens at once. Otherwise an ad is shown
                // first and the dialog opens from the ad's finish callback, whatever its finish
                // flag is. For versions starting with "OP", the ad is shown only when
                // TimeUtils.getAPKTime returns 1 or more.
                if (ADSDK.isCheck) {
                    AddHabitDialog();
                } else {
                    if (ADSDK.nowCheckVersion.startsWith("OP")) {
                        int apkTime = TimeUtils.getAPKTime(HabitListActivity.this);
                        if (apkTime >= 1) {
                            YYSDK.toast(YYSDK.YToastEnum.success, "广告后马上回来！");
                            ADSDK.getInstance().showAD(HabitListActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean finish) {
                                    AddHabitDialog();
                                }
                            });
                        } else {
                            AddHabitDialog();
                        }
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.success, "广告后马上回来！");
                        ADSDK.getInstance().showAD(HabitListActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean finish) {
                                AddHabitDialog();
                            }
                        });
                    }
                }
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and after the dialogs add records, so new habits and
        // check-ins appear; a fresh adapter is built each time.
        List<HabitBean> habitBeans = HabitBeanSqlUtil.getInstance().searchAll();
        // With no habits only the empty view is made visible; the grid's adapter is not touched in
        // this branch.
        if (habitBeans.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
            HabitAdapter habitAdapter = new HabitAdapter(habitBeans);
            mIdListviewHabit.setAdapter(habitAdapter);
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mIdListviewHabit = findViewById(R.id.id_listview_habit);
        mIdEmpty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AddHabitDialog();
    }


    /**
     * Wraps a list of habits taken at the time of the call; getView inflates a new item view on
     * every call, ignoring convertView, and queries the habit's detail records again.
     */
    private class HabitAdapter extends BaseAdapter {
        List<HabitBean> habitBeanList = null;

        public HabitAdapter(List<HabitBean> habitBeans) {
            this.habitBeanList = habitBeans;
        }

        @Override
        public int getCount() {
            return habitBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mView = View.inflate(HabitListActivity.this, R.layout.item_habit, null);
            HabitBean habitBean = habitBeanList.get(position);
            TextView mIdTitle = mView.findViewById(R.id.id_title);
            TextView mIdNum = mView.findViewById(R.id.id_num);
            TextView mIdTodo = mView.findViewById(R.id.id_todo);
            MyCircleProgress mIdProgress = mView.findViewById(R.id.id_progress);
            final String Title = habitBean.getTitle();
            mIdTitle.setText(Title);
            // Records are treated as ordered oldest first: index 0 is taken as the first day and
            // the last index as the latest check-in.
            final List<HabitDetailBean> searchList = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
            // Writes the activity-wide Num field, so it holds the count of whichever card was
            // drawn last; this method reads it straight away.
            Num = searchList.size();
            // Today's key is the first eight characters of a new ID, the same form as the saveTime
            // prefixes, which AccountDay parses as yyyyMMdd.
            String dayNow = TimeUtils.createID().substring(0, 8);
            // No records means not started, with a full ring; exactly 21 means complete; other
            // counts are checked for an unbroken streak.
            if (Num == 0) {
                mIdNum.setText("开始养成");
                mIdProgress.SetCurrent(100);
            } else if (Num == 1) {
                // A single record counts if it was made today (marked checked) or one day ago
                // (still pending today). A larger gap marks the habit failed. Progress is 1*100/21
                // = 4 by integer division.
                String creat = searchList.get(0).saveTime.substring(0, 8);
                if (creat.equals(dayNow)) {
                    mIdNum.setText("1/21");
                    mIdProgress.SetCurrent((Num * 100) / 21);
                    mIdTodo.setText("已打卡");
                    mIdTodo.setTextColor(Color.BLUE);
                } else {
                    int accountInt = (int) AccountDay(creat, dayNow);
                    if (accountInt == 1) {
                        mIdNum.setText("1/21");
                        mIdProgress.SetCurrent((Num * 100) / 21);
                    } else {
                        mIdNum.setText("打卡失败");
                        mIdNum.setTextColor(Color.RED);
                        mIdProgress.SetCurrent(0);
                    }
                }
            } else if (Num == 21) {
                mIdNum.setText("太棒了！打卡成功！");
                mIdNum.setTextColor(Color.BLUE);
            } else {
                // With 10 records, progress is 10*100/21 = 47.
                String firstDay = searchList.get(0).saveTime.substring(0, 8);
                String lastDay = searchList.get(Num - 1).saveTime.substring(0, 8);
                int accountInt = (int) AccountDay(firstDay, dayNow);
                // When the latest record is today, the count is shown without checking gaps
                // between earlier records.
                if (lastDay.equals(dayNow)) {
                    mIdTodo.setText("已打卡");
                    mIdTodo.setTextColor(Color.BLUE);
                    mIdNum.setText(Num + "/21");
                    mIdProgress.SetCurrent((Num * 100) / 21);
                } else {
                    // When today has no check-in yet, the streak holds only while the whole days
                    // from the first record to today equal Num. For example, 4 records with
                    // the first one 4 days ago.
                    if (Num == accountInt) {
                        mIdNum.setText(Num + "/21");
                        mIdProgress.SetCurrent((Num * 100) / 21);
                    } else {
                        mIdNum.setText("打卡失败");
                        mIdNum.setTextColor(Color.RED);
                        mIdProgress.SetCurrent(0);
                    }
                }
            }
            // The handler picks its action by comparing the label text set above, so any change to
            // those strings must be matched here; Title and searchList are the values captured
            // when the card was drawn.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = mIdNum.getText().toString();
                    if (s.equals("打卡失败")) {
                        HabitDialog(Title, "抱歉，该习惯养成已失败");
                    } else if (s.equals("太棒了！打卡成功！")) {
                        HabitDialog(Title, "太棒了！您已经连续21天打卡成功！！");
                    } else {
                        // Any card that is neither failed nor complete goes to the check-in dialog
                        // with the list read at render time.
                        AddHabitItem(Title, searchList);
                    }
                }
            });
            return mView;
        }
    }

    /**
     * Returns whole days between two yyyyMMdd strings, rounded so that a daylight-saving hour
     * between them does not drop a day. A string that fails to parse leaves its Date null, and
     * setTime then throws.
     */
    private double AccountDay(String firstDay, String lastDay) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        Date startDay = null;
        Date endDay = null;
        try {
            startDay = f.parse(firstDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endDay = f.parse(lastDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar gc = new GregorianCalendar();
        GregorianCalendar gc2 = new GregorianCalendar();
        gc.setTime(startDay);
        gc2.setTime(endDay);
        // The divisor is milliseconds per day as a double; dates one day apart give 86400000 /
        // 86400000 = 1.
        double Allday = Math.round((gc2.getTimeInMillis() - gc.getTimeInMillis()) / (1000 * 60 * 60 * 24.0));
        return Allday;
    }


    /**
     * The title can only be set by picking one of the six preset names from the bottom menu. Done
     * rejects an empty title and a title that searchOne already finds, so each title appears once
     * and serves as the key linking a habit to its detail records.
     */
    private void AddHabitDialog() {
        YYSDK.getInstance().showDefine(HabitListActivity.this, true, true, R.layout.dialog_habit, new OnViewBack() {
            @Override
            public void result(final XDialog Xdialog, View view) {
                final TextView id_title = view.findViewById(R.id.id_title);
                TextView id_done = view.findViewById(R.id.id_done);
                View id_chose = view.findViewById(R.id.id_chose);
                id_chose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] strings = {"学习", "运动", "阅读", "写作", "记单词", "吃早餐"};
                        YYSDK.getInstance().showBottomListMenu(HabitListActivity.this, "选择项目类型", strings, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                id_title.setText(text);
                            }
                        });
                    }
                });
                id_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = id_title.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "请选择项目名称！");
                            return;
                        }
                        HabitBean habitBean = HabitBeanSqlUtil.getInstance().searchOne(title);
                        if (habitBean != null) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "该项目已存在，请重新选择！");
                        } else {
                            String createID = TimeUtils.createID();
                            // The new habit gets null as its first argument and a fresh createID.
                            // After it is stored, the dialog is dismissed and onResume redraws the
                            // grid.
                            HabitBean habitBean1 = new HabitBean(null, title, createID);
                            HabitBeanSqlUtil.getInstance().add(habitBean1);
                            Xdialog.dismiss();
                            onResume();
                        }
                    }
                });
            }
        });

    }

    /**
     * The confirm callback does nothing; the cancel callback opens HabitActivity with the habit
     * title as the "title" extra.
     */
    private void HabitDialog(final String title, String s) {
        YYSDK.getInstance().showSure(HabitListActivity.this, "", s, "打卡记录", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                Intent intent = new Intent(HabitListActivity.this, HabitActivity.class);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
    }


    /**
     * Set by HabitAdapter.getView for each card drawn and read within that same call.
     */
    private int Num = 0;

    /**
     * 增加一个单子
     */
    private void AddHabitItem(final String title, final List<HabitDetailBean> searchList) {
        // Count read from the database when the dialog opens; searchList, captured at render time,
        // is indexed with it to find the latest record.
        final int newNum = HabitDetailBeanSqlUtil.getInstance().searchList(title).size();
        YYSDK.getInstance().showSure(HabitListActivity.this, "", "是否添加今天打卡记录？", "打卡记录", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // On confirm: with no records the first one is added. At 21 a toast shows and an
                // ad follows through HandlerUtil.start with 2000. If the latest record's date
                // prefix equals today's, nothing is added. Otherwise a new record is added. Each
                // add calls onResume to redraw.
                final String newID = TimeUtils.createID();
                //判断数目
                if (newNum == 0) {
                    HabitDetailBean habitDetailBean = new HabitDetailBean(null, newID, title);
                    HabitDetailBeanSqlUtil.getInstance().add(habitDetailBean);
                    onResume();
                } else if (newNum == 21) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "太棒了！项目已打卡成功，无需继续打卡！");
                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isFoword) {
                            // The ad's finish result is ignored; nothing follows it.
                            ADSDK.getInstance().showAD(HabitListActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean finish) {

                                }
                            });
                        }
                    });
                } else if (searchList.get(newNum - 1).saveTime.substring(0, 8).equals(newID.substring(0, 8))) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "您今天已打卡！");
                } else {
                    HabitDetailBean habitDetailBean = new HabitDetailBean(null, newID, title);
                    HabitDetailBeanSqlUtil.getInstance().add(habitDetailBean);
                    onResume();
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                //先判断有没有记录
                List<HabitDetailBean> habitDetailBeans = HabitDetailBeanSqlUtil.getInstance().searchList(title);
                // The records are queried again here, and HabitActivity opens only when at least
                // one record exists.
                if (habitDetailBeans.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "该项目您还未开始养成哦！");
                } else {
                    Intent intent = new Intent(HabitListActivity.this, HabitActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        });
    }

}
