/*
 * Tests the habit list and habit screens against the two habit stores. Data goes in directly
 * through the SqlUtils or through the screens. The tests then check row texts, toasts and stored
 * rows. Check-in days are counted back from the current date, so each expected state holds on any
 * day.
 */
package com.brabevel.clock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.clock.Activitty.HabitActivity;
import com.brabevel.clock.Activitty.HabitListActivity;
import com.brabevel.clock.Bean.sql.HabitBean;
import com.brabevel.clock.Bean.sql.HabitBeanSqlUtil;
import com.brabevel.clock.Bean.sql.HabitDetailBean;
import com.brabevel.clock.Bean.sql.HabitDetailBeanSqlUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HabitTest extends AppTestBase {
    /**
     * Shared singletons whose DAOs were opened by setUpApp's init call.
     */
    private static final HabitBeanSqlUtil HABITS = HabitBeanSqlUtil.getInstance();
    private static final HabitDetailBeanSqlUtil DETAILS = HabitDetailBeanSqlUtil.getInstance();

    /** Stores a habit with one record per given number of days ago. */
    private static void store(String title, int... daysAgo) {
        // The null id makes insertOrReplace add a new row. The creation time is a fixed 17-digit
        // string.
        HABITS.add(new HabitBean(null, title, "20200101120000000"));
        for (int d : daysAgo) {
            // BASIC_ISO_DATE gives eight digits of year, month and day. Adding "120000000" makes a
            // 17-digit noon SaveTime, so searchList's text order matches time order.
            String day = LocalDate.now().minusDays(d).format(DateTimeFormatter.BASIC_ISO_DATE);
            DETAILS.add(new HabitDetailBean(null, day + "120000000", title));
        }
    }

    private static View row(HabitListActivity a, int i) {
        GridView grid = a.findViewById(R.id.id_listview_habit);
        // Builds row i straight from the adapter, with no recycled view, so it shows the adapter's
        // current data without a grid layout pass.
        return grid.getAdapter().getView(i, null, grid);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The menu "添加" (through the ad flow), then the fixed list's item (or none), then id_done. */
    private static void add(HabitListActivity a, int item) {
        // The define dialog's decor view is kept before the chooser opens, so id_done is clicked
        // on the define dialog and not on the chooser.
        clickText(a.findViewById(R.id.id_title_bar), "添加");
        Dialog define = ShadowDialog.getLatestDialog();
        View view = define.getWindow().getDecorView();
        // A negative item skips choosing and saves with no name picked.
        if (item >= 0) {
            view.findViewById(R.id.id_chose).performClick();
            idle();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
            idle();
        }
        view.findViewById(R.id.id_done).performClick();
        idle();
    }

    @Test
    public void addsAndChecksInOncePerDay() {
        HabitListActivity a = start(HabitListActivity.class, null);
        add(a, -1);
        // With no name chosen, a toast is expected and nothing is stored.
        assertEquals("请选择项目名称！", toast());
        assertTrue(HABITS.searchAll().isEmpty());
        // Item 1 of the fixed list is expected to be "运动".
        add(a, 1);
        assertEquals("运动", HABITS.searchAll().get(0).getTitle());
        assertEquals(View.GONE, a.findViewById(R.id.id_empty).getVisibility());
        assertEquals("开始养成", text(row(a, 0), R.id.id_num));
        // Choosing the same item again must be refused, leaving one habit.
        add(a, 1);
        assertEquals("该项目已存在，请重新选择！", toast());
        assertEquals(1, HABITS.searchAll().size());

        // Clicking a row and confirming stores one check-in for today.
        row(a, 0).performClick();
        idle();
        confirm();
        assertEquals(1, DETAILS.searchList("运动").size());
        View v = row(a, 0);
        // "1/21" is one check-in out of 21.
        assertEquals("1/21", text(v, R.id.id_num));
        assertEquals("已打卡", text(v, R.id.id_todo));
        // A second check-in on the same day must be refused and must store nothing.
        v.performClick();
        idle();
        confirm();
        assertEquals("您今天已打卡！", toast());
        assertEquals(1, DETAILS.searchList("运动").size());
    }

    @Test
    public void gridShowsEachState() {
        // yesterday gives 1/21. twoDaysAgo missed yesterday and fails. streak covers 3, 2 and 1
        // days ago, giving 3/21. gap misses day 3 and fails. done has 21 days from 0 to 20 and
        // succeeds. The expected array assumes that rows come in insertion order.
        store("yesterday", 1);
        store("twoDaysAgo", 2);
        store("streak", 3, 2, 1);
        store("gap", 4, 2, 1);
        int[] all = new int[21];
        for (int i = 0; i < 21; i++) {
            all[i] = i;
        }
        store("done", all);
        HabitListActivity a = start(HabitListActivity.class, null);
        String[] expected = {"1/21", "打卡失败", "3/21", "打卡失败", "太棒了！打卡成功！"};
        for (int i = 0; i < expected.length; i++) {
            // The row's title is the failure message, naming the row that differs.
            assertEquals(text(row(a, i), R.id.id_title), expected[i], text(row(a, i), R.id.id_num));
        }
    }

    @Test
    public void habitScreenShowsProgressAndDeletes() {
        // Records for yesterday and today give 2/21. The 阅读 record checks that deleting 运动 leaves
        // other habits' records.
        store("运动", 1, 0);
        DETAILS.add(new HabitDetailBean(null, LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "130000000", "阅读"));
        HabitActivity a = start(HabitActivity.class, new Intent().putExtra("title", "运动"));
        assertEquals("2/21", ((TextView) a.findViewById(R.id.id_text)).getText().toString());
        ListView lv = a.findViewById(R.id.id_listview);
        assertEquals(2, lv.getAdapter().getCount());
        View first = lv.getAdapter().getView(0, null, lv);
        // Row 0 is the oldest record, numbered 1, and its date is shown as LocalDate.toString
        // gives it.
        assertEquals("1", text(first, R.id.id_num));
        assertEquals(LocalDate.now().minusDays(1).toString(), text(first, R.id.id_time));

        // Deleting is expected to remove the habit and its records, then finish the screen.
        clickText(a.findViewById(R.id.id_title_bar), "删除");
        confirm();
        assertNull(HABITS.searchOne("运动"));
        assertTrue(DETAILS.searchList("运动").isEmpty());
        assertEquals(1, DETAILS.searchList("阅读").size());
        assertTrue(a.isFinishing());
    }
}
