/*
 * Stand-in for the image-picker library the app was built with (a Matisse-like picker, not served).
 * A pick is handed on to the system picker through picker.PickerActivity.
 */
package picker;

import android.content.Intent;

import java.util.ArrayList;
import java.util.EnumSet;

import host.PickerHost;

/**
 * Sets up one pick and starts it. The host gets the result in onActivityResult under
 * {@link #REQUEST_CODE}, with the chosen files' paths in the string list
 * {@link PickerActivity#EXTRA_RESULT_SELECTION_PATH}.
 */
public final class PickerBuilder {
    public static final int REQUEST_CODE = 902;

    public final PickerHost host;
    public final EnumSet<ImageFormat> formats;
    public int maxCount = 1;

    public PickerBuilder(PickerHost host, EnumSet<ImageFormat> formats) {
        this.host = host;
        this.formats = formats;
    }

    public PickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** The library's own thumbnails and theme; the system picker brings its own. */
    public PickerBuilder enableDefaultAssets() {
        return this;
    }

    public void start() {
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (ImageFormat format : formats) {
            mimeTypes.add(format.mimeType);
        }
        Intent intent = new Intent(host.activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(PickerActivity.EXTRA_MIME_TYPES, mimeTypes);
        host.activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
