/*
 * Shared lookup object for the offline dictionaries. getInstance creates a single instance lazily,
 * and queryWords runs an exact-key select on a given database and returns each row as a DictEntry.
 */
package com.youdao.sdk.chdict.other;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线词典数据库查询助手类
 *
 */
public class OfflineDictDb extends DictDbBase {

    public static OfflineDictDb INSTANCE;

    public static synchronized OfflineDictDb getInstance() {
        // The check runs under the class lock, so concurrent first calls still create only one
        // instance.
        if (INSTANCE == null)
            INSTANCE = new OfflineDictDb();

        return INSTANCE;
    }

    /**
     * 查询数据库中的词典条目
     *
     * @param query 词典key
     * @return 返回sqlite里面保存好的词典结果
     */
    public synchronized List<DictEntry> queryWords(SQLiteDatabase db, String query) {
        // Calls are synchronized on the instance, so lookups from several query threads run one at
        // a time.
        SqliteQueryHelper sqliteQueryHelper = newQueryHelper(db);

        // Matches the key exactly. Each row holds key then val, in the column order of the select.
        List<String[]> resultSet = sqliteQueryHelper.queryRows("select key,val from data where key=?",
                new String[]{query});

        List<DictEntry> result = new ArrayList<DictEntry>();
        for (String[] row : resultSet) {
            String key = row[0];
            String val = row[1];
            result.add(new DictEntry(key, val));
        }
        // Empty when no row matches or the database is already closed.
        return result;
    }


}
