package com.brabevel.clock;

import android.view.View;
import android.widget.TextView;

import com.brabevel.clock.Activitty.ClockActivity;
import com.brabevel.clock.Activitty.TomatoClockActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TimerTest extends AppTestBase {
    private View root;

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void press(int id) {
        root.findViewById(id).performClick();
    }

    private static ShadowLooper main() {
        return shadowOf(android.os.Looper.getMainLooper());
    }

    @Test
    public void stopwatchStartPauseResetAndResumeExcludesPause() throws Exception {
        ActivityController<ClockActivity> c = open(ClockActivity.class, null);
        root = c.get().getWindow().getDecorView();
        press(R.id.id_start_stopwatch);
        assertEquals("暂停", text(R.id.id_start_stopwatch));
        main().runOneTask();
        press(R.id.id_reset); // ignored while running
        assertEquals("暂停", text(R.id.id_start_stopwatch));
        press(R.id.id_start_stopwatch);
        assertEquals("继续", text(R.id.id_start_stopwatch));
        idle();
        Thread.sleep(300);
        press(R.id.id_start_stopwatch);
        assertEquals("暂停", text(R.id.id_start_stopwatch));
        main().runOneTask();
        assertEquals("00:00:00", text(R.id.time1));
        assertTrue(text(R.id.time2), Integer.parseInt(text(R.id.time2)) < 20);
        press(R.id.id_start_stopwatch);
        idle();
        press(R.id.id_reset);
        assertEquals("开始", text(R.id.id_start_stopwatch));
        assertEquals("00:00:00", text(R.id.time1));
        assertEquals("00", text(R.id.time2));
        press(R.id.id_start_stopwatch);
        c.destroy(); // the update loop ends with the screen
        for (int i = 0; i < 10 && !main().isIdle(); i++) {
            main().runOneTask();
        }
        assertTrue(main().isIdle());
    }

    @Test
    public void stopwatchTimeFormat() {
        ClockActivity a = start(ClockActivity.class, null);
        StringBuilder[] t = a.getTimeFormat(3723450);
        assertEquals("01:02:03", t[0].toString());
        assertEquals("45", t[1].toString());
        t = a.getTimeFormat(36620050);
        assertEquals("10:10:20", t[0].toString());
        assertEquals("05", t[1].toString());
    }

    @Test
    public void tomatoCountsDownPausesResetsAndFinishes() {
        root = start(TomatoClockActivity.class, null).getWindow().getDecorView();
        assertEquals("25:00", text(R.id.id_time));
        press(R.id.id_start);
        assertEquals("暂停", text(R.id.id_start));
        main().idleFor(Duration.ofSeconds(1));
        assertEquals("24:59", text(R.id.id_time));
        press(R.id.id_reset); // ignored while running
        assertEquals("暂停", text(R.id.id_start));
        press(R.id.id_start);
        assertEquals("继续", text(R.id.id_start));
        main().idleFor(Duration.ofSeconds(5));
        assertEquals("24:59", text(R.id.id_time));
        press(R.id.id_reset);
        assertEquals("25:00", text(R.id.id_time));
        assertEquals("开始", text(R.id.id_start));
        press(R.id.id_start);
        press(R.id.id_start);
        press(R.id.id_start);
        assertEquals("暂停", text(R.id.id_start));
        main().idleFor(Duration.ofMinutes(25));
        assertEquals("00:00", text(R.id.id_time));
        assertEquals("开始", text(R.id.id_start));
        assertEquals("番茄钟完成！", toast());
    }
}
