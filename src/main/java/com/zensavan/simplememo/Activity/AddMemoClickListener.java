/*
 * Opens the editor without a memo ID, for a new memo, after ending any running selection mode so
 * its checks and count are reset first.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.view.View;

class AddMemoClickListener implements View.OnClickListener {

    final MainActivity activity;

    AddMemoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.actionMode != null) {
            activity.actionMode.finish();
        }

        Intent intent = new Intent(activity, EditorActivity.class);
        activity.startActivity(intent);
    }
}
