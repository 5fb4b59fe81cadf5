/*
 * Builds one greenDAO session over the word database holding five DAOs. For each DAO, the
 * constructor clones the master's config and sets up an identity scope of the requested type. It
 * then creates the DAO on that copy and maps an entity class to it. All five scopes belong to this
 * session, and clearIdentityScopes empties them together.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.database.dao.JuniorHighSchoolWordsDao;
import com.alvodex.stu.database.dao.PrimarySchoolWordsDao;
import com.alvodex.stu.database.dao.SeniorHighSchoolWordsDao;
import com.alvodex.stu.database.dao.TOEFLWordsDao;
import com.alvodex.stu.database.dao.WordLevelDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.Word2;
import app.model.WordBean2;
import app.model.WordItem;
import app.model.WordRecord;
import app.model.WordStem;

import java.util.Map;

public class WordsDaoSession extends AbstractDaoSession {

    public final DaoConfig juniorHighSchoolWordsDaoConfig;
    public final DaoConfig primarySchoolWordsDaoConfig;
    public final DaoConfig seniorHighSchoolWordsDaoConfig;
    public final DaoConfig toeflWordsDaoConfig;
    public final DaoConfig wordLevelDaoConfig;

    public final JuniorHighSchoolWordsDao juniorHighSchoolWordsDao;
    public final PrimarySchoolWordsDao primarySchoolWordsDao;
    public final SeniorHighSchoolWordsDao seniorHighSchoolWordsDao;
    public final TOEFLWordsDao toeflWordsDao;
    public final WordLevelDao wordLevelDao;

    public WordsDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps each identity cache private to this session, while the map entries
        // themselves stay shared with the master and other sessions.
        juniorHighSchoolWordsDaoConfig = daoConfigMap.get(JuniorHighSchoolWordsDao.class).clone();
        juniorHighSchoolWordsDaoConfig.initIdentityScope(type);

        primarySchoolWordsDaoConfig = daoConfigMap.get(PrimarySchoolWordsDao.class).clone();
        primarySchoolWordsDaoConfig.initIdentityScope(type);

        seniorHighSchoolWordsDaoConfig = daoConfigMap.get(SeniorHighSchoolWordsDao.class).clone();
        seniorHighSchoolWordsDaoConfig.initIdentityScope(type);

        toeflWordsDaoConfig = daoConfigMap.get(TOEFLWordsDao.class).clone();
        toeflWordsDaoConfig.initIdentityScope(type);

        wordLevelDaoConfig = daoConfigMap.get(WordLevelDao.class).clone();
        wordLevelDaoConfig.initIdentityScope(type);

        // All configs are prepared before any DAO is built. Each DAO keeps the config passed here,
        // so its cache is the one cleared later.
        juniorHighSchoolWordsDao = new JuniorHighSchoolWordsDao(juniorHighSchoolWordsDaoConfig, this);
        primarySchoolWordsDao = new PrimarySchoolWordsDao(primarySchoolWordsDaoConfig, this);
        seniorHighSchoolWordsDao = new SeniorHighSchoolWordsDao(seniorHighSchoolWordsDaoConfig, this);
        toeflWordsDao = new TOEFLWordsDao(toeflWordsDaoConfig, this);
        wordLevelDao = new WordLevelDao(wordLevelDaoConfig, this);

        // Maps each entity class to a DAO for session-wide calls. For example, inserting a
        // WordRecord through the session goes to juniorHighSchoolWordsDao, and a Word2 goes to
        // toeflWordsDao.
        registerDao(WordRecord.class, juniorHighSchoolWordsDao);
        registerDao(WordItem.class, primarySchoolWordsDao);
        registerDao(WordBean2.class, seniorHighSchoolWordsDao);
        registerDao(Word2.class, toeflWordsDao);
        registerDao(WordStem.class, wordLevelDao);
    }

    /**
     * Empties the cached entities of all five DAOs, so the next load of any key builds a new
     * object from the current row.
     */
    public void clearIdentityScopes() {
        juniorHighSchoolWordsDaoConfig.getIdentityScope().clear();
        primarySchoolWordsDaoConfig.getIdentityScope().clear();
        seniorHighSchoolWordsDaoConfig.getIdentityScope().clear();
        toeflWordsDaoConfig.getIdentityScope().clear();
        wordLevelDaoConfig.getIdentityScope().clear();
    }

    /**
     * These getters return the same final DAO instances on every call.
     */
    public JuniorHighSchoolWordsDao getJuniorDao() {
        return juniorHighSchoolWordsDao;
    }

    public PrimarySchoolWordsDao getPrimaryDao() {
        return primarySchoolWordsDao;
    }

    public SeniorHighSchoolWordsDao getSeniorDao() {
        return seniorHighSchoolWordsDao;
    }

    public TOEFLWordsDao getToeflDao() {
        return toeflWordsDao;
    }

    public WordLevelDao getLevelDao() {
        return wordLevelDao;
    }
}
