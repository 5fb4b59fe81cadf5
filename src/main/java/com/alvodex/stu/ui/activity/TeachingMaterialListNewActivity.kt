/*
 * Shows the textbook units of one catalog in a refreshable list and sends the student into the
 * chosen course, a photo upload flow or a scanned course. getArgs reads the title and catalog id.
 * initView sets up the list and calls onRefresh, which asks the lazily built presenter for data.
 * When the presenter reports the student identity, the speaking purchase flag is stored and units
 * are loaded for the catalog, and setUnits replaces the list contents. startCourseCheck serializes
 * course info and check data into a bundle, records the course per student and opens a paper or a
 * normal course screen. Scan results come back through onActivityResult and the presenter's
 * onScanCourse, and bus events reload the units or the data.
 */
package com.alvodex.stu.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.GsonU
import cn.selvonia.commons.tools.PreferenceU

import com.alvodex.stu.CommApplication
import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import app.adapter.TeachingMaterialNewAdapter
import app.di.component.AppComponent
import app.contract.TeachingMaterialListNewContract
import app.config.CourseUpdateManager
import app.event.RefreshMainIntelligentData
import app.event.PracticeCourseInfo as RefreshRecommendLearnedEvent
import app.ext.setVisible
import com.alvodex.stu.model.CourseCheck
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.StudentIdentityInfo
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialBean
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialUnit
import com.alvodex.stu.service.OCRAiSubmitImgService
import com.alvodex.stu.ui.commons.BaseActivity
import app.util.CourseHelper2
import app.util.StudentIdentityChecker
import app.util.CourseIntroRepository.getCourseTypeDisplay
import app.util.Logger.reportDebug as logBigInfo
import app.util.Logger.logInfo
import app.guide.shade.PictureSheet as TakePictureAndScanView
import app.ui.callback.TeachingMaterialProvider
import app.ui.callback.UnitFooterHolder
import app.ui.callback.TeachingMaterialScanPermissionAction
import app.ui.callback.TeachingMaterialPermissionDeniedAction
import app.ui.callback.PermissionDeniedAction3
import app.ui.callback.PhotoPermissionGrantedAction
import app.ui.callback.TeachingMaterialCloseAction
import app.ui.callback.ErrorLogActionA
import app.ui.callback.TeachingMaterialClickHandler
import app.ui.callback.TeachingMaterialPaperCheckAction
import app.ui.callback.WordListErrorSubscriber
import app.ui.callback.TeachingMaterialListClickListener
import app.ui.callback.TeachingMaterialPayClickListener
import app.ui.callback.TeachingMaterialAdapterProvider
import app.ui.callback.TeachingDialogDismissListener
import com.jakewharton.rxbinding.view.RxView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.squareup.otto.Subscribe
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import kotlinx.android.synthetic.main.aty_knowledge_list_new.*

import java.util.concurrent.TimeUnit

