package app.examine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import defer.DeferredSource;
import scope.DisposeConverter;
import scope.ScopeConverter;
import scope.ScopeSource;

/**
 * 生命周期相关
 *
 */
public final class LifecycleUtils {

    /**
     * Builds a converter tied to the owner's lifecycle, with ON_DESTROY as the end event.
     */
    public static <T> DisposeConverter<T> bindToLifecycle(LifecycleOwner mLifecycleOwner) {
        Lifecycle.Event sequenceOf = Lifecycle.Event.ON_DESTROY;
        // getLifecycle is read now, so the owner must already exist when this is called.
        Lifecycle mLifecycle = mLifecycleOwner.getLifecycle();
        com.uber.autodispose.android.lifecycle.a_2.a_3 mScopeEvent = new com.uber.autodispose.android.lifecycle.a_2.a_3(sequenceOf);
        com.uber.autodispose.android.lifecycle.a_2 mScopeProvider = new com.uber.autodispose.android.lifecycle.a_2(mLifecycle, mScopeEvent);
        ScopeSource mScopeSource = new ScopeSource(mScopeProvider);
        DeferredSource mAutoDisposeConverter = new DeferredSource<>(mScopeSource);
        // The unchecked cast relies on ScopeConverter also being a DisposeConverter.
        return (DisposeConverter<T>) new ScopeConverter(mAutoDisposeConverter);
    }

}
