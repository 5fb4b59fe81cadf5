package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.contract.TeachingMaterialContract
import app.di.component.AppComponent
import app.ui.listener.ConfirmButtonBinder
import app.ui.listener.TeachingMaterialPickListener
import app.ui.listener.TeachingMaterialsClickSubscriber
import app.ui.listener.TeachingMaterialsViewModelLazy
import app.util.StaticResources as ResourceU
import com.alvodex.stu.R
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.TextBookShowData
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import com.alvodex.stu.ui.commons.BaseKtFragment
import com.bigkoo.pickerview.OptionsPickerView
import com.jakewharton.rxbinding.view.RxView
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.TimeUnit

/**
 * Home tab "教材同步": the chosen textbook, a picker to change it, and the textbook's units below.
 */
class MainGuideTeachingMaterialsFragment : BaseKtFragment(), TeachingMaterialContract.View {

    private val presenter: TeachingMaterialContract.Presenter by lazy(TeachingMaterialsViewModelLazy(this))
    private var pickerView: OptionsPickerView<Any>? = null
    private var selectable = false
    private var catalogId = 0L
    private var isNew = false
    private var title = ""
    private var grades: List<BasePreferenceModel> = ArrayList()
    private var gradePosition = 0

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun setView(): Int {
        return R.layout.frg_main_guide_teaching_materials
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    override fun ktInitListener() {
        RxView.clicks(findCachedViewById(R.id.tv_select_name)!!).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(TeachingMaterialsClickSubscriber<Any>(this))
    }

    override fun ktInitView() {
        refreshData()
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun refreshData() {
        if (view == null) return
        presenter.loadPublication()
    }

    fun selectTeachingMaterial() {
        selectable = true
        presenter.selectGrade(ResourceU.getGradeData())
    }

    override fun getGrade(grades: List<BasePreferenceModel>?, selectGradePosition: Int, selectGradeValue: String?) {
        this.grades = grades ?: ArrayList()
        gradePosition = selectGradePosition
        presenter.selectPublication(this.grades, selectGradeValue)
    }

    override fun getPublication(gradeData: List<BasePreferenceModel>, publication: TeachingMaterialBooksList, gradePosition: Int) {
        if (view == null || gradeData.isEmpty() || publication.value.isEmpty()) return
        pickerView = OptionsPickerView.Builder(activity, TeachingMaterialPickListener(this, publication, gradeData))
                .setLayoutRes(R.layout.pickerview_custom_options, ConfirmButtonBinder(this))
                .setSelectOptions(this.gradePosition, gradePosition)
                .build()
        pickerView?.setPicker(gradeData, publication.value as List<List<*>>)
        pickerView?.show()
    }

    override fun showTextBook(textBookMaterialShow: TextBookShowData?) {
        if (view == null) return
        val selectName = findCachedViewById(R.id.tv_select_name) as TextView
        if (textBookMaterialShow == null || StringUtils.isEmpty(textBookMaterialShow.type) || textBookMaterialShow.getId() == 100L) {
            title = "教材版本"
            selectName.text = "请选择教材版本"
            noData()
            return
        }
        title = textBookMaterialShow.name
        catalogId = textBookMaterialShow.getId().toLong()
        isNew = StringUtils.equals(textBookMaterialShow.getVersion(), "v6")
        selectName.text = title
        // the units or books below are laid out in the mode (isNew) of the textbook just shown
        presenter.loadTextBook()
    }

    override fun getBooks(booksList: List<Books>) {
        if (view == null) return
        findCachedViewById(R.id.rl_no_data)?.visibility = if (booksList.isEmpty()) View.VISIBLE else View.GONE
        val child = IntelligentCourseFragment.create(null, ArrayList(), "", catalogId, isNew, ArrayList(booksList), false, 0, title)
        childFragmentManager.beginTransaction().replace(R.id.fl_content, child).commitAllowingStateLoss()
    }

    override fun noData() {
        findCachedViewById(R.id.rl_no_data)?.visibility = View.VISIBLE
    }

    override fun refreshView(preference: Preference?) {
    }

    override fun refreshCatalogId(grade: Long) {
        catalogId = grade
    }

    override fun postTeachingMaterialSuccess() {
        selectable = false
        refreshData()
    }

    override fun onDestroy() {
        presenter.loadGrades()
        super.onDestroy()
    }

    companion object {
        fun newInstance(): MainGuideTeachingMaterialsFragment {
            return MainGuideTeachingMaterialsFragment()
        }

        @JvmStatic
        fun getPickerView(fragment: MainGuideTeachingMaterialsFragment): OptionsPickerView<Any>? = fragment.pickerView

        @JvmStatic
        fun isSelectable(fragment: MainGuideTeachingMaterialsFragment): Boolean = fragment.selectable

        @JvmStatic
        fun getPresenter(fragment: MainGuideTeachingMaterialsFragment): TeachingMaterialContract.Presenter = fragment.presenter
    }
}
