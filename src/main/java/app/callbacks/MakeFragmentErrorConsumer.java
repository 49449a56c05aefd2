/*
 * RxJava error callback for MakeFragment requests that prints the error and closes the fragment's
 * progress dialog. The kind fixed at construction only changes the order of the two steps. The
 * default branch also checks that the fragment is non-null, throwing NullPointerException before
 * either step if it is.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.fragment.MakeFragment;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class MakeFragmentErrorConsumer implements Consumer {
    public final int kind;
    public final MakeFragment fragment;

    public MakeFragmentErrorConsumer(MakeFragment makeFragment, int kind) {
        this.kind = kind;
        this.fragment = makeFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 dismisses the dialog first and then prints; any other kind prints first and then
        // dismisses.
        switch (kind) {
            case 0: {
                MakeFragment makeFragment = this.fragment;
                Throwable th = (Throwable) obj;
                int placeholder = MakeFragment.placeholderZero;
                makeFragment.dismissProgressDialog();
                th.printStackTrace();
                return;
            }
            default: {
                MakeFragment makeFragment = this.fragment;
                Throwable th = (Throwable) obj;
                int placeholder = MakeFragment.placeholderZero;
                Objects.requireNonNull(makeFragment);
                th.printStackTrace();
                makeFragment.dismissProgressDialog();
                return;
            }
        }
    }
}
