/*
 * Event-tracking contract for saving, loading, updating and querying records that are identified
 * by a type, a class name and a date key. Every method except the last takes these three strings
 * first and then per-call column names or values. Two of the calls fetch achievement data or
 * video-success data.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ShareManager extends EventTracker {

    void saveRecord(String type, String className, String dateKey, long columnName, long columnParam, String columnValue, String dateCount, long remark, String otherCount, String streamCount);

    void saveProgress(String type, String className, String dateKey, String columnName, long columnValue, long progressParam, long result);

    void saveFlag(String type, String className, String dateKey, String columnName, boolean columnParam);

    void loadByKey(String type, String className, String dateKey);

    void loadDetail(String type, String className, String dateKey, String columnName, String columnParam);

    void fetchAchievementKG(String type, String className, String dateKey);

    void updateByKey(String type, String className, String dateKey);

    void updateDetail(String type, String className, String dateKey, String columnName, String columnParam);

    void queryDetail(String type, String className, String dateKey, String columnName, String columnParam);

    /**
     * Unlike the other methods, this one takes no type argument and starts at className.
     */
    void getVideoSuccessKG(String className, String dateKey , String dateCount,String  result, String otherCount);

}
