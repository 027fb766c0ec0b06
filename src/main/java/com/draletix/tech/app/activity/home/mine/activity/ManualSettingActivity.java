/*
 * Loads a drawable, re-encodes it to PNG and rebuilds it as one ARGB_8888 bitmap. It decodes
 * horizontal strips of at most MAX_HEIGHT pixels with a BitmapRegionDecoder and draws them top to
 * bottom on a canvas. initView must create mRect before setBitmapToImg runs, because every strip
 * reuses that one Rect. The result is shown in the iv_manual ImageView, and an IOException from
 * the decoder is only printed, leaving the view unset.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ManualSettingActivity extends TitleActivity {



    private ImageView mImageView1;

    /**
     * Strip height in pixels: an image 7500 px tall gives division 2 and remainder 1500, so the
     * strips cover rows 0–3000, 3000–6000 and 6000–7500.
     */
    private int MAX_HEIGHT = 3000;

    private Rect mRect;

    @Override
    protected int loadLayout() {
        return R.layout.activity_manual_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mRect = new Rect();
        mImageView1 = findViewById(R.id.iv_manual);
        Bitmap mBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.manual4);

        setBitmapToImg(mBitmap);
    }

    private void setBitmapToImg(Bitmap mBitmap) {
        try {
            //准备一个输出流 取出bitmap的数据
            ByteArrayOutputStream ops = new ByteArrayOutputStream();

                // PNG at quality 100 is lossless, and the region decoder needs an encoded stream
                // rather than a Bitmap.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, ops);

            //用data数据 来创建BitmapRegionDecoder
            BitmapRegionDecoder mDecodeEngine = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(ops.toByteArray()), true);

            //获取原图的宽高
            int originalWidth = mDecodeEngine.getWidth();
            int originalHeight = mDecodeEngine.getHeight();

            //要生成的bitmap的选项
            BitmapFactory.Options opt = new BitmapFactory.Options();

            //用于存放截取好的图片
            List<Bitmap> splitList = new ArrayList<>();

            //一共需要分割几次
            int division = originalHeight / MAX_HEIGHT;

            //剩余的图片的高
            int remainingHeight = originalHeight % MAX_HEIGHT;

            // Images shorter than MAX_HEIGHT are drawn from the source bitmap itself, which the
            // drawing loop below then recycles.
            if (division == 0) {
                //不需要处理
                splitList.add(mBitmap);
            } else {
                for (int i = 0; i < division; i++) {
                    //设置需要裁剪的区域
                    mRect.set(0, MAX_HEIGHT * i, originalWidth, (i + 1) * MAX_HEIGHT);
                    //把分割好的图片添加到列表中
                    splitList.add(mDecodeEngine.decodeRegion(mRect, opt));
                }

                //如果有剩余就表示需要再加一条
                if (remainingHeight > 0) {
                    mRect.set(0, MAX_HEIGHT * division, originalWidth, originalHeight);
                    splitList.add(mDecodeEngine.decodeRegion(mRect, opt));
                }

            }

            // The decoder is freed once all strips are decoded, and the decoded strips stay usable
            // after this.
            mDecodeEngine.recycle();

            //创建一个空的bitmap
            Bitmap finalBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888);

            //创建一个画布
            Canvas canvas = new Canvas(finalBitmap);

            //创建一个画笔
            Paint paint = new Paint();

            int height = 0;

            for (int i = 0; i < splitList.size(); i++) {
                Bitmap bitmap = splitList.get(i);
                //在指定位置添加bitmap
                canvas.drawBitmap(bitmap, 0, height, paint);
                // A running offset places each strip directly under the previous one.
                height += bitmap.getHeight();
                //释放已绘制的分块
                bitmap.recycle();
            }

            //把图片放到控件中
            mImageView1.setImageBitmap(finalBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
