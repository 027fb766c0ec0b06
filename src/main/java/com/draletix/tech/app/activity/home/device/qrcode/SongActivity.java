/*
 * Lists the device's music from Utils.getMusic and returns the tapped song to the caller. A
 * BaseAdapter fills each row with title, singer, formatted duration and a 1-based number. Tapping
 * a row puts the song's path under "result" and its name under "SONG", sets RESULT_OK and closes
 * the screen.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.bleMoudle.bean.Song;
import com.draletix.tech.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.widget.TitleBar;

public class SongActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private ListView mylist;
    private List<Song> list;

    private final String TAG = "SongActivity";

    @Override
    protected void initView() {

        titleBar.setLeftViewOnClickListener((v) -> {
            finish();
        });

        titleBar.setLeftImage(R.mipmap.ico_back_black);
        mylist = findViewById(R.id.mylist);
        list = new ArrayList<>();
        // Replaces the empty list created above; the adapter and the click handler share this same
        // list object, so row indices match.
        list = Utils.getMusic(this);
        MyAdapter adapter = new MyAdapter(SongActivity.this, list);
        mylist.setAdapter(adapter);
        mylist.setOnItemClickListener((adapterView, view, i, l) -> SongPathCallback(list.get(i).getPath(), list.get(i).getSong()));


    }

    /**
     * Callers read the picked file path from "result" and the song name from "SONG".
     */
    public void SongPathCallback(String path, String song) {
        LogUtil.e(TAG + "音乐路径为==》" + path);
        Intent intent = new Intent();
        intent.putExtra("result", path);
        intent.putExtra("SONG", song);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_song;
    }

    class MyAdapter extends BaseAdapter {
        List<Song> list;
        Context context;

        public MyAdapter(SongActivity mainActivity, List<Song> list) {
            context = mainActivity;
            this.list = list;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = null;
            Myholder mh = null;
            // Reuses recycled rows: a new row is inflated and its holder attached through setTag
            // only when no old view is passed in; otherwise the holder is read back from the tag.
            if (view == null) {
                mh = new Myholder();
                v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_song, null);
                mh.t_position = v.findViewById(R.id.t_position);
                mh.t_song = v.findViewById(R.id.t_song);
                mh.t_singer = v.findViewById(R.id.t_singer);
                mh.t_duration = v.findViewById(R.id.t_duration);
                v.setTag(mh);
            } else {
                v = view;
                mh = (Myholder) v.getTag();
            }
            mh.t_song.setText(list.get(i).song);
            mh.t_singer.setText(list.get(i).singer);
            // Raw duration is turned into display text by Utils.formatTime.
            String duration = Utils.formatTime(list.get(i).duration);
            mh.t_duration.setText(duration);
            // Positions show 1-based, so the first row reads "1".
            int shownPosition = i + 1;
            mh.t_position.setText(shownPosition + "");
            return v;
        }

        class Myholder {

            TextView t_position;
            TextView t_song;
            TextView t_singer;
            TextView t_duration;

        }
    }

}
