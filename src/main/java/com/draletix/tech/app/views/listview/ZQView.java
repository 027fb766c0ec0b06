/*
 * A list row that shows its content at full width and keeps a delete area of fixed width just
 * beyond its right edge. onMeasure lays the row out wider than it reports, which puts the delete
 * area off-screen. onSlide reveals or hides that area by changing the row's horizontal scroll.
 * ZQListView feeds onSlide the touches and calls shrink() to close the row.
 */
package com.draletix.tech.app.views.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draletix.tech.app.R;

/**
 * 可左滑删除的列表项：内容在左（view_content），右侧的删除区（holder）左滑后露出，shrink() 收回。
 */
public class ZQView extends LinearLayout {

    private final LinearLayout viewContent;
    private final RelativeLayout holder;
    private final int holderWidth;
    private float lastX, downX, downY;

    public ZQView(Context context) {
        this(context, null);
    }

    public ZQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.delete_view, this);
        viewContent = findViewById(R.id.view_content);
        holder = findViewById(R.id.holder);
        TextView delete = findViewById(R.id.delete);
        // The delete area is always 80 dp wide, whatever width the layout file gives it.
        holderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        // 内容在左占满宽度，删除区在右，删除文字放进删除区
        removeAllViews();
        // A width of 0 is only a placeholder; onMeasure sets the real width on every pass.
        addView(viewContent, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(holder, new LayoutParams(holderWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.addView(delete, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        delete.setGravity(android.view.Gravity.CENTER);
        if (delete.getText().length() == 0) delete.setText(R.string.delete_text);
    }

    public void setContentView(View view) {
        viewContent.removeAllViews();
        viewContent.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 内容宽度 = 本身宽度，删除区在可见范围之外
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The content takes exactly the width the parent offers.
        viewContent.getLayoutParams().width = width;
        // Children are measured in width plus holderWidth, so the delete area is laid out to the
        // right of the content.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width + holderWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        // Only the parent's width is reported, leaving the delete area outside the visible bounds
        // until the row is scrolled. Example: 1080 px offered and a 240 px holder gives children
        // 1320 px, while the row itself is 1080 px.
        setMeasuredDimension(width, getMeasuredHeight());
    }

    /**
     * 收回删除区
     */
    public void shrink() {
        scrollTo(0, 0);
    }

    /**
     * 由 ZQListView 转交的触摸：横向拖动露出/收回删除区，松手时按过半与否吸附。返回是否处理了横向滑动。
     */
    public boolean onSlide(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // A mostly vertical movement is left to the list so it can scroll.
                if (Math.abs(event.getX() - downX) < Math.abs(event.getY() - downY)) return false;
                // Moving the finger left raises scrollX, which uncovers the delete area. The next
                // line clamps scrollX to 0..holderWidth.
                int x = (int) (getScrollX() + lastX - event.getX());
                scrollTo(Math.max(0, Math.min(holderWidth, x)), 0);
                lastX = event.getX();
                // The slide is claimed only while the row is at least partly open.
                return getScrollX() != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to fully open if more than half is showing. Example: with a 240 px holder,
                // scrollX 130 opens fully and 100 closes.
                scrollTo(getScrollX() > holderWidth / 2 ? holderWidth : 0, 0);
                // Claims the release when the whole gesture was more horizontal than vertical.
                return Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY);
        }
        return false;
    }
}
