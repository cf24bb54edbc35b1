/*
 * Robolectric tests for the clock tab list in MainActivity, the add/edit screen AddClockActivity,
 * and ringtone picking in MusicActivity. The helpers open AddClockActivity with or without a
 * "time" extra, tap views, save through the title bar, and read alarms back by time string, which
 * these screens use as the alarm's key. Pausing and resuming the controllers reproduces leaving a
 * screen and coming back, which is when the list and the ringtone label refresh. The tests check
 * the stored fields as well as the screen: ids kept on edit, repeat days toggled, a duplicate time
 * refused, and a ringtone written to the alarm as soon as it is played.
 */
package com.brabevel.clock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brabevel.clock.Activitty.AddClockActivity;
import com.brabevel.clock.Activitty.MainActivity;
import com.brabevel.clock.Activitty.MusicActivity;
import com.brabevel.clock.Bean.sql.ClockBean;
import com.brabevel.clock.Bean.sql.ClockBeanSqlUtil;
import com.brabevel.clock.Utils.SPUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-6: the clock tab's alarm list, adding/editing an alarm, and picking its ringtone. */
public class AlarmTest extends AppTestBase {

    /**
     * null builds the add intent; a time string builds the edit intent for the alarm with that
     * time.
     */
    private Intent add(String time) {
        Intent i = new Intent(app, AddClockActivity.class);
        return time == null ? i : i.putExtra("time", time);
    }

