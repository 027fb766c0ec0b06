/*
 * Screen that lists four payment platforms as receipt-code types and opens QrCodeActivity with
 * transportType 0 for the one tapped. Unlike the business-card screen, it remaps the row index
 * before sending it: the first two rows swap their numbers and the other rows keep theirs.
 */
package com.draletix.tech.app.activity.home.device.qrcode.receiptCode;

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

public class ReceiptCodeTypeActivity  extends TitleActivity {

    private CodeTypeAdapter codeTypeAdapter=null;

    @BindView(R.id.code_type_listview)
    RecyclerView code_type_listview;

    private List<CodeTypeBean> codeTypeBeanList=new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();

        titleBar.setTitle(R.string.receipt_code);

        // Row indices follow this order: WeChat 0, Alipay 1, PayPal 2, Other 3.
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_wechat,R.string.code_wechat));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_alipay,R.string.code_alipay));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_paypal,R.string.code_paypal));
        codeTypeBeanList.add(new CodeTypeBean(R.mipmap.ico_code_other,R.string.message_other));

        codeTypeAdapter=new CodeTypeAdapter(this,codeTypeBeanList) {

                @Override
                protected void onItemClick(int index) {

                    Intent intent =new Intent(ReceiptCodeTypeActivity.this, QrCodeActivity.class);
                    // Receipt codes always send 0 here.
                    intent.putExtra("transportType",0);

                    // Swaps the first two indices: tapping WeChat (0) sends 1, tapping Alipay (1)
                    // sends 0, and PayPal (2) and Other (3) send 2 and 3 unchanged. Reordering the
                    // rows changes which value each platform sends.
                    if(index == 0){
                        intent.putExtra("coedContentType",1);
                    }else if(index == 1){
                        intent.putExtra("coedContentType",0);
                    }else{
                        intent.putExtra("coedContentType",index);
                    }
                    startActivity(intent);

                }
            };

        code_type_listview.setLayoutManager(new LinearLayoutManager(this));
        code_type_listview.setAdapter(codeTypeAdapter);



    }






    @Override
    protected int loadLayout() {
        return R.layout.activity_code_type_receipt;
    }





}
