/*
 * Wraps a native offline translation library that translates between English and Chinese, using
 * language data folders under a shared data directory. translate picks a direction, either from
 * the caller or by looking at the text, loads that direction's data through initLanguage, passes
 * the text to the native translatorPara, and reports the outcome to YouDaoStats. The native calls
 * always go through the static singleton, while the initialized flag is set on whichever object
 * ran initLanguage.
 */
package com.youdao.localtransengine;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YouDaoStats;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TransEngine {
   /**
    * Matches runs of characters from U+4E00 to U+9FA5, the common CJK Unified Ideographs range.
    */
   public static Pattern chinesePattern = Pattern.compile("([\\u4e00-\\u9fa5]+)");
   public static String dataPath;
   public static TransEngine instance;
   public boolean initialized;

   static {
      // Runs once when the class loads: the default data path is on external storage, and the
      // native library must be loaded before any native method is called.
      dataPath = Environment.getExternalStorageDirectory() + "/Youdao/Translator/transdata/data/";
      instance = null;
      System.loadLibrary("localTransEngine");
   }

   public TransEngine() {
      this.initialized = false;
   }

   public static boolean containsChinese(String text) {
      return chinesePattern.matcher(text).find();
   }

   public static TransEngine getInstance() {
      if(instance == null) {
         instance = new TransEngine();
      }

      return instance;
   }

   public static File getDataDir() {
      return new File(dataPath);
   }

   // true when more than half of the characters are ASCII letters
   public static boolean isMostlyEnglish(String text) {
      // Example: "ab12" has length 4 and 2 letters; 2 > 4 / 2 is false, so it is not mostly
      // English. An empty string also gives false.
      int length = text.length();
      int letters = 0;

      for(int index = 0; index < length; ++index) {
         char ch = text.charAt(index);
         if(ch >= 97 && ch <= 122 || ch >= 65 && ch <= 90) {
            ++letters;
         }
      }

      boolean mostlyEnglish = false;
      if(letters > length / 2) {
         mostlyEnglish = true;
      }

      return mostlyEnglish;
   }

   public static List<String> listLanguages() {
      // Each subdirectory of the data directory counts as one installed language, named after its
      // folder, and translate looks for the folders e2c and c2e; plain files are skipped.
      ArrayList<String> languages = new ArrayList<>();
      File dataDir = getDataDir();
      if(!dataDir.exists()) {
         return languages;
      } else {
         File[] files = dataDir.listFiles();
         int count = files.length;

         for(int index = 0; index < count; ++index) {
            File file = files[index];
            if(file.isDirectory()) {
               languages.add(file.getName());
            }
         }

         return languages;
      }
   }

   private native int destroy();

   private native int init(byte[] language, byte[] dataPath, int bufferSize);

   public static void setDataPath(String path) {
      dataPath = path;
   }

   private native int translatorPara(byte[] input, byte[] output);

   // 0 on success, -1 on failure, 1 when the language data is not installed
   public int initLanguage(String language) {
      String path = getDataDir().getAbsolutePath();
      List<String> languages;

      try {
         languages = listLanguages();
      } catch (Exception e) {
         return -1;
      }

      if(languages == null) {
         return -1;
      } else {
         if(languages.contains(language)) {
            // The buffer size 500 is the same as the 500-byte output array that translate passes
            // to translatorPara.
            if(getInstance().init(language.getBytes(), path.getBytes(), 500) == 0) {
               this.initialized = true;
               return 0;
            }

            return -1;
         }

         return 1;
      }
   }

   public boolean isInitialized() {
      return this.initialized;
   }

   public void release() {
      getInstance().destroy();
      this.initialized = false;
   }

   public String translate(Context context, String text, LanguageConvert convert) {
      if(!YouDaoApplication.isAuthorized()) {
         Log.e("ChDictor", "This application may be not init or authorized,please use YouDaoApplication init");
         return null;
      } else {
         int result = -1;
         // In AUTO mode the English test runs first, so mixed text with mostly ASCII letters goes
         // e2c; text that matches neither test leaves result at -1 and returns null.
         if(convert == LanguageConvert.AUTO) {
            if(isMostlyEnglish(text)) {
               result = getInstance().initLanguage("e2c");
            } else if(containsChinese(text)) {
               result = getInstance().initLanguage("c2e");
            }
         } else if(convert == LanguageConvert.EN2CH) {
            result = getInstance().initLanguage("e2c");
         } else if(convert == LanguageConvert.CH2EN) {
            result = getInstance().initLanguage("c2e");
         }

         // Any non-zero code, including 1 for missing data, ends the call with null and no stats
         // report.
         if(result != 0) {
            return null;
         }

         byte[] output = new byte[500];
         // Returns the number of bytes written into output; the input is encoded, and the result
         // decoded, with the platform default charset.
         int length = getInstance().translatorPara(text.getBytes(), output);
         if(length < 1) {
            YouDaoStats.report("querysdk_translate", text, "failed", null, null);
            return null;
         } else {
            String translated = new String(output, 0, length);
            if(TextUtils.isEmpty(translated)) {
               YouDaoStats.report("querysdk_translate", text, "failed", null, null);
               return null;
            } else {
               YouDaoStats.report("querysdk_translate", text, "successed", null, null);
               return translated;
            }
         }
      }
   }
}
