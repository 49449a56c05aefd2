/*
 * Input connection wrapper that gives committed IME content to an AppCallbacks handler first and
 * forwards it to the wrapped connection only when the handler declines.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/** Wraps an input connection and offers committed content to a callback first. */
public final class ContentInputConnection extends InputConnectionWrapper {

    public final ContentCommitListener callbacks;

    public ContentInputConnection(InputConnection target, ContentCommitListener callbacks) {
        // false makes the wrapper immutable, so setTarget cannot swap the wrapped connection.
        super(target, false);
        this.callbacks = callbacks;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentCommitListener callback = callbacks;
        InputContentInfoCompat contentInfo = inputContentInfo != null && Build.VERSION.SDK_INT >= 25
                ? InputContentInfoCompat.wrap(inputContentInfo)
                : null;
        // callbacks must be an AppCallbacks or this cast throws; because of ||, a true result
        // skips the target's commitContent.
        return ((AppCallbacks) callback).onCommitContent(contentInfo, flags, opts)
                || super.commitContent(inputContentInfo, flags, opts);
    }
}
