/*
 * Gives shared access to the greenDAO DAO for TextTemplate rows, taken from the session that
 * DatabaseManager provides. Its methods forward writes, deletes and lookups to that DAO.
 * getInstance creates the single instance on first use and fills the dao field the other methods
 * read. Lookups can filter by Id, by Key and Type together, or by Category. When several rows
 * match Key and Type, the one with the highest Category is chosen. clearInstance, also reachable
 * through reset, discards the shared state so the next getInstance call reconnects.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.SentenceDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import app.database.DatabaseManager;
import app.database.WordDaoSession;
import app.model.TextTemplate;

/**
 * Description: 可以执行相应的 增/删/改/查 操作
 */
public class SentenceStore {
    /**
     * Shared wrapper; null until getInstance and again after clearInstance or reset.
     */
    public static SentenceStore instance;
    /**
     * Context handed to DatabaseManager; filled from CommApplication when null on first use.
     */
    public static Context appContext;
    public SentenceDao dao;
    public SQLiteDatabase database;

    public static SentenceStore getInstance() {

        // Only the first call after startup or a reset opens the session; later calls reuse its
        // dao and database.
        if (instance == null) {
            instance = new SentenceStore();
            if (appContext == null)
                appContext = CommApplication.getAppContext();
            WordDaoSession daoSession = DatabaseManager.getDaoSession(appContext);
            instance.dao = daoSession.getSentenceDao();
            instance.database = DatabaseManager.getDatabase(appContext);
        }

        return instance;

    }

    /******************************** 增 *********************************/
    /**
     * 插入记录
     *
     * @param entity
     * @return
     */
    public long insert(TextTemplate entity) {
        return dao.insert(entity);
    }

    /**
     * 插入或替换记录
     *
     * @param entity
     * @return
     */
    public long insertOrReplace(TextTemplate entity) {
        // A row with the same key is overwritten; the row id is returned.
        return dao.insertOrReplace(entity);
    }


    /**
     * 插入记录中的所有记录,适用于批量插入
     *
     * @param entities :待插入的记录
     */
    public void insertAllInTx(List<TextTemplate> entities) {
        dao.insertInTx(entities);
    }

    /**
     * 插入或替换记录中的单条记录,适用于批量插入
     *
     * @param entity
     */
    public void insertOrReplaceInTx(TextTemplate entity) {
        dao.insertOrReplaceInTx(entity);
    }

    /**
     * 插入或替换记录中的所有记录,适用于批量插入
     *
     * @param entities :待插入的记录
     */
    public void insertOrReplaceAllInTx(List<TextTemplate> entities) {
        dao.insertOrReplaceInTx(entities);
    }


