/*
 * Assigns OnlineMusicFragment's tab grid and track list fields by finding each required view by id
 * in the root and casting it to RecyclerView, throwing if either is absent or of another type.
 */
package com.sollavex.pumpkinpy.fragment.makes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class OnlineMusicFragment_ViewBinding implements Unbinder {
    public OnlineMusicFragment_ViewBinding(OnlineMusicFragment onlineMusicFragment, View view) {
        onlineMusicFragment.tabRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rv_music_tab, "field 'tabRecyclerView'"), R.id.rv_music_tab, "field 'tabRecyclerView'", RecyclerView.class);
        onlineMusicFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Leaves both fields set.
     */
    @Override
    public void unbind() {
    }
}
