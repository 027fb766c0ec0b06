/*
 * Builds its three child areas once in the constructor and keeps them in final fields, so the
 * setters only change text, images, colours, visibility and listeners, never the tree itself. Both
 * shorter constructors pass through to the three-argument one, so a bar inflated from XML and one
 * built in code get the same children. Every size is given in dp and converted with the display
 * density: the 48 dp height is 48 pixels at density 1 and 144 at density 3.
 */
package torroTo.BaseCommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A screen's title bar, built in code: a back area on the left, the title in the middle and an
 * action on the right (image or text). The left and right areas show only once something is set
 * in them; their listeners react to a tap anywhere in the area.
 */
public class TitleBar extends RelativeLayout {

    /**
     * The left area, not its icon, carries the visibility and the click listener.
     */
    private final LinearLayout leftView;
    private final ImageView leftImageView;
    private final TextView titleView;
    /**
     * The right area holds both an image and a text. Each is shown by its own setter, so both can
     * be visible at once, with the image before the text.
     */
    private final LinearLayout rightView;
    private final ImageView rightImageView;
    private final TextView rightTextView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the 24 dp icon, this padding makes an icon area 12 + 24 + 12 = 48 dp wide. The
        // title's 56 dp side margins keep the title clear of such an area.
        int padding = dp(12);
        setMinimumHeight(dp(48));

        leftView = new LinearLayout(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftImageView = new ImageView(context);
        leftView.addView(leftImageView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        // Stays hidden until setLeftImage or setLeftViewOnClickListener is called.
        leftView.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        // START and END follow the layout direction, so in a right-to-left locale the back area
        // sits on the right.
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, not between the side areas, so the title stays in the middle
        // whatever is shown on either side.
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.setMargins(dp(56), 0, dp(56), 0);
        addView(titleView, titleParams);

        rightView = new LinearLayout(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        rightView.addView(rightImageView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setVisibility(GONE);
        rightView.addView(rightTextView);
        // Stays hidden until setRightImage or setRightText is called.
        rightView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);
    }

    private int dp(int value) {
        // The cast truncates: 12 dp at density 2.625 is 31.5 pixels, which becomes 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftImage(int resId) {
        leftImageView.setImageResource(resId);
        leftView.setVisibility(VISIBLE);
    }

    /**
     * Setting a listener also shows the area, even with no image, so there can be a tap target
     * with nothing drawn in it.
     */
    public void setLeftViewOnClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
        leftView.setVisibility(VISIBLE);
    }

    public void setRightImage(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
        rightView.setVisibility(VISIBLE);
    }

    public void setRightText(int resId) {
        rightTextView.setText(resId);
        rightTextView.setVisibility(VISIBLE);
        rightView.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * Unlike the left side, this does not show the area. An image or a text must also be set,
     * because a GONE view takes no taps.
     */
    public void setRightViewOnClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}
