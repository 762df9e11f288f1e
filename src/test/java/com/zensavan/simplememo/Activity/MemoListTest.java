/*
 * Drives the memo list screen under Robolectric: the drawer's category filter and titles, the sort
 * dialog and its stored mode, long-press selection, and delete and export through confirm dialogs
 * with the storage-permission round trip. Memos are written straight to the database with fixed
 * dates a minute apart, so list order and export file names are predictable. AsyncTask work runs
 * inline by default, while offUiThread runs it on real threads so a test can see the state before
 * the main looper applies the results. SearchTest reuses the static helpers on search results.
 */
package com.zensavan.simplememo.Activity;

import static com.zensavan.simplememo.Activity.StartTest.launch;
import static com.zensavan.simplememo.Activity.StartTest.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.QueryBuilder;
import com.zensavan.simplememo.model.Memo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Drawer filter and titles, sort, selection with delete and export.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoListTest {

    @Before
    public void runTasksInPlace() {
        // Background work runs on the calling thread, but completion steps posted to the paused
        // main looper still wait until a test idles it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Stores memos a minute apart, oldest first; "work" ones in category 1, "secret" ones secret. */
    static void storeApart(String... texts) {
        SQLiteDatabase db = new MemoDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int i = 0; i < texts.length; i++) {
            // The second argument is the stored label: 0 for the first drawer category and -1 for
            // none. The third argument marks the memo secret.
            long id = store(texts[i], texts[i].startsWith("work") ? 0 : -1, texts[i].startsWith("secret") ? 1 : 0);
            // Memo i gets the fixed base plus i minutes, so the third memo (i = 2) is 120000 ms
            // after the first and sorts as newer.
            long time = 1600000000000L + i * 60000L;
            db.execSQL("update memo set make_date = ?, update_date = ? where id = ?", new Object[]{time, time, id});
        }
        db.close();
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static List<String> rows(Activity activity) {
        // Runs main-thread tasks due within 50 ms, so pending list updates land before the rows
        // are read.
        idle(Duration.ofMillis(50));
        RecyclerView list = activity.findViewById(R.id.list_memo);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only positions with a bound view holder can be read, so every item must be laid out.
            // Rows come in screen order, which is newest first by default.
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title_text);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    static void press(Activity activity, int position, boolean longPress) {
        RecyclerView list = activity.findViewById(R.id.list_memo);
        if (longPress) {
            // Held past the long-press time, then released: the release must not also tap.
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // Touches down at time 0 at point (1, 1). The second idled below passes the long-press
            // timeout, so the long-press fires before the release.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            idle(Duration.ofSeconds(1));
            row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        } else {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        idle(Duration.ZERO);
    }

    /** Clicks an action of the selection bar, then a button of the confirm dialog it opens. */
    static void act(ActionMode mode, int action, int button) {
        // Fires the menu item as the action bar would. The action must open an AlertDialog, whose
        // button is pressed next.
        mode.getMenu().performIdentifierAction(action, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(Duration.ZERO);
    }

    /** Runs the tasks that the action starts on a worker thread; their results wait for the UI thread. */
    static void offUiThread(Runnable action) throws InterruptedException {
        List<Runnable> background = new ArrayList<>();
        // Queues each task's background runnable instead of running it, so the action returns
        // before any work is done.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        action.run();
        for (Runnable work : background) {
            // Each task gets its own thread and is joined before the next one starts, so all work
            // is finished and in order. Results posted to the main looper still wait for a test to
            // idle it.
            Thread worker = new Thread(work);
            worker.start();
            worker.join();
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Reads memos straight from the database rather than the screen, using order 0, which the
     * tests show as newest first.
     */
    static List<String> stored() {
        List<String> values = new ArrayList<>();
        for (Object memo : MemoDatabaseHelper.loadMemos(RuntimeEnvironment.getApplication(),
                QueryBuilder.create().orderBy(0).build())) {
            values.add(((Memo) memo).value);
        }
        return values;
    }

    static File exportDir() {
        // The export folder. list() gives null while it does not exist, which the tests read as
        // nothing exported.
        return new File(Environment.getExternalStorageDirectory(), "HayaMemo");
    }

    static String fileName(Memo memo) {
        // Builds the expected export name from memo.date as local time down to the second, so a
        // memo dated 09:05:03 ends in 090503.txt. Both stored dates are equal, so either gives the
        // same name.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(memo.date)) + ".txt";
    }

    @Test
    public void drawerFiltersByCategoryAndShowsCategoryNames() throws InterruptedException {
        // Only the first category gets a custom name; the second keeps its default title,
        // Category2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("category1", "Work").commit();
        storeApart("work plan", "loose note");
        MainActivity activity = launch();
        NavigationView nav = activity.findViewById(R.id.nav_view);

        assertEquals("Work", nav.getMenu().findItem(R.id.category_1).getTitle().toString());
        assertEquals("Category2", nav.getMenu().findItem(R.id.category_2).getTitle().toString());
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.category_1));
        assertEquals(Arrays.asList("work plan"), rows(activity));
        // The load runs on a worker thread, so memoList is still empty afterwards. The no-category
        // memo appears only once rows() idles the looper.
        offUiThread(() -> activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.category_no)));
        assertEquals(0, activity.memoList.size());
        assertEquals(Arrays.asList("loose note"), rows(activity));
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.category_2));
        assertEquals(0, rows(activity).size());
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.category_all));
        assertEquals(Arrays.asList("loose note", "work plan"), rows(activity));
    }

    @Test
    public void sortOldestFirstIsStoredAppliedAndKept() {
        storeApart("older", "newer");
        MainActivity activity = launch();
        assertEquals(Arrays.asList("newer", "older"), rows(activity));

        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the dialog's list picks oldest first.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();

        assertEquals(Arrays.asList("older", "newer"), rows(activity));
        // The choice is kept as SORT_MODE 1 in the PREFERENCES file, and the fresh launch below
        // reads it back.
        assertEquals(1, activity.getSharedPreferences("PREFERENCES", 0).getInt("SORT_MODE", 0));
        assertEquals(Arrays.asList("older", "newer"), rows(launch()));
    }

    @Test
    public void longPressAndTapsSelectButNeverASecretMemo() {
        storeApart("plain", "secret one");
        MainActivity activity = launch();

        // With newest first, position 0 is "secret one", and a long press on it does not start
        // selection.
        press(activity, 0, true);
        assertFalse(activity.selectionMode);

        // Position 1 is "plain". The action bar title counts the checked rows.
        press(activity, 1, true);
        assertTrue(activity.memoAdapter.isChecked(1));
        assertEquals("1", activity.actionMode.getTitle().toString());
        // Tapping the secret memo during selection leaves it unchecked and the count at 1.
        press(activity, 0, false);
        assertFalse(activity.memoAdapter.isChecked(0));
        assertEquals("1", activity.actionMode.getTitle().toString());

        press(activity, 1, false);
        assertFalse(activity.selectionMode);
        assertFalse(activity.memoAdapter.hasChecked());
    }

    @Test
    public void deleteAfterConfirmRemovesJustTheSelectedMemos() throws InterruptedException {
        storeApart("keep", "drop a", "drop b");
        MainActivity activity = launch();
        // The rows are "drop b", "drop a" and "keep"; these presses check the first two.
        press(activity, 0, true);
        press(activity, 1, false);

        act(activity.actionMode, R.id.action_delete, Dialog.BUTTON_NEGATIVE);
        assertEquals(3, rows(activity).size());
        assertTrue(activity.selectionMode);

        offUiThread(() -> act(activity.actionMode, R.id.action_delete, Dialog.BUTTON_POSITIVE));
        // The deletion ran on a worker, but memoList still holds three memos until the main looper
        // applies the result inside rows().
        assertEquals(3, activity.memoList.size());
        assertEquals(Arrays.asList("keep"), rows(activity));
        assertEquals(Arrays.asList("keep"), stored());
        assertFalse(activity.selectionMode);
    }

    @Test
    public void exportWritesOneFilePerSelectedMemoInTheChosenCharset() throws Exception {
        // text_code "1" selects UTF-16, the charset the file is read back with below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("text_code", "1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storeApart("skipped", "first ü", "second ß");
        MainActivity activity = launch();
        press(activity, 0, true);
        press(activity, 1, false);
        // The list is newest first, so index 0 is "second ß" and index 1 is "first ü". The oldest
        // memo, "skipped", stays unchecked.
        Memo second = activity.memoList.get(0);
        Memo first = activity.memoList.get(1);

        act(activity.actionMode, R.id.action_export, Dialog.BUTTON_POSITIVE);

        String[] names = exportDir().list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{fileName(first), fileName(second)}, names);
        assertEquals("first ü", new String(Files.readAllBytes(new File(exportDir(), fileName(first)).toPath()),
                StandardCharsets.UTF_16));
        assertFalse(activity.selectionMode);
    }

    @Test
    public void exportWithoutPermissionAsksAndGoesOnOnlyWhenGranted() {
        storeApart("note");
        MainActivity activity = launch();
        press(activity, 0, true);

        // Without the storage permission, export asks for it and writes nothing yet.
        act(activity.actionMode, R.id.action_export, Dialog.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(exportDir().list());

        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(Duration.ZERO);
        assertEquals(activity.getString(R.string.message_no_permission),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(exportDir().list());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, the same callback carries on with the pending export and
        // writes the one checked memo.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(Duration.ZERO);
        assertEquals(1, exportDir().list().length);
    }
}
