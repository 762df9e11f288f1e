/*
 * The filter supplies both the WHERE condition and the ORDER BY clause. Rows are mapped to Memo
 * objects on the worker thread into a private buffer, and the caller's list is touched only when
 * onDone runs.
 */
package com.zensavan.simplememo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.model.QueryParams;

/**
 * Reads matching memos in the background and appends them to the caller's list on the UI thread,
 * where the list's adapter reads it. The callback gets null because the results are in that list.
 */
final class LoadMemosTask implements AsyncCallback
{
	final QueryParams	filter;
	final Context		context;
	final ArrayList<Memo>	memos;
	/**
	 * Worker-side buffer, so the caller's list is not changed while the background query runs.
	 */
	final ArrayList<Memo>	found = new ArrayList<>();
	final MemoCallback  callback;

	LoadMemosTask(Context context,QueryParams filter,ArrayList<Memo> memos,MemoCallback callback)
	{
		this.context = context;
		this.filter = filter;
		this.memos = memos;
		this.callback = callback;
	}

	@Override
	public void doWork()
	{
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(this.context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		// Selection args are null, so the filter's condition must carry its values inline; a null
		// condition returns every row.
		Cursor cursor = sqLiteDatabase.query("memo", new String[] {"id", "make_date", "update_date", "value", "category", "secret"}, this.filter.getCondition(), null, null, null, this.filter.getOrder(), null);

		// On an empty result moveToFirst returns false, the loop body never runs and found stays
		// empty.
		for(boolean next = cursor.moveToFirst();next;next = cursor.moveToNext())
		{
			// Column 3, the value column, feeds both the title and the value; the numeric columns
			// are read as strings and parsed.
			Memo memo = Memo.create()
				.setId(Long.valueOf(cursor.getString(0)))
				.setDate(Long.valueOf(cursor.getString(1)))
				.setUpdateDate(Long.valueOf(cursor.getString(2)))
				.setTitle(cursor.getString(3))
				.setValue(cursor.getString(3))
				.setLabel(Integer.valueOf(cursor.getString(4)))
				.setSecret(Integer.valueOf(cursor.getString(5)));

			this.found.add(memo);
		}

		cursor.close();
		sqLiteDatabase.close();
	}

	@Override
	public void onDone()
	{
		// Appends without clearing: a list holding 3 memos plus 2 found rows ends with 5, so a
		// caller wanting only fresh results must clear the list first.
		this.memos.addAll(this.found);
		if(this.callback != null)
		{
			this.callback.onMemo(null);
		}
	}
}
