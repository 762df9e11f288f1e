/*
 * Work for the update task: it migrates the memos, then the settings, and only then deletes the
 * database file named memo, so the rows are read before the file is removed. When the work is
 * done, it finishes the update activity.
 */
package com.zensavan.simplememo.Activity;

import com.zensavan.simplememo.data.AsyncCallback;

class UpdateCallbackImpl implements AsyncCallback {
    final UpdateActivity updateActivity;

    UpdateCallbackImpl(UpdateActivity activity) {
        updateActivity = activity;
    }

    @Override
    public void doWork() {
        updateActivity.migrateMemos();
        updateActivity.migratePreferences();
        updateActivity.deleteDatabase("memo");
    }

    @Override
    public void onDone() {
        updateActivity.finish();
    }
}
