package com.alvodex.stu.database.dao;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.entity.CountRecord;

import org.apache.commons.lang3.StringUtils;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

/**
 * Study time per word and source, kept in the preferences.
 */
public class CountRecordDao {
    private static final CountRecordDao INSTANCE = new CountRecordDao();

    public static CountRecordDao getInstance() {
        return INSTANCE;
    }

    private static String key(String word, int source) {
        return "count_record_" + source + "_" + word;
    }

    public CountRecord query(String word, int source) {
        String json = PreferenceU.getInstance(CommApplication.getAppContext()).getString(key(word, source), "");
        return StringUtils.isEmpty(json) ? null : GsonU.convert(json, CountRecord.class);
    }

    public void save(String word, int source, long time) {
        CountRecord record = new CountRecord();
        record.setTime(time);
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString(key(word, source), GsonU.string(record));
    }
}
