/*
 * Wraps greenDAO's CombosDao for the remote database as a lazily built singleton for SkuItem rows.
 * It adds lookups by internal id, server id, amount, type tag, and a code-cycle-type triple.
 * getInstance takes the DAO and SQLiteDatabase from RemoteDatabaseHelper, using the application
 * context when none was set. Most single-item finders return the first match or null; findByKey
 * instead uses unique().
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CombosDao;

import de.greenrobot.dao.query.QueryBuilder;

import app.database.RemoteDaoSession;
import app.database.RemoteDatabaseHelper;
import app.model.SkuItem;

import java.util.List;

public class CombosCache {

    public static CombosCache instance;
    public SQLiteDatabase database;
    public CombosDao combosDao;
    public static Context mCtx;

    public static CombosCache getInstance() {
        if (instance == null) {
            instance = new CombosCache();
            if(mCtx == null){
                mCtx = CommApplication.getAppContext();
            }
            RemoteDaoSession combosDaoSession =  RemoteDatabaseHelper.getDaoSession(mCtx);
            instance.combosDao =combosDaoSession.getCombosDao();
            instance.database = RemoteDatabaseHelper.getDatabase(mCtx);
        }
        return instance;
    }

    //添加一个对象
    public long insert(SkuItem skuItem){
        return combosDao.insert(skuItem);
    }

    //添加或替换一个对象
    public long insertOrReplace(SkuItem skuItem){
        return combosDao.insertOrReplace(skuItem);
    }

    //查询所有对象
    public List<SkuItem> loadAll(){
        return combosDao.queryBuilder().list();
    }

    //在事务中更新一个对象
    public void updateInTx(SkuItem skuItem){
        combosDao.updateInTx(skuItem);
    }

    //在事务中更新多个对象
    public void updateInTx(List<SkuItem> skuList){
        combosDao.updateInTx(skuList);
    }

    //逐个添加或替换多个对象
    public void insertOrReplaceAll(List<SkuItem> skuList){
        if(skuList == null || skuList.isEmpty()){
            return ;
        }
        // Each item gets its own insertOrReplace call rather than one transaction; a null or empty
        // list does nothing.
        for(int i = 0; i < skuList.size(); i ++){
            SkuItem skuItem = skuList.get(i);
            combosDao.insertOrReplace(skuItem);
        }
    }
    
    

    //删除所有对象
    public void deleteAll(){
        combosDao.deleteAll();
    }



    //在事务中添加对象集合
    public void insertAllInTx(List<SkuItem> skuItem){
        combosDao.insertInTx(skuItem);
    }


    //根据id判断是否存在于数据库中
    public boolean existsById(int id) {
        QueryBuilder<SkuItem> qb = combosDao.queryBuilder();
        qb.where(CombosDao.Properties.internalId.eq(id));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0)
            return true;
        return false;
    }

    //在事务中添加或替换一个对象
    public void insertOrReplaceInTx(SkuItem skuItem){
        combosDao.insertOrReplaceInTx(skuItem);
    }

    //在事务中删除多个对象
    public void deleteAllInTx(List<SkuItem> skuItemList){
        combosDao.deleteInTx(skuItemList);
    }

    /**
     * Matches the skuAmount column against the argument and returns the first of possibly several
     * rows in query order, or null when none match.
     */
    public SkuItem findFirstByName(String amount){
        QueryBuilder<SkuItem> qb = combosDao.queryBuilder();
        qb.where(CombosDao.Properties.skuAmount.eq(amount));
        List<SkuItem> cocList = qb.list();
        if(cocList != null && cocList.size() > 0 ){
            return cocList.get(0);
        }else{
            return null;
        }
    }

    public void deleteById(int id){
        // Removes rows by internal id directly in SQL, without detaching entities the session
        // already holds.
        combosDao.queryBuilder().where(CombosDao.Properties.internalId.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    public SkuItem findByKey(String id){
        QueryBuilder<SkuItem> qb = combosDao.queryBuilder();
        qb.where(CombosDao.Properties.internalId.eq(id));
        // Unlike the list-based finders, greenDAO's unique() throws when more than one row shares
        // this internal id.
        return qb.unique();

    }
    public void deleteByKey(String id){
        combosDao.queryBuilder().where(CombosDao.Properties.internalId.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    //更新一个对象到数据库中
    public void update(SkuItem classic){
        combosDao.update(classic);
    }

    //重置sku后逐个添加或替换
    public void insertAllResetSku(List<SkuItem> skuList){
        if(skuList == null || skuList.isEmpty()){
            return ;
        }
        for(int i = 0; i < skuList.size(); i ++){
            SkuItem skuItem = skuList.get(i);
            skuItem.resetSku();
            combosDao.insertOrReplace(skuItem);
        }
    }

    //在事务中添加或替换对象集合
    public void insertOrReplaceAllInTx(List<SkuItem> skuItemList){
        combosDao.insertOrReplaceInTx(skuItemList);
    }

    public List<SkuItem> findAllByTag(String tag){
        QueryBuilder<SkuItem> qb = combosDao.queryBuilder();
        qb.where(CombosDao.Properties.type.eq(tag));
        List<SkuItem> cocList = qb.list();
        // Returns null instead of an empty list when no row has this type, so callers must check
        // for null.
        if(cocList != null && cocList.size() > 0 ){
            return cocList;
        }else{
            return null;
        }

    }

    /**
     * Clears the singleton and context; the next getInstance reopens through RemoteDatabaseHelper.
     */
    public static void clearInstance(){
        if(instance != null){
            instance.database = null;
        }
        instance = null;
        mCtx = null;
    }

    public SkuItem findFirstByKeys(String code, String cycle, String type) {
        QueryBuilder<SkuItem> qb = combosDao.queryBuilder();
        // All three conditions are joined with AND; several matches yield only the first, and none
        // yields null.
        qb.where(CombosDao.Properties.code.eq(code),
                CombosDao.Properties.skuCycle.eq(cycle),
                CombosDao.Properties.type.eq(type));
        List<SkuItem> cocList = qb.list();
        if(cocList != null && cocList.size() > 0 ){
            return cocList.get(0);
        }else{
            return null;
        }
    }

    /**
     * Looks up by serverId, not by the internal id that findByKey and deleteById use; returns the
     * first match or null.
     */
    public SkuItem findById(long serverId){
        QueryBuilder<SkuItem> qb = combosDao.queryBuilder();
        qb.where(CombosDao.Properties.serverId.eq(serverId));
        List<SkuItem> cocList = qb.list();
        if(cocList != null && cocList.size() > 0 ){
            return cocList.get(0);
        }else{
            return null;
        }

    }
}
