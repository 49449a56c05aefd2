/*
 * Binds LocalMusicFragment's recyclerView and linearLoading fields by looking up each required
 * view by id in the given root and casting it; a missing view or a wrong type makes the
 * constructor throw.
 */
package com.sollavex.pumpkinpy.fragment.makes;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class LocalMusicFragment_ViewBinding implements Unbinder {
    public LocalMusicFragment_ViewBinding(LocalMusicFragment localMusicFragment, View view) {
        localMusicFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        localMusicFragment.linearLoading = Utils.castView(Utils.findRequiredView(view, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'", LinearLayout.class);
    }

    /**
     * Does nothing, so the bound fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
