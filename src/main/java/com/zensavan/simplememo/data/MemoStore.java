/*
 * Backs up and restores the memo table as Base64 text of a JSON object with a "Memo" array. reload
 * reads the memos through a query with only orderBy(1) set, serializes them and encodes the result
 * into json. applyBackup decodes text given through setJson, parses it and rebuilds the database
 * from those rows. status and json are package fields: the worker thread writes them, and
 * LoadCallback or RestoreCallback read them in onDone.
 */
package com.zensavan.simplememo.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.model.QueryParams;
import com.zensavan.simplememo.util.Base64Helper;

public class MemoStore
{
	/**
	 * 0 after a successful serialize or applyBackup, 1 after any exception in either.
	 */
	int					status;
	private Context		context;

	private ArrayList<Memo>	memos;
	/**
	 * Encoded output after reload, or the encoded input for applyBackup once setJson has set it.
	 */
	String				json = "";

	MemoStore(Context context)
	{
		this.context = context;
		this.memos = new ArrayList<>();
	}

	public static MemoStore create(Context context)
	{
		return new MemoStore(context);
	}

	final void reload()
	{
		QueryParams queryParams = QueryBuilder.create().orderBy(1).build();

		this.memos.clear();
		this.memos = MemoDatabaseHelper.loadMemos(this.context, queryParams);

		this.serialize();
	}

	/**
	 * Parsing expects a top-level "Memo" array whose entries each have created_at, update_at,
	 * text, category and secret; a missing key throws JSONException. Ids are not carried, so the
	 * database assigns new ones on restore.
	 */
	private void parseJson(String json) throws JSONException
	{
		JSONObject jsonMemos = new JSONObject(json);
		JSONArray jsonMemo = jsonMemos.getJSONArray("Memo");

		for(int n = 0;n < jsonMemo.length();n++)
		{
			JSONObject jsonObject = jsonMemo.getJSONObject(n);

			Memo memo = Memo.create()
				.setDate(jsonObject.getLong("created_at"))
				.setUpdateDate(jsonObject.getLong("update_at"))
				.setValue(jsonObject.getString("text"))
				.setLabel(jsonObject.getInt("category"))
				.setSecret(jsonObject.getInt("secret"));

			this.memos.add(memo);
		}
	}

	private void serialize()
	{
		try
		{
			JSONObject jsonTop = new JSONObject();
			JSONArray jsonArray = new JSONArray();

			for(Memo memo : this.memos)
			{
				JSONObject jsonMemo = new JSONObject();

				// Quotes are doubled in place on the memo objects, so "it's" is stored in the
				// backup as "it''s"; replaceDatabase reverses this.
				memo.value = memo.value.replaceAll("'","''");

				jsonMemo.put("text",memo.value);
				jsonMemo.put("category",memo.label);
				jsonMemo.put("secret",memo.secret);
				jsonMemo.put("created_at",memo.date);
				jsonMemo.put("update_at",memo.updateDate);
				jsonArray.put(jsonMemo);
			}

			jsonTop.put("Memo",jsonArray);
			// status becomes 0 only after encoding succeeds.
			this.json = Base64Helper.encode(jsonTop.toString());
			this.status = 0;
		}
		catch(Exception exception)
		{
			// json keeps its previous value, because the assignment above is the last step in the
			// try block.
			this.status = 1;
		}
	}

	private void replaceDatabase()
	{
		// Deleting the file first makes the next open run onCreate, which gives an empty memo
		// table that then receives only the backup rows.
		this.context.deleteDatabase("MemoDB");
		MemoDatabaseHelper memoDatabaseHelper = new MemoDatabaseHelper(this.context);
		SQLiteDatabase sqLiteDatabase = memoDatabaseHelper.getReadableDatabase();

		// Rows are inserted without an id, so SQLite numbers them afresh.
		for(Memo memo : this.memos)
		{
			// Backup values carry SQL-escaped quotes; unescape them and bind instead of concatenating
			sqLiteDatabase.execSQL("insert into memo(make_date, update_date, value, category, secret) values(?, ?, ?, ?, ?);", new Object[]{memo.date, memo.updateDate, memo.value.replaceAll("''","'"), memo.label, memo.secret});
		}

		sqLiteDatabase.close();
	}

	/**
	 * Must be called before restore; it returns this so the two calls can be chained.
	 */
	public MemoStore setJson(String json)
	{
		this.json = json;
		return this;
	}

	public void applyBackup()
	{
		try
		{
			// Decoding and parsing happen before replaceDatabase, so bad input fails with status 1
			// while the existing database is still intact.
			this.parseJson(Base64Helper.decode(this.json));
			this.replaceDatabase();

			this.status = 0;
		}
		catch(Exception e)
		{
			this.status = 1;
		}
	}

	public void load(JsonCallback callback)
	{
		CallbackTask.create().start(new LoadCallback(this,callback));
	}

	public void restore(JsonCallback callback)
	{
		CallbackTask.create().start(new RestoreCallback(this,callback));
	}
}
