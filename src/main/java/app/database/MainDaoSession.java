/*
 * Builds one greenDAO session over the fifteen-table schema. For each DAO it copies the master's
 * configuration, gives the copy an identity scope of the requested type, constructs the DAO on
 * that copy and registers it under its entity class. Because the copies belong to this session,
 * its entity caches are separate from those of other sessions on the same database, and
 * clearIdentityScopes empties only these. The public fields and the getters expose the same DAO
 * instances.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.database.dao.CacheStatisticDao;
import com.alvodex.stu.database.dao.CollectionDao;
import com.alvodex.stu.database.dao.CourseBuyDao;
import com.alvodex.stu.database.dao.CourseCatalogDao;
import com.alvodex.stu.database.dao.CourseFinishedDao;
import com.alvodex.stu.database.dao.CourseInfoDao;
import com.alvodex.stu.database.dao.CourseStatisticDao;
import com.alvodex.stu.database.dao.CourseUpdateDao;
import com.alvodex.stu.database.dao.LearningRecordDao;
import com.alvodex.stu.database.dao.LoginInfoDao;
import com.alvodex.stu.database.dao.NotificationDao;
import com.alvodex.stu.database.dao.NotificationSourceDao;
import com.alvodex.stu.database.dao.NotificationTargetDao;
import com.alvodex.stu.database.dao.OralTestResultCacheDao;
import com.alvodex.stu.database.dao.StudentInfoDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.CacheStatisticDaoGen;
import app.model.CourseBuy;
import app.model.CourseCache;
import app.model.CourseCatalog;
import app.model.CourseFinished;
import app.model.CourseInfo2;
import app.model.CourseItem;
import app.model.CourseStatistic;
import app.model.CourseUpdate;
import app.model.LearningRecord;
import app.model.LoginInfo;
import app.model.NotificationMessage;
import app.model.NotificationSource;
import app.model.NotificationTarget;
import app.model.UserProfile;

import java.util.Map;

public class MainDaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's DaoConfig entries; each carries this session's identity
     * scope, which its DAO uses as an entity cache.
     */
    public final DaoConfig loginInfoConfig;
    public final DaoConfig collectionConfig;
    public final DaoConfig notificationConfig;
    public final DaoConfig notificationTargetConfig;
    public final DaoConfig notificationSourceConfig;
    public final DaoConfig courseUpdateConfig;
    public final DaoConfig courseBuyConfig;
    public final DaoConfig courseFinishedConfig;
    public final DaoConfig learningRecordConfig;
    public final DaoConfig courseCatalogConfig;
    public final DaoConfig courseStatisticConfig;
    public final DaoConfig courseInfoConfig;
    public final DaoConfig studentInfoConfig;
    public final DaoConfig cacheStatisticConfig;
    public final DaoConfig oralTestResultCacheConfig;


    /**
     * Final and assigned once in the constructor, so a session always offers the same DAO objects;
     * the getters below return these fields.
     */
    public final LoginInfoDao loginInfoDao;
    public final CollectionDao collectionDao;
    public final NotificationDao notificationDao;
    public final NotificationTargetDao notificationTargetDao;
    public final NotificationSourceDao notificationSourceDao;
    public final CourseUpdateDao courseUpdateDao;
    public final CourseBuyDao courseBuyDao;
    public final CourseFinishedDao courseFinishedDao;
    public final LearningRecordDao learningRecordDao;
    public final CourseCatalogDao courseCatalogDao;
    public final CourseStatisticDao courseStatisticDao;
    public final CourseInfoDao courseInfoDao;
    public final StudentInfoDao studentInfoDao;
    public final CacheStatisticDao cacheStatisticDao;
    public final OralTestResultCacheDao oralTestResultCacheDao;

    /**
     * daoConfigMap is the master's registered map; the session only reads and clones its entries
     * and never writes to it, so creating sessions leaves the master unchanged.
     */
    public MainDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the base session the shared database handle, which must be open; the DAOs reach
        // the database again through their cloned configs.
        super(db);

        // Cloning comes before initIdentityScope so the scope is attached to the copy and the
        // master's entry is left untouched for the next session; a DAO class absent from the map
        // makes get return null and the clone call throw NullPointerException.
        loginInfoConfig = daoConfigMap.get(LoginInfoDao.class).clone();
        loginInfoConfig.initIdentityScope(type);

        collectionConfig = daoConfigMap.get(CollectionDao.class).clone();
        collectionConfig.initIdentityScope(type);

        notificationConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationConfig.initIdentityScope(type);

        notificationTargetConfig = daoConfigMap.get(NotificationTargetDao.class).clone();
        notificationTargetConfig.initIdentityScope(type);

        notificationSourceConfig = daoConfigMap.get(NotificationSourceDao.class).clone();
        notificationSourceConfig.initIdentityScope(type);

        courseUpdateConfig = daoConfigMap.get(CourseUpdateDao.class).clone();
        courseUpdateConfig.initIdentityScope(type);

        courseBuyConfig = daoConfigMap.get(CourseBuyDao.class).clone();
        courseBuyConfig.initIdentityScope(type);

        courseFinishedConfig = daoConfigMap.get(CourseFinishedDao.class).clone();
        courseFinishedConfig.initIdentityScope(type);

        learningRecordConfig = daoConfigMap.get(LearningRecordDao.class).clone();
        learningRecordConfig.initIdentityScope(type);

        courseCatalogConfig = daoConfigMap.get(CourseCatalogDao.class).clone();
        courseCatalogConfig.initIdentityScope(type);

        courseStatisticConfig = daoConfigMap.get(CourseStatisticDao.class).clone();
        courseStatisticConfig.initIdentityScope(type);

        courseInfoConfig = daoConfigMap.get(CourseInfoDao.class).clone();
        courseInfoConfig.initIdentityScope(type);

        studentInfoConfig = daoConfigMap.get(StudentInfoDao.class).clone();
        studentInfoConfig.initIdentityScope(type);

        cacheStatisticConfig = daoConfigMap.get(CacheStatisticDao.class).clone();
        cacheStatisticConfig.initIdentityScope(type);

        oralTestResultCacheConfig = daoConfigMap.get(OralTestResultCacheDao.class).clone();
        oralTestResultCacheConfig.initIdentityScope(type);

        // Each DAO is bound to its cloned config, and through it to this session's identity scope
        // and database handle, and it also receives this session.
        loginInfoDao = new LoginInfoDao(loginInfoConfig, this);
        collectionDao = new CollectionDao(collectionConfig, this);
        notificationDao = new NotificationDao(notificationConfig, this);
        notificationTargetDao = new NotificationTargetDao(notificationTargetConfig, this);
        notificationSourceDao = new NotificationSourceDao(notificationSourceConfig, this);
        courseUpdateDao = new CourseUpdateDao(courseUpdateConfig, this);
        courseBuyDao = new CourseBuyDao(courseBuyConfig, this);
        courseFinishedDao = new CourseFinishedDao(courseFinishedConfig, this);
        learningRecordDao = new LearningRecordDao(learningRecordConfig, this);
        courseCatalogDao = new CourseCatalogDao(courseCatalogConfig, this);
        courseStatisticDao = new CourseStatisticDao(courseStatisticConfig, this);
        courseInfoDao = new CourseInfoDao(courseInfoConfig, this);
        studentInfoDao = new StudentInfoDao(studentInfoConfig, this);
        cacheStatisticDao = new CacheStatisticDao(cacheStatisticConfig, this);
        oralTestResultCacheDao = new OralTestResultCacheDao(oralTestResultCacheConfig, this);

        // Registration is keyed by entity class, which AbstractDaoSession's generic methods such
        // as insert, update, delete and load use to find a DAO. For example, inserting a
        // UserProfile goes to studentInfoDao and a CourseCache goes to oralTestResultCacheDao. An
        // entity class not registered here makes those generic calls fail, while the typed DAOs
        // keep working.
        registerDao(LoginInfo.class, loginInfoDao);
        registerDao(CourseItem.class, collectionDao);
        registerDao(NotificationMessage.class, notificationDao);
        registerDao(NotificationTarget.class, notificationTargetDao);
        registerDao(NotificationSource.class, notificationSourceDao);
        registerDao(CourseUpdate.class, courseUpdateDao);
        registerDao(CourseBuy.class, courseBuyDao);
        registerDao(CourseFinished.class, courseFinishedDao);
        registerDao(LearningRecord.class, learningRecordDao);
        registerDao(CourseCatalog.class, courseCatalogDao);
        registerDao(CourseStatistic.class, courseStatisticDao);
        registerDao(CourseInfo2.class, courseInfoDao);
        registerDao(UserProfile.class, studentInfoDao);
        registerDao(CacheStatisticDaoGen.class, cacheStatisticDao);
        registerDao(CourseCache.class, oralTestResultCacheDao);
    }

    /**
     * Empties the entity cache of every DAO in this session, so later queries build fresh objects
     * from the database instead of returning ones already loaded; rows in the database are not
     * touched, and other sessions keep their caches.
     */
    public void clearIdentityScopes() {
        loginInfoConfig.getIdentityScope().clear();
        collectionConfig.getIdentityScope().clear();
        notificationConfig.getIdentityScope().clear();
        notificationTargetConfig.getIdentityScope().clear();
        notificationSourceConfig.getIdentityScope().clear();
        courseUpdateConfig.getIdentityScope().clear();
        courseBuyConfig.getIdentityScope().clear();
        courseFinishedConfig.getIdentityScope().clear();
        learningRecordConfig.getIdentityScope().clear();
        courseCatalogConfig.getIdentityScope().clear();
        courseStatisticConfig.getIdentityScope().clear();
        courseInfoConfig.getIdentityScope().clear();
        studentInfoConfig.getIdentityScope().clear();
        cacheStatisticConfig.getIdentityScope().clear();
        oralTestResultCacheConfig.getIdentityScope().clear();
    }

    /**
     * Getters return the final fields, so repeated calls give the same DAO instance.
     */
    public CacheStatisticDao getCacheStatisticDao() {
        return cacheStatisticDao;
    }

    /**
     * This DAO is the one registered for CourseItem entities in the constructor.
     */
    public CollectionDao getCollectionDao() {
        return collectionDao;
    }

    public CourseBuyDao getCourseBuyDao() {
        return courseBuyDao;
    }

    public CourseCatalogDao getCourseCatalogDao() {
        return courseCatalogDao;
    }

    public CourseFinishedDao getCourseFinishedDao() {
        return courseFinishedDao;
    }

    /**
     * This DAO is the one registered for CourseInfo2 entities.
     */
    public CourseInfoDao getCourseInfoDao() {
        return courseInfoDao;
    }

    public CourseStatisticDao getCourseStatisticDao() {
        return courseStatisticDao;
    }

    public CourseUpdateDao getCourseUpdateDao() {
        return courseUpdateDao;
    }

    public LearningRecordDao getLearningRecordDao() {
        return learningRecordDao;
    }

    public LoginInfoDao getLoginInfoDao() {
        return loginInfoDao;
    }

    /**
     * This DAO is the one registered for NotificationMessage entities.
     */
    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    public NotificationSourceDao getNotificationSourceDao() {
        return notificationSourceDao;
    }

    public NotificationTargetDao getNotificationTargetDao() {
        return notificationTargetDao;
    }

    public OralTestResultCacheDao getOralTestResultCacheDao() {
        return oralTestResultCacheDao;
    }

    /**
     * This DAO is the one registered for UserProfile entities.
     */
    public StudentInfoDao getStudentInfoDao() {
        return studentInfoDao;
    }
}
