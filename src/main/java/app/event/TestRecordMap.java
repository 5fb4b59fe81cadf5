/*
 * Wraps a map from string keys to TestRecord values. The map starts null and is stored by
 * reference.
 */
package app.event;

import com.alvodex.stu.model.TestRecord;

import java.util.Map;

public class TestRecordMap {
    public Map<String, TestRecord> records;

    public Map<String, TestRecord> getRecords() {
        return records;
    }

    public void setRecords(Map<String, TestRecord> records) {
        this.records = records;
    }

}
