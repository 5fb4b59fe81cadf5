/*
 * Shows a refreshable list of course papers for a grade list and a type, and sends the student to
 * the photo-capture flow when a paper is tapped. The type picks the loading path:
 * "PAPER_TEXTBOOK_WORD" loads courses directly, and any other type submits the grades through the
 * presenter. The presenter answers through the view callbacks, which fill the adapter or show the
 * empty state. courseType is saved from the last list response, and showErrorMessage later
 * forwards it to the result screen. Otto refresh events and pull-to-refresh all go through
 * loadData.
 */
package com.alvodex.stu.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import cn.selvonia.commons.tools.PreferenceU
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import app.adapter.PaperDataAdapter as IntelligentCourseListAdapter
import app.di.component.AppComponent
import app.contract.ResultReviewContract
import com.alvodex.stu.event.OCRSubjectiveFinishOtto
import com.alvodex.stu.event.RefreshMicroPracticeEvent
import com.alvodex.stu.model.IntelligentCourseList
import com.alvodex.stu.model.ThroughProblems
import app.presenter2.OcrAiExercisePresenter2 as ResultReviewPresenter
import com.alvodex.stu.service.OCRAiSubmitImgService
import com.alvodex.stu.ui.activity.IntelligentResultActivity
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.google.gson.JsonSyntaxException
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.frg_result_review.*

class ResultReviewFragment : BaseKtFragment(), ResultReviewContract.View, SwipeRefreshLayout.OnRefreshListener {

    lateinit var adapter: IntelligentCourseListAdapter

    // Built on first use, so it always receives a fully constructed fragment.
    private val presenter: ResultReviewContract.Presenter by lazy {
        ResultReviewPresenter(this)
    }

    // Empty until a list response arrives; showErrorMessage forwards whatever value it holds at
    // that point.
    var courseType = ""
    var type: String = ""
    private var gradeParamList: ArrayList<String> = ArrayList()

