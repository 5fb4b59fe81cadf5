/*
 * Resolves and creates the empty database files that the managers open. Both methods write the
 * static dbName and dbPath, which are one copy shared by every subclass. A caller therefore has to
 * read dbPath straight after its own call, before another manager calls again.
 */
package app.database;

import android.content.Context;

import com.alvodex.stu.StudentApplication;

import app.log.CrashReporter;

import java.io.File;
import java.io.IOException;

public abstract class DbFileHelper {

    public static String dbName;

    public static String dbPath;

    public static void createDbFile(Context mContext, String customDBName) {
        dbName = customDBName + ".db";
        File directory = mContext.getDir(StudentApplication.getServerInfo().getServerDBName(), Context.MODE_PRIVATE);
        // For customDBName "Config" this gives <dir from getServerDBName>/<student id>/Config.db,
        // so each student gets separate files.
        File dbDirectory = new File(directory.getPath() + File.separator + StudentApplication.getStudentId());
        if (!dbDirectory.exists()) {
            dbDirectory.mkdirs();
        }
        File file = new File(dbDirectory + File.separator + dbName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // A failure is only reported; dbPath is still set, and the later open decides
                // whether the path works.
                CrashReporter.reportException(e);
            }
        }
        dbPath = file.getPath();
    }

    public static void createServerDbFile(Context mContext) {
        dbName = "Server.db";
        File directory = mContext.getDir(StudentApplication.getServerInfo().getServerDBName(), Context.MODE_PRIVATE);
        File dbDirectory = new File(directory.getPath());
        if (!dbDirectory.exists()) {
            dbDirectory.mkdirs();
        }
        File file = new File(dbDirectory + File.separator + dbName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                CrashReporter.reportException(e);
            }
        }
        dbPath = file.getPath();
    }
}
