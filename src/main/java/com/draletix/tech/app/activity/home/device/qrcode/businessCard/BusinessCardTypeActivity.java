/*
 * Screen that lists business-card platforms as code types and opens QrCodeActivity for the one
 * tapped. initView fills a fixed ten-entry list, wraps it in an anonymous CodeTypeAdapter and
 * attaches it to the RecyclerView. The tapped row index is sent on unchanged as the content type,
 * together with transportType 1.
 */
package com.draletix.tech.app.activity.home.device.qrcode.businessCard;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.qrcode.QrCodeActivity;
import com.draletix.tech.app.activity.home.device.qrcode.adapter.CodeTypeAdapter;
import com.draletix.tech.app.activity.home.device.qrcode.bean.CodeTypeBean;
import com.draletix.tech.app.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardTypeActivity  extends TitleActivity {


    private CodeTypeAdapter codeTypeAdapter=null;

    @BindView(R.id.code_type_listview)
    RecyclerView code_type_listview;

    /**
     * Holds the rows in display order, and a row's index in this list is the value later sent as
     * coedContentType.
     */
    private List<CodeTypeBean> codeTypeBeanList=new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();

        titleBar.setTitle(R.string.business_card);

        // The order of these adds matters: WeChat is index 0, LINE index 5, Alipay index 8 and
        // Other index 9, and QrCodeActivity receives these numbers directly.
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_wechat,R.string.code_wechat));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_qq,R.string.code_qq));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_msg_facebook,R.string.message_facebook));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_msg_whatsapp,R.string.message_what_app));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_msg_twitter,R.string.message_twiter));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_msg_line,R.string.message_line));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_kakao,R.string.message_KaKao));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_qq,R.string.message_Linkedin));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_alipay,R.string.code_alipay));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_other,R.string.message_other));

        codeTypeAdapter=new CodeTypeAdapter(this,codeTypeBeanList) {
            @Override
            protected void onItemClick(int index) {

                Intent intent =new Intent(BusinessCardTypeActivity.this,QrCodeActivity.class);
                // This screen always sends 1 here, while ReceiptCodeTypeActivity sends 0.
                intent.putExtra("transportType",1);
                // The index is not remapped, so tapping the Twitter row (index 4) sends 4.
                intent.putExtra("coedContentType",index);
                startActivity(intent);

            }
        };

        // The linear layout manager lays the rows out one per line in a vertical list.
        code_type_listview.setLayoutManager(new LinearLayoutManager(this));
        code_type_listview.setAdapter(codeTypeAdapter);


    }


    @Override
    protected int loadLayout() {
        return R.layout.activity_code_type_business_card;
    }


}
