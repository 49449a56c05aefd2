package binding;

import android.view.View;

import butterknife.internal.Utils;

/** The view lookups of the hand-kept *_ViewBinding classes, over ButterKnife's Utils. */
public final class ViewFinder {
  private ViewFinder() {
  }

  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    return Utils.castView(view, id, who, cls);
  }

  public static View findRequiredView(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static View findView(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }
}
