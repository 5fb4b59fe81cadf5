/*
 * Builds the string paths for the app's cached and downloaded files, one static method per file or
 * folder, with no shared state. Per-user data paths begin with
 * StudentApplication.getStudentName(). Blur images and resource files go under directories
 * obtained from StoragePaths, audio files under getAudioDir, and per-course files under
 * getCourseDirFor, which names the folder from the course version id. Apart from listOcrFiles,
 * which lists a folder, and newOcrImagePath, which creates its parent folder, the methods only
 * build strings. Some results, such as getStaticResPath and getActorImagePath, are relative
 * fragments rather than full paths.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.StudentApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePaths {
    /**
     * The given name is used unchanged as a file name inside the blur directory, so each distinct
     * value maps to its own cached file.
     */
    public static String getCacheFile(String date) {
        return StoragePaths.getInstance().getBlurDir().getPath() + File.separator + date;
    }


    public static String getLoadDataPath() {
        return StoragePaths.getInstance().getResourcePath();
    }

    public static String getLoadDataCachePath() {
        return StoragePaths.getInstance().getBlurDir().getPath();
    }

    public static String getShortImagePath() {
        return StoragePaths.getInstance().getBlurDir().getPath() + File.separator + "short.png";
    }

    /**
     * Returns the same base that most per-user paths in this class start from.
     */
    public static String getAppRootPath() {
        return StudentApplication.getStudentName();
    }

    public static String getTempImagePath() {
        return StoragePaths.getInstance().getBlurDir().getPath() + File.separator + "tempImage.jpg";
    }

    public static String getTempUserImagePath() {
        return StoragePaths.getInstance().getBlurDir().getPath() + File.separator + "tempUserImage.jpg";
    }

    public static String getTestAudioPath() {
        return getAudioDir() + File.separator + "test.wav";
    }

    public static String getLogPath() {
        return getAudioDir() + File.separator + "log.bf";
    }

    /**
     * res.json and res.version sit side by side in the static resource directory from
     * StoragePaths.
     */
    public static String getResJsonPath() {
        return StoragePaths.getInstance().getStaticResDir().getPath() + File.separator + "res.json";
    }

    public static String getResVersionPath() {
        return StoragePaths.getInstance().getStaticResDir().getPath() + File.separator + "res.version";
    }

    /**
     * The type number becomes part of the name: type 2 gives exercise_2.bf in the course folder.
     */
    public static String getExercisePath(String courseversionid, int type) {
        return getCourseDirFor(courseversionid) + File.separator + "exercise_" + type + ".bf";
    }

    /**
     * Matches the folder used by getBookshelfItemPath and getBookshelfIndexPath for the same
     * catalog id.
     */
    public static String getBookshelfDir(String catalogid) {
        return StudentApplication.getStudentName() + File.separator + "cataloglist" + File.separator + catalogid + File.separator + "bookshelf";
    }


    public static String getBlurImagePath() {
        return StoragePaths.getInstance().getBlurDir().getPath() + File.separator + "blur.png";
    }

    public static String getCatalogListDir() {
        return StudentApplication.getStudentName() + File.separator + "cataloglist";
    }

    public static String getCatalogFilePath() {
        return StudentApplication.getStudentName() + File.separator + "catalog.bf";
    }

    public static String getCourseInfoDir() {
        return StudentApplication.getStudentName() + File.separator + "courseinfo";
    }

    /**
     * Uniqueness rests on the current millisecond: prefix "rec" gives rec, then the timestamp,
     * then .amr, and two calls in the same millisecond return the same name.
     */
    public static String newAmrFileName(String prefix) {
        return prefix + System.currentTimeMillis() + ".amr";
    }

    /**
     * Goes to the parent of the files directory rather than inside it, and keeps a trailing
     * separator so callers can append a file name directly.
     */
    public static String getAlvodexDir() {
        return StoragePaths.getInstance().getFilesDir().getParent() + File.separator + "alvodex#alvodex" + File.separator;
    }

    /**
     * Like the other per-course files, this one sits inside getCourseDirFor, so changing that
     * method moves all of them.
     */
    public static String getAcceptationInfoPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "acceptationInfo.bf";
    }

    public static String getCoursesPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "courses.bf";
    }

    public static String getCourseDetailPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "coursedetail.bf";
    }

    public static String getExercisesPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "exercises.bf";
    }

    public static String getKindergartenPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "kindergarten.bf";
    }

    public static String getListeningPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "listening.bf";
    }

    public static String getOralTestPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "oral_test.bf";
    }

    /**
     * The id is run through MD5.GetMD5Code and then FileUtil.getSavePath, and the result is
     * appended right after courseinfo with no separator added here, so the folder layout depends
     * on what getSavePath returns.
     */
    public static String getCourseDirFor(String courseversionid) {
        return StudentApplication.getStudentName() + File.separator + "courseinfo" + FileUtil.getSavePath(MD5.GetMD5Code(courseversionid));
    }

    public static String getLessonPath(String courseversionid) {
        return getCourseDirFor(courseversionid) + File.separator + "lesson.bf";
    }

    public static String getOssRecorderDir() {
        return StudentApplication.getStudentName() + File.separator + "ossRecorderFiles";
    }

    /**
     * The point and upload records share the folder returned by getOssRecorderDir.
     */
    public static String getOssPointPath() {
        return StudentApplication.getStudentName() + File.separator + "ossRecorderFiles" + File.separator + "oss_point.bf";
    }

    public static String getOssUploadPath() {
        return StudentApplication.getStudentName() + File.separator + "ossRecorderFiles" + File.separator + "oss_upload.bf";
    }

    /**
     * Builds an absolute path under the PDF directory from StoragePaths, taking the file name
     * unchanged.
     */
    public static String getExternalFilePath(String fileName) {
        return StoragePaths.getInstance().getPdfDir().getAbsolutePath() + File.separator + fileName;
    }

    /**
     * .bf is appended to the given name inside the CourseRecommend folder, alongside
     * CourseRecommend.bf and Teacher.bf.
     */
    public static String getCourseRecommendItemPath(String fileName) {
        return StudentApplication.getStudentName() + File.separator + "CourseRecommend" + File.separator + fileName + ".bf";
    }

    /**
     * Each user id gets its own entry under preference; getPreferenceFilePath is a separate
     * preference.bf at the base.
     */
    public static String getPreferencePath(String userid) {
        return StudentApplication.getStudentName() + File.separator + "preference" + File.separator + userid;
    }

    /**
     * Joins any relative path onto the per-user base.
     */
    public static String getAppFilePath(String path) {
        return StudentApplication.getStudentName() + File.separator + path;
    }

    public static String getCourseRecommendPath() {
        return StudentApplication.getStudentName() + File.separator + "CourseRecommend" + File.separator + "CourseRecommend.bf";
    }

    public static String getCourseRecommendDir() {
        return StudentApplication.getStudentName() + File.separator + "CourseRecommend";
    }

    public static String getTeacherPath() {
        return StudentApplication.getStudentName() + File.separator + "CourseRecommend" + File.separator + "Teacher.bf";
    }

    public static String getBookshelfItemPath(String catalogid, String coursekey) {
        return StudentApplication.getStudentName() + File.separator + "cataloglist" + File.separator + catalogid + File.separator + "bookshelf" + File.separator + coursekey + ".bf";
    }

    public static String getEvaluationPcmPath() {
        return getAudioDir() + File.separator + "evalutation.pcm";
    }

    /**
     * The index sits next to the item files in the same bookshelf folder, under the name
     * bookself.bf.
     */
    public static String getBookshelfIndexPath(String catalogid) {
        return StudentApplication.getStudentName() + File.separator + "cataloglist" + File.separator + catalogid + File.separator + "bookshelf" + File.separator + "bookself.bf";
    }

    public static String getCatalogDir(String catalogid){
        return StudentApplication.getStudentName() + File.separator + "cataloglist" + File.separator + catalogid;
    }

    public static String newPngFileName(String prefix) {
        return prefix + System.currentTimeMillis() + ".png";
    }

    /**
     * All home-screen caches share the homelist folder from getHomelistDir, with one .bf file per
     * section.
     */
    public static String getHomeReviewPath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_data_determine_to_review.bf" ;
    }

    public static String getHomeAchievementPath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_achievement.bf" ;
    }

    public static String getHomeTodayTaskPath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_achievement_today_task.bf" ;
    }

    public static String getHomeCoverCoursePath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_data_cover_course_learn.bf" ;
    }

    public static String getHomeCoverTodayTaskPath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_data_cover_today_task.bf" ;
    }

    public static String getHomeCoverTodayTaskKgPath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_data_cover_today_task_kg.bf" ;
    }

    public static String getHomelistDir(){
        return StudentApplication.getStudentName() + File.separator + "homelist" ;
    }

    public static String getHomeKgAchievementPath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_kinder_garden_achievement.bf" ;
    }

    public static String getLearningChannelPath() {
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "learningChannel.bf";
    }

    /**
     * getOcrJsonPath and getOcrResultPath return the same string: ocr, then the id folder, then
     * the id with .json, under the base.
     */
    public static String getOcrJsonPath(String ocrid){
        return StudentApplication.getStudentName() + File.separator + "ocr" + File.separator + ocrid + File.separator + ocrid + ".json";
    }

    public static String getOcrResultPath(String ocrid){
        return StudentApplication.getStudentName() + File.separator + "ocr" + File.separator + ocrid + File.separator + ocrid + ".json";
    }

    /**
     * Lists the absolute paths of the entries directly in this id's OCR folder, subfolders counted
     * as entries; a missing or empty folder yields null rather than an empty list.
     */
    public static List<String> listOcrFiles(String ocrid){
        String path = StudentApplication.getStudentName() + File.separator + "ocr" + File.separator + ocrid;
        List<String> result = new ArrayList<>();
        File folder = new File(path);
        File[] fs = folder.listFiles();
        if(fs != null && fs.length != 0){
            for (File f : fs) {
                Logger.logDebug(f.getAbsolutePath());
                result.add(f.getAbsolutePath());
            }
            return result;
        }
        return null;
    }

    public static String newOcrImagePath(){
        // The folder is named from getCurrentDate with its dashes removed and the file from the
        // current millisecond, so images taken on the same day share a folder.
        String path = StudentApplication.getStudentName() + File.separator + "ocr" + File.separator + StringUtils.replace(DateHelper.getCurrentDate(), "-", "") + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        // The parent folders are created now so the caller can write the image straight away.
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        return path;
    }

    public static String getOcrTempImagePath(){
        return StudentApplication.getStudentName() + File.separator + "ocr" + File.separator + "temp.jpg";
    }

    public static String getPreferenceFilePath(){
        return StudentApplication.getStudentName() + File.separator + "preference.bf";
    }

    /**
     * Chooses between two preference keys depending on FeatureGate.isBlocked().
     */
    public static String getPrivilegeKey(){
        return FeatureGate.isBlocked() ? "m_k_privilege" : "m_privilege";
    }

    /**
     * Returns a fragment that starts with a separator and is not tied to any storage root;
     * getCacheResPath gives the matching location under the static resource directory.
     */
    public static String getStaticResPath(String dir){
        return File.separator + "staticres" + File.separator + dir;
    }

    public static String getCacheResPath(String dir){
        return StoragePaths.getInstance().getStaticResDir().getPath() + File.separator + dir;
    }

    /**
     * Relative path without a leading separator: key "lion" gives actor/lion.png.
     */
    public static String getActorImagePath(String key){
        return "actor" + File.separator + key + ".png";
    }

    /**
     * getStaticCatalogDir already ends in a slash, so no separator is added before the icon
     * folder: key "math" and state "on" give staticres/catalog/catalog_icon_math/on.png.
     */
    public static String getCatalogIconPath(String key, String state) {
        return getStaticCatalogDir() + "catalog_icon_" + key + File.separator + state+ ".png";
    }

    public static String getKgCatalogPath(){
        return StudentApplication.getStudentName() + File.separator + "homelist" + File.separator + "home_kinder_garden_catalog.bf";
    }

    public static String getAudioDir() {
        return StudentApplication.getStudentName() + File.separator + "audio";
    }

    /**
     * The index numbers the temp files: 0 gives temp0.jpg in the ocr folder.
     */
    public static String getOcrTempPath(int i) {
        return StudentApplication.getStudentName() + File.separator + "ocr" + File.separator + "temp" + i + ".jpg";
    }

    /**
     * Uses a literal forward slash rather than File.separator, unlike the other paths here.
     */
    public static String getStaticCatalogDir(){
        return "staticres/catalog/";
    }

    public static String getPlaceholderPath(String catalogkey){
        return "";
    }

    public static String getFallbackPath(String catalogkey){
        return "";
    }
}
