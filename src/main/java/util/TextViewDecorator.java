package util;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Makes the web addresses and phone numbers in a chat message's text tappable.
 */
public final class TextViewDecorator {
    public final Context context;

    public TextViewDecorator(Context context) {
        this.context = context;
    }

    public void decorate(TextView textView) {
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
