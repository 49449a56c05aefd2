/*
 * Stand-in for the image-picker library the app was built with (a Matisse-like picker, not served).
 * See picker.PickerActivity.
 */
package picker;

/** The image types a pick may return. */
public enum ImageFormat {
    JPEG("image/jpeg"),
    PNG("image/png");

    public final String mimeType;

    ImageFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
