/*
 * Shows a course's reading-result screen: it reads the course and its JSON interaction list from
 * the arguments, fills the header with the cover and name, and waits for an ArticleResultHolder
 * event on the Otto bus. The event's grade drives a bouncing badge animation; when that ends, the
 * interactions' audio plays one after another, and then the gem or gold award animates in. State
 * passes through fields: articleResultBean is written by the event handler and read by
 * showGemAndGold, and index is reset by showDataView and advanced by startPlay. isPrepare, set in
 * afterViewCreated, makes visibleToUser submit a result to CourseLearnSelfActivity only once the
 * views exist.
 */
package com.alvodex.stu.ui.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.RelativeLayout

import cn.selvonia.commons.OttoManager
import cn.selvonia.commons.fresco.BlurPostprocessor
import org.apache.commons.lang3.StringUtils
import cn.selvonia.commons.tools.DensityU
import cn.selvonia.commons.tools.GsonU

import com.alvodex.stu.R
import com.alvodex.stu.StudentApplication
import com.alvodex.stu.adapter.ChooseGradingAdapter
import app.adapter.ReadingTargetAdapter
import app.ui.listener.ConsumeTouchListener
import app.ui.listener.AppTargetSuccessCallback
import app.di.component.AppComponent
import app.event.ArticleResultHolder
import com.alvodex.stu.event.ReadingPlayCompleteEvent
import app.ext.setVisible
import com.alvodex.stu.http.HttpApi
import app.guide.shade.RoundedCornersTransform
import com.alvodex.stu.model.ArticleResultBean
import com.alvodex.stu.model.CourseBean
import com.alvodex.stu.model.CourseInfo
import com.alvodex.stu.model.LearningResultCompletion
import com.alvodex.stu.model.ReadTargetAdapterBean
import app.network.RetrofitFactory
import com.alvodex.stu.ui.activity.CourseLearnSelfActivity
import com.alvodex.stu.ui.activity.LearnResultActivity
import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity
import com.alvodex.stu.ui.commons.BaseActivity
import app.util.FinishLandSheet as CompletionStandardLandUtil
import app.util.FrescoImageLoader
import app.util.ImageLoader
import app.util.Logger
import app.util.StaticResources as ResourceU
import com.alvodex.stu.utils.tools.scaleYFade
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe

import kotlinx.android.synthetic.main.frg_app_target.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import android.support.v7.widget.DefaultItemAnimator as ListItemAnimator
import com.jude.easyrecyclerview.decoration.SpaceDecoration as SpacingDecoration

class AppTargetFragment : BaseKtCourseFragment(){
    private var cover: String? = ""
    private var courseId: String? = ""
    /**
     * Stays false until afterViewCreated, so visibleToUser does nothing before the views are
     * inflated.
     */
    private var isPrepare = false
    public val adapter: ReadingTargetAdapter by lazy {
        ReadingTargetAdapter(context, ConsumeTouchListener)
    }
    public var dataList: MutableList<ReadTargetAdapterBean> = mutableListOf()

    private var grade = ""
    /**
     * Position in courseBean.interaction of the next audio to play; showDataView resets it to 0
     * and startPlay advances it.
     */
    var index = 0
    private lateinit var courseInfo: CourseInfo
    private var courseBean: CourseBean? = null
    private var completionStandardLandUtil: CompletionStandardLandUtil? = null
    /**
     * Set from the ArticleResultHolder event; showGemAndGold reads its award and level-up fields.
     */
    var articleResultBean: ArticleResultBean? = null
    private var chooseGradingAdapter: ChooseGradingAdapter? = null
    private var selectGrading: String? = null


    companion object {
        @JvmStatic
        fun newInstance(courseJson: String, courseInfo: CourseInfo, isPre: Boolean): AppTargetFragment {
            // courseJson and courseInfo are the only values stored, so getArgs can rebuild both;
            // isPre is not put into the Bundle.
            val args = Bundle()
            args.putString("courseJson", courseJson)
            args.putSerializable("courseInfo", courseInfo)
            val fragment = AppTargetFragment()
            fragment.arguments = args
            return fragment
        }


        @JvmStatic
        fun newInstance(): AppTargetFragment {
            // Creates a fragment with no arguments; getArgs then returns early and courseInfo
            // stays uninitialized, so afterViewCreated would throw when it reads courseInfo.cover.
            return AppTargetFragment()
        }
    }