    /**
     * 插入或替换所有记录,适用于少量数据插入
     *
     * @param entities :待插入的记录
     */
    public void insertOrReplaceAll(List<TextTemplate> entities) {

        // Nothing happens for null or empty input; otherwise each element gets its own
        // insertOrReplace call, outside a shared transaction.
        if (entities != null && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                TextTemplate entityBean = entities.get(i);
                dao.insertOrReplace(entityBean);
            }
        }

    }
    /*******************************************************************************/


    /******************************** 删 *********************************/
    /**
     * 删除所有记录
     */
    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * 批量删除 适用于大批量数据
     *
     * @param entities :待删除的记录
     */
    public void deleteAllInTx(List<TextTemplate> entities) {

        dao.deleteInTx(entities);

    }


    /**
     * 删除指定 Id 的记录
     *
     * @param id
     */
    public void deleteById(int id) {
        QueryBuilder<TextTemplate> queryBuilder = dao.queryBuilder();
        // One DELETE statement on Id; cached entities remain in the DAO's identity scope.
        queryBuilder.where(SentenceDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除 Id 属性为指定值的记录
     *
     * @param atext
     */
    public void deleteByText(String atext) {
        QueryBuilder<TextTemplate> queryBuilder = dao.queryBuilder();
        // The text is matched against the Id property.
        queryBuilder.where(SentenceDao.Properties.Id.eq(atext)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /*******************************************************************************/


    /******************************** 查 *********************************/

    /**
     * 根据 id判断是否存在数据
     *
     * @param id :待检测数据的唯一标识
     * @return true:已经存在
     */
    public boolean hasId(int id) {

        QueryBuilder<TextTemplate> queryBuilder = dao.queryBuilder();
        queryBuilder.where(SentenceDao.Properties.Id.eq(id));

        queryBuilder.buildCount().count();

        // True for a count of 1 or more.
        return queryBuilder.buildCount().count() > 0;
    }


    /**
     * 查询所有的记录
     *
     * @return :所有记录
     */
    public List<TextTemplate> loadAll() {

        QueryBuilder<TextTemplate> queryBuilder = dao.queryBuilder();

        return queryBuilder.list();
    }


    /**
     * 根据 Id 属性查询
     *
     * @param text :记录名称
     * @return
     */
    public TextTemplate findByText(String text) {

        QueryBuilder<TextTemplate> queryBuilder = dao.queryBuilder();

        queryBuilder.where(SentenceDao.Properties.Id.eq(text));

        // unique gives null when nothing matches and throws when several rows match.
        return queryBuilder.unique();
    }


    /**
     * 按关键词和类型查询 Category 最大的一条记录
     *
     * @param text :关键词
     * @return
     */
    public TextTemplate findLatestByKeyAndType(String text, int type) {

        QueryBuilder<TextTemplate> queryBuilder = dao.queryBuilder();

        // Type is compared as text, so a type of 3 is matched as "3".
        queryBuilder.where(SentenceDao.Properties.Key.eq(text),SentenceDao.Properties.Type.eq(String.valueOf(type)));

        // Descending order puts the row with the largest Category first; for categories 2, 7 and
        // 4, the row with 7 is chosen.
        queryBuilder.orderDesc(SentenceDao.Properties.Category);

        // Limiting the result to one row keeps the unique call below from throwing when several
        // rows share key and type.
        queryBuilder.limit(1);

        return queryBuilder.unique();
    }

    /**
     * 查询记录的个数
     *
     * @return long
     */
    public long count() {
        return dao.queryBuilder().count();
    }


    /**
     * 查询指定分类的记录个数
     *
     * @return long
     */
    public long countByCategory(int category) {
        QueryBuilder<TextTemplate> queryBuilder = dao.queryBuilder();
        queryBuilder.where(SentenceDao.Properties.Category.eq(category));
        // Returns 0 when no row has this category.
        return queryBuilder.count();
    }
    /**
     * 查询分类 1 到 10 各自的记录个数
     *
     * @return long[]
     */
    public long[] countByCategories() {
        // Index i holds the count for category i + 1, so res[0] is category 1 and res[9] is
        // category 10.
        long[] res = new long[10];
        for(int i=0;i<res.length;i++)
            res[i] = countByCategory(i+1);
        return res;
    }

    /*******************************************************************************/


    /******************************** 更 *********************************/

    /**
     * 更新一条数据
     *
     * @param entity :待更新的记录
     */
    public void update(TextTemplate entity) {

        dao.update(entity);
    }

    /**
     * 在事务中更新单条记录
     *
     * @param entity
     */
    public void updateInTx(TextTemplate entity) {
        dao.updateInTx(entity);

    }

    /**
     * 更新记录中的所有记录,适用于批量更新
     *
     * @param entities :待更新的记录
     */
    public void updateAllInTx(List<TextTemplate> entities) {
        dao.updateInTx(entities);
    }
    /*******************************************************************************/

    // 清除数据操作
    public static void clearInstance() {
        if (instance != null) {
            if (instance != null) {
                instance.database = null;
            }
        }

        instance = null;
        appContext = null;
    }

    /**
     * Same effect as clearInstance.
     */
    public static void reset() {
        clearInstance();
    }

    /**
     * Same result as findLatestByKeyAndType.
     */
    public TextTemplate query(String text, int type) {
        return findLatestByKeyAndType(text, type);
    }
}
