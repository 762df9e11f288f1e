/*
 * Defines the SQLite database "MemoDB", which holds one memo table, and gives static entry points
 * for reading and writing memos. The synchronous helpers run one statement or query on the calling
 * thread and close the database afterwards. The *Async methods wrap a task object in a new
 * CallbackTask, so the work runs off the UI thread and the callback fires on it. Each helper and
 * each task opens its own connection instead of sharing one.
 */
package com.zensavan.simplememo.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import com.zensavan.simplememo.adapter.MemoAdapter;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.model.QueryParams;

public class MemoDatabaseHelper extends SQLiteOpenHelper
{
	public MemoDatabaseHelper(Context context)
	{
		// 第３引数はCursorFactoryオブジェクトです。
		super(context, "MemoDB", null, 1);
	}

	/**
	 * Synchronous form of LoadMemosTask with the same column mapping; it returns a new list, which
	 * is empty when no row matches.
	 */
	public static ArrayList<Memo> loadMemos(Context context, QueryParams queryParams)
	{
		ArrayList<Memo> list = new ArrayList<>();
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		// Only the condition and order come from queryParams; there are no bound selection args.
		Cursor cursor = sqLiteDatabase.query("memo", new String[] {"id", "make_date", "update_date", "value", "category", "secret"}, queryParams.getCondition(), null, null, null, queryParams.getOrder(), null);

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

			list.add(memo);
		}

		cursor.close();
		sqLiteDatabase.close();
		return list;
	}

	/**
	 * Deletes by the memo's numeric id; an id with no row deletes nothing.
	 */
	public static void deleteMemo(Context context, Memo memo)
	{
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		sqLiteDatabase.execSQL("delete from memo where id="+memo.id);
		sqLiteDatabase.close();
	}

	/**
	 * The callback receives the same Memo, now holding the id that the database assigned.
	 */
	public static void insertMemoAsync(Context context, Memo memo, MemoCallback memoCallback)
	{
		CallbackTask.create().start(new InsertMemoTask(context,memo,memoCallback));
	}

	/**
	 * The callback gets the last row the query reads, or null when nothing matches.
	 */
	public static void queryMemosAsync(Context context, QueryParams queryParams, MemoCallback memoCallback)
	{
		CallbackTask.create().start(new QueryMemoTask(context,queryParams,memoCallback));
	}

	/**
	 * Matches are appended to result on the UI thread before the callback gets null.
	 */
	public static void loadMemosAsync(Context context, QueryParams queryParams, ArrayList<Memo> result, MemoCallback memoCallback)
	{
		CallbackTask.create().start(new LoadMemosTask(context,queryParams,result,memoCallback));
	}

	/**
	 * Deletes the adapter's checked memos in the background, then takes them out of its list on the
	 * UI thread.
	 */
	public static void deleteCheckedAsync(MemoAdapter memoAdapter, MemoCallback memoCallback)
	{
		CallbackTask.create().start(new DeleteCheckedTask(memoAdapter,memoCallback));
	}

	/**
	 * Changes only the category column from memo.label; update_date is left as it was.
	 */
	public static void updateCategory(Context context, Memo memo)
	{
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		sqLiteDatabase.execSQL("update memo set category = "+memo.label+" where id = "+memo.id+";");
		sqLiteDatabase.close();
	}

	public static void updateMemoAsync(Context context, Memo memo, MemoCallback memoCallback)
	{
		CallbackTask.create().start(new UpdateMemoTask(context,memo,memoCallback));
	}

	public static void searchMemosAsync(Context context, QueryParams queryParams, ArrayList<Memo> result, MemoCallback memoCallback)
	{
		CallbackTask.create().start(new SearchMemosTask(context,queryParams,result,memoCallback));
	}

	/**
	 * Changes only the secret column; unlike UpdateMemoTask, it leaves update_date untouched.
	 */
	public static void updateSecret(Context context, Memo memo)
	{
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		sqLiteDatabase.execSQL("update memo set secret = "+memo.secret+" where id = "+memo.id+";");
		sqLiteDatabase.close();
	}

	/**
	 * Runs once when the database file is first created; id is the integer primary key, so an
	 * insert without id gets a new one, and every other column is not null, so inserts must supply
	 * all five.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("create table memo("+
			"id integer primary key,"+
			"make_date integer not null,"+
			"update_date integer not null,"+
			"value text not null,"+
			"category integer not null,"+
			"secret integer not null"+
			");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
	{

	}
}
