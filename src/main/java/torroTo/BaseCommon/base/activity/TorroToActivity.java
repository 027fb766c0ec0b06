/*
 * Base activity for the app's screens. On create it registers itself with ActivityManager, sets
 * the layout from loadLayout, binds ButterKnife views, and then calls afterCreateBeforeInitView,
 * initView and afterInitView in that order. On destroy it unregisters itself. camera and gallery
 * open PictureSelector with a uCrop engine sized by the caller, and the chosen images arrive in
 * onImageSelect.
 */
package torroTo.BaseCommon.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import torroTo.BaseCommon.util.GlideEngine;

public abstract class TorroToActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering comes first, so closeAll can finish this screen even while its setup below
        // is still running.
        ActivityManager.getInstance().putActivity(this);
        setContentView(loadLayout());
        // Binding must follow setContentView, because the @BindView lookups search the layout that
        // was just set.
        ButterKnife.bind(this);
        // Subclass hooks run after binding, so bound fields are already non-null inside all three.
        afterCreateBeforeInitView();
        initView();
        afterInitView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeActivity also drops any entries whose activity has already been garbage collected.
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 加载布局
     */
    protected abstract int loadLayout();

    /**
     * Runs after the layout is set and bound, just before initView; does nothing by default.
     */
    protected void afterCreateBeforeInitView() {

    }

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * Runs right after initView; does nothing by default.
     */
    protected void afterInitView() {

    }

    public void startActivity(@NonNull Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivityAndFinish(@NonNull Class<?> clz) {
        startActivity(new Intent(this, clz));
        // Finishing after the start takes this screen off the back stack, so Back skips it.
        finish();
    }

    /**
     * 拍照选取图片, cropped to width x height
     */
    public void camera(int width, int height) {
        // The camera flow returns through forResultActivity; gallery uses forResult and Glide for
        // thumbnails.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine(width, height))
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result goes straight to onImageSelect; onCancel is empty, so a
                        // cancelled pick changes nothing.
                        onImageSelect(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 打开相册, cropped to width x height
     */
    public void gallery(int width, int height) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setCropEngine(new ImageFileCropEngine(width, height))
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        onImageSelect(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Does nothing by default; subclasses override it to receive the chosen images, whose
     * getCutPath is the cropped file. Cancelling never calls it.
     */
    protected void onImageSelect(List<LocalMedia> photos) {

    }

    /**
     * Crops to a width:height frame of at most width x height pixels.
     */
    private static class ImageFileCropEngine implements CropFileEngine {

        private final int mWidth;
        private final int mHeight;

        ImageFileCropEngine(int width, int height) {
            this.mWidth = width;
            this.mHeight = height;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = new UCrop.Options();
            // Free-style lets the user resize the frame; withAspectRatio only sets its starting
            // shape, e.g. camera(400, 300) opens a 4:3 frame.
            options.setFreeStyleCropEnabled(true);
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.withAspectRatio(mWidth, mHeight);
            UCrop uCrop = UCrop.of(srcUri, destinationUri);
            // This caps the output size, so with 400 x 300 the cropped JPEG is at most 400 x 300
            // pixels.
            uCrop.withMaxResultSize(mWidth, mHeight);
            uCrop.withOptions(options);
            // Starting from the fragment with its requestCode sends the crop result back to
            // PictureSelector.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }
}
