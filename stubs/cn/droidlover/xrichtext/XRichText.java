// Stand-in for XRichText (not served): a TextView that shows HTML text with tappable links.
package cn.droidlover.xrichtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class XRichText extends TextView {

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void text(String html) {
        setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
