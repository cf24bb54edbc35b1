/*
 * Base class for the Robolectric tests. setUpApp puts the app into its after-consent state and
 * clears static fields before each test, and the helpers drive screens from the outside. open and
 * start build an activity and drain the main looper. clickText and findText find a view by its
 * exact text. dialogView, toast and nextStarted read what the screen last showed or started.
 */
package com.brabevel.clock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.MyApp.MyApp;
import com.brabevel.clock.Utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in the zh-rCN locale, behind consent as the app runs after SplashActivity:
 * MyApp.init() has opened the databases. No network by default, so the ad flow reports at once
 * and no request leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public abstract class AppTestBase {
    protected MyApp app;

    @Before
    public void setUpApp() {
        // Robolectric creates the Application and runs its onCreate before each test, so the
        // static instance set there is present here.
        app = MyApp.getInstance();
        // The SqlUtil singletons hold a null DAO until initDbHelp runs, and add or searchAll would
        // throw without this call.
        app.init();
        // Static fields can keep values from an earlier test in the same run, so they are reset to
        // their starting values here.
        SPUtils.Music = "无";
        ADSDK.isCheck = false;
        ADSDK.mOnADResultListener = null;
        setNetwork(false);
    }

    protected void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!connected) {
            // A null active network makes getActiveNetworkInfo report no connection to the code
            // under test.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    protected static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Drains work the screen posted while starting, so assertions see the finished state.
        idle();
        return c;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return open(cls, intent).get();
    }

    /**
     * Runs every task now queued on the main looper, including those that the tasks themselves
     * post.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view under root whose text is exactly the given text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        view.performClick();
        idle();
    }

    protected static TextView findText(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence matches plain text of the
        // same characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The search is depth-first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Throws NullPointerException if no dialog has been shown yet.
        return dialog.getWindow().getDecorView();
    }

    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        // Robolectric removes the intent from its queue, so each call returns the next intent not
        // yet read.
        return shadowOf(activity).getNextStartedActivity();
    }
}
