/*
 * Gives the app one shared access point to notification-source rows in the NOTIFICATION_SOURCE
 * table of the student database. getInstance lazily fetches the NotificationSourceDao and the raw
 * database from StudentDatabaseHelper. Every method then delegates to that DAO, to a QueryBuilder
 * on the Username, SourceName or Id property, or, for listUsernames, to a direct SQL query.
 * clearInstance empties the static fields, so the following getInstance starts a new session.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.NotificationSource;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.NotificationSourceDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息来源缓存
 */
public class NotificationSourceCache {

    public NotificationSourceDao dao;

    public SQLiteDatabase database;

    /**
     * This is fetched from CommApplication only when null, so a context set here before first use
     * takes precedence.
     */
    public static Context appContext;

    public static NotificationSourceCache instance;

    public static NotificationSourceCache getInstance() {

        // The DAO and database are attached only on creation; later calls return the same object.
        if (instance == null) {

            instance = new NotificationSourceCache();

            if (appContext == null) {
                appContext = CommApplication.getAppContext();
            }

            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(appContext);

            instance.dao = daoSession.getNotificationSourceDao();

            instance.database = StudentDatabaseHelper.getDatabase(appContext);
        }

        return instance;
    }

    public long insert(NotificationSource entity) {
        return dao.insert(entity);
    }

    public long insertOrReplace(NotificationSource entity) {
        return dao.insertOrReplace(entity);
    }

    public List<NotificationSource> loadAll() {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        return qb.list();
    }

    public void updateInTransaction(NotificationSource entity) {
        dao.updateInTx(entity);
    }

    public boolean hasUsername(String key) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        qb.where(NotificationSourceDao.Properties.Username.eq(key));
        qb.buildCount().count();
        // Counts the rows whose Username equals key; any positive count, including duplicates,
        // returns true.
        return qb.buildCount().count() > 0;
    }

    public boolean hasSourceName(String key) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        qb.where(NotificationSourceDao.Properties.SourceName.eq(key));
        // Applies the same presence check to the SourceName property.
        return qb.buildCount().count() > 0;
    }

    public void insertOrReplaceAll(List<NotificationSource> tos) {
        // A null or empty list is ignored. Otherwise each row is written by a separate
        // insertOrReplace with no enclosing transaction.
        if (tos == null || tos.isEmpty()) {
            return;
        }
        for (int i = 0; i < tos.size(); i++) {
            NotificationSource entity = tos.get(i);
            dao.insertOrReplace(entity);
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTransaction(List<NotificationSource> entities) {
        dao.updateInTx(entities);
    }

    public boolean hasRowId(int id) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        qb.where(NotificationSourceDao.Properties.Id.eq(id));
        qb.buildCount().count();
        return qb.buildCount().count() > 0;
    }

    public NotificationSource findByKey(String key) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        // The key string is compared with the Id property; unique gives null when nothing matches.
        qb.where(NotificationSourceDao.Properties.Id.eq(key));
        return qb.unique();
    }

    /**
     * Selects only the Username column for rows whose username equals type, so the result repeats
     * the argument once per matching row. Two matches for "amy" give [amy, amy], and no match
     * gives an empty list. String.valueOf turns a null argument into the text "null" rather than
     * SQL NULL.
     */
    public List<String> listUsernames(String type) {
        // the value is bound as an argument instead of being concatenated into the SQL
        Cursor cursor = database.query("NOTIFICATION_SOURCE", new String[]{
                        NotificationSourceDao.Properties.Username.columnName},
                "username = ?",
                new String[]{String.valueOf(type)}, null, null, null);

        List<String> usernames = new ArrayList<>();
        // The cursor is closed on both the empty and the non-empty path.
        if (cursor.moveToFirst()) {
            try {
                do {
                    usernames.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } catch (Exception ex) {

            } finally {
                cursor.close();
            }
        } else {
            cursor.close();
        }

        return usernames;
    }

    public void deleteByRowId(int id) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        qb.where(NotificationSourceDao.Properties.Id.eq(id));
        // Deletes in SQL without detaching entities, so objects already in the DAO identity scope
        // are left there.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTransaction(NotificationSource entity) {
        dao.insertOrReplaceInTx(entity);
    }

    public void deleteByUsername(String key) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        qb.where(NotificationSourceDao.Properties.Username.eq(key));
        // Removes all rows that share this username.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTransaction(List<NotificationSource> entities) {
        // insertOrReplaceInTx writes the whole list in one transaction, replacing rows that have
        // the same key.
        dao.insertOrReplaceInTx(entities);
    }

    public void deleteByKey(String key) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        qb.where(NotificationSourceDao.Properties.Id.eq(key));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(NotificationSource entity) {
        dao.update(entity);
    }

    public void deleteAllInTransaction(List<NotificationSource> tos) {
        dao.deleteInTx(tos);
    }

    public NotificationSource findByUsername(String key) {
        QueryBuilder<NotificationSource> qb = dao.queryBuilder();
        qb.where(NotificationSourceDao.Properties.Username.eq(key));
        // unique throws when several rows share the username, and returns null when none does.
        return qb.unique();
    }

    /**
     * Only the database reference is cleared on the old object; the next getInstance re-reads the
     * context and reopens the session.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance.database = null;
        }
        instance = null;
        appContext = null;
    }

    public void insertAllInTransaction(List<NotificationSource> tos) {
        // insertInTx inserts the list in one transaction. Plain inserts fail on a key that already
        // exists, where saveAllInTransaction would replace the row.
        dao.insertInTx(tos);
    }


}
