/*
 * Undoes an in-progress make operation when its dialog is cancelled: both executors on
 * MakeFragment are shut down and cleared, any live request subscription is disposed, and the
 * loading dialog is closed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.sollavex.pumpkinpy.fragment.MakeFragment;


public final class MakeFragmentCancelListener implements DialogInterface.OnCancelListener {
    public final MakeFragment fragment;

    public MakeFragmentCancelListener(MakeFragment makeFragment) {
        this.fragment = makeFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MakeFragment makeFragment = this.fragment;
        // Each executor is checked separately, so either may already be null without affecting the
        // other.
        if (makeFragment.downloadExecutor != null) {
            makeFragment.downloadExecutor.shutdownNow();
            makeFragment.downloadExecutor = null;
        }
        if (makeFragment.synthExecutor != null) {
            makeFragment.synthExecutor.shutdownNow();
            makeFragment.synthExecutor = null;
        }
        if (makeFragment.requestDisposable != null && !makeFragment.requestDisposable.isDisposed()) {
            makeFragment.requestDisposable.dispose();
        }
        // Runs last, after all background work has been told to stop.
        makeFragment.dismissLoadingDialog();
    }
}
