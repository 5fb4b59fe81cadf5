/*
 * Holds the process-wide chat-user database, master and session as static singletons, opened
 * lazily from the per-student Emsemob.db file that DbFileHelper creates.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.EMChatUserManager;

public class ImDbManager extends DbFileHelper {

    public static EMChatUserDaoMaster daoMaster;
    public static EMChatUserDaoSession daoSession;
    public static SQLiteDatabase db;

    public static void reset() {
        daoMaster = null;
        daoSession = null;
        db = null;
        // The chat-user manager is reset along with the fields, so its cached data is rebuilt from
        // the next database opened.
        EMChatUserManager.reset();
    }

    public static EMChatUserDaoMaster getDaoMaster(Context context) {
        if(daoMaster == null) {
            // Sets the shared dbPath read on the next line, so no other manager may call
            // createDbFile in between.
            createDbFile(context, "Emsemob");
            db = new EMChatUserDaoMaster.DevOpenHelper(context, dbPath, null).getWritableDatabase();
            daoMaster = new EMChatUserDaoMaster(db);
        }
        return daoMaster;
    }

    public static EMChatUserDaoSession getDaoSession(Context context) {
        if(daoSession == null) {
            if(daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        if(db == null && daoMaster == null)
            daoMaster = getDaoMaster(context);
        return db;
    }
}