    private static void setTime(Activity a, int hour, int minute) {
        TimePicker picker = a.findViewById(R.id.time_piker);
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    /**
     * Idles after each click so that work posted by one tap finishes before the next.
     */
    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            idle();
        }
    }

    private static void save(Activity a) {
        // The save action is the title bar item with the text "保存".
        clickText(a.findViewById(R.id.id_title_bar), "保存");
    }

    /**
     * A time string such as "07时05分" is the lookup key for an alarm.
     */
    private static ClockBean stored(String time) {
        return ClockBeanSqlUtil.getInstance().searchOne(time);
    }

    private static void tone(Activity m, String title) {
        ListView list = m.findViewById(R.id.id_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView builds a fresh row for each position; the first row whose text matches the
            // title is clicked, and an unknown title fails the test.
            View row = list.getAdapter().getView(i, null, list);
            if (findText(row, title) != null) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tone " + title);
    }

    @Test
    public void clockTabListsSavedAlarmAndOpensItByTime() {
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        MainActivity m = main.get();
        ListView list = m.findViewById(R.id.id_listview);
        // No alarms are stored at the start of this test, so the list has no rows.
        assertEquals(0, list.getAdapter().getCount());
        clickText(m.findViewById(R.id.id_title_bar), "添加");
        Intent intent = nextStarted(m);
        assertEquals(AddClockActivity.class.getName(), intent.getComponent().getClassName());
        // The add path carries no "time", as ClockFragment's menu click builds it.
        assertFalse(intent.hasExtra("time"));
        // Pausing MainActivity before the editor opens and resuming it afterwards makes
        // ClockFragment.onResume reload the list with the new alarm.
        main.pause();
        AddClockActivity a = open(AddClockActivity.class, intent).get();
        setTime(a, 7, 5);
        tap(a, R.id.id_yi);
        save(a);
        assertTrue(a.isFinishing());
        main.resume();
        idle();
        View row = list.getAdapter().getView(0, null, list);
        // 7:05 is stored zero-padded as "07时05分"; tapping id_yi gives repeat "一", and the type
        // defaults to "无".
        assertEquals("07时05分", ((TextView) row.findViewById(R.id.id_time)).getText().toString());
        assertEquals("一", ((TextView) row.findViewById(R.id.id_repeat)).getText().toString());
        assertEquals("无", ((TextView) row.findViewById(R.id.id_type)).getText().toString());
        // Tapping the row passes the time string, and the editor opened with it restores hour 7
        // and minute 5.
        list.performItemClick(row, 0, 0);
        Intent edit = nextStarted(m);
        assertEquals("07时05分", edit.getStringExtra("time"));
        TimePicker picker = open(AddClockActivity.class, edit).get().findViewById(R.id.time_piker);
        assertEquals(7, picker.getHour());
        assertEquals(5, picker.getMinute());
    }

    @Test
    public void addsAlarmWithEveryChoiceThenEditKeepsItsId() {
        ActivityController<AddClockActivity> c = open(AddClockActivity.class, add(null));
        AddClockActivity a = c.get();
        setTime(a, 8, 30);
        tap(a, R.id.id_music);
        Intent music = nextStarted(a);
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());
        assertFalse(music.hasExtra("time"));
        c.pause();
        ActivityController<MusicActivity> mc = open(MusicActivity.class, music);
        tone(mc.get(), "布谷鸟");
        mc.pause();
        c.resume();
        idle();
        assertEquals("布谷鸟", ((TextView) a.findViewById(R.id.id_music)).getText().toString());
        tap(a, R.id.id_sleep);
        // Sleep dialog item 2 is stored as "10分钟"; with no day tapped, repeat is stored as "不重复",
        // and id_img2 as "大象".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        tap(a, R.id.id_type);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("起床");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(a, R.id.id_img2);
        save(a);
        assertTrue(a.isFinishing());
        ClockBean b = stored("08时30分");
        assertEquals(Arrays.asList("不重复", "10分钟", "起床", "大象", "布谷鸟"),
                Arrays.asList(b.getRepeat(), b.sleep, b.type, b.imgPath, b.music));

        // Editing by time and changing it to 9:00 still leaves one row with the same id, so the
        // edit updates in place and keeps the other fields.
        AddClockActivity e = open(AddClockActivity.class, add("08时30分")).get();
        setTime(e, 9, 0);
        save(e);
        List<ClockBean> all = ClockBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals(b.getId(), all.get(0).getId());
        assertEquals(Arrays.asList("09时00分", "10分钟", "起床"),
                Arrays.asList(all.get(0).getTime(), all.get(0).sleep, all.get(0).type));
    }

    @Test
    public void ringtoneTapPlaysRecordsAndWritesBackToTheAlarm() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each shadow player in the order it is created; the media info provider lets any
        // source prepare, so the streamed tone can reach STARTED.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Seeds an alarm at 06:00 with repeat "一" and type "晨跑"; the null id lets the database
        // assign one.
        ClockBeanSqlUtil.getInstance().add(new ClockBean(null, "06时00分", "一", "5分钟", "无", "无", "晨跑", true));
        Long id = stored("06时00分").getId();
        ActivityController<AddClockActivity> ac = open(AddClockActivity.class, add("06时00分"));
        AddClockActivity a = ac.get();
        // These taps are not yet saved when MusicActivity opens; they only reach storage at the
        // save below, where repeat becomes "一二" and the image "公鸡".
        tap(a, R.id.id_er, R.id.id_img1, R.id.id_music);
        ac.pause();
        ActivityController<MusicActivity> c = open(MusicActivity.class, nextStarted(a));
        ListView list = c.get().findViewById(R.id.id_listview);
        // MusicActivity lists 17 tones.
        assertEquals(17, list.getAdapter().getCount());

        // Picking a bundled tone plays R.raw.xiaomi at once and writes the name both to
        // SPUtils.Music and to the stored alarm, before any save.
        tone(c.get(), "小米闹铃");
        ShadowMediaPlayer raw = players.get(0);
        assertEquals(R.raw.xiaomi, raw.getSourceResId());
        assertEquals(State.STARTED, raw.getState());
        assertEquals("小米闹铃", SPUtils.Music);
        assertEquals("小米闹铃", stored("06时00分").music);

        tone(c.get(), "经典铃声");
        // Picking a second tone ends the first player through MediaUtils.stop and starts a new
        // streaming player.
        assertEquals(State.END, raw.getState());
        ShadowMediaPlayer stream = players.get(1);
        assertEquals(State.STARTED, stream.getState());
        assertEquals("经典铃声", SPUtils.Music);
        ClockBean b = stored("06时00分");
        assertEquals(id, b.getId());
        // Only music changes in storage; the id, repeat and type stay as seeded.
        assertEquals(Arrays.asList("经典铃声", "一", "晨跑"), Arrays.asList(b.music, b.getRepeat(), b.type));

        c.pause();
        // Pausing MusicActivity stops the playing tone.
        assertEquals(State.END, stream.getState());

        ac.resume();
        idle();
        // On resume the editor shows the tone chosen in MusicActivity.
        assertEquals("经典铃声", ((TextView) a.findViewById(R.id.id_music)).getText().toString());
        save(a);
        b = stored("06时00分");
        // Saving combines the earlier unsaved taps with the tone already written.
        assertEquals(Arrays.asList("经典铃声", "一二", "公鸡"), Arrays.asList(b.music, b.getRepeat(), b.imgPath));
    }

    @Test
    public void repeatDaysToggleAndDuplicateTimeIsRefused() {
        AddClockActivity a = open(AddClockActivity.class, add(null)).get();
        setTime(a, 6, 0);
        // Tapping id_yi twice switches it off again: gray 0xFF999999 marks a day as off and white
        // marks it on, so only "三" is saved.
        tap(a, R.id.id_yi, R.id.id_san, R.id.id_yi);
        assertEquals(0xFF999999, ((TextView) a.findViewById(R.id.id_yi)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.id_san)).getCurrentTextColor());
        save(a);
        assertEquals("三", stored("06时00分").getRepeat());

        AddClockActivity b = open(AddClockActivity.class, add(null)).get();
        setTime(b, 6, 0);
        save(b);
        // Saving a second alarm at an existing time shows a toast, keeps the editor open and
        // stores nothing new.
        assertEquals("改闹钟已存在，请重新设置", toast());
        assertFalse(b.isFinishing());
        assertEquals(1, ClockBeanSqlUtil.getInstance().searchAll().size());
        // After the refusal the same screen can still pick another day and time and save.
        tap(b, R.id.id_er);
        setTime(b, 6, 1);
        save(b);
        assertEquals("二", stored("06时01分").getRepeat());
    }
}
