/*
 * Applies underline, bold or tappable-link styling to a TextView's text through Strings.styled,
 * replacing the text each time.
 */
package de.lorletec.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.TouchableSpan;

public class TextUtils {

    public static void setUnderlined(TextView v) {
        CharSequence text = v.getText();
        // toString drops any spans already on the text before the whole of it is underlined.
        v.setText(Strings.styled(text.toString(), new UnderlineSpan()));
    }

    public static void setBoldUnderlined(TextView v) {
        CharSequence text = v.getText();
        v.setText(Strings.styled(text.toString(), new StyleSpan(Typeface.BOLD), new UnderlineSpan()));
    }

    /**
     * Without a listener the text is only underlined. Otherwise the colour resources are resolved
     * to colour values, a pressed resource of 0 giving 0, and the movement method is set so
     * touches reach the span.
     */
    public static void setLinkText(TextView textView, int stringId, int linkColorRes, int pressedLinkColorRes,
            View.OnClickListener listener) {
        Context c = textView.getContext();
        if (listener == null) {
            textView.setText(Strings.styled(c.getString(stringId), new UnderlineSpan()));
        } else {
            int linkColor = ContextCompat.getColor(c, linkColorRes);
            int pressedColor = pressedLinkColorRes == 0 ? 0 : ContextCompat.getColor(c, pressedLinkColorRes);
            textView.setText(Strings.styled(c.getString(stringId), new TouchableSpan(linkColor, pressedColor, true, false, listener)));
            textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
        }
    }
}
