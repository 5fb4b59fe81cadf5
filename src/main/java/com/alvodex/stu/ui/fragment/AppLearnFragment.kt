/*
 * Shows a pull-to-refresh list of paper book courses for a course type and a grade list, both
 * passed in as fragment arguments. newInstance packs the type and grades into a Bundle, and
 * getArgs reads them back into fields. ktInitView builds the adapter and list, then calls
 * loadData. The presenter then answers through showPaperBookCourses or showEmptyState. The adapter
 * is lateinit, so ktInitView must assign it before ktInitListener or showPaperBookCourses touch
 * it.
 */
package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import org.apache.commons.lang3.StringUtils
import app.util.EventTracker
import cn.selvonia.commons.tools.ListU as ListUtils
import app.di.component.AppComponent
import app.contract.AppLearnContract
import com.alvodex.stu.R
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import app.ui.listener.AppLearnPaperItemClickListener
import app.ui.listener.PaperBookCourseAdapter
import kotlinx.android.synthetic.main.frg_app_learn.*

/**
 * 学点 - 页面Fragment
 * 学点分为：四会课程书（PAPER_TEXTBOOK_WORD）和 非四会课程书 ,区分通过【type】字段
 */
class AppLearnFragment : BaseKtFragment(),
        AppLearnContract.View,// 学点页面
        SwipeRefreshLayout.OnRefreshListener {

    // Reading this before ktInitView assigns it throws UninitializedPropertyAccessException.
    lateinit var adapter: RecyclerArrayAdapter<PaperBookCourse>
    // Left empty unless getArgs sets it; an empty type makes loadData take the saveCourses branch.
    var type = "" // 课程类型

    public var gradeParamList: ArrayList<String> = arrayListOf() // 年级

    companion object {
        /**
         * 创建AppLearnFragment
         *
         * @param grades 年级
         * @param type 类型intelligent_course_type
         */
        @JvmStatic
        fun newInstance(grades: ArrayList<String>, type: String): AppLearnFragment {
            val bundle = Bundle()
            val fragment = AppLearnFragment()
            // These keys must match the ones getArgs reads.
            bundle.putSerializable("intelligent_course_grade", grades)
            bundle.putString("intelligent_course_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setView(): Int = R.layout.frg_app_learn

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Built on first use, which is the first loadData call.
    private val presenter: AppLearnContract.Presenter by lazy(AppLearnPresenterInitializer(this))

    /**
     * 初始化数据
     */
    override fun ktInitView() {
        adapter = PaperBookCourseAdapter(this, context)
        rv_book_list.setLayoutManager(LinearLayoutManager(context))
        rv_book_list.setRefreshListener(this)
        rv_book_list.adapter = adapter
        // 请求服务器接口，加载课程数据。
        loadData()
    }

    /**
     * 设置监听事件
     */
    override fun ktInitListener() {
        // 设置item点击事件
        adapter.setOnItemClickListener(AppLearnPaperItemClickListener(this))
    }

    fun refreshData() {
        loadData()
    }

    // 请求数据
    private fun loadData() {
        // 获取课程列表数据
        if (StringUtils.equals(type, "PAPER_TEXTBOOK_WORD")) {
            EventTracker.reportDebug("获取四会课程书的列表")
            presenter.selectCourse(type)
        } else {
            EventTracker.reportDebug("获取非四会课程书的列表")
            presenter.saveCourses(gradeParamList, type)
        }
    }

    override fun showEmptyState() {
        // When isActivityAlive() is false, the list is left untouched.
        if (!isActivityAlive()) return
        rv_book_list.showEmpty()
    }

    override fun getArgs(bundle: Bundle?) {
        // 获取课程年级、课程类型
        bundle?.let {
            gradeParamList = it.getStringArrayList("intelligent_course_grade") as ArrayList<String>
            // If the bundle is null, both fields keep their defaults.
            type = it.getString("intelligent_course_type", "")
        }
    }

    // The swipe gesture and refreshData both reload with the current type and grades.
    override fun onRefresh() {
        loadData()
    }

    // 显示数据
    override fun showPaperBookCourses(course: List<PaperBookCourse>?) {
        // 创建者是否还活着
        if (!isActivityAlive()) return
        // An empty result shows the empty view without clearing the adapter.
        if (ListUtils.isEmpty(course)) {
            rv_book_list.showEmpty()
        } else {
            // Clearing first makes a reload replace the items instead of appending to them.
            adapter.clear()
            adapter.addAll(course)
        }
    }
}
