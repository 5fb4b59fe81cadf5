/*
 * Static helpers for membership state and purchase navigation. Member info is read from a JSON
 * file in the app directory. Privilege flags and a cached privilege list live in preferences under
 * keys prefixed with the current student id, so each student keeps separate values and a change of
 * id points every helper at different entries. Field checks on MemberInfo compare exact,
 * case-sensitive strings and treat null as false. Purchase entry points open MemberBuyActivity, an
 * HtmlActivity page through openHtmlPage, or BuyIntelligentCourseActivity from the dialog built by
 * showBuyDialog.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.MemberBuyActivity;
import com.alvodex.stu.utils.config.KeyMaps;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.animation.AnimationType;
import app.dialog.CustomDialog;

import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * 会员工具类
 */

public class MemberUtils {

    /**
     * Yields null when member_info.bf is absent, when reading it throws, or when its content is
     * malformed JSON, so callers must handle null rather than expect an empty MemberInfo.
     */
    public static MemberInfo loadMemberInfo() {
        String path = FilePaths.getAppFilePath("member_info.bf");
        if (!FileUtil.isExist(path)) {
            return null;
        }
        String json = "";
        try {
            json = FileUtil.readDataFromFile(path);
        } catch (Exception e) {
            return null;
        }
        MemberInfo memberInfo = null;
        try {
            memberInfo = GsonU.convert(json, MemberInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return memberInfo;
    }

    /**
     * Removes the privilege list stored under the same student-scoped key that saveMemberList
     * writes and loadCachedList reads; the member_info.bf file read by loadMemberInfo is left as
     * it is.
     */
    public static void clearMemberInfo(Context context) {
        PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + FilePaths.getPrivilegeKey());
    }

    /**
     * Clearing the key, unlike revokePublicClassPrivilege, makes isPublicClassPrivilege fall back
     * to its default of true.
     */
    public static void clearPublicClassPrivilege(Context context) {
        PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "m_privilege_by_public_class");
    }

    /**
     * Defaults to true when the flag was never saved or has been cleared; revokeAllPrivilege
     * stores false.
     */
    public static boolean isAllPrivilegeGranted(Context context) {
        return PreferenceU.getInstance(context).getBoolean(StudentApplication.getStudentId() + "m_privilege_by_all_privilege", true);
    }

    /**
     * Same default as isAllPrivilegeGranted: true until revokePublicClassPrivilege stores false,
     * and true again after clearPublicClassPrivilege.
     */
    public static boolean isPublicClassPrivilege(Context context) {
        return PreferenceU.getInstance(context).getBoolean(StudentApplication.getStudentId() + "m_privilege_by_public_class", true);
    }

