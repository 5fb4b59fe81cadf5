/*
 * Holds a lazily created singleton around greenDAO's WordLevelDao from WordsDbManager, storing
 * WordStem rows that pair a stem with a level. Besides the usual insert, update and delete
 * wrappers, getLevelByWord and its alias getLevel return the lowest level stored for a word, or 0
 * when there is none. clearInstance drops the instance and context so the next getInstance reopens
 * the session and database.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.WordLevelDao;

import de.greenrobot.dao.query.QueryBuilder;

import app.database.WordsDaoSession;
import app.database.WordsDbManager;
import app.model.WordStem;

import java.util.List;

public class WordLevelCache {

    public static WordLevelCache instance;
    public SQLiteDatabase database;
    public WordLevelDao wordLevelDao;
    public static Context mCtx;

    /**
     * Uses the application context when none was set; built once and then reused.
     */
    public static WordLevelCache getInstance() {
        if (instance == null) {
            instance = new WordLevelCache();
            if(mCtx == null){
                mCtx = CommApplication.getAppContext();
            }
            WordsDaoSession bankDaoSession =  WordsDbManager.getDaoSession(mCtx);
            instance.wordLevelDao=bankDaoSession.getLevelDao();
            instance.database = WordsDbManager.getDatabase(mCtx);
        }

        return instance;
    }

    //添加一个对象
    public long insert(WordStem stem){
        return wordLevelDao.insert(stem);
    }

    //添加或替换一个对象
    public long insertOrReplace(WordStem stem){
        return wordLevelDao.insertOrReplace(stem);
    }

    //查询所有对象
    public List<WordStem> loadAll(){
        return wordLevelDao.queryBuilder().list();
    }

    //在事务中更新一个对象
    public void updateInTx(WordStem stem){
        wordLevelDao.updateInTx(stem);
    }

    //逐个添加或替换多个对象
    public void insertOrReplaceAll(List<WordStem> stemList){
        if(stemList == null || stemList.isEmpty()){
            return ;
        }
        // Each stem gets its own insertOrReplace call, outside one transaction; a null or empty
        // list returns early.
        for(int i = 0; i < stemList.size(); i ++){
            WordStem stem = stemList.get(i);
            wordLevelDao.insertOrReplace(stem);
        }
    }
    
    

    //删除所有对象
    public void deleteAll(){
        wordLevelDao.deleteAll();
    }

    //在事务中更新多个对象
    public void updateInTx(List<WordStem> stemList){
        wordLevelDao.updateInTx(stemList);
    }

    //根据id判断是否存在于数据库中
    public boolean existsById(int id) {
        QueryBuilder<WordStem> qb = wordLevelDao.queryBuilder();
        // Any positive count for this id means a row exists.
        qb.where(WordLevelDao.Properties.Id.eq(id));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0)
            return true;
        return false;
    }

    //在事务中添加或替换一个对象
    public void insertOrReplaceInTx(WordStem stem){
        wordLevelDao.insertOrReplaceInTx(stem);
    }

    //在事务中添加或替换对象集合
    public void insertOrReplaceAllInTx(List<WordStem> stemList){
        wordLevelDao.insertOrReplaceInTx(stemList);
    }

    public int getLevelByWord(String word){
        // Matches rows whose stem equals the word, sorts them by level ascending and keeps one, so
        // a word stored at levels 3 and 5 gives 3; no match returns 0.
        QueryBuilder<WordStem> qb = wordLevelDao.queryBuilder();
        qb.where(WordLevelDao.Properties.Stem.eq(word));
        qb.orderAsc(WordLevelDao.Properties.Level);
        qb.limit(1);
        WordStem result = qb.unique();
        if (result != null) {
            return result.getLevel();
        }
        return 0;
    }

    //根据id删除数据
    public void deleteById(int id){
        // Deletes by id in SQL without detaching entities the session already holds.
        wordLevelDao.queryBuilder().where(WordLevelDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    public WordStem findByKey(String id){
        QueryBuilder<WordStem> qb = wordLevelDao.queryBuilder();
        qb.where(WordLevelDao.Properties.Id.eq(id));
        // Null when no row has this id; unique() throws if several do.
        return qb.unique();

    }

    public void deleteByKey(String id){
        wordLevelDao.queryBuilder().where(WordLevelDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    //更新一个对象到数据库中
    public void update(WordStem stem){
        wordLevelDao.update(stem);
    }

    //在事务中删除多个对象
    public void deleteAllInTx(List<WordStem> stemList){
        wordLevelDao.deleteInTx(stemList);
    }

    //在事务中添加实体
    public void insertInTx(List<WordStem> stemList){
        wordLevelDao.insertInTx(stemList);
    }

    /**
     * Drops the singleton and context; the next getInstance rebuilds them through WordsDbManager.
     */
    public static void clearInstance(){
        if(instance != null){
            instance.database = null;
        }
        instance = null;
        mCtx = null;
    }

    public int getLevel(String word) {
        return getLevelByWord(word);
    }
}
