/*
 * Lists the files returned by Utils.getFilesByType and returns the tapped one's path to the
 * caller. Each row shows a 1-based number and the file path. Tapping a row puts the path under
 * "result_txt", sets RESULT_OK and closes the screen, so the caller gets the path in its activity
 * result.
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
import com.draletix.tech.app.activity.bean.TxtFileBean;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;
import torroTo.BaseCommon.widget.TitleBar;

public class TxtListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private ListView mylist;
    private List<TxtFileBean> list;

    private final String TAG = "SongActivity";

    @Override
    protected void initView() {

        titleBar.setLeftViewOnClickListener((v) -> {
            finish();
        });

        titleBar.setLeftImage(R.mipmap.ico_back_black);
        mylist = findViewById(R.id.mylist);
        list = new ArrayList<>();
        // Replaces the empty list above; the adapter and the click handler use this same object,
        // so indices agree.
        list = Utils.getFilesByType(this);
        MyAdapter adapter = new MyAdapter(TxtListActivity.this, list);
        mylist.setAdapter(adapter);
        mylist.setOnItemClickListener((adapterView, view, i, l) -> SongPathCallback(list.get(i).getPath()));


    }

    /**
     * Callers read the chosen path from "result_txt".
     */
    public void SongPathCallback(String path) {
        LogUtil.e(TAG + "txt路径为==》" + path);
        Intent intent = new Intent();
        intent.putExtra("result_txt", path);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected int loadLayout() {
        return R.layout.activity_txt;
    }

    class MyAdapter extends BaseAdapter {
        List<TxtFileBean> list;
        Context context;

        public MyAdapter(TxtListActivity mainActivity, List<TxtFileBean> list) {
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
            // Inflates a row and attaches a holder only for new rows; recycled rows reuse the
            // holder stored in their tag.
            if (view == null) {

                mh = new Myholder();
                v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_ebook, null);
                mh.t_position = v.findViewById(R.id.t_position);
                mh.tvBookName =  v.findViewById(R.id.tv_book_name);
                v.setTag(mh);
            } else {
                v = view;
                mh = (Myholder) v.getTag();
            }
            // The book name column shows the full path.
            mh.tvBookName.setText(list.get(i).getPath());
            // Shown numbers are 1-based, so index 0 reads "1".
            int shownPosition = i + 1;
            mh.t_position.setText(shownPosition + "");
            return v;
        }

        class Myholder {

            TextView t_position;

            TextView tvBookName;


        }
    }

}
