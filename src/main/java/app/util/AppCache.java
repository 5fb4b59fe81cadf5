package app.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AddressBean;
import com.alvodex.stu.model.BasePreferenceModel;
import com.alvodex.stu.model.BasePubModel;
import com.alvodex.stu.model.CatalogIcon;
import com.alvodex.stu.model.DayliTaskAwardDesc;
import com.alvodex.stu.model.GiveMember;
import com.alvodex.stu.model.GradingBean;
import com.alvodex.stu.model.InvitFriendsModel;
import com.alvodex.stu.model.KGiveMember;
import com.alvodex.stu.model.MemberEvaluationBean;
import com.alvodex.stu.model.MemberShipPredictionBean;
import com.alvodex.stu.model.OssPolicy;
import com.alvodex.stu.model.PlanningCourseContent;
import com.alvodex.stu.model.PreferenceBook;
import com.alvodex.stu.model.PreferenceData;
import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.model.VipBuyData;

import app.log.CrashReporter;
import app.event.TaskRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.support.annotation.Nullable;

/**
 * Every member is static and no field exists, so callers on different threads share only the
 * underlying files and assets.
 */
public class AppCache {

    /**
     * Flattens relation_book_v2.json into PreferenceBook entries. The result is never null: it is
     * empty when both the downloaded and the bundled text fail to parse.
     */
    public static List<PreferenceBook> loadRelationBooks() {

        List<PreferenceBook> bookList = new ArrayList<PreferenceBook>();

        // readPreferenceText never throws and yields an empty string when nothing could be read,
        // which makes the JSONObject constructor below throw and enter the retry.
        String jsonString = readPreferenceText("relation_book_v2.json");

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Only the JSONObject constructor can throw here, because parsePreferenceBooks catches
            // its own errors and returns whatever it collected.
            bookList = parsePreferenceBooks(jsonObject);
        } catch (JSONException e) {
            // Deleting the downloaded copy makes the next readPreferenceText fall back to the
            // bundled asset, so a corrupt download cannot keep the list empty forever.
            clearPreferenceCache("relation_book_v2.json");
            jsonString = readPreferenceText("relation_book_v2.json");
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                bookList = parsePreferenceBooks(jsonObject);
            } catch (JSONException ex) {
                // If the bundled text is unparseable too, the error is reported and the empty list
                // created above is returned.
                CrashReporter.reportException(ex);
            }
        }

        return bookList;
    }

    /**
     * The type becomes part of the file name, so a type of x reads
     * staticres/catalog/catalog_icon_x.json. Unlike the preference loaders, it does not delete a
     * bad download; it reports the error and returns the empty list.
     */
    public static List<CatalogIcon> loadCatalogIcons(String type) {
        String jsonStr = loadCatalogIconJson(type);
        List<CatalogIcon> bookList = new ArrayList<CatalogIcon>();

        Type listType = new CatalogIconListType().getType();
        try {
            bookList = GsonU.convert(jsonStr, listType);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return bookList;
    }

    /**
     * Expects an object whose keys are grades and whose values are arrays of book names. For
     * example, {"g1":["A","B"],"g2":["C"]} yields three books, A and B tagged g1 and C tagged g2,
     * in the order keys() yields them.
     */
    public static List<PreferenceBook> parsePreferenceBooks(JSONObject jsonObject) {
        List<PreferenceBook> bookList = new ArrayList<PreferenceBook>();

        PreferenceBook book;
        JSONArray jsonArray;
        try {
            Iterator<String> gradeKeys = jsonObject.keys();
            while (gradeKeys.hasNext()) {
                String grade = gradeKeys.next();

                // getJSONArray throws when a value is not an array, and getString does the same
                // for an element it cannot read. The outer catch then ends the whole walk but
                // keeps the books already added, so a partly bad object gives a partial list.
                jsonArray = jsonObject.getJSONArray(grade);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    book = new PreferenceBook();
                    book.setGrade(grade);
                    String bookname = jsonArray.getString(i);
                    book.setText(bookname);
                    bookList.add(book);
                }
            }
        } catch (Exception ex) {
            CrashReporter.reportException(ex);
        }
        return bookList;
    }

    /**
     * Parses a GradingBean list from the named preference file. If the first parse throws, the
     * downloaded copy is removed and the bundled text is parsed. That second convert is outside
     * any try, so a failure there reaches the caller.
     */
    public static List<GradingBean> loadGradingList(String name) {
        String jsonStr = readPreferenceText(name);

        List<GradingBean> list = null;
        try {
            list = GsonU.convert(jsonStr, new GradingListToken().getType());
        } catch (Exception ex) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            list = GsonU.convert(jsonStr, new GradingListToken().getType());
        }

        return list;
    }

    public static String getGuideVideoUri(String brief) {
        String path = "staticres" + File.separator + "videos" + File.separator + "guideVideos" + File.separator + brief;
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return path;
    }

    /**
     * Uses the same delete-and-retry pattern as loadGradingList, except that the retry parses with
     * PreferenceDataListType2 instead of the first token type. An exception on the retry
     * propagates to the caller.
     */
    public static List<PreferenceData> loadPreferenceData(String name) {
        String jsonStr = readPreferenceText(name);

        List<PreferenceData> list = null;
        try {
            list = GsonU.convert(jsonStr, new PreferenceDataListType().getType());
        } catch (Exception ex) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            list = GsonU.convert(jsonStr, new PreferenceDataListType2().getType());
        }

        return list;
    }

    /**
     * These wrappers bind a fixed preference file name to a shared loader. Each call reads and
     * parses the file again.
     */
    public static List<GradingBean> loadDefaultGradingList() {
        return loadGradingList("grading.json");
    }

    public static List<GradingBean> loadGradingWordList() {
        return loadGradingList("grading_word.json");
    }

    public static List<PreferenceData> loadPurchaseConfig() {
        return loadPreferenceData("purchase_config_v2.json");
    }

    /**
     * On a parse failure it reports the error and returns an empty list without deleting the
     * downloaded planning file, so a corrupt download keeps failing here until it is replaced.
     */
    public static List<PlanningCourseContent> loadPlanningCourseContents() {
        String jsonStr = readPreferenceText("planning_course_content_list_v2.json");

        List<PlanningCourseContent> list = new ArrayList<PlanningCourseContent>();
        Type listType = new PlanningCourseListType().getType();
        try {
            list = GsonU.convert(jsonStr, listType);
        } catch (Exception ex) {
            CrashReporter.reportException(ex);
        }

        return list;
    }

    /**
     * Joins the resource directory from StoragePaths with FileUtil.getSavePath(path). An empty or
     * null path returns the empty string without touching StoragePaths.
     */
    public static String getSaveFilePath(String path) {
        String localPath = "";
        if (StringUtils.isNotEmpty(path)) {
            localPath = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(path);
        }
        return localPath;
    }

    /**
     * Returns null for an empty path. Otherwise the local save path is wrapped by
     * FrescoImageLoader.buildFileUri.
     */
    public static Uri getSavePathUri(String path) {
        Uri uri = null;
        if (StringUtils.isEmpty(path)) {
            return uri;
        }

        String localPath = getSaveFilePath(path);
        uri = FrescoImageLoader.buildFileUri(localPath);

        return uri;
    }

    public static String getCourseIntroduceUri(String brief) {
        String path = "staticres" + File.separator + "course" + File.separator + "introduce" + File.separator + brief;

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    /**
     * Each android_config accessor reads config/android_config.json again through readConfigText
     * and looks up the key with BaseJson. Repeated lookups therefore cost one file read each. A
     * missing key or an unreadable file gives false here.
     */
    public static boolean getAndroidConfigBoolean(String key) {
        String content = readConfigText("config/android_config.json");
        return BaseJson.getBoolean(content, key, false);
    }

    /**
     * No default is passed, so the result for a missing key is whatever BaseJson.getString
     * produces.
     */
    public static String getAndroidConfigString(String key) {
        String content = readConfigText("config/android_config.json");
        return BaseJson.getString(content, key);
    }

    /**
     * -1 stands for a missing or unreadable value, which callers cannot tell apart from a stored
     * -1.
     */
    public static long getAndroidConfigLong(String key) {
        String content = readConfigText("config/android_config.json");
        return BaseJson.getLong(content, key, -1L);
    }

    /**
     * Prefers a downloaded copy of the kindergarten welfare intro under Membership-sys. When
     * conversion throws, it reports the error and returns null.
     */
    public static KGiveMember loadKindergartenWelfare() {
        String jsonStr = readConfigText("Membership-sys" + File.separator + "kindergarten_membership_welfare_intro_v2.json");
        KGiveMember kGiveMember = null;
        try {
            kGiveMember = GsonU.convert(jsonStr, KGiveMember.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }

        return kGiveMember;
    }

    /**
     * 获取国际班套餐vip信息
     */
    public static VipBuyData loadInternationalCombos() {
        // Reads only the bundled asset, never a downloaded copy. A conversion failure is swallowed
        // and returns null. A missing asset reaches convert as an empty string, because
        // readAssetTextOrEmpty yields that on failure.
        String jsonStr = readAssetTextOrEmpty("Membership-sys" + File.separator + "internationa_class_combos.json");
        VipBuyData vipBuyData = null;
        try {
            vipBuyData = GsonU.convert(jsonStr, VipBuyData.class);
        } catch (Exception e) {
        }
        return vipBuyData;
    }

    public static String getStaticResourceUri(String brief) {
        String path = "staticres" + File.separator + brief;

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    /**
     * The path from FilePaths.getCatalogIconPath is used as it comes, with no staticres prefix
     * added here, for both the existence check and the returned URI.
     */
    public static String buildImageUri(String resId, String resType) {
        String path = FilePaths.getCatalogIconPath(resId, resType);
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    public static String getCourseCarUri(String brief) {
        String path = "staticres" + File.separator + "course-car" + File.separator + brief;

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    public static String getBalanceUseManualUri() {
        String path = "staticres" + File.separator + "Membership-sys" + File.separator + "balance_use_manual_2.png";

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    public static String getKindergartenPrivilegeUri() {
        String path = "staticres" + File.separator + "Membership-sys" + File.separator + "kindergarten_all_privilege.png";

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    /**
     * Returns null when the text reads empty, which includes the case where readStaticResourceText
     * caught an IO error. The convert itself is not guarded, so malformed JSON throws to the
     * caller.
     */
    public static DayliTaskAwardDesc loadDailyTaskAwardDesc() {
        String jsonStr = readStaticResourceText("course-car/dayliTaskAwardDesc.json");
        if (StringUtils.isEmpty(jsonStr)) {
            return null;
        } else {
            return GsonU.convert(jsonStr, new DaylyTaskAwardType().getType());
        }
    }

    public static String getMemberUpgradeVipUri() {
        String path = "staticres" + File.separator + "Membership-sys" + File.separator + "member_upgrade_vip.png";

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    public static String getBindPhoneBackgroundUri() {
        // Here the subfolder and file name are joined with a literal slash rather than
        // File.separator.
        String path = "staticres" + File.separator + "generalImage/student_activity_bind_phone_background.png";

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    public static GiveMember loadMembershipWelfare() {
        String jsonStr = readConfigText("Membership-sys" + File.separator + "membership_welfare_intro_v2.json");
        GiveMember giveMember = null;
        try {
            giveMember = GsonU.convert(jsonStr, GiveMember.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }

        return giveMember;
    }

    /**
     * The activity config for the mine page comes from the ad folder. A conversion error is
     * reported and null is returned.
     */
    public static InvitFriendsModel loadMineActivityConfig() {
        String jsonStr = readConfigText("ad" + File.separator + "mine_activity_config.json");
        InvitFriendsModel invitFriendsModel = null;
        try {
            invitFriendsModel = GsonU.convert(jsonStr, InvitFriendsModel.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }

        return invitFriendsModel;
    }

    /**
     * The name is lowercased and given a .png suffix, so a brief of AB maps to
     * foreign_teacher_avatar/ab.png.
     */
    public static String getForeignTeacherAvatarUri(String brief) {
        String path = "staticres" + File.separator + "online-courses" + File.separator + "foreign_teacher_avatar" + File.separator + brief.toLowerCase() + ".png";

        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        }
        return "asset:///" + path;
    }

    /**
     * Conversion errors are swallowed without reporting, so a null result can mean an empty read
     * or bad JSON.
     */
    public static MemberShipPredictionBean loadMembershipPrediction() {
        String jsonStr = readConfigText("Membership-sys" + File.separator + "membership_buy_prediction.json");
        MemberShipPredictionBean memberShipPredictionBean = null;
        try {
            memberShipPredictionBean = GsonU.convert(jsonStr, MemberShipPredictionBean.class);
        } catch (Exception e) {
        }
        return memberShipPredictionBean;
    }

    /**
     * As with the prediction loader, a null result hides whether reading or parsing failed.
     */
    public static MemberEvaluationBean loadMemberEvaluation() {
        String jsonStr = readConfigText("Membership-sys" + File.separator + "userCommentJson.json");
        MemberEvaluationBean memberEvaluationBean = null;
        try {
            memberEvaluationBean = GsonU.convert(jsonStr, MemberEvaluationBean.class);
        } catch (Exception e) {
        }
        return memberEvaluationBean;
    }

    public static String resolveImageUri(String avatar, String guid, String defaultId) {
        String fileName = FilePaths.getActorImagePath(guid);
        String local = File.separator + "staticres" + File.separator + fileName;

        if (StringUtils.isEmpty(avatar)) {
            if (FileUtil.exists(local)) {
                return getStaticResourceUriChecked(fileName);
            } else {
                return getStaticResourceUriChecked(defaultId);
            }
        } else {
            return getSaveFileUri(TextFormatter.format(avatar));
        }
    }

    public static String getSaveFileUri(String path) {
        String uri = "";
        if (StringUtils.isEmpty(path)) {
            return uri;
        }

        String localPath = getSaveFilePath(path);
        uri = "file://" + localPath;

        return uri;
    }

    /**
     * Reads the server host and token on every call, so a changed token is used by the next URL
     * built.
     */
    public static String getSmallPictureUrl(@Nullable String filename) {
        return StudentApplication.getServerInfo().getServerHost() + "picture/small/data/" + filename + "?access=" + StudentApplication.getToken();
    }

    /**
     * Uses the downloaded version.json only if it reads and parses as a JSON object. An invalid
     * local copy is deleted by readValidFileJson, and the bundled asset is tried instead. Returns
     * null when neither source yields valid JSON.
     */
    public static String loadVersionJson() {
        String jsonString = null;

        String path = "staticres" + File.separator + "config/version.json";

        if (FileUtil2.fileExists(File.separator + path)) {
            String fullPath = StoragePaths.getInstance().getFilesPath() + File.separator + path;
            jsonString = readValidFileJson(fullPath);

            if (StringUtils.isEmpty(jsonString)) {
                jsonString = readValidAssetJson(path);
            }

        } else {
            jsonString = readValidAssetJson(path);
        }

        return jsonString;
    }

    /**
     * Returns the text only when it parses as a JSON object. A missing asset, a read error or text
     * whose top level is an array all give null.
     */
    public static String readValidAssetJson(String path) {
        String jsonString = null;
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open(path);
            jsonString = IOUtils.toString(inputStream);

            // 仅用于校验 JSON 格式
            JSONObject jsonObject = new JSONObject(jsonString);
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            return null;
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        return jsonString;
    }

    /**
     * A missing file returns null without deleting anything. A read or parse failure deletes the
     * file, so the next loadVersionJson call goes straight to the bundled asset.
     */
    public static String readValidFileJson(String fullPath) {
        String jsonString = null;

        File file = new File(fullPath);
        if (!file.exists()) {
            return null;
        }

        try {
            jsonString = FileUtils.readFileToString(file);
            // 仅用于校验 JSON 格式
            JSONObject jsonObject = new JSONObject(jsonString);
        } catch (IOException e) {
            FileU.deleteFile(file);
            return null;
        } catch (JSONException e) {
            FileU.deleteFile(file);
            return null;
        }

        return jsonString;
    }

    public static Map<String, List<String>> loadUnitMap() {
        return loadStringListMap("unit.json");
    }

    /**
     * Parses a map from keys to string lists. On failure the download is removed and the bundled
     * text is parsed with PreferenceModelMapToken, a different token from the first attempt. That
     * retry has no guard.
     */
    public static Map<String, List<String>> loadStringListMap(String name) {
        String jsonStr = "";
        jsonStr = readPreferenceText(name);

        Map<String, List<String>> map = null;
        try {
            map = GsonU.convert(jsonStr, new StringListMapToken().getType());
        } catch (Exception e) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            map = GsonU.convert(jsonStr, new PreferenceModelMapToken().getType());
        }

        return map;
    }

    /**
     * Removes only the downloaded staticres/preference/<name>; the bundled asset stays, so the
     * next readPreferenceText falls back to it. Nothing happens when no local copy exists.
     */
    public static void clearPreferenceCache(String name) {
        String path = "staticres/preference/" + name;
        if (FileUtil2.fileExists(File.separator + path)) {
            FileUtil2.deleteFileAt(path);
        }
    }

    /**
     * This is the address-folder counterpart of clearPreferenceCache, used by the retry in
     * loadAddressList.
     */
    public static void clearAddressCache(String name) {
        String path = "staticres/address/" + name;
        if (FileUtil2.fileExists(File.separator + path)) {
            FileUtil2.deleteFileAt(path);
        }
    }

    /**
     * Uses the same delete-and-retry as the preference loaders, reading from staticres/address,
     * with the same token type on both attempts and no guard on the second.
     */
    public static ArrayList<AddressBean> loadAddressList(String name) {
        String jsonStr = readAddressText(name);

        ArrayList<AddressBean> list = null;
        try {
            list = GsonU.convert(jsonStr, new AddressListType().getType());
        } catch (Exception ex) {
            clearAddressCache(name);
            jsonStr = readAddressText(name);
            list = GsonU.convert(jsonStr, new AddressListType().getType());
        }

        return list;
    }

    public static Map<String, ArrayList<BasePreferenceModel>> loadTeachGradeFirst() {
        return loadPreferenceMap("teach_grade_first.json");
    }

    public static Map<String, ArrayList<BasePreferenceModel>> loadTeachGradeSecond() {
        return loadPreferenceMap("teach_grade_second.json");
    }

    public static List<BasePreferenceModel> loadFitGradeList() {
        return loadPreferenceList("fit_grade_v5.json");
    }

    public static List<BasePreferenceModel> loadYearList() {
        return loadPreferenceList("year.json");
    }

    public static List<BasePreferenceModel> loadAgeList() {
        return loadPreferenceList("age.json");
    }

    public static List<BasePreferenceModel> loadLearnDays() {
        return loadPreferenceList("learn_days.json");
    }

    public static List<BasePreferenceModel> loadBookEditions() {
        return loadPreferenceList("book_edition.json");
    }

    public static List<BasePubModel> loadBookEditionV2() {
        return loadPubList("book_edition_v2.json");
    }

    public static List<BasePreferenceModel> loadBookSelect() {
        return loadPreferenceList("book_select.json");
    }


    public static List<BasePreferenceModel> loadRateConfig() {
        return loadPreferenceList("rate_config_v3.json");
    }

    public static List<BasePreferenceModel> loadGradingUnlogin() {
        return loadPreferenceList("grading_unlogin.json");
    }

    public static List<BasePreferenceModel> loadGoalList() {
        return loadPreferenceList("goal_v2.json");
    }

    public static List<SettingDifficulty> loadDifficultyLevels() {
        return loadDifficultyList("difficulty_v9.json");
    }

    public static List<SettingDifficulty> loadKindergartenLevels() {
        return loadDifficultyList("kindergarten_level_description.json");
    }


    public static List<SettingDifficulty> loadAiTestLevels() {
        return loadDifficultyList("ai_test_level.json");
    }

    /**
     * Shared loader for the difficulty, kindergarten level and AI test level files. The retry
     * reuses the same token type and is unguarded, so a bad bundled file throws.
     */
    public static List<SettingDifficulty> loadDifficultyList(String name) {
        String jsonStr = readPreferenceText(name);

        List<SettingDifficulty> list = null;
        try {
            list = GsonU.convert(jsonStr, new SettingDifficultyListType().getType());
        } catch (Exception ex) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            list = GsonU.convert(jsonStr, new SettingDifficultyListType().getType());
        }

        return list;
    }

    /**
     * Core loader behind the BasePreferenceModel list wrappers. After deleting the download, the
     * retry parses with PreferenceListToken2.
     */
    public static List<BasePreferenceModel> loadPreferenceList(String name) {
        String jsonStr = readPreferenceText(name);

        List<BasePreferenceModel> list = null;
        try {
            list = GsonU.convert(jsonStr, new PreferenceListToken().getType());
        } catch (Exception ex) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            list = GsonU.convert(jsonStr, new PreferenceListToken2().getType());
        }

        return list;
    }

    /**
     * Loads BasePubModel lists with the same delete-and-retry pattern and one token type for both
     * attempts.
     */
    public static List<BasePubModel> loadPubList(String name) {
        String jsonStr = readPreferenceText(name);

        List<BasePubModel> list = null;
        try {
            list = GsonU.convert(jsonStr, new PubModelListToken().getType());
        } catch (Exception ex) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            list = GsonU.convert(jsonStr, new PubModelListToken().getType());
        }

        return list;
    }

    /**
     * Both teach-grade loaders use this. Each key maps to an ArrayList of models, and the retry
     * uses PreferenceMapToken2.
     */
    public static Map<String, ArrayList<BasePreferenceModel>> loadPreferenceMap(String name) {
        String jsonStr = readPreferenceText(name);

        Map<String, ArrayList<BasePreferenceModel>> map = null;
        try {
            map = GsonU.convert(jsonStr, new PreferenceMapToken().getType());
        } catch (Exception ex) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            map = GsonU.convert(jsonStr, new PreferenceMapToken2().getType());
        }

        return map;
    }

    /**
     * Any sex value other than 2 selects the male list, so 0, 1 or an unexpected value all read
     * English_name_Male.json.
     */
    public static List<String> loadEnglishNames(int sex) {
        String name = "English_name_Male.json";
        if (sex == 2) {
            name = "English_name_Female.json";
        }

        String jsonStr = readPreferenceText(name);
        List<String> list = null;
        try {
            list = GsonU.convert(jsonStr, new StringListType().getType());
        } catch (Exception ex) {
            clearPreferenceCache(name);
            jsonStr = readPreferenceText(name);
            list = GsonU.convert(jsonStr, new StringListType2().getType());
        }

        return list;
    }

    /**
     * Reads staticres/preference/<name> from local storage when FileUtil2 reports it present, and
     * from assets otherwise. It never throws. It returns an empty string only when both sources
     * fail or are empty.
     */
    public static String readPreferenceText(String name) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream inputStream = null;
        String content = "";
        String path = "staticres/preference/" + name;

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                content = FileUtil2.readFileText(path);
            } else {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        // This second pass always reads assets. It covers a downloaded file that read empty and an
        // IO error in the first pass; if the asset itself was what failed, it is opened again.
        if (StringUtils.isEmpty(content)) {
            try {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            } catch (IOException e) {
                // A failure here is only printed, not reported, and the empty content is returned.
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }

        return content;
    }

    /**
     * Address-folder twin of readPreferenceText, with the same local-then-asset read and retry on
     * empty content.
     */
    public static String readAddressText(String name) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream inputStream = null;
        String content = "";
        String path = "staticres/address/" + name;

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                content = FileUtil2.readFileText(path);
            } else {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        if (StringUtils.isEmpty(content)) {
            try {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }

        return content;
    }

    /**
     * Has no retry on empty content, so an empty downloaded file yields an empty string instead of
     * the bundled text. IO errors are reported and also yield an empty string. It passes the path
     * to readFileText with a leading separator, while readPreferenceText passes it without.
     */
    public static String readConfigText(String relativePath) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream inputStream = null;
        String content = "";
        String path = "staticres" + File.separator + relativePath;

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                content = FileUtil2.readFileText(File.separator + path);
            } else {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        return content;
    }

    /**
     * Posts a TaskRecord of type 1 carrying the key on the OttoManager bus. The body is the same
     * as postSelectionEvent, so subscribers cannot tell the two calls apart.
     */
    public static void postSelectionUpdate(String key) {
        TaskRecord command = new TaskRecord();
        command.setKey(key);
        command.setType(1);
        OttoManager.getInstance().post(command);
    }

    public static void postSelectionEvent(String key) {
        TaskRecord command = new TaskRecord();
        command.setKey(key);
        command.setType(1);
        OttoManager.getInstance().post(command);
    }

    public static String readAssetText(String brief) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream reader = null;
        String result = null;
        try {
            reader = assetManager.open("staticres/" + brief);
            result = IOUtils.toString(reader);
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(reader);
        }
        return result;

    }

    /**
     * Reads the downloaded copy with no existence check. Any IOException, including a missing
     * file, falls back to readAssetText, so the result can be null.
     */
    public static String readFileText(String brief) {
        String path = StoragePaths.getInstance().getFilesPath() + File.separator + "staticres" + File.separator + brief;
        String response = null;

        try {
            response = FileUtils.readFileToString(new File(path));
        } catch (IOException e) {
            return readAssetText(brief);
        }

        return response;
    }

    /**
     * Checks for a download first and then delegates. readFileText still falls back to assets if
     * the read fails after the check passed.
     */
    public static String readStaticText(String brief) {
        String path = "staticres" + File.separator + brief;

        if (FileUtil2.fileExists(File.separator + path)) {
            return readFileText(brief);
        } else {
            return readAssetText(brief);
        }
    }

    /**
     * Returns an open stream on catalog.json from local storage or from assets. It is not closed
     * here, so the caller owns it. A missing asset surfaces as IOException.
     */
    public static InputStream openCatalogStream() throws IOException {
        String path = "staticres" + File.separator + "catalog/catalog.json";
        InputStream is = null;

        if (FileUtil2.fileExists(File.separator + path)) {
            File file = new File(StoragePaths.getInstance().getFilesPath() + File.separator + path);
            is = new FileInputStream(file);
        } else {
            is = CommApplication.getAppContext().getAssets().open(path);
        }

        return is;
    }

    public static String loadCatalogIconJson(String brief) {
        String path = "staticres/catalog/catalog_icon_" + brief + ".json";

        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream inputStream = null;
        String content = "";

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                content = FileUtil2.readFileText(path);
            } else {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        if (StringUtils.isEmpty(content)) {
            try {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }

        return content;

    }

    /**
     * Decodes a share thumbnail from the local copy or the asset. It returns null when opening
     * fails or when BitmapFactory cannot decode the bytes. The stream is closed here on every
     * path.
     */
    public static Bitmap loadShareThumbBitmap(String brief) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream is = null;
        Bitmap bitmap = null;
        String path = "staticres/share/thumb/" + brief;

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                is = FileUtil2.openFileStream(path);
                bitmap = BitmapFactory.decodeStream(is);
            } else {
                is = assetManager.open(path);
                bitmap = BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(is);
        }

        return bitmap;
    }

    /**
     * Reads the share file line by line from whichever source exists. The raw List holds String
     * lines. Any read failure is reported and turned into an empty list, so callers never receive
     * null.
     */
    public static List readShareLines(String name) {
        String path = "staticres" + File.separator + "share/" + name;
        List list = null;

        if (FileUtil2.fileExists(File.separator + path)) {
            File file = new File(StoragePaths.getInstance().getFilesPath() + File.separator + path);
            try {
                list = FileUtils.readLines(file);
            } catch (IOException e) {
                CrashReporter.reportException(e);
            }
        } else {
            AssetManager assetManager = CommApplication.getAppContext().getAssets();
            InputStream is = null;

            try {
                is = assetManager.open(path);
                list = IOUtils.readLines(is);
            } catch (IOException e) {
                CrashReporter.reportException(e);
            } finally {
                IOUtils.closeQuietly(is);
            }
        }

        if (list == null) {
            list = new ArrayList<String>();
        }

        return list;
    }

    /**
     * Chooses the loader by whether the downloaded avatars config exists. loadFileOssPolicy itself
     * falls back to the asset when its read fails.
     */
    public static OssPolicy loadAvatarsConfig() {
        String path = "config/avatars.json";
        boolean exist = FileUtil2.fileExists(File.separator + "staticres" + File.separator + path);
        if (exist) {
            return loadFileOssPolicy(path);
        } else {
            return loadAssetOssPolicy(path);
        }
    }

    /**
     * Any exception while reading or converting deletes the local file, swallowing any error from
     * the delete, and then returns the bundled policy. A corrupt download is therefore removed
     * after one failure.
     */
    public static OssPolicy loadFileOssPolicy(String brief) {
        String path = StoragePaths.getInstance().getFilesPath() + File.separator + "staticres" + File.separator + brief;
        OssPolicy policy = null;

        try {
            String jsonString = FileUtils.readFileToString(new File(path));
            policy = GsonU.convert(jsonString, OssPolicy.class);
        } catch (Exception e) {
            try {
                FileU.deleteFile(new File(path));
            } catch (Exception ex) {
            }
            return loadAssetOssPolicy(brief);
        }

        return policy;
    }

    /**
     * Only IOException is caught, and it returns null quietly. Any other exception from
     * GsonU.convert reaches the caller.
     */
    public static OssPolicy loadAssetOssPolicy(String brief) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream reader = null;
        OssPolicy policy = null;
        try {
            reader = assetManager.open("staticres/" + brief);
            String jsonString = IOUtils.toString(reader);
            policy = GsonU.convert(jsonString, OssPolicy.class);
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(reader);
        }

        return policy;
    }

    /**
     * These return paths without the staticres prefix, the form the staticres URI helpers here
     * accept.
     */
    public static String getDefaultActorPath() {
        return "actor" + File.separator + "default_0.png";
    }

    public static String getDefaultActorAltPath() {
        return "actor" + File.separator + "default_1.png";
    }

    public static String getDefaultFigureUri() {
        String uri = "staticres" + File.separator + "figure" + File.separator + "default.png";

        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "asset:///" + uri;
        }
    }

    public static String getDefaultFigureLegacyUri() {
        String uri = "staticres" + File.separator + "figure" + File.separator + "default.png";
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "file:///android_asset/" + uri;
        }
    }

    public static String getDefaultCoverUri() {
        String uri = "staticres" + File.separator + "cover/" + "default.jpg";

        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "asset:///" + uri;
        }
    }

    public static String getDefaultCoverLegacyUri() {
        String uri = "staticres" + File.separator + "cover/" + "default.jpg";
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "file:///android_asset/" + uri;
        }
    }

    /**
     * The id is lowercased before .png is added, so AB and ab resolve to the same icon.
     */
    public static String getNationalCatalogIconUri(String resId) {
        String path = "staticres" + File.separator + "catalog" + File.separator + "national_catalog_icon" + File.separator + resId.toLowerCase() + ".png";
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        } else {
            return "asset:///" + path;
        }
    }

    public static String getCatalogDefaultCoverUri(String resId) {
        String path = "staticres" + File.separator + "catalog" + File.separator + "default_cover" + File.separator + resId.toLowerCase() + ".jpg";
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        } else {
            return "asset:///" + path;
        }
    }

    /**
     * An empty id returns the empty string before any lookup. Otherwise an id of AB maps to
     * history_icon/kindergarten_history_ab.png.
     */
    public static String getKindergartenHistoryIconUri(String resId) {

        if (StringUtils.isEmpty(resId)) {
            return "";
        }

        String path = "staticres" + File.separator + "kindergarten" + File.separator + "history_icon"
                + File.separator + "kindergarten_history_" + resId.toLowerCase() + ".png";
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        } else {
            return "asset:///" + path;
        }
    }

    public static String getPurchaseResourceUri(String resId) {
        String path = "staticres" + File.separator + "purchase" + File.separator + resId;
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        } else {
            return "asset:///" + path;
        }
    }

    /**
     * Picks a random image variant. The two international names choose suffix _0 or _1 through
     * nextInt(2). The sync course name uses a single file with no suffix. Any other name chooses
     * _0, _1 or _2, so image_x may give pay_course_image/image_x_2.png. Two calls with the same
     * name can return different variants.
     */
    public static String getPayCourseImageUri(String name) {
        int index;
        if (!StringUtils.equals("image_international_course_pay", name)
                && !StringUtils.equals("image_international_course_pay_study_abroad", name)) {
            if (StringUtils.equals("image_sync_course_purcharse", name)) {
                // 同步课程只有一张图，不带序号
                String path = "staticres" + File.separator + "pay_course_image" + File.separator + name + ".png";
                if (FileUtil2.fileExists(File.separator + path)) {
                    return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
                } else {
                    return "asset:///" + path;
                }
            }
            // This branch is reached for every name except the two international names and the
            // sync course name.
            index = new Random().nextInt(3);
        } else {
            index = new Random().nextInt(2);
        }
        String path = "staticres" + File.separator + "pay_course_image" + File.separator + name + "_" + index + ".png";
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        } else {
            return "asset:///" + path;
        }
    }

    public static String getPayCourseImageLegacyUri(String name) {
        int index;
        if (!StringUtils.equals("image_international_course_pay", name)
                && !StringUtils.equals("image_international_course_pay_study_abroad", name)) {
            index = new Random().nextInt(3);
        } else {
            index = new Random().nextInt(2);
        }
        String path = "staticres" + File.separator + "pay_course_image" + File.separator + name + "_" + index + ".png";
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        } else {
            return "file:///android_asset/" + path;
        }
    }

    /**
     * Appends .png to the name under staticres/image.
     */
    public static String getImageUri(String name) {
        String path = "staticres" + File.separator + "image" + File.separator + name + ".png";
        if (FileUtil2.fileExists(File.separator + path)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + path;
        } else {
            return "asset:///" + path;
        }
    }

    /**
     * Like getSmallPictureUrl, it reads the host and token on each call and appends the token as
     * the access parameter.
     */
    public static String getPublicationDataUrl(@Nullable String filename) {
        return StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + filename + "?access=" + StudentApplication.getToken();
    }

    /**
     * Picks a share thumbnail file name, trying the local directory first. A directory with a
     * single entry returns it; with more entries, RandomUtils picks an index from list.length - 1.
     * An empty local listing falls through to the asset directory, which follows the same rules.
     */
    public static String getRandomShareThumbName() {
        String fileName = "";
        String path = "staticres" + File.separator + "share/thumb" ;

        if (FileUtil2.fileExists(File.separator + path)) {
            String fullPath = StoragePaths.getInstance().getFilesPath() + File.separator + path;
            File file = new File(fullPath);
            String list[] = file.list();

            if (list.length == 1) {
                return list[0];
            } else if (list.length > 1) {
                int fileNo = RandomUtils.randomInt(list.length - 1);
                return list[fileNo];
            }
        }

        // 本地目录没有文件时回退到 assets
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        try {

            // An empty asset listing leaves fileName as the empty string. An IO error is reported
            // and also returns the empty string.
            String list[] = assetManager.list(path);
            if (list.length == 1) {
                fileName = list[0];
            } else if (list.length > 1) {
                int no = RandomUtils.randomInt(list.length - 1);
                fileName = list[no];
            }


        } catch (IOException e) {
            CrashReporter.reportException(e);
            return "";
        }

        return fileName;
    }

    /**
     * Works like openCatalogStream for any staticres path. The returned stream is left open for
     * the caller to close.
     */
    public static InputStream openStaticResourceStream(String brief) throws IOException {
        String path = "staticres" + File.separator + brief;
        InputStream is = null;

        if (FileUtil2.fileExists(File.separator + path)) {
            File file = new File(StoragePaths.getInstance().getFilesPath() + File.separator + path);
            is = new FileInputStream(file);
        } else {
            is = CommApplication.getAppContext().getAssets().open(path);
        }

        return is;
    }

    /**
     * Local-then-asset read with no retry on empty content. Any IO error is reported and returns
     * the empty string, which loadDailyTaskAwardDesc treats as absent.
     */
    public static String readStaticResourceText(String brief) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream reader = null;
        String path = "staticres" + File.separator + brief;
        String response = "";

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                response = FileUtil2.readFileText(File.separator + path);
            } else {
                reader = assetManager.open(path);
                response = IOUtils.toString(reader);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
            return "";
        } finally {
            IOUtils.closeQuietly(reader);
        }

        return response;
    }

    /**
     * Asset-only read that returns an empty string, never null, when the asset is missing or
     * unreadable.
     */
    public static String readAssetTextOrEmpty(String brief) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        InputStream reader = null;
        String response = "";
        String path = "staticres" + File.separator + brief;

        try {
            reader = assetManager.open(path);
            response = IOUtils.toString(reader);
        } catch (IOException e) {
            CrashReporter.reportException(e);
            return "";
        } finally {
            IOUtils.closeQuietly(reader);
        }

        return response;
    }

    public static String getStaticLegacyUri(String brief) {
        String uri = "staticres" + File.separator + brief;
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "file:///android_asset/" + uri;
        }
    }

    public static String getStaticLegacyUriAlt(String brief) {
        String uri = "staticres" + File.separator + brief;
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "file:///android_asset/" + uri;
        }
    }

    public static String getStaticAssetUri(String brief) {
        String uri = "staticres" + File.separator + brief;
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "asset:///" + uri;
        }
    }

    public static String getStaticResourceUriPlain(String brief) {
        String uri = "staticres" + File.separator + brief;
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "asset:///" + uri;
        }
    }

    public static String getStaticFileUri(String brief) {
        String uri = "staticres" + File.separator + brief;
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "asset:///" + uri;
        }
    }

    public static String getConfigResourceUri(String brief) {
        String uri = "staticres" + File.separator + "config" + File.separator + brief;
        if (FileUtil2.fileExists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return uri;
        }
    }

    /**
     * Checks existence through FileUtil.exists instead of FileUtil2.fileExists. The URIs it
     * produces have the same shape as those from getStaticResourceUri.
     */
    public static String getStaticResourceUriChecked(String brief) {
        String uri = "staticres" + File.separator + brief;
        if (FileUtil.exists(File.separator + uri)) {
            return "file://" + StoragePaths.getInstance().getFilesPath() + File.separator + uri;
        } else {
            return "asset:///" + uri;
        }
    }

    /**
     * Reads course_car_use_tip.json as a JSON array and returns the element at index. An index
     * outside the array, or text that is not an array, makes org.json throw JSONException; the
     * exception is printed and the empty string is returned.
     */
    public static String getCourseCarUseTip(int index) {
        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        String key = "course_car_use_tip.json";
        InputStream inputStream = null;
        String content = "";
        String content1 = "";
        String path = "staticres/course-car/" + key;

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                content = FileUtil2.readFileText(path);
            } else {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        // Retries from assets when the local read left nothing, as readPreferenceText does.
        if (StringUtils.isEmpty(content)) {
            try {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }
        try {

            JSONArray jsonArray = new JSONArray(content);
            content1 = (String) jsonArray.get(index);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content1;
    }

    /**
     * Reads course_car_use_tip_2.json the same way and looks up tipKey with BaseJson.getString.
     * Unlike the array file above, the content is read as an object keyed by tip.
     */
    public static String getCourseCarUseTipText(String tipKey) {

        AssetManager assetManager = CommApplication.getAppContext().getAssets();
        String key = "course_car_use_tip_2.json";
        InputStream inputStream = null;
        String content = "";
        String path = "staticres/course-car/" + key;

        try {
            if (FileUtil2.fileExists(File.separator + path)) {
                content = FileUtil2.readFileText(path);
            } else {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            }
        } catch (IOException e) {
            CrashReporter.reportException(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        if (StringUtils.isEmpty(content)) {
            try {
                inputStream = assetManager.open(path);
                content = IOUtils.toString(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
        }

        return BaseJson.getString(content, tipKey);
    }
}
