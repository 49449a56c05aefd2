/*
 * Styles a clickable text span in blue with no underline; clicking it has no effect.
 */
package app.callback;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class BlueLinkSpan extends ClickableSpan {
    @Override
    public final void onClick(View widget) {
        // 什么都不做，这里只是占位
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Calling super first applies the default link styling, which the next two lines then
        // override.
        super.updateDrawState(paint);
        paint.setColor(Color.parseColor("#1F94F1")); // 蓝色
        paint.setUnderlineText(false);
    }
}
