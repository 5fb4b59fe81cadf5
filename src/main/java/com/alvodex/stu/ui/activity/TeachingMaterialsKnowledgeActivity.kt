/*
 * Shows a textbook's knowledge, word and phrase progress, and below it a unit fragment built from
 * a book list. initView posts a background blur, then asks the presenter to select the catalog and
 * load data, and the presenter answers through the View callbacks. showStudentIdentity either asks
 * the presenter to load knowledge for the catalog, passing the purchase flag, or falls back to the
 * book list from the launching bundle. showBooks adds the fragment from the returned list or from
 * that same fallback. The presenter is built lazily by a factory that holds this activity.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import app.di.component.AppComponent
import app.contract.TeachingMaterialKnowledgeContract
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialKnowledge
import app.ui.listener.BookListTypeToken
import app.ui.callback.BuyCourseClickListener
import app.ui.callback.KnowledgeBackgroundBlurRunnable
import app.ui.callback.KnowledgeFinishClickListener
import app.ui.callback.TeachingMaterialsKnowledgeViewFactory
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.TeachingMaterialsKnowledgeFragment
import app.util.EventTracker
import com.alvodex.stu.views.layout.ProgressLayout

class TeachingMaterialsKnowledgeActivity : BaseActivity(), TeachingMaterialKnowledgeContract.View {
    private val presenter: TeachingMaterialKnowledgeContract.Presenter by lazy(TeachingMaterialsKnowledgeViewFactory(this))

    private lateinit var books: List<Books>
    private var semesterColor: Boolean = false
    private var unitPosition: Int = 0
    private var catalogID : Long = 0

    override fun getArgs(bundle: Bundle) {
        // Books arrive as a JSON string under "books" and are parsed with the list type token.
        // This list is the fallback whenever the presenter yields no usable data.
        books = GsonU.convert<List<Books>>(bundle.getString("books"), BookListTypeToken().type)
        semesterColor = bundle.getBoolean("semester_color")
        unitPosition = bundle.getInt("unit")
        // A missing id reads as 0, which showStudentIdentity treats as having no catalog to query.
        catalogID = bundle.getLong("catalog_id");
    }

    override fun setView(): Int {
        return R.layout.activity_teaching_m_knowledge
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_header_title).text = "智能学校同步学"
        findViewById<TextView>(R.id.tv_header_right).text = resources.getString(R.string.buy)
        styleTextButton(findViewById<TextView>(R.id.tv_header_right))
        refreshPersonInfo()
        presenter.selectKnowledge(catalogID)
        presenter.loadData()
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.ib_header_back).setOnClickListener(KnowledgeFinishClickListener(this))
        findViewById<TextView>(R.id.tv_header_right).setOnClickListener(BuyCourseClickListener(this))
    }

    override fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?) {
        if (!isActivityAlive()) return
        // Returns early when a fragment is already in the container, so a repeated identity
        // callback does not add a second one.
        if (supportFragmentManager.findFragmentById(R.id.fl_teaching_content) != null) return
        // A query needs both a non-zero catalog id and an identity. For example, catalog 0 or a
        // null identity goes straight to the bundle's books.
        if (catalogID != 0L && studentIdentityInfo != null) {
            EventTracker.reportDebug("智能学校同步学 调用接口 catalogID $catalogID  studentIdentityInfo $studentIdentityInfo")
            presenter.loadKnowledge(catalogID, studentIdentityInfo.userHasPurchase_speaking)
        } else {
            EventTracker.reportDebug("使用就的教材不调用接口  catalogID $catalogID")
            supportFragmentManager.beginTransaction().add(R.id.fl_teaching_content,
                    TeachingMaterialsKnowledgeFragment.newInstance(catalogID, books, semesterColor, unitPosition, false)).commitAllowingStateLoss()
        }
    }

    override fun showBooks(booksList: List<Books>?) {
        if (!isActivityAlive()) return
        // A null or empty list from the presenter falls back to the books passed in, so the
        // fragment is added in either branch.
        if (ListU.notEmpty(booksList)) {
            EventTracker.reportDebug("智能学校同步学 添加购买字段后有数据")
            supportFragmentManager.beginTransaction().add(R.id.fl_teaching_content,
                    TeachingMaterialsKnowledgeFragment.newInstance(catalogID, booksList!!, semesterColor, unitPosition, false)).commitAllowingStateLoss()
        } else {
            EventTracker.reportDebug("智能学校同步学 添加购买字段后无数据 用前面页面出入的数据")
            supportFragmentManager.beginTransaction().add(R.id.fl_teaching_content,
                    TeachingMaterialsKnowledgeFragment.newInstance(catalogID, books, semesterColor, unitPosition, false)).commitAllowingStateLoss()
        }
    }

    override fun setupComponent(appComponent: AppComponent) {

    }

    private fun refreshPersonInfo() {
        if (!isActivityAlive()) return
        // Posting defers the blur runnable to a later pass of the main thread's queue, after the
        // current call has returned.
        findViewById<RelativeLayout>(R.id.rl_bg).post(KnowledgeBackgroundBlurRunnable(this))
    }

    override fun showKnowledge(teachingMaterialKnowledge: TeachingMaterialKnowledge) {
        if (!isActivityAlive()) return

        val knowledge = teachingMaterialKnowledge.knowledge
        val phrase = teachingMaterialKnowledge.phrase
        val word = teachingMaterialKnowledge.word

        // Each of the three parts is optional, and a null part leaves its progress layout
        // untouched. The second argument of setContentData is 0, 1 or 2 for knowledge, words and
        // phrases respectively.
        if (knowledge != null){
            findViewById<ProgressLayout>(R.id.pl_knowledge)
                    .setTitle(getString(R.string.knowledge_str))
                    .setContentData(knowledge, 0)
                    .setTotal(knowledge.total)
        }

        if (word != null){
            findViewById<ProgressLayout>(R.id.pl_words)
                    .setTitle(getString(R.string.words_str))
                    .setContentData(word, 1)
                    .setTotal(word.total)
        }

        if (phrase != null){
            findViewById<ProgressLayout>(R.id.pl_phrases)
                    .setTitle(getString(R.string.phrase_str))
                    .setContentData(phrase, 2)
                    .setTotal(phrase.total)
        }

    }

}
