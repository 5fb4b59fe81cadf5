/*
 * Gives the app one shared object for reading and writing CourseStatistic rows in the main student
 * database through a greenDAO DAO. getInstance builds it on the first call, taking the DAO and the
 * database handle from StudentDatabaseHelper for the stored context. Each instance method then
 * works only through that dao field. reset drops the instance and the context so the next
 * getInstance call rebuilds both.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseStatistic;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CourseStatisticDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class CourseStatisticManager {

    public SQLiteDatabase database;

    /**
     * Assigned only inside getInstance, so an object made with the implicit constructor has a null
     * dao and every method on it would fail.
     */
    public CourseStatisticDao dao;


    public static CourseStatisticManager instance;

    /**
     * A context assigned here before the first getInstance call is kept; otherwise getInstance
     * fills it from CommApplication.getAppContext().
     */
    public static Context context;

    /**
     * Lazily creates the singleton. The context is resolved first because both the session lookup
     * and the database lookup need it. Later calls return the cached object and do not look at the
     * context again.
     */
    public static CourseStatisticManager getInstance() {
        if (CourseStatisticManager.instance == null) {
            CourseStatisticManager.instance = new CourseStatisticManager();
            if (CourseStatisticManager.context == null) {
                CourseStatisticManager.context = CommApplication.getAppContext();
            }
            MainDaoSession session =  StudentDatabaseHelper.getDaoSession(CourseStatisticManager.context);
            CourseStatisticManager.instance.dao =session.getCourseStatisticDao();
            CourseStatisticManager.instance.database =  StudentDatabaseHelper.getDatabase(CourseStatisticManager.context);
        }
        return CourseStatisticManager.instance;
    }


    public long insert(CourseStatistic courseStatistic) {
        return dao.insert(courseStatistic);
    }

    public long insertOrReplace(CourseStatistic courseStatistic) {
        return dao.insertOrReplace(courseStatistic);
    }


    public List<CourseStatistic> loadAll() {
        return dao.queryBuilder().list();
    }

    public void updateInTx(CourseStatistic courseStatistic) {
        dao.updateInTx(courseStatistic);
    }

    /**
     * Null or empty input returns at once. Otherwise each element goes through its own
     * insertOrReplace call, whereas insertOrReplaceAllInTx passes the whole list to the DAO in one
     * call.
     */
    public void insertOrReplaceAll(List<CourseStatistic> courseStatistics) {
        if (courseStatistics == null || courseStatistics.isEmpty()) {
            return;
        }
        for (int i = 0; i < courseStatistics.size(); i++) {
            CourseStatistic courseStatistic = courseStatistics.get(i);
            insertOrReplace(courseStatistic);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<CourseStatistic> courseStatistics) {
        dao.updateInTx(courseStatistics);
    }


    /**
     * Counts the rows whose id property equals the argument and reports true when at least one
     * matches.
     */
    public boolean existsById(int id) {
        QueryBuilder<CourseStatistic> builder = dao.queryBuilder();
        builder.where(CourseStatisticDao.Properties.id.eq(id));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }


    public void insertOrReplaceInTx(CourseStatistic courseStatistic) {
        dao.insertOrReplaceInTx(courseStatistic);
    }


    public void insertOrReplaceAllInTx(List<CourseStatistic> courseStatistics) {
        dao.insertOrReplaceInTx(courseStatistics);
    }

    /**
     * Deletes without detaching entities, so CourseStatistic objects already cached by the DAO for
     * the removed rows can stay in its identity scope.
     */
    public void deleteById(int id) {
        DeleteQuery<CourseStatistic> query = dao.queryBuilder().where(CourseStatisticDao.Properties.id.eq(id)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }


    /**
     * Returns null when no row has this id; greenDAO's unique() throws if more than one row does.
     */
    public CourseStatistic findByKey(String key) {
        QueryBuilder<CourseStatistic> builder = dao.queryBuilder();
        builder.where(CourseStatisticDao.Properties.id.eq(key));
        return builder.unique();
    }


    public void deleteByKey(String key) {
        DeleteQuery<CourseStatistic> query = dao.queryBuilder().where(CourseStatisticDao.Properties.id.eq(key)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void update(CourseStatistic courseStatistic){
        dao.update(courseStatistic);
    }


    public void deleteAllInTx(List<CourseStatistic> courseStatistics){
        dao.deleteInTx(courseStatistics);
    }

    public void insertAllInTx(List<CourseStatistic> courseStatistics){
        dao.insertInTx(courseStatistics);
    }

    /**
     * The old instance's database is nulled first, then both statics are cleared, so the next
     * getInstance call fetches a fresh session and re-reads the application context.
     */
    public static void reset() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        context = null;
    }

}
