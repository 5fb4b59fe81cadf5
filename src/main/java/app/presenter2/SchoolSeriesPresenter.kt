/*
 * Presenter for the school-series screen that maps the ScheduleView callbacks onto interactor
 * loads for class info, learning channels, textbooks, OCR papers and knowledge books, passing each
 * result to its own subscriber or callback. It also builds grade and publication picker data from
 * static resources and the current student's profile. A chosen grade and publication is uploaded,
 * and the returned books are turned into a bookshelf on a new thread. Rx loads are collected in
 * one CompositeSubscription, so hideRefresh can cancel them together.
 */
package app.presenter2

import android.util.Log
import app.core.speech.BasePresenter
import app.log.CrashReporter
import app.presenter.ScheduleView
import app.ui.contract.SchoolSeriesView
import app.util.EventTracker
import app.util.StaticResources
import app.util.StudentInfoHelper
import org.apache.commons.io.IOUtils
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.ListU
import com.alvodex.stu.R
import com.alvodex.stu.model.BasePreferenceModel
import com.alvodex.stu.model.BookShelf
import com.alvodex.stu.model.Books
import com.alvodex.stu.model.Preference
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBooksList
import rx.subscriptions.CompositeSubscription
import rx.Observable
import java.io.InputStream
import org.json.JSONObject
import com.google.gson.reflect.TypeToken

open class SchoolSeriesPresenter(viewInterfaceSchools: SchoolSeriesView) : BasePresenter(), ScheduleView {

