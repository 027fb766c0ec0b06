/*
 * Base fragment that inflates a subclass-supplied layout, binds its views with ButterKnife, keeps
 * the host activity as context and then calls initView. It also offers shortcuts for starting
 * activities, and for taking a photo or picking one from the gallery with PictureSelector. Each
 * chosen image goes through a UCrop step shaped by the caller's width, height and isClassification
 * flag. The results arrive in onImageSelect, which subclasses override.
 */
package torroTo.BaseCommon.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class TorroToFragment extends Fragment {

    protected View rootView;
    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager adds the view to it later.
        rootView = inflater.inflate(loadLayout(), container,false);
        // Binding must come before initView so that annotated view fields are already set when
        // subclasses use them there.
        ButterKnife.bind(this,rootView);
        // Taken from getActivity, so context stays null until onCreateView runs.
        context = getActivity();
        initView();
        return rootView;
    }

    /**
     * 加载布局
     */
    protected abstract int loadLayout();
    /**
     * 初始化view
     */
    protected abstract void initView();

    public void startActivity(@NonNull Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    /**
     * Starts the target first and then finishes the host activity, so going back does not return
     * to it.
     */
    public void startActivityAndFinish(@NonNull Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
        getActivity().finish();
    }

    public void startActivityForResult(@NonNull Class<?> clz,int requestCode) {
        startActivityForResult(new Intent(getActivity(), clz),requestCode);
    }

    /**
     * 拍照选取图片
     * */
    public void camera(int width, int height, boolean isClassification) {
        // Opens the camera for images only, with the same crop engine as gallery. Results reach
        // onImageSelect, and cancelling does nothing.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new TorroToFragment.ImageFileCropEngine(width, height, isClassification))
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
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
     * 打开相册
     */
    public void gallery(int width, int height, boolean isClassification) {
        // The in-gallery camera tile is hidden, and thumbnails load through the Glide image
        // engine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setCropEngine(new TorroToFragment.ImageFileCropEngine(width, height, isClassification))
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
     * Does nothing by default; subclasses override it to receive the cropped media list.
     */
    protected void onImageSelect (List<LocalMedia> photos) {

    }
    /**
     * A non-static inner class, so it can call the enclosing fragment's buildOptions with the
     * stored size and flag.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        private final int mWidth;
        private final int mHeight;
        private final boolean mIsClassification;

        public ImageFileCropEngine(int width, int height, boolean isClassification) {
            this.mWidth = width;
            this.mHeight = height;
            this.mIsClassification = isClassification;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions(mWidth, mHeight, mIsClassification);
            UCrop uCrop = UCrop.of(srcUri, destinationUri);
            // Caps the crop output, so width 800 and height 600 give an image no larger than
            // 800x600.
            uCrop.withMaxResultSize(mWidth, mHeight);
            uCrop.withOptions(options);
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }

    }

    /**
     * Freestyle crop lets the user resize the frame, and output is JPEG. The ratio follows
     * width:height, so 1,1 gives a square. A circular dimmed overlay is shown only when
     * isClassification is false.
     */
    public UCrop.Options buildOptions(int width, int height, boolean isClassification) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCircleDimmedLayer(!isClassification);
        options.withAspectRatio(width, height);
        return options;
    }
}
