/*
 * Offers two sort orders as single-choice items. Taps on a row only record its index in selected.
 * The positive button stores that index in preferences and then passes it to the callback, while
 * the negative button discards it.
 */
package com.zensavan.simplememo.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.AppPreferences;

public class SortDialog {

    AlertDialog.Builder builder;
    int selected;
    SortCallback callback;

     SortDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_sort_title);
        builder.setPositiveButton(R.string.dialog_sort_positive, new SortPositiveListener(this));
        builder.setNegativeButton(R.string.dialog_sort_negative, null);
    }

    public static SortDialog create(Context context) {
        return new SortDialog(context);
    }

    public SortDialog setCallback(SortCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // Each item's index is its sort mode value: 0 is the newest-first entry and 1 the
        // oldest-first entry.
        String[] sorts = {
            builder.getContext().getString(R.string.sort_new),
            builder.getContext().getString(R.string.sort_old)
        };
        // Start from the stored mode so confirming without a change keeps it
        selected = AppPreferences.getSortMode(builder.getContext());
        builder.setSingleChoiceItems(sorts, selected, new SortItemClickListener(this));
        builder.show();
    }


}