    override fun getArgs(bundle: Bundle?) {
        if (bundle == null)
            return
        // The cast needs a CourseInfo under "courseInfo"; if it is missing, the null cast throws.
        courseInfo = bundle.getSerializable("courseInfo") as CourseInfo
        courseId = courseInfo.courseID
        val json = bundle.getString("courseJson")
        // courseBean stays null for an empty or missing JSON, and startPlay then does nothing, so
        // no completion view or award is shown.
        if (StringUtils.isNotEmpty(json)) {
            courseBean = GsonU.convert<CourseBean>(json, CourseBean::class.java)
        }
    }

    override fun initView() {
    }

    override fun setListener() {

    }

    override fun setView(): Int {
        return R.layout.frg_app_target
    }

    override fun initKtListener() {

    }

    override fun onSingleTapConfirmedView() {
        // throttleFirst passes only the first click in each 800 ms window, so rapid taps submit
        // once.
        RxView.clicks(tvStart).throttleFirst(800, java.util.concurrent.TimeUnit.MILLISECONDS).subscribe({
            rlComplete?.setVisible(true)
            (activity as? CourseLearnSelfActivity)?.submitResult("1")
        }, { throwable -> throwable.printStackTrace() })

        RxView.clicks(tvStandard).throttleFirst(800, java.util.concurrent.TimeUnit.MILLISECONDS).subscribe({
            showCompletionStandarLanddUtil()
        }, { throwable -> throwable.printStackTrace() })

        RxView.clicks(ivResultAn).throttleFirst(800, java.util.concurrent.TimeUnit.MILLISECONDS).subscribe({
            (activity as? CourseLearnSelfActivity)?.submitResult("1")
        }, { throwable -> throwable.printStackTrace() })
    }

    override fun setupComponent(appComponent: AppComponent?) {

    }

    override fun visibleToUser() {
        // Submits only when the views are ready and the fragment is showing; afterViewCreated
        // calls this too, for the case where the fragment was already visible.
        if (isPrepare && isUserVisible) {
            (activity as? CourseLearnSelfActivity)?.submitResult("1")
        }
    }

    override fun inVisibleToUser() {
    }

    override fun afterViewCreated() {
        isPrepare = true
        visibleToUser()

        // Starts the reading-summary request; AppTargetSuccessCallback receives this fragment to
        // handle the response.
        getSignInStudent()
        cover = courseInfo.cover
        if (StringUtils.isNotEmpty(cover)) {
            Logger.logInfo("1111111111" + ResourceU.getImageUriByMd5(cover))
            // Both branches build the blurred background from getImageUriByMd5(cover) with blur
            // radius 80.
            sdv_bg.controller =
                FrescoImageLoader.buildBlurredStringController(ResourceU.getImageUriByMd5(cover), BlurPostprocessor(80))
        } else {
            sdv_bg.controller =
                FrescoImageLoader.buildBlurredStringController(ResourceU.getImageUriByMd5(cover), BlurPostprocessor(80))
        }
        tvClassType.setVisible(true)
        tvClassType.text = courseInfo.type

        tvCourseEnglishName.text = courseInfo.name

        if (StringUtils.isNotEmpty(cover)) {
            Logger.logInfo("1111111111" + ResourceU.getImageUriByMd5(cover))
            // Rounds only the left corners by 12, with the default course image as placeholder and
            // error image; with no cover, the default image itself is drawn with the same corners.
            ImageLoader.loadRoundedUrl(
                context, ResourceU.getImageUriByMd5(cover), ivCourse,
                12.0f, RoundedCornersTransform.CornerType.LEFT, R.drawable.bg_default_course, R.drawable.bg_default_course
            )
        } else {
            ImageLoader.loadRoundedResourceWithCorner(
                context, R.drawable.bg_default_course, ivCourse,
                12.0f, RoundedCornersTransform.CornerType.LEFT, R.drawable.bg_default_course, R.drawable.bg_default_course
            )
        }

        erv_content.setLayoutManager(LinearLayoutManager(context))
        // 30 dp of spacing between items; the three flags below turn it off at the edges, the
        // start and around headers and footers.
        val divider = SpacingDecoration(DensityU.dip2px(context, 30f))
        divider.setPaddingEdgeSide(false)
        divider.setPaddingStart(false)
        divider.setPaddingHeaderFooter(false)
        erv_content.addItemDecoration(divider)
        erv_content.adapter = adapter
        erv_content.setItemAnimator(ListItemAnimator())
    }

