/*
 * Inserts one memo row off the UI thread, then reads back the row's id into the same Memo object
 * and hands that object to the callback on the UI thread.
 */
package com.zensavan.simplememo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensavan.simplememo.model.Memo;

final class InsertMemoTask implements AsyncCallback
{
	final Context		context;
	final Memo			memo;
	final MemoCallback	callback;

	InsertMemoTask(Context context, Memo memo, MemoCallback callback)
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

		// Doubling single quotes keeps apostrophes literal inside the SQL string, so "it's" is
		// written as 'it''s'; both dates come from the current clock, while label and secret are
		// written as bare numbers.
		sqLiteDatabase.execSQL("insert into memo(make_date, update_date, value, category, secret) values("+System.currentTimeMillis()+", "+System.currentTimeMillis()+", "+"'"+this.memo.value.replaceAll("'","''")+"'"+", "+this.memo.label+", "+this.memo.secret+");");
		// The id is read from the row with the highest id, which is the row just inserted.
		Cursor cursor = sqLiteDatabase.query("memo",new String[]{"id", "make_date", "update_date", "value", "category", "secret"},null,null,null,null,"id DESC",null);
		// The table was just written to, so the cursor has at least one row here.
		cursor.moveToFirst();

		// The id is read as text and parsed, then stored on the caller's Memo, which the callback
		// later receives.
		this.memo.setId(Long.valueOf(cursor.getString(0)));

		cursor.close();
		sqLiteDatabase.close();
	}

	@Override
	public void onDone()
	{
		// There is no null check, so callers must pass a callback.
		this.callback.onMemo(this.memo);
	}
}
