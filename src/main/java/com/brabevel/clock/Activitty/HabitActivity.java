/*
 * Shows progress on one habit, whose title comes from the intent, toward a 21-day target, and
 * lists its recorded check-ins. onCreate loads the HabitDetailBean rows for the title once, draws
 * a circular percentage and count from their number, and hands the same list to an inner adapter
 * that renders one numbered, dated row each. The title bar menu asks for confirmation, then
 * deletes the habit and each of its detail rows, and closes the screen.
 */
package com.brabevel.clock.Activitty;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.clock.Bean.sql.HabitBeanSqlUtil;
import com.brabevel.clock.Bean.sql.HabitDetailBean;
import com.brabevel.clock.Bean.sql.HabitDetailBeanSqlUtil;
import com.brabevel.clock.MyCircleProgress;
import com.brabevel.clock.R;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.List;

public class HabitActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    MyCircleProgress mIdProgress;
    TextView mIdText;
    ListView mIdListview;
    private String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit);
        initView();
        Title = getIntent().getStringExtra("title");
        // The list is queried once here; the screen does not refresh it while open.
        List<HabitDetailBean> habitDetailBeanList = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
        int nowDay = habitDetailBeanList.size();
        // Integer math truncates the percentage: 7 records give 700 / 21 = 33. Counts above 21
        // push it past 100, so 25 gives 119.
        mIdProgress.SetCurrent(nowDay * 100 / 21);
        mIdText.setText(nowDay + "/21");
        MyAdapter adapter = new MyAdapter(habitDetailBeanList);
        mIdListview.setAdapter(adapter);

        mIdTitleBar.setTitle("《" + Title + "》习惯养成");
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
                YYSDK.getInstance().showSure(HabitActivity.this, "", "确定要删除这条习惯养成吗？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The habit itself is deleted by title, then its detail rows are
                        // re-queried and deleted one by one using each saveTime as the id.
                        HabitBeanSqlUtil.getInstance().delByID(Title);
                        List<HabitDetailBean> habitDetailBeanList = HabitDetailBeanSqlUtil.getInstance().searchList(Title);
                        for (HabitDetailBean bean:habitDetailBeanList){
                            String id = bean.getSaveTime();
                            HabitDetailBeanSqlUtil.getInstance().delByID(id);
                        }
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }

    /**
     * Wraps the list loaded in onCreate. getItem and getItemId return fixed placeholders, so only
     * position-based access works.
     */
    private class MyAdapter  extends BaseAdapter {
        List<HabitDetailBean> habitDetailBeanList;

        public MyAdapter(List<HabitDetailBean> habitDetailBeanList) {
            this.habitDetailBeanList = habitDetailBeanList;
        }

        @Override
        public int getCount() {
            return habitDetailBeanList.size();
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
            // A new row view is inflated on every call; the recycled view argument is ignored.
            View item_view = View.inflate(HabitActivity.this, R.layout.item_habit_detail, null);
            HabitDetailBean bean = habitDetailBeanList.get(i);
            TextView mIdNum = item_view.findViewById(R.id.id_num);
            TextView mIdTime = item_view.findViewById(R.id.id_time);
            String saveTime = bean.getSaveTime();
            // saveTime must have at least 8 characters in year-month-day digit order, for example
            // 20190305 becomes 2019-03-05; shorter strings throw.
            mIdTime.setText(saveTime.substring(0, 4) + "-" + saveTime.substring(4, 6) + "-" + saveTime.substring(6, 8));
            // Rows are numbered from 1 by list position, not by any stored value.
            mIdNum.setText((i + 1) + "");
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            return item_view;
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdProgress = findViewById(R.id.id_progress);
        mIdText = findViewById(R.id.id_text);
        mIdListview = findViewById(R.id.id_listview);
    }
}
