// Stand-in for com.google.android.gms.maps.GoogleMap of the served play-services-maps AAR, whose map is drawn by
// Google Play services, a program of the phone this host lacks. It keeps what the app puts on the map (polylines,
// markers, the camera) and its view (MapView) draws them plainly: a plain ground, each polyline in its colour and
// width, each marker's icon at its anchor, placed by the Web Mercator projection of the camera (256 dp world at zoom 0,
// the target at the view's centre), as the library's maps do. Camera moves take effect at once; a snapshot is the
// view's drawing, handed to the callback on the main thread. Built into the app's classes, it replaces the AAR's class.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final float MAX_ZOOM = 21;
    private static final int GROUND = Color.rgb(236, 232, 222);

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean indoorEnabled = true;

    GoogleMap(View view) {
        this.view = view;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    /** Kept; the stand-in draws no position dot, so it needs no location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public final boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Removes every polyline and marker. */
    public final void clear() {
        polylines.clear();
        markers.clear();
        view.invalidate();
    }

    /** Draws a polyline of the options' points, colour and width as they are now (later changes to the options don't show). */
    public final Polyline addPolyline(PolylineOptions options) {
        polylines.add(new PolylineOptions().addAll(options.getPoints()).color(options.getColor()).width(options.getWidth()));
        view.invalidate();
        return new Polyline();
    }

    public final Marker addMarker(MarkerOptions options) {
        markers.add(new MarkerOptions().position(options.getPosition()).icon(options.getIcon())
                .anchor(options.getAnchorU(), options.getAnchorV()));
        view.invalidate();
        return new Marker();
    }

    /** Moves the camera at once; fitting bounds throws, as in the library, while the map has no room for them. */
    public final void animateCamera(CameraUpdate update) {
        if (update.bounds == null) {
            target = update.target;
            zoom = Math.min(update.zoom, MAX_ZOOM);
        } else {
            int width = view.getWidth() - 2 * update.padding, height = view.getHeight() - 2 * update.padding;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("View size is too small after padding is applied.");
            }
            PointF sw = world(update.bounds.southwest, 0), ne = world(update.bounds.northeast, 0);
            float fit = Math.min(width / Math.max(ne.x - sw.x, 1e-9f), height / Math.max(sw.y - ne.y, 1e-9f));
            zoom = Math.min((float) (Math.log(fit) / Math.log(2)), MAX_ZOOM);
            double y = Math.PI * (1 - (sw.y + ne.y) / world0());
            target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(y))), (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
        }
        view.invalidate();
    }

    /** The map as its view shows it now, handed to the callback on the main thread (null while the view has no size). */
    public final void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
        }
        Bitmap snapshot = bitmap;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(snapshot));
    }

    /** Draws the map on the canvas of its view's size. */
    void draw(Canvas canvas) {
        if (mapType != 0) { // 0: the library's MAP_TYPE_NONE, no ground
            canvas.drawColor(GROUND);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (PolylineOptions line : polylines) {
            Path path = new Path();
            for (LatLng point : line.getPoints()) {
                PointF p = screen(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        for (MarkerOptions marker : markers) {
            PointF p = screen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().toBitmap(view.getResources());
            if (icon == null) {
                canvas.drawCircle(p.x, p.y, 8 * density(), paint);
            } else {
                canvas.drawBitmap(icon, p.x - marker.getAnchorU() * icon.getWidth(), p.y - marker.getAnchorV() * icon.getHeight(), null);
            }
        }
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private float world0() {
        return 256 * density();
    }

    /** The point's Web Mercator pixel position in a world of 256 dp times 2^zoom. */
    private PointF world(LatLng point, float zoom) {
        double size = world0() * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(point.latitude));
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new PointF((float) ((point.longitude + 180) / 360 * size), (float) (y * size));
    }

    private PointF screen(LatLng point) {
        PointF p = world(point, zoom), centre = world(target, zoom);
        return new PointF(p.x - centre.x + view.getWidth() / 2f, p.y - centre.y + view.getHeight() / 2f);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
