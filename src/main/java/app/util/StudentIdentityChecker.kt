/*
 * Answers membership and permission questions about the current student, and decides whether a
 * course item may be opened. Most checks take an optional StudentIdentityInfo. When it is null
 * they fall back to loadStudentIdentity, which reads a per-student JSON string from preferences
 * and converts it. If no identity can be had, flags read as false, amounts as 0 and texts as
 * empty. Course checks accept several model classes and use the runtime type to pick the type,
 * finished, id or review field. The two gate methods OR these results together, so any one passing
 * check opens the course.
 */
package app.util

import android.view.View
import android.widget.ImageView
import app.config.CourseFinishedManager
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.PreferenceU
import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.model.BookCatalog
import com.alvodex.stu.model.CatalogHistory
import com.alvodex.stu.model.CourseHistoryInfo
import com.alvodex.stu.model.CoursePlanBean
import com.alvodex.stu.model.CourseRecommend
import com.alvodex.stu.model.LanguageSingleItemDetail
import com.alvodex.stu.model.ResultRankModel
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.TaskCourse
import com.alvodex.stu.model.TermCourseAbilityCourseDetail
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import org.jetbrains.anko.Sdk15PropertiesKt

/**
 * Being an object, there is one shared instance with no fields of its own. Every answer comes from
 * the arguments, the stored preferences or CourseFinishedManager.
 */
object StudentIdentityChecker {

    /**
     * Both this field and Companion refer to the object itself. Java callers can reach it as
     * StudentIdentityChecker.instance or .Companion and get the same singleton.
     */
    @JvmField
    val instance = this

    @JvmField
    val Companion = this

    fun isUserPaidAdvanced(identity: StudentIdentityInfo? = null): Boolean =
        identityOrDefault(identity)?.flagUserIsPaid_advanced ?: false

    /**
     * Every identity-based check goes through here. A passed identity always wins; otherwise
     * preferences are read and converted again on every call, since nothing is cached. A caller
     * making several checks can load once and pass the result in.
     */
    private fun identityOrDefault(identity: StudentIdentityInfo?): StudentIdentityInfo? {
        return identity ?: loadStudentIdentity()
    }

    fun loadStudentIdentity(): StudentIdentityInfo? {
        val spf = PreferenceU.getInstance(CommApplication.getAppContext())
        // The key is the student id followed by a fixed suffix, so each student on the device has
        // their own stored entry. An empty string is the default when the key is absent.
        val json = spf.getString(StudentApplication.getStudentId().toString() + "student_identity_config", "")
        var studentIdentityInfo: StudentIdentityInfo? = null
        try {//有json
            // Any exception from the conversion is logged and becomes null, so callers never see a
            // throw from this method.
            studentIdentityInfo = GsonU.convert(json, StudentIdentityInfo::class.java)
        } catch (e: Exception) {
            Logger.log("获取用户身份失败")
            return null
        }
        return studentIdentityInfo
    }

    /**
     * 能否打开课程
     */
    fun canOpenCourse(any: Any, from: String): Boolean {
        // This is a short-circuit OR: the item's finished state, then the source string, then
        // valid class hours, then old-paid membership. The last two pass null and so load the
        // stored identity themselves. Unlike canStartCourseFrom, the course type is not considered
        // here.
        return isCourseAvailable(any) || isFromTeacherRecommended(from) || hasValidClassSv(null) || isMemberOldPaid(null)
    }

