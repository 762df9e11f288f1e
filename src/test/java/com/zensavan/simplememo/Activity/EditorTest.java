package com.zensavan.simplememo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * The editor opened from the list's + button or a tapped row, its tools, secret memos
 * and the memo notification.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<EditorActivity> editor(Intent intent) {
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The + button of the launched list, as a user taps it. */
    private static ActivityController<EditorActivity> newMemo() {
        MainActivity main = StartTest.launch();
        main.findViewById(R.id.fab).performClick();
        return editor(shadowOf(main).getNextStartedActivity());
    }

    /** A tap on the first row of the launched list. */
    private static ActivityController<EditorActivity> openFirstRow() {
        MainActivity main = StartTest.launch();
        ((RecyclerView) main.findViewById(R.id.list_memo)).getChildAt(0).performClick();
        return editor(shadowOf(main).getNextStartedActivity());
    }

    private static void type(EditorActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.editor_edit)).setText(text);
    }

    private static String text(EditorActivity editor) {
        return ((EditText) editor.findViewById(R.id.editor_edit)).getText().toString();
    }

    private static void click(EditorActivity editor, int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private List<Memo> stored() {
        return MemoDatabaseHelper.loadMemos(app, QueryBuilder.create().orderBy(0).build());
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void autoSave(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auto_save", on).commit();
    }

    private void password(String password) {
        app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit().putString("PASSWORD", password).commit();
    }

    // A new memo is saved with its category and listed.
    @Test
    public void newMemoSavedWithCategoryAndListed() {
        EditorActivity editor = newMemo().get();
        View toolbar = editor.findViewById(R.id.toolbar);
        int gray = ((ColorDrawable) toolbar.getBackground()).getColor();

        ((Spinner) editor.findViewById(R.id.category_spinner)).setSelection(2);
        idle();
        type(editor, "ab\ncd");
        assertEquals("4", ((TextView) editor.findViewById(R.id.count_text)).getText().toString());
        assertNotEquals(gray, ((ColorDrawable) toolbar.getBackground()).getColor());
        click(editor, R.id.save_button);

        assertTrue(editor.isFinishing());
        assertEquals(1, stored().size());
        assertEquals("ab\ncd", stored().get(0).value);
        assertEquals(1, stored().get(0).label);
        RecyclerView list = StartTest.launch().findViewById(R.id.list_memo);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // Back with unsaved text asks, and its positive button closes without saving; with auto
    // save on, back saves at once, and so does stopping the editor.
    @Test
    public void backAsksOrAutoSaves() {
        EditorActivity asked = newMemo().get();
        type(asked, "draft");
        asked.onBackPressed();
        idle();
        confirmLatestDialog();
        assertTrue(asked.isFinishing());
        assertEquals(0, stored().size());

        autoSave(true);
        EditorActivity backed = newMemo().get();
        type(backed, "saved by back");
        backed.onBackPressed();
        idle();
        assertTrue(backed.isFinishing());
        assertEquals("saved by back", stored().get(0).value);

        ActivityController<EditorActivity> stopped = newMemo();
        type(stopped.get(), "saved by stop");
        stopped.pause().stop();
        idle();
        assertEquals(2, stored().size());
    }

    // A tapped row opens its memo; saving updates it, the spinner stores the category at once.
    @Test
    public void editedMemoSaved() {
        StartTest.store("old", -1, 0);
        EditorActivity editor = openFirstRow().get();
        assertEquals("old", text(editor));

        ((Spinner) editor.findViewById(R.id.category_spinner)).setSelection(4);
        idle();
        assertEquals(3, stored().get(0).label);
        type(editor, "new");
        click(editor, R.id.save_button);

        assertTrue(editor.isFinishing());
        assertEquals(1, stored().size());
        assertEquals("new", stored().get(0).value);
    }

    // Undo and redo step through the typed states; restore goes back to the saved text.
    @Test
    public void undoRedoRestore() {
        StartTest.store("saved", -1, 0);
        EditorActivity editor = openFirstRow().get();
        type(editor, "saved a");
        type(editor, "saved ab");

        click(editor, R.id.undo_image_button);
        assertEquals("saved a", text(editor));
        click(editor, R.id.undo_image_button);
        click(editor, R.id.undo_image_button);
        assertEquals("saved", text(editor));
        click(editor, R.id.redo_image_button);
        click(editor, R.id.redo_image_button);
        click(editor, R.id.redo_image_button);
        assertEquals("saved ab", text(editor));

        click(editor, R.id.restore_image_button);
        confirmLatestDialog();
        assertEquals("saved", text(editor));
    }

    // Copy, the read-only viewer with links, share to other apps, and the tools panel.
    @Test
    public void copyViewShareAndToolsPanel() {
        EditorActivity editor = newMemo().get();
        type(editor, "See https://example.com");

        click(editor, R.id.copy_image_button);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("See https://example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Robolectric reports no focused view unless told; the device reports the focused editor.
        shadowOf(editor).setCurrentFocus(editor.findViewById(R.id.editor_edit));
        click(editor, R.id.reader_image_button);
        TextView viewer = ShadowDialog.getLatestDialog().findViewById(R.id.viewer_text);
        assertEquals("See https://example.com", viewer.getText().toString());
        URLSpan[] links = ((Spanned) viewer.getText()).getSpans(0, viewer.length(), URLSpan.class);
        assertEquals("https://example.com", links[0].getURL());

        click(editor, R.id.share_image_button);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("See https://example.com", send.getStringExtra(Intent.EXTRA_TEXT));

        View tools = editor.findViewById(R.id.tools_layout);
        click(editor, R.id.guide_image_button);
        assertEquals(View.GONE, tools.getVisibility());
        click(editor, R.id.guide_image_button);
        assertEquals(View.VISIBLE, tools.getVisibility());
    }

    // Without a password the lock shows a snackbar leading to settings; with one, it makes
    // the memo secret in the database.
    @Test
    public void lockNeedsPasswordAndMakesMemoSecret() {
        StartTest.store("private", -1, 0);
        EditorActivity editor = openFirstRow().get();
        click(editor, R.id.lock_image_button);
        editor.findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, stored().get(0).secret);

        password("1234");
        click(editor, R.id.lock_image_button);
        assertEquals(1, stored().get(0).secret);
    }

    // The notification button saves and posts the memo; the notification's intent opens the
    // app, which opens that memo in the editor and clears the notification.
    @Test
    public void notificationOpensMemoThroughMainActivity() {
        EditorActivity editor = newMemo().get();
        type(editor, "Call Bob\nat five");
        click(editor, R.id.notification_image_button);

        assertTrue(editor.isFinishing());
        Memo memo = stored().get(0);
        assertEquals("Call Bob\nat five", memo.value);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tapped = shadowOf(posted.get(0).actions[0].actionIntent).getSavedIntent();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(memo.id, opened.getLongExtra("ID", -1));
        assertEquals("Call Bob\nat five", text(editor(opened).get()));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    // The undo history keeps thirty steps: past them, redo must not step beyond the newest text
    // and undo must go back one step.
    @Test
    public void historyPastThirtyStepsKeepsUndoAndRedo() {
        EditorActivity editor = newMemo().get();
        for (int i = 1; i <= 30; i++) {
            type(editor, "t" + i);
        }
        click(editor, R.id.redo_image_button);
        assertEquals("t30", text(editor));
        click(editor, R.id.undo_image_button);
        assertEquals("t29", text(editor));
    }

    // A new memo auto-saved when the editor stops is the memo that back saves later, not a second.
    @Test
    public void autoSavedOnStopThenBackKeepsOneMemo() {
        autoSave(true);
        ActivityController<EditorActivity> controller = newMemo();
        type(controller.get(), "first");
        controller.pause().stop();
        idle();
        controller.restart().start().resume();
        type(controller.get(), "first and more");
        controller.get().onBackPressed();
        idle();

        assertEquals(1, stored().size());
        assertEquals("first and more", stored().get(0).value);
    }

    // A loaded memo keeps its category; unchanged text closes without asking; empty or secret text
    // posts no notification; a new memo locked is stored secret with its category.
    @Test
    public void closeLockAndNotificationRules() {
        StartTest.store("kept", 1, 0);
        EditorActivity loaded = openFirstRow().get();
        type(loaded, "kept too");
        click(loaded, R.id.save_button);
        assertEquals(1, stored().get(0).label);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        EditorActivity empty = newMemo().get();
        click(empty, R.id.notification_image_button);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(1, stored().size());

        password("1234");
        EditorActivity locked = newMemo().get();
        ((Spinner) locked.findViewById(R.id.category_spinner)).setSelection(3);
        idle();
        type(locked, "hidden");
        click(locked, R.id.lock_image_button);
        assertEquals(1, stored().size());
        click(locked, R.id.notification_image_button);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        click(locked, R.id.save_button);
        assertEquals("hidden", stored().get(0).value);
        assertEquals(1, stored().get(0).secret);
        assertEquals(2, stored().get(0).label);
    }
}
