/*
 * Holds the app's storage locations. A static working directory is resolved once and reused, and
 * the catalog paths are built beneath it. The per-instance directories stay null until initPaths()
 * fills them through PathUtils, so it must run before the getters, getFilesPath(),
 * getResourcePath() or resolveStaticResPath() are relied on. The static resources path is cached
 * in a static field and can be overridden through setStaticResPath.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.EnvironmentU;
import cn.selvonia.commons.tools.PathUtils;

import com.alvodex.stu.CommApplication;

import java.io.File;

public class StoragePaths {
    /**
     * Created on the first getInstance() call.
     */
    public static StoragePaths instance = null;
    /**
     * Cached after the first resolution; every later call returns it, whatever context is passed.
     */
    public static File appDir;

    public File filesDir;
    public File pdfDir;
    public File blurDir;
    public File resourceDir;
    public File staticResDir;
    public File audioDir;
    public File videoDir;
    public File testVideoDir;
    public File aiTestVideoDir;
    public File questionAudioDir;
    public File questionImgDir;
    public File ocrVoiceDir;

    /**
     * When null or empty, resolveStaticResPath() fills it from the instance's static resources
     * directory.
     */
    public static String staticResPath;

    public static String getStaticResPath() {
        return staticResPath;
    }

    public static void setStaticResPath(String staticResPath) {
        StoragePaths.staticResPath = staticResPath;
    }

    public static StoragePaths getInstance() {
        if (instance == null) {
            instance = new StoragePaths();
        }
        return instance;
    }

    public void setPdfDir(File pdfDir) {
        this.pdfDir = pdfDir;
    }

    public File getQuestionAudioDir() { return questionAudioDir; }

    public void setQuestionAudioDir(File questionAudioDir) { this.questionAudioDir = questionAudioDir;}

    public void setOcrVoiceDir(File ocrVoiceDir) { this.ocrVoiceDir = ocrVoiceDir;}

    public File getAudioDir() {
        return audioDir;
    }

    public File getVideoDir() {
        return videoDir;
    }

    public File getTestVideoDir() {
        return testVideoDir;
    }

    public void setTestVideoDir(File testVideoDir) {
        this.testVideoDir = testVideoDir;
    }

    public File getAiTestVideoDir() {
        return aiTestVideoDir;
    }

    public File getFilesDir() {
        return filesDir;
    }

    public String getFilesPath() {
        // Throws NullPointerException if initPaths() has not yet set filesDir.
        return filesDir.getPath();
    }

    public File getQuestionImgDir() {
        return questionImgDir;
    }

    public File getOcrVoiceDir() {
        return ocrVoiceDir;
    }

    public File getPdfDir() {
        return pdfDir;
    }

    public File getBlurDir() {
        return blurDir;
    }

    public File getResourceDir() {
        return resourceDir;
    }

    public String getResourcePath() {
        // Throws NullPointerException if initPaths() has not yet set resourceDir.
        return resourceDir.getPath();
    }

    public File getStaticResDir() {
        return staticResDir;
    }

    /**
     * 获取app存储的工作目录
     */
    public static File getAppDir(Context context) {
        if (appDir ==null){
            // Prefers a fixed subfolder of external storage when the SD card check passes and the
            // storage root exists. new File only names that folder and does not create it.
            if (EnvironmentU.isExitsSdcard()) {
                File pathFile = Environment.getExternalStorageDirectory();
                if (pathFile.exists()) {
                    appDir = new File(pathFile, "Alvodex/Student");
                    return appDir;
                }
            }
            // Otherwise falls back to the app's private directory, which Context.getDir creates if
            // needed.
            appDir = context.getDir("Alvodex", Context.MODE_PRIVATE);
        }
        return appDir;
    }

    /** The cached catalog list and per-catalog folders, under the app's working directory. */
    public static String getCatalogListPath() {
        return new File(getAppDir(CommApplication.getAppContext()), FilePaths.getCatalogFilePath()).getPath();
    }

    public static String getCatalogDir(String catalogName) {
        // For example, catalogName "math" gives <appDir>/<catalog list dir>/math, and
        // getCatalogCacheDir appends /cache to that.
        return new File(getAppDir(CommApplication.getAppContext()), FilePaths.getCatalogListDir() + File.separator + catalogName).getPath();
    }

    public static String getCatalogCacheDir(String catalogName) {
        return getCatalogDir(catalogName) + File.separator + "cache";
    }

    public static String resolveStaticResPath() {
        if (StringUtils.isEmpty(staticResPath)) {
            // Requires initPaths() to have set staticResDir; otherwise this throws
            // NullPointerException.
            staticResPath = StoragePaths.getInstance().getStaticResDir().getPath();
        }
        return staticResPath;
    }

    /**初始化程序中所需要的文件路径*/
    public void initPaths() {

        // PathUtils resolves each folder from a relative name and the app context. Static
        // resources sit under files/staticres, and the comment, video and ocr groups use nested
        // folders joined with the platform separator.
        pdfDir = PathUtils.getInstance().generatePath("", "pdf", CommApplication.getAppContext());
        filesDir = PathUtils.getInstance().generatePath("", "files", CommApplication.getAppContext());
        blurDir = PathUtils.getInstance().generatePath("", "blur", CommApplication.getAppContext());
        resourceDir = PathUtils.getInstance().generatePath("", "resource", CommApplication.getAppContext());
        staticResDir = PathUtils.getInstance().generatePath("", "files/staticres", CommApplication.getAppContext());
        audioDir = PathUtils.getInstance().generatePath("", "comment" + File.separator + "audio", CommApplication.getAppContext());
        videoDir = PathUtils.getInstance().generatePath("", "comment" + File.separator + "video", CommApplication.getAppContext());
        testVideoDir = PathUtils.getInstance().generatePath("", "video" + File.separator + "testVideo", CommApplication.getAppContext());
        questionAudioDir = PathUtils.getInstance().generatePath("", "comment" + File.separator + "questionAudio", CommApplication.getAppContext());
        aiTestVideoDir = PathUtils.getInstance().generatePath("", "aiTestVideo", CommApplication.getAppContext());
        questionImgDir = PathUtils.getInstance().generatePath("", "comment" + File.separator + "questionImg", CommApplication.getAppContext());
        ocrVoiceDir = PathUtils.getInstance().generatePath("", "ocr" + File.separator + "voice", CommApplication.getAppContext());
    }
}
