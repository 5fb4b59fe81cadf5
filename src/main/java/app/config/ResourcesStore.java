/*
 * Holds one shared wrapper around the greenDAO DAO for ResourceStatus rows, obtained through the
 * DAO session from EMChatUserDatabaseHelper. It forwards inserts, deletes, lookups and updates to
 * that DAO. getInstance creates the wrapper on first use and sets the dao field every other
 * instance method reads. Besides Id, records can be filtered by Name, Key and Type, and the
 * lookups return either one unique row or a list. clearInstance resets the shared state so that
 * the next getInstance call reopens the session.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.ResourcesDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import app.database.EMChatUserDatabaseHelper;
import app.database.OnlineTeachDaoSession;
import app.model.ResourceStatus;

public class ResourcesStore {

    /**
     * Shared wrapper; null until getInstance runs and again after clearInstance.
     */
    public static ResourcesStore instance;

    /**
     * Context handed to EMChatUserDatabaseHelper; when still null on first use it is taken from
     * CommApplication.
     */
    public static Context appContext;

    public ResourcesDao dao;

    public SQLiteDatabase database;

    public static ResourcesStore getInstance() {

        // Creation happens only while instance is null, so dao and database stay bound to the
        // session opened at that moment.
        if (instance == null) {
            instance = new ResourcesStore();
            if (appContext == null)
                appContext = CommApplication.getAppContext();
            OnlineTeachDaoSession daoSession = EMChatUserDatabaseHelper.getDaoSession(appContext);
            instance.dao = daoSession.getResourcesDao();
            instance.database = EMChatUserDatabaseHelper.getDatabase(appContext);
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
    public long insert(ResourceStatus entity) {
        return dao.insert(entity);
    }

    /**
     * 插入或替换记录
     *
     * @param entity
     * @return
     */
    public long insertOrReplace(ResourceStatus entity) {
        // Replaces a row with the same key instead of failing, and returns the row id.
        return dao.insertOrReplace(entity);
    }

    /**
     * 插入记录中的所有记录,适用于批量插入
     *
     * @param entities :待插入的记录
     */
    public void insertAllInTx(List<ResourceStatus> entities) {
        // insertInTx writes the whole list inside one transaction, so an exception on any row
        // rolls back the batch.
        dao.insertInTx(entities);
    }

    /**
     * 插入或替换记录中的单条记录,适用于批量插入
     *
     * @param entity
     */
    public void insertOrReplaceInTx(ResourceStatus entity) {
        dao.insertOrReplaceInTx(entity);
    }

    /**
     * 插入或替换记录中的所有记录,适用于批量插入
     *
     * @param entities :待插入的记录
     */
    public void insertOrReplaceAllInTx(List<ResourceStatus> entities) {
        dao.insertOrReplaceInTx(entities);
    }


    /**
     * 插入或替换所有记录,适用于少量数据插入
     *
     * @param entities :待插入的记录
     */
    public void insertOrReplaceAll(List<ResourceStatus> entities) {

        // Null or empty input is ignored; each element is then written by its own insertOrReplace
        // call, outside any shared transaction.
        if (entities != null && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                ResourceStatus entityBean = entities.get(i);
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
    public void deleteAllInTx(List<ResourceStatus> entities) {

        dao.deleteInTx(entities);

    }


    /**
     * 删除指定 Id 的记录
     *
     * @param id
     */
    public void deleteById(int id) {
        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();
        // Bulk DELETE on the Id column; cached entities are left in the DAO's identity scope.
        queryBuilder.where(ResourcesDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除 Id 属性为指定值的记录
     *
     * @param aresourcesName
     */
    public void deleteByCode(String aresourcesName) {
        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();
        // The given string is matched against the Id property, not against Name.
        queryBuilder.where(ResourcesDao.Properties.Id.eq(aresourcesName)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除指定名称的记录
     *
     * @param aname
     */
    public void deleteByName(String aname) {
        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();
        // Removes every row whose Name equals aname, so two rows sharing a name are both deleted.
        queryBuilder.where(ResourcesDao.Properties.Name.eq(aname)).buildDelete().executeDeleteWithoutDetachingEntities();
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

        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();
        queryBuilder.where(ResourcesDao.Properties.Id.eq(id));

        queryBuilder.buildCount().count();

        // True when the Id filter matches one or more rows.
        return queryBuilder.buildCount().count() > 0;
    }

    /**
     * 根据名称判断是否存在数据
     *
     * @param nameId :待检测数据的名称
     * @return true:已经存在
     */
    public boolean existsByName(String nameId) {
        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();
        queryBuilder.where(ResourcesDao.Properties.Name.eq(nameId));

        queryBuilder.buildCount().count();

        // Counts rows with this Name; any count above 0, such as 2 for a duplicated name, gives
        // true.
        return queryBuilder.buildCount().count() > 0;
    }


    /**
     * 查询所有的记录
     *
     * @return :所有记录
     */
    public List<ResourceStatus> loadAll() {

        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();

        return queryBuilder.list();
    }



    /**
     * 按条件查询所有的记录
     *
     * @return :所有记录
     */
    public List<ResourceStatus> findAllByKeyAndType(String key,String type) {

        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();

        // Both conditions are passed to one where call, so a row must match key and type together;
        // no match yields an empty list.
        queryBuilder.where(ResourcesDao.Properties.Key.eq(key),ResourcesDao.Properties.Type.eq(type));

        return queryBuilder.list();
    }


    /**
     * 按条件查询所有的记录
     *
     * @return :所有记录
     */
    public List<ResourceStatus> findAllByType(String type) {

        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();

        // Returns every row of the given type, in the order the database returns them.
        queryBuilder.where(ResourcesDao.Properties.Type.eq(type));

        return queryBuilder.list();
    }

    /**
     * 根据 Id 属性查询
     *
     * @param code :记录名称
     * @return
     */
    public ResourceStatus findByCode(String code) {

        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();

        // The code is compared with the Id property.
        queryBuilder.where(ResourcesDao.Properties.Id.eq(code));



        return queryBuilder.unique();
    }

    /**
     * 根据资源名称查询
     *
     * @param name :记录名称
     * @return
     */
    public ResourceStatus findByName(String name) {

        QueryBuilder<ResourceStatus> queryBuilder = dao.queryBuilder();

        queryBuilder.where(ResourcesDao.Properties.Name.eq(name));



        // Returns null when no row has this name and throws when several rows share it.
        return queryBuilder.unique();
    }



    /*******************************************************************************/


    /******************************** 更 *********************************/

    /**
     * 更新一条数据
     *
     * @param entity :待更新的记录
     */
    public void update(ResourceStatus entity) {

        // Writes the entity's fields to the row that has the same key.
        dao.update(entity);
    }

    /**
     * 在事务中更新单条记录
     *
     * @param entity
     */
    public void updateInTx(ResourceStatus entity) {
        dao.updateInTx(entity);

    }

    /**
     * 更新记录中的所有记录,适用于批量更新
     *
     * @param entities :待更新的记录
     */
    public void updateAllInTx(List<ResourceStatus> entities) {
        dao.updateInTx(entities);
    }
    /*******************************************************************************/

    // 清除数据操作
    public static void clearInstance() {
        // The database reference is dropped here, and the lines below clear instance and
        // appContext so the next getInstance opens a new session.
        if (instance != null) {
            if (instance != null) {
                instance.database = null;
            }
        }

        instance = null;
        appContext = null;
    }


}
