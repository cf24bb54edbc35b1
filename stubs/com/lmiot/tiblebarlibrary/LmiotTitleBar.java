// Replacement for the tiblebarlibrary UI library, written for this app: the title bar of
// WebViewActivity, built in code with a back word on the left and the title in the middle.
package com.lmiot.tiblebarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LmiotTitleBar extends RelativeLayout implements View.OnClickListener {

    private TextView mIdBack;
    private TextView mIdTitle;
    private onItemClickListener mOnItemClickListener;

    public LmiotTitleBar(Context context) {
        this(context, null);
    }

    public LmiotTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density + 0.5f);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight((int) (48 * density + 0.5f));

        // 标题先加入，返回盖在它上面接收点击
        mIdTitle = new TextView(context);
        mIdTitle.setTextColor(Color.parseColor("#333333"));
        mIdTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mIdTitle.setGravity(Gravity.CENTER);
        mIdTitle.setSingleLine(true);
        mIdTitle.setEllipsize(TextUtils.TruncateAt.END);
        mIdTitle.setPadding(pad * 5, 0, pad * 5, 0);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        addView(mIdTitle, titleParams);

        mIdBack = new TextView(context);
        mIdBack.setText("返回");
        mIdBack.setTextColor(Color.parseColor("#333333"));
        mIdBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mIdBack.setGravity(Gravity.CENTER);
        mIdBack.setPadding(pad, 0, pad, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(CENTER_VERTICAL);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(mIdBack, backParams);

        mIdBack.setOnClickListener(this);
        mIdTitle.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mIdTitle.setText(title == null ? "" : title);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener == null) {
            return;
        }
        if (v == mIdBack) {
            mOnItemClickListener.onBackClick(v);
        } else if (v == mIdTitle) {
            mOnItemClickListener.onTitleClick(v);
        }
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}
