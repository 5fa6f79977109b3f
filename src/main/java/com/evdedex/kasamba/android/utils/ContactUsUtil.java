/*
 * Rebuilds a TextView's text so that every URL span keeps its link but is drawn without an
 * underline.
 */
package com.evdedex.kasamba.android.utils;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

public class ContactUsUtil {

    /**
     * Keeps the links of the text tappable but draws them without an underline.
     */
    public static void stripUnderlines(TextView textView, Activity activity) {
        Spannable text = new SpannableString(textView.getText());
        // The spans are collected into an array before the loop, so removing and adding spans
        // inside it does not change what is iterated.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The old span must go first, or its own underline would still be drawn under the new
            // one.
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        // The edits were made on a new SpannableString, so they show only once it is set back on
        // the view.
        textView.setText(text);
    }
}
