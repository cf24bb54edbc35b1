/*
 * Tests the anniversary list and edit screens against the EventBean store. Dates are stored as
 * text in the yyyy年MM月dd日 form. Expected counts are computed with java.time from TODAY, so the
 * tests hold on any day. A list row reads as title, days since the date, and days to its next
 * yearly return.
 */
package com.brabevel.clock;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.clock.Activitty.EventActivity;
import com.brabevel.clock.Activitty.RememberActivity;
import com.brabevel.clock.Bean.sql.EventBean;
import com.brabevel.clock.Bean.sql.EventBeanSqlUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static org.junit.Assert.*;

public class RememberTest extends AppTestBase {
    private static final EventBeanSqlUtil DB = EventBeanSqlUtil.getInstance();
    /**
     * Fixed once when the class loads, so every expectation in a run uses the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private static String cn(LocalDate d) {
        // Month and day are zero-padded to two digits each.
        return d.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
    }

    private static void store(String title, String date) {
        // The null id makes insertOrReplace add a new row.
        DB.add(new EventBean(null, title, date));
    }

    /** Row i of the list as "title|days since|days to next". */
    private static String row(RememberActivity a, int i) {
        ListView lv = a.findViewById(R.id.id_listview);
        View v = lv.getAdapter().getView(i, null, lv);
        // Joining the three texts with "|" lets one assertEquals check a whole row.
        return text(v, R.id.id_title) + "|" + text(v, R.id.id_allday) + "|" + text(v, R.id.id_nextday);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static long days(LocalDate a, LocalDate b) {
        // Positive when b is after a; for example, days(yesterday, TODAY) is 1.
        return ChronoUnit.DAYS.between(a, b);
    }

    /** Days to the next yearly date of d: this year's, or next year's once passed. */
    private static long toNext(LocalDate d) {
        // A date from yesterday in any year lands on yesterday this year. That is before TODAY, so
        // it moves to next year, giving 364 or 365. A date on today's month and day gives 0.
        LocalDate n = d.withYear(TODAY.getYear());
        return days(TODAY, n.isBefore(TODAY) ? n.plusYears(1) : n);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsDeletesAndOpensAdd() {
        RememberActivity a = start(RememberActivity.class, null);
        // id_one is expected to be visible while the store is empty and gone once a row exists.
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_one).getVisibility());
        clickText(a.findViewById(R.id.id_title_bar), "添加");
        Intent next = nextStarted(a);
        assertEquals(EventActivity.class.getName(), next.getComponent().getClassName());
        // The title extra "new" is what these tests pass to open the edit screen for a new event.
        assertEquals("new", next.getStringExtra("title"));

        // A year ahead, the days-since column is expected to be empty. toNext moves the date back
        // to this year, which is today, so it is usually 0.
        LocalDate future = TODAY.plusYears(1);
        store("future", cn(future));
        // Started again so that the row stored after the first start gets loaded.
        a = start(RememberActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.id_one).getVisibility());
        assertEquals("future||" + toNext(future) + "天", row(a, 0));

