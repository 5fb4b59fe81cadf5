/*
 * Stores app settings and cached results as StudentConfig rows through a greenDAO DAO that comes
 * from the config session. A row is found by its Type and Key pair, for example type "http" with
 * key "combos". Alongside the plain insert, delete, query and update passthroughs, the private
 * queryValue and two upsert helpers back a set of named getters and setters. Setters look up the
 * matching row and update it if it exists, otherwise they add a new one. getInstance must build
 * the shared instance before any of these methods run, and clearInstance resets it.
 */
package app.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.database.dao.StudentConfigDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import app.database.ConfigDaoSession;
import app.database.ConfigDbManager;
import app.model.StudentConfig;

public class StudentConfigStore {

    /**
     * Shared wrapper; null before first use and after clearInstance.
     */
    public static StudentConfigStore instance;

    /**
     * Context passed to ConfigDbManager; taken from CommApplication when null on first use.
     */
    public static Context appContext;

    public StudentConfigDao dao;

    public SQLiteDatabase database;

    public static StudentConfigStore getInstance() {

        // Only the call that finds instance null opens the session; later calls reuse the same dao
        // and database.
        if (instance == null) {
            instance = new StudentConfigStore();
            if (appContext == null)
                appContext = CommApplication.getAppContext();
            ConfigDaoSession daoSession = ConfigDbManager.getDaoSession(appContext);
            instance.dao = daoSession.getStudentConfigDao();
            instance.database = ConfigDbManager.getDatabase(appContext);
        }

        return instance;

    }

    public long insert(StudentConfig entity) {
        return dao.insert(entity);
    }

    public long insertOrReplace(StudentConfig entity) {
        return dao.insertOrReplace(entity);
    }

    public void insertAllInTx(List<StudentConfig> entities) {
        dao.insertInTx(entities);
    }

    public void insertOrReplaceInTx(StudentConfig entity) {
        dao.insertOrReplaceInTx(entity);
    }

