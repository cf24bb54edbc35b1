/*
 * Shows the "my" page, whose two rows each open WebViewActivity with a "title" and "url" extra.
 * Both rows share one click listener, and onClick picks the page from the clicked view's id. The
 * service agreement comes from a page bundled in the app's assets. The privacy policy is a remote
 * page whose path includes ADSDK.appFlag.
 */
package com.brabevel.clock.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.Activitty.WebViewActivity;
import com.brabevel.clock.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * <br/>功能：我的页面，服务协议和隐私政策</br>
 */
public class MyFragment extends Fragment implements View.OnClickListener {
    /**
     * Replaced by getActivity() in onCreateView and used as the source context for the Intents in
     * onClick.
     */
    private Context mContext;//上下文

    private TitleBarView mIdTitleBar;//标题
    private RelativeLayout mIdServer;//服务协议
    private RelativeLayout mIdPrivate;//隐私政策

    /**
     * mContext is set here, and again in onCreateView for a fragment the system recreates through
     * the no-argument constructor.
     */
    public MyFragment(Context context) {
        this.mContext = context;
    }

    public MyFragment() {
        // Fragment requires a zero-argument constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载当前Fragment对应的布局
        View view = inflater.inflate(R.layout.fragment_my, null);
        mContext = getActivity();
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdServer = view.findViewById(R.id.id_server);
        mIdPrivate = view.findViewById(R.id.id_private);

        // Both rows use this fragment as their listener, so onClick must branch on the view id.
        mIdServer.setOnClickListener(this);//服务协议
        mIdPrivate.setOnClickListener(this);//隐私政策
        return view;
    }

    @Override
    public void onClick(View view) {
        // 与 SplashActivity 的同意弹窗打开同样的页面
        switch (view.getId()) {
            case R.id.id_server://服务协议
                Intent intentServer = new Intent();
                intentServer.setClass(mContext, WebViewActivity.class);
                intentServer.putExtra("title", "《服务协议》");
                intentServer.putExtra("url", "file:///android_asset/server.html");
                startActivity(intentServer);
                break;
            case R.id.id_private://隐私政策
                Intent intentPrivate = new Intent();
                intentPrivate.setClass(mContext, WebViewActivity.class);
                intentPrivate.putExtra("title", "《隐私政策》");
                // The page path is built from ADSDK.appFlag, so each app flag gets its own policy
                // page; loading it needs the network.
                intentPrivate.putExtra("url", "https://www.vendor-site.example/download/" + ADSDK.appFlag + "/private_new.html");
                startActivity(intentPrivate);
                break;
        }
    }
}
