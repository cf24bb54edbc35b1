package com.brabevel.clock.Fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * <br/>功能：计划页面。MainActivity 创建它，但底部菜单没有对应的项，所以从不显示</br>
 */
public class PlanFragment extends Fragment {
    private Context mContext;//上下文

    public PlanFragment(Context context) {
        this.mContext = context;
    }

    public PlanFragment() {
        // Fragment requires a zero-argument constructor
    }
}
