package com.alvodex.stu.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.contract.TeachingMaterialContract
import app.di.component.AppComponent
import app.presenter2.TeachingMaterialPresenter4
import app.ui.listener.GuideMaterialSelectAction
import app.ui.listener.GuideUnloginConfirmBinder
import app.ui.listener.GuideUnloginLazyPresenter
import app.ui.listener.TeachingMaterialsPickerListener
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
 * Guest home tab "教材同步": pick a grade and textbook, then its units show below. Nothing is saved
 * to an account.
 */
class MainGuideTeachingMaterialsUnloginFragment : BaseKtFragment(), TeachingMaterialContract.View {

    enum class MaterialsMode { NEW, OLD }

    private val presenter: TeachingMaterialPresenter4 by lazy(GuideUnloginLazyPresenter(this))
    private var optionsPicker: OptionsPickerView<Any>? = null
    private var grade = ""
    private var bookVersion = ""
    private var catalogId = 0L
    private var mode = MaterialsMode.OLD
    private var title = ""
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
                .subscribe(GuideMaterialSelectAction<Any>(this))
    }

    override fun ktInitView() {
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * 选择教材: grades first, then the picker of their textbooks.
     */
    fun refreshData() {
        if (view == null) return
        presenter.selectGrade(ResourceU.getGradeData())
    }

    override fun getGrade(grades: List<BasePreferenceModel>?, selectGradePosition: Int, selectGradeValue: String?) {
        gradePosition = selectGradePosition
        presenter.selectPublication(grades ?: ArrayList(), selectGradeValue)
    }

    override fun getPublication(gradeData: List<BasePreferenceModel>, publication: TeachingMaterialBooksList, gradePosition: Int) {
        if (view == null || gradeData.isEmpty() || publication.value.isEmpty()) return
        optionsPicker = OptionsPickerView.Builder(activity, TeachingMaterialsPickerListener(this, publication, gradeData))
                .setLayoutRes(R.layout.pickerview_custom_options_unlogin, GuideUnloginConfirmBinder(this))
                .setSelectOptions(this.gradePosition, gradePosition)
                .build()
        optionsPicker?.setPicker(gradeData, publication.value)
        optionsPicker?.show()
    }

    override fun showTextBook(textBookMaterialShow: TextBookShowData?) {
        if (view == null) return
        if (textBookMaterialShow == null || StringUtils.isEmpty(textBookMaterialShow.type)) {
            (findCachedViewById(R.id.tv_select_name) as TextView).text = "请选择教材版本"
            noData()
            return
        }
        title = textBookMaterialShow.name
        catalogId = textBookMaterialShow.getId().toLong()
        mode = if (StringUtils.equals(textBookMaterialShow.getVersion(), "v6")) MaterialsMode.NEW else MaterialsMode.OLD
        presenter.loadCatalog(catalogId)
    }

    override fun getBooks(booksList: List<Books>) {
        if (view == null) return
        findCachedViewById(R.id.rl_no_data)?.visibility = if (booksList.isEmpty()) View.VISIBLE else View.GONE
        val child = IntelligentCourseFragment.create(null, ArrayList(), grade, catalogId, mode == MaterialsMode.NEW, ArrayList(booksList), false, 0, title)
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

    override fun onDestroy() {
        presenter.loadGrades()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainGuideTeachingMaterialsUnloginFragment {
            return MainGuideTeachingMaterialsUnloginFragment()
        }

        @JvmStatic
        fun getOptionsPicker(fragment: MainGuideTeachingMaterialsUnloginFragment): OptionsPickerView<Any>? = fragment.optionsPicker

        @JvmStatic
        fun isFragmentActive(fragment: MainGuideTeachingMaterialsUnloginFragment): Boolean = fragment.isAdded && fragment.view != null

        @JvmStatic
        fun setGrade(fragment: MainGuideTeachingMaterialsUnloginFragment, grade: String) {
            fragment.grade = grade
        }

        @JvmStatic
        fun setBookVersion(fragment: MainGuideTeachingMaterialsUnloginFragment, bookVersion: String) {
            fragment.bookVersion = bookVersion
        }

        @JvmStatic
        fun getGrade(fragment: MainGuideTeachingMaterialsUnloginFragment): String = fragment.grade

        @JvmStatic
        fun getPresenter(fragment: MainGuideTeachingMaterialsUnloginFragment): TeachingMaterialPresenter4 = fragment.presenter
    }
}
