/*
 * Entry screen that hides the status bar. Until consent has been stored through SPUtils, it shows
 * a dialog that cannot be cancelled, with links to the service and privacy pages, an agree button
 * and a quit button. Agreeing with the checkbox ticked stores the flag, so later launches go
 * straight to jumpMain. jumpMain initialises MyApp and shows an ad through ADSDK. When the ad
 * reports it has finished, it waits through HandlerUtil, then opens MainActivity and finishes.
 * onKeyDown consumes the back key while this screen is showing.
 */
package com.brabevel.clock.Activitty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.MyApp.MyApp;
import com.brabevel.clock.R;
import com.brabevel.clock.StatusBar;
import com.brabevel.clock.Utils.HandlerUtil;
import com.brabevel.clock.Utils.SPUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    /**
     * Shared by the link handlers and the final jump; each assignment replaces the previous
     * intent.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setColor(R.color.transparent);
        statusBar.hide();
        statusBar.setTextColor(false);

        setContentView(R.layout.ad_splash);

        // False means consent has not been recorded yet.
        if (!SPUtils.getBooleanData(SplashActivity.this)) {
            showDialog();
        } else {
            jumpMain();
        }
    }

    private void showDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this)
                .setView(v).create();
        // Without this, back or a tap outside could dismiss the dialog and skip both agree and
        // quit.
        dialog.setCancelable(false);

        TextView id_server = v.findViewById(R.id.id_server);
        TextView id_private = v.findViewById(R.id.id_private);
        TextView id_agreement = v.findViewById(R.id.id_agreement);
        TextView id_quit = v.findViewById(R.id.id_quit);
        final CheckBox id_radiobutton = v.findViewById(R.id.id_radiobutton);


        id_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "《服务协议》");
                intent.putExtra("url", "file:///android_asset/server.html");
                startActivity(intent);
            }
        });

        id_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "《隐私政策》");
                // A remote page whose path includes ADSDK.appFlag, whereas the service page is a
                // bundled asset.
                intent.putExtra("url", "https://www.vendor-site.example/download/" + ADSDK.appFlag + "/private_new.html");
                startActivity(intent);
            }
        });

        id_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree works only when the checkbox is ticked. Otherwise a toast asks the user to
                // read and tick both agreements.
                if (id_radiobutton.isChecked()) {
                    SPUtils.setBooleanData(SplashActivity.this, true);
                    dialog.dismiss();
                    jumpMain();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请先阅读并勾选《服务协议》和《隐私政策》");
                }
            }
        });

        id_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process instead of just finishing the activity.
                System.exit(0);
            }
        });

        dialog.show();
    }

    private void jumpMain() {
        // Runs only after consent exists, whether it was stored earlier or has just been given.
        MyApp.getInstance().init();
        ADSDK.getInstance().showAD(SplashActivity.this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean result) {
                // The ad result is ignored, so MainActivity opens after the delay whether or not
                // an ad was shown.
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean result) {
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * On API 21 and later, content is laid out under a transparent status bar. On API 19 and 20
     * the translucent status flag is used instead. Older versions are left unchanged.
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
}
