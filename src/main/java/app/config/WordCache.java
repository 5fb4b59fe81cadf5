/*
 * Gives singleton access to the WORD table behind greenDAO's WordDao, opened through
 * DatabaseManager, and builds word statistics from it. Alongside plain DAO wrappers, it runs raw
 * SQL on the cached SQLiteDatabase for distinct templet names and distinct words per level. It
 * also runs greenDAO count queries by level, templet and time. The matrix methods call
 * getCountsByLevelAndTime, which calls getCountByGroupAndState once per cell, so each matrix is
 * built from many small count queries. The short methods at the end only delegate to these under
 * other names.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.WordDao;

import de.greenrobot.dao.query.QueryBuilder;

import app.database.DatabaseManager;
import app.database.WordDaoSession;
import app.model.WordTemplate;

import java.util.ArrayList;
import java.util.List;

public class WordCache {

    public static WordCache instance;
    public SQLiteDatabase database;
    public WordDao wordDao;
    public static Context mCtx;

    public static WordCache getInstance() {
        if (instance == null) {
            instance = new WordCache();
            if(mCtx == null){
                mCtx = CommApplication.getAppContext();
            }
            WordDaoSession bankDaoSession =  DatabaseManager.getDaoSession(mCtx);
            instance.wordDao=bankDaoSession.getWordDao();
            instance.database = DatabaseManager.getDatabase(mCtx);
        }

        return instance;
    }

    //添加一个对象
    public long insert(WordTemplate word){
        return wordDao.insert(word);
    }

    //添加或替换一个对象
    public long insertOrReplace(WordTemplate word){
        return wordDao.insertOrReplace(word);
    }

    //根据id判断是否存在于数据库中
    public boolean existsById(int id) {
        QueryBuilder<WordTemplate> qb = wordDao.queryBuilder();
        qb.where(WordDao.Properties.Id.eq(id));
        qb.buildCount().count();
        if (qb.buildCount().count() > 0)
            return true;
        return false;
    }
    
    

    //删除所有对象
    public void deleteAll(){
        wordDao.deleteAll();
    }

    //查询所有对象
    public List<WordTemplate> loadAll(){
        return wordDao.queryBuilder().list();
    }

    //按模板分组查询所有模板
    public List<String> getTempletList(){
        getInstance();
        String[] columns = new String[]{WordDao.Properties.Templet.columnName};
        // Grouping by the templet column yields one row per distinct templet, so each name appears
        // once in the list.
        Cursor cursor = database.query("WORD", columns, null, null, WordDao.Properties.Templet.columnName, null, null);
        List<String> templets = new ArrayList<String>();
        // An empty result skips the loop but still closes the cursor; an exception while reading
        // stops the loop, and the names gathered so far are returned.
        if (cursor.moveToFirst()) {
            try {
                do {
                    templets.add(cursor.getString(0));
                } while (cursor.moveToNext());
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        } else {
            cursor.close();
        }
        return templets;
    }

    public long count2(){
        // Total number of rows in the word table, with no filter.
        return wordDao.queryBuilder().count();
    }

    //逐个添加或替换多个对象
    public void insertOrReplaceAll(List<WordTemplate> wordList){
        if(wordList == null || wordList.isEmpty()){
            return ;
        }
        for(int i = 0; i < wordList.size(); i ++){
            WordTemplate stem = wordList.get(i);
            wordDao.insertOrReplace(stem);
        }
    }

    public void deleteByKey(String id){
        wordDao.queryBuilder().where(WordDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    //更新一个对象到数据库中
    public void update(WordTemplate wordTemplate){
        wordDao.update(wordTemplate);
    }

    //在事务中添加实体
    public void insertInTx(List<WordTemplate> wordTemplates){
        wordDao.insertInTx(wordTemplates);
    }

    //在事务中更新一个对象
    public void updateInTx(WordTemplate template){
        wordDao.updateInTx(template);
    }

    //在事务中更新多个对象
    public void updateInTx(List<WordTemplate> template){
        wordDao.updateInTx(template);
    }

    //在事务中删除多个对象
    public void deleteAllInTx(List<WordTemplate> templateList){
        wordDao.deleteInTx(templateList);
    }

    //在事务中添加或替换对象集合
    public void insertOrReplaceAllInTx(List<WordTemplate> templateList){
        wordDao.insertOrReplaceInTx(templateList);
    }

    public WordTemplate findByKey(String id){
        QueryBuilder<WordTemplate> qb = wordDao.queryBuilder();
        qb.where(WordDao.Properties.Id.eq(id));
        return qb.unique();

    }

    public void deleteById(int id){
        wordDao.queryBuilder().where(WordDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();;
    }

    // 返回某一等级下不重复词个数
    public long getCountByGroup(int level){
        List<String> words = new ArrayList<String>();
        // Level is an int, so it is written straight into the SQL. The distinct texts are
        // collected and the list size is returned: texts "a", "a", "b" at level 3 give 2.
        String sql = "SELECT DISTINCT "+ WordDao.Properties.Text.columnName+" FROM WORD WHERE "
                +WordDao.Properties.Level.columnName +
                " = " + level;
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst())
        {
            do{
                words.add(cursor.getString(0));
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return words.size();

    }

    //在事务中添加或替换一个对象
    public void insertOrReplaceInTx(WordTemplate template){
        wordDao.insertOrReplaceInTx(template);
    }

    /**
     * Drops the singleton and context so the next getInstance reopens through DatabaseManager.
     */
    public static void clearInstance(){
        if(instance != null){
            instance.database = null;
        }
        instance = null;
        mCtx = null;
    }


    // 返回各等级不重复词个数
    public long[] getCountGroup(){
        // Ten slots for levels 1 to 10: counts[0] holds level 1 and counts[9] holds level 10.
        long[] counts = new long[10];
        for(int i = 0; i < 10; i ++){
            counts[i] = getCountByGroup(i+1);
            //等级从1开始
        }
        return counts;
    }

    //按模板、等级和次数统计，次数为10时统计10及以上
    public long getCountByGroupAndState(String type, int level, int state1){
        QueryBuilder<WordTemplate> qb = wordDao.queryBuilder();
        // An empty type drops the templet filter. A state of 10 matches any time of 10 or more,
        // while other values must match exactly, so 3 counts only rows with time 3. The type must
        // be non-null.
        if(type.equals("")) {
            qb.where(WordDao.Properties.Level.eq(level),
                    (state1 == 10) ? WordDao.Properties.Time.ge(state1) : WordDao.Properties.Time.eq(state1));
        } else {
            qb.where(WordDao.Properties.Level.eq(level),
                    (state1 == 10) ? WordDao.Properties.Time.ge(state1) : WordDao.Properties.Time.eq(state1),
                    WordDao.Properties.Templet.eq(type));
        }
        return qb.count();
    }

    public WordTemplate findWordByTexAndLevelAndTime(String word, int level){
        QueryBuilder<WordTemplate> qb = wordDao.queryBuilder();
        // The level argument is turned into text and compared with the Templet column, not the
        // Level column. Ordering by time descending with a limit of 1 returns the row with the
        // highest time, or null when none match.
        qb.where(WordDao.Properties.Text.eq(word), WordDao.Properties.Templet.eq(String.valueOf(level)));
        qb.orderDesc(WordDao.Properties.Time);
        qb.limit(1);
        return qb.unique();
    }

    public long[] getCountsByLevelAndTime(String type, int level){
        // Slot i counts time i+1, so slots 0 to 8 are exact times 1 to 9 and slot 9 covers 10 and
        // above.
        long[] counts = new long[10];
        for(int i = 0; i < 10; i ++){
            counts[i] = this.getCountByGroupAndState(type, level, i+1);
            //次数从1开始
        }
        return counts;
    }

    public long[][] getWordCountByStateAndLevel(String type){
        // Rows use levels 0 to 4 as they stand, unlike the other per-level loops that start at 1;
        // the 5 by 10 result takes 50 count queries.
        long[][] counts = new long[5][10];
        for(int i = 0; i < 5; i ++){
            counts[i] = this.getCountsByLevelAndTime(type, i);
        }
        return counts;
    }

    public long[][] getWordsCountByStateAndLevelAnyway(){
        // Rows are levels 1 to 4 with no templet filter, which takes 40 count queries in all.
        long[][] counts = new long[4][10];
        for(int i = 0; i < 4; i ++){
            counts[i] = this.getCountsByLevelAndTime("", i+1);
        }
        return counts;
    }
    public List<String> getAllWords() {
        return getTempletList();
    }

    public long[][] countMatrix(String type) {
        return getWordCountByStateAndLevel(type);
    }

    public long getWordCount() {
        return count2();
    }

    public long countWords() {
        return count2();
    }

    public WordTemplate findWord(String word, int level) {
        return findWordByTexAndLevelAndTime(word, level);
    }

    public void saveWord(WordTemplate template) {
        insertOrReplaceInTx(template);
    }

    public long countDistinctByGroup(int level) {
        return getCountByGroup(level);
    }
}
