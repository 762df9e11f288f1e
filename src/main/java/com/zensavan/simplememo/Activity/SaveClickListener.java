/*
 * Saves the editor's current text through the activity, passing null as the second argument.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final EditorActivity activity;

    SaveClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveMemo(activity.editText.getText().toString(), null);
    }
}
