/*
 * Fills a picture grid from the path strings in paths. The count, item and view methods each
 * compare position with paths.size() to tell a picture cell from the trailing add cell, and Glide
 * loads each picture into a recycled cell.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollavex.pumpkinpy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The report screen's picture grid: one cell per picked picture, then an "add" cell while fewer
 * than MAX_COUNT are picked. ReportItemClick treats a tap on the last cell as "add".
 */
public final class PictureAdapter extends BaseAdapter {
    public static final int MAX_COUNT = 3;

    public final Context context;
    public List paths = new ArrayList<String>();

    public PictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // With 2 paths this gives 3 cells, the third being the add cell. With 3 paths it gives 3
        // cells and no add cell.
        return paths.size() < MAX_COUNT ? paths.size() + 1 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path, so it yields null.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_report_picture, parent, false);
        ImageView image = view.findViewById(R.id.iv_picture);
        if (position < paths.size()) {
            Glide.with(context).load((String) paths.get(position)).placeholder(R.drawable.ph_image).into(image);
        } else {
            // A recycled view may still have a picture load pending into this ImageView. Clearing
            // it stops that load from replacing the add icon.
            Glide.with(context).clear(image);
            image.setImageResource(R.drawable.ic_add_pic);
        }
        return view;
    }
}
