/*
 * Writes an edited memo's text, category and secret to its row by id off the UI thread, stamps
 * update_date with the current time and returns the same Memo to the callback.
 */
package com.zensavan.simplememo.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zensavan.simplememo.model.Memo;

final class UpdateMemoTask implements AsyncCallback
{
	final Context		context;
	final Memo			memo;
	final MemoCallback	callback;

	UpdateMemoTask(Context context, Memo memo, MemoCallback callback)
	{
		this.context = context;
		this.memo = memo;
		this.callback = callback;
	}

	@Override
	public void doWork()
	{
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(this.context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		// Quotes are doubled for the SQL literal, so "it's" is sent as 'it''s'; only the row's
		// update_date changes, not the Memo object's updateDate field.
		sqLiteDatabase.execSQL("update memo set update_date = "+System.currentTimeMillis()+", value = "+"'"+this.memo.value.replaceAll("'","''")+"'"+", category = "+this.memo.label+", secret = "+this.memo.secret+" where id = "+this.memo.id+";");

		sqLiteDatabase.close();
	}

	@Override
	public void onDone()
	{
		// There is no null check, so a callback is required.
		this.callback.onMemo(this.memo);
	}
}
