/*
 * Drives ADSDK.showAD the way the screens do, against a config served from a local HttpServer. An
 * OkHttp interceptor rewrites every request to that server, and the Robolectric connectivity
 * shadow reports a connected Wi-Fi network. The tests check three things: the ad ids and counters
 * ADSDK stores from the config, which ad activity gets started, and that each path without an ad
 * reports false exactly once. body and code are changed mid-test to give ADSDK a different answer
 * on the next call.
 */
package com.brabevel.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.AD.GDT.GdtRewardVideoActivity;
import com.brabevel.clock.AD.GDT.GdtSplashActivity;
import com.brabevel.clock.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.clock.Activitty.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AdFlowTest extends AppTestBase {
    private HttpServer server;
    /**
     * volatile because the server's handler reads it on its own thread while the test thread
     * replaces it between calls.
     */
    private volatile String body;
    /**
     * Also sent for error answers; setting it to 404 exercises the failed-download path.
     */
    private volatile int code = 200;
    /**
     * Every result passed to showAD's listener, in order; comparing the whole list proves that
     * each call reported only once.
     */
    private final List<Boolean> heard = new ArrayList<>();
    /**
     * Messages seen by the wrapper runAd installs around ADSDK.mOnADResultListener.
     */
    private final List<String> adMessages = new ArrayList<>();

    /** Serves the config from this machine and turns the network on. */
    private void serve(String config) throws Exception {
        body = config;
        // Port 0 lets the OS pick a free port; the port actually used is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] b = body.getBytes("UTF-8");
            ex.sendResponseHeaders(code, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/noticText.txt";
        // Whatever address ADSDK requests, the interceptor sends the request to this server, so
        // the test never touches the real network.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().url(url).build())).build());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ADSDK checks connectivity before fetching; this makes it see a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        // server stays null in tests that never call serve, such as adSplashOpensMainAfterTheFlow.
        if (server != null) {
            server.stop(0);
        }
        OkHttpUtils.initClient(null);
    }

    /**
     * Builds the JSON config. adType picks the ad network, uploadVersion is a comma list of
     * versions, and G_APPID is left out on purpose. For example, cfg(0, "HW1") starts
     * {"adType":0,"uploadVersion":"HW1",…}.
     */
    private static String cfg(int adType, String uploadVersion) {
        return "{\"adType\":" + adType + ",\"uploadVersion\":\"" + uploadVersion + "\",\"G_SPLASH_ID\":\"gs\","
                + "\"G_REWARD_VIDEO_ID1\":\"gr1\",\"T_SPLASH_ID\":\"ts\",\"T_REWARD_VIDEO_ID5\":\"tr5\"}";
    }

    /** Runs showAD as the screens do; waits until it starts an activity (returned) or reports. */
    private Intent show(boolean splash) throws Exception {
        // The size before the call lets the loop tell when a new result has arrived.
        int before = heard.size();
        ADSDK.getInstance().showAD(app, splash, heard::add);
        long deadline = System.currentTimeMillis() + 5000;
        Intent started;
        // Idling runs the main-looper callbacks that the OkHttp response posts, and the sleep
        // gives the network threads time; the loop stops at the first started activity or reported
        // result and fails after 5 s.
        while ((started = shadowOf(app).getNextStartedActivity()) == null && heard.size() == before) {
            assertTrue("no answer in 5 s", System.currentTimeMillis() < deadline);
            idle();
            Thread.sleep(10);
        }
        // null means ADSDK reported through the listener without opening an ad screen.
        return started;
    }

    /** Builds the started ad activity, lets the SDK stand-in report, and checks it closed. */
    @SuppressWarnings("unchecked")
    private void runAd(Intent i, Class<? extends Activity> expected) throws Exception {
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // The ad screen is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ADSDK.OnADResultListener flow = ADSDK.mOnADResultListener;
        // Wraps the static listener to record each message while still forwarding it, so the
        // original flow goes on and reaches heard.
        ADSDK.mOnADResultListener = (ok, message) -> {
            adMessages.add(message);
            flow.result(ok, message);
        };
        Activity a = Robolectric.buildActivity((Class<Activity>) expected, i).setup().get();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void gdtSplashThenRewardStoreIdsAndReportOnce() throws Exception {
        // Stores a non-default app id first, so the test can show that a config without G_APPID
        // resets it to ADSDK.G_APPID.
        ADSDK.setG_APPID(app, "old");
        serve(cfg(0, "HW1"));
        Intent splash = show(true);
        assertEquals("gs", ADSDK.getG_SPLASH_ID(app));
        assertEquals("tr5", ADSDK.getT_REWARD_VIDEO_ID5(app));
        assertEquals(ADSDK.G_APPID, ADSDK.getG_APPID(app)); // omitted in the config: back to the default
        // The splash result is not reported until the ad activity has run.
        assertTrue(heard.isEmpty());
        runAd(splash, GdtSplashActivity.class);
        assertTrue(adMessages.get(0).contains("gs"));

        // The GDT reward counter goes from 1 to 2 across one reward ad, and each message names the
        // slot id used.
        assertEquals(1, ADSDK.getGDTRewardNum(app));
        runAd(show(false), GdtRewardVideoActivity.class);
        assertTrue(adMessages.get(1).contains("gr1"));
        assertEquals(2, ADSDK.getGDTRewardNum(app));
        idle();
        // Two trues: one from the splash ad and one from the reward ad, each reported once.
        assertEquals(Arrays.asList(true, true), heard);
    }

    @Test
    public void ttSplashAndMixedModeAlternates() throws Exception {
        serve(cfg(1, "HW1"));
        assertEquals(TouTiaoSplashActivity.class.getName(), show(true).getComponent().getClassName());
        // Switching to adType 2 mid-test: the next two splash calls open the TouTiao and then the
        // GDT splash, so mixed mode alternates between them.
        body = cfg(2, "HW1");
        assertEquals(TouTiaoSplashActivity.class.getName(), show(true).getComponent().getClassName());
        assertEquals(GdtSplashActivity.class.getName(), show(true).getComponent().getClassName());
    }

    @Test
    public void everyPathWithoutAnAdReportsFalseOnce() throws Exception {
        // An uploadVersion list that contains ADSDK.nowCheckVersion turns on isCheck and shows no
        // ad.
        serve(cfg(0, "HW1," + ADSDK.nowCheckVersion));
        assertNull(show(true));
        assertTrue(ADSDK.isCheck);
        // An empty version list, a 404 answer and a debuggable app are three more paths that end
        // with false and no activity.
        body = cfg(0, "");
        assertNull(show(true));
        code = 404;
        assertNull(show(true));
        code = 200;
        body = cfg(0, "HW1");
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertNull(show(true));
        // With the network off, showAD is called directly and a single idle is enough for the
        // false result.
        setNetwork(false);
        ADSDK.getInstance().showAD(app, true, heard::add);
        idle();
        // Five falses, one for each path without an ad, and no activity was started by any of
        // them.
        assertEquals(Arrays.asList(false, false, false, false, false), heard);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void adSplashOpensMainAfterTheFlow() {
        // The ad splash screen goes on to MainActivity and finishes itself.
        Activity s = start(com.brabevel.clock.AD.SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
