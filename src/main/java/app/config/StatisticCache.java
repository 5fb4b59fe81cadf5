/*
 * Stores CacheStatisticDaoGen rows in the student database through a lazily built singleton around
 * greenDAO's CacheStatisticDao, with lookups and deletes by id and by uuid. saveTokenRecord writes
 * a token entry tagged with a type, course id and uuid. record, remove, report and reportSuccess
 * each delete every row that carries a given uuid. clearInstance drops the instance and context,
 * so the next getInstance reopens the DAO and database through StudentDatabaseHelper.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CacheStatisticDao;

import de.greenrobot.dao.query.QueryBuilder;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CacheStatisticDaoGen;

import java.util.List;

public class StatisticCache {

    public static StatisticCache instance;
    public SQLiteDatabase database;
    public CacheStatisticDao statisticDao;
    public static Context mCtx;

    /**
     * Created on the first call, using the application context when none was set; later calls
     * reuse it.
     */
    public static StatisticCache getInstance() {
        if (instance == null) {
            instance = new StatisticCache();
            if(mCtx == null){
                mCtx = CommApplication.getAppContext();
            }
            MainDaoSession challengeDaoSession =  StudentDatabaseHelper.getDaoSession(mCtx);
            instance.statisticDao =challengeDaoSession.getCacheStatisticDao();
            instance.database = StudentDatabaseHelper.getDatabase(mCtx);
        }

        return instance;
    }

    //添加一个对象
    public long insert(CacheStatisticDaoGen caChallenge){
        return statisticDao.insert(caChallenge);
    }

    //添加或替换一个对象
    public long insertOrReplace(CacheStatisticDaoGen caChallenge){
        return statisticDao.insertOrReplace(caChallenge);
    }

    //查询所有对象
    public List<CacheStatisticDaoGen> loadAll(){
        return statisticDao.queryBuilder().list();
    }
    


    //在事务中更新一个对象
    public void updateInTx(CacheStatisticDaoGen caChallenge){
        statisticDao.updateInTx(caChallenge);
    }

    //逐个添加或替换多个对象
    public void insertOrReplaceAll(List<CacheStatisticDaoGen> caChallegenList){
        if(caChallegenList == null || caChallegenList.isEmpty()){
            return ;
        }
        // Writes each entry with its own insertOrReplace call rather than one transaction; a null
        // or empty list returns at once.
        for(int i = 0; i < caChallegenList.size(); i ++){
            CacheStatisticDaoGen CaChallenge = caChallegenList.get(i);
            statisticDao.insertOrReplace(CaChallenge);
        }
    }

    //删除所有对象
    public void deleteAll(){
        statisticDao.deleteAll();
    }


    //在事务中更新多个对象
    public void updateInTx(List<CacheStatisticDaoGen> caChallenge){
        statisticDao.updateInTx(caChallenge);
    }

    //根据id判断是否存在于数据库中
    public boolean existsById(int id) {
        QueryBuilder<CacheStatisticDaoGen> qb = statisticDao.queryBuilder();
        // Counts rows whose id equals the given int; any positive count means the row exists.
        qb.where(CacheStatisticDao.Properties.idProperty.eq(id));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0)
            return true;
        return false;
    }


    public CacheStatisticDaoGen findByKey(String id){
        QueryBuilder<CacheStatisticDaoGen> qb = statisticDao.queryBuilder();
        qb.where(CacheStatisticDao.Properties.idProperty.eq(id));
        // Null when no row has this id; greenDAO's unique() throws if several do.
        return qb.unique();

    }

    public void deleteById(int id){
        statisticDao.queryBuilder().where(CacheStatisticDao.Properties.idProperty.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }


    //在事务中添加或替换一个对象
    public void insertOrReplaceInTx(CacheStatisticDaoGen caChallenge){
        statisticDao.insertOrReplaceInTx(caChallenge);
    }


    //在事务中删除多个对象
    public void deleteAllInTx(List<CacheStatisticDaoGen> caChallengeList){
        statisticDao.deleteInTx(caChallengeList);
    }

    //在事务中添加或替换对象集合
    public void insertOrReplaceAllInTx(List<CacheStatisticDaoGen> caChallengeList){
        statisticDao.insertOrReplaceInTx(caChallengeList);
    }

    //根据uuid删除数据
    public void deleteByName(String uuid){
        // Deletes every row with this uuid directly in SQL, without detaching entities the session
        // already holds; an unknown uuid deletes nothing.
        statisticDao.queryBuilder().where(CacheStatisticDao.Properties.uuidProperty.eq(uuid)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    public void deleteByKey(String id){
        statisticDao.queryBuilder().where(CacheStatisticDao.Properties.idProperty.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }


    //更新一个对象到数据库中
    public void update(CacheStatisticDaoGen caChallenge){
        statisticDao.update(caChallenge);
    }

    //在事务中添加实体
    public void insertInTx(List<CacheStatisticDaoGen> caChallengeList){
        statisticDao.insertInTx(caChallengeList);
    }


    public static void clearInstance(){
        if(instance != null){
            instance.database = null;
        }
        instance = null;
        mCtx = null;
    }

    /*
    保存token和uuid
     */
    public void saveTokenRecord(String type, String token,String courseid, String uuid ) {
        // The token goes into the info field and the status is fixed to "token"; no id is set
        // before insertOrReplace.
        CacheStatisticDaoGen caChallenge = new CacheStatisticDaoGen();
        caChallenge.setInfo(token);
        caChallenge.setStatus("token");
        caChallenge.setUuid(uuid);
        caChallenge.setCourseid(courseid);
        caChallenge.setType(type);
        insertOrReplace(caChallenge);
    }

    /**
     * Same effect as remove, report and reportSuccess: all rows for this uuid are deleted,
     * including a token record saved under it.
     */
    public void record(String uuid) {
        deleteByName(uuid);
    }

    public void remove(String uuid) {
        deleteByName(uuid);
    }

    public void report(String uuid) {
        deleteByName(uuid);
    }

    public void reportSuccess(String uuid) {
        deleteByName(uuid);
    }
}
