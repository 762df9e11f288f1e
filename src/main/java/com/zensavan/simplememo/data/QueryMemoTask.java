/*
 * Finds memos matching the filter's condition off the UI thread and passes a single Memo to the
 * callback on the UI thread.
 */
package com.zensavan.simplememo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.model.QueryParams;

final class QueryMemoTask implements AsyncCallback
{
	final QueryParams	filter;
	final Context		context;
	final MemoCallback	callback;
	/**
	 * Stays null when no row matches, so the callback then receives null.
	 */
	Memo				result;

	QueryMemoTask(Context context,QueryParams filter,MemoCallback callback)
	{
		this.context = context;
		this.filter = filter;
		this.callback = callback;
	}

	@Override
	public void doWork()
	{
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(this.context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		// No ORDER BY is given, so the row order is whatever SQLite returns.
		Cursor cursor = sqLiteDatabase.query("memo", new String[] {"id", "make_date", "update_date", "value", "category", "secret"}, this.filter.getCondition(), null, null, null, null, null);

		// Each row overwrites result, so with 3 matches the callback gets the third row read.
		for(boolean next = cursor.moveToFirst();next;next = cursor.moveToNext())
		{
			this.result = Memo.create()
				.setId(Long.valueOf(cursor.getString(0)))
				.setDate(Long.valueOf(cursor.getString(1)))
				.setUpdateDate(Long.valueOf(cursor.getString(2)))
				.setTitle(cursor.getString(3))
				.setValue(cursor.getString(3))
				.setLabel(Integer.valueOf(cursor.getString(4)))
				.setSecret(Integer.valueOf(cursor.getString(5)));
		}

		cursor.close();
		sqLiteDatabase.close();
	}

	@Override
	public void onDone()
	{
		// A null callback skips notification.
		if(this.callback != null)
		{
			this.callback.onMemo(this.result);
		}
	}
}