  /**
   * Holds the Rx subscriptions added by the load methods; clear() in hideRefresh unsubscribes them
   * and leaves the composite usable for later adds.
   */
  val schoolSeriesCompositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }

  /**
   * Built on first access by calling BookInteractorFactory, so no interactor exists until a load
   * runs.
   */
  val schoolSeriesinteractors by lazy(BookInteractorFactory)

  var viewInterface = viewInterfaceSchools

  // Moves the entries listed under "third" in the catalog file to the front
  fun prioritizeThird(list : ArrayList<String>): List<String>{
    // A single entry needs no reordering, so the catalog file is not read.
    if(list.size == 1) return list
    val newList = ArrayList<String>()
    var fileStream: InputStream? = null
    try {
      // Without a catalog stream the input order is returned unchanged.
      fileStream = StaticResources.openCatalogStream() ?: return list
      val jsonStr = IOUtils.toString(fileStream)
      val json = JSONObject(jsonStr)
      val thirdArray = json.getJSONArray("third")
      val thirdLength = thirdArray.length()
      // Result order follows the "third" array, not the input: list [A,B,C] with third [C,X,A]
      // gives newList [C,A], list shrinks to [B], and the result is [C,A,B]. The caller's list is
      // modified by removeAll.
      for(i in 0..thirdLength - 1){
        val item = thirdArray.getString(i)
        if(list.contains(item)) newList.add(item)
      }
      list.removeAll(newList)
      newList.addAll(list)
    } catch (e: Exception) {
      CrashReporter.reportException(e)
      return list
    } finally {
      IOUtils.closeQuietly(fileStream)
    }
    return newList
  }

  /**
   * Copies the current student's profile into a new Preference; with no current student a default
   * Preference is returned. courseLevel is copied only when non-empty, so an empty level keeps the
   * Preference default.
   */
  private fun buildPreference(): Preference {
    val studentProfile = StudentInfoHelper.getCurrentStudent() ?: return Preference()
    val goal = studentProfile.goal
    val preference = Preference()
    val levelStr = studentProfile.courseLevel
    if (StringUtils.isNotEmpty(levelStr)) {
      preference.courseLevel = levelStr
    }
    goal?.let { preference.goal = goal.id!! }
    preference.publication = studentProfile.publication
    preference.grade = studentProfile.grade
    preference.rate = studentProfile.rate
    preference.trem = studentProfile.term
    preference.purchase = studentProfile.purchase
    preference.schedule = studentProfile.schedule
    preference.purchase_v2 = studentProfile.purchase_v2
    return preference
  }

  override fun removeItem(id: Long) {
    viewInterface.showLoadingDialog(getString(R.string.get_bookshelf_info))
    schoolSeriesCompositeSubscription.add(schoolSeriesinteractors.loadBooks(id).compose(ioTransformer()).subscribe(BooksListSubscriber(this)))
  }

  /**
   * An empty or null list ends at once with postTeachingMaterialSuccess. Otherwise the list runs
   * through three mappers on a new thread, and the same bookShelfMinis instance is handed to both
   * BookShelfBuilder and BookShelfCallback.
   */
  fun loadShelfBooks(list: List<Books>) {
    val bookShelfMinis = ArrayList<BookShelf>()
    if (ListU.isEmpty(list)) {
      viewInterface.postTeachingMaterialSuccess()
      return
    }
    Observable
        .just(list)
        .map(CatalogTitleMapper(this))
        .map(CatalogNamesMapper(this))
        .map(BookShelfBuilder(list, bookShelfMinis))
        .compose(newThreadTransformer<List<String>>())
        .subscribe(BookShelfCallback(this, bookShelfMinis))
  }

  /**
   * Keeps the part of each non-empty catalog before the first '+', deduplicated in first-seen
   * order: catalogs ["A+1","A+2","B"] give ["A","B"]. No scheduler is applied, so the chain runs
   * synchronously and titles is complete on return.
   */
  fun collectBookTitles(list: List<Books>): List<String> {
    val titles = ArrayList<String>()
    Observable.from(list)
        .flatMap { books -> Observable.from(books.catalogs) }
        .filter { catalog -> StringUtils.isNotEmpty(catalog) }
        .subscribe { catalog ->
          val newCatalog = catalog.split("\\+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
          if (!titles.contains(newCatalog)) {
            titles.add(newCatalog)
          }
        }
    return titles
  }

  override fun showLoading() {
    viewInterface.showLoadingDialog("")
    schoolSeriesCompositeSubscription.add(schoolSeriesinteractors
        .loadSchoolClassInfo()
        .compose(ioTransformer())
        .subscribe(SchoolClassInfoSubscriber(this), SchoolHomeworkErrorSubscriber(this)))
  }

  /**
   * Shows the same loading dialog as showLoading. An upstream error goes to ChannelFallbackFunc,
   * which supplies the stream that continues before LearningChannelErrorAction is reached.
   */
  override fun hideLoading() {
    viewInterface.showLoadingDialog("")
    schoolSeriesCompositeSubscription.add(schoolSeriesinteractors
        .loadLearningChannels()
        .onErrorResumeNext(ChannelFallbackFunc)
        .compose(ioTransformer())
        .subscribe(LearningChannelAlternateAction(this), LearningChannelErrorAction(this)))
  }

  override fun showEmpty() {
    schoolSeriesCompositeSubscription.add(schoolSeriesinteractors.loadTextBook()
        .compose(ioTransformer())
        .subscribe(TextBookSubscriber2(this)))
  }

  override fun hideEmpty() {
    // This load goes through a callback, not an Rx subscription, so hideRefresh cannot cancel it.
    schoolSeriesinteractors.loadOcrPaperList(OCRPaperListCallback(this))
  }

  override fun showRefresh() {
    viewInterface.refreshView(buildPreference())
  }

  override fun hideRefresh() {
    schoolSeriesCompositeSubscription.clear()
  }

  override fun showItemDetail(id: Long) {
    schoolSeriesCompositeSubscription.add(schoolSeriesinteractors.loadKnowledgeBooks(id)
        .onErrorResumeNext(KnowledgeCategoryFallback)
        .compose(ioTransformer())
        .subscribe(BooksLoadedAction(this), CategoryLoadErrorLogger))
  }

  /**
   * Drops four grade labels and finds the student's grade among the rest by value. Example: with
   * gradeData [大学, X, Y] and Y matching, data is [X, Y] and position is 1. With no match, position
   * stays 0 and gradeTitle stays null; with several matches the last one wins.
   */
  override fun showItems(gradeData: List<BasePreferenceModel>) {
    val preference = buildPreference()
    var gradeTitle: String? = null
    val grade = preference.grade
    var tmpPosition = 0
    var position = 0
    val data = ArrayList<BasePreferenceModel>()
    for (gradeModel in gradeData) {
      when (gradeModel.text) {
        // These grades are left out of the list
        "大学", "高三", "毕业啦", "幼儿（2-5岁）" -> continue
        else -> {
          if (StringUtils.equals(gradeModel.value, grade)) {
            gradeTitle = gradeModel.text
            position = tmpPosition
          }
          tmpPosition++
          data.add(gradeModel)
        }
      }
    }
    viewInterface.getGrade(data, position, gradeTitle)
  }

  /**
   * For each grade, builds parallel lists of publication titles and values from the relation
   * books. Each value is the title text before the first '+', so "A+B" gives "A". Null texts and
   * the excluded entry are skipped. position is the index, within its grade, of the book whose
   * grade equals s and whose text equals the student's publication, else 0.
   */
  override fun showItemsWithTitle(gradeList: List<BasePreferenceModel>, s: String?) {
    val preference = buildPreference()
    val publication = preference.publication
    var position = 0
    val teachingMaterialBooksList = TeachingMaterialBooksList()
    val textTitle = ArrayList<List<String>>()
    val textValue = ArrayList<List<String>>()
    // Without relation books the view still gets the grades, with an empty
    // TeachingMaterialBooksList and position 0.
    val preferenceList = StaticResources.loadRelationBooks() ?: run {
      viewInterface.getPublication(gradeList, teachingMaterialBooksList, 0)
      return
    }
    for (gradeModel in gradeList) {
      val pTitle = ArrayList<String>()
      val value = ArrayList<String>()
      var i = 0
      for (book in preferenceList) {
        if (StringUtils.equals(book.grade, gradeModel.text)) {
          val text = book.text
          if (text != null && !StringUtils.equals(text, "只学习BOXFiSH国际课程")) {
            val selectedGrade=book.grade
            if (StringUtils.equals(s, selectedGrade) && StringUtils.equals(publication, text)) {
              position = i
            }
            pTitle.add(text)
            val catalog = text.split("+")[0]
            value.add(catalog)
            i++
          }
        }
      }
      // A grade with no books gets one "-" in both lists, so each grade keeps an entry at the same
      // index.
      if (pTitle.size == 0) {
        pTitle.add("-")
        value.add("-")
      }
      textTitle.add(pTitle)
      textValue.add(value)
    }
    teachingMaterialBooksList.text = textTitle
    teachingMaterialBooksList.value = textValue
    viewInterface.getPublication(gradeList, teachingMaterialBooksList, position)
  }

  /**
   * Sends the grade and publication with the value and semester looked up for that publication
   * text. The response string is converted to a List<Books> and passed to loadShelfBooks; errors
   * are logged by doOnError, then handled by TeachingKnowledgeErrorAction.
   */
  override fun showMessage(grade: String, publication: String) {
    schoolSeriesCompositeSubscription.add(schoolSeriesinteractors.loadTeachingMaterialPreference(grade, publication, findValueByText(publication), findSemesterByText(publication))
        .doOnError { Log.e("=======", "=======上传年级版本错误=============" + it.localizedMessage) }
        .compose(ioTransformer())
        .subscribe({ loadShelfBooks(GsonU.convert<List<Books>>(it, object : TypeToken<List<Books>>() {}.type)) }, TeachingKnowledgeErrorAction))
  }

  /**
   * Scans the whole edition list; if several entries share the text, the last one's value wins.
   * Returns null when none matches.
   */
  private fun findValueByText(selectedText: String): String? {
    var value: String? = null
    val bookList = StaticResources.loadBookEditionV2()
    for (basePreferenceModel in bookList) {
      val text = basePreferenceModel.text
      val tmpValue = basePreferenceModel.value
      if (StringUtils.equals(text, selectedText)) {
        value = tmpValue
        EventTracker.reportDebug("教材形象只知识点设置成功得到教材数据:" + value)
      }
    }
    return value
  }
  /**
   * Same scan as findValueByText, but returns the semester field.
   */
  private fun findSemesterByText(selectedText: String): String? {
    var value: String?=null
    val bookList = StaticResources.loadBookEditionV2()
    for (basePreferenceModel in bookList) {
      val text = basePreferenceModel.text
      val tmpValue = basePreferenceModel.semester
      if (StringUtils.equals(text, selectedText)) {
        value = tmpValue
        EventTracker.reportDebug("教材形象只知识点设置成功得到学期:" + value)
      }
    }
    return value
  }

}
