/*
 * Builds a dialog that lists a no-category row and then five named categories, with a check box
 * ticked on the current choice. Row taps move the tick and update selected. The positive button's
 * handler is attached only after show, which replaces the button's default handling, so that
 * handler decides when to store the choice and close the dialog.
 */
package com.zensavan.simplememo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.adapter.CategoryAdapter;
import com.zensavan.simplememo.util.AppPreferences;

import java.util.ArrayList;

public class CategoryDialog  {

    AlertDialog.Builder builder;
    /**
     * Row index of the chosen category; row 0 is the no-category entry, so it starts as the stored
     * default plus one.
     */
    int selected;
    ArrayList<String> categories;

    CategoryDialog(Context context) {

        builder = new AlertDialog.Builder(context);
        selected = AppPreferences.getWearDefaultCategory(context)+1;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_category, null);
        final ListView list = (ListView) contentView.findViewById(R.id.category_list);
        list.setOnItemClickListener(new CategoryItemClickListener(this, list));
        categories = new ArrayList<>();
        categories.add(context.getString(R.string.category_title_no));
        // Category names are read for numbers 1 to 5 and placed in rows 1 to 5, after the fixed
        // first row.
        for (int i=0; i<5; i++) {
            categories.add(AppPreferences.getCategoryName(context, i+1));
        }
        // The adapter is given this same list, so clearing categories also empties the adapter.
        CategoryAdapter adapter = new CategoryAdapter(context, R.layout.item_dialog_category,
                categories, selected);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        builder.setView(contentView);
        builder.setTitle(R.string.dialog_category_select_title);
        builder.setPositiveButton(R.string.dialog_category_select_positive, null);
        builder.setNegativeButton(R.string.dialog_category_select_negative, null);
    }

    public static CategoryDialog create(Context context) {
        return new CategoryDialog(context);
    }

    public void show() {
        final AlertDialog dialog = builder.show();
        // getButton returns the button only once the dialog is shown, so this step must follow
        // show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new CategoryConfirmListener(this, dialog));

    }
}
