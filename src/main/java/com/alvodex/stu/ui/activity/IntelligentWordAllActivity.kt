package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import app.contract.IntelligentWordAllContract
import app.di.component.AppComponent
import app.presenter2.IntelligentWordPresenter
import app.ui.callback.ErrorLogConsumer
import app.ui.callback.FinishIntelligentWordAllAction
import app.ui.callback.IntelligentWordAllViewInit
import app.ui.callback.PaperBookItemClickListener
import app.ui.callback.PaperBookListAdapter
import app.ui.callback.SyncWordCourseAction
import app.ui.callback.WordAdvanceSyncAction
import com.alvodex.stu.R
import com.alvodex.stu.model.IntelligentCourseBean
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.model.TextBookSummaryList
import com.alvodex.stu.ui.commons.BaseActivity
import com.jakewharton.rxbinding.view.RxView
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.TimeUnit

/**
 * 智能单词: 同步四会单词、单词进阶和单词书架
 */
class IntelligentWordAllActivity : BaseActivity(), IntelligentWordAllContract.View {

    private val presenter: IntelligentWordPresenter by lazy(IntelligentWordAllViewInit(this))
    private val bookAdapter: PaperBookListAdapter by lazy { PaperBookListAdapter(this, this) }
    private var gradeParamList = ArrayList<String>()
    private var gradeAndSemester = ""
    private var textBookSummary: TextBookSummaryList? = null
    private var sectionBean: IntelligentCourseBean.SectionListBean? = null
    private var paperGradeIsPublic = false
    private var basicTextbook = false

    override fun setView(): Int = R.layout.aty_intelligent_word_all

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
        if (bundle != null) {
            gradeAndSemester = bundle.getString("grade_And_Semester", "")
            gradeParamList = bundle.getStringArrayList("intelligent_course_grade") ?: arrayListOf()
        }
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun getAdapter(): PaperBookListAdapter = bookAdapter

    override fun initView() {
        val recyclerView = findCachedViewById(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = bookAdapter
        bookAdapter.setOnItemClickListener(PaperBookItemClickListener(this))
        loadAll()
    }

    private fun loadAll() {
        presenter.loadData()
        presenter.submitWords(gradeParamList)
        presenter.selectAll()
        presenter.loadMore()
    }

    override fun setListener() {
        clicks(R.id.ibBack).subscribe(FinishIntelligentWordAllAction<Void>(this), ErrorLogConsumer)
        clicks(R.id.ivSyncWord).subscribe(SyncWordCourseAction(this), ErrorLogConsumer)
        clicks(R.id.mRlToUpWord).subscribe(WordAdvanceSyncAction(this), ErrorLogConsumer)
    }

    private fun clicks(id: Int) = RxView.clicks(findCachedViewById(id)!!).throttleFirst(500L, TimeUnit.MILLISECONDS)

    override fun showTextBookSummary(summary: TextBookSummaryList?) {
        if (!isActivityAlive()) return
        textBookSummary = summary
        val fresh = summary?.amountFresh ?: 0
        val tvSyncWordNewRefresh = findCachedViewById(R.id.tvSyncWordNewRefresh) as TextView
        tvSyncWordNewRefresh.visibility = if (fresh > 0) View.VISIBLE else View.GONE
        tvSyncWordNewRefresh.text = fresh.toString()
    }

    override fun showPaperBookCourses(summary: List<PaperBookCourse>?) {
        if (!isActivityAlive()) return
        bookAdapter.clear()
        if (summary != null) bookAdapter.addAll(summary)
    }

    override fun showIntelligentCourse(course: IntelligentCourseBean) {
        if (!isActivityAlive()) return
        paperGradeIsPublic = course.isPaperGradeIsPublic
        sectionBean = course.sectionList?.lastOrNull { StringUtils.equals(it.courseTypeV3, "WORD") }
        findCachedViewById(R.id.mRlToUpWord)!!.visibility = if (sectionBean != null) View.VISIBLE else View.GONE
        val bean = sectionBean ?: return
        (findCachedViewById(R.id.tvToUpWordTitle) as TextView).text = bean.typeDesc
        val tvToUpWordNewRefresh = findCachedViewById(R.id.tvToUpWordNewRefresh) as TextView
        tvToUpWordNewRefresh.visibility = if (bean.amountFresh > 0) View.VISIBLE else View.GONE
        tvToUpWordNewRefresh.text = bean.amountFresh.toString()
    }

    override fun showEmptyState(show: Boolean) {
        if (show && isActivityAlive()) loadAll()
    }

    override fun showSwitchState(state: Boolean, switchable: Boolean) {
        basicTextbook = state
    }

    override fun showLoading() {
        if (!isActivityAlive()) return
        findCachedViewById(R.id.mRlToUpWord)!!.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.cancelRequests()
    }

    companion object {
        @JvmStatic
        fun getTextBookSummary(activity: IntelligentWordAllActivity): TextBookSummaryList? = activity.textBookSummary

        @JvmStatic
        fun getSectionBean(activity: IntelligentWordAllActivity): IntelligentCourseBean.SectionListBean? = activity.sectionBean

        @JvmStatic
        fun getCourseSyncer(activity: IntelligentWordAllActivity): IntelligentWordPresenter = activity.presenter

        @JvmStatic
        fun getGradeParamList(activity: IntelligentWordAllActivity): ArrayList<String> = activity.gradeParamList

        @JvmStatic
        fun getGradeAndSemester(activity: IntelligentWordAllActivity): String = activity.gradeAndSemester

        @JvmStatic
        fun isBasicTextbook(activity: IntelligentWordAllActivity): Boolean = activity.basicTextbook

        @JvmStatic
        fun isPaperGradeIsPublic(activity: IntelligentWordAllActivity): Boolean = activity.paperGradeIsPublic

        @JvmStatic
        fun getTitle(activity: IntelligentWordAllActivity): String = activity.textBookSummary?.title ?: ""

        @JvmStatic
        fun getSectionTitle(activity: IntelligentWordAllActivity): String = activity.sectionBean?.typeDesc ?: ""

        @JvmStatic
        fun startActivityFor(activity: IntelligentWordAllActivity, clazz: Class<*>, bundle: Bundle) = activity.startActivity(clazz, bundle)
    }
}
