/*
 * Opens a packed offline dictionary through a native library and turns its raw entries into
 * WordEntity objects. init and the four-argument lookUp open it lazily and store the result in the
 * shared static mDictFileOpenStatus, so later calls skip reopening. The directory comes from
 * offLineDataFilePath, which the two setters replace. After opening, the native lookUp returns
 * SYDDictResult rows; the first row whose word matches exactly goes to parseFromRaw, and
 * parseSubTask splits it into translations, word forms and a study type.
 */
package com.youdao.sdk.ydtranslate;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import g.r.a.dictionary.WordEntity;
import com.youdao.sdk.app.YouDaoApplication;
import app.util.Logger;
import com.youdao.sdk.common.YouDaoDictUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * NDK的方式获取词典
 */
public class DictParser {
    /**
     * Codes returned by the native open and kept in mDictFileOpenStatus. Any value other than
     * OPEN_SUCCEEDED makes the next init or lookUp try to open again.
     */
    public static final int OPEN_SUCCEEDED = 0;
    public static final int OPEN_FAILED = -1;
    public static final int FILE_CORRUPTED = -2;
    public static int mDictFileOpenStatus = OPEN_FAILED;

    /**
     * Directory holding the index file and the packed archive. A new value set after a successful
     * open does not reopen the dictionary, because the status stays succeeded.
     */
    public static String offLineDataFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Youdao/localdict/";

    static {
        System.loadLibrary("dict-parser");
    }

    /**
     * Rechecks the status inside the class lock, so concurrent callers open the dictionary once. A
     * failed open leaves the status non-zero, and the next call retries.
     */
    public static boolean init(boolean check) {
        if (mDictFileOpenStatus != OPEN_SUCCEEDED) { // Open dictionary file.
            synchronized (DictParser.class) {
                if (mDictFileOpenStatus != OPEN_SUCCEEDED) {
                    mDictFileOpenStatus = open(YouDaoApplication.getApplicationContext(),offLineDataFilePath,check);
                    if (mDictFileOpenStatus != OPEN_SUCCEEDED) {
                        Logger.info("English dict init fail, dict files not exist");
                        return false;
                    }
                }
            }
        }
Logger.info("English dict init success");
        return true;
    }

    /**
     * 检测词典是否已经初始化
     */
    public static boolean isInited(){
        // Also true when the index file is present in the configured directory, even if it has not
        // been opened yet.
        if(mDictFileOpenStatus == OPEN_SUCCEEDED){
            return true;
        }else{
            File file = new File(offLineDataFilePath, "yddict.idx");
            if (file.exists()) {
                return true;
            }else {
                return false;
            }
        }
    }


    public static WordEntity lookUp(String word,boolean check) {
        return lookUp(YouDaoApplication.getApplicationContext(),offLineDataFilePath, word, check);
    }

    // JNI Method
    public native static boolean check(Context context);

    /**
     * The word parameter is a directory, not a lookup term. With check false the index is read
     * from disk: an empty directory falls back to the default external path, and a missing index
     * is first unpacked from localdict.datx in that directory. With check true the path stays
     * relative (dir gives dir/yddict.idx), and the asset manager is passed on.
     */
    public static int open(Context context, String word, boolean check) {
        if (TextUtils.isEmpty(word) && !check) {
            word = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Youdao/localdict/";
        }
        String dataFilePath = "yddict.idx";

        if (!check) {
            // Unpack the packed dictionary when the index file is missing.
            File outFile = new File(word,
                    "yddict.idx");
            if (!outFile.exists()) {
                try {
                    YouDaoDictUtils.unzip(word + "/localdict.datx",word);
                } catch (IOException e) {
                    // An unzip failure is only logged; the native open then decides whether the
                    // index is usable.
                    Logger.error("unzip fialed", e);
                }
            }
            dataFilePath = outFile.getAbsolutePath();
        } else if (!TextUtils.isEmpty(word)) {
            dataFilePath = word+"/"+dataFilePath;
        }


        return open(check? context.getAssets() : null, dataFilePath,word,check);
    }

    public native static int open(AssetManager am, String dataFilePathIn,String path,boolean out);

    public native static ArrayList<SYDDictResult> lookUp(Context context, String word, int len, boolean check);

