package com.zensavan.simplememo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Adapter for the category spinners of the editor and the share dialog: "no category" first, then
 * the five category names.
 */
public class CategorySpinnerAdapter extends ArrayAdapter<String> {

    public CategorySpinnerAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource, items);
    }
}
