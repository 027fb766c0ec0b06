/*
 * Shows a stored track-map image in a zoomable image view under a title bar whose back button
 * closes the screen. The image is looked up by the "SPORT_TIME" string extra of the launching
 * intent, read through SharedPrefereceMapImage, and placed in the view after resetting it.
 */
package com.draletix.tech.app.activity.home.health.track;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;
import com.draletix.tech.app.bleMoudle.measure.PinchImageView;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapImage;

public class TrackMapDetailActivity extends TitleActivity {
    private final String TAG = "TrackMapDetailActivity";
    @BindView(R.id.iv_track_map_detail)
    PinchImageView ivTrackMapDetail;

    @Override
    protected int loadLayout() {
        return R.layout.activity_track_map_detail;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(R.string.train_map_);
        titleBar.setLeftImage(R.mipmap.ico_back_black);
        titleBar.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the image view stays empty; the title bar and back button are already set
        // up by this point.
        if (bundle == null) {
            return;
        }
        // A missing key yields null here, and that null is passed on to the read unchanged.
        String key = bundle.getString("SPORT_TIME");
        Bitmap bitmap = SharedPrefereceMapImage.read(TrackMapDetailActivity.this, key);
        ivTrackMapDetail.reset();
        ivTrackMapDetail.setImageBitmap(bitmap);
    }
}