    fun isSupportedCourseType(any: Any): Boolean {
        // The value stays empty for classes not listed below, and an empty value makes the method
        // return false.
        var courseType = ""
        when (any) {
            is TermCourseAbilityCourseDetail -> {
                courseType = any.type
            }
            is BookCatalog -> {
                // For BookCatalog, course_type takes priority; type is used only when course_type
                // is null or empty.
                courseType = if (!any.course_type.isNullOrEmpty()) {
                    any.course_type
                } else {
                    any.type ?: ""
                }
            }
            is CatalogHistory -> {
                courseType = any.type ?: ""
            }
            is LanguageSingleItemDetail -> {
                courseType = any.type ?: ""
            }
            is TeachingMaterialBean -> {
                // TeachingMaterialBean looks only at course_type, so a blank value leaves
                // courseType empty.
                if (!any.course_type.isNullOrBlank()) {
                    courseType = any.course_type!!
                }
            }
            is CourseRecommend -> {
                courseType = any.type ?: ""
            }
            is TaskCourse -> {
                courseType = any.type ?: ""
            }
            is CourseHistoryInfo -> {
                courseType = any.type ?: ""
            }
            else -> {
            }
        }
        Logger.log("课程类型 $courseType")
        // Matching is done on the upper-cased value, so a TaskCourse with type "Textbook_Quiz"
        // becomes "TEXTBOOK_QUIZ" and returns true. The Chinese labels are unaffected by
        // upper-casing.
        return courseType.isNotEmpty() && when (courseType.toUpperCase()) {
            "TEXTBOOK_WORDS", "TEXTBOOK_READING", "TEXTBOOK_LISTENING", "TEXTBOOK_QUIZ", "文字测验", "词汇", "课文朗读" -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * 是否具备 自学词汇的权限
     */
    fun hasBasicWordFlag(identity: StudentIdentityInfo?): Boolean =
            identityOrDefault(identity)?.flagUserHasBasic_WORD ?: false


    /**
     * 是否开启地址按钮
     */
    fun hasAddressButtonWord(identity: StudentIdentityInfo? = null): Boolean =
            identityOrDefault(identity)?.flagShowAddressButton_WORD ?: false


    /**
     * 是否有 jhxxq 权限
     */
    fun hasJhxxqAuth(identity: StudentIdentityInfo? = null): Boolean =
            identityOrDefault(identity)?.flagJhxxqAuth ?: false

    /**
     * 是否购买纸质教材权限
     */
    fun hasPaperTextbookAuth(identity: StudentIdentityInfo?): Boolean =
            identityOrDefault(identity)?.flagPaperTextbookAuth ?: false

    /**
     * 是否购买纸质v1权限
     */
    fun hasPaperV1Auth(identity: StudentIdentityInfo?): Boolean =
            identityOrDefault(identity)?.flagPaperV1Auth ?: false


    /**
     * 是否任意enum身份付费
     */
    fun isUserPaid(identity: StudentIdentityInfo? = null): Boolean =
            identityOrDefault(identity)?.flagUserIsPaid ?: false

    /**
     * 通过接口判断 是否是新会员
     */
    fun isMemberV2New(identity: StudentIdentityInfo?): Boolean =
            StringUtils.equals(identityOrDefault(identity)?.memberTypeV2, "MEMBER_V2_NEW")


    /**
     * 通过接口判断 是否是旧会员
     */
    fun isMemberV2Old(identity: StudentIdentityInfo?): Boolean =
            StringUtils.equals(identityOrDefault(identity)?.memberTypeV2, "MEMBER_V2_OLD")


    /**
     * 非会员且已消耗过课时
     */
    fun hasUnconsumedPaidClass(identity: StudentIdentityInfo?): Boolean =
            !isPaidMember(identity) && getFinishedClassSvAmount(identity) > 0

    /**
     * 合并逻辑 取消 单独测试弹框
     * true显示否则不显示
     */
    fun shouldShowPgdzsDialog(identity: StudentIdentityInfo?): Boolean {
        val status = false
        // The stored status flag is checked first and, when true, overrides every later rule. The
        // local status of false is only the default used when the key is absent.
        if(PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("GETPGDZS_status" + StudentApplication.getStudentId(), status)) return false
        //是付费
        val paid = isPaidMember(identity)
        //消耗大于0
        val moreFinishclass = getFinishedClassSvAmount(identity) > 0
        //是否领取过第3次
        val third = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("PGDZS000003" + StudentApplication.getStudentId(), true)
        // Returns false for an unpaid student with at least one finished class hour when the third
        // flag is true. A missing key also counts as true here.
        if(!paid && moreFinishclass && third) return false
        val first = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("PGDZS000001" + StudentApplication.getStudentId(), true)
        //没领取过第一次 没领取过第三次 才显示
        if(!first && !third) return true
        // Example: if both flags are stored as false the result is true whatever the membership.
        // Otherwise, a paid member with 3 finished class hours gets true, while a paid member with
        // 0 gets false. With neither key stored, both flags default to true and the result comes
        // from this line.
        return if(paid && moreFinishclass) true else false
    }

    /**
     * Uses the same steps and preference keys as shouldShowPgdzsDialog, with each input logged.
     * For the same identity and stored flags the two return the same value, so changing the rules
     * in only one makes them disagree.
     */
    fun shouldShowDailyTaskButton(identity: StudentIdentityInfo?): Boolean {
        val status = false
        val isFirst = PreferenceU.getInstance(StudentApplication.getInstance()).getBoolean("GETPGDZS_status" + StudentApplication.getStudentId(), status)
        Logger.log("第一次是否失败:$isFirst 失败就不显示今日任务按钮")
        if(isFirst) return false
        //是付费
        val paid = isPaidMember(identity)
        //消耗大于0
        val moreFinishclass = getFinishedClassSvAmount(identity) > 0
        //是否领取过第3次
        val third = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("PGDZS000003" + StudentApplication.getStudentId(), true)
        Logger.log(" 是否是付费用户:$paid" +" 是否消耗过：${moreFinishclass}"+" 是否领取过第3次 $third")
        //非付费、消耗大于0、领取过第3次 返回不显示
        if(!paid && moreFinishclass && third) return false
        val first = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("PGDZS000001" + StudentApplication.getStudentId(), true)
        Logger.log(" 是否领取过第1次 $first")
        //1没领取3没领取就显示
        if(!first && !third) return true
        return if(paid && moreFinishclass) true else false
    }

    /**
     * 是否有有效课时
     */
    fun hasValidClassSv(identity: StudentIdentityInfo?): Boolean =
            (identityOrDefault(identity)?.amountClassSvValid ?: 0) > 0

    /**
     * 获取课时数量
     */
    fun getValidClassSvAmount(identity: StudentIdentityInfo?): Int =
            identityOrDefault(identity)?.amountClassSvValid ?: 0

    /**
     * 获取评测数量
     */
    fun getExamOralAmount(identity: StudentIdentityInfo?): Int =
            identityOrDefault(identity)?.amountExamOral ?: 0


    /**
     * 新体验用户
     */
    fun isMemberNewUnpaid(identity: StudentIdentityInfo?): Boolean {
        // A missing identity or a null memberType returns false through the elvis; the empty check
        // then catches an empty string. The three methods below follow the same pattern with a
        // different constant.
        val memberType = identityOrDefault(identity)?.memberType ?: return false
        if (memberType.isNullOrEmpty()) {
            return false
        }
        return StringUtils.equals(memberType, "MEMBER_NEW_UNPAID")
    }

    /**
     * 新会员
     */
    fun isMemberNewPaid(identity: StudentIdentityInfo?): Boolean {
        val memberType = identityOrDefault(identity)?.memberType ?: return false
        if (memberType.isNullOrEmpty()) {
            return false
        }
        return StringUtils.equals(memberType, "MEMBER_NEW_PAID")
    }

    /**
     * 旧体验用户
     */
    fun isMemberOldUnpaid(identity: StudentIdentityInfo?): Boolean {
        val memberType = identityOrDefault(identity)?.memberType ?: return false
        if (memberType.isNullOrEmpty()) {
            return false
        }
        return StringUtils.equals(memberType, "MEMBER_OLD_UNPAID")
    }

    /**
     * 老会员
     */
    fun isMemberOldPaid(identity: StudentIdentityInfo?): Boolean {
        val memberType = identityOrDefault(identity)?.memberType ?: return false
        if (memberType.isNullOrEmpty()) {
            return false
        }
        return StringUtils.equals(memberType, "MEMBER_OLD_PAID")
    }

    /**
     * 新/老会员
     */
    fun isPaidMember(identity: StudentIdentityInfo?): Boolean {
        val memberType = identityOrDefault(identity)?.memberType ?: return false
        if (memberType.isNullOrEmpty()) {
            return false
        }
        // Only the two PAID values count. The UNPAID values and any other string give false.
        return when (memberType) {
            "MEMBER_NEW_PAID" -> true
            "MEMBER_OLD_PAID" -> true
            else -> false
        }
    }

    /**
     * 获取过期时间格式
     */
    fun getMemberExpireText(identity: StudentIdentityInfo?): String {
        val info = identityOrDefault(identity)
        var paidEffect = ""
        // Only old paid members get text. New paid members, other types and a missing identity all
        // get the empty string.
        val member = isMemberOldPaid(info)
        if (!member || info == null) {
            return paidEffect
        }
        val left = info.expireTimeMember
        // An expire time of 0 is treated as unset and also yields the empty string.
        if (left == 0L)
            return paidEffect
        // The date formatting itself is left to ClassTimeUtils.formatDotDate.
        paidEffect = "学员有效期至" + ClassTimeUtils.formatDotDate(left)
        return paidEffect
    }


    /**
     * 是否开启地址按钮
     */
    fun hasAddressButtonXxq(identity: StudentIdentityInfo? = null): Boolean =
            identityOrDefault(identity)?.flagShowAddressButton_XXQ ?: false

    /**
     * 设置 皇冠: 会员显示, 其余不显示
     */
    fun updateMemberCrown(identity: StudentIdentityInfo?, imageView: ImageView) {
        // With no identity or a null memberType, the icon is hidden and the method returns early.
        // INVISIBLE still keeps the view's layout space.
        val memberType = identityOrDefault(identity)?.memberType ?: let {
            imageView.visibility = View.INVISIBLE
            return
        }
        if (memberType.isNullOrEmpty()) {
            imageView.visibility = View.INVISIBLE
        } else {
            when (memberType) {
                "MEMBER_NEW_UNPAID" -> {// 新体验用户 不显示
                    imageView.visibility = View.INVISIBLE
                }
                "MEMBER_NEW_PAID" -> {// 新会员 显示
                    // Only the paid types set the crown drawable. Hidden cases leave whatever
                    // image the view held before.
                    imageView.visibility = View.VISIBLE
                    Sdk15PropertiesKt.setImageResource(imageView, R.drawable.icon_crown)
                }
                "MEMBER_OLD_UNPAID" -> {// 旧体验用户不显示
                    imageView.visibility = View.INVISIBLE
                }
                "MEMBER_OLD_PAID" -> {// 旧会员显示
                    imageView.visibility = View.VISIBLE
                    Sdk15PropertiesKt.setImageResource(imageView, R.drawable.icon_crown)
                }
                else -> imageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 是否是复习课
     */
    fun isReviewClass(any: Any): Boolean {
        // Defaults to false for classes not listed. CourseRecommend and TaskCourse report
        // isFlagNotes in place of a review flag.
        var is_review_class = false
        when (any) {
            is TermCourseAbilityCourseDetail -> {
                is_review_class = any.isReview_class
            }
            is BookCatalog -> {
                is_review_class = any.isReview_class
            }
            is CatalogHistory -> {
                is_review_class = any.isReview_class
            }
            is LanguageSingleItemDetail -> {
                is_review_class = any.isReview_class
            }
            is TeachingMaterialBean -> {
                is_review_class = any.review_class
            }
            is CourseRecommend -> {
                is_review_class = any.isFlagNotes
            }

            is TaskCourse -> {
                is_review_class = any.isFlagNotes
            }
            is CourseHistoryInfo -> {
                is_review_class = any.isReview_class
            }
            else -> {
            }
        }
        return is_review_class
    }

    /**
     * Like the other amount getters, this returns 0 when no identity can be loaded.
     */
    fun getClassSv10ValidAmount(identity: StudentIdentityInfo?): Int =
            identityOrDefault(identity)?.amountClassSv10Valid ?: 0

    //非开启等级 后台返回的 皇冠展示
    fun updateMemberCrownByType(memberType: String?, imageView: ImageView) {
        // Takes the type string directly instead of an identity, and differs from
        // updateMemberCrown in two ways. MEMBER_NEW_UNPAID is made visible without setting an
        // image, so it shows whatever drawable the view already holds. An unknown non-empty type
        // leaves visibility untouched, because this when has no else branch.
        if (memberType.isNullOrEmpty()) {
            imageView.visibility = View.INVISIBLE
        } else {
            when (memberType) {
                "MEMBER_NEW_UNPAID" -> {// 新体验用户
                    imageView.visibility = View.VISIBLE
                }
                "MEMBER_NEW_PAID" -> {// 新会员 显示
                    imageView.visibility = View.VISIBLE
                    Sdk15PropertiesKt.setImageResource(imageView, R.drawable.icon_crown)
                }
                "MEMBER_OLD_UNPAID" -> {// 旧体验用户不显示
                    imageView.visibility = View.INVISIBLE
                }
                "MEMBER_OLD_PAID" -> {// 旧会员显示
                    imageView.visibility = View.VISIBLE
                    Sdk15PropertiesKt.setImageResource(imageView, R.drawable.icon_crown)
                }
            }
        }
    }


    fun hasBasicKnowledgeFlag(identity: StudentIdentityInfo?): Boolean =
            identityOrDefault(identity)?.flagUserHasBasic_KNOWLEDGE ?: false

    /**
     * 能否打开课程
     */
    fun canStartCourseFrom(any: Any, from: String): Boolean {
        // Same chain as canOpenCourse, with isSupportedCourseType inserted before the identity
        // checks. A supported type therefore opens the course even with no valid class hours or
        // membership.
        return isCourseAvailable(any) || isFromTeacherRecommended(from) || isSupportedCourseType(any) || hasValidClassSv(null) || isMemberOldPaid(null)
    }


    fun isCourseAvailable(any: Any): Boolean {
        // A course is available when the item reports finished or CourseFinishedManager has its
        // id. The id accessor differs by class: getCourseId, id or courseId. Unlisted classes
        // return false. CoursePlanBean.PlanBean.CoursesBean is recognised here but not by
        // isSupportedCourseType or isReviewClass.
        when (any) {
            is TermCourseAbilityCourseDetail -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.getCourseId())
            }
            is BookCatalog -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.id)
            }
            is CatalogHistory -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.id)
            }
            is LanguageSingleItemDetail -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.id)
            }
            is TeachingMaterialBean -> {
                return any.finished || CourseFinishedManager.getInstance().hasKey(any.id)
            }
            is CourseRecommend -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.id)
            }
            is TaskCourse -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.courseId)
            }
            is CourseHistoryInfo -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.courseId)
            }
            is CoursePlanBean.PlanBean.CoursesBean -> {
                return any.isFinished || CourseFinishedManager.getInstance().hasKey(any.id)
            }
            else -> return false
        }
    }

    fun isFromTeacherRecommended(from: String): Boolean {
        val type = "teacher_recommended"
        // This is an exact, case-sensitive comparison, so any other source, including an empty
        // string, gives false.
        val recommended = from == type
        Logger.log("课程来源 是否是学校作业 $recommended")
        return recommended
    }

    /**
     * 获取消耗课时数量
     */
    fun getFinishedClassSvAmount(identity: StudentIdentityInfo?): Int =
            identityOrDefault(identity)?.amountClassSvFinished ?: 0


    /**
     * 排名上显示的用户名
     */

    fun getRankDisplayName(rankModel: ResultRankModel, classRoomType: String): String? {
        // Only this one classroom type prefers the English name, falling back to the real name
        // when the English name is null or empty. Every other type, including a null
        // classRoomType, shows the real name, which may itself be null.
        return if (StringUtils.equals(classRoomType, "CLASS_OVERCOAT_A3_010N")) {
            //没有英文名的用真名代替
            if (StringUtils.isNotEmpty(rankModel.user_english_name)) rankModel.user_english_name else rankModel.user_real_name

        } else {
            rankModel.user_real_name
        }
    }
}