        ListView lv = a.findViewById(R.id.id_listview);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.id_del).performClick();
        idle();
        // Deleting needs a confirmation before the row goes.
        confirm();
        assertTrue(DB.searchAll().isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_one).getVisibility());
    }

    @Test
    @Config(qualifiers = "en-rUS") // the stored date is Chinese-formatted in any locale
    public void addsOneThroughDatePickerAndAd() {
        EventActivity a = start(EventActivity.class, new Intent().putExtra("title", "new"));
        ((EditText) a.findViewById(R.id.id_title)).setText("生日");
        a.findViewById(R.id.id_chosetime).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 0 is January, matching the "01" expected below.
        d.updateDate(2020, 0, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String time = ((TextView) a.findViewById(R.id.id_time)).getText().toString();
        // startsWith allows more text after the date.
        assertTrue(time, time.startsWith("2020年01月05日"));
        clickText(a.findViewById(R.id.id_title_bar), "保存");
        List<EventBean> all = DB.searchAll();
        assertEquals(1, all.size());
        assertEquals("生日", all.get(0).title);
        // The stored date must equal the displayed text exactly.
        assertEquals(time, all.get(0).date);
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusesEmptyTitleNoDateAndDuplicate() {
        // A stored "旧" makes the third save a duplicate by title. The checks run in order: empty
        // title, then no date, then duplicate. Each shows a toast, stores nothing and keeps the
        // screen open.
        store("旧", "2020年01月05日");
        EventActivity a = start(EventActivity.class, new Intent().putExtra("title", "new"));
        View bar = a.findViewById(R.id.id_title_bar);
        EditText title = a.findViewById(R.id.id_title);
        clickText(bar, "保存");
        assertEquals("请输入倒数日的标题！", toast());
        title.setText("新");
        clickText(bar, "保存");
        assertEquals("请选择倒数日的日期！", toast());
        title.setText("旧");
        clickText(bar, "保存");
        assertEquals("纪念日已存在，请重新输入！", toast());
        assertEquals(1, DB.searchAll().size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void editsAfterConfirm() {
        store("旧", "2020年01月05日");
        // The id is kept to prove that the edit replaces this row instead of adding one.
        Long id = DB.searchOne("旧").getId();
        EventActivity a = start(EventActivity.class, new Intent().putExtra("title", "旧")
                .putExtra("allday", "5天").putExtra("nextday", "9天"));
        // The allday and nextday extras are expected verbatim inside the detail sentence.
        assertEquals("距今，【旧】已经有5天了；距离下一个纪念日还有：9天。",
                ((TextView) a.findViewById(R.id.id_detail)).getText().toString());
        ((EditText) a.findViewById(R.id.id_title)).setText("新");
        clickText(a.findViewById(R.id.id_title_bar), "保存");
        // Saving an existing event asks for confirmation first.
        confirm();
        List<EventBean> all = DB.searchAll();
        assertEquals(1, all.size());
        // The same primary key means insertOrReplace overwrote the row.
        assertEquals(id, all.get(0).getId());
        assertEquals("新", all.get(0).title);
        assertTrue(a.isFinishing());
    }

    @Test
    public void normalisesEachMonthAndDayWidth() {
        // Unpadded and padded months and days must all give the true day count.
        String[] dates = {"2020年1月5日", "2020年1月15日", "2020年12月5日", "2020年12月15日"};
        LocalDate[] real = {LocalDate.of(2020, 1, 5), LocalDate.of(2020, 1, 15),
                LocalDate.of(2020, 12, 5), LocalDate.of(2020, 12, 15)};
        for (int i = 0; i < 4; i++) {
            // Deleting by title clears the row left by the previous loop turn, so row 0 is this
            // turn's event.
            DB.delByID("e");
            store("e", dates[i]);
            RememberActivity a = start(RememberActivity.class, null);
            assertTrue(dates[i], row(a, 0).startsWith("e|" + days(real[i], TODAY) + "天|"));
        }
    }

    @Test
    public void nextDateForPassedTodayAndToCome() {
        // All three dates are in 2020, so each has a positive days-since count.
        LocalDate passed = TODAY.minusDays(1).withYear(2020), now = TODAY.withYear(2020),
                toCome = TODAY.plusDays(1).withYear(2020);
        store("passed", cn(passed));
        store("today", cn(now));
        store("toCome", cn(toCome));
        RememberActivity a = start(RememberActivity.class, null);
        // The expected row order is the reverse of the order in which the events were stored.
        assertEquals("toCome|" + days(toCome, TODAY) + "天|" + toNext(toCome) + "天", row(a, 0));
        // An event falling on today's month and day is 0 days from its next return.
        assertEquals("today|" + days(now, TODAY) + "天|0天", row(a, 1));
        assertEquals("passed|" + days(passed, TODAY) + "天|" + toNext(passed) + "天", row(a, 2));
    }
}
