/*
 * Moves data from an older storage layout to the current one. onCreate starts a CallbackTask that
 * runs UpdateCallbackImpl, which copies every memo row from the old database into the new one,
 * copies settings from the old preference files into AppPreferences, and deletes the database file
 * named memo. The activity finishes once that work is done.
 */
package com.zensavan.simplememo.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zensavan.simplememo.data.CallbackTask;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.db.MemoDbHelper;
import com.zensavan.simplememo.util.AppPreferences;

public class UpdateActivity extends Activity {
    private void runUpdate() {
        CallbackTask.create().start(new UpdateCallbackImpl(this));
    }

    // Copies every memo of the old database into the new one.
    final void migrateMemos() {
        MemoDbHelper helper = new MemoDbHelper(this);
        SQLiteDatabase db = helper.getReadableDatabase();
        MemoDatabaseHelper newHelper = new MemoDatabaseHelper(this);
        SQLiteDatabase newDb = newHelper.getReadableDatabase();
        String columns[] = {"_id", "date", "value", "filepath", "label", "secret"};
        // Rows are read newest first by the old date column and fetched by position in the columns
        // array: 1 is date, 2 is value, 4 is label and 5 is secret. Column 3, filepath, is not
        // copied.
        Cursor cursor = db.query("memo", columns, null, null, null, null, "date DESC", null);
        int textIndex = 2;
        for (boolean result = cursor.moveToFirst(); result; result = cursor.moveToNext()) {
            // Single quotes are doubled so the text stays inside the SQL string literal; for
            // example, it's becomes it''s.
            String value = cursor.getString(textIndex).replaceAll("'", "''");
            // The old date fills both make_date and update_date, and the old label becomes
            // category. Those values and secret go in unquoted, as numbers.
            String sql = "insert into memo(make_date, update_date, value, category, secret) values("
                    + cursor.getString(1) + ", "
                    + cursor.getString(1) + ", '"
                    + value + "', "
                    + cursor.getString(4) + ", "
                    + cursor.getString(5)
                    + ");";
            newDb.execSQL(sql);
        }
        cursor.close();
        newDb.close();
        db.close();

    }

    final void migratePreferences() {
        AppPreferences.setSortMode(this, getSortOrder());
        AppPreferences.setPassword(this, getPasswordValue());
        AppPreferences.setWearDefaultCategory(this, getDefaultCategory());
        AppPreferences.setTextSize(this, getTextSize());
        AppPreferences.setTextCode(this, getTextCode());
        AppPreferences.setAutoSave(this, isAutoSave());
    }

    private int getSortOrder() {
        SharedPreferences save = getSharedPreferences("SAVE", MODE_PRIVATE);
        return save.getInt("sort", 0);
    }

    private String getPasswordValue() {
        SharedPreferences passwordPrefs = getSharedPreferences("Password", MODE_PRIVATE);
        return passwordPrefs.getString("value", "");
    }

    private boolean isAutoSave() {
        SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(this);
        return sprefs.getBoolean("auto_save_key", false);
    }

    private String getTextSize() {
        SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Text size and text code are kept as strings, defaulting to "1" and "0" when unset, and
        // are passed on as strings.
        return sprefs.getString("txt_size", "1");
    }

    private String getTextCode() {
        SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(this);
        return sprefs.getString("txt_code", "0");
    }

    // The old setting stored the category shifted down by one.
    private int getDefaultCategory() {
        SharedPreferences defaultCategory = getSharedPreferences("DefaultCategory", MODE_PRIVATE);
        // A missing value reads as -1 and becomes category 0; a stored 2 becomes 3.
        int category = defaultCategory.getInt("value", -1);
        return category + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runUpdate();
    }
}
