/*
 * Lets the user pick a .txt file from external storage and returns it to the caller. initView
 * builds an empty list that is shared with MyBookAdapter. A worker thread then walks the storage
 * tree with getFileName and appends every .txt file it finds, and the adapter is attached only
 * after the walk ends. Tapping a row calls SongPathCallback, which puts the file's canonical path
 * and name into the result Intent with RESULT_OK and closes the activity.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.FileBean;
import com.draletix.tech.app.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.widget.TitleBar;

public class BookListActivity extends BaseActivity {
    private final String TAG = "SongActivity";
    private final String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    private MyBookAdapter myAdapter;
    private ListView mylist;
    /**
     * The same list object is handed to MyBookAdapter, so the entries added by the walk are what
     * the adapter shows.
     */
    private List<FileBean> list;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.title_txtView)
    TextView titleTxtView;


    @Override
    protected int loadLayout() {
        return R.layout.activity_song;
    }

    @Override
    protected void initView() {
        titleTxtView.setText(getResources().getString(R.string.local_book_list));

        // Back closes the activity without calling setResult, so the caller sees RESULT_CANCELED.
        titleBar.setLeftViewOnClickListener(view -> finish());
        titleBar.setLeftImage(R.mipmap.ico_back_black);

        mylist = findViewById(R.id.mylist);
        list = new ArrayList<>();
        myAdapter = new MyBookAdapter(this, list);
        // Walks the whole external storage tree on a worker thread, and the adapter is set on the
        // UI thread only once the walk ends. listFiles gives null for an unreadable directory, and
        // getFileName skips it.
        new Thread(() -> {
            getFileName(new File(sdCardPath).listFiles());
            runOnUiThread(() -> mylist.setAdapter(myAdapter));
        }).start();
        // Position i indexes straight into list, since the adapter shows that list in order.
        mylist.setOnItemClickListener((adapterView, view, i, l) -> SongPathCallback(list.get(i).getPath(), list.get(i).getFileName()));
    }

    /**
     * Walks the tree depth-first by recursion, descending into each directory and adding each
     * other entry whose name ends in ".txt". The suffix check is case sensitive, so "A.TXT" is
     * skipped.
     */
    private void getFileName(File[] files) {
        if (files != null) {// 先判断目录是否为空，否则会报空指针
            for (File file : files) {
                if (file.isDirectory()) {
                    Log.i("TAG====", "若是文件目录。继续读1" + file.getName().toString() + file.getPath().toString());
                    getFileName(file.listFiles());
                    Log.i("TAG====", "若是文件目录。继续读2" + file.getName().toString() + file.getPath().toString());
                } else {
                    String filename = file.getName();
                    if (filename.endsWith(".txt")) {//收集txt文件
                        try {
                            // getCanonicalPath resolves relative parts such as ".." and symbolic
                            // links. If it throws IOException, only this file is skipped and the
                            // walk continues.
                            String path = file.getCanonicalPath();
                            LogUtil.e("SongActivity  获取文件路径====>" + path);
                            FileBean fileBean = new FileBean(file.getName(), path);
                            list.add(fileBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

    }

    /** 返回选中的文件 */
    public void SongPathCallback(String path, String song) {
        LogUtil.e("SongActivity音乐路径为==》" + path);
        // The caller reads the path under the key "result" and the file name under the key "SONG".
        Intent intent = new Intent();
        intent.putExtra("result", path);
        intent.putExtra("SONG", song);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * List adapter over the activity's shared list, so the count and the items follow that list as
     * it stands at each call.
     */
    class MyBookAdapter extends BaseAdapter {

        Context  context;
        List<FileBean> list;

        public MyBookAdapter(BookListActivity songActivity, List<FileBean> list) {
            this.context = songActivity;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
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
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // new row is inflated. Only the file name text is set.
            Myholder holder = null;
            if (view == null) {
                holder = new Myholder();
                view = LayoutInflater.from(BookListActivity.this.getApplicationContext()).inflate(R.layout.item_song, null);
                holder.t_position = view.findViewById(R.id.t_position);
                holder.t_song = view.findViewById(R.id.t_song);
                view.setTag(holder);
            } else {
                holder = (Myholder) view.getTag();
            }
            holder.t_song.setText(list.get(i).getFileName());
            return view;
        }

        class Myholder {
            TextView t_position;
            TextView t_singer;
            TextView t_song;
            TextView t_duration;
        }
    }

}
