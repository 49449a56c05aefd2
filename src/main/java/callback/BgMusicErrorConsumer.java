package callback;

import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;

import io.reactivex.functions.Consumer;

/** A failed music list request is printed and closes the loading dialog. */
public final class BgMusicErrorConsumer implements Consumer<Throwable> {
    public final OnlineMusicFragment fragment;

    public BgMusicErrorConsumer(OnlineMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        fragment.progressDialog.dismiss();
    }
}
