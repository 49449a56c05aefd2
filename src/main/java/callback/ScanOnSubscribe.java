package callback;

import android.os.Environment;

import com.sollavex.pumpkinpy.fragment.makes.LocalMusicFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Scans external storage for local music (on the io thread), then reports that it is done. */
public final class ScanOnSubscribe implements ObservableOnSubscribe<Boolean> {
    public final LocalMusicFragment fragment;

    public ScanOnSubscribe(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        fragment.scanFiles(Environment.getExternalStorageDirectory().listFiles());
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
