/*
 * Supplies the rows of a category list, each showing the category name, an icon looked up by the
 * row's position and a check box ticked only on the row whose index equals the stored selected
 * value. The closed view and the drop-down view are both built by bindView, which reuses a
 * recycled row when one is passed in. The selected index is held apart from the list, so
 * setSelected must be called for rows bound later to show a new choice.
 */
package com.zensavan.simplememo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.IconResolver;

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter<String> {

    private ArrayList<String> items;
    /**
     * Row index shown as checked. It is set at construction and by setSelected.
     */
    private int selected;

    public CategoryAdapter(
            Context context,
            int resource,
            ArrayList<String> items,
            int selected) {
        super(context, resource, items);
        this.items = items;
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public View bindView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // A new row is inflated only when no recycled row is given; without a parent, the list
            // sets its layout params when it adds the row.
            convertView = inflater.inflate(R.layout.item_dialog_category, null);
        }

        final TextView name = (TextView) convertView.findViewById(R.id.category_text);
        name.setText(items.get(position));

        final ImageView icon = (ImageView) convertView.findViewById(R.id.category_image);
        // The icon depends only on the row position, not on the name text.
        icon.setImageResource(IconResolver.getCategoryIcon(position));

        // Only the currently selected category is checked
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.check_box);
        check.setChecked(position == selected);

        return convertView;
    }
}
