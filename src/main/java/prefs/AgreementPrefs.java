package prefs;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the view-binding classes, under the name that the dialogs call.
 */
public final class AgreementPrefs {
    /** = androidx.viewbinding.ViewBindings.findChildViewById. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
