/*
 * Gives one shared access point to CourseItem rows in the student database by wrapping greenDAO's
 * CollectionDao, with lookups by course id and by id, and a yes/no mark that flags courses.
 * getInstance builds the object lazily and caches both the DAO and the raw SQLiteDatabase. The
 * mark updates use that raw database, and everything else goes through the DAO. markCourseYes and
 * markCourseNo change the same table that isMarkedByKey and loadMarked read.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.CollectionDao;

import de.greenrobot.dao.query.QueryBuilder;

import app.database.MainDaoSession;
import app.database.StudentDatabaseHelper;
import app.model.CourseItem;

import java.util.ArrayList;
import java.util.List;

public class CollectionCache {

    public static CollectionCache instance;
    public SQLiteDatabase database;
    public CollectionDao collectionDao;
    /**
     * Context used to open the database; when it is null at first access, it falls back to the
     * application context.
     */
    public static Context mCtx;

    /**
     * Creates the singleton on the first call only; later calls return the cached object without
     * touching the context or helper.
     */
    public static CollectionCache getInstance() {
        if (instance == null) {
            instance = new CollectionCache();
            if(mCtx == null){
                mCtx = CommApplication.getAppContext();
            }
            MainDaoSession collectionDaoSession =  StudentDatabaseHelper.getDaoSession(mCtx);
            instance.collectionDao =collectionDaoSession.getCollectionDao();
            instance.database = StudentDatabaseHelper.getDatabase(mCtx);
        }

        return instance;
    }

    //添加一个对象
    public long insert(CourseItem stuCollection){
        return collectionDao.insert(stuCollection);
    }

    //添加或替换一个对象
    public long insertOrReplace(CourseItem stuCollection){
        return collectionDao.insertOrReplace(stuCollection);
    }

    //查询所有对象
    public List<CourseItem> loadAll(){
        return collectionDao.queryBuilder().list();
    }

    //根据courseid查找
    public CourseItem findByKey(String courseid){
        QueryBuilder<CourseItem> qb = collectionDao.queryBuilder();
        qb.where(CollectionDao.Properties.courseidProperty.eq(courseid));
        // greenDAO's unique() yields null when no row has this course id and throws when more than
        // one does.
        return  qb.unique();
    }

    //在事务中更新多个对象
    public void updateInTx(List<CourseItem> stuCollection){
        collectionDao.updateInTx(stuCollection);
    }

    //判断是否收藏
    public boolean hasCollection(String courseid){
        QueryBuilder<CourseItem> qb = collectionDao.queryBuilder();
        qb.where(CollectionDao.Properties.courseidProperty.eq(courseid));
        // Counts matching rows instead of loading them; any count above zero means at least one
        // row has this course id.
        if(qb.buildCount().count() > 0 ){
            return true;
        }else{
            return false;
        }

    }

    //判断是否收藏了课程
    public boolean hasCollectionChecked(String courseid){
        boolean hasCollected = false;
        QueryBuilder<CourseItem> qb = collectionDao.queryBuilder();
        qb.where(CollectionDao.Properties.courseidProperty.eq(courseid));
        qb.buildCount().count();
        if(qb.buildCount().count() > 0 ){
            hasCollected = true;
        }

        return hasCollected;
    }

    //判断课程是否标记为yes
    public boolean isMarkedByKey(String courseid){
        boolean hasCollected = false;
        QueryBuilder<CourseItem> qb = collectionDao.queryBuilder();
        // The two conditions are joined with AND, so the row needs this course id and a mark of
        // exactly "yes"; a "no" or null mark gives false.
        qb.where(CollectionDao.Properties.courseidProperty.eq(courseid),CollectionDao.Properties.markProperty.eq("yes"));
        if(qb.buildCount().count() > 0 ){
            hasCollected = true;
        }

        return hasCollected;
    }

    //逐个添加或替换多个对象
    public void insertOrReplaceAll(List<CourseItem> stuCollectionList){
        // A null or empty list returns at once; otherwise each item is written as its own
        // statement, not inside one shared transaction.
        if(stuCollectionList == null || stuCollectionList.isEmpty()){
            return ;
        }
        for(int i = 0; i < stuCollectionList.size(); i ++){
            CourseItem collection = stuCollectionList.get(i);
            collectionDao.insertOrReplace(collection);
        }
    }

    //删除所有对象
    public void deleteAll(){
        collectionDao.deleteAll();
    }

    /**
     * Sets mark to 'yes' on every row with this course id: for course id "c1" with two rows, both
     * are marked, and with no rows nothing changes. The id is bound as a parameter, and
     * setTransactionSuccessful before endTransaction is what makes the change commit.
     */
    public void markCourseYes(String courseid){
        database.beginTransaction();
        StringBuilder sql = new StringBuilder();
        sql.append("update ");
        sql.append(collectionDao.getTablename());
        sql.append(" set ");
        sql.append("mark ='yes' ");
        sql.append("where courseid = ?");
        database.execSQL(sql.toString(), new Object[]{courseid});
        database.setTransactionSuccessful();
        database.endTransaction();

    }


    public boolean existsById(int id) {
        QueryBuilder<CourseItem> qb = collectionDao.queryBuilder();
        qb.where(CollectionDao.Properties.idProperty.eq(id));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0)
            return true;
        return false;
    }

    public void deleteById(int id){
        // Deletes directly in SQL; entities already loaded into the session's identity scope are
        // not detached.
        collectionDao.queryBuilder().where(CollectionDao.Properties.idProperty.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    //在事务中添加或替换一个对象
    public void insertOrReplaceInTx(CourseItem collection){
        collectionDao.insertOrReplaceInTx(collection);
    }

    //在事务中删除多个对象
    public void deleteAllInTx(List<CourseItem> collectionList){
        collectionDao.deleteInTx(collectionList);
    }

    //在事务中添加或替换对象集合
    public void insertOrReplaceAllInTx(List<CourseItem> collectionList){
        collectionDao.insertOrReplaceInTx(collectionList);
    }

    //在事务中更新一个对象
    public void updateInTx(CourseItem stuCollection){
        collectionDao.updateInTx(stuCollection);
    }

    /**
     * Mirror of markCourseYes that writes 'no'. Afterwards isMarkedByKey returns false and
     * loadMarked leaves these rows out.
     */
    public void markCourseNo(String courseid){
        database.beginTransaction();
        StringBuilder sql = new StringBuilder();
        sql.append("update ");
        sql.append(collectionDao.getTablename());
        sql.append(" set ");
        sql.append("mark ='no' ");
        sql.append("where courseid = ?");
        database.execSQL(sql.toString(), new Object[]{courseid});
        database.setTransactionSuccessful();
        database.endTransaction();

    }
    /*
    在事务中添加对象集合
    */
    public void insertAllInTx(List<CourseItem> collectionList){
        collectionDao.insertInTx(collectionList);
    }

    public List<CourseItem> loadMarked() {
        // Only rows marked "yes", highest id first.
        QueryBuilder<CourseItem> qb = collectionDao.queryBuilder().where(CollectionDao.Properties.markProperty.eq("yes")).orderDesc(CollectionDao.Properties.idProperty);
        return qb.list();
    }

    public void deleteByCourseId(String courseid){
        collectionDao.queryBuilder().where(CollectionDao.Properties.courseidProperty.eq(courseid)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    //根据id删除数据
    public void deleteByCode(String code){
        // The code string is compared against the id column, the same column that deleteById
        // matches by int.
        collectionDao.queryBuilder().where(CollectionDao.Properties.idProperty.eq(code)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    //更新一个对象到数据库中
    public void update(CourseItem stuCollection){
        collectionDao.update(stuCollection);
    }

    //还没插入的话才插入
    public void insertMissing(List<CourseItem>  collection){
        List<CourseItem> list = new ArrayList<CourseItem>();
        for(CourseItem col:collection){
            if(!hasCollection(col.getCourseid())){
                list.add(col);
            }
        }
        insertOrReplaceAllInTx(list);

    }

    public CourseItem findByCode(String code){
        QueryBuilder<CourseItem> qb = collectionDao.queryBuilder();
        qb.where(CollectionDao.Properties.idProperty.eq(code));
        return  qb.unique();
    }
    /**
     * Clears the singleton and the stored context; the next getInstance reopens the DAO and
     * database through StudentDatabaseHelper.
     */
    public static void clearInstance(){
        if(instance != null){
            instance.database = null;
        }
        instance = null;
        mCtx = null;
    }

}
