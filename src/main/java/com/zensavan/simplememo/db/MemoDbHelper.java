/*
 * Opens the SQLite database named memo at schema version 1 and creates its one memo table the
 * first time it is opened. onUpgrade is empty, so raising the version leaves the existing table as
 * it is.
 */
package com.zensavan.simplememo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MemoDbHelper extends SQLiteOpenHelper{

    public MemoDbHelper(Context context) {
        super(context, "memo", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is unique but not declared a primary key, and every column is not null, so each
        // insert must supply all six values.
        db.execSQL("create table memo("+
                "_id integer unique not null,"+
                "date integer not null,"+
                "value text not null,"+
                "filepath text not null,"+
                "label integer not null,"+
                "secret integer not null"+
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
