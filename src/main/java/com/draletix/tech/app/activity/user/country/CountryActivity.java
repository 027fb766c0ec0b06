/*
 * Shows a list of countries fetched from the server and returns the user's choice to the calling
 * activity. initView connects the list view to a CountryListAdapter and registers this activity
 * for both row clicks and checkbox ticks, then starts the fetch. The response fills
 * countryBeanList, which the adapter holds by reference, so a row position indexes the same entry
 * in both. A row tap finishes with RESULT_OK and the CountryBean under "data". Ticking a checkbox
 * finishes with RESULT_FIRST_USER and the displayed name under "country".
 */
package com.draletix.tech.app.activity.user.country;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.netModule.entity.baseBean.CountryBean;

import java.util.ArrayList;
import java.util.List;

import ycnet.runchinaup.core.ycimpl.data.YCRespListData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/**
 * 国家列表
 */
public class CountryActivity extends TitleActivity implements AdapterView.OnItemClickListener,CountryListAdapter.OnCheckedChangerListener {

    private ListView countryListView;
    private CountryListAdapter countryListAdapter;
    /**
     * Filled only by the fetch. Until the fetch returns, the adapter has no list and shows zero
     * rows, so onItemClick cannot run against it while it is empty.
     */
    private List<CountryBean>  countryBeanList;
    @Override
    public void initView() {
        super.initView();
        titleBar.setTitle(R.string.user_info_nationality);
        countryListView = findViewById(R.id.country_listView);
        countryListView.setDividerHeight(1);
        countryListAdapter = new CountryListAdapter(this);
        countryListView.setAdapter(countryListAdapter);
        countryListView.setOnItemClickListener(this);
        countryListAdapter.setOnCheckedChangerListener(this);
        getCountryList();
    }

    private void getCountryList(){
        countryBeanList = new ArrayList<>();
        showLoadingDialog("");
        // Every outcome closes the loading dialog on the UI thread. A null payload leaves the list
        // empty and shows no error dialog.
        NetManager.getNetManager().getCountryList(new YCResponseListener<YCRespListData<CountryBean>>() {

            @Override
            public void onSuccess(YCRespListData<CountryBean> data) {
                if (data.getData() != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            countryBeanList.addAll(data.getData());
                            // The adapter gets this same list object, so the positions passed to
                            // onItemClick match the positions here.
                            countryListAdapter.setCountryBeanList(countryBeanList);
                            countryListAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    });
                }
            }
            @Override
            public void onError(int code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showFailDialog(msg);
                    }
                });
                super.onError(code, msg);
            }
        });
    }
    @Override
    public int loadLayout() {
        return R.layout.activity_country_layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Callers tell the two ways of choosing apart by result code, and RESULT_OK carries the
        // whole entry.
        setResult(RESULT_OK,new Intent().putExtra("data",countryBeanList.get(position)));
        finish();
    }

    @Override
    public void onCheckedChangerListener(int position,boolean isChecked,String value) {
        // Unticking does nothing. A tick ends the screen at once and returns only the name text,
        // in the language the adapter chose.
        if (isChecked){
            Intent intent = new Intent();
            intent.putExtra("country",value);
            setResult(RESULT_FIRST_USER, intent);
            finish();
        }
    }
}
