/*
 * Shows a screen with four rows, each opening its own activity when tapped. The fragment registers
 * itself as the click listener for all four rows in onCreateView. onClick then picks the target
 * activity by the tapped view's id and starts it with mContext. mContext comes either from the
 * one-argument constructor or from onAttach.
 */
package com.brabevel.clock.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brabevel.clock.Activitty.ClockActivity;
import com.brabevel.clock.Activitty.HabitListActivity;
import com.brabevel.clock.Activitty.RememberActivity;
import com.brabevel.clock.Activitty.TomatoClockActivity;
import com.brabevel.clock.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * <br/>功能：宝箱页面</br>
 */
public class BoxFragment extends Fragment implements View.OnClickListener{
    /**
     * Null until onAttach runs.
     */
    private Activity mActivity;//Activity
    private Context mContext;//上下文

    private TitleBarView mIdTitleBar;//标题
    private RelativeLayout mIdTomato;//番茄钟
    private RelativeLayout mIdClock;//普通时钟
    private RelativeLayout mIdRemember;//关于纪念日
    private RelativeLayout mIdHabit;//习惯清单


    /**
     * mContext is set here, and again in onAttach for a fragment the system recreates through the
     * no-argument constructor.
     */
    public BoxFragment(Context context) {
        this.mContext = context;
    }
    public BoxFragment() {
       // Fragment requires a zero-argument constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Setting both fields here means a fragment rebuilt through the no-argument constructor
        // still has a context before any click.
        this.mActivity=activity;
        this.mContext=activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载当前Fragment对应的布局
        View view=inflater.inflate(R.layout.fragment_box,null);
        // These lookups need ids that exist in fragment_box. If one is missing, the
        // setOnClickListener calls below throw.
        mIdTitleBar=view.findViewById(R.id.id_title_bar);
        mIdTomato=view.findViewById(R.id.id_tomato);
        mIdClock=view.findViewById(R.id.id_clock);
        mIdRemember=view.findViewById(R.id.id_remember);
        mIdHabit=view.findViewById(R.id.id_habit);

        mIdTomato.setOnClickListener(this);//番茄钟
        mIdClock.setOnClickListener(this);//时钟
        mIdRemember.setOnClickListener(this);//纪念日
        mIdHabit.setOnClickListener(this);//我的习惯
        return  view;
    }

    @Override
    public void onClick(View view) {
        // One listener serves all four rows. An id not listed here does nothing.
        switch (view.getId()){
            case R.id.id_tomato://番茄钟
                Intent intentTomato=new Intent();
                // Relies on mContext being set; a fragment that was never attached and built
                // without a context would pass null here.
                intentTomato.setClass(mContext, TomatoClockActivity.class);
                startActivity(intentTomato);
                break;
            case R.id.id_clock://时钟
                Intent intentClock=new Intent();
                intentClock.setClass(mContext, ClockActivity.class);
                startActivity(intentClock);
                break;
            case R.id.id_remember://纪念日
                Intent intentRemember=new Intent();
                intentRemember.setClass(mContext, RememberActivity.class);
                startActivity(intentRemember);
                break;
            case R.id.id_habit://我的习惯
                Intent intentHabit=new Intent();
                intentHabit.setClass(mContext, HabitListActivity.class);
                startActivity(intentHabit);
                break;
        }
    }

    /**
     * Returns null before onAttach has run.
     */
    public Activity getMyActivity(){
        return mActivity;
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }


}
