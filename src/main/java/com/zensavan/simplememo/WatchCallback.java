/*
 * Reacts to a memo that has been stored from a watch message by posting a notification for it, but
 * only when wear notifications are enabled in preferences. Tapping the notification restarts
 * MainActivity in a new task with the memo id, and MainActivity then opens the editor on that
 * memo.
 */
package com.zensavan.simplememo;

import android.content.Intent;

import com.zensavan.simplememo.Activity.MainActivity;
import com.zensavan.simplememo.data.MemoCallback;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.util.AppPreferences;
import com.zensavan.simplememo.util.MemoNotifier;

class WatchCallback implements MemoCallback {
    final WatchService service;

    WatchCallback(WatchService service) {
        this.service = service;
    }

    @Override
    public void onMemo(Memo memo) {
        Intent intent = new Intent(service, MainActivity.class);
        intent.putExtra("ID", memo.id);
        // Clearing the task means MainActivity is created fresh and sees the "ID" extra in
        // onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The title is taken from the stored text.
        memo.setTitle(memo.value);
        if (AppPreferences.isWearNotification(service)) {
            MemoNotifier.create(service)
                    .setIntent(intent)
                    .prepare(memo, R.drawable.ic_save)
                    .post();
        }

    }
}
