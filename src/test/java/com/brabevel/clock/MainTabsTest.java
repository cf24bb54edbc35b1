/*
 * Tests MainActivity's bottom navigation and the entries on its tabs. tab selects a menu item and
 * returns whichever fragment then fills id_main_framelayout. click taps a view in that fragment
 * and returns the intent it started. Each test starts its own MainActivity and stores it in main,
 * which both helpers read.
 */
package com.brabevel.clock;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.brabevel.clock.Activitty.*;
import com.brabevel.clock.Fragment.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class MainTabsTest extends AppTestBase {
    private MainActivity main;

    /**
     * idle lets the fragment transaction run before the container is read.
     */
    private Fragment tab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }

    /**
     * nextStarted consumes each intent, so as long as earlier ones were read, this returns the one
     * this click started.
     */
    private Intent click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
        return nextStarted(main);
    }

    @Test
    public void tabsSwitchClockBoxMy() {
        main = start(MainActivity.class, null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof ClockFragment);
        assertTrue(tab(R.id.id_box) instanceof BoxFragment);
        assertTrue(tab(R.id.id_my) instanceof MyFragment);
        assertTrue(tab(R.id.id_clock) instanceof ClockFragment);
    }

    @Test
    public void boxEntriesOpenTheirScreens() {
        main = start(MainActivity.class, null);
        Fragment box = tab(R.id.id_box);
        // ids and screens are paired by index. Each entry must start the activity at the same
        // position.
        int[] ids = {R.id.id_tomato, R.id.id_clock, R.id.id_remember, R.id.id_habit};
        Class<?>[] screens = {TomatoClockActivity.class, ClockActivity.class, RememberActivity.class, HabitListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(box, ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void myRowsOpenAgreementPages() {
        main = start(MainActivity.class, null);
        Fragment my = tab(R.id.id_my);
        Intent server = click(my, R.id.id_server);
        assertEquals(WebViewActivity.class.getName(), server.getComponent().getClassName());
        assertEquals("《服务协议》", server.getStringExtra("title"));
        assertEquals("file:///android_asset/server.html", server.getStringExtra("url"));
        Intent priv = click(my, R.id.id_private);
        assertEquals(WebViewActivity.class.getName(), priv.getComponent().getClassName());
        assertEquals("《隐私政策》", priv.getStringExtra("title"));
        // Only the file name is asserted. The path before it is not checked.
        assertTrue(priv.getStringExtra("url").endsWith("/private_new.html"));
    }
}
