/*
 * Stand-in for the image-picker library the app was built with (a Matisse-like picker, not served):
 * the entry of a pick, bound to the activity that receives the result. See picker.PickerActivity.
 */
package host;

import android.app.Activity;

/** The activity that starts a pick and gets the chosen files in its onActivityResult. */
public final class PickerHost {
    public final Activity activity;

    public PickerHost(Activity activity) {
        this.activity = activity;
    }
}
