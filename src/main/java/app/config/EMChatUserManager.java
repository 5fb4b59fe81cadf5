/*
 * Keeps EMChatUser contacts in the separate chat database reached through ImDbManager, not the
 * main student database. getInstance lazily creates one shared object holding the DAO and the
 * database handle, and every query runs through that DAO. Lookups key on different properties: id,
 * userName, userId, type and role, so callers must choose the matching finder or delete method.
 * loadStudentsExceptSelf reads the current student id from StudentApplication to leave the user
 * out of the list. reset clears the singleton and context so the next getInstance call reopens the
 * session.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.EMChatUserDaoSession;
import app.database.ImDbManager;
import app.model.EMChatUser;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.database.dao.EMChatUserDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class EMChatUserManager {
    public SQLiteDatabase database;

    public EMChatUserDao dao;


    public static EMChatUserManager instance;

    /**
     * When this is already set before the first getInstance call, it is used instead of the
     * application context.
     */
    public static Context context;

    /**
     * Lazy singleton: the context is filled in first because ImDbManager needs it for both the
     * session and the database. Later calls reuse the cached instance.
     */
    public static EMChatUserManager getInstance() {
        if (EMChatUserManager.instance == null) {
            EMChatUserManager.instance = new EMChatUserManager();
            if (EMChatUserManager.context == null) {
                EMChatUserManager.context = CommApplication.getAppContext();
            }
            EMChatUserDaoSession session =  ImDbManager.getDaoSession(EMChatUserManager.context);
            EMChatUserManager.instance.dao =session.getEMChatUserDao();
            EMChatUserManager.instance.database =  ImDbManager.getDatabase(EMChatUserManager.context);
        }
        return EMChatUserManager.instance;
    }


    public long insert(EMChatUser student) {
        return dao.insert(student);
    }

    public long insertOrReplace(EMChatUser student) {
        return dao.insertOrReplace(student);
    }


    public List<EMChatUser> loadAll() {
        return dao.queryBuilder().list();
    }

    public void update(EMChatUser student){
        dao.update(student);
    }

    /**
     * Matches on the userName property, not id or userId. It returns the nickname of the single
     * match, or null when no user matches; greenDAO's unique() throws if several match.
     */
    public String findNicknameByKey(String studentKey) {
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.userName.eq(studentKey));
        EMChatUser student = builder.unique();
        return student == null ? null : student.getNickname();
    }

    /**
     * Counts rows whose userId equals the given key, so it checks the same property as
     * findByUserKey and deleteByUserKey.
     */
    public boolean existsByKey(String studentKey) {
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.userId.eq(studentKey));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }

    /**
     * Null or empty lists are ignored. Otherwise each user is written by its own insertOrReplace
     * call rather than through one call to the DAO.
     */
    public void insertOrReplaceAll(List<EMChatUser> students) {
        if (students == null || students.isEmpty()) {
            return;
        }
        for (int i = 0; i < students.size(); i++) {
            EMChatUser Student = students.get(i);
            insertOrReplace(Student);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void insertAllInTx(List<EMChatUser> students) {
        dao.insertInTx(students);
    }

    public boolean existsById(int id) {
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.id.eq(id));
        builder.buildCount().count();
        long count = builder.buildCount().count();
        return count > 0;
    }

    /**
     * Matches the id property with a string key; returns null on no match.
     */
    public EMChatUser findByKey(String key) {
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.id.eq(key));
        return builder.unique();
    }

    /**
     * Despite the parameter name, the query compares against userName, the same property
     * findNicknameByKey uses.
     */
    public EMChatUser findByNickname(String nickname){
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.userName.eq(nickname));
        return builder.unique();
    }

    /**
     * Expects at most one row whose type is "CustomerService"; returns null when none exists, and
     * unique() throws if more than one does.
     */
    public EMChatUser findCustomerService(){
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.type.eq("CustomerService"));
        return builder.unique();
    }

    public EMChatUser findByUserKey(String userKey){
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.userId.eq(userKey));
        return builder.unique();
    }

    public List<EMChatUser> loadStudentsExceptSelf(){
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        // Both conditions must hold. The current student id is turned into a string by
        // concatenation because userId is compared as text. Example: student id 42 keeps every
        // STUDENT row except the one whose userId is "42".
        builder.where(EMChatUserDao.Properties.role.eq("STUDENT"),
                EMChatUserDao.Properties.userId.notEq("" + StudentApplication.getStudentId()));
        return builder.list();
    }

    public List<EMChatUser> loadTeachers(){
        QueryBuilder<EMChatUser> builder = dao.queryBuilder();
        builder.where(EMChatUserDao.Properties.role.eq("TEACHER"));
        return builder.list();
    }

    public void deleteById(int id) {
        // Deletes without detaching entities, so cached EMChatUser objects for those rows may
        // remain in the DAO's identity scope.
        DeleteQuery<EMChatUser> query = dao.queryBuilder().where(EMChatUserDao.Properties.id.eq(id)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }
    public void insertOrReplaceInTx(EMChatUser paperUpdate) {
        dao.insertOrReplaceInTx(paperUpdate);
    }

    public void deleteByUserKey(String userKey) {
        DeleteQuery<EMChatUser> query = dao.queryBuilder()
                .where(EMChatUserDao.Properties.userId.eq(userKey)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void insertOrReplaceAllInTx(List<EMChatUser> paperUpdates) {
        dao.insertOrReplaceInTx(paperUpdates);
    }

    public void deleteByKey(String key) {
        DeleteQuery<EMChatUser> query = dao.queryBuilder().where(EMChatUserDao.Properties.id.eq(key)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void deleteAllInTx(List<EMChatUser> student){
        dao.deleteInTx(student);
    }
    public void updateInTx(EMChatUser student){
        dao.updateInTx(student);
    }

    public void updateAllInTx(List<EMChatUser> student){
        dao.updateInTx(student);
    }

    /**
     * Nulls the database on the old instance, then drops the instance and context, forcing the
     * next getInstance call to reopen the session through ImDbManager.
     */
    public static void reset() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        context = null;
    }

    /**
     * Removes the contact whose id property equals the key, by delegating to deleteByKey.
     */
    public void deleteFriend(String key) {
        deleteByKey(key);
    }
}
