/*
 * Shows a paper-textbook word-course page: it offers an intro-video tile and embeds a learning
 * fragment in fl_content. On first lazy load it asks the presenter for data, then creates and
 * shows an AppLearnFragment built from gradeParamList and type. The presenter calls back into
 * showVideo, which stores the video URL and cover that the throttled click handler later passes to
 * VideoPlayActivity. When the fragment is destroyed, the presenter is told to refresh.
 */
package com.alvodex.stu.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import com.alvodex.stu.R
import app.util.EventTracker
import app.util.ImageLoader
import app.di.component.AppComponent
import app.contract.IntelligentCourseListContract
import app.ext.setVisible
import com.alvodex.stu.model.ResourceVideo
import com.alvodex.stu.model.ScanCourseInfo
import com.alvodex.stu.model.StudentIdentityInfo
import app.presenter2.AdvanceIntelligentPresenter
import com.alvodex.stu.ui.commons.BaseFragment
import com.alvodex.stu.ui.commons.BaseKtLazyFragment
import com.alvodex.stu.ui.fragment.AppLearnFragment
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.frg_sync_paper_word.*
import java.util.concurrent.TimeUnit

/**
 * 纸质课本
 *
 */
class IntelligentCourseListFragment : BaseKtLazyFragment(), IntelligentCourseListContract.View {
    /**
     * 是否拥有三本书
     */
    private var isThreeGroupBooks = false

    var appLeanFragment: AppLearnFragment? = null

    /**
     * Child fragment currently visible in fl_content; it stays null until the first showFragment
     * call, and later calls hide it before showing the next one.
     */
    var currentFragment: Fragment? = null
    /**
     * 对应各自的年级
     */
    private var gradeParamList = arrayListOf<String>()

    /**
     * 对应纸质词汇
     */
    var type = "PAPER_TEXTBOOK_WORD"

    override fun setupComponent(appComponent: AppComponent?) {}

    /**
     * 课程介绍的封面和视频
     */
    var textbookV2WordIntroduceVideoUrl = ""
    /**
     * Filled only by showVideo; while both stay empty, taps on the tile do nothing.
     */
    var textbookV2WordIntroduceImageCover = ""

    override fun ktInitView() {

    }

    override fun ktInitListener() {
        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // opens the player once; errors are only printed.
        RxView.clicks(mRlEnjoyVideo)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    // An empty URL means no video has arrived yet, so the tap is ignored.
                    if (textbookV2WordIntroduceVideoUrl.isEmpty()) return@subscribe
                    val bundle = Bundle()
                    bundle.putString("videoUrl", textbookV2WordIntroduceVideoUrl)
                    bundle.putString("videoCover", textbookV2WordIntroduceImageCover)
                    startActivity(VideoPlayActivity::class.java, bundle)
                }, { it.printStackTrace() })
    }

    /**
     * The presenter requests are issued before the child fragment is built, so the video may still
     * be loading when the learn page appears.
     */
    override fun lazyLoad() {
        mRlEnjoyVideo.setVisible(true)
        isThreeGroupBooks = true
        presenter.loadData()
        presenter.loadFirstPage()
        EventTracker.reportDebug("课程书的类型是： $type")
        appLeanFragment = AppLearnFragment.newInstance(gradeParamList, type)
        showFragment(appLeanFragment!!)
    }


    /**
     * Callbacks after the activity is gone, or with no video, are ignored; otherwise the URL and
     * cover are kept for the click handler, and today_video_cover serves as both placeholder and
     * error image.
     */
    override fun showVideo(resourceVideo: ResourceVideo?) {
        if (!isActivityAlive) return
        if (resourceVideo == null) return

        textbookV2WordIntroduceVideoUrl = resourceVideo.textbookV2Word_introduce_video
        textbookV2WordIntroduceImageCover = resourceVideo.textbookV2Word_introduce_video_cover_phone
        ImageLoader.loadUrlWithPlaceholder(
                context,
                textbookV2WordIntroduceImageCover,
                mIvEnjoyVideoCover,
                com.alvodex.stu.R.drawable.today_video_cover,
                com.alvodex.stu.R.drawable.today_video_cover)

    }


    override fun showStudentIdentity(studentIdentityInfo: StudentIdentityInfo?) {
        if (!isActivityAlive) return

    }


    /*
  加载第几个fragment
   */
    private fun showFragment(fragment: BaseFragment) {
        // Hiding the old fragment and showing the new one happen in one transaction;
        // commitAllowingStateLoss avoids a crash after state is saved, but the change may then be
        // lost.
        val beginTransaction = childFragmentManager.beginTransaction()
        val currentFragment = currentFragment
        if (currentFragment == null) {
            // An already-added fragment is only shown, because adding it again would throw.
            if (fragment.isAdded) {
                beginTransaction.show(fragment).commitAllowingStateLoss()
            } else {
                beginTransaction.add(R.id.fl_content, fragment).show(fragment).commitAllowingStateLoss()
            }
            this.currentFragment = fragment
        } else {
            beginTransaction.hide(currentFragment)
            this.currentFragment = fragment
            if (fragment.isAdded) {
                beginTransaction.show(fragment).commitAllowingStateLoss()
            } else {
                beginTransaction.add(R.id.fl_content, fragment).show(fragment).commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is lazy, so if lazyLoad never ran, this call is what creates it.
        presenter.refresh()
    }

    override fun showScanCourse(scanCourseInfo: ScanCourseInfo) {

    }

    override fun getArgs(bundle: Bundle?) {}
    companion object {
        @JvmStatic
        fun newInstance(): IntelligentCourseListFragment{
            return IntelligentCourseListFragment().apply {
              }
        }
    }



    /**
     * Layout supplying mRlEnjoyVideo, mIvEnjoyVideoCover and fl_content used above.
     */
    override fun setView(): Int {
        return com.alvodex.stu.R.layout.frg_sync_paper_word
    }

  private val  presenter: IntelligentCourseListContract.Presenter by lazy { AdvanceIntelligentPresenter(this) }

}
