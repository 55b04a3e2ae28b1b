/*
 * Feeds a grid with one row view per shape, pairing each name with the drawable at the same index.
 * getView inflates a row only when no recycled view is passed in, caching its label and icon in a
 * ShapeViewHolder stored as the view's tag. When a recycled view is passed in, it reuses that
 * holder instead.
 */
package com.bellemex.apps.beamcalculator_lite.standard_shape;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellemex.apps.beamcalculator_lite.R;

import java.util.ArrayList;

public class ShapeAdapter extends BaseAdapter {
    private ArrayList names;
    private ArrayList icons;

    private Activity activity;

    /**
     * The lists are kept by reference, so later changes the caller makes to them show up here.
     * names must hold Strings, and icons must hold drawable resource IDs as Integers, with at
     * least as many icons as names.
     */
    public ShapeAdapter(Activity activity, ArrayList shapes, ArrayList beamIcons) {
        names = shapes;
        icons = beamIcons;
        this.activity=activity;
    }

    // get number of items
    @Override
    public int getCount() {
        return names.size();
    }

    // Get Name
    public String getName(int i) {
        return (String)names.get(i);
    }

    // Get Object
    @Override
    public Object getItem(int i) {
        return getName(i);
    }

    // Get ID
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View vi = convertView;
        ShapeViewHolder vh;

        // setup view
        LayoutInflater inflater = activity.getLayoutInflater();
        if (convertView == null) {

            vh = new ShapeViewHolder();
            vi = inflater.inflate(R.layout.item_view_displayed,null);
            vh.label = (TextView) vi.findViewById(R.id.textView_ShapeType);
            vh.icon = (ImageView) vi.findViewById(R.id.imageView_ShapeType);
            vi.setTag(vh);
        } else {
            vh = (ShapeViewHolder) vi.getTag();
        }
        vh.label.setText((CharSequence) names.get(i));
        vh.icon.setImageDrawable(activity.getResources().getDrawable((Integer) icons.get(i)));

        return vi;
    }


}
