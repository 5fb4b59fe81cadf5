/*
 * Static file helpers for app storage: finding a writable root, building paths under StoragePaths
 * directories, reading, copying and deleting files, and recreating avatar files. Most failures are
 * caught and sent to CrashReporter, and a fallback such as null, false or an empty string is
 * returned instead of an exception. Some helpers join the files path and the caller's string with
 * no separator, so those callers must supply it.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;

import app.audio.ActionCallback;
import app.audio.StartSuccessCallback;
import app.log.CrashReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil2 {

    /**
     * Reads in 1024-byte chunks until read returns -1, then returns everything collected. The
     * stream is left open for the caller to close.
     */
    public static byte[] readAllBytes(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        while(true) {
            int read = is.read(buffer, 0, buffer.length);
            if (read == -1) {
                return out.toByteArray();
            }

            out.write(buffer, 0, read);
        }
    }

    public static String getStudentDir() {
        File root = getStorageRoot();
        if (root != null) {
            File dir = new File(root, "student");
            // A plain file already named student is deleted and replaced by a directory, so the
            // returned path points at a directory once mkdirs succeeds.
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (!dir.isDirectory()) {
                dir.delete();
                dir.mkdirs();
            }

            return dir.getAbsolutePath();
        } else {
            return null;
        }
    }

    /** External storage if mounted, else the first writable directory under /mnt/. */
    public static File getStorageRoot() {
        if (FileUtil.isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory();
        } else {
            File mnt = new File("/mnt/");
            if (mnt.exists()) {
                File[] files = mnt.listFiles();
                // listFiles returns null when the directory cannot be listed, and that is treated
                // as zero entries. The first writable directory in listing order wins.
                int count = files == null ? 0 : files.length;

                for(int i = 0; i < count; ++i) {
                    File candidate = files[i];
                    if (candidate.isDirectory() && candidate.canWrite()) {
                        return candidate;
                    }
                }
            }

            return null;
        }
    }

    public static File getTempAvatarFile() {
        File file = new File(StoragePaths.getInstance().getBlurDir() + File.separator + "tempAvatar.jpg");
        // An existing file is replaced by a fresh empty one. When none exists, the File is
        // returned without creating anything on disk.
        if (file.exists()) {
            file.delete();

            try {
                file.createNewFile();
            } catch (IOException e) {
                CrashReporter.reportException(e);
            }
        }

        return file;
    }

    public static boolean hasNonEmptyDir(String dir) {
        boolean result = false;

        File file;
        try {
            // No separator is inserted, so dir should begin with one; for example, "/course" gives
            // filesPath followed by "/course".
            Logger.logInfo("dirname " + StoragePaths.getInstance().getFilesPath() + dir);
            file = new File(StoragePaths.getInstance().getFilesPath() + dir);
        } catch (Exception e) {
            return false;
        }

        // True only when the path exists and lists at least one entry.
        if (file.exists() && file.list().length > 0) {
            result = true;
        }

        return result;
    }

    /**
     * Joins the path the same way as hasNonEmptyDir: no separator is added, and any failure while
     * building the path reports false.
     */
    public static boolean fileExists(String fileDir) {
        boolean exists = false;

        File file;
        try {
            file = new File(StoragePaths.getInstance().getFilesPath() + fileDir);
        } catch (Exception e) {
            return false;
        }

        if (file.exists()) {
            exists = true;
        }

        return exists;
    }

    /** Logs every entry below the given directory, recursing into sub-directories. */
    public static void walkDirectory(File dir) throws Exception {
        // dir must be a listable directory; otherwise listFiles returns null and the loop throws.
        // Failures inside a sub-directory are reported, and the walk goes on with the next entry.
        File[] files = dir.listFiles();

        for(int i = 0; i < files.length; ++i) {
            File entry = files[i];
            // Each line is the absolute path followed by a bracketed tag that marks the entry as a
            // folder or a file.
            StringBuilder line = (new StringBuilder()).append(entry.getAbsolutePath()).append("(");
            String kind;
            if (entry.isDirectory()) {
                kind = "文件夹";
            } else {
                kind = "文件";
            }

            Logger.logInfo(line.append(kind).append(")").toString());
            if (entry.isDirectory()) {
                try {
                    walkDirectory(entry);
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                }
            }
        }

    }

    /**
     * Returns an empty string on a read failure, so callers cannot tell an empty file from an
     * unreadable one. This FileUtils call reads with the platform default charset.
     */
    public static String readFileText(String catalogFilePath) {
        String text;
        try {
            text = FileUtils.readFileToString(new File(StoragePaths.getInstance().getFilesPath() + File.separator + catalogFilePath));
        } catch (IOException e) {
            CrashReporter.reportException(e);
            text = "";
        }

        return text;
    }

    public static void deleteFileAt(String dir) {
        FileU.deleteFile(new File(StoragePaths.getInstance().getFilesPath() + File.separator + dir));
    }

    /**
     * Returns null when the file is missing. Otherwise the caller owns the stream and must close
     * it.
     */
    public static InputStream openFileStream(String fileName) {
        FileInputStream stream;
        try {
            stream = new FileInputStream(StoragePaths.getInstance().getFilesPath() + File.separator + fileName);
        } catch (FileNotFoundException e) {
            CrashReporter.reportException(e);
            stream = null;
        }

        return stream;
    }

    /**
     * The callback's success runs after deletion, or when the file is already absent. Any
     * exception leads to onStart instead.
     */
    public static void deleteFileWithCallback(String filePath, ActionCallback callback) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                FileU.deleteFile(file);
            }

            callback.success();
        } catch (Exception e) {
            callback.onStart();
        }

    }

    /** Creates /xx/y/ under the resource path from the first three characters and returns /xx/y/fileName. */
    public static String buildCachePath(String fileName) {
        // fileName needs at least three characters, or substring throws. For "abcdef.mp3", the
        // directory ab/c/ is created under the resource path and "/ab/c/abcdef.mp3" is returned,
        // relative to that path.
        String first = fileName.substring(0, 2);
        String second = fileName.substring(2, 3);
        StringBuilder path = (new StringBuilder()).append(File.separator).append(first).append(File.separator).append(second).append(File.separator);
        File dir = new File(StoragePaths.getInstance().getResourcePath() + path.toString());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return path.append(fileName).toString();
    }

    public static void copyRawResource(Context context, int resourceId, String targetPath) {
        InputStream input = null;
        FileOutputStream output = null;

        try {
            File target = new File(targetPath);
            // The parent directory must already exist, because createNewFile does not create it
            // and the resulting exception is only reported.
            if (!target.exists()) {
                target.createNewFile();
            }

            input = context.getResources().openRawResource(resourceId);
            output = new FileOutputStream(target);

            IOUtils.copyLarge(input, output);
        } catch (Exception e) {
            CrashReporter.reportException(e);
            return;
        } finally {
            IOUtils.closeQuietly(output);
            IOUtils.closeQuietly(input);
        }

    }

    public static File getAvatarFile() {
        // Same replace-if-present behaviour as getTempAvatarFile, for avatar.jpg in the blur
        // directory.
        File file = new File(StoragePaths.getInstance().getBlurDir() + File.separator + "avatar.jpg");
        if (file.exists()) {
            file.delete();

            try {
                file.createNewFile();
            } catch (IOException e) {
                CrashReporter.reportException(e);
            }
        }

        return file;
    }

    public static void clearCacheFiles(StartSuccessCallback callback) {
        try {
            // Deletes the course info, resource and PDF directories in this order. An exception
            // stops the remaining deletions and calls onStart instead of success.
            FileU.deleteFile(new File(FilePaths.getCourseInfoDir()));
            FileU.deleteFile(StoragePaths.getInstance().getResourceDir());
            FileU.deleteFile(StoragePaths.getInstance().getPdfDir());
            callback.success();
        } catch (Exception e) {
            callback.onStart();
        }
    }

    public static void copyAssetFile(AssetManager assetManager, String fileName) {
        FileOutputStream output = null;
        InputStream input = null;

        try {
            String baseDir = StoragePaths.resolveStaticResPath() + File.separator;
            String targetPath = baseDir + fileName;
            // The parent is everything before the last separator; for example, fileName img/a.png
            // gives the static resource path plus /img, which is created before writing.
            String parentDir = StringUtils.substring(targetPath, 0, StringUtils.lastIndexOf(targetPath, File.separator));
            FileU.ifNotExistCreateDir(parentDir);
            // Existing targets are left untouched, so each file is copied only while it is absent.
            if (!FileUtil.isExist(targetPath)) {
                input = assetManager.open(fileName);
                output = new FileOutputStream(targetPath);
                try {
                    IOUtils.copy(input, output);
                } catch (IOException copyError) {
                    // A failed copy removes the partial file, so a later call does not see it as
                    // present and skip it. The second close in finally has no effect on a stream
                    // that is already closed.
                    IOUtils.closeQuietly(output);
                    new File(targetPath).delete();
                    throw copyError;
                }
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
            return;
        } finally {
            IOUtils.closeQuietly(output);
            IOUtils.closeQuietly(input);
        }

    }

}
