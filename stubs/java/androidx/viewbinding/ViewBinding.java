// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, which the
// Android Gradle plugin normally adds; it is not served here). Only the member the app calls.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of a layout: gives the layout's root view. */
public interface ViewBinding {
  View getRoot();
}
