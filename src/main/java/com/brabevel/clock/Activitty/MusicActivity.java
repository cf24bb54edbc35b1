/*
 * Lets the user pick an alarm sound from a fixed list and plays a preview as soon as a row is
 * tapped. Each tap stores the title in SPUtils.Music, plays it through Music(), and replaces the
 * adapter with a new one whose tapped row is marked. When the activity is started with a non-empty
 * "time" extra, onCreate loads the clock that ClockBeanSqlUtil.searchOne finds for that time, and
 * every tap rewrites that clock with the new title. onPause stops playback so a preview does not
 * keep running after the screen is left.
 */
package com.brabevel.clock.Activitty;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.clock.Bean.MusicBean;
import com.brabevel.clock.Bean.sql.ClockBean;
import com.brabevel.clock.Bean.sql.ClockBeanSqlUtil;
import com.brabevel.clock.R;
import com.brabevel.clock.Utils.MediaUtils;
import com.brabevel.clock.Utils.SPUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    ListView mIdListview;
    /**
     * The "time" extra. When it is null or empty, no clock record is touched and the choice only
     * reaches SPUtils.Music.
     */
    private String oldTime;
    /**
     * Loaded only when oldTime is non-empty. When the clock is rewritten, every field except the
     * sound title is copied from it.
     */
    private ClockBean oldBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // Read before the list is built so the click handlers can tell whether an existing clock
        // is being edited.
        oldTime = getIntent().getStringExtra("time");
        if(!TextUtils.isEmpty(oldTime)){
            oldBean = ClockBeanSqlUtil.getInstance().searchOne(oldTime);
        }
        // Every entry starts unselected, so the screen opens with no row marked.
        List<MusicBean> musicBeanList = new ArrayList<>();
        // These titles must match the strings compared in Music() exactly. This first entry is the
        // one that stops playback.
        musicBeanList.add(new MusicBean("无",false));
        musicBeanList.add(new MusicBean("经典铃声",false));
        musicBeanList.add(new MusicBean("小米闹铃",false));
        musicBeanList.add(new MusicBean("布谷鸟",false));
        musicBeanList.add(new MusicBean("天籁之音",false));
        musicBeanList.add(new MusicBean("甜美女声",false));
        musicBeanList.add(new MusicBean("旋转音乐盒",false));
        musicBeanList.add(new MusicBean("军营集结号",false));
        musicBeanList.add(new MusicBean("影视开场",false));
        musicBeanList.add(new MusicBean("急促风铃",false));
        musicBeanList.add(new MusicBean("励志激昂",false));
        musicBeanList.add(new MusicBean("电音部落",false));
        musicBeanList.add(new MusicBean("电音鼓点",false));
        musicBeanList.add(new MusicBean("立体环绕",false));
        musicBeanList.add(new MusicBean("动感音乐",false));
        musicBeanList.add(new MusicBean("欢快曲调",false));
        musicBeanList.add(new MusicBean("花香鸟语",false));

        MyAdapter myAdapter = new MyAdapter(musicBeanList);
        mIdListview.setAdapter(myAdapter);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any preview that is still playing when the screen leaves the foreground.
        MediaUtils.stop();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);


    }


    /**
     * Shows each MusicBean's title with a marked or empty icon, chosen by its value flag. A new
     * selection is shown by building a new adapter, not by editing the existing beans.
     */
    private class MyAdapter extends BaseAdapter {

        List<MusicBean> musicBeanList;

        public MyAdapter(List<MusicBean> musicBeanList) {
            this.musicBeanList = musicBeanList;
        }

        @Override
        public int getCount() {
            return musicBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view is ignored, so each row's
            // listener captures its own position i.
            View inflate = View.inflate(MusicActivity.this, R.layout.item_music, null);
            final MusicBean musicBean = musicBeanList.get(i);

            TextView id_title = inflate.findViewById(R.id.id_title);
            ImageView id_img = inflate.findViewById(R.id.id_img);

            final String title = musicBean.getTitle();
            final boolean value = musicBean.isValue();
            id_title.setText(title);
            if (value) {
                id_img.setImageResource(R.drawable.chose);
            } else {
                id_img.setImageResource(R.drawable.emty);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static field is set on every tap, including a tap on the entry that
                    // stops playback.
                    SPUtils.Music = title;
                    Music(title);

                    // Copies every title into new beans with only position i set to true. Tapping
                    // index 2, for example, gives false, false, true, and false for all the rest.
                    List<MusicBean> musicBeanList = new ArrayList<>();
                    for(int index = 0;index<MyAdapter.this.musicBeanList.size();index++){
                        if(i== index){
                            musicBeanList.add(new MusicBean(MyAdapter.this.musicBeanList.get(index).getTitle(),true));
                        }else{
                            musicBeanList.add(new MusicBean(MyAdapter.this.musicBeanList.get(index).getTitle(),false));
                        }
                    }
                    MyAdapter myAdapter = new MyAdapter(musicBeanList);
                    // Setting a new adapter redraws all rows, which moves the marked icon to the
                    // tapped row.
                    mIdListview.setAdapter(myAdapter);

                    if(!TextUtils.isEmpty(oldTime)) {
                        // Keeps the old id, time, repeat, sleep, image path, type and value,
                        // replaces only the title with the tapped one, and passes the result to
                        // add.
                        ClockBean clockBean = new ClockBean(oldBean.getId(), oldTime, oldBean.getRepeat(), oldBean.sleep, title, oldBean.imgPath, oldBean.type, oldBean.value);
                        ClockBeanSqlUtil.getInstance().add(clockBean);
                    }
                }
            });
            return inflate;
        }

    }

    /**
     * Picks the source by exact title match. Some titles play a bundled raw resource through
     * MediaUtils.start, others stream a remote file through MediaUtils.startURL, and the first
     * list entry stops playback. A title that matches none of these does nothing.
     */
    private void Music(String title) {
        if(title.equals("经典铃声")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/classcal.mp3");
        }else if(title.equals("小米闹铃")){
            MediaUtils.start(MusicActivity.this,R.raw.xiaomi);
        }else if(title.equals("布谷鸟")){
            MediaUtils.start(MusicActivity.this,R.raw.bugu);
        }else if(title.equals("天籁之音")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/tianlai.mp3");
        }else if(title.equals("甜美女声")){
            MediaUtils.start(MusicActivity.this,R.raw.girls);
        }else if(title.equals("旋转音乐盒")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/box.mp3");
        }else if(title.equals("军营集结号")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/army.mp3");
        }else if(title.equals("影视开场")){
            MediaUtils.start(MusicActivity.this,R.raw.cool);
        }else if(title.equals("急促风铃")){
            MediaUtils.start(MusicActivity.this,R.raw.bell);
        }else if(title.equals("励志激昂")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/music4.mp3");
        }else if(title.equals("电音部落")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/music9.mp3");
        }else if(title.equals("电音鼓点")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/music10.mp3");
        }else if(title.equals("立体环绕")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/music11.mp3");
        }else if(title.equals("动感音乐")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/music6.mp3");
        }else if(title.equals("欢快曲调")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/music8.mp3");
        }else if(title.equals("花香鸟语")){
            MediaUtils.startURL(MusicActivity.this,"http://203.0.113.10:9000/openvideo/times_music4.mp3");
        }else if(title.equals("无")){
            MediaUtils.stop();
        }
    }
}
