/*
 * Lists the saved alarms and opens the editor for adding or changing one. onResume reloads every
 * alarm through ClockBeanSqlUtil into mClockBeanList and gives the ListView a new MyAdapter over
 * that list, so the list is rebuilt each time the page comes back into view. The title bar menu
 * starts AddClockActivity with no extra. A row tap starts AddClockActivity with that alarm's time
 * string under "time". onItemClick indexes the same list the adapter shows, so a row position
 * always maps to the alarm drawn in that row.
 */
package com.brabevel.clock.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.clock.Activitty.AddClockActivity;
import com.brabevel.clock.Bean.sql.ClockBean;
import com.brabevel.clock.Bean.sql.ClockBeanSqlUtil;
import com.brabevel.clock.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * <br/>功能：闹钟页面，列出所有闹钟</br>
 */
public class ClockFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Replaced by getActivity() in onCreateView; both click paths use it as the source context of
     * their Intent.
     */
    private Context mContext;//上下文

    private TitleBarView mIdTitleBar;//标题
    private ListView mIdListview;//闹钟列表
    private TextView mIdEmpty;//没有闹钟时的提示

    /**
     * Replaced on every onResume, never edited in place; onItemClick reads it by position, so it
     * must stay the list handed to the current adapter.
     */
    private List<ClockBean> mClockBeanList = new ArrayList<>();

    /**
     * mContext is set here, and again in onCreateView for a fragment the system recreates through
     * the no-argument constructor.
     */
    public ClockFragment(Context context) {
        this.mContext = context;
    }

    public ClockFragment() {
        // Fragment requires a zero-argument constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载当前Fragment对应的布局
        View view = inflater.inflate(R.layout.fragment_clock, null);
        mContext = getActivity();
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdListview = view.findViewById(R.id.id_listview);
        mIdEmpty = view.findViewById(R.id.id_empty);
        // While the adapter's count is 0 the ListView hides itself and shows mIdEmpty instead, for
        // example on first launch with no alarms stored.
        mIdListview.setEmptyView(mIdEmpty);
        // Row taps come back to this fragment's onItemClick.
        mIdListview.setOnItemClickListener(this);

        // Only the menu button acts; the back and title callbacks are left empty.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // 添加闹钟：不带 "time"，AddClockActivity 按新闹钟处理
                Intent intent = new Intent();
                intent.setClass(mContext, AddClockActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到这一页都重新读取，新增或修改的闹钟马上显示
        mClockBeanList = ClockBeanSqlUtil.getInstance().searchAll();
        // A new adapter replaces the old one rather than notifying it, because mClockBeanList now
        // points at a new list object.
        mIdListview.setAdapter(new MyAdapter(mClockBeanList));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 修改闹钟：时间字符串作为查询键传给 AddClockActivity
        Intent intent = new Intent();
        intent.setClass(mContext, AddClockActivity.class);
        // No header views are added, so position N is element N of mClockBeanList; the time string
        // then serves as the lookup key in AddClockActivity.
        intent.putExtra("time", mClockBeanList.get(position).getTime());
        startActivity(intent);
    }

    /**
     * Read-only adapter over one fixed list; item ids are just positions.
     */
    private class MyAdapter extends BaseAdapter {

        List<ClockBean> clockBeanList;

        public MyAdapter(List<ClockBean> clockBeanList) {
            this.clockBeanList = clockBeanList;
        }

        @Override
        public int getCount() {
            return clockBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return clockBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled view argument, so no row
            // state carries over between positions.
            View inflate = View.inflate(viewGroup.getContext(), R.layout.item_clock, null);
            TextView id_time = inflate.findViewById(R.id.id_time);
            TextView id_repeat = inflate.findViewById(R.id.id_repeat);
            TextView id_type = inflate.findViewById(R.id.id_type);

            ClockBean clockBean = clockBeanList.get(i);
            id_time.setText(clockBean.getTime());
            id_repeat.setText(clockBean.getRepeat());
            // type is read as a public field, while time and repeat go through getters.
            id_type.setText(clockBean.type);
            return inflate;
        }
    }
}