    public static void revokeAllPrivilege(Context context) {
        PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "m_privilege_by_all_privilege", false);
    }

    public static void revokePublicClassPrivilege(Context context) {
        PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "m_privilege_by_public_class", false);
    }

    public static boolean containsValue(String type, List<String> list) {
        if (ListU.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.equals(type, list.get(i))) {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * True only for an exact, case-sensitive SINGLE or MULTI; null info, a null or empty show
     * type, and values such as single give false.
     */
    public static boolean isSingleOrMultiShowType(MemberInfo memberInfo) {
        if (memberInfo == null) {
            return false;
        }
        String showType = memberInfo.getShowType();
        if (StringUtils.isNotEmpty(showType) && (StringUtils.equals(showType, "SINGLE")
                || StringUtils.equals(showType, "MULTI"))) {
            return true;
        }
        return false;
    }

    /**
     * Only the exact string YES counts; NO, yes, an empty value or null all give false.
     */
    public static boolean isBigLectureJoinable(MemberInfo memberInfo) {
        if (memberInfo == null) {
            return false;
        }
        String canJoinBigLecture = memberInfo.getCanJoinBigLecture();
        if (StringUtils.isNotEmpty(canJoinBigLecture) && StringUtils.equals(canJoinBigLecture, "YES")) {
            return true;
        }
        return false;
    }

    /**
     * Shortcut that lets a touch outside cancel the dialog and does not finish the activity on
     * click.
     */
    public static void showMemberDialog(Activity activity, String dialogTitle, String dialogWhat, boolean what) {
        showMemberDialogWithOptions(activity, dialogTitle, dialogWhat, what, true, false);
    }

    public static void showMemberDialogWithOptions(Activity activity, final String dialogTitle, final String dialogWhat,
                                                   boolean what, final boolean touchOutsideCancelable,
                                                   final boolean finishWhenClick) {
        if (activity == null) {
            EventTracker.reportDebug("自主学习 书架跳转会员activity为空！");
        }
    }

    /**
     * MEMBER_VIP matches no case in openHtmlPage's switch, so it takes the default branch there.
     */
    public static void showMemberVipBuy(Activity activity) {
        openHtmlPage(activity, "MEMBER_VIP");
    }

    /**
     * Type 1 opens MemberBuyActivity; type 3 opens it with not_member set to true; any other
     * value, e.g. 2, goes to showMemberVipBuy and returns before the type extra or the slide
     * animation are applied.
     */
    public static void openMemberBuy(Activity activity, int type) {
        Intent outIntent;
        Bundle bundle = new Bundle();
        if (type == 1) {
            outIntent = new Intent(activity, MemberBuyActivity.class);
        } else if (type == 3) {
            bundle.putBoolean("not_member", true);
            outIntent = new Intent(activity, MemberBuyActivity.class);
        } else {
            showMemberVipBuy(activity);
            return;
        }
        // Both MemberBuyActivity paths receive the original type under arg_member_buy_type, so
        // that screen only ever sees 1 or 3.
        bundle.putInt("arg_member_buy_type", type);
        outIntent.putExtras(bundle);
        activity.startActivity(outIntent);
        // Slide-in-from-bottom transition; it follows startActivity so it applies to this launch.
        activity.overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.umeng_socialize_slide_out_from_bottom);
    }

    /**
     * Returns null, not an empty list, when nothing is stored under the student-scoped key or the
     * stored text is not valid JSON for the StringListType type.
     */
    public static List<String> loadCachedList(Activity activity) {
        List<String> list = null;
        String listStr = PreferenceU.getInstance(activity).getString(StudentApplication.getStudentId() + FilePaths.getPrivilegeKey(), "");
        if (StringUtils.isNotEmpty(listStr)) {
            try {
                list = GsonU.convert(listStr, new StringListType().getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Serializes the list with Gson and writes it on a new thread; the completion signal reaches a
     * MemberRefreshSubscriber on the main thread. The call returns before the write happens, so an
     * immediate loadCachedList may still see the old value.
     */
    public static void saveMemberList(Context context, List<String> array) {
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            String listStr = new Gson().toJson(array);
            PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + FilePaths.getPrivilegeKey(), listStr);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberRefreshSubscriber());
    }

    /**
     * Removes the all-privilege flag so isAllPrivilegeGranted reads its default of true again.
     */
    public static void clearAllPrivilege(Context context) {
        PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "m_privilege_by_all_privilege");
    }

    public static boolean findInList(String type, List<String> list) {
        if (ListU.notEmpty(list)) {
            boolean isRead = false;
            for (int i = 0; i < list.size(); i++) {
                if (StringUtils.equals("M_TYPE_READ", list.get(i))) {
                    isRead = true;
                    break;
                }
            }
            if (isRead) {
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.equals(type, list.get(i))) {
                        break;
                    }
                }
            }

        }
        return false;
    }

    /**
     * Splits the title on newlines and styles each line in two parts: the first four characters
     * bold, then the rest in rgb(51,51,51). The bold prefix uses rgb(252,105,8) on line one,
     * rgb(109,109,109) on line two and black on every later line. StringUtils.split drops empty
     * tokens, so blank lines vanish from the result.
     */
    public static SpannableStringBuilder buildStyledTitle(String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] lines = StringUtils.split(title, "\n");
        for (int i = 0; i < lines.length; i++) {
            // Short lines are handled: for AB the prefix is AB and the postfix below is empty,
            // since StringUtils.substring clamps out-of-range indexes.
            String prefix = StringUtils.substring(lines[i], 0, 4);
            SpannableString pre = new SpannableString(prefix);
            int pink = Color.rgb(252, 105, 8);
            int gray = Color.rgb(109, 109, 109);
            int darkGray = Color.rgb(51, 51, 51);
            int color = i == 0 ? pink : (i == 1 ? gray : Color.BLACK);
            pre.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            pre.setSpan(new ForegroundColorSpan(color), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String postfix = StringUtils.substring(lines[i], 4, lines[i].length());
            // A newline is put back after every line but the last. Example: ABCDef then GHIJk on
            // two lines yields bold ABCD, ef plus newline, bold GHIJ, then k with no trailing
            // newline.
            postfix = i == lines.length - 1 ? postfix : postfix + '\n';
            SpannableString post = new SpannableString(postfix);
            post.setSpan(new ForegroundColorSpan(darkGray), 0, postfix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(pre);
            builder.append(post);
        }
        return builder;
    }

    /**
     * False for null info, a null or empty type, or exactly NONE; any other value, including
     * lowercase none, counts as valid.
     */
    public static boolean hasValidType(MemberInfo info) {
        if (info == null) {
            return false;
        }
        String type = info.getType();
        if (StringUtils.isEmpty(type)) {
            return false;
        }
        if (StringUtils.equals(type, "NONE")) {
            return false;
        }
        return true;
    }

    /**
     * category must not be null, since a switch on a null String throws NullPointerException.
     */
    public static void openHtmlPage(Activity activity, String category) {
        Intent outIntent;
        Bundle bundle = new Bundle();
        // While the gate reports blocked, html_type 14 is opened and the category is not looked
        // at.
        if (FeatureGate.isBlocked()) {
            outIntent = new Intent(activity, HtmlActivity.class);
            bundle.putInt("html_type", 14);
            outIntent.putExtras(bundle);
            activity.startActivity(outIntent);
            return;
        }

        switch (category) {
            case "HTML_TYPE_FOREIGN_TEACHER_LESSON":
                outIntent = new Intent(activity, HtmlActivity.class);
                bundle.putInt("html_type", 37);
                break;
            case "HTML_TYPE_INTERNATION_LESSON":
                outIntent = new Intent(activity, HtmlActivity.class);
                bundle.putInt("html_type", 38);
                break;
            // Any unlisted category, such as MEMBER_VIP from showMemberVipBuy, gets the same
            // html_type 37 as the foreign-teacher lesson case.
            default:
                outIntent = new Intent(activity, HtmlActivity.class);
                bundle.putInt("html_type", 37);
                break;
        }
        outIntent.putExtras(bundle);
        activity.startActivity(outIntent);
    }

    /**
     * Shows a two-button dialog that ignores outside touches; the left button only dismisses, and
     * the right button dismisses and then opens the purchase page chosen from msg.
     */
    public static void showBuyDialog(final Activity activity, final String title, final String msg, String btnLeft, String btnRight) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setContentClickable(false)
                .setTitle(title)
                .setMessage(msg)
                .setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setAnimType(AnimationType.Slidetop)
                .setLeftText(btnLeft)
                .setRightText(btnRight)
                .setLeftClickListener(v -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                })
                .setRightClickListener(v -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The route is picked from substrings of msg: the BASIC marker or the
                    // textbook-sync wording selects code 100 with the BASIC URL; anything else,
                    // including both foreign-teacher wordings, selects 103 with the
                    // ADVANCED_DOUBLE URL.
                    if (StringUtils.contains(msg, "BASIC") || StringUtils.contains(msg, "购买教材同步课程")) {
                        BuyIntelligentCourseActivity.start2(activity, 100,
                                KeyMaps.HtmlUrlToBuy.BASIC());
                    } else if (StringUtils.contains(msg, "购买外教知识点课") || StringUtils.contains(msg, "本课是外教知识点课")) {
                        BuyIntelligentCourseActivity.start2(activity, 103,
                                KeyMaps.HtmlUrlToBuy.ADVANCED_DOUBLE());
                    } else {
                        BuyIntelligentCourseActivity.start2(activity, 103,
                                KeyMaps.HtmlUrlToBuy.ADVANCED_DOUBLE());
                    }
                });
        dialog.show();
    }
}