class TeachingMaterialListNewActivity : BaseActivity(), TeachingMaterialListNewContract.View,
        SwipeRefreshLayout.OnRefreshListener {

  /**
   * lateinit, so getArgs must have received a non-null bundle before initView or
   * setStudentIdentity read it, or access throws.
   */
  private lateinit var title: String//    页面标题
  /**
   * Stays -1 only when no bundle arrives; a bundle without "catalog_id" gives 0 from getLong.
   */
  private var catalogId: Long = -1

  //  是否购买了口语课程
  private var isBuyTextBookSync: Boolean = false
  /**
   * Built on first access, which is in initView, by the provider object handed this activity.
   */
  private val adapter: TeachingMaterialNewAdapter by lazy(TeachingMaterialProvider(this))
  public var scanView: TakePictureAndScanView? = null
  /**
   * onActivityResult only handles results that come back with this request code.
   */
  val REQUEST_CODE_SCAN = 1024


  //进入课程需要的 bean
  private lateinit var teacherBean: TeachingMaterialBean

  companion object {
    // Lets the unit click handler hand over the course to start once the check passes.
    @JvmStatic
    fun setTeacherBean(activity: TeachingMaterialListNewActivity, bean: TeachingMaterialBean) {
      activity.teacherBean = bean
    }
  }

  /**
   * Builds a new holder on every read; initView reads it once, so the list gets a single footer.
   */
  private val footerView: RecyclerArrayAdapter.ItemView
    get() = UnitFooterHolder()

  public fun requestCameraPermission() {
    // Asks for camera and storage read together; the grant and denial actions receive this
    // activity so they can call back into it.
    AndPermission.with(this)
            .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .onGranted(TeachingMaterialScanPermissionAction(this))
            .onDenied(TeachingMaterialPermissionDeniedAction(this))
            .start()
  }

  //提交图片
  public fun startSubmitImgService() {
    // Empties the images held by the application instance first, so the upload service starts from
    // an empty set.
    StudentApplication.getInstance().clearAiSubmitImages()

    val bundle = Bundle()
    bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_PAPER_V1")
    val intent = Intent(activity, OCRAiSubmitImgService::class.java)
    intent.putExtras(bundle)
    activity.startService(intent)
  }

  public fun requestCameraGroupPermission() {
    AndPermission.with(this)
            .permission(*Permission.Group.CAMERA)
            .onDenied(PermissionDeniedAction3(this))
            .onGranted(PhotoPermissionGrantedAction(this))
            .start()
  }

  /**
   * The upload service is started before the camera screen opens; the camera is limited to 10
   * photos and flagged as coming from the intelligent flow.
   */
  fun startTakePic() {
    startSubmitImgService()
    val bundle = Bundle()
    bundle.putInt("ocr_ai_allowphotocountmax", 10)
    bundle.putBoolean("IS_From_Intelligent", true)
    startActivity(OCRCameraNextActivityNew::class.java, bundle)
  }


  override fun initView() {
    tv_header_title.text = title
    tv_header_title.setVisible(true)
    ervList.setLayoutManager(LinearLayoutManager(activity))
    ervList.setProgressView(R.layout.view_progress)
    ervList.setAdapter(adapter)
    adapter.addFooter(footerView)
    // Triggers the first data load right after the adapter and footer are attached.
    onRefresh()
  }

  override fun setListener() {
    // throttleFirst drops taps within 500 ms of the last accepted one, so a double tap closes only
    // once; stream errors go to the error logging action.
    RxView.clicks(ib_header_back).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(TeachingMaterialCloseAction<Void>(this), ErrorLogActionA<Throwable>())
    ervList.setRefreshListener(this)//下拉刷新
    //    adapter的监听
    adapter.setCourseListener(TeachingMaterialClickHandler(this))
    //    拍照
    RxView.clicks(fab_take_pic)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(TeachingMaterialPaperCheckAction<Void>(this), WordListErrorSubscriber)


  }

  override fun getArgs(bundle: Bundle?) {
    // With a null bundle nothing is assigned and title stays uninitialized.
    bundle?.apply {
      title = getString("title", "")
      catalogId = getLong("catalog_id")
    }

  }

  override fun setEditable(isEditable: Boolean) {
    if (!isActivityAlive) {
      return
    }
  }

  override fun setTitle(data: String?) {
    // Shows the presenter's text in a confirm dialog; null or empty text means the request failed,
    // so a network error tip is shown instead.
    if (StringUtils.isNotEmpty(data)) {
      showConfirmDialog(getString(R.string.tip), data, null)
    } else {
      showTipDialog(getString(R.string.net_error), getString(R.string.got_it), null as View.OnClickListener?)
    }
  }

  override fun setUnits(dataList: MutableList<TeachingMaterialUnit>) {
    if (!isActivityAlive) {
      return
    }
    // Clearing first makes each load replace the list, so repeated reloads from bus events do not
    // duplicate units.
    adapter.clear()
    adapter.addAll(dataList)
  }

  override fun showMessage(msg: String?) {
    if (StringUtils.isNotEmpty(msg)) {
      // A non-empty message offers cancel or becoming a member through two listeners bound to this
      // activity.
      showTwoButtonDialog(
              getString(R.string.tip),
              msg,
              getString(R.string.cancel),
              getString(R.string.be_member_huiyuan),
              TeachingMaterialListClickListener(this),
              TeachingMaterialPayClickListener(this)
      )
    } else {
      showTipDialog(getString(R.string.net_error), getString(R.string.got_it), null as View.OnClickListener?)
    }
  }

  override fun setView(): Int {
    return R.layout.aty_knowledge_list_new
  }


  /**
   * Created on first use, normally from onRefresh during initView.
   */
  private val presenter: TeachingMaterialListNewContract.Presenter by lazy(TeachingMaterialAdapterProvider(this))

  override fun setupComponent(appComponent: AppComponent?) {
  }

  override fun showLoading() {
    if (!isActivityAlive) {
      return
    }
    // Here showLoading means entering the course; teacherBean must already be set through
    // setTeacherBean, or the lateinit read throws.
    startCourseCheck(teacherBean)
  }

  override fun hideLoading() {
    if (!isActivityAlive) {
      return
    }
    // Shows the list's empty view rather than hiding a progress indicator.
    ervList.showEmpty()
  }

  public fun startCourseCheck(bean: TeachingMaterialBean) {
    val type = getCourseTypeDisplay(bean)
    val courseId = bean.id

    val courseCheck = CourseCheck()
    courseCheck.courseID = courseId
    courseCheck.type = type
    // The check carries whether the update manager reports this course id and type as needing an
    // update.
    courseCheck.isUpdated = CourseUpdateManager.getInstance().needsUpdate(courseCheck)
    val courseInfo = CourseInfo()
    val bundle = Bundle()
    courseInfo.setCourseID(courseId)
    // Papers take name, cover and paper type from the paper fields; other courses take plain name
    // and cover and no paper type.
    if (bean.is_paper) {
      courseInfo.setName(bean.paperName)
      courseInfo.setCover(bean.paperCover)
      courseInfo.setPaperType(bean.paperType)
    } else {
      courseInfo.setName(bean.name)
      courseInfo.setCover(bean.cover)
    }

    if (bean.is_paper) {
      courseInfo.setFrom("global_course_paper")
    } else {
      courseInfo.setFrom("teaching_material")
    }
    courseInfo.setFinish(true)
    courseInfo.setType(type)
    // Both objects travel as JSON strings under "INFO" and "CHECK", so the receiving screen must
    // parse them with the same model types.
    bundle.putString("INFO", GsonU.string(courseInfo))
    bundle.putString("CHECK", GsonU.string(courseCheck))
    // The key appends the student id, e.g. student 42 gives "current_learning_course42", so each
    // student on the device keeps a separate current course; it is saved before the next screen
    // opens.
    PreferenceU.getInstance(CommApplication.getAppContext()).saveString("current_learning_course" + StudentApplication.getStudentId(), courseId)

    // Example: is_paper true opens CourseStartDetailActivity with from "global_course_paper" and
    // the real flag true; false opens CourseCheckActivity with from "teaching_material".
    if (bean.is_paper) {
      bundle.putBoolean("intelligent_course_is_real", bean.is_paper)
      startActivity(CourseStartDetailActivity::class.java, bundle)
    } else {
      startActivity(CourseCheckActivity::class.java, bundle)
    }
  }

  private fun canEnterCourse(bean: TeachingMaterialBean) {
    val knowledgeOrWord = bean.basic_knowledge || bean.basic_word
    val isFinish = StudentIdentityChecker.isCourseAvailable(bean)
    val isOldPaidUser = StudentIdentityChecker.isMemberOldPaid(null)
    val isNewVersionOldUser = StudentIdentityChecker.isMemberV2Old(null)
    val showFree = bean.isShowFree
    val isCanEnterCourse = isFinish || isOldPaidUser || isNewVersionOldUser || showFree
    logBigInfo("TeachingMaterialBean 课程类型：" +
            "basic_knowledge : ${bean.basic_knowledge}" +
            " basic_word: ${bean.basic_word}" +
            " knowledgeOrWord: $knowledgeOrWord" +
            " isFinish: $isFinish" +
            " 是否是老付费用户: $isOldPaidUser" +
            " 是否是新版本老用户: $isNewVersionOldUser" +
            " 是否显示免费体验: $showFree" +
            " 是否可以进入课程: $isCanEnterCourse" +
            " ")
    if (knowledgeOrWord) {
      if ((bean.basic_word && !isFinish) || !isCanEnterCourse) {
        if (bean.basic_word) {
          //      word
          presenter.saveProgress(bean.id, "TEXTBOOK_V1_WORD")
        } else {
          //      知识点
          presenter.saveProgress(bean.id, "TEXTBOOK_V1_KNOWLEDGE")
        }
      } else {
        startCourseCheck(bean)
      }
    } else {
      logBigInfo("当前 course_type_v3 ${bean.course_type_v3}")
      presenter.saveProgress(bean.id, bean.course_type_v3)
    }
  }


  override fun setStudentIdentity(obj: StudentIdentityInfo?) {
    if (!isActivityAlive) {
      return
    }
    // A null identity, or a null flag inside it, counts as not purchased.
    isBuyTextBookSync = obj?.userHasPurchase_speaking ?: false
    // Units are only requested when a title arrived; otherwise the empty view is shown.
    if (title.isNotEmpty()) {
      ervList.setVisible(true)
      presenter.loadUnits(catalogId, title, isBuyTextBookSync)
    } else {
      hideLoading()
    }
  }

  override fun onRefresh() {
    if (!isActivityAlive) {
      return
    }
    // Skipped once the activity is no longer alive, so late callbacks do not touch destroyed
    // views.
    presenter.loadData()
  }

  override fun onScanCourse(scanCourseInfo: ScanCourseInfo) {
    if (!isActivityAlive) {
      return
    }
    // Only an authorized scan with a course tag opens the course check; an authorized scan without
    // a tag shows a retry tip and logs, and an unauthorized one shows the server message in a
    // dialog.
    if (scanCourseInfo.isFlagQrCourseAuth) {
      val courseTag = scanCourseInfo.courseTag
      if (courseTag != null) {
        val courseType = scanCourseInfo.courseTypeV3
        val paperName = scanCourseInfo.paperName
        CourseHelper2.openCourseCheck(courseTag, courseType, paperName, this)
      } else {
        onTip("课程信息为空，出现异常，请重试")
        logBigInfo("扫码进入课程失败，数据中没有课程信息")
      }
    } else {
      showConfirmTitleDialog(getString(R.string.important_tips),
              scanCourseInfo.message,
              getString(R.string.got_it),
              TeachingDialogDismissListener(this))
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled scans, other request codes or missing data are ignored after the base class
    // handles the result.
    if (requestCode == REQUEST_CODE_SCAN && resultCode == android.app.Activity.RESULT_OK
            && null != data) {
      val result = data.getStringExtra("codedContent")
      // The scanned text is read from "codedContent"; an empty value is reported to the user
      // instead of being sent to the presenter.
      if (StringUtils.isNotEmpty(result)) {
        logInfo("扫描结果为：$result")
        presenter.selectCourse(result)
      } else {
        onTip("扫描出错，请重新来过~")
        logBigInfo("扫码识别失败")
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The presenter is refreshed after the base class has torn down the activity.
    presenter.refresh()
  }

  //  刷新学习状态
  @Subscribe
  fun onRefreshLearned(event: RefreshRecommendLearnedEvent) {
    if (!isActivityAlive) {
      return
    }
    logBigInfo("自主学习  教材知识点详情页面，刷新数据")
    // Reuses the catalog, title and purchase flag stored by the last setStudentIdentity call, so
    // the identity is not fetched again.
    presenter.loadUnits(catalogId, title, isBuyTextBookSync)
  }

  //  刷新智能课程数据
  @Subscribe
  fun refIntelligentData(event: RefreshMainIntelligentData) {
    if (!isActivityAlive) {
      return
    }
    // Unlike onRefreshLearned, this restarts the full data load through the presenter.
    presenter.loadData()

  }

}
