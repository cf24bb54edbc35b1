/*
 * Shows one web page whose address comes from the "url" extra and puts the "title" extra in the
 * title bar. The window is made immersive, with the navigation bar hidden and a transparent status
 * bar. JavaScript is enabled, and every link followed inside the page loads in the same WebView.
 * The title bar's back button finishes the activity.
 */
package com.brabevel.clock.Activitty;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.brabevel.clock.R;
import com.brabevel.clock.StatusBar;

public class WebViewActivity extends AppCompatActivity {
    LmiotTitleBar mIdTitleBar;
    WebView mWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        setContentView(R.layout.activity_webview);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Immersive mode keeps the navigation bar hidden until the user swipes in from the screen
        // edge.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(layoutParams);
        setStatusBarTranslucent(this);

        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置WebViewClient类
        mWebView.setWebViewClient(new WebViewClient(){
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        // Loaded only after the client is set, so link handling applies from the first page
        // onward.
        mWebView.loadUrl(mUrl);

    }
    /**
     * Same as in SplashActivity. On API 21 and later it gives a transparent status bar with
     * content laid out beneath it; on API 19 and 20 it sets the translucent status flag.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
