/*
 * Clickable span base whose subclasses supply onClick; links draw in a fixed color without
 * underline, and subclasses cannot change that.
 */
package app.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class LinkSpan extends ClickableSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#FD8115"));
        ds.setUnderlineText(false);
    }
}
