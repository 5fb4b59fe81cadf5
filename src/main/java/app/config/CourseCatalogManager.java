/*
 * Wraps the greenDAO CourseCatalogDao in a single lazily created object that stores, updates,
 * counts, finds and deletes CourseCatalog rows. getInstance wires the DAO and database handle from
 * StudentDatabaseHelper on its first call, using the static context or, failing that, the
 * application context. Methods named "Id" query the InternalId column, and methods named "Key"
 * query ServerId. After resetInstance clears the instance and context, the next getInstance call
 * rebuilds everything.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CourseCatalogDao;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseCatalog;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 课程目录
 */
public class CourseCatalogManager {
    /**
     * Null before the first getInstance call and after resetInstance. Otherwise it is the object
     * every caller shares.
     */
    public static CourseCatalogManager instance;
    public CourseCatalogDao dao;
    public SQLiteDatabase db;
    /**
     * Read only when the instance is built. If it is still null then, the application context is
     * stored here.
     */
    public static Context context;

    /**
     * 获取单例
     */
    public static CourseCatalogManager getInstance() {
        // The DAO and database handle are fetched only when the instance is created, not on every
        // call.
        if (instance == null) {
            instance = new CourseCatalogManager();
            if (context == null)
                context = CommApplication.getAppContext();
            MainDaoSession daoSession = StudentDatabaseHelper.getDaoSession(context);
            instance.dao = daoSession.getCourseCatalogDao();
            instance.db = StudentDatabaseHelper.getDatabase(context);
        }
        return instance;
    }

    public long insert(CourseCatalog item) {
        return dao.insert(item);
    }

    public long insertOrReplace(CourseCatalog item) {
        // Writes the item with INSERT OR REPLACE semantics and returns the row id greenDAO
        // reports.
        return dao.insertOrReplace(item);
    }

    /**
     * 查询所有
     */
    public List<CourseCatalog> loadAll() {
        QueryBuilder<CourseCatalog> queryBuilder = dao.queryBuilder();
        return queryBuilder.list();
    }

    public void updateInTx(CourseCatalog item) {
        dao.updateInTx(item);
    }

    public void saveAll(List<CourseCatalog> items) {
        // Null and empty lists are ignored. Each item is replaced with its own call rather than
        // through one batched call as in saveAllInTx.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                CourseCatalog item = items.get(i);
                dao.insertOrReplace(item);
            }
        }
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void updateAllInTx(List<CourseCatalog> items) {
        dao.updateInTx(items);
    }

    public void insertAllInTx(List<CourseCatalog> items) {
        dao.insertInTx(items);
    }

    public boolean existsById(int id) {
        QueryBuilder<CourseCatalog> builder = dao.queryBuilder();
        builder.where(CourseCatalogDao.Properties.InternalId.eq(id));
        builder.buildCount().count();
        return builder.buildCount().count() > 0;
    }

    public CourseCatalog findById(String id) {
        QueryBuilder<CourseCatalog> builder = dao.queryBuilder();
        builder.where(CourseCatalogDao.Properties.InternalId.eq(id));
        // Returns null when no InternalId matches and throws greenDAO's DaoException when more
        // than one row does.
        return builder.unique();
    }

    public boolean hasKey(String key) {
        QueryBuilder<CourseCatalog> builder = dao.queryBuilder();
        builder.where(CourseCatalogDao.Properties.ServerId.eq(key));
        builder.buildCount().count();
        // Reports whether any row's ServerId equals the key. A count of 1 or more gives true.
        return builder.buildCount().count() > 0;
    }

    public void deleteById(int id) {
        QueryBuilder<CourseCatalog> builder = dao.queryBuilder();
        builder.where(CourseCatalogDao.Properties.InternalId.eq(id));
        // Issues a SQL DELETE directly. Entities already cached by the session stay attached.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveInTx(CourseCatalog item) {
        dao.insertOrReplaceInTx(item);
    }

    public void deleteByKey(String key) {
        QueryBuilder<CourseCatalog> builder = dao.queryBuilder();
        builder.where(CourseCatalogDao.Properties.ServerId.eq(key));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveAllInTx(List<CourseCatalog> items) {
        dao.insertOrReplaceInTx(items);
    }

    public void deleteById(String id) {
        QueryBuilder<CourseCatalog> builder = dao.queryBuilder();
        builder.where(CourseCatalogDao.Properties.InternalId.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void update(CourseCatalog item) {
        dao.update(item);
    }

    public void deleteAllInTx(List<CourseCatalog> items) {
        dao.deleteInTx(items);
    }

    public CourseCatalog findByKey(String key) {
        QueryBuilder<CourseCatalog> builder = dao.queryBuilder();
        builder.where(CourseCatalogDao.Properties.ServerId.eq(key));
        // Looks up by ServerId. Duplicate ServerId rows make unique() throw instead of returning
        // one of them.
        return builder.unique();
    }

    public static void resetInstance() {
        if (instance != null) {
            // Only the database reference is dropped. The dao field of a retained instance is left
            // as it was.
            instance.db = null;
        }
        instance = null;
        // Clearing the context too means the next getInstance call takes the application context
        // again.
        context = null;
    }
}
