/*
 * Static helpers for kindergarten membership and onboarding: they read the cached member record
 * from an app file, classify its type, open the membership screens, keep per-student privilege
 * lists and on/off flags in preferences, and hand out one-time guide texts. Every preference key
 * starts with StudentApplication.getStudentId(), so state is kept separately for each student. The
 * guide getters pair with getKindergartenGuideText, which looks texts up in a bundled JSON config,
 * and with clearKindergartenGuides, which resets the flags that let each text show once.
 * savePrivilegeTypes writes a privilege list as JSON and getPrivilegeTypes reads it back under the
 * same key.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.KGiveMemberActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.animation.AnimationType;
import app.dialog.CustomDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class ActivityHelper {

	/**
	 * Shortcut for startGiveMemberActivity with the double option on and teacher guidance off.
	 */
	public static void startGiveMember(Activity activity, String pointType, String
			privilegeType, boolean shouldHandlePrivilegeType) {
		startGiveMemberActivity(activity, pointType, privilegeType, shouldHandlePrivilegeType, true, false);
	}

	/**
	 * Maps the member record to a status code: 0 when the record is null or when type or canTry is
	 * empty (even for paid types), 1 for type "NONE" with canTry "YES", 2 for "NONE" with any
	 * other canTry, 5 for "TRIAL" and 6 for every other type. For example, type "VIP" with canTry
	 * "NO" gives 6, but the same type with an empty canTry gives 0.
	 */
	public static int getMemberStatus(MemberInfo memberInfo) {
		if (memberInfo != null) {
			String type = memberInfo.getType();
			String canTry = memberInfo.getCanTry();
			if (StringUtils.isNotEmpty(type) && StringUtils.isNotEmpty(canTry)) {
				if (StringUtils.equals(type, "NONE")) {
					if (StringUtils.equals(canTry, "YES")) {
						return 1;
					} else {
						return 2;
					}
				} else if (StringUtils.equals(type, "TRIAL")) {
					return 5;
				} else {
					return 6;
				}
			}
		}
		return 0;
	}

	/**
	 * 是否权限开关都开启了
	 */
	public static boolean isPrivilegeByAllEnabled(Context context) {
		// A missing entry counts as enabled, so a student with no stored flag reads true until
		// resetPrivilegeByAll writes false.
		return PreferenceU.getInstance(context).getBoolean(StudentApplication.getStudentId() + "m_K_privilege_by_all_privilege", true);
	}

	/**
	 * 重置所有权限
	 */
	public static void resetPrivilegeByAll(Context context) {
		// Writes false rather than removing the entry; clearPrivilegeByAll uses the same key but
		// calls clear instead.
		PreferenceU.getInstance(context).saveBoolean(StudentApplication.getStudentId() + "m_K_privilege_by_all_privilege", false);
	}


	/**
	 * One-shot guide: the first call for a student returns the configured text and stores a flag,
	 * so later calls return "" until clearKindergartenGuides clears it. The flag is set even when
	 * the config has no text for the key.
	 */
	public static String getVideoApplicationFirstGuide() {
		String guide = "";
		if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "kindergarten_video_application_first", false)) {
			guide = getKindergartenGuideText("kindergarten_video_application_first");
			PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "kindergarten_video_application_first", true);
		}
		return guide;
	}

	/**
	 * Needs a cached record whose getCanJoinBigLecture is exactly "YES"; unlike
	 * isBigLectureEligible, the membership type is not checked here.
	 */
	public static boolean isCanJoinBigLecture() {
		MemberInfo memberInfo = getCachedMemberInfo();
		return memberInfo != null && StringUtils.equals(memberInfo.getCanJoinBigLecture(), "YES");
	}

	public static boolean hasMemberType() {
		return hasPaidMembership(getCachedMemberInfo());
	}

	/**
	 * Same one-shot pattern as getVideoApplicationFirstGuide, with its own flag.
	 */
	public static String getVideoApplicationSecondGuide() {
		String guide = "";
		if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "kindergarten_video_application_second", false)) {
			guide = getKindergartenGuideText("kindergarten_video_application_second");
			PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "kindergarten_video_application_second", true);
		}
		return guide;
	}

	/**
	 * Eligible when the record's isCanJoinBigLecture value is "YES" or its type is paid; a missing
	 * record maps to "" and then fails both tests.
	 */
	public static boolean isBigLectureEligible() {
		MemberInfo memberInfo = getCachedMemberInfo();
		String canJoinBigLectureStatus = memberInfo != null ? memberInfo.isCanJoinBigLecture() : "";
		return StringUtils.equals(canJoinBigLectureStatus, "YES") || hasPaidMembership(memberInfo);
	}

	/**
	 * Returns null when the file is absent or cannot be read, and a JSON syntax error is printed
	 * and also yields null, so callers must handle null from each of these paths.
	 */
	public static MemberInfo getCachedMemberInfo() {
		String currentPlan = FilePaths.getAppFilePath("member_info_kg.bf");
		if (!FileUtil.isExist(currentPlan)) {
			return null;
		}
		String memberInfoStr = "";
		try {
			memberInfoStr = FileUtil.readDataFromFile(currentPlan);
		} catch (Exception e) {
			return null;
		}
		MemberInfo memberInfo = null;
		try {
			memberInfo = GsonU.convert(memberInfoStr, MemberInfo.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return memberInfo;
	}

	/**
	 * 跳转到赠送会员页面
	 */
	public static void startGiveMemberActivity(Activity activity, String pointType, String
			privilegeType, boolean shouldHandlePrivilegeType, boolean showDouble, boolean isTeacherGuidance) {
		// A null activity is logged and no screen is opened.
		if (activity == null) {
			Logger.reportDebug("自主学习 书架跳转会员activity为空！");
			return;
		}
		Intent intent = new Intent(activity, KGiveMemberActivity.class);
		intent.putExtra("point_type", pointType);
		intent.putExtra("m_privilege_type", privilegeType);
		intent.putExtra("m_privilege_type_hand", shouldHandlePrivilegeType);
		intent.putExtra("m_is_show_double", showDouble);
		intent.putExtra("m_is_teacher_guidance", isTeacherGuidance);//是否为老师代引导的弹框
		activity.startActivity(intent);
	}


	public static SpannableStringBuilder buildGuideSpannable(String guides) {
		SpannableStringBuilder sbs = new SpannableStringBuilder();

		String[] textList = StringUtils.split(guides, "\n");
		for (int i = 0; i < textList.length; i++) {
			String number = StringUtils.substring(textList[i], 0, 4);
			String word = StringUtils.substring(textList[i], 4, textList[i].length());
			SpannableString spannNumberString = new SpannableString(number);
			int fontColor;
			if (i == 0) {
				fontColor = Color.rgb(252, 105, 8);
			} else if (i == 1) {
				fontColor = Color.rgb(109, 109, 109);
			} else {
				fontColor = Color.BLACK;
			}


			spannNumberString.setSpan(new StyleSpan(Typeface.BOLD), 0, number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannNumberString.setSpan(new ForegroundColorSpan(fontColor), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Puts back the newline that split removed after every line but the last, so the
			// result has no trailing newline.
			if (i == textList.length - 1) {
			} else {
				word += "\n";
			}

			SpannableString spannWordString = new SpannableString(word);
			spannWordString.setSpan(new ForegroundColorSpan(Color.rgb(51, 51, 51)), 0, word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sbs.append(spannNumberString);
			sbs.append(spannWordString);
		}
		return sbs;
	}

	/**
	 * Same one-shot pattern as the other guide getters, for the third reading guide.
	 */
	public static String getReadThirdGuide() {
		String guide = "";
		if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "kindergarten_read_third", false)) {
			guide = getKindergartenGuideText("kindergarten_read_third");
			PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "kindergarten_read_third", true);
		}
		return guide;
	}

	/**
	 * Removes the stored privilege list of the current student, under the key that
	 * savePrivilegeTypes and getPrivilegeTypes use.
	 */
	public static void clearCachedPrivilegeTypes(Context context) {
		PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + FilePaths.getPrivilegeKey());
	}

	/**
	 * Returns true for a null or empty list, and false only when an element equals privilegeType;
	 * StringUtils.equals lets a null type match a null element.
	 */
	public static boolean isNotInPrivilegeList(String privilegeType, List<String> privilegeTypes) {
		boolean isNot_in_priviLege = true;
		if (ListU.notEmpty(privilegeTypes)) {
			for (int i = 0; i < privilegeTypes.size(); i++) {
				if (StringUtils.equals(privilegeType, privilegeTypes.get(i))) {
					isNot_in_priviLege = false;
					break;
				}
			}
		}
		return isNot_in_priviLege;
	}

	/**
	 * The dialog cannot be closed by touching outside it. The left button gets a
	 * DismissCallbackClickListener with the callback, and the right button gets a
	 * DismissClickListener with the activity.
	 */
	public static void showMemberDialog(Activity activity, String title, BaseCourseFragment.ActionCallback callback){
		final CustomDialog dialog = new CustomDialog(activity);
		dialog.setContentClickable(false)
				.setTitle(activity.getString(R.string.member_title))
				.setMessage(title)
				.setTouchOutsideCancelable(false)
				.setAnimOffset(700)
				.setAnimType(AnimationType.Slidetop)
				.setLeftText(activity.getString(R.string.k_continue_studying))
				.setRightText(activity.getString(R.string.member_open))
				.setLeftClickListener(new DismissCallbackClickListener(dialog, callback))
				.setRightClickListener(new DismissClickListener(dialog, activity));
		dialog.show();
	}

	/**
	 * 是否是付费会员
	 */
	public static boolean isPaidType(String type) {
		// Any non-empty type other than "NONE" counts as paid, including "TRIAL", even though
		// getMemberStatus gives "TRIAL" its own code.
		return StringUtils.isNotEmpty(type) && !StringUtils.equals(type, "NONE");
	}

	/**
	 * Opens HtmlActivity with an html_type of 14 in its extras bundle.
	 */
	public static void openMemberHtml(Activity activity) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, HtmlActivity.class);
		bundle.putInt("html_type", 14);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}


	public static String getAiQuestionGuide() {
		String guide = "";
		if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "kindergarten_video_ai_question", false)) {
			guide = getKindergartenGuideText("kindergarten_video_ai_question");
			PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "kindergarten_video_ai_question", true);
		}
		return guide;
	}

	/**
	 * Serves two texts in order: the first call returns the first reading guide, the next call
	 * returns the second, and later calls return "" until the flags are cleared.
	 */
	public static String getReadGuide() {

		String guide = "";
		if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "kindergarten_read_first", false)) {
			guide = getKindergartenGuideText("kindergarten_read_first");
			PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "kindergarten_read_first", true);
		} else {
			if (!PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "kindergarten_read_second", false)) {
				guide = getKindergartenGuideText("kindergarten_read_second");
				PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "kindergarten_read_second", true);
			}
		}
		return guide;
	}

	/**
	 * Returns null, not an empty list, when nothing is stored or when the JSON does not parse.
	 */
	public static List<String> getPrivilegeTypes(Activity activity) {
		String privilegeTypes = PreferenceU.getInstance(activity).getString(StudentApplication.getStudentId() + FilePaths.getPrivilegeKey(), "");
		List<String> result = null;
		if (StringUtils.isNotEmpty(privilegeTypes)) {
			try {
				result = GsonU.convert(privilegeTypes, new StringListTypeToken().getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * The list is turned into JSON on a new thread when the Observable is subscribed, so changes
	 * the caller makes to it in the meantime can reach the stored value. AwardSubscriber observes
	 * completion on the main thread.
	 */
	public static void savePrivilegeTypes(Context context, List<String> permissionTypes) {
		Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
			String privilegeTypes = new Gson().toJson(permissionTypes);
			PreferenceU.getInstance(context).saveString(StudentApplication.getStudentId() + FilePaths.getPrivilegeKey(), privilegeTypes);
			subscriber.onCompleted();
		}).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AwardSubscriber());

	}

	public static void clearPrivilegeByAll(Context context) {
		PreferenceU.getInstance(context).clear(StudentApplication.getStudentId() + "m_K_privilege_by_all_privilege");
	}

	/**
	 * True only when the list contains "M_TYPE_READ" and does not contain listenType. For
	 * ["M_TYPE_READ", "A"] with "B", the second loop reaches the last index without a match and
	 * returns true; with "A" it breaks first and returns false. A list without "M_TYPE_READ"
	 * always gives false.
	 */
	public static boolean isTypeMissingFromPrivileges(String listenType, List<String> privilegeTypes) {
		boolean ifHasToOpen = false;
		if (ListU.notEmpty(privilegeTypes)) {
			for (int i = 0; i < privilegeTypes.size(); i++) {
				if (StringUtils.equals("M_TYPE_READ", privilegeTypes.get(i))) {
					ifHasToOpen = true;
					break;
				}
			}

		}
		boolean isNot_in_priviLege = false;
		if (ifHasToOpen) {
			for (int i = 0; i < privilegeTypes.size(); i++) {
				if (StringUtils.equals(listenType, privilegeTypes.get(i))) {
					break;
				}
				if (i == privilegeTypes.size() - 1) {
					isNot_in_priviLege = true;
				}
			}
		}
		return isNot_in_priviLege;
	}


	/**
	 * Applies the same rule to a record: a null record, an empty type or "NONE" gives false.
	 */
	public static boolean hasPaidMembership(MemberInfo memberInfo) {
		if (memberInfo == null) {
			//没有阅读会员信息
			return false;
		}
		String type = memberInfo.getType();
		if (StringUtils.isEmpty(type)) {
			//阅读会员类型为空
			return false;
		} else if (!StringUtils.equals(type, "NONE")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否为付费会员，显示相应的图标
	 */
	public static void showMemberStar(String type, ImageView ivStar){
		// INVISIBLE rather than GONE keeps the star's space in the layout, so neighbouring views
		// do not shift.
		if (isPaidType(type)) {
			ivStar.setVisibility(View.VISIBLE);
			ivStar.setImageResource(R.drawable.icon_k_member_star);
		} else{
			ivStar.setVisibility(View.INVISIBLE);
		}
	}

	//获取引导语
	public static String getKindergartenGuideText(String key) {
		// The config is read and parsed again on every call. A parse error is printed and yields
		// "", and a key missing from the map yields null from Map.get.
		String config = StaticResources.readConfigText("kindergarten" + File.separator + "kindergarten_guide_config.json");
		Map<String, String> guideText = null;
		try {
			guideText = GsonU.convert(config, new StringMapTypeToken().getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if (guideText != null) {
			return guideText.get(key);
		}
		return "";
	}

	/**
	 * 清楚引导语
	 */
	public static void clearKindergartenGuides() {
		// Clears the six flags that the guide getters set, so each guide can be shown once more.
		PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "kindergarten_read_first");
		PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "kindergarten_read_second");
		PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "kindergarten_read_third");
		PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "kindergarten_video_application_first");
		PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "kindergarten_video_application_second");
		PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "kindergarten_video_ai_question");
	}
}
