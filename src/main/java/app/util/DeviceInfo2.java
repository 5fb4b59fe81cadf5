/*
 * Static helpers report device facts: whether the platform predates API 11, and memory figures
 * read from ActivityManager or parsed from /proc/meminfo. They also give total and available bytes
 * of the data partition via StatFs. Each call reads fresh values and nothing is cached.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.SystemMeminfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo2 {

    public static boolean isLegacyDevice() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    //获取系统内存信息
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        // Fills a new MemoryInfo in place and returns it.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);
        return outInfo;
    }

    public static SystemMeminfo readMeminfo() {
        SystemMeminfo meminfo = new SystemMeminfo();

        String path = "/proc/meminfo";
        FileReader fr = null;
        BufferedReader br = null;
        int count = 0;
        try {
            fr = new FileReader(path);
            br = new BufferedReader(fr, 8192);
            String line;
            while ((line = br.readLine()) != null) {
                // Each line looks like "MemTotal: 2048 kB"; the part after the colon is trimmed
                // and split on spaces, and the kilobyte number times 1024 gives bytes, so 2048
                // becomes 2097152.
                String[] array = line.split(":");
                array[1]=array[1].trim();
                String[] splits=array[1].split(" ");
                if(StringUtils.equals(array[0].trim(),"MemTotal")){
                    meminfo.setMemTotal(Long.parseLong(splits[0])*1024);
                }else if (StringUtils.equals(array[0].trim(),"MemFree")){
                    meminfo.setMemFree(Long.parseLong(splits[0])*1024);
                }
                count++;
                // Every line read is counted, so only the first two lines are examined; fields not
                // found there are left unset.
                if(count >= 2){
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(br);
            IOUtils.closeQuietly(fr);
        }
        return meminfo;
    }

    // 设备安装总储存大小
    public static long getTotalStorage() {
        File file = Environment.getDataDirectory();
        StatFs fs = new StatFs(file.getPath());
        long blockSize = fs.getBlockSize();
        long totalBlocks = fs.getBlockCount();
        // Bytes are blocks times block size; for example 1000 blocks of 4096 bytes give 4096000.
        return totalBlocks * blockSize;
    }

    // 设备安装剩余可用储存大小
    public static long getAvailableStorage() {
        File file = Environment.getDataDirectory();
        StatFs fs = new StatFs(file.getPath());
        long blockSize = fs.getBlockSize();
        long availableBlocks = fs.getAvailableBlocks();
        // Uses the blocks available to apps, which can be fewer than the partition's free blocks.
        return availableBlocks * blockSize;
    }
}