    companion object {

        @JvmStatic
        fun newInstance(grades: ArrayList<String>, type: String): ResultReviewFragment {
            // These keys must match the ones read back in getArgs.
            val bundle= Bundle().apply {
                putSerializable("intelligent_course_grade", grades)
                putString("intelligent_course_type", type)
            }
            return ResultReviewFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun setView(): Int = R.layout.frg_result_review

    override fun setupComponent(appComponent: AppComponent?) {

    }

    // With a null bundle, type stays "" and the grade list stays empty, so loadData takes the
    // submitAnswers branch.
    override fun getArgs(bundle: Bundle?) {
        if (bundle != null) {
            gradeParamList = bundle.getStringArrayList("intelligent_course_grade") as ArrayList<String>
            type = bundle.getString("intelligent_course_type", "")
        }
    }

    override fun ktInitView() {
        // A tap inside an item reaches startTakePic through this callback, and the whole item
        // reaches it through the listener in ktInitListener.
        adapter = IntelligentCourseListAdapter(context, type, { _, _ -> startTakePic() })
        rv_book_list.setLayoutManager(LinearLayoutManager(context))
        rv_book_list.setRefreshListener(this)
        rv_book_list.setAdapterWithProgress(adapter)
        // The same type test is used in loadData, so the empty layout always matches the way the
        // data is loaded.
        if (StringUtils.equals(type, "PAPER_TEXTBOOK_WORD")){
            rv_book_list.setEmptyView(R.layout.layout_paper_textbook_word_course_empty)
        }else{
            rv_book_list.setEmptyView(R.layout.layout_intelligent_course_empty)
        }
        loadData()
    }

    override fun ktInitListener() {
        adapter.setOnItemClickListener { _ ->
            if (isViewAlive()) {
                startTakePic()
            }
        }
    }

    /**
     * 开启SubmitImg Service
     */
    private fun startSubmitImgService() {
        // Clears earlier images before the upload service starts, so a new submission starts
        // empty.
        StudentApplication.getInstance().clearAiSubmitImages()
        var bundle = Bundle()
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1")
        var submitService = Intent(activity, OCRAiSubmitImgService::class.java)
        submitService.putExtras(bundle)
        activity.startService(submitService)
    }

    /**
     * 拍照
     */
    fun startTakePic() {
        // The service is started before the camera screen opens. The camera gets a ten-photo
        // limit, and the host activity is finished so that back does not return to this list.
        startSubmitImgService()
        val b = Bundle()
        b.putInt("ocr_ai_allowphotocountmax", 10)
        b.putBoolean("IS_From_Intelligent", true)
        startActivity(OCRCameraNextActivityNew::class.java, b)
        activity.finish()
    }

    override fun showCourseList(course: IntelligentCourseList?) {
        if (!isViewAlive()) return
        if (course == null) {
            rv_book_list.showEmpty()
        } else {
            // Kept for the result screen, even when paperList is empty.
            courseType = course.courseTypeV3;
            if (ListU.notEmpty(course.paperList)) {
                adapter.clear()
                adapter.addAll(course.paperList)
            } else {
                // The adapter is not cleared here, so any old items stay in it while the empty
                // view is shown.
                rv_book_list.showEmpty()
            }
        }
    }

    override fun onRefresh() {
        loadData()
    }

    override fun showEmpty() {
        if (!isViewAlive()) return
        rv_book_list.showEmpty()
    }

    override fun showRetry() {
        if (!isViewAlive()) return
        // Keeps the current items visible instead of switching to the empty view, and adds a
        // network-failure tip.
        rv_book_list.showRecycler()
        onTip("请求失败请检查网络")
    }

    override fun showErrorMessage(data: String?) {
        if (StringUtils.isNotEmpty(data)) {
            // The raw payload is saved under a key prefixed with the student id before it is
            // parsed.
            PreferenceU.getInstance(CommApplication.getAppContext()).saveString(StudentApplication.getStudentId().toString() + "shcedule_config_problem", data)
            var problems: ThroughProblems? = null
            try {
                // If the payload is malformed, problems stays null, and the result screen still
                // opens with null problems, courseId and courseName.
                problems = GsonU.convert<ThroughProblems>(data, ThroughProblems::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            var bundle: Bundle = Bundle()
            bundle.putSerializable("problems", problems)
            bundle.putString("courseId", problems?.course_id)
            bundle.putString("courseName", problems?.name)
            bundle.putString("courseType", courseType)
            // For example, "READING" gives "sv10", "KNOWLEDGE" gives "sv5_lp", and every other
            // type, including "PAPER_TEXTBOOK_WORD", gives "".
            bundle.putString("clazzType", when(type){
                "READING" -> "sv10"
                "KNOWLEDGE" -> "sv5_lp"
                else->""
            })
            startActivity(IntelligentResultActivity::class.java, bundle)
        }
    }

    // Behaves exactly like showCourseList: it updates courseType and then replaces the list or
    // shows the empty state.
    override fun showIntelligentCourses(course: IntelligentCourseList?) {
        if (!isViewAlive()) return
        if (course == null) {
            rv_book_list.showEmpty()
        } else {
            courseType = course.courseTypeV3;
            if (ListU.notEmpty(course.paperList)) {
                adapter.clear()
                adapter.addAll(course.paperList)
            } else {
                rv_book_list.showEmpty()
            }
        }
    }

    // Called on first view setup, on pull-to-refresh, and on each of the two bus events.
    private fun loadData() {
        if (StringUtils.equals(type, "PAPER_TEXTBOOK_WORD")) {
            presenter.loadIntelligentCourses(type)
        } else {
            presenter.submitAnswers(gradeParamList, type)
        }
    }

    @Subscribe
    fun onRefreshLearned(event: RefreshMicroPracticeEvent) {
        // The event may come after the view is gone, and the check skips loading in that case.
        if (!isViewAlive()) return
        loadData()
    }

    @Subscribe
    fun subjectiveFinishRefDataOtto(ocrSubjectiveFinishOtto: OCRSubjectiveFinishOtto) {
        if (!isViewAlive()) return
        loadData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
