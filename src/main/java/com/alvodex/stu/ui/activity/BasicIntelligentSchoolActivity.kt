package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.contract.BasicIntelligentSchoolContract
import app.di.component.AppComponent
import app.presenter.ScheduleView
import app.presenter2.IntelligentSchoolPresenter
import app.ui.callback.BasicSchoolHistoryAction
import app.ui.callback.ConfirmButtonBinder
import app.ui.callback.ErrorLogConsumer
import app.ui.callback.FinishActivityAction
import app.ui.callback.SchoolHomeworkAction
import app.ui.callback.SchoolSyncAction
import app.ui.callback.TextbookPickerListener
import app.ui.callback.TextbookSelectAction
import app.util.StaticResources
import com.alvodex.stu.R
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.DeterMineToReview
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.commons.BaseActivity
import com.bigkoo.pickerview.OptionsPickerView
import com.jakewharton.rxbinding.view.RxView
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.TimeUnit

/**
 * 智能学校: 教材选择, 学校同步/作业/自能练习入口
 */
class BasicIntelligentSchoolActivity : BaseActivity(), BasicIntelligentSchoolContract.BasicIntelligentSchoolView {

    private val presenter: IntelligentSchoolPresenter by lazy { IntelligentSchoolPresenter(this) }
    private var pickerView: OptionsPickerView<Any>? = null
    private var catalogId = 0L
    private var bookTitle = ""
    private var showKnowledge = false
    private var updateFlag = false
    private var books: List<Books> = ArrayList()

    override fun setView(): Int = R.layout.aty_basic_intelligent_school

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun initView() {
        (findCachedViewById(R.id.tv_header_title) as TextView).text = intent.getStringExtra("title") ?: ""
        presenter.showEmpty()
        presenter.loadSchool()
    }

    override fun setListener() {
        clicks(R.id.ibBack).subscribe(FinishActivityAction(this), ErrorLogConsumer)
        clicks(R.id.tv_select_name).subscribe(TextbookSelectAction(this), ErrorLogConsumer)
        clicks(R.id.tv_school_sync).subscribe(SchoolSyncAction(this), ErrorLogConsumer)
        clicks(R.id.tv_school_homework).subscribe(SchoolHomeworkAction(this), ErrorLogConsumer)
        clicks(R.id.tv_smart_practice).subscribe(BasicSchoolHistoryAction(this), ErrorLogConsumer)
    }

    private fun clicks(id: Int) = RxView.clicks(findCachedViewById(id)!!).throttleFirst(500L, TimeUnit.MILLISECONDS)

    fun selectTextbook() {
        presenter.showItems(StaticResources.getGradeData())
    }

    override fun showContent() {
    }

    override fun showDetermineToReview(determineToReview: DeterMineToReview) {
    }

    override fun showFeatureFlags(noShowDeterMineToReview: Boolean, showDeterMineToReview: Boolean) {
        updateFlag = showDeterMineToReview
    }

    override fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?) {
    }

    override fun showTextBook(textBookShowData: TextBookShowData?) {
        if (!isActivityAlive() || textBookShowData == null) return
        bookTitle = textBookShowData.name
        catalogId = textBookShowData.id.toLong()
        showKnowledge = StringUtils.equals(textBookShowData.version, "v6")
        (findCachedViewById(R.id.tv_select_name) as TextView).text = bookTitle
        presenter.showItemDetail(catalogId)
    }

    override fun getBooks(booksCatalog: List<Books>) {
        books = booksCatalog
    }

    override fun getGrade(grades: List<BasePreferenceModel>?, selectPosition: Int, selectGradeValue: String?) {
        presenter.showItemsWithTitle(grades ?: ArrayList(), selectGradeValue)
    }

    override fun getPublication(gradeData: List<BasePreferenceModel>, publication: TeachingMaterialBooksList, selectPosition: Int) {
        if (!isActivityAlive() || gradeData.isEmpty() || publication.value.isEmpty()) return
        pickerView = OptionsPickerView.Builder(this, TextbookPickerListener(this, publication, gradeData))
                .setLayoutRes(R.layout.pickerview_custom_options, ConfirmButtonBinder(this))
                .build()
        pickerView?.setPicker(gradeData, publication.value as List<List<*>>)
        pickerView?.show()
    }

    override fun postTeachingMaterialSuccess() {
        if (!isActivityAlive()) return
        presenter.showEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.refresh()
    }

    companion object {
        @JvmStatic
        fun needUpdateFlag(activity: BasicIntelligentSchoolActivity): Boolean = activity.updateFlag

        @JvmStatic
        fun getFlagPresenter(activity: BasicIntelligentSchoolActivity): IntelligentSchoolPresenter = activity.presenter

        @JvmStatic
        fun getScheduleView(activity: BasicIntelligentSchoolActivity): ScheduleView = activity.presenter

        @JvmStatic
        fun hasSelectedBooks(activity: BasicIntelligentSchoolActivity): Boolean = activity.showKnowledge

        @JvmStatic
        fun getCatalogId(activity: BasicIntelligentSchoolActivity): Long = activity.catalogId

        @JvmStatic
        fun getBooks(activity: BasicIntelligentSchoolActivity): List<Books> = activity.books

        @JvmStatic
        fun getUnit(activity: BasicIntelligentSchoolActivity): Int = 0

        @JvmStatic
        fun getSemesterColor(activity: BasicIntelligentSchoolActivity): Boolean = false

        @JvmStatic
        fun getBookTitle(activity: BasicIntelligentSchoolActivity): String = activity.bookTitle

        @JvmStatic
        fun getBookSelector(activity: BasicIntelligentSchoolActivity): OptionsPickerView<Any>? = activity.pickerView

        @JvmStatic
        fun getPendingAction(activity: BasicIntelligentSchoolActivity): OptionsPickerView<Any>? = activity.pickerView

        @JvmStatic
        fun launch(activity: BasicIntelligentSchoolActivity, clazz: Class<*>) = activity.startActivity(clazz)

        @JvmStatic
        fun launchActivity(activity: BasicIntelligentSchoolActivity, clazz: Class<*>) = activity.startActivity(clazz)

        @JvmStatic
        fun launchWithBundle(activity: BasicIntelligentSchoolActivity, clazz: Class<*>, bundle: Bundle) = activity.startActivity(clazz, bundle)
    }
}
