/*
 * Manages course schedule entries (CourseList) through a single lazily built wrapper around
 * greenDAO's CourseListDao, opened from EMChatUserDatabaseHelper and its OnlineTeachDaoSession
 * rather than the student database the other course managers use. Besides plain insert, replace,
 * update and delete calls, it answers time-based questions from the StartTime column, which holds
 * epoch milliseconds. These cover the next course still joinable, upcoming courses, courses of a
 * status starting within a window, and courses on a given calendar day. Methods named "Id" match
 * the Id column, methods named "Name" match CourseId, and a "kind" is matched against
 * CourseStatus. resetInstance clears the instance and context so that getInstance rebuilds them.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CourseListDao;

import app.database.EMChatUserDatabaseHelper;
import app.database.OnlineTeachDaoSession;
import app.model.CourseList;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 课程
 */
public class CourseListManager {
    /**
     * Shared wrapper. Null until the first getInstance call and after resetInstance.
     */
    public static CourseListManager instance;
    public CourseListDao dao;
    public SQLiteDatabase db;
    /**
     * Set to the application context on first use when no other context was assigned earlier.
     */
    public static Context context;

    public static CourseListManager getInstance() {
        // The DAO comes from the online-teaching session, so these rows live in a different
        // database from the other course managers.
        if (instance == null) {
            instance = new CourseListManager();
            if (context == null)
                context = CommApplication.getAppContext();
            OnlineTeachDaoSession daoSession = EMChatUserDatabaseHelper.getDaoSession(context);
            instance.dao = daoSession.getCourseListDao();
            instance.db = EMChatUserDatabaseHelper.getDatabase(context);
        }
        return instance;
    }

    public long insert(CourseList item) {
        return dao.insert(item);
    }

    public long insertOrReplace(CourseList item) {
        // Inserts the item or replaces a conflicting row, returning the row id greenDAO reports.
        return dao.insertOrReplace(item);
    }

    /**
     * 查询所有
     */
    public List<CourseList> loadAll() {
        QueryBuilder<CourseList> queryBuilder = dao.queryBuilder();
        return queryBuilder.list();
    }

    public void update(CourseList item) {
        dao.update(item);
    }

    /**
     * 查找最近课程
     */
    public CourseList findRecent() {
        QueryBuilder<CourseList> queryBuilder = dao.queryBuilder();
        long now = new Date().getTime();
        // Ten minutes is 600,000 ms. At now = 1,000,000,000 ms the cutoff is 999,400,000 ms, so a
        // course that started 9 minutes ago still qualifies but one that started 11 minutes ago
        // does not.
        long limit = now - 10 * 60 * 1000;//允许迟到的时间10分钟
        // gt is strict, so a course starting exactly at the cutoff is excluded. The ascending
        // order with limit 1 yields the earliest remaining course.
        queryBuilder.where(CourseListDao.Properties.StartTime.gt(limit))
                .orderAsc(CourseListDao.Properties.StartTime)
                .limit(1);
        CourseList next = queryBuilder.unique();//查出来是按照上课时间正序排列，所以找到第一节课即为下一课
        // With limit(1), unique() never sees more than one row, so it returns that course or null
        // when none starts after the cutoff.
        return next;
    }

