/*
 * Runs the backup screen's backup, restore and account entries after reaching it from
 * MainActivity's menu through SettingsTest's helpers. store writes memos whose category, secret
 * flag and creation date differ from the defaults. memos turns every field into one string per
 * memo. run clicks an entry, confirms its dialog and returns the message shown at the end. Backups
 * appear as numbered folders under files/drive. The tests list, block or overwrite these folders
 * to check the success, replacement and failure messages, and that a failed restore leaves memos
 * unchanged.
 */
package com.zensavan.simplememo.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceFragment;
import android.widget.TextView;

import com.zensavan.simplememo.Activity.MainActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Backup to Drive, restore from Drive and the account change, from the backup entry of
 * the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    final Context app = RuntimeEnvironment.getApplication();
    PreferenceFragment backup;

    @Before
    public void openBackupSettings() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each test starts from the backup settings screen, opened as the user would open it.
        backup = SettingsTest.openFrom(
                SettingsTest.fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get()), "backup");
    }

    void store(String text) {
        // The label is the text length and secret is its parity. For example, it's A gives label 6
        // and secret 0, while B gives 1 and 1, so each memo's fields differ.
        MemoDatabaseHelper.insertMemoAsync(app, Memo.create().setValue(text).setLabel(text.length()).setSecret(text.length() % 2),
                stored -> { });
        // The insert stamps both dates with the time now; the creation date is set apart from it.
        SQLiteDatabase db = new MemoDatabaseHelper(app).getWritableDatabase();
        // With no where clause, every row gets 1000, including rows stored earlier.
        db.execSQL("update memo set make_date = 1000");
        db.close();
    }

    List<String> memos() {
        List<String> values = new ArrayList<>();
        // orderBy(3) gives a fixed order, so two lists compare equal only when they hold the same
        // memos in the same order. Each string joins value, category, secret, update date and
        // creation date.
        for (Object memo : MemoDatabaseHelper.loadMemos(app, QueryBuilder.create().filterByCategory(99).orderBy(3).build())) {
            Memo m = (Memo) memo;
            values.add(m.value + "/" + m.label + "/" + m.secret + "/" + m.updateDate + "/" + m.date);
        }
        return values;
    }

    /** Clicks the entry, confirms, and returns the message that ends it. */
    String run(String key) {
        SettingsTest.click(backup, key);
        SettingsTest.press(SettingsTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        // Reads the message of the latest dialog, which is the one shown after confirming.
        return ((TextView) SettingsTest.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    String[] backups() {
        // File.list returns null if the drive folder does not exist.
        return new File(app.getFilesDir(), "drive").list();
    }

    @Test
    public void backupThenRestoreBringsBackedUpMemosBack() {
        store("it's A");
        store("B");
        List<String> backedUp = memos();
        assertEquals(app.getString(R.string.dialog_backup_success_message), run("backup"));
        // Exactly one backup folder exists after the first backup.
        assertEquals(1, backups().length);

        store("C");
        assertEquals(app.getString(R.string.dialog_restore_success_message), run("restore"));
        // C, added after the backup, is gone, and the backed-up fields, dates included, are back.
        assertEquals(backedUp, memos());
    }

    @Test
    public void secondBackupReplacesFirst() {
        store("A");
        run("backup");
        store("B");
        List<String> backedUp = memos();
        run("backup");
        // Only folder 2 remains, so the earlier folder 1 has been removed.
        assertArrayEquals(new String[]{"2"}, backups());

        store("C");
        run("restore");
        assertEquals(backedUp, memos());
    }

    @Test
    public void backupThatDriveCannotStoreSaysSo() {
        store("A");
        // A directory already at drive/1, the path the first backup uses, makes the backup fail.
        new File(app.getFilesDir(), "drive/1").mkdirs();
        assertEquals(app.getString(R.string.dialog_backup_failed_message), run("backup"));
    }

    @Test
    public void failedRestoreSaysSoAndKeepsMemos() throws Exception {
        store("A");
        List<String> current = memos();
        // No backup exists yet.
        assertEquals(app.getString(R.string.dialog_restore_no_file_message), run("restore"));
        assertEquals(current, memos());

        run("backup");
        // Replaces the backup contents with bytes the restore cannot use.
        Files.write(new File(app.getFilesDir(), "drive/1/contents").toPath(), "e30=".getBytes());
        store("B");
        current = memos();
        assertEquals(app.getString(R.string.dialog_restore_failed_message), run("restore"));
        assertEquals(current, memos());
    }

    @Test
    public void accountChangeReconnectsAndSaysSo() {
        SettingsTest.click(backup, "account");
        assertEquals(app.getString(R.string.toast_settings_changed_account_text), ShadowToast.getTextOfLatestToast());

        // Clears the recorded toast, so the second check sees a new toast and not the first one.
        ShadowToast.reset();
        SettingsTest.click(backup, "account");
        assertEquals(app.getString(R.string.toast_settings_changed_account_text), ShadowToast.getTextOfLatestToast());
    }
}
