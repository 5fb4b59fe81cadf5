package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.R
import com.alvodex.stu.model.IntelligentPaperCourse
import com.alvodex.stu.ui.commons.BaseActivity
import app.adapter.IntelligentPaperCourseAdapter
import app.di.AuthModule
import app.di.component.AppComponent
import app.di.component.AppLearnPaperInjector
import app.presenter.LessonCallback
import app.ui.callback.KnowledgeCourseClickAction
import app.ui.contract.IntelligentPaperCourseView
import kotlinx.android.synthetic.main.aty_knowledge_list_new.*

/**
 * 学点 - 一本书的课程列表，四会课程书（PAPER_TEXTBOOK_WORD）按书取，其他按年级和书取
 */
class AppLearnPaperActivity : BaseActivity(), IntelligentPaperCourseView {

    lateinit var presenter: LessonCallback
    lateinit var adapter: IntelligentPaperCourseAdapter
    var gradeList: ArrayList<String> = arrayListOf()
    var bookId = 0L
    var bookName: String? = null
    var type = ""

    override fun setView(): Int = R.layout.aty_knowledge_list_new

    override fun setupComponent(appComponent: AppComponent?) {
        AppLearnPaperInjector.newBuilder().setAppComponent(appComponent).setAppModule(AuthModule(this)).build().inject(this)
    }

    override fun getArgs(bundle: Bundle?) {
        bundle ?: return
        gradeList = bundle.getStringArrayList("intelligent_course_grade") ?: arrayListOf()
        bookId = bundle.getLong("ocr_ai_book_id")
        bookName = bundle.getString("ocr_ai_book_name")
        type = bundle.getString("intelligent_course_type") ?: ""
    }

    override fun initView() {
        tv_header_title.text = bookName
        adapter = IntelligentPaperCourseAdapter(this, KnowledgeCourseClickAction(this))
        ervList.setLayoutManager(LinearLayoutManager(this))
        ervList.setAdapter(adapter)
        showLoadingDialog("")
        if (StringUtils.equals(type, "PAPER_TEXTBOOK_WORD")) {
            presenter.onItemLoaded(type, bookId)
        } else {
            presenter.onWordsLoaded(gradeList, bookId)
        }
    }

    override fun setListener() {
    }

    override fun showPaperCourses(papers: List<IntelligentPaperCourse>?) {
        if (!isActivityAlive()) return
        hideLoadingDialog()
        adapter.clear()
        if (papers != null) adapter.addAll(papers)
    }

    override fun onDestroy() {
        presenter.onFinished()
        super.onDestroy()
    }
}
