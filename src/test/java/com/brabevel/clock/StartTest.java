package com.brabevel.clock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.brabevel.clock.Activitty.MainActivity;
import com.brabevel.clock.Activitty.SplashActivity;
import com.brabevel.clock.Activitty.WebViewActivity;
import com.brabevel.clock.Utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    private static void assertWeb(Intent i, String title, String url) {
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(url, i.getStringExtra("url"));
    }

    private static Intent after(Activity s, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return nextStarted(s);
    }

    private static void assertMain(Activity s, Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void consentOnFirstLaunchThenMain() {
        Activity s = start(SplashActivity.class, null);
        View d = dialogView();
        clickText(d, "《服务协议》");
        assertWeb(nextStarted(s), "《服务协议》", "file:///android_asset/server.html");
        clickText(d, "《隐私政策》");
        assertWeb(nextStarted(s), "《隐私政策》", "https://www.vendor-site.example/download/fengClock/private_new.html");

        clickText(d, "同意");
        assertEquals("请先阅读并勾选《服务协议》和《隐私政策》", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SPUtils.getBooleanData(app));

        ((CheckBox) d.findViewById(R.id.id_radiobutton)).setChecked(true);
        findText(d, "同意").performClick(); // the flow reports at once (no network); 1 s from here
        assertTrue(SPUtils.getBooleanData(app));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(after(s, 990));
        assertMain(s, after(s, 10));

        // A later launch remembers the consent: no second dialog.
        Activity again = start(SplashActivity.class, null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertMain(again, after(again, 1000));
    }

    @Test
    public void webViewShowsTitleAndUrlAndGoesBack() {
        String url = "file:///android_asset/server.html";
        Intent i = new Intent(app, WebViewActivity.class).putExtra("title", "《服务协议》").putExtra("url", url);
        WebViewActivity w = start(WebViewActivity.class, i);
        View bar = w.findViewById(R.id.id_title_bar);
        assertNotNull(findText(bar, "《服务协议》"));
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        clickText(bar, "返回");
        assertTrue(w.isFinishing());
    }
}
