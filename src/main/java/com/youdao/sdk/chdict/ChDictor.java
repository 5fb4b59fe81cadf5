/*
 * Locates offline Chinese dictionary SQLite files, opens one database for each OfflineDictType,
 * and forwards lookups to ChDictLauncher. The constructor chooses between bundled assets, which
 * are copied into the app cache, and a folder on external storage. init must run afterwards to
 * open the databases. The storage location and the folder paths are static, so all instances share
 * them.
 */
package com.youdao.sdk.chdict;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.sdk.chdict.other.ChDictLauncher;
import com.youdao.sdk.chdict.other.OfflineDictType;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.PermissionUtil;
import com.youdao.sdk.common.YouDaoLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ChDictor {
   /**
    * Set by init to the folder where the first existing dictionary file was found; every type's
    * database is then opened from that folder.
    */
   public static String OfflineDictStorePosition;
   public static File backUpFolder;
   public static String backUpFolderPath;
   public String defaultPath = Environment.getExternalStorageDirectory().getPath() + "/yuwen/backup/";
   public Context context;
   public boolean updateDict;

   public ChDictor(String backUpFolderPath, boolean fromAssets) {
      // Without storage permission the constructor only logs, leaving the context and the folder
      // fields unset.
      if(!PermissionUtil.hasPermission(YouDaoApplication.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
         YouDaoLog.d("Init failed, storage permission request.");
      } else {
         // The asset mode keeps a context, which makes init read from assets; the other modes
         // leave context null, so init reads files straight from backUpFolder.
         if(fromAssets) {
            this.context = YouDaoApplication.getApplicationContext();
            ChDictor.backUpFolderPath = backUpFolderPath;
         } else if(!TextUtils.isEmpty(backUpFolderPath)) {
            backUpFolder = new File(backUpFolderPath);
         } else {
            backUpFolder = new File(this.defaultPath);
            String path = Environment.getExternalStorageDirectory().getPath() + "/yuwen/backup/";
            Log.e("ChDictor", "The dictFilePath is null and Default path used:" + path);
         }

      }
   }

   /**
    * Copies the stream into one fixed cache file, deleting any earlier copy first, and returns
    * that file, or null on any error. Reading stops at the first read that returns zero or fewer
    * bytes.
    */
   private File createTmp(InputStream input) {
      File file;
      FileOutputStream output = null;
      try {
         file = new File(this.context.getCacheDir() + "/hh");
         if(file.exists()) {
            file.delete();
         }

         output = new FileOutputStream(file);
         byte[] buffer = new byte[1024];

         while(true) {
            int read = input.read(buffer);
            if(read <= 0) {
               output.flush();
               input.close();
               output.close();
               break;
            }

            output.write(buffer, 0, read);
         }
      } catch (Exception e) {
         file = null;
         e.printStackTrace();
         return file;
      } finally {
         try {
            input.close();
         } catch (IOException ignored) {
         }
         if(output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }
      }

      return file;
   }

   public void init() throws IOException {
      // currentThreadTimeMillis counts this thread's CPU time, so the logged duration leaves out
      // time spent waiting.
      long startTime = SystemClock.currentThreadTimeMillis();
      OfflineDictType[] dictTypes = OfflineDictType.values();
      int count = dictTypes.length;
      int index = 0;

      File file;
      // find where the dictionary files are stored
      while(index < count) {
         OfflineDictType dictType = dictTypes[index];
         if(this.context != null) {
            File cached = new File(this.context.getCacheDir() + "/" + dictType.toString());
            // A cached copy is reused unless setUpdateDict(true) asked for a fresh copy from
            // assets.
            if(cached.exists() && !this.updateDict) {
               file = cached;
            } else {
               InputStream input = this.context.getAssets().open(backUpFolderPath + "/" + dictType.toString());
               file = this.createTmp(input);
               input.close();
            }
         } else {
            file = new File(backUpFolder, dictType.toString());
         }

         // Stops at the first dictionary type whose file exists; if none is found, the store
         // position keeps its earlier value.
         if(file != null && file.exists()) {
            if(this.context == null) {
               OfflineDictStorePosition = backUpFolder.toString();
            } else {
               OfflineDictStorePosition = this.context.getCacheDir() + "/";
            }
            break;
         }

         ++index;
      }

      OfflineDictType[] allTypes = OfflineDictType.values();
      count = allTypes.length;

      for(index = 0; index < count; ++index) {
         OfflineDictType dictType = allTypes[index];
         // A type whose file is missing, or whose database fails to open, keeps its earlier db and
         // isAvailable values.
         dictType.dbFile = new File(OfflineDictStorePosition, dictType.toString());
         if(dictType.dbFile.exists()) {
            try {
               // CREATE_IF_NECESSARY | NO_LOCALIZED_COLLATORS | OPEN_READONLY
               dictType.db = SQLiteDatabase.openDatabase(dictType.dbFile.getAbsolutePath(), null, 268435473);
               dictType.isAvailable = true;
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      long endTime = SystemClock.currentThreadTimeMillis();
      Log.d("k12test", "Datar init time: " + (endTime - startTime));
   }

   /**
    * Synchronized on this object, so lookups through one ChDictor run one at a time.
    */
   public synchronized void lookup(String word, DictListener listener) {
      ChDictLauncher.query(word, listener);
   }

   /**
    * Takes effect on the next call to init.
    */
   public void setUpdateDict(boolean updateDict) {
      this.updateDict = updateDict;
   }
}
