/*
 * Keeps notification messages in the NOTIFICATION table of the main student database behind a
 * lazily created singleton. getInstance takes the NotificationDao and the raw SQLiteDatabase from
 * StudentDatabaseHelper. Most methods build greenDAO queries on the Key, Id or Type property,
 * while listPendingIds and listIdsIn query the database directly and return only Key column
 * values. Several helpers hard-code the same groups of type strings: five relationship and
 * verification types make up the actionable set, and three relationship types make up the
 * relationship-change set. clearInstance resets the shared state so a later getInstance rebuilds
 * it.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.NotificationMessage;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.NotificationDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息缓存
 */
public class NotificationCache {

    public NotificationDao dao;

    public SQLiteDatabase database;

    /**
     * This is read from CommApplication only while it is null, so a context assigned beforehand is
     * the one passed to StudentDatabaseHelper.
     */
    public static Context appContext;

    public static NotificationCache instance;

    public static NotificationCache getInstance() {

        // The DAO and database are wired up only on first creation or after clearInstance.
        if (instance == null) {

            instance = new NotificationCache();

            if (appContext == null) {
                appContext = CommApplication.getAppContext();
            }

            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(appContext);

            instance.dao = daoSession.getNotificationDao();

            instance.database = StudentDatabaseHelper.getDatabase(appContext);
        }

        return instance;
    }

    public long insert(NotificationMessage entity) {
        // greenDAO insert returns the new row id. Unlike insertOrReplace below, it fails when the
        // key already exists.
        return dao.insert(entity);
    }

    public long insertOrReplace(NotificationMessage entity) {
        return dao.insertOrReplace(entity);
    }

    public List<NotificationMessage> loadAll() {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        return qb.list();
    }

    public void updateInTransaction(NotificationMessage entity) {
        dao.updateInTx(entity);
    }

    public void updateAllInTransaction(List<NotificationMessage> entities) {
        dao.updateInTx(entities);
    }

