/*
 * Wraps the greenDAO DAO for WordBean2 rows, taken as the senior DAO of the words session, behind
 * a single shared instance. Its methods hand inserts, deletes, queries and updates to that DAO
 * unchanged. getInstance builds the instance and its dao field on first use, resolving the context
 * from CommApplication when none has been set. Every instance method needs that field to be filled
 * first. clearInstance throws the shared state away, so a later getInstance call reconnects
 * through WordsDbManager.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.SeniorHighSchoolWordsDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import app.database.WordsDaoSession;
import app.database.WordsDbManager;
import app.model.WordBean2;

/**
 * Description: 可以执行相应的 增/删/改/查 操作
 */
public class SeniorHighSchoolWordsStore {

    /**
     * Shared wrapper; null before first use and after clearInstance.
     */
    public static SeniorHighSchoolWordsStore instance;
    /**
     * Context passed to WordsDbManager; if unset when first needed, CommApplication supplies it.
     */
    public static Context appContext;
    public SeniorHighSchoolWordsDao dao;
    public SQLiteDatabase database;

    public static SeniorHighSchoolWordsStore getInstance() {

        // Only the call that finds instance null opens the session; every later call reuses the
        // dao and database obtained then.
        if (instance == null) {
            instance = new SeniorHighSchoolWordsStore();
            if (appContext == null)
                appContext = CommApplication.getAppContext();
            WordsDaoSession daoSession = WordsDbManager.getDaoSession(appContext);
            instance.dao = daoSession.getSeniorDao();
            instance.database = WordsDbManager.getDatabase(appContext);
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
    public long insert(WordBean2 entity) {
        return dao.insert(entity);
    }

    /**
     * 插入或替换记录
     *
     * @param entity
     * @return
     */
    public long insertOrReplace(WordBean2 entity) {
        // Overwrites any row with the same key and returns the row id.
        return dao.insertOrReplace(entity);
    }

    /**
     * 插入记录中的所有记录,适用于批量插入
     *
     * @param entities :待插入的记录
     */
    public void insertAllInTx(List<WordBean2> entities) {
        // All rows go in through one transaction, so a failure part way through rolls back every
        // row in the list.
        dao.insertInTx(entities);
    }

    /**
     * 插入或替换记录中的单条记录,适用于批量插入
     *
     * @param entity
     */
    public void insertOrReplaceInTx(WordBean2 entity) {
        dao.insertOrReplaceInTx(entity);
    }

    /**
     * 插入或替换记录中的所有记录,适用于批量插入
     *
     * @param entities :待插入的记录
     */
    public void insertOrReplaceAllInTx(List<WordBean2> entities) {
        dao.insertOrReplaceInTx(entities);
    }


    /**
     * 插入或替换所有记录,适用于少量数据插入
     *
     * @param entities :待插入的记录
     */
    public void insertOrReplaceAll(List<WordBean2> entities) {

        // Skips null or empty lists; each entity is then written on its own, without a shared
        // transaction.
        if (entities != null && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                WordBean2 entityBean = entities.get(i);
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
    public void deleteAllInTx(List<WordBean2> entities) {

        dao.deleteInTx(entities);

    }


    /**
     * 删除指定 Id 的记录
     *
     * @param id
     */
    public void deleteById(int id) {
        QueryBuilder<WordBean2> queryBuilder = dao.queryBuilder();
        // Deletes by Id in one statement without detaching cached entities from the DAO's identity
        // scope.
        queryBuilder.where(SeniorHighSchoolWordsDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除 Id 属性为指定值的记录
     *
     * @param aword
     */
    public void deleteByWord(String aword) {
        QueryBuilder<WordBean2> queryBuilder = dao.queryBuilder();
        // The word is compared with the Id property, the same column deleteById uses.
        queryBuilder.where(SeniorHighSchoolWordsDao.Properties.Id.eq(aword)).buildDelete().executeDeleteWithoutDetachingEntities();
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

        QueryBuilder<WordBean2> queryBuilder = dao.queryBuilder();
        queryBuilder.where(SeniorHighSchoolWordsDao.Properties.Id.eq(id));

        queryBuilder.buildCount().count();

        // Gives true for a count of 1 or more and false for 0.
        return queryBuilder.buildCount().count() > 0;
    }


    /**
     * 查询所有的记录
     *
     * @return :所有记录
     */
    public List<WordBean2> loadAll() {

        QueryBuilder<WordBean2> queryBuilder = dao.queryBuilder();

        return queryBuilder.list();
    }


    /**
     * 根据 Id 属性查询
     *
     * @param word :记录名称
     * @return
     */
    public WordBean2 findByWord(String word) {

        QueryBuilder<WordBean2> queryBuilder = dao.queryBuilder();

        queryBuilder.where(SeniorHighSchoolWordsDao.Properties.Id.eq(word));

        // Returns null when nothing matches the Id, and unique throws when more than one row
        // matches.
        return queryBuilder.unique();
    }


    /**
     * 查询记录的个数
     *
     * @return long
     */
    public long count() {
        // Counts all rows in the table.
        return dao.queryBuilder().count();
    }


    /*******************************************************************************/


    /******************************** 更 *********************************/

    /**
     * 更新一条数据
     *
     * @param entity :待更新的记录
     */
    public void update(WordBean2 entity) {

        // The row to change is found by the entity's key.
        dao.update(entity);
    }

    /**
     * 在事务中更新单条记录
     *
     * @param entity
     */
    public void updateInTx(WordBean2 entity) {
        dao.updateInTx(entity);

    }

    /**
     * 更新记录中的所有记录,适用于批量更新
     *
     * @param entities :待更新的记录
     */
    public void updateAllInTx(List<WordBean2> entities) {
        // greenDAO updateInTx applies every update inside one transaction.
        dao.updateInTx(entities);
    }
    /*******************************************************************************/

    // 清除数据操作
    public static void clearInstance() {
        // Drops the database reference; instance and appContext are cleared below so getInstance
        // starts over.
        if (instance != null) {
            if (instance != null) {
                instance.database = null;
            }
        }

        instance = null;
        appContext = null;
    }

    /**
     * Returns the same value as count.
     */
    public long count4() {
        return count();
    }
}
