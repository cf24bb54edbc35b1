/*
 * Robolectric entry point that starts the app the way the system launcher would, then prints what
 * appears on screen. It resolves the manifest's launcher activity for this package, builds it
 * through setup, and runs the main-looper tasks already queued. It then prints the activity's
 * class and any activity it started. After that it prints the text of every non-empty TextView in
 * the window, and does the same for the latest dialog if that dialog is still showing.
 */
package com.brabevel.clock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric is the host. It starts the manifest's launcher
 * activity in the zh-rCN locale and prints the screen it reaches. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // ACTION_MAIN with CATEGORY_LAUNCHER, limited to this package, matches the manifest's
        // launcher entry; the first match is used.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // The resolved class name is loaded and checked to be an Activity before it is built.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Runs the tasks already queued on the main looper, so any screen they start is recorded
        // before printing.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // null when the launcher has not started another screen; the arrow part is then left out.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Screen: " + activity.getClass().getName()
                + (next != null ? " -> " + next.getComponent().getClassName() : ""));
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is checked, and it is printed only while it is still
        // showing, such as a consent dialog left open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Walks the view tree depth-first and passes the same indent at every depth, so all lines come
     * out at one level.
     */
    private static void print(View view, String indent) {
        // Buttons and edit fields are TextViews too and are printed; views with empty text are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
