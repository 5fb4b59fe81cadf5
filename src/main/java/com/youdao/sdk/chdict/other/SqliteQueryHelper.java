/*
 * Runs a raw SQL select on one SQLiteDatabase and copies each row into a String array, with one
 * element per column in result order.
 */
package com.youdao.sdk.chdict.other;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库查询助手类
 *
 */
public class SqliteQueryHelper {
    public SQLiteDatabase database;

    public SqliteQueryHelper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * 查询数据库返回结果，数据库对象一次性使用
     *
     * @param sql    sql形成的语句
     * @param params 参数
     * @return 查询结果
     */
    public List<String[]> queryRows(String sql, String[] params) {
        List<String[]> result = new ArrayList<String[]>();

        // A closed database yields an empty list without running the query. Because the database
        // is closed after each query, a second call on the same object returns an empty list.
        if (database.isOpen()) {

            Cursor cursor = database.rawQuery(sql, params);

            int colCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                String[] row = new String[colCount];
                for (int i = 0; i < colCount; i++) {
                    // getString returns every column as text, and null for SQL NULL.
                    row[i] = cursor.getString(i);
                }

                result.add(row);
            }
            cursor.close();

            // Closes the database object itself, not only the cursor, so whoever holds it must
            // reopen it before another lookup.
            database.close();

        }


        return result;
    }


}