    public void insertOrReplaceAllInTx(List<StudentConfig> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void insertOrReplaceAll(List<StudentConfig> entities) {

        // Null or empty lists are ignored; each element is then written by its own insertOrReplace
        // call.
        if (entities != null && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                StudentConfig entityBean = entities.get(i);
                dao.insertOrReplace(entityBean);
            }
        }

    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void deleteAllInTx(List<StudentConfig> entities) {

        dao.deleteInTx(entities);

    }

    public void deleteById(int id) {
        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();
        // Bulk DELETE on Id; cached entities stay in the DAO's identity scope.
        queryBuilder.where(StudentConfigDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
    public void deleteByKey(String key) {
        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();
        // The key is compared with the Id property, not the Key property that the setting helpers
        // filter on.
        queryBuilder.where(StudentConfigDao.Properties.Id.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteByType(String type) {
        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();
        // Removes every row of this type at once; replaceCourseValue relies on this to clear all
        // course rows.
        queryBuilder.where(StudentConfigDao.Properties.Type.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public boolean hasId(int id) {

        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();
        queryBuilder.where(StudentConfigDao.Properties.Id.eq(id));

        queryBuilder.buildCount().count();

        // True when one or more rows have this Id.
        return queryBuilder.buildCount().count() > 0;
    }


    public List<StudentConfig> loadAll() {

        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();

        return queryBuilder.list();
    }

    /**
     * 根据 Id 属性查询
     *
     * @param key :记录名称
     * @return
     */
    public StudentConfig findByKey(String key) {

        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();

        // Matches the Id property, unlike queryValue, which matches the Type and Key pair.
        queryBuilder.where(StudentConfigDao.Properties.Id.eq(key));

        return queryBuilder.unique();
    }

    public void update(StudentConfig entity) {

        dao.update(entity);
    }

    public void updateInTx(StudentConfig entity) {
        dao.updateInTx(entity);

    }

    public void updateAllInTx(List<StudentConfig> entities) {
        dao.updateInTx(entities);
    }


    // 按类型和键读取配置值,值为空时返回 null
    private String queryValue(String type,String key) {
        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();
        // Both filters go into one where call, so a row must match type and key together.
        queryBuilder.where(StudentConfigDao.Properties.Type.eq(type),StudentConfigDao.Properties.Key.eq(key));
        StudentConfig studentConfig = queryBuilder.unique();
        // A missing row and an empty stored value both give null, so callers cannot tell them
        // apart.
        if(studentConfig != null && !StringUtils.isEmpty(studentConfig.getValue())){
            return studentConfig.getValue();
        }else{
            return null;
        }
    }

    // 已存在则更新,否则插入新记录
    private void upsertSetting(String type,String key ,String value){
        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();
        queryBuilder.where(StudentConfigDao.Properties.Type.eq(type),StudentConfigDao.Properties.Key.eq(key));
        // unique throws if more than one row has this type and key, so the branch below sees at
        // most one match.
        StudentConfig studentConfig = queryBuilder.unique();
        // A count above 0 means unique found a row, so studentConfig is not null in this branch.
        if(queryBuilder.count()>0){
            // The value is stored as given, so a null value clears the setting.
            // queryValue then returns null for it.
            studentConfig.setValue(value);
            update(studentConfig);
        }else{
            StudentConfig value1=new StudentConfig();
            value1.setType(type);
            value1.setKey(key);
            value1.setValue(value);
            insert(value1);
        }
    }

    // 已存在则更新,否则以插入或替换方式写入新记录
    private void upsertSettingOrReplace(String type,String key,String value){
        QueryBuilder<StudentConfig> queryBuilder = dao.queryBuilder();
        queryBuilder.where(StudentConfigDao.Properties.Type.eq(type),StudentConfigDao.Properties.Key.eq(key));
        StudentConfig studentConfig = queryBuilder.unique();
        if(queryBuilder.count()>0){
            studentConfig.setValue(value);
            update(studentConfig);
        }else{
            StudentConfig value1=new StudentConfig();
            value1.setType(type);
            value1.setKey(key);
            value1.setValue(value);
            // The one difference from upsertSetting is that a new row is written with
            // insertOrReplace instead of insert.
            insertOrReplace(value1);
        }
    }

    public void setTrackValue(String key,String value){
        // Track values live under type "track", keyed by the caller's key.
        upsertSettingOrReplace("track",key,value);
    }

    public String getBookcatalog(String bookid){
        // The book id is appended to the key: bookid "12" is read from type "http" under key
        // "bookcatalog12".
        return queryValue("http","bookcatalog"+bookid);
    }

    public void setBookcatalog(String bookid,String result){
        // The first call for a book inserts a new row, and later calls update that same row.
        upsertSetting("http","bookcatalog"+bookid,result);
    }

    public String getBookshelf(long cid){
        // cid 5 reads the key "bookshelf5" under type "http".
        return queryValue("http","bookshelf"+cid);
    }

    public void setBookshelf(long cid,String result){
        upsertSetting("http","bookshelf"+cid,result);
    }

    public String getTrackValue(String key){
        return queryValue("track",key);
    }

    public String getAdvertisementCount(){
        return queryValue("base","advertisement_count");
    }

    public void setAdvertisementCount(String count){
        upsertSettingOrReplace("base","advertisement_count",count);
    }

    public String getConsumeRecordCountKg(){
        return queryValue("base","consume_record_count_kg");
    }

    public void setConsumeRecordCountKg(int count){
        // The count is stored as text, so 3 is saved as "3" and getConsumeRecordCountKg returns
        // "3".
        upsertSettingOrReplace("base","consume_record_count_kg",String.valueOf(count));
    }

    public String getWhetherSetOralEnglishCity(){
        return queryValue("base","whether_set_oral_english_city");
    }

    public void setWhetherSetOralEnglishCity(String bool){
        upsertSettingOrReplace("base","whether_set_oral_english_city",bool);
    }

    public String getVideoIntroduceForeignComment(){
        // The key is spelled vidoe_introduce_foreign_comment, and the setter below uses the same
        // spelling, so the two stay paired.
        return queryValue("base","vidoe_introduce_foreign_comment");
    }

    public void setVideoIntroduceForeignComment(String url){
        upsertSettingOrReplace("base","vidoe_introduce_foreign_comment",url);
    }

    public String getVideoIntroduceOnlineCourse(){
        return queryValue("base","vidoe_introduce_online_course");
    }

    public void setVideoIntroduceOnlineCourse(String url){
        upsertSettingOrReplace("base","vidoe_introduce_online_course",url);
    }

    public String getWhetherContactCustomerServiceTag(){
        return queryValue("base","whether_contact_customer_service_tag");
    }

    public void setWhetherContactCustomerServiceTag(String url){
        upsertSettingOrReplace("base","whether_contact_customer_service_tag",url);
    }

    public String getConsumeRecordTimeKg(){
        return queryValue("base","consume_record_time_kg");
    }

    public void setConsumeRecordTimeKg(String jsonArray){
        upsertSettingOrReplace("base","consume_record_time_kg",jsonArray);
    }

    public String getWord(){
        return queryValue("base","word");
    }

    public void setWord(String word){
        // String.valueOf turns a null word into the text "null", so getWord then returns "null",
        // not null.
        upsertSetting("base","word",String.valueOf(word));
    }

    public String getOrderCode(){
        return queryValue("base","orderCode");
    }

    public void setOrderCode(String orderCode){
        upsertSettingOrReplace("base","orderCode",String.valueOf(orderCode));
    }

    public String getFinished(){
        return queryValue("base","finished");
    }

    public void setFinished(String finished){
        // The value is passed through unchanged, unlike setWord and setBuy.
        upsertSetting("base","finished",finished);
    }

    public String getBuy(){
        return queryValue("base","buy");
    }

    public void setBuy(String buy){
        upsertSetting("base","buy",String.valueOf(buy));
    }

    public String getCourseValue(String courseId){
        return queryValue("course",courseId);
    }

    public void replaceCourseValue(String courseId,String url){
        // Deleting all course rows first means only one course entry exists at a time: after
        // setting course "a" and then course "b", getCourseValue("a") returns null.
        deleteByType("course");
        // Because the delete just ran, no row matches here, so this call always takes the insert
        // branch.
        upsertSettingOrReplace("course",courseId,url);
    }

    public String getCombos(){
        return queryValue("http","combos");
    }

    public void setCombos(String combos){
        // A null combos value is stored as the text "null" because of String.valueOf.
        upsertSettingOrReplace("http","combos",String.valueOf(combos));
    }


    // 清除数据操作
    public static void clearInstance() {
        // The database reference is dropped first; instance and appContext are then cleared so the
        // next getInstance reconnects through ConfigDbManager.
        if (instance != null) {
            if (instance != null) {
                instance.database = null;
            }

        }
        instance = null;
        appContext = null;
    }
}
