package z0;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's debouncing click listener under a short name; subclasses override a(View). */
public abstract class b_2 extends DebouncingOnClickListener {
  @Override
  public final void doClick(View view) {
    a(view);
  }

  public abstract void a(View view);
}
