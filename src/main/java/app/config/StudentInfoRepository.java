/*
 * Keeps one shared access point to the UserProfile table through a greenDAO StudentInfoDao that
 * StudentDatabaseHelper supplies. getInstance creates this access point lazily, and reset clears
 * it. Each query method builds a new QueryBuilder on that DAO and adds one equality condition on
 * StudentId, LocalId or GoalId. It then lists, counts, fetches a single row or deletes. Write
 * methods pass straight to the DAO, and the InTransaction variants use its batch transaction
 * calls. After a reset, callers must go back through getInstance, because reset drops both the
 * instance and the cached context.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.database.dao.StudentInfoDao;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.UserProfile;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class StudentInfoRepository {
    private static StudentInfoRepository instance;
    private static Context appContext;
    private StudentInfoDao dao;
    private SQLiteDatabase database;

    /**
     * Only the first call after start or after reset builds the object. It takes the context from
     * CommApplication if none is cached, then asks StudentDatabaseHelper for the session's DAO and
     * the database. Later calls return the same object, so the DAO stays fixed until reset.
     */
    public static StudentInfoRepository getInstance() {
        if (null == instance){
            instance = new StudentInfoRepository();
            if (null == appContext) {
                appContext = CommApplication.getAppContext();
            }
            MainDaoSession session = StudentDatabaseHelper.getDaoSession(appContext);
            instance.dao = session.getStudentInfoDao();
            instance.database = StudentDatabaseHelper.getDatabase(appContext);
        }
        return instance;
    }

    /**
     * Clears the shared instance and the cached context, so the next getInstance fetches the DAO
     * again from StudentDatabaseHelper. A caller still holding the old object keeps its DAO, but
     * its database field becomes null.
     */
    public static void reset(){
        if (instance != null){
            instance.database = null;
        }
        instance = null;
        appContext = null;
    }

    /**
    * 插入（增），如果已经存在，主键相同，则抛出异常。
    * */
    public long insert(UserProfile studentInfo) {
        return dao.insert(studentInfo);
    }


    /**
    * 插入（增），如果已经存在，主键相同，则覆盖。
    * */
    public long insertOrReplace(UserProfile studentInfo) {
        return dao.insertOrReplace(studentInfo);
    }


    /**
    * 查询全部记录。
    * */
    public List<UserProfile> loadAll() {
        return dao.queryBuilder().list();
    }


    /**
    * 根据条件判断是否存在记录。
    * */
    public boolean existsByName(String amount) {
        // The match is on StudentId, not on a name column: any row whose StudentId equals the
        // argument makes the result true.
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.StudentId.eq(amount));
        long count = builder.buildCount().count();
        count = builder.buildCount().count();
        return count > 0;
    }


    /**
    * 插入或更新数据表中的所有对象，具体是否插入或修改取决于该对象的主键是否存在。
    * */
    public void saveAll(List<UserProfile> list) {
        // A null or empty list is ignored. Otherwise each element is written by its own
        // insertOrReplace call, so the rows are not grouped in one transaction as in
        // insertOrReplaceAllInTransaction.
        if (null == list || list.isEmpty()) {
            return;
        }
        UserProfile item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            dao.insertOrReplace(item);
        }
    }


    /**
    * 删除全部记录。
    * */
    public void deleteAll() {
        dao.deleteAll();
    }


    /**
    * 根据 LocalId 判断是否存在该记录。
    * */
    public boolean existsById(int id) {
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.LocalId.eq(id));
        long count = builder.buildCount().count();
        count = builder.buildCount().count();
        return count > 0;
    }


    /**
    * 根据 LocalId 取得对象。
    * */
    public UserProfile findByKey(String key) {
        // unique() returns null when no row has this LocalId and throws a greenDAO DaoException
        // when more than one does.
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.LocalId.eq(key));
        return builder.unique();
    }


    /**
    * 更新（改）,在事务中执行。
    * */
    public void updateInTransaction(UserProfile studentInfo) {
        dao.updateInTx(studentInfo);
    }


    /**
    * 根据 LocalId 删除对象。
    * */
    public void deleteById(int id) {
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.LocalId.eq(id));
        DeleteQuery<UserProfile> query = builder.buildDelete();
        // Runs a bulk SQL delete, and entities already loaded for these rows stay in the DAO's
        // identity scope instead of being detached.
        query.executeDeleteWithoutDetachingEntities();
    }


    /**
    * 插入或修改,在事务中执行。
    * */
    public void insertOrReplaceInTransaction(UserProfile studentInfo) {
        dao.insertOrReplaceInTx(studentInfo);
    }


    /**
    * 更新所有对象，在事务中执行。
    * */
    public void updateAllInTransaction(List<UserProfile> entityList) {
        dao.updateInTx(entityList);
    }


    /**
    * 根据 StudentId 删除对象。
    * */
    public void deleteByName(String id) {
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.StudentId.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
    * 插入或修改所有对象，在事务中执行。
    * */
    public void insertOrReplaceAllInTransaction(List<UserProfile> list) {
        dao.insertOrReplaceInTx(list);
    }


    /**
    * 根据条件查询某一个记录。
    * */
    public UserProfile findCurrent() {
        // Looks up the profile whose StudentId equals the id held by StudentApplication, and
        // returns null when none is stored.
        return findByNumber(StudentApplication.getStudentId());
    }


    /**
    * 根据 LocalId 删除对象。
    * */
    public void deleteByKey(String key) {
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.LocalId.eq(key));
        DeleteQuery<UserProfile> query = builder.buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }


    /**
    * 更新（改）。
    * */
    public void update(UserProfile studentInfo) {
        dao.update(studentInfo);
    }


    /**
    * 删除所有对象，在事务中执行。
    * */
    public void deleteAllInTransaction(List<UserProfile> list) {
        dao.deleteInTx(list);
    }


    /**
    * 根据条件查询某一个记录。
    * */
    public UserProfile findByNumber(long id) {
        // Same single-row lookup as findByName but with a numeric StudentId. For example,
        // findByNumber(42) matches the row whose StudentId is 42.
        QueryBuilder<UserProfile> builder = this.dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.StudentId.eq(id));
        return builder.unique();
    }


    /**
    * 根据条件查询某一个记录。
    * */
    public UserProfile findByName(String amount) {
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        builder.where(StudentInfoDao.Properties.StudentId.eq(amount));
        return builder.unique();
    }


    /**
    * 根据条件查询集合数据。
    * */
    public List<UserProfile> findByLong(Long id) {
        QueryBuilder<UserProfile> builder = dao.queryBuilder();
        // Unlike the StudentId lookups, this can return several rows: every profile sharing the
        // given GoalId, in a list that is empty when none match.
        builder.where(StudentInfoDao.Properties.GoalId.eq(id));
        return builder.list();
    }


    /**
    * 插入集合数据（增），如果已经存在，主键相同，则抛出异常。
    * */
    public void insertAllInTransaction(List<UserProfile> list) {
        dao.insertInTx(list);
    }

}
