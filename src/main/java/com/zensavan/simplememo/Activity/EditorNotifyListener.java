/*
 * Callback for a stored memo when it should be shown as a notification. It shows the saved toast,
 * posts a notification whose intent opens the main screen with the memo id, and then closes the
 * editor.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.widget.Toast;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;
import com.zensavan.simplememo.util.MemoNotifier;

class EditorNotifyListener implements MemoCallback {
    final EditorActivity editor;

    EditorNotifyListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onMemo(Memo memo) {
        Toast.makeText(editor, editor.getString(R.string.message_saved), Toast.LENGTH_SHORT).show();
        Intent mainIntent = new Intent(editor, MainActivity.class);
        mainIntent.putExtra("ID", memo.id);
        // These flags start the main screen in a new task and clear any activities already in it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The title comes from the saved text.
        memo.setTitle(memo.value);
        MemoNotifier.create(editor).setIntent(mainIntent).prepare(memo, R.drawable.ic_notification_notification).post();
        editor.finish();
    }
}