    fun getSignInStudent() {
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi::class.java).getReadingSummary(courseId, StudentApplication.getToken())
            .enqueue(AppTargetSuccessCallback(this))
    }

    private fun showDataView() {
        // Restarts the audio chain from the first interaction each time a result is shown.
        index = 0
        startPlay()
    }

    private fun showCompletionStandarLanddUtil() {
        // Builds a new sheet on every tap; the cast throws if the host is not a BaseActivity.
        completionStandardLandUtil = CompletionStandardLandUtil()
        completionStandardLandUtil?.attach(activity as BaseActivity)
        completionStandardLandUtil?.show()
    }

    // Plays the audio of each interaction in turn, then shows the completion view and the award
    fun startPlay() {
        // Recurses once per interaction: audio entries continue from playAudio's completion
        // callback, and entries with empty audio advance at once. With three entries where the
        // second has no audio, it plays the first, skips the second, plays the third, and then
        // index 3 reaches the completion branch.
        courseBean?.interaction?.let { interactions ->
            if (index < interactions.size) {
                val interaction = interactions[index]
                if (StringUtils.isNotEmpty(interaction.audio)) {
                    playAudio(interaction.audio) {
                        // Returning without incrementing ends the chain, so leaving the screen
                        // mid-playback stops the rest of the sequence and the award.
                        if (!isActivityAlive()) return@playAudio
                        if (!isUserVisible) return@playAudio
                        index++
                        startPlay()
                    }
                } else {
                    index++
                    startPlay()
                }
            } else {
                rlComplete?.setVisible(true)
                // Announced on the Otto bus before the award animation starts.
                OttoManager.getInstance().post(ReadingPlayCompleteEvent())
                showGemAndGold()
            }
        }
    }

    private fun showGemAndGold() {
        val award = articleResultBean?.award
        // Gems take priority: gold is examined only when there is no positive gem count.
        if (award != null && award.gem.toInt() > 0) {
            llDiamondBig?.setVisible(true)
            rlDiamondBag?.setVisible(true)
            // When the bag animation finishes, only the two result activities show the level-info
            // dialog for this award.
            rlDiamondBag.scaleYFade {
                if (!isUserVisible) return@scaleYFade
                if (!isActivityAlive()) return@scaleYFade
                (activity as? BaseActivity)?.let { activity ->
                    if (activity is LearnResultActivity || activity is LearnResultMircoOnlineActivity) {
                        activity.showDialogLevelInfo(award)
                    }
                }
            }

            // A single gem hides the second diamond image; any larger count shows it and uses a
            // different sound.
            if (award.gem.toInt() == 1) {
                playSoundEffect(106)
                ivDiamondTwo?.setVisible(false)
            } else {
                playSoundEffect(107)
                ivDiamondTwo?.setVisible(true)
            }
            // After the big-diamond animation, the level-up dialog appears only when isLevelUp is
            // true and the host is one of the result activities.
            llDiamondBig.scaleYFade {
                if (!isUserVisible) return@scaleYFade
                llDiamondBig?.setVisible(false)
                if (!isActivityAlive()) return@scaleYFade
                (activity as? BaseActivity)?.let { activity ->
                    if (activity is LearnResultActivity || activity is LearnResultMircoOnlineActivity) {
                        if (articleResultBean?.isLevelUp == true) {
                            activity.showXpUpDialog(articleResultBean?.level, articleResultBean?.levelNumber.toString(), articleResultBean?.levelUpMessage)
                        }
                    }
                }
            }
        } else if (award != null && award.gold != null) {
            // Gold needs a positive amount and an inflated bag view; zero gold shows nothing.
            if (award.gold!! > 0 && rlDiamondBag != null) {
                playSoundEffect(108)
                rlDiamondBag.setVisible(true)
                rlDiamondBag.scaleYFade {
                    if (!isUserVisible) return@scaleYFade
                    if (!isActivityAlive()) return@scaleYFade
                    (activity as? BaseActivity)?.let { activity ->
                        if (activity is LearnResultActivity || activity is LearnResultMircoOnlineActivity) {
                            activity.showDialogLevelInfo(award)
                        }
                    }
                }
                if (llCoinBig != null) {
                    llCoinBig.setVisible(true)
                    // This end callback checks only that the activity is alive, not visibility,
                    // before hiding the coins and calling xpUp.
                    llCoinBig.scaleYFade {
                        if (!isActivityAlive()) return@scaleYFade
                        llCoinBig?.setVisible(false)
                        (activity as? BaseActivity)?.xpUp()
                    }
                }
            }
        }
    }

    @Subscribe
    fun releaseAudioFunc(event: ArticleResultHolder) {
        // Events that arrive while the fragment is hidden are dropped and do not update
        // articleResultBean.
        if (!isUserVisible) return
        articleResultBean = event.result
        // Posting to ivResult runs the update on the UI thread after pending layout, which
        // initAdapterData needs because it reads ivResultAn.width for the animation target.
        ivResult.post {
            if (articleResultBean?.completion != null) {
                articleResultBean?.completion?.let {
                    initAdapterData(it)
                }
            }
        }
    }

    fun initAdapterData(completion: LearningResultCompletion) {
        if (!isActivityAlive()) return
        // Each known grade picks its own image and sound ID for both result views; any other
        // non-empty grade is shown as C.
        grade = completion.grade
        if (StringUtils.isNotEmpty(grade)) {
            if (StringUtils.equals(grade, "A_PLUS")) {
                ivResultAn.setImageResource(R.drawable.speech_result_a_plus)
                ivResult.setImageResource(R.drawable.speech_result_a_plus)
                playSoundEffect(100)
            } else if (StringUtils.equals(grade, "A")) {
                ivResultAn.setImageResource(R.drawable.speech_result_a)
                ivResult.setImageResource(R.drawable.speech_result_a)
                playSoundEffect(101)
            } else if (StringUtils.equals(grade, "B")) {
                ivResultAn.setImageResource(R.drawable.speech_result_b)
                ivResult.setImageResource(R.drawable.speech_result_b)
                playSoundEffect(102)
            } else if (StringUtils.equals(grade, "C")) {
                ivResultAn.setImageResource(R.drawable.speech_result_c)
                ivResult.setImageResource(R.drawable.speech_result_c)
                playSoundEffect(103)
            } else {
                ivResultAn.setImageResource(R.drawable.speech_result_c)
                ivResult.setImageResource(R.drawable.speech_result_c)
                playSoundEffect(103)
            }
            ivResultAn.visibility = View.VISIBLE
            // Moves the badge's left margin from 0 to the value that centers it, for example (1080
            // / 2) - (200 / 2) = 440 px on a 1080 px screen with a 200 px badge; the
            // BounceInterpolator makes it bounce at the end.
            val animator = ValueAnimator.ofInt(0, StudentApplication.screenWidth / 2 - ivResultAn.width / 2)
            // 设置插值器
            animator.interpolator = BounceInterpolator()
            // 添加监听器
            animator.addUpdateListener { valueAnimator ->
                val curValue = valueAnimator.animatedValue as Int
                val params = ivResultAn.layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = (curValue)
                ivResultAn.layoutParams = params
            }
            // 设置动画时间
            animator.duration = 1 * 1000.toLong()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {
                }

                // Playback and the orientation reset wait until the badge has landed, and are
                // skipped if the activity has gone.
                override fun onAnimationEnd(p0: Animator?) {
                    if (!isActivityAlive()) return
                    showDataView()
                    notifyResultActivity()
                }

                override fun onAnimationCancel(p0: Animator?) {
                }

                override fun onAnimationStart(p0: Animator?) {
                }
            })
            // 开启动画
            animator.start()
        } else {
            // Without a grade, the badge is hidden and the next steps run at once, with no
            // animation.
            ivResultAn.visibility = View.GONE
            ivResult.visibility = View.INVISIBLE
            showDataView()
            notifyResultActivity()
        }
    }

    public fun notifyResultActivity() {
        // Only the two result activities reset their orientation; any other host is left as it is.
        if (getActivity() != null) {
            if (getActivity() is LearnResultActivity) {
                (getActivity() as LearnResultActivity).resetActivityOrientation()
            } else if (getActivity() is LearnResultMircoOnlineActivity) {
                (getActivity() as LearnResultMircoOnlineActivity).resetActivityOrientation()
            }
        }
    }
}
