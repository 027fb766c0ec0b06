/*
 * Binds and unbinds the activity's pinch-zoom image view by resource id, on top of the title-bar
 * bindings of the parent class. The one-argument constructor binds against the activity's window
 * decor view.
 */
package com.draletix.tech.app.activity.home.health.track;

import android.view.View;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;
import com.draletix.tech.app.bleMoudle.measure.PinchImageView;

public class TrackMapDetailActivity_ViewBinding extends TitleActivity_ViewBinding {
    private TrackMapDetailActivity target;

    public TrackMapDetailActivity_ViewBinding(TrackMapDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TrackMapDetailActivity_ViewBinding(TrackMapDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivTrackMapDetail = Utils.findRequiredViewAsType(source, R.id.iv_track_map_detail, "field 'ivTrackMapDetail'", PinchImageView.class);
    }

    @Override
    public void unbind() {
        TrackMapDetailActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTrackMapDetail = null;

        super.unbind();
    }
}
