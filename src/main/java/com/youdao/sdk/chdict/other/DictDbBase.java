/*
 * Base for dictionary database access. It holds a path on external storage, a DictDbHelper built
 * from the application context, and a factory for query helpers.
 */
package com.youdao.sdk.chdict.other;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.youdao.sdk.app.YouDaoApplication;

/**
 * 词典数据库基类
 */
public class DictDbBase {
    public String dbPath = Environment.getExternalStorageDirectory() + "/security/db/data.db";
    public DictDbHelper dbHelper = new DictDbHelper(YouDaoApplication.getApplicationContext());

    /**
     * 产生一个查询助手实例
     *
     * @param db 数据库实例
     * @return 查询助手实例
     */
    public SqliteQueryHelper newQueryHelper(SQLiteDatabase db) {

        // Each call wraps the given database in a new helper. Because queryRows closes the
        // database, one helper serves one query.
        SqliteQueryHelper helper = new SqliteQueryHelper(db);

        return helper;
    }

}