    /**
     * For a Chinese headword, field 1 is the phonetic and fields 2 onward are rejoined with
     * slashes, so a/p/x/y gives phonetic p and text x/y. Otherwise field 0 must be three
     * characters, and its middle one becomes phoneticType. Fields 1 and 2 are the UK and US
     * phonetics, and fields 3 onward form the text. Null comes back for a null row or
     * interpretation, too few fields, or no translations.
     */
    public static WordEntity parseFromRaw(SYDDictResult raw) {
        if (raw == null) return null;
        WordEntity we = new WordEntity();
        we.word = raw.getStrWord();
        String command = raw.getStrInterp();
        if (command == null) {
            return null;
        }
        String[] result = command.split("/");
        if (YouDaoDictUtils.isChinese(we.word)) {
            if (result.length < 3) return null;
            String phoneticType = result[1];
            String translation = "";
            for (int i = 2; i < result.length; i++) {
                if (i == result.length - 1) {
                    translation += result[i];
                } else {
                    translation += result[i] + "/";
                }
            }
            parseSubTask(we, translation);
            if (we.translations.size() == 0) return null;
            we.phonetic = phoneticType;
        } else {
            if (result.length < 4) return null;
            if (TextUtils.isEmpty(result[0]) || result[0].length() != 3) {
                return null;
            }
            String phoneticType = result[0].substring(1, 2);
            String phoneticUK = result[1];
            String phoneticUS = result[2];
            String translation = "";
            for (int i = 3; i < result.length; i++) {
                if (i == result.length - 1) {
                    translation += result[i];
                } else {
                    translation += result[i] + "/";
                }
            }
            parseSubTask(we, translation);
            if (we.translations.size() == 0) return null;
            we.phoneticType = phoneticType;
            we.phonetic = phoneticUS;
            we.phoneticUK = phoneticUK;
            we.phoneticUS = phoneticUS;
        }
        return we;
    }

    /**
     * A trailing [n] is read as the study type and cut off, so text ending in [3] sets studyType
     * to 3. The rest splits on $#@ into translations before it and word forms after it. Both parts
     * split on the two-character text backslash-n, not on a newline. A form must be number:text;
     * other forms, and forms whose number does not parse, are skipped.
     */
    public static void parseSubTask(WordEntity we, String string) {
        if (string.charAt(string.length() - 1) == ']') {
            int idx = string.lastIndexOf('[');
            String studyTypeNum = string.substring(idx + 1, string.length() - 1);
            string = string.substring(0, idx);
            if (studyTypeNum.length() > 0) {
                we.studyType = Integer.parseInt(studyTypeNum);
            }
        }
        /*
         * parse translations and word forms
         */
        String[] strs = string.split("\\$#@");
        String forms;
        if (strs.length > 1) {
            forms = strs[1];
        } else {
            forms = null;
        }

        if (!TextUtils.isEmpty(forms)) {
            String[] formsS = forms.split("\\\\n");
            for (String form : formsS) {
                String[] parts = form.split(":");
                if (parts.length == 2) {
                    try {
                        WordEntity.WordForm wd = new WordEntity.WordForm(Integer.parseInt(parts[0]), parts[1]);
                        we.wordForms.add(wd);
                    } catch (Exception e) {

                    }
                }
            }
        }

        if (strs.length > 0) {
            String[] translations = strs[0].split("\\\\n");
            ArrayList<String> translationsList = new ArrayList<String>();
            // The first segment is dropped, so head\nn. cat, with \n as literal text, keeps only
            // n. cat.
            translationsList.addAll(Arrays.asList(translations).subList(1, translations.length));
            we.translations = translationsList;
        }
    }

    /**
     * Stores the absolute form of the directory; empty input keeps the old path.
     */
    public static void setAbsoultDataFile(String filePath){
        if (TextUtils.isEmpty(filePath)) {
            return ;
        }
        File dir = new File(filePath);
        offLineDataFilePath = dir.getAbsolutePath();

    }

    /**
     * With isAassets false, the path is resolved under external storage, so dict becomes
     * external/dict. With true, it is kept as given for asset reads.
     */
    public static void setDataFile(String filePath,boolean isAassets){
        if(TextUtils.isEmpty(filePath)){
            return;
        }
        if(!isAassets){
            File dir = new File(Environment.getExternalStorageDirectory().getPath(), filePath);
            offLineDataFilePath = dir.getAbsolutePath();

        }else{
            offLineDataFilePath = filePath;
        }

    }

    /**
     * Rejects a null context or word and an unauthorized app. It opens from datPath once, under
     * the same lock as init, and then parses the first native row whose word equals the query
     * exactly (case-sensitive).
     */
    public static WordEntity lookUp(Context context,String datPath ,String lookUpWord,boolean check){
            if(context == null || lookUpWord == null) {
                Log.e("EngWordTranslator","This application may be not init or word null,please use YouDaoApplication init");
                return null;
            }
            if (!YouDaoApplication.isAuthorized()) {
                Log.e("EngWordTranslator","This app is not authorized");
                return null;
            }

            if (mDictFileOpenStatus != OPEN_SUCCEEDED) { // Open dictionary file.
            synchronized(DictParser.class) {
                if(mDictFileOpenStatus != OPEN_SUCCEEDED) {
                    mDictFileOpenStatus = open(context,datPath,check);
                    if(mDictFileOpenStatus != OPEN_SUCCEEDED) {
                        return null;
                    }
                }
            }
        }

            ArrayList<SYDDictResult> defs = lookUp(context,lookUpWord,2,check);
            if (defs != null && defs.size() > 0) {
                for (SYDDictResult result : defs) {
                    if (result.getStrWord().equals(lookUpWord)) {
                        return DictParser.parseFromRaw(result);
                    }
                }
            }
        return null;
    }


}
