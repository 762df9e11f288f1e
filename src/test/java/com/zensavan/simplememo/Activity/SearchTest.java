/*
 * Drives SearchActivity as a user reaches it from the memo list's menu, using the list helpers
 * from MemoListTest. The tests show that a submitted query matches memos holding every word in any
 * position, leaves secret memos out and lists results newest first. Editing the text without
 * submitting clears the results, and export and delete follow the selection.
 */
package com.zensavan.simplememo.Activity;

import static com.zensavan.simplememo.Activity.MemoListTest.act;
import static com.zensavan.simplememo.Activity.MemoListTest.exportDir;
import static com.zensavan.simplememo.Activity.MemoListTest.fileName;
import static com.zensavan.simplememo.Activity.MemoListTest.idle;
import static com.zensavan.simplememo.Activity.MemoListTest.press;
import static com.zensavan.simplememo.Activity.MemoListTest.rows;
import static com.zensavan.simplememo.Activity.MemoListTest.storeApart;
import static com.zensavan.simplememo.Activity.MemoListTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.zensavan.simplememo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;

/**
 * Keyword search from the list's menu, with selection, delete and export of the results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void runTasksInPlace() {
        // Uses the same inline task running as MemoListTest, so search queries finish before their
        // results are posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens search from the memo list's menu and submits the words. */
    static SearchActivity search(String words) {
        MainActivity main = StartTest.launch();
        shadowOf(main).clickMenuItem(R.id.menu_search);
        // The search screen is built from the intent the menu started, since Robolectric does not
        // launch it.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle(Duration.ZERO);
        // Passing true submits the query, as the keyboard's search key would.
        activity.searchView.setQuery(words, true);
        idle(Duration.ZERO);
        return activity;
    }

    @Test
    public void findsMemosWithTheWordsButNoSecretOnesAndNewTextClearsThem() throws InterruptedException {
        storeApart("red apples", "secret red apples", "green apples", "red ripe apples", "red car");
        SearchActivity activity = search("red apples");

        // "red ripe apples" matches although its words are apart. "green apples" and "red car"
        // each lack a word, and the secret copy is left out.
        assertEquals(Arrays.asList("red ripe apples", "red apples"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.message_text).getVisibility());

        activity.searchView.setQuery("red apple", false);
        assertEquals(0, rows(activity).size());

        MemoListTest.offUiThread(() -> activity.searchView.setQuery("car", true));
        // As with the drawer filter, results reach memoList only when rows() idles the main
        // looper.
        assertEquals(0, activity.memoList.size());
        assertEquals(Arrays.asList("red car"), rows(activity));

        activity.searchView.setQuery("blue", true);
        assertEquals(0, rows(activity).size());
        // An empty result shows the message view instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_text).getVisibility());
    }

    @Test
    public void selectedResultsAreExportedThenDeleted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storeApart("tea one", "coffee", "tea two", "tea three");
        SearchActivity activity = search("tea");
        press(activity, 0, true);
        // The results are "tea three", "tea two" and "tea one"; positions 0 and 2 check the first
        // and last.
        press(activity, 2, false);
        // The older memo's name sorts first, so index 2 leads.
        String[] expected = {fileName(activity.memoList.get(2)), fileName(activity.memoList.get(0))};

        act(activity.actionMode, R.id.action_export, Dialog.BUTTON_POSITIVE);
        String[] names = exportDir().list();
        Arrays.sort(names);
        assertArrayEquals(expected, names);
        assertFalse(activity.actionModeActive);

        press(activity, 0, true);
        press(activity, 2, false);
        act(activity.actionMode, R.id.action_delete, Dialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("tea two"), rows(activity));
        // The database still holds the unchecked result and the memo the search never showed,
        // newest first.
        assertEquals(Arrays.asList("tea two", "coffee"), stored());
    }
}
