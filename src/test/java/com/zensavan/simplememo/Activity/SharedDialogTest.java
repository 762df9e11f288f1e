/*
 * Drives SharedDialogActivity the way another app's share action would, then checks what it shows
 * and what it saves. The share helper builds a plain-text ACTION_SEND intent and checks that the
 * manifest routes it to SharedDialogActivity. It then builds the activity and drains the main
 * looper so that queued work has run before the tests read views or the database. One test saves
 * through the spinner and the save button and reads the row back. The other follows the save
 * button's enabled state as the text changes.
 */
package com.zensavan.simplememo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.QueryBuilder;
import com.zensavan.simplememo.model.Memo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/**
 * Text shared from another app opens the small dialog, which saves it as a memo.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogTest {

    @Before
    public void runTasksInPlace() {
        // AsyncTask background work runs inline on the calling thread, so database writes finish
        // before the checks that follow. Results posted back to the main looper still need an
        // idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static SharedDialogActivity share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        String target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(send, 0).activityInfo.name;
        // Fails if another activity answers the share intent. If none answers, resolveActivity
        // returns null and the chain above throws first.
        assertEquals(SharedDialogActivity.class.getName(), target);
        SharedDialogActivity activity = Robolectric.buildActivity(SharedDialogActivity.class, send).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void sharedTextIsSavedWithChosenCategory() {
        SharedDialogActivity activity = share("ab\ncd");
        assertEquals("ab\ncd", ((EditText) activity.findViewById(R.id.editor_edit)).getText().toString());
        // Five characters give a count of 4, so the line break is not counted.
        assertEquals("4", ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
        Spinner spinner = activity.findViewById(R.id.category_spinner);
        assertEquals(6, spinner.getCount());

        // Position 3 is read back below as category 2, so here spinner positions sit one above
        // category numbers.
        spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Category 99 loads every category, so the single row found must be the one just saved.
        ArrayList memos = MemoDatabaseHelper.loadMemos(activity, QueryBuilder.create().filterByCategory(99).orderBy(0).build());
        assertEquals(1, memos.size());
        assertEquals("ab\ncd", ((Memo) memos.get(0)).value);
        assertEquals(2, ((Memo) memos.get(0)).label);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextCannotBeSaved() {
        SharedDialogActivity activity = share("");
        EditText editor = activity.findViewById(R.id.editor_edit);
        // An empty shared text leaves save disabled, and the state follows each later edit in both
        // directions.
        assertFalse(activity.findViewById(R.id.save_button).isEnabled());
        editor.setText("x");
        assertTrue(activity.findViewById(R.id.save_button).isEnabled());
        editor.setText("");
        assertFalse(activity.findViewById(R.id.save_button).isEnabled());
    }
}
