// Stand-in for XRichText (not served): a TextView that shows HTML text with tappable links.
package cn.droidlover.xrichtext;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class XRichText extends TextView {

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void text(String html) {
        setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
