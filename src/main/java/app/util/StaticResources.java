package app.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.model.BasePreferenceModel;
import com.alvodex.stu.model.BasePubModel;
import com.alvodex.stu.model.CatalogIcon;
import com.alvodex.stu.model.GradingBean;
import com.alvodex.stu.model.InvitFriendsModel;
import com.alvodex.stu.model.SettingDifficulty;

import java.io.File;
import java.util.List;

public class StaticResources extends AppCache {
    public static String getFilePath(String brief) {
        String uri = "staticres" + File.separator + brief;
        return FileUtil.exists(File.separator + uri) ? "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri : "";
    }

    public static String getAssetPath(String brief) {
        return "asset:///staticres" + File.separator + brief;
    }

    public static String getLocalPath(String url) { return getSaveFilePath(url); }
    public static String getVideoPath(String url) { return getSaveFilePath(url); }
    public static String resolveVideoPath(String url) { return getSaveFilePath(url); }
    public static String getImagePath(String url) { return getSaveFilePath(url); }
    public static String getResourcePath(String url) { return getSaveFilePath(url); }
    public static String getImageUrl(String filename) { return getPublicationDataUrl(filename); }
    public static String getPayCourseImageUriFixed(String name) { return getPayCourseImageUri(name); }
    public static String getCourseCarUseTipValue(String key) { return getCourseCarUseTipText(key); }
    public static List<GradingBean> getGradings() { return loadDefaultGradingList(); }
    public static List<SettingDifficulty> getCourseDifficulties() { return loadDifficultyLevels(); }
    public static List<SettingDifficulty> getLevelDifficulties() { return loadKindergartenLevels(); }
    public static InvitFriendsModel loadActivityConfig() { return loadMineActivityConfig(); }
    public static String getDefaultFigureUrl() { return getDefaultFigureUri(); }
    public static String getDefaultAvatarPath() { return getDefaultFigureUri(); }
    public static String getLeftDefaultAvatar() { return getDefaultActorAltPath(); }
    public static String getDefaultLeftAvatar() { return getDefaultActorAltPath(); }
    public static String getRightDefaultAvatar() { return getDefaultActorPath(); }
    public static String getDefaultRightAvatar() { return getDefaultActorPath(); }
    public static String getDefaultActor1() { return getDefaultActorPath(); }
    public static String getActorNameByUrl(String avatar, String guid, String defaultId) { return resolveImageUri(avatar, guid, defaultId); }
    public static String getImageUriByMd5(String md5) { return getPublicationDataUrl(md5); }
    public static String getSmallImageUriByMd5(String md5) { return getSmallPictureUrl(md5); }
    public static List<BasePreferenceModel> getGradeData() { return loadFitGradeList(); }
    public static List<BasePreferenceModel> getGradingUnloginData() { return loadGradingUnlogin(); }
    public static List<BasePubModel> getPublicationData() { return loadBookEditionV2(); }
    public static List<CatalogIcon> getLearnCatalogListByVersion(String version) { return loadCatalogIcons(version); }
    public static String getFileContent(String brief) { return readFileText(brief); }

    public static String resolveAvatarUrl(String avatar, String guid, String defaultId) {
        return resolveImageUri(avatar, guid, defaultId);
    }

    public static void playAudio(String name) {
        AssetFileDescriptor fd = null;
        MediaPlayer player = null;
        try {
            fd = CommApplication.getAppContext().getAssets().openFd(name);
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
            }
        } finally {
            if (fd != null) {
                try {
                    fd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
