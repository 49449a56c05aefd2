/*
 * Builds an AutoDispose converter that disposes an Rx subscription when the given owner's
 * lifecycle reaches ON_DESTROY.
 */
package app.examine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 生命周期相关
 *
 */
public final class LifecycleUtils {

    public static <T> AutoDisposeConverter<T> bindToLifecycle(LifecycleOwner mLifecycleOwner) {
        Lifecycle.Event sequenceOf = Lifecycle.Event.ON_DESTROY;
        Lifecycle mLifecycle = mLifecycleOwner.getLifecycle();
        AndroidLifecycleScopeProvider mScopeProvider = AndroidLifecycleScopeProvider.from(mLifecycle, sequenceOf);
        return AutoDispose.autoDisposable(mScopeProvider);
    }

}
