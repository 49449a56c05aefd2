package callback;

import android.view.View;

import com.sollavex.pumpkinpy.fragment.makes.LocalMusicFragment;

import io.reactivex.functions.Consumer;

/** Ends the local-music scan on the main thread: hides the loading row and shows the list. */
public final class ScanConsumer implements Consumer<Boolean> {
    public final LocalMusicFragment fragment;

    public ScanConsumer(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean done) {
        fragment.linearLoading.setVisibility(View.GONE);
        fragment.adapter.notifyDataSetChanged();
    }
}
