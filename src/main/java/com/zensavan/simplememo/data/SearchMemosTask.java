/*
 * Runs a keyword search over memos that are not secret. The worker thread collects the matches,
 * and onDone appends them to the caller's list on the UI thread.
 */
package com.zensavan.simplememo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.model.QueryParams;

final class SearchMemosTask implements AsyncCallback
{
	final QueryParams	filter;
	final Context		context;
	final ArrayList<Memo>	memos;
	/**
	 * Worker-side buffer, so the caller's list changes only in onDone.
	 */
	final ArrayList<Memo>	found = new ArrayList<>();
	final MemoCallback	callback;

	SearchMemosTask(Context context,QueryParams filter,ArrayList<Memo> memos,MemoCallback callback)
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

		// Only the filter's keyword and order are used, not its condition. The keyword is wrapped
		// in % for a substring match, and $ is the LIKE escape, so "50$%" matches a literal "50%".
		// SQLite LIKE ignores ASCII case, so "memo" matches "My Memo".
		Cursor cursor = sqLiteDatabase.query("memo", new String[] {"id", "make_date", "update_date", "value", "category", "secret"}, "secret = 0 and value like ? escape ?", new String[]{"%"+this.filter.getKeyword()+"%","$"}, null, null, this.filter.getOrder(), null);

		// An empty result skips the loop and adds nothing.
		for(boolean next = cursor.moveToFirst();next;next = cursor.moveToNext())
		{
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
		// The results join the caller's list on the UI thread, where its adapter reads it.
		this.memos.addAll(this.found);
		if(this.callback != null)
		{
			this.callback.onMemo(null);
		}
	}
}
