/*
 * Receives messages from a paired watch and stores the text of each one sent on "/path" as a new
 * memo. The memo is not secret, gets the wear default category from preferences, and has both
 * dates set to now. Once it is inserted, WatchCallback may post a notification for it.
 */
package com.zensavan.simplememo;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.util.AppPreferences;

public class WatchService extends WearableListenerService {

    private void saveMemo(String value) {
        WatchCallback callback = new WatchCallback(this);
        Memo memo = Memo.create()
                .setValue(value)
                .setSecret(0)
                .setLabel(AppPreferences.getWearDefaultCategory(this))
                .setUpdateDate(System.currentTimeMillis())
                .setDate(System.currentTimeMillis());
        MemoDatabaseHelper.insertMemoAsync(this, memo, callback);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Text sent from the watch on "/path" is stored as a new memo
        if (messageEvent.getPath().equals("/path")) {
            // The payload bytes are turned into text with the platform default charset.
            saveMemo(new String(messageEvent.getData()));
        } else {
            super.onMessageReceived(messageEvent);
        }
    }
}
