/*
 * Builds one session over the word schema. Both DAO configurations are cloned from the master's
 * map and given the requested identity scope, then WordDao and SentenceDao are created on them and
 * registered under their entity classes.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.alvodex.stu.database.dao.SentenceDao;
import com.alvodex.stu.database.dao.WordDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import app.model.TextTemplate;
import app.model.WordTemplate;

import java.util.Map;

public class WordDaoSession extends AbstractDaoSession {

    public final DaoConfig wordConfig;
    public final DaoConfig sentenceConfig;

    public final WordDao wordDao;
    public final SentenceDao sentenceDao;

    public WordDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        wordConfig = daoConfigMap.get(WordDao.class).clone();
        wordConfig.initIdentityScope(type);

        sentenceConfig = daoConfigMap.get(SentenceDao.class).clone();
        sentenceConfig.initIdentityScope(type);

        wordDao = new WordDao(wordConfig, this);
        sentenceDao = new SentenceDao(sentenceConfig, this);

        // Generic session calls find DAOs by entity class: a WordTemplate goes to wordDao and a
        // TextTemplate to sentenceDao.
        registerDao(WordTemplate.class, wordDao);
        registerDao(TextTemplate.class, sentenceDao);
    }

    /**
     * Clears only this session's caches; the database is untouched.
     */
    public void clearIdentityScopes() {
        wordConfig.getIdentityScope().clear();
        sentenceConfig.getIdentityScope().clear();
    }

    public WordDao getWordDao() {
        return wordDao;
    }

    public SentenceDao getSentenceDao() {
        return sentenceDao;
    }

}
