package callback;

import com.sollavex.pumpkinpy.bean.v2model.QryBgMusicResponse;
import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;

import io.reactivex.functions.Consumer;

/**
 * Fills the online music tabs from the server's list and opens the tab chosen last time (the
 * first tab when that one is gone).
 */
public final class BgMusicSuccessConsumer implements Consumer<QryBgMusicResponse> {
    public final OnlineMusicFragment fragment;

    public BgMusicSuccessConsumer(OnlineMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(QryBgMusicResponse response) {
        fragment.progressDialog.dismiss();
        if (response.getModel() == null || response.getModel().isEmpty()) {
            return;
        }
        fragment.tabList.clear();
        fragment.tabList.addAll(response.getModel());
        int position = fragment.bgMusicPosition;
        if (position < 0 || position >= fragment.tabList.size()) {
            position = 0;
        }
        fragment.tabAdapter.selectedPosition = position;
        fragment.tabAdapter.notifyDataSetChanged();
        fragment.loadBgMusic(position);
    }
}
