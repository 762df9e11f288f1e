/*
 * Seeds the storage of an older install and checks what a launch does with it. The old storage is
 * a memo table written through MemoDbHelper, plus the SAVE, Password and DefaultCategory
 * preference files and the default preferences. Launching MainActivity hands off to
 * UpdateActivity. UpdateActivity copies everything into the current database and AppPreferences,
 * finishes, and deletes the old database file. The final launch shows that the hand-off stops once
 * that file is gone.
 */
package com.zensavan.simplememo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.QueryBuilder;
import com.zensavan.simplememo.db.MemoDbHelper;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/**
 * An older "memo" database and its settings are copied into the new ones at start.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void startCopiesOldMemosAndSettingsThenRemovesOldDatabase() {
        Context app = RuntimeEnvironment.getApplication();
        // Opening the writable database creates the old file and its memo table.
        SQLiteDatabase old = new MemoDbHelper(app).getWritableDatabase();
        // The doubled quote is SQL escaping, stored as it's, and the copy must keep that quote
        // intact.
        old.execSQL("insert into memo(_id, date, value, filepath, label, secret) values(1, 1000, 'it''s old', '', 2, 1)");
        old.close();
        // commit() writes synchronously, so the values are on disk before MainActivity starts.
        app.getSharedPreferences("SAVE", Context.MODE_PRIVATE).edit().putInt("sort", 1).commit();
        app.getSharedPreferences("Password", Context.MODE_PRIVATE).edit().putString("value", "pw").commit();
        app.getSharedPreferences("DefaultCategory", Context.MODE_PRIVATE).edit().putInt("value", 2).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auto_save_key", true)
                .putString("txt_size", "2").putString("txt_code", "3").commit();

        MainActivity main = StartTest.launch();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // The start is only recorded, so the test builds UpdateActivity from that intent to
        // actually run it.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(update.isFinishing());
        assertFalse(app.getDatabasePath("memo").exists());
        // Category 99 loads all rows, so exactly one copied memo must exist, with value, category,
        // secret flag and date all carried over.
        ArrayList memos = MemoDatabaseHelper.loadMemos(app, QueryBuilder.create().filterByCategory(99).orderBy(0).build());
        assertEquals(1, memos.size());
        Memo memo = (Memo) memos.get(0);
        assertEquals("it's old", memo.value);
        assertEquals(2, memo.label);
        assertEquals(1, memo.secret);
        assertEquals(1000, memo.date);
        // Each old preference must come back through AppPreferences under its new name.
        assertEquals(1, AppPreferences.getSortMode(app));
        assertEquals("pw", AppPreferences.getPassword(app));
        assertEquals(2, AppPreferences.getWearDefaultCategory(app));
        assertEquals("2", AppPreferences.getTextSize(app));
        assertEquals("3", AppPreferences.getTextCode(app));
        assertTrue(AppPreferences.isAutoSave(app));

        // The old file is gone, so a second launch starts nothing.
        assertNull(shadowOf(StartTest.launch()).getNextStartedActivity());
    }
}
