/*
 * Looks up per-word records from bucket files and caches them in two static maps. readInfoFile
 * picks a bucket file by the word's hash, scans lines of the form word@field@field, and returns
 * the fields of the first line whose word matches ignoring case. getPhoInfo and getPosInfo read
 * from the phoInfo and posInfo buckets and cache hits through putLimited. A miss returns the
 * shared EMPTY array and is not cached, so every miss rereads the file.
 */
package app.dict;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneticCache {
    public static final Map<String, String[]> phoInfoCache = new ConcurrentHashMap<String, String[]>();

    public static final Map<String, String[]> posInfoCache = new ConcurrentHashMap<String, String[]>();

    /**
     * Shared zero-length result for misses, which lets callers skip null checks.
     */
    public static final String[] EMPTY = new String[0];

    public String[] getPhoInfo(String word) {
        String[] info = phoInfoCache.get(word);
        if(info!=null){
            return info;
        }
        info = readInfoFile(word, "phoInfo");
        if(info!=null){
            if(word!=null){
                putLimited(phoInfoCache, word, info);
            }
            return info;
        }
        return EMPTY;
    }

    public String[] getPosInfo(String word) {
        String[] info = posInfoCache.get(word);
        if(info!=null){
            return info;
        }
        info = readInfoFile(word, "posInfo");
        if(info!=null){
            if(word!=null){
                putLimited(posInfoCache, word, info);
            }
            return info;
        }
        return EMPTY;
    }

    /**
     * Once the map holds more than 100 words, the next insert clears all of it rather than
     * evicting one entry, so later lookups reread their files.
     */
    public synchronized void putLimited(Map<String, String[]> c, String word, String[] info){
        //避免内存过量占用
        if(c.size() > 100){
            c.clear();
        }
        c.put(word, info);
    }

    /**
     * 读取信息文件
     *
     * @param word
     * @param fileName 文件名前缀
     * @return 匹配行中以@分隔的信息，未找到时为 null
     */
    public static String[] readInfoFile(String word, String fileName) {
        // The bucket is 0 to 1023; Math.abs folds negative remainders. The word a, whose hash is
        // 97, reads bucket 97.
        int i = Math.abs(word.hashCode() % 1024);
        File file = new File(AppContextHolder.getFilePrefix() + fileName + i);
        BufferedReader reader = null;
        try {
            // Without an Android context the name is used as a file path; with one, the file is
            // opened from the app's private files.
            if (AppContextHolder.getContext() == null) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            } else {
                reader = new BufferedReader(new InputStreamReader(
                        AppContextHolder.getContext().openFileInput(AppContextHolder.getFilePrefix() + fileName + i)));
            }
            String line;
            while ((line = reader.readLine()) != null) {
                int iat = line.indexOf("@");
                String s = line.substring(0, iat);
                if (s.equalsIgnoreCase(word)) {
                    line = line.substring(iat + 1);
                    String phoInfo[] = line.split("@");
                    return phoInfo;
                }
            }
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
            }
        }
        return null;
    }
}
