/*
 * Handles a pick in the editor's category spinner by turning the position into a category number,
 * writing it straight to an already stored memo, and then applying it to the editor's view.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.zensavan.simplememo.data.MemoDatabaseHelper;

class EditorCategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final EditorActivity editor;

    EditorCategorySpinnerListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The first spinner entry stands for "no category" (-1).
        editor.category = i - 1;
        // A new memo has no stored row yet, so only editor.category changes here. For example,
        // position 3 gives category 2.
        if (!editor.isNew && editor.memo != null) {
            editor.memo.setLabel(editor.category);
            MemoDatabaseHelper.updateCategory(editor, editor.memo);
        }
        editor.applyCategory(editor.category);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
