/*
 * Shows a dialog previewing a dial image while it is being sent, with a progress bar beneath it.
 * onCreate sizes an image view from the stored dial dimensions in dp, with 240x240 as the
 * fallback. The showImage methods call show() first, which runs onCreate on first display, then
 * load the image and reset progress to zero. updateProgress forwards later values, and the cancel
 * button hands control to the subclass's onCancel.
 */
package com.draletix.tech.app.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.progress.NpRectProgressView;

/**
 * Subclasses decide what cancelling does, including whether the dialog closes.
 */
public abstract class TransportImageDialog extends Dialog {
    private NpRectProgressView npRectProgressView;
    private RelativeLayout imageContainer;
    private ImageView imageView = null;
    private Button cancelBtn;

    public TransportImageDialog(Context context) {
        super(context, R.style.dialog_style_not_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transport_image);
        npRectProgressView = findViewById(R.id.progress);
        // Container that receives the image view created below.
        imageContainer = findViewById(R.id.fucklLayout);
        cancelBtn = findViewById(R.id.cancel_btn);

        npRectProgressView.setProgressColor(0xff01B4ED);
        npRectProgressView.setBgColor(0xffffffff);

        // Built in code so its size can follow the dial's dimensions.
        imageView = new ImageView(getContext());
        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        // The substituted bean lets the log and size check run. Its sizes only replace the 240
        // default when both are positive.
        if(devDialInfoBean==null) devDialInfoBean = new DevDialInfoBean();
        int width = 240, height = 240;
        Gson gson = new Gson();

        NpLog.log("表盘数据:" + gson.toJson(devDialInfoBean));

        if (devDialInfoBean != null && devDialInfoBean.getWidth() > 0 && devDialInfoBean.getHeight() > 0) {
            width = devDialInfoBean.getWidth();
            height = devDialInfoBean.getHeight();
        }

        // Sizes are treated as dp: 240 at density 3 becomes 720 px.
        width = QMUIDisplayHelper.dp2px(getContext(), width);
        height = QMUIDisplayHelper.dp2px(getContext(), height);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        NpLog.log("表盘数据:" + layoutParams.width + "///" + layoutParams.height);
        imageView.setLayoutParams(layoutParams);
        // Adds the view with the same centred params it was just given.
        imageContainer.addView(imageView, layoutParams);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing closes the dialog here; that is left to onCancel.
                onCancel();
            }
        });


    }

    public void showImage(String imageUri) {
        // Must come first, since showing the dialog the first time creates imageView and the
        // progress view. An empty URI still shows the dialog but leaves the old image and progress
        // untouched.
        show();
        if (TextUtils.isEmpty(imageUri)) {
            return;
        }

        DevDialInfoBean devDialInfoBean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        // A shape value of 1 gets a circular crop; any other value, or no bean at all, loads the
        // image uncropped.
        if (devDialInfoBean != null && devDialInfoBean.getDialShape() == 1) {
            Glide.with(getContext()).load(imageUri)
                    .apply(RequestOptions.circleCropTransform()).into(imageView);
        } else {
            Glide.with(getContext()).load(imageUri).into(imageView);
        }
        npRectProgressView.setProgress(0f);
    }

    public void showImage(Bitmap bitmap) {
        show();
        // The bitmap is shown as given, with no circular crop even for round dials.
        imageView.setImageBitmap(bitmap);
        npRectProgressView.setProgress(0f);
    }

    public void updateProgress(float progress) {
        // Looks the bar up again in case this is called before onCreate assigned it.
        if (npRectProgressView == null) {
            npRectProgressView = findViewById(R.id.progress);
        }

        if (npRectProgressView == null) {
            // If the view is still missing, the progress value is dropped.
            return;
        }

        NpLog.log("progress=======>" + progress);
        npRectProgressView.setProgress(progress);
    }


    protected abstract void onCancel();


}
