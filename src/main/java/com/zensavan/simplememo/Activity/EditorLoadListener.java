/*
 * Fills the editor from a loaded memo. It keeps the memo, records its text as the saved baseline
 * for restore, and sets the secret state, the category and the text.
 */
package com.zensavan.simplememo.Activity;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.data.MemoCallback;

class EditorLoadListener implements MemoCallback {
    final EditorActivity editor;

    EditorLoadListener(EditorActivity activity) {
        editor = activity;
    }

    @Override
    public void onMemo(Memo memo) {
        editor.memo = memo;
        editor.savedText = memo.value;
        editor.secret = memo.isSecret();
        // Spinner position is category plus one, so category -1 selects position 0. Passing false
        // skips the selection animation.
        editor.categorySpinner.setSelection(memo.label + 1, false);
        editor.setSecretState(editor.secret);
        editor.editText.setText(memo.value);
        editor.findViewById(R.id.count_text).requestFocus();
    }
}
