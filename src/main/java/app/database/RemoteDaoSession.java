/*
 * Creates a per-session CombosDao: the master's config is cloned and given the requested identity
 * scope, and the DAO is registered under SkuItem, the entity class it maps.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.model.SkuItem;

import com.alvodex.stu.database.dao.CombosDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class RemoteDaoSession extends AbstractDaoSession {

    public final DaoConfig combosConfig;

    public final CombosDao combosDao;

    public RemoteDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        combosConfig = daoConfigMap.get(CombosDao.class).clone();
        // The scope type comes from the master's newSession; with Session scope, loading the same
        // key twice yields the same SkuItem object.
        combosConfig.initIdentityScope(type);

        combosDao = new CombosDao(combosConfig, this);

        registerDao(SkuItem.class, combosDao);
    }

    public void clearIdentityScope() {
        combosConfig.getIdentityScope().clear();
    }

    public CombosDao getCombosDao() {
        return combosDao;
    }

}
