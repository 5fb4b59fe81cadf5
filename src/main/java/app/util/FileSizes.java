/*
 * Measures the size of a file or a whole directory tree and reports it either as a string with a
 * binary unit or as a number in a chosen unit, rounded to two decimals. Both entry points choose
 * getDirSize or getFileLength by path type, log failures and fall back to a size of 0, then hand
 * the byte count to formatSize or convertSize.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FileSizes {
    public final static int UNIT_BYTE = 1;
    public final static int UNIT_KB = 2;
    public final static int UNIT_MB = 3;
    public final static int UNIT_GB = 4;

    /**
     * 获取一个目录以指定单位的大小
     * @param path 目录的路径
     */
    public static double getSizeInUnit(String path, int unit){
        File file = new File(path);
        long size = 0;
        try{
            if(file.isDirectory()){
                size = getDirSize(file);
            }else{
                size = getFileLength(file);
            }
        }catch(Exception e){
            // Any failure is logged and leaves size at 0, so the result for that path is 0.
            e.printStackTrace();
            Logger.logInfoTagged("获取文件大小","获取失败!");
        }
        return convertSize(size, unit);
    }

    /**
     * 获取一个目录的大小,带有单位(B,KB,MB,GB)
     * @param path 目录的路径
     */
    public static String getFormattedSize(String path){
        File f = new File(path);
        long size = 0;
        try{
            if(f.isDirectory()){
                size = getDirSize(f);
            }else{
                size = getFileLength(f);
            }
        }catch(Exception e){
            e.printStackTrace();
            Logger.logInfoTagged("获取文件大小","获取失败!");
        }
        return formatSize(size);
    }

    //递归求取目录大小
    public static long getDirSize(File f) throws Exception{
        File flist[] = f.listFiles();
        long size = 0;
        // Sums recursively: each subdirectory adds its own total and each file adds its length.
        for(int i = 0; i < flist.length; i++){
            if(flist[i].isDirectory()){
                size = size + getDirSize(flist[i]);
            }else{
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    //取文件大小
    public static long getFileLength(File f) throws Exception{
        long size = 0;
        // A missing path is created as an empty file and counts as 0 bytes.
        if(f.exists()){
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try{
                size = fis.getChannel().size();
            }finally{
                fis.close();
            }
        }else{
            f.createNewFile();
            Logger.logInfoTagged("获取文件大小","文件不存在!");
        }
        return size;
    }

    //转换文件大小，带有单位
    public static String formatSize(long fileS){
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.CHINA);
        df.applyPattern("0.00");
        String fileSizeString = "";
        // Thresholds are powers of 1024: 1536 bytes give "1.50KB" and 500 bytes give "500.00B".
        if(fileS == 0){
            fileSizeString = "0B";
        }else if(fileS < 1024){
            fileSizeString = df.format((double) fileS) + "B";
        }else if(fileS < 1048576){
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        }else if(fileS < 1073741824){
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        }else{
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    //转换文件大小
    public static double convertSize(long fileS, int unit){
        // Locale.CHINA uses a dot as the decimal separator, which Double.valueOf can parse back.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.CHINA);
        df.applyPattern("0.00");
        double result = 0;

        switch (unit){
            case UNIT_BYTE:
                // Each case rounds by formatting with "0.00" and parsing the text back, so
                // convertSize(1536, UNIT_KB) yields 1.5; an unknown unit returns 0.
                result = Double.valueOf(df.format((double) fileS));
                break;
            case UNIT_KB:
                result = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case UNIT_MB:
                result = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case UNIT_GB:
                result = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
        }
        return result;
    }
}
