/*
 * Stores the last-modified time of each course in the main student database and compares incoming
 * CourseCheck values against it to decide whether a course must be refreshed. getInstance lazily
 * builds one shared object holding a greenDAO DAO and a database handle taken from
 * StudentDatabaseHelper. saveCheck and needsUpdate both start from findByCourseId, so the stored
 * row and the incoming check are matched on the course id. Plain CRUD wrappers, a random-row
 * picker and reset, which forces the next getInstance call to rebuild, complete the class.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.selvonia.commons.tools.RandomU;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseUpdate;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CourseUpdateDao;
import com.alvodex.stu.model.CourseCheck;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class CourseUpdateManager {

    public SQLiteDatabase database;

    public CourseUpdateDao dao;


    public static CourseUpdateManager instance;

    /**
     * If this is set before the first getInstance call, that context is used; otherwise the
     * application context is taken.
     */
    public static Context context;

    /**
     * Builds the singleton on first use. The context is resolved before the session and the
     * database are fetched, since both lookups take it. Later calls return the cached object.
     */
    public static CourseUpdateManager getInstance() {
        if (CourseUpdateManager.instance == null) {
            CourseUpdateManager.instance = new CourseUpdateManager();
            if (CourseUpdateManager.context == null) {
                CourseUpdateManager.context = CommApplication.getAppContext();
            }
            MainDaoSession session =  StudentDatabaseHelper.getDaoSession(CourseUpdateManager.context);
            CourseUpdateManager.instance.dao =session.getCourseUpdateDao();
            CourseUpdateManager.instance.database =  StudentDatabaseHelper.getDatabase(CourseUpdateManager.context);
        }
        return CourseUpdateManager.instance;
    }


    public long insert(CourseUpdate paperUpdate) {
        return dao.insert(paperUpdate);
    }

    public long insertOrReplace(CourseUpdate paperUpdate) {
        return dao.insertOrReplace(paperUpdate);
    }


    public List<CourseUpdate> loadAll() {
        return dao.queryBuilder().list();
    }

    public void updateInTx(CourseUpdate paperUpdate) {
        dao.updateInTx(paperUpdate);
    }

    /**
     * Returns early on null or empty input. Otherwise it issues one insertOrReplace per element,
     * in list order.
     */
    public void insertOrReplaceAll(List<CourseUpdate> paperUpdates) {
        if (paperUpdates == null || paperUpdates.isEmpty()) {
            return;
        }
        for (int i = 0; i < paperUpdates.size(); i++) {
            CourseUpdate paperUpdate = paperUpdates.get(i);
            insertOrReplace(paperUpdate);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<CourseUpdate> paperUpdates) {
        dao.updateInTx(paperUpdates);
    }


    /**
     * Reports whether any row's id property equals the given number, using a count query.
     */
    public boolean existsById(int id) {
        QueryBuilder<CourseUpdate> builder = dao.queryBuilder();
        builder.where(CourseUpdateDao.Properties.id.eq(id));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }


    public void insertOrReplaceInTx(CourseUpdate paperUpdate) {
        dao.insertOrReplaceInTx(paperUpdate);
    }

    /**
     * Returns the id of a randomly picked stored entry, or null if there is none.
     */
    public String findRandomId() {
        // The builder has no where clause, so the count and the later pick range over every stored
        // row.
        QueryBuilder<CourseUpdate> queryBuilder = dao.queryBuilder();
        long count = queryBuilder.buildCount().count();
        // An empty table returns null before a random offset is drawn.
        if (count == 0) {
            return null;
        }
        int offset = RandomU.randomNum(0, (int) count);
        // Offset plus limit 1 narrows the query to a single row, so unique() sees at most one
        // result and does not throw on a multi-row table.
        queryBuilder.offset(offset);
        queryBuilder.limit(1);
        // The offset stays below the row count, so a stored row is selected.
        CourseUpdate CourseUpdate = queryBuilder.unique();
        if (CourseUpdate == null) {
            return null;
        }
        return CourseUpdate.getId();

    }

    public void insertOrReplaceAllInTx(List<CourseUpdate> paperUpdates) {
        dao.insertOrReplaceInTx(paperUpdates);
    }

    /**
     * Matches on the courseId property; unique() gives null when no row matches and throws in
     * greenDAO when several do.
     */
    public CourseUpdate findByCourseId(String paperId) {
        QueryBuilder<CourseUpdate> qb = dao.queryBuilder();
        qb.where(CourseUpdateDao.Properties.courseId.eq(paperId));
        return qb.unique();

    }

    public void deleteById(int id) {
        // Deletes without detaching entities, so cached CourseUpdate objects for those rows may
        // stay in the DAO's identity scope.
        DeleteQuery<CourseUpdate> query = dao.queryBuilder().where(CourseUpdateDao.Properties.id.eq(id)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }


    public CourseUpdate findByKey(String key) {
        QueryBuilder<CourseUpdate> builder = dao.queryBuilder();
        builder.where(CourseUpdateDao.Properties.id.eq(key));
        return builder.unique();
    }


    public void deleteByKey(String key) {
        DeleteQuery<CourseUpdate> query = dao.queryBuilder().where(CourseUpdateDao.Properties.id.eq(key)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void update(CourseUpdate paperUpdate){
        dao.update(paperUpdate);
    }


    public void deleteAllInTx(List<CourseUpdate> paperUpdates){
        dao.deleteInTx(paperUpdates);
    }

    public void insertAllInTx(List<CourseUpdate> paperUpdates){
        dao.insertInTx(paperUpdates);
    }

    public void saveCheck(CourseCheck courseCheck){
        // Looks the row up by courseId. On a miss it builds a new entry whose id and lastModified
        // come from the check and inserts it. On a hit it overwrites those two fields on the
        // loaded entity and updates that row.
        CourseUpdate update = findByCourseId(courseCheck.getCourseID());
        if(update == null){
            update = new CourseUpdate();
            update.setId(courseCheck.getCourseID());
            update.setLastModified(courseCheck.getLastModified());
            insert(update);
        } else{
            update.setId(courseCheck.getCourseID());
            update.setLastModified(courseCheck.getLastModified());
            update(update);
        }
    }

    /**
     * Nulls the old instance's database, then clears both statics so the next getInstance call
     * rebuilds from the current application context.
     */
    public static void reset() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        context = null;
    }

    public boolean needsUpdate(CourseCheck courseCheck){
        CourseUpdate update = findByCourseId(courseCheck.getCourseID());
        // True when no row exists for the course or when the stored time differs from the check.
        // Example: stored 1000 and check 1000 gives false; stored 1000 and check 2000 gives true,
        // and a missing row also gives true.
        return update == null || update.getLastModified().longValue() != courseCheck.getLastModified();
    }

    /**
     * Returns exactly needsUpdate's answer, so true here means the course still needs refreshing.
     */
    public boolean isUpdated(CourseCheck courseCheck) {
        return needsUpdate(courseCheck);
    }
}
