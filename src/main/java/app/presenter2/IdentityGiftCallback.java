/*
 * Handles the combined reply for a student's new identity and gift claim, storing results in
 * per-student preferences and informing the home view. onNext saves and parses the identity JSON,
 * then sets gift flags from which gift codes appear in the gift string. onError clears the flags
 * and records a first-claim failure. Each preference key is fixed text joined with the current
 * student id, so students don't share state. When notifyOnDone is set, both paths end by calling
 * presenter.onMemberVisible(true).
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.model.StudentIdentityInfoAndGift;
import com.google.gson.JsonSyntaxException;

import app.util.EventTracker;
import app.util.StudentIdentityChecker;
import rx.Subscriber;

/**
 * 新身份接口回调
 */
public class IdentityGiftCallback extends Subscriber<StudentIdentityInfoAndGift> {
    public final HomePresenter presenter;
    /**
     * Taken from the constructor's init argument; when true, both onNext and onError finish with
     * onMemberVisible(true).
     */
    public final boolean notifyOnDone;

    public IdentityGiftCallback(HomePresenter presenter, boolean init) {
        this.presenter = presenter;
        this.notifyOnDone = init;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("新身份和领取接口合并失败 " + e.getMessage());
        HomePresenter.getViewCallback(presenter).onError2(e);
        HomePresenter.getViewCallback(presenter).onStudentIdentityUpdated(null);

        // On failure all three gift flags are stored as false for this student, the same state an
        // empty gift string produces in onNext.
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000001" + StudentApplication.getStudentId(), false);
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
        PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000003" + StudentApplication.getStudentId(), false);

        //统计领取是否是第一次领取（默认是true）
        boolean getFirstStatus = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("GETPGDZS_status_first" + StudentApplication.getStudentId(), true);
        // The first-claim key defaults to true and is set false only by onNext after a non-empty
        // gift, so the status key is raised only until a gift reply has succeeded; e.g. a new
        // student whose first call fails gets status true.
        if (getFirstStatus) {
            EventTracker.reportDebug("领取是否是第一次领取失败，默认是true,第一次成功后设置为false ,本地保存为 true 第一次失败");
            PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("GETPGDZS_status" + StudentApplication.getStudentId(), true);
        }

        if (notifyOnDone) presenter.onMemberVisible(true);
    }

    @Override
    public void onNext(StudentIdentityInfoAndGift idInfoAndGift) {

        String identity = idInfoAndGift.getNewMemberInfo();
        EventTracker.reportDebug("用户新身份调用成功 " + identity);

        // Stays null when identity is empty or fails to parse, and is then passed as null to
        // shouldShowDailyTaskButton.
        StudentIdentityInfo studentIdentityInfo = null;
        // 获取新身份并保存在本地

        /**新身份*/
        if (StringUtils.isNotEmpty(identity)) {
            // The raw identity JSON is saved before parsing, under the student id followed by the
            // fixed suffix, so it is kept even if parsing fails.
            PreferenceU.getInstance(HomePresenter.getCourseContext(presenter)).saveString(StudentApplication.getStudentId() + "student_identity_config", identity);
            try {
                studentIdentityInfo = GsonU.convert(identity, StudentIdentityInfo.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // 发送身份给展示界面
            HomePresenter.getViewCallback(presenter).onStudentIdentityUpdated(studentIdentityInfo);
        }


        String gift = idInfoAndGift.getQueryLeactice();
        // An empty or null gift string clears all three flags, matching onError.
        if (!StringUtils.isNotEmpty(gift)) {
            PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000001" + StudentApplication.getStudentId(), false);
            PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
            PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000003" + StudentApplication.getStudentId(), false);
        } else {


            /**将图片名称放入缓存之中*/
            if (StringUtils.contains(gift, "pictureNameWx_Phone")) {
                PreferenceU.getInstance(StudentApplication.getInstance()).
                        saveString("pictureNameWx_Phone" + StudentApplication.getStudentId(),
                                BaseJson.getString(gift, "pictureNameWx_Phone"));
            }
            // Any non-empty gift marks the first claim as done, which stops a later onError from
            // raising the status key.
            PreferenceU.getInstance(StudentApplication.getInstance()).
                    saveBoolean("GETPGDZS_status_first" + StudentApplication.getStudentId(), false);


            // A code present in the gift string stores false, an absent code stores true; e.g. a
            // string containing only PGDZS000002 leaves flag one true and flag two false. Only the
            // first two codes are recomputed here; the third keeps its stored value.
            if (StringUtils.contains(gift, "PGDZS000001")) {
                PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000001" + StudentApplication.getStudentId(), false);
            } else {
                PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000001" + StudentApplication.getStudentId(), true);
            }
            if (StringUtils.contains(gift, "PGDZS000002")) {
                PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000002" + StudentApplication.getStudentId(), false);
            } else {
                PreferenceU.getInstance(StudentApplication.getInstance()).saveBoolean("PGDZS000002" + StudentApplication.getStudentId(), true);
            }

        }


        // Runs on every onNext, whether or not the identity parsed, so the checker may receive
        // null.
        StudentIdentityChecker.instance.shouldShowDailyTaskButton(studentIdentityInfo);


        if (notifyOnDone) presenter.onMemberVisible(true);

    }

}
