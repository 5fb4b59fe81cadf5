/*
 * Shows the teaching materials of one catalog as a list, with the material type groups as a row of
 * radio buttons above it. getArgs must run before initView, because initView reads the lateinit
 * title and passes it with catalogId to the presenter, which loads the materials. The presenter
 * reports back through the view callbacks (showTypeGroups, showMaterials, showPage, showMessage).
 * Opening a course serializes a CourseInfo and a CourseCheck to JSON and starts
 * CourseCheckActivity with them. Otto events update a single list item in place, and the adapter
 * and presenter are built lazily on first access from initializers given this activity.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.PreferenceU

import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import app.adapter.TeachingMaterialAdapter
import app.di.component.AppComponent
import app.contract.TeachingMaterialListContract
import app.event.PracticeCourseInfo as RefreshRecommendLearnedEvent
import com.alvodex.stu.event.RefreshStudentIdentityEvent
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.CourseToPractice
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialTypeGroupBean
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.views.floatButton.ReceivingLecticeActionButton
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.squareup.otto.Subscribe

import app.ui.callback.TeachingMaterialListLazyPresenter
import app.ui.callback.TeachingMaterialListLazyManager
import app.ui.callback.TeachingMaterialCloseListener
import app.ui.callback.TeachingMaterialItemClickListener
import app.ui.callback.TeachingMaterialDialogConsumer
import app.ui.callback.EmptyErrorAction
import app.ui.callback.TeachingMaterialBuyAction
import app.ui.callback.RefreshEventTask
import app.ui.callback.TeachingMaterialTypeListener
import app.util.EventTracker
import app.util.LessonReceiver
import app.util.StudentIdentityChecker as LessonQuotaManager
import app.animation.AnimationType
import app.dialog.CustomDialog
import app.config.CourseUpdateManager

import java.util.concurrent.TimeUnit

class TeachingMaterialListActivity : BaseActivity(), TeachingMaterialListContract.TeachingMaterialListView {

    /**
     * Created on the first read of the adapter property; both lazies use Kotlin's default
     * synchronized mode, so the initializer runs once.
     */
    private val adapterLazy: Lazy<TeachingMaterialAdapter> =
        lazy(TeachingMaterialListLazyPresenter(this))
    private val presenterLazy: Lazy<TeachingMaterialListContract.TeachingMaterialListPresenter> =
        lazy(TeachingMaterialListLazyManager(this))

    /**
     * Set in getArgs; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    /**
     * Set only by startCourseCheck. showLoading reads it, so that call depends on startCourseCheck
     * having run first.
     */
    private lateinit var teacherBean: TeachingMaterialBean
    /**
     * Stays -1 only until getArgs, which overwrites it; Bundle.getLong returns 0 when the key is
     * absent.
     */
    private var catalogId: Long = -1

    override fun showTypeGroups(typeGroup: List<TeachingMaterialTypeGroupBean>) {
        // Clears any buttons from an earlier call, so repeated results replace the row rather than
        // append to it.
        findViewById<RadioGroup>(R.id.rg_type_group)?.removeAllViews()
        for (i in 0 until typeGroup.size) {
            val radioButton = RadioButton(context)
            // Chooses the segment shape by position. With three groups, index 0 gets the left
            // style, 1 the middle and 2 the right. With two groups, index 1 fails `1 < 1` and gets
            // the right style. A single group gets only the left style.
            when {
                i == 0 -> radioButton.background =
                        resources.getDrawable(R.drawable.selector_black_left_style)
                i < typeGroup.size - 1 -> radioButton.background =
                        resources.getDrawable(R.drawable.selector_black_middle_style)
                else -> radioButton.background =
                        resources.getDrawable(R.drawable.selector_black_right_style)
            }
            radioButton.text = typeGroup[i].course_type_group
            radioButton.setTextColor(resources.getColorStateList(R.color.selector_radio_group))
            radioButton.textSize = 15f
            radioButton.gravity = Gravity.CENTER
            // Hides the radio circle so only the styled background and text show.
            radioButton.setButtonDrawable(android.R.color.transparent)
            radioButton.setPadding(10, 10, 10, 10)
            // The tag carries the group bean alongside its button.
            radioButton.tag = typeGroup[i]
            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            // Weight 1 on every button splits the row's spare width evenly among the groups.
            layoutParams.weight = 1f
            radioButton.layoutParams = layoutParams
            findViewById<RadioGroup>(R.id.rg_type_group).addView(radioButton)

            // The first group is checked and loaded directly through the presenter, so the list
            // has content without a user tap.
            if (i == 0) {
                radioButton.isChecked = true
                presenter.selectTypeGroup(typeGroup[i])   //加载默认值
            }
        }
        // Attached after the loop, so the default selection above is loaded by the explicit
        // selectTypeGroup call.
        findViewById<RadioGroup>(R.id.rg_type_group).setOnCheckedChangeListener(
            TeachingMaterialTypeListener(
                this
            )
        )
    }

    override fun showLoading() {
        takeCourse(teacherBean)
    }

    /**
     * A non-empty message opens the buy-course dialog. A null or empty one falls back to a generic
     * network-error tip.
     */
    override fun showMessage(message: String?) {
        if (StringUtils.isNotEmpty(message)) {
            // The dialog is created once and reused, being reconfigured on every call.
            if (dialog == null) {
                dialog = CustomDialog(activity)
            }
            dialog.setContentClickable(false)
                .setTitle("教材同步课程")
                .setMessage(message).setTouchOutsideCancelable(false)
                .setAnimOffset(700)
                .setAnimType(AnimationType.Slidetop)
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.go_buy_course))
                .setLeftClickListener(null)
                .setRightClickListener(TeachingMaterialBuyAction(this))
            dialog.show()
        } else {
            showTipDialog(getString(R.string.net_error), getString(R.string.got_it),
                null)
        }
    }

    override fun getArgs(bundle: Bundle) {
        title = bundle.getString("title")
        catalogId = bundle.getLong("catalog_id")
    }

    /**
     * Installs the adapter before requesting data, so the presenter's results always have a list
     * to land in.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<EasyRecyclerView>(R.id.recyclerView).setLayoutManager(
                LinearLayoutManager(activity))
        findViewById<EasyRecyclerView>(R.id.recyclerView).setProgressView(R.layout.view_progress)
        findViewById<EasyRecyclerView>(R.id.recyclerView).adapter = this.adapter
        presenter.loadMaterials(catalogId, title)
        // Called with null so the floating button state is set once at startup, the same as when
        // the identity event arrives.
        refreshFloatButton(null)
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener(
            TeachingMaterialCloseListener(
                this
            )
        )
        this.adapter.setOnItemClickListener(TeachingMaterialItemClickListener(this))
        // throttleFirst passes the first tap and drops the others for 1000 ms. Taps at 0, 400 and
        // 1200 ms yield two dialogs, at 0 and 1200.
        RxView.clicks(findViewById<ReceivingLecticeActionButton>(R.id.fab_receive))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(TeachingMaterialDialogConsumer(this), EmptyErrorAction.instance)
    }

    override fun hideLoading() {
        // Shows the empty-state view. showMaterials hides it again only when data arrives.
        findViewById<RelativeLayout>(R.id.rl_no_data_knowledge).visibility = View.VISIBLE
    }

    override fun showMaterials(dataList: List<TeachingMaterialBean>?) {
        // Results can arrive after the activity is finished, so they are dropped to avoid touching
        // dead views.
        if (!isActivityAlive) {
            return
        }
        // An empty or null list leaves the empty-state view as it was, while the adapter is still
        // cleared.
        if (ListU.notEmpty(dataList)) {
            val rlNoData = findViewById<RelativeLayout>(R.id.rl_no_data_knowledge)
            rlNoData.visibility = View.GONE
        }
        adapter.clear()
        adapter.addAll(dataList)
    }

    override fun showPage(knowledge_count: Int) {
        findViewById<LinearLayout>(R.id.ll_knows).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_knows_number).text = knowledge_count.toString()
    }

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun setView(): Int {
        return R.layout.aty_knowledge_list
    }

    /**
     * Registered with the Otto bus; the alive check guards against events delivered after the
     * screen is gone.
     */
    @Subscribe
    fun onRefreshLearned(event: RefreshRecommendLearnedEvent) {
        if (!isActivityAlive) {
            return
        }
        EventTracker.reportDebug("自主学习  教材知识点详情页面，刷新数据")
        // Only events with a non-empty course code update the list; event.type is stored as the
        // completion grade.
        if (!event.code.isNullOrEmpty()) {
            notifyData(event.code, event.type, event.course)
        }
    }

    @Subscribe
    fun refreshFloatButton(event: RefreshStudentIdentityEvent?) {
        if (!isActivityAlive) {
            return
        }
        if (!LessonQuotaManager.isPaidMember(null)) {
            val hasPass = PreferenceU.getInstance(StudentApplication.getInstance())
                    .getBoolean("PGDZS000003" + StudentApplication.getStudentId(), false)
            val classSvCount = LessonQuotaManager.getFinishedClassSvAmount(null)
            if (hasPass && classSvCount > 0) {
                val hasReceived = PreferenceU.getInstance(StudentApplication.getInstance())
                        .getBoolean("hasReceived3" + StudentApplication.getStudentId())
                if (hasReceived) {
                    findViewById<ReceivingLecticeActionButton>(R.id.fab_receive).visibility =
                            View.GONE
                } else {
                    findViewById<ReceivingLecticeActionButton>(R.id.fab_receive).visibility =
                            View.GONE
                }
            } else {
                findViewById<ReceivingLecticeActionButton>(R.id.fab_receive).visibility = View.GONE
            }
        } else {
            findViewById<ReceivingLecticeActionButton>(R.id.fab_receive).visibility = View.GONE
        }
    }

    /**
     * Builds the launch payload from the list item. The same id goes into both the CourseInfo and
     * the CourseCheck, so the next screen can match them.
     */
    fun takeCourse(bean: TeachingMaterialBean) {
        val info = CourseInfo()
        val bundle = Bundle()
        val courseId = bean.id
        info.courseID = courseId
        info.name = bean.name
        info.cover = bean.cover
        info.from = "teaching_material"
        info.isFinish = true
        info.type = bean.course_type
        val course = CourseCheck()
        course.courseID = courseId
        course.type = bean.course_type
        // needsUpdate is evaluated per course and stored on the check object, for
        // CourseCheckActivity to read from the JSON.
        val isNotExist = CourseUpdateManager.getInstance().needsUpdate(course)
        course.isUpdated = isNotExist
        bundle.putString("INFO", GsonU.string(info))
        bundle.putString("CHECK", GsonU.string(course))
        // Records this course as the student's current one, under a key suffixed with the student
        // id.
        PreferenceU.getInstance(CommApplication.getAppContext())
                .saveString("current_learning_course" + StudentApplication.getStudentId(),
                        courseId)
        // Redraws every row, so any row state that depends on the stored current course is
        // refreshed.
        adapter.notifyDataSetChanged()
        startActivity(CourseCheckActivity::class.java, bundle)
    }

    private fun showFirstGift() {
        val guide = LessonReceiver()
        guide.receiveFirstLesson(activity as BaseActivity, RefreshEventTask())
    }

    /**
     * Decides between opening the course and asking the presenter for the matching textbook
     * product.
     */
    private fun startCourseCheck(bean: TeachingMaterialBean) {
        teacherBean = bean
        val isKnowledgeOrWord: Boolean = bean.basic_knowledge || bean.basic_word
        val isFinished = LessonQuotaManager.isCourseAvailable(bean)
        val isMemberOldPaid = LessonQuotaManager.isMemberOldPaid(null)
        val isOldVersion = LessonQuotaManager.isMemberV2Old(null)
        val isShowFree = bean.isShowFree
        // Entry is allowed if any one of the four flags is true.
        val canEnter: Boolean = isFinished || isMemberOldPaid || isOldVersion || isShowFree
        EventTracker.reportDebug("TeachingMaterialBean 课程类型：basic_knowledge : " + bean.basic_knowledge +
                " basic_word: " + bean.basic_word + " knowledgeOrWord: " + isKnowledgeOrWord +
                " isFinish: " + isFinished + " 是否是老付费用户: " + isMemberOldPaid +
                " 是否是新版本老用户: " + isOldVersion + " 是否显示免费体验: " + isShowFree + " 是否可以进入课程: " +
                canEnter + " ")
        // Only knowledge or word materials can be gated; every other material opens directly.
        if (isKnowledgeOrWord) {
            // Word materials that are not finished always go to the search, even when canEnter is
            // true. For example, basic_word=true, isFinished=false and isShowFree=true searches
            // "TEXTBOOK_V1_WORD". A knowledge item with isFinished=false but isMemberOldPaid=true
            // opens the course.
            if ((bean.basic_word && !isFinished) || !canEnter) {
                if (bean.basic_word) {
                    presenter.searchMaterials(bean.id, "TEXTBOOK_V1_WORD")
                } else {
                    presenter.searchMaterials(bean.id, "TEXTBOOK_V1_KNOWLEDGE")
                }
            } else {
                takeCourse(bean)
            }
        } else {
            takeCourse(bean)
        }
    }


    /**
     * Finds the first item whose id equals courseId and marks it finished with the given grade. It
     * refreshes only that row, and returns without change when the list is empty or has no match.
     */
    private fun notifyData(courseId: String, grade: String?, user_review_class: CourseToPractice?) {
        var result = TeachingMaterialBean()
        var position = -1
        if (adapter == null) return
        val list: List<TeachingMaterialBean> = adapter.getAllData()
        if (ListU.isEmpty(list)) return
        for (size in list.indices) {
            val item = list[size]
            if (StringUtils.equals(courseId, item.id)) {
                item.isFinished = true
                item.completion_grade = grade
                // The review class is attached only to items flagged for review; other items keep
                // their current value.
                if (item.review_class) {
                    item.user_review_class = user_review_class
                }
                position = size
                result = item
                break
            }
        }
        // position stays -1 when no item matched, and update is then skipped.
        if (position < 0) return
        adapter.update(result, position)
    }

    /**
     * Every use of adapter goes through this getter, so the lazy initializer runs on the first
     * access.
     */
    val adapter: TeachingMaterialAdapter
        get() {
            return adapterLazy.value
        }

    val presenter: TeachingMaterialListContract.TeachingMaterialListPresenter
        get() {
            return presenterLazy.value
        }

}