    public boolean hasType(String key) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        // Counts the rows whose Key property equals the argument; the Type property is not
        // consulted.
        qb.where(NotificationDao.Properties.Key.eq(key));
        qb.buildCount().count();
        return qb.buildCount().count() > 0;
    }

    public List<String> listPendingIds() {
        // A raw query on the NOTIFICATION table that returns the Key column for rows whose type is
        // one of the five types hasActionable also checks. An empty match gives an empty list.
        Cursor cursor = database.query("NOTIFICATION", new String[]{
                        NotificationDao.Properties.Key.columnName},
                "type in ('USER_RELATIONSHIP_APPLY','USER_RELATIONSHIP_DENY','USER_RELATIONSHIP_PASS','VERIFY_PASS','VERIFY_DENY')",
                null, null, null, null);

        List<String> ids = new ArrayList<>();
        // The cursor is closed on both branches, whether or not it had a first row.
        if (cursor.moveToFirst()) {
            try {
                do {
                    ids.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } catch (Exception ex) {

            } finally {
                cursor.close();
            }
        } else {
            cursor.close();
        }

        return ids;
    }

    public boolean hasCourseRecommend() {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Type.eq("COURSE_RECOMMEND"));
        // Returns true when at least one COURSE_RECOMMEND row exists.
        return qb.buildCount().count() > 0;
    }

    public boolean hasActionable() {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        // whereOr joins the five type conditions, so a single row of any of these types makes the
        // result true.
        qb.whereOr(NotificationDao.Properties.Type.eq("USER_RELATIONSHIP_APPLY"),
                NotificationDao.Properties.Type.eq("USER_RELATIONSHIP_DENY"),
                NotificationDao.Properties.Type.eq("USER_RELATIONSHIP_PASS"),
                NotificationDao.Properties.Type.eq("VERIFY_PASS"),
                NotificationDao.Properties.Type.eq("VERIFY_DENY"));
        return qb.buildCount().count() > 0;
    }

    public void insertOrReplaceAll(List<NotificationMessage> tos) {
        // A null or empty list returns at once. Each entity is then written by its own
        // insertOrReplace call outside a shared transaction.
        if (tos == null || tos.isEmpty()) {
            return;
        }
        for (int i = 0; i < tos.size(); i++) {
            NotificationMessage entity = tos.get(i);
            dao.insertOrReplace(entity);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void insertAllInTransaction(List<NotificationMessage> entities) {
        dao.insertInTx(entities);
    }

    public List<String> listIdsIn(String ids) {
        // Parses the comma-separated string into plain values. For example, " 'a1' ,b2,'',x "
        // becomes a1, b2 and x, which gives the placeholder string ?,?,?.
        List<String> args = splitIds(ids);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < args.size(); i++) {
            if (i > 0) {
                placeholders.append(',');
            }
            placeholders.append('?');
        }
        // Each value is bound to its own placeholder and matched against the id column. The list
        // returned holds the Key column of the matching rows, not the ids that were passed in.
        Cursor cursor = database.query("NOTIFICATION", new String[]{
                        NotificationDao.Properties.Key.columnName},
                "id in (" + placeholders + ") ",
                args.toArray(new String[args.size()]), null, null, null);

        List<String> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            try {
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } catch (Exception ex) {

            } finally {
                cursor.close();
            }
        } else {
            cursor.close();
        }

        return list;
    }

    /**
     * Returns an empty list for null input. Each part is trimmed, stripped of one surrounding pair
     * of single quotes, and dropped if nothing is left.
     */
    private static List<String> splitIds(String ids) {
        List<String> values = new ArrayList<>();
        if (ids == null) {
            return values;
        }
        for (String part : ids.split(",")) {
            String value = part.trim();
            // The length check means a lone quote character is kept as the value rather than being
            // stripped away.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1);
            }
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        return values;
    }

    public boolean hasRowId(int id) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Id.eq(id));
        qb.buildCount().count();
        return qb.buildCount().count() > 0;
    }

    public NotificationMessage findByCode(String key) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        // Despite the parameter name, the string is matched against the Id property; unique
        // returns null when nothing matches.
        qb.where(NotificationDao.Properties.Id.eq(key));
        return qb.unique();
    }

    public List<NotificationMessage> loadByType(String type) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Type.eq(type));
        // Returns an empty list when no row has this type.
        return qb.list();
    }

    public List<NotificationMessage> loadRelationshipApplies() {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Type.eq("USER_RELATIONSHIP_APPLY"));
        return qb.list();
    }

    public void deleteByRowId(int id) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Id.eq(id));
        // Deletes in SQL without detaching entities, so objects already loaded into the DAO
        // identity scope stay there.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTransaction(NotificationMessage entity) {
        dao.insertOrReplaceInTx(entity);
    }

    public List<NotificationMessage> loadCourseRecommends() {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Type.eq("COURSE_RECOMMEND"));
        return qb.list();
    }

    public void deleteByKey(String key) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Key.eq(key));
        // Removes every row with this Key, not just one.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<NotificationMessage> loadByIds(List<String> ids) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        // Filters on the Key property with an SQL IN over the given list.
        qb.where(NotificationDao.Properties.Key.in(ids));
        return qb.list();
    }

    public List<NotificationMessage> loadRelationshipChanges() {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        // Limited to the three relationship types, so verification results are left out.
        qb.whereOr(NotificationDao.Properties.Type.eq("USER_RELATIONSHIP_APPLY"),
                NotificationDao.Properties.Type.eq("USER_RELATIONSHIP_DENY"),
                NotificationDao.Properties.Type.eq("USER_RELATIONSHIP_PASS"));
        return qb.list();
    }

    public void deleteByCode(String key) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        // The string is compared with the Id property, as in findByCode.
        qb.where(NotificationDao.Properties.Id.eq(key));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(NotificationMessage entity) {
        dao.update(entity);
    }

    public void deleteAllInTransaction(List<NotificationMessage> tos) {
        dao.deleteInTx(tos);
    }

    public NotificationMessage findByKey(String key) {
        QueryBuilder<NotificationMessage> qb = dao.queryBuilder();
        qb.where(NotificationDao.Properties.Key.eq(key));
        // unique throws if more than one row shares this Key.
        return qb.unique();
    }

    /**
     * Only the database reference is cleared on the old object before the static fields are reset.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        appContext = null;
    }

    public void saveAllInTransaction(List<NotificationMessage> entities) {
        // insertOrReplaceInTx handles the whole list in one transaction, unlike insertOrReplaceAll
        // above.
        dao.insertOrReplaceInTx(entities);
    }


}
