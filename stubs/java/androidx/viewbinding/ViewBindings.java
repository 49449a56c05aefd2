// Stand-in for androidx.viewbinding.ViewBindings (artifact androidx.databinding:viewbinding, which the
// Android Gradle plugin normally adds; it is not served here). Only the member the app calls.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookups used by the binding classes' bind(root) methods. */
public final class ViewBindings {
  private ViewBindings() {
  }

  /** The view with the given id below rootView (rootView itself is not matched), or null. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}
