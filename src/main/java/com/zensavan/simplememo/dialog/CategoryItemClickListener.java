package com.zensavan.simplememo.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.adapter.CategoryAdapter;

/**
 * Moves the check mark to the tapped row and records its index as the selection.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryDialog dialog;
    final ListView list;

    CategoryItemClickListener(CategoryDialog dialog, ListView list) {
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // Tapping the row that is already selected changes nothing.
        if (dialog.selected != i) {
            // Only the rows on screen are children, and fewer than all fit on a small screen.
            for (int j=0; j<list.getChildCount(); j++) {
                CheckBox cb = (CheckBox) list.getChildAt(j)
                        .findViewById(R.id.check_box);
                cb.setChecked(false);
            }
            CheckBox cb = (CheckBox) view.findViewById(R.id.check_box);
            cb.setChecked(true);
            dialog.selected = i;
            // Rows bound again after a scroll take their check mark from the adapter.
            ((CategoryAdapter) list.getAdapter()).setSelected(i);
        }
    }
}
