/*
 * Gives the picture picker one shared image loader that hands each load to Glide, sized for where
 * it is shown: a full preview, a bounded preview, an album cover or a grid cell. Every method
 * first asks isGone and returns without loading when the context is an activity that is finishing
 * or destroyed; any other context always goes ahead.
 */
package torroTo.BaseCommon.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Loads the picture picker's thumbnails and previews with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Set once by createGlideEngine and never replaced; the class has no other state, so one
     * instance serves every picker.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /** Full preview. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview scaled down to at most maxWidth x maxHeight. */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (isGone(context)) {
            return;
        }
        // override caps the decoded size, so a large photo is not decoded at full resolution just
        // to fill a preview.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /** Album cover: small, centre-cropped, rounded. */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        // Decodes at 180 x 180, and sizeMultiplier 0.5 halves that to about 90 x 90. The
        // transforms run in the order listed, so the 8-pixel corners are rounded on the
        // already-cropped square.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).into(imageView);
    }

    /** Grid cell: centre-cropped square. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /**
     * Pausing and resuming act on every Glide request tied to that context, not only the picker's
     * requests.
     */
    @Override
    public void pauseRequests(Context context) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    /** Glide refuses a destroyed activity. */
    private static boolean isGone(Context context) {
        // Only an activity can be checked; an application or other context gives false, and the
        // load proceeds.
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