    public void saveAll(List<CourseList> items) {
        // Null or empty lists are ignored. Every item is written by its own insertOrReplace call.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                CourseList item = items.get(i);
                dao.insertOrReplace(item);
            }
        }
    }

    /**
     * 根据ID删除课程
     */
    public void deleteById(String courseId) {
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        builder.where(CourseListDao.Properties.Id.eq(courseId));
        // Deletes through SQL and leaves entities already cached by the session attached.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void insertAllInTx(List<CourseList> items) {
        dao.insertInTx(items);
    }

    /**
     * 根据表的内部ID查询对象
     */
    public CourseList findById(String courseId) {
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        builder.where(CourseListDao.Properties.Id.eq(courseId));
        // Matches the Id column. No match gives null, and more than one row makes unique() throw
        // greenDAO's DaoException.
        return builder.unique();
    }

    public List<CourseList> loadByKind(int kind) {
        QueryBuilder<CourseList> queryBuilder = dao.queryBuilder();
        queryBuilder.where(CourseListDao.Properties.CourseStatus.eq(kind));
        // Returns every row whose CourseStatus equals kind, or an empty list when none do.
        return queryBuilder.list();
    }

    public boolean existsById(int id) {
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        builder.where(CourseListDao.Properties.Id.eq(id));
        builder.buildCount().count();
        // True when at least one row has this Id.
        return builder.buildCount().count() > 0;
    }

    public List<CourseList> loadUpcoming() {
        QueryBuilder<CourseList> queryBuilder = dao.queryBuilder();
        long now = new Date().getTime();
        // Only courses starting strictly after this moment are returned, with no late-join
        // allowance like the one in findRecent.
        queryBuilder.where(CourseListDao.Properties.StartTime.gt(now));
        return queryBuilder.list();
    }

    public void deleteById(int id) {
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        builder.where(CourseListDao.Properties.Id.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAllInTx(List<CourseList> items) {
        dao.deleteInTx(items);
    }

    public static void resetInstance() {
        if (instance != null) {
            instance.db = null;
        }
        instance = null;
        context = null;
    }

    public void updateInTx(CourseList item) {
        dao.updateInTx(item);
    }

    public void updateAllInTx(List<CourseList> items) {
        dao.updateInTx(items);
    }

    public void saveInTx(CourseList item) {
        dao.insertOrReplaceInTx(item);
    }

    public void saveAllInTx(List<CourseList> items) {
        dao.insertOrReplaceInTx(items);
    }

    public CourseList findFirstByName(String key) {
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        builder.where(CourseListDao.Properties.CourseId.eq(key));
        // limit(1) keeps unique() from throwing when several rows share the CourseId. Which row is
        // returned is not fixed, since no ordering is applied.
        builder.limit(1);
        return builder.unique();
    }

    public List<CourseList> findByNameAndKind(String key, int kind) {
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        // Both conditions must hold: the CourseId equals key and the CourseStatus equals kind.
        builder.where(CourseListDao.Properties.CourseId.eq(key), CourseListDao.Properties.CourseStatus.eq(kind));
        return builder.list();
    }

    public CourseList findByTimeAndName(Date startTime, String key) {
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        // Needs an exact millisecond match on StartTime plus the CourseId. A null startTime
        // throws, and duplicate matches make unique() throw.
        builder.where(CourseListDao.Properties.StartTime.eq(startTime.getTime()), CourseListDao.Properties.CourseId.eq(key));
        return builder.unique();
    }

    public List<CourseList> findInWindow(int kind, long window) {
        Date nowDate = new Date();
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        // between is inclusive on both ends. With window = 3,600,000, a course of this status
        // starting now or up to exactly one hour later is returned.
        builder.where(CourseListDao.Properties.CourseStatus.eq(kind), CourseListDao.Properties.StartTime.between(nowDate.getTime(), nowDate.getTime() + window));
        return builder.list();
    }

    public List<CourseList> loadForDay(Date nowDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(nowDate);
        // Moves the calendar to local midnight of the given date in the default time zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        long millis = c.getTimeInMillis();
        QueryBuilder<CourseList> builder = dao.queryBuilder();
        // The upper bound is midnight plus 86,399,999 ms, so a course at the next midnight belongs
        // to the next day's query, not this one.
        builder.where(CourseListDao.Properties.StartTime.between(millis, millis + 1000 * 60 * 60 * 24 - 1));
        return builder.list();
    }

    public CourseList getCourse(String courseId) {
        // Looks the course up by the Id column through findById, so it returns null when the
        // course is missing.
        return findById(courseId);
    }
}
