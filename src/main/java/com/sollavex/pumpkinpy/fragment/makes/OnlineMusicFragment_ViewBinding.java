package com.sollavex.pumpkinpy.fragment.makes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import z0.c_2;

public class OnlineMusicFragment_ViewBinding implements Unbinder {
    public OnlineMusicFragment_ViewBinding(OnlineMusicFragment onlineMusicFragment, View view) {
        onlineMusicFragment.tabRecyclerView = c_2.a(c_2.b(view, R.id.rv_music_tab, "field 'tabRecyclerView'"), R.id.rv_music_tab, "field 'tabRecyclerView'", RecyclerView.class);
        onlineMusicFragment.recyclerView = c_2.a(c_2.b(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
