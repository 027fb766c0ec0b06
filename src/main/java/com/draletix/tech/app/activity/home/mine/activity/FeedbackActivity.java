/*
 * Sends the user's feedback text and a contact number to the server and reports the outcome.
 * initView makes the title bar's right button trigger commitFeedback. commitFeedback reads both
 * input fields and rejects empty content. An empty contact field falls back to the stored user
 * name. It then shows a loading dialog and calls NetManager.feedback, whose callbacks dismiss that
 * dialog on the UI thread and show a success or failure dialog.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.utils.YCUtils;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;

import ycnet.runchinaup.core.ycimpl.data.YCRespData;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

//问题反馈.

public class FeedbackActivity extends TitleActivity {
    /**
     * Both fields hold the values of the latest submit attempt and are only written by
     * commitFeedback.
     */
    private String content;
    private String tel;

    @Override
    public int loadLayout() {
        return R.layout.activity_feedback_layout;
    }


    @Override
    public void initView() {
        super.initView();

        titleBar.setTitle(R.string.feedback_text);
        titleBar.setRightText(R.string.feedback_commit);

        titleBar.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitFeedback();
            }
        });
    }


    //***********************************************************************
    //***私有方法
    //********************************************************************

    private void commitFeedback() {
        // The text is read at submit time, so whatever is typed when the button is pressed is what
        // gets sent.
        content=((EditText)findViewById(R.id.feedback_context_editTxt)).getText().toString();
        if(YCUtils.isEmpty(content)) {
            showMessageDialog(getResources().getString(R.string.feedback_context_not_null_tips));
            // Returning here means no loading dialog is shown and no request is made.
            return;
        }

        tel=((EditText)findViewById(R.id.feedback_tel_editTxt)).getText().toString();
        if(YCUtils.isEmpty(tel)) {
            tel= SharedPrefereceUser.read().getUserName();
        }

        // Both the success and error callbacks dismiss this dialog, so every path that reaches the
        // request also clears it.
        showLoadingDialog("");

        NetManager.getNetManager().feedback(content, tel, "", new YCResponseListener<YCRespData>() {
            @Override
            public void onSuccess(YCRespData yCRespData) {
                // Dialog work is wrapped in runOnUiThread so it runs on the main thread whichever
                // thread delivers the response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        showSuccessDialog(getResources().getString(R.string.feedback_commit_success));
                        // The Handler is created inside the UI-thread runnable, so finish runs on
                        // the main thread 1600 ms later, leaving the success dialog visible before
                        // the screen closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1600);
                    }
                });
            }

            @Override
            public void onError(int code, final String msg) {
                super.onError(code, msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // The server's message is shown as given, with no local fallback text.
                        showFailDialog(msg);
                    }
                });
            }
        });
    }
}
