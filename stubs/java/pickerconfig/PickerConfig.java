/*
 * Stand-in for the image-picker library the app was built with (a Matisse-like picker, not served).
 * The settings are kept as the app sets them; the system picker that replaces the library's
 * gallery (see picker.PickerActivity) has its own grid, camera and preview.
 */
package pickerconfig;

/** The picker's shared settings. */
public final class PickerConfig {
    public int spanCount;
    public int selectMode;
    public Object engine;
    public boolean showCamera;
    public boolean originalEnabled;
    public boolean cropEnabled;

    public static final class Holder {
        public static final PickerConfig INSTANCE = new PickerConfig();
    }
}
