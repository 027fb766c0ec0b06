// Stand-in for the npWidget library (not served): the user-agreement dialog, built in code: a title, an HTML text
// whose links call onUrlClick(href), and two buttons: the left one calls onAction(false), the right one
// onAction(true) (which by default closes the dialog). setTextShow fills it and shows it; it can't be cancelled.
package npwidget.nopointer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UseProtocolAuthDialog extends Dialog {
    private final TextView titleView, contentView;
    private final Button leftButton, rightButton;

    public UseProtocolAuthDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(48, 48, 48, 24);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentView = new TextView(context);
        contentView.setPadding(0, 24, 0, 24);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        leftButton.setOnClickListener(v -> onAction(false));
        rightButton.setOnClickListener(v -> onAction(true));
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    /** Sets the title and the HTML text (its &lt;a href&gt; links become clickable) and shows the dialog. */
    public void setTextShow(String title, String htmlContent) {
        titleView.setText(title);
        Spanned html = Html.fromHtml(htmlContent == null ? "" : htmlContent, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onUrlClick(url);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(text);
        if (!isShowing()) show();
    }

    public void setBottomLeftRightText(int leftTextRes, int rightTextRes) {
        leftButton.setText(leftTextRes);
        rightButton.setText(rightTextRes);
    }

    /** A button was pressed: true for the right (agree) one. Closes the dialog. */
    public void onAction(boolean isAgree) {
        dismiss();
    }

    /** A link in the text was tapped. */
    public void onUrlClick(String url) {
    }
}
