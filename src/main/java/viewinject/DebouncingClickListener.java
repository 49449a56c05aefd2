package viewinject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing click listener; a subclass overrides either doClick or onDebouncedClick.
 */
public abstract class DebouncingClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View view) {
    onDebouncedClick(view);
  }

  public void onDebouncedClick(View view) {
  }
}
