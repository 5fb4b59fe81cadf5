/*
 * Reads a channel name from the installed package. It opens the app's own archive, takes the first
 * entry whose name contains "mtchannel", returns the part after that name's first underscore, and
 * otherwise falls back to a fixed default name.
 */
package app.util;

import com.alvodex.stu.CommApplication;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelNameReader {
    public static String getChannelName(){
        String sourceDir = CommApplication.getAppContext().getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String channel = "";
        try {
            zipFile = new ZipFile(sourceDir);

            //遍历所以文件
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // Only the first matching entry counts; the scan stops there.
                if (name.contains("mtchannel")) {
                    channel = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // For example, an entry "META-INF/mtchannel_abc_1" splits into three pieces and returns
        // "abc_1", because substring keeps everything after the first underscore. A name without
        // an underscore, no match, or a read error (channel stays "") gives the default.
        String[] arr = channel.split("_");
        if (arr != null && arr.length >= 2) {
            return channel.substring(arr[0].length() + 1);
        }
        return "alvodex";
    }
}
