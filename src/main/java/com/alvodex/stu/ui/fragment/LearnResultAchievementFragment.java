/*
 * Shows the result page after a course: a letter grade with an entrance animation, today's
 * level-progress bar with a chained fill animation, score and listening-time summaries, and
 * collapsible lists of knowledge points, words and phrases, plus sharing and a way back to
 * practice. newInstance packs the inputs into arguments, and getArgs unpacks them. initView resets
 * the flags and calls adjustGradeImage, which after layout calls showGrade. showGrade either fills
 * the summary right away or starts the grade animation, in which case refreshSummary is reachable
 * through the static forceRefreshSummary. refreshSummary fills the cards and, when the progress
 * strings are consistent, hands them to updateProgressDisplay, which sets pendingSteps and
 * levelIndex for later updateLevelProgress calls. Listener classes in other packages read and
 * change the private state through the static accessors at the end.
 */
package com.alvodex.stu.ui.fragment;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.MainTodayTaskForeignStudyCourseKnowledgeAdapter;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseToPractice;
import com.alvodex.stu.model.Learning;
import com.alvodex.stu.model.LearningResultCompletion;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.activity.LearnResultActivity;
import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.PaymentResultPresenter;
import app.ui.contract.ShareClaimView;
import app.ui.listener.ResultAchievementAnimator;
import app.ui.listener.AchievementProgressListener;
import app.ui.listener.ShareResultListener3;
import app.presenter.ShareDataView;
import app.presenter.ShareManager;
import app.util.AwardBoxDialog;
import app.util.AwardShareHelper;
import app.util.ClassTimeUtils;
import app.util.EventTracker;
import app.util.FinishSheet;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.ShareHelper;
import app.util.ShareSheet;
import app.util.StudentIdentityChecker;
import app.di.component.AppComponent;
import app.di.component.LearnResultAchievementComponentImpl;
import app.di.LearnResultAchievementModule;
import app.config.CourseUpdateManager;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.log.CrashReporter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import www.linwg.org.lib.LCardView;

/**
 * 今日进度等级和课程成果
 */
public class LearnResultAchievementFragment extends BaseFragment implements ShareClaimView {


    /**
     * Labels on either side of the level bar; updateProgressDisplay and updateLevelProgress set
     * them to levelNames[levelIndex] and levelNames[levelIndex + 1].
     */
    @BindView(R.id.tv_level_num_left)
    public TextView tvLevelNumLeft;
    @BindView(R.id.tv_level_num_right)
    public TextView tvLevelNumRight;

    /**
     * The base progress marks where the level started today and the secondary progress is the
     * animated fill, both on the 0–100 scale that refreshSummary sets with setMax(100).
     */
    @BindView(R.id.pb_progress)
    public RoundCornerProgressBar pbProgress;


    /**
     * Shows the gain as "+x.y%", where 100 equals one whole level, so crossing a level boundary
     * gives values above 100.
     */
    @BindView(R.id.tv_present)
    public TextView tvPresent;

    @BindView(R.id.cv_result_knowledge)
    public LCardView cvResultKnowledge;

    @BindView(R.id.rv_result_knowledge)
    public RecyclerView rvResultKnowledge;

    @BindView(R.id.rv_result_phrase)
    public RecyclerView rvResultPhrase;

    @BindView(R.id.tv_result_knowledge_num)
    public TextView tvResultKnowledgeNum;

    @BindView(R.id.iv_result_knowledge)
    public ImageView ivResultKnowledge;
    @BindView(R.id.iv_phrase_more)
    public ImageView ivPhraseMore;

    /**
     * Built in refreshSummary with mode 1 in a vertical list; the phrase and word adapters use
     * mode 2 in grids.
     */
    public MainTodayTaskForeignStudyCourseKnowledgeAdapter knowledgeAdapter;

    public MainTodayTaskForeignStudyCourseKnowledgeAdapter phraseAdapter;

    /**
     * National points, then international ones, with the literal entry "INTERNATIONAL_KNOWLEDGE"
     * between the two groups when both exist; the expand toggle switches the adapter between this
     * whole list and its first four entries.
     */
    public List<String> knowledgeList;

    //是否已展开
    public boolean knowledgeExpanded;

    /**
     * Expand flags for the word and phrase cards; each toggle flips its flag and swaps the adapter
     * between the full list and its first three entries.
     */
    public boolean wordExpanded;

    public boolean phraseExpanded;

    @BindView(R.id.cv_result_summary)
    public LCardView cvResultSummary;
    @BindView(R.id.cv_result_word)
    public LCardView cvResultWord;
    @BindView(R.id.cv_result_phrase)
    public LCardView cvResultPhrase;

    @BindView(R.id.tv_listen_summary)
    public TextView tvListenSummary;

    @BindView(R.id.tv_read_summary)
    public TextView tvReadSummary;

    @BindView(R.id.iv_word_more)
    public ImageView ivWordMore;

    @BindView(R.id.tv_knowledge_summary)
    public TextView tvKnowledgeSummary;

    @BindView(R.id.rv_result_word)
    public RecyclerView rvResultWord;

    public MainTodayTaskForeignStudyCourseKnowledgeAdapter wordAdapter;


    @BindView(R.id.tv_result_knowledge_desc)
    public TextView tvResultKnowledgeDesc;

    @BindView(R.id.rl_header_no_finish)
    public RelativeLayout rlHeaderNoFinish;

    @BindView(R.id.rl_header_finish)
    public RelativeLayout rlHeaderFinish;

    @BindView(R.id.tv_result_word_num)
    public TextView tvResultWordNum;
    @BindView(R.id.tv_result_phrase_num)
    public TextView tvResultPhraseNum;
    @BindView(R.id.tv_result_word_desc)
    public TextView tvResultWordDesc;
    @BindView(R.id.tv_result_phrase_desc)
    public TextView tvResultPhraseDesc;
    @BindView(R.id.iv_result)
    public ImageView ivResult;
    @BindView(R.id.iv_result_an)
    public ImageView ivResultAn;
    @BindView(R.id.tv_result_title)
    public TextView tvResultTitle;
    @BindView(R.id.tv_evaluation_standard)
    public TextView tvEvaluationStandard;

    /**
     * Supplies the grade, knowledge points and words; when null, showGrade skips the grade
     * animation and refreshSummary hides the knowledge and word cards.
     */
    public LearningResultCompletion resultCompletion;

    /**
     * Recreated on every share tap; dismissOpenDialogs closes it when it is showing.
     */
    public FinishSheet shareDialog;

    public ShareSheet shareContent;

    public String courseName;

    public String courseType;

    public String achievementTitle;

    public String achievementDesc;

    public String courseId;

    public String appVersion;

    /**
     * Today's scores, listening time in seconds and the progress start string; requestShareUrl
     * dereferences it without a null check.
     */
    public Learning learning;

    public CourseToPractice courseToPractice;

    public CourseInfo courseInfo;

    public boolean practiceFinished;

    public boolean sqlScanned;

    /**
     * Gate for the two payment event handlers; they forward events to the award popup only while
     * this is true.
     */
    public boolean payPending;

    public AwardBoxDialog awardDialog;

    /**
     * Written by collaborator classes through setAwardShown.
     */
    public boolean awardShown;

    /**
     * A level number n from the progress strings is shown with levelNames[n - 1] on the left and
     * levelNames[n] on the right, so with 16 labels both sides exist only for levels 1 to 15.
     */
    public String[] levelNames = {"初一上", "初一下", "初二上", "初二下", "初三上", "初三下", "高一上", "高一下", "高二上", "高二下", "高三上", "高三下", "四级", "六级", "托福", "托福优秀"};

    /**
     * Filled with ivResult's screen x and y after layout, and read by other classes through
     * getLocationOnScreen.
     */
    public int[] locationOnScreen = new int[2];

    /**
     * Number of full-bar fills still to run; updateLevelProgress animates a full bar and
     * decrements it until it reaches 1, then animates only up to targetProgress.
     */
    public int pendingSteps;

    /**
     * Integer part of progressNew, parsed by parseLevelIndex.
     */
    public int currentLevel;

    /**
     * True only when the old progress was already on a higher level than today's start; the bar
     * then starts empty instead of at startProgress.
     */
    public boolean levelUp;

    public boolean animationDone;

    /**
     * Holds the most recent fill animator; each animateProgress call replaces it.
     */
    public ValueAnimator progressAnimator;

    /**
     * Fractional parts of the start and new progress strings, scaled to 0–100 by
     * parseProgressValue.
     */
    public float startProgress;

    /**
     * Index of the left label; incrementLevelIndex advances it between chained animations.
     */
    public int levelIndex;

    public float targetProgress;

    /**
     * Strings in the form level.fraction, e.g. "3.25" parses as level 3 and 25.0 percent.
     */
    public String progressOld;

    public String progressNew;

    @BindView(R.id.tv_no_finish_result)
    public TextView tvNoFinishResult;
    @BindView(R.id.tv_desc_result)
    public TextView tvDescResult;
    @BindView(R.id.tv_go_to_practice)
    public TextView tvGoToPractice;
    @BindView(R.id.tv_result_finish_stand)
    public TextView tvResultFinishStand;
    @BindView(R.id.rl_header_progress)
    public RelativeLayout rlHeaderProgress;
    @BindView(R.id.rl_knowledge)
    public RelativeLayout rlKnowledge;
    @BindView(R.id.iv_no_result)
    public ImageView ivNoResult;
    /**
     * Empty until showGrade or showNoFinishResult reads the grade; requestShareUrl sends it as it
     * stands at that moment.
     */
    public String grade = "";

    /**
     * Filled by setupComponent; requestShareUrl asks it for the daily-achievement share URL.
     */
    @Inject
    public ShareDataView presenter;

    @Inject
    public ShareManager dataPresenter;

    /**
     * Case-sensitive substring check; StringUtils.contains returns false for a null type.
     */
    public boolean isTextbookCourse(String courseType) {
        return StringUtils.contains(courseType, "TEXTBOOK");
    }

    // 是否是技能课程
    public boolean isSkillCourse(String courseType) {
        // Case-insensitive; any one of the three substrings is enough.
        return StringUtils.containsIgnoreCase(courseType, "Communication") || StringUtils.containsIgnoreCase(courseType, "Problem Solving") || StringUtils.containsIgnoreCase(courseType, "Knowledge");
    }

    /**
     * 显示已完成的头部，定位成绩动画图片后展示成绩
     */
    private void adjustGradeImage() {
        // Switches to the finished header first so the grade images are laid out before they are
        // measured.
        rlHeaderFinish.setVisibility(View.VISIBLE);
        rlHeaderNoFinish.setVisibility(View.GONE);
        // Runs after the next layout pass so getHeight and getLocationOnScreen return measured
        // values rather than zero.
        ivResult.post(() -> {
            if (ivResult != null && ivResultAn != null) {
                ivResult.getLocationOnScreen(locationOnScreen);
                // Centers the animated image vertically and lifts it by 68 dp; e.g. on a 1920 px
                // screen with a 300 px image at density 3, y = (1920 - 300) / 2 - 204 = 606.
                ivResultAn.setY((StudentApplication.getScreenHeight() - ivResultAn.getHeight()) / 2 - DensityU.dip2px(context, 68f));
            }
            // Called even when a view is null; showGrade starts by checking isActivityAlive
            // itself.
            showGrade();
        });

    }


    private void showGrade() {
        if (!isActivityAlive()) return;
        if (resultCompletion != null) {
            grade = resultCompletion.getGrade();
            if (StringUtils.isNotEmpty(grade)) {
                // Each known grade sets both images to its drawable and schedules its own code;
                // any other non-empty grade falls through to the C images and code.
                if (StringUtils.equals(grade, "A_PLUS")) {
                    ivResultAn.setImageResource(R.drawable.speech_result_a_plus);
                    ivResult.setImageResource(R.drawable.speech_result_a_plus);
                    scheduleGradeAnimation("A_PLUS");
                } else if (StringUtils.equals(grade, "A")) {
                    ivResultAn.setImageResource(R.drawable.speech_result_a);
                    ivResult.setImageResource(R.drawable.speech_result_a);
                    scheduleGradeAnimation("A");
                } else if (StringUtils.equals(grade, "B")) {
                    ivResultAn.setImageResource(R.drawable.speech_result_b);
                    ivResult.setImageResource(R.drawable.speech_result_b);
                    scheduleGradeAnimation("B");
                } else if (StringUtils.equals(grade, "C")) {
                    ivResultAn.setImageResource(R.drawable.speech_result_c);
                    ivResult.setImageResource(R.drawable.speech_result_c);
                    scheduleGradeAnimation("C");
                } else {
                    ivResultAn.setImageResource(R.drawable.speech_result_c);
                    ivResult.setImageResource(R.drawable.speech_result_c);
                    scheduleGradeAnimation("C");
                }
                ivResultAn.setVisibility(View.VISIBLE);

                // Bounces the image 200 px up and back to its start over 1.5 s; the start y is
                // read here once, after adjustGradeImage has positioned the image.
                ValueAnimator downAnimator = ValueAnimator.ofInt((int) (ivResultAn.getY()), (int) (ivResultAn.getY() - 200), (int) (ivResultAn.getY()));

                downAnimator.setInterpolator(new BounceInterpolator());
                downAnimator.addUpdateListener(animation -> {
                    int y = (int) animation.getAnimatedValue();
                    if (ivResultAn != null) {
                        ivResultAn.setY(y);
                    }
                });
                downAnimator.setDuration(1500);

                // Runs alongside the bounce with the same 1500 ms duration, scaling 1 to 1.2 and
                // back to 1.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
                valueAnimator.setDuration(1500);
                valueAnimator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    if (ivResultAn != null) {
                        ivResultAn.setScaleX(scale);
                        ivResultAn.setScaleY(scale);
                    }

                });
                // Only the scale animator gets the ResultAchievementAnimator listener; both
                // animators share one duration, so its end also marks the end of the bounce.
                valueAnimator.addListener(new ResultAchievementAnimator(this));

                downAnimator.start();
                valueAnimator.start();
            } else {
                // No grade: hide both images, fill the summary at once, and ask the host to reset
                // its orientation when it is one of the two result activities.
                ivResultAn.setVisibility(View.GONE);
                ivResult.setVisibility(View.INVISIBLE);
                refreshSummary();
                if (getActivity() != null) {
                    if (getActivity() instanceof LearnResultActivity) {
                        ((LearnResultActivity) getActivity()).resetActivityOrientation();
                    } else if (getActivity() instanceof LearnResultMircoOnlineActivity) {
                        ((LearnResultMircoOnlineActivity) getActivity()).resetActivityOrientation();
                    }
                }
            }
        } else {
            // Without completion data there is neither a grade nor an animation, and the
            // orientation reset is skipped.
            refreshSummary();
        }
    }

    /**
     * Variant for an unfinished course: shows a static grade image, with a D image for unknown
     * grades, and text saying the grade is provisional, then fills the summary and resets the host
     * orientation.
     */
    private void showNoFinishResult() {
        if (!isActivityAlive()) return;
        if (resultCompletion != null) {
            grade = resultCompletion.getGrade();
            if (StringUtils.isNotEmpty(grade)) {
                if (StringUtils.equals(grade, "A_PLUS")) {
                    ivNoResult.setImageResource(R.drawable.image_result_a_plus);
                } else if (StringUtils.equals(grade, "A")) {
                    ivNoResult.setImageResource(R.drawable.image_result_a);
                } else if (StringUtils.equals(grade, "B")) {
                    ivNoResult.setImageResource(R.drawable.image_result_b);
                } else if (StringUtils.equals(grade, "C")) {
                    ivNoResult.setImageResource(R.drawable.image_result_c);
                } else {
                    ivNoResult.setImageResource(R.drawable.image_result_d);
                }
                tvNoFinishResult.setVisibility(View.VISIBLE);
                // A_PLUS is shown as "A+"; any other grade is shown as its raw string.
                if (StringUtils.equals(grade, "A_PLUS")) {
                    tvNoFinishResult.setText("课程未完成 暂时获得 A+");
                } else {
                    tvNoFinishResult.setText(String.valueOf("课程未完成 暂时获得 " + grade));
                }
            } else {
                tvNoFinishResult.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNoFinishResult.setVisibility(View.INVISIBLE);
        }
        tvDescResult.setText("通过和外教1对1强化运用\n即可获得更好成绩哟~");
        refreshSummary();
        if (getActivity() != null) {
            if (getActivity() instanceof LearnResultActivity) {
                ((LearnResultActivity) getActivity()).resetActivityOrientation();
            } else if (getActivity() instanceof LearnResultMircoOnlineActivity) {
                ((LearnResultMircoOnlineActivity) getActivity()).resetActivityOrientation();
            }
        }
    }


    /**
     * Requires a non-null courseInfo; the only caller checks it first.
     */
    private void goToPractice() {
        CourseCheck check = new CourseCheck();
        check.setCourseID(courseInfo.getCourseID());
        check.setLastModified(courseInfo.getLastModified());
        check.setType(courseInfo.getType());
        // Marks whether CourseUpdateManager considers the course outdated, judged from the id,
        // timestamp and type set just above.
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));
        Bundle bundle = new Bundle();
        // Both objects are passed as JSON strings built by GsonU, not as serialized objects.
        bundle.putSerializable("CHECK", GsonU.string(check));
        bundle.putSerializable("INFO", GsonU.string(courseInfo));
        bundle.putBoolean("course_go_to_practice", true);
        bundle.putBoolean("course_go_to_practice_to_connect", false);
        bundle.putBoolean("course_go_to_practice_still_no_study", true);
        startActivity(CourseCheckActivity.class, bundle);


        // Closes the result screen 800 ms after practice is launched; getActivity() returns null
        // once the fragment is detached, and then nothing is finished.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }, CrashReporter::reportException);
    }

    /**
     * Builds the share title from the course type, then asks the presenter for the
     * daily-achievement URL, passing today's progress, the word count and the current grade.
     */
    private void requestShareUrl() {
        appVersion = AwardShareHelper.getLogoFileName();

        if (isTextbookCourse(courseType)) {
            achievementTitle = String.format(getString(R.string.today_learn_achievement_textbook), courseName);
        } else {
            achievementTitle = String.format(getString(R.string.today_learn_achievement_not_textbook), courseName);
        }

        achievementDesc = getString(R.string.achievement_des);
        presenter.getAchievementDailyUrl(courseName, achievementTitle, achievementDesc, appVersion, courseId, learning.getProgressTodayNow(), learning.getMultiwordNum(), grade);
    }

    /**
     * The host activity must be a BaseActivity, or the cast fails with ClassCastException.
     */
    private void showShareDialog() {
        shareDialog = new FinishSheet();
        shareDialog.attach((BaseActivity) activity);
        shareDialog.show();
    }

    /**
     * Fills the summary card and the phrase, knowledge and word cards; each card is hidden when
     * its data is null or empty.
     */
    private void refreshSummary() {
        cvResultSummary.setVisibility(View.VISIBLE);
        if (learning != null) {
            // The progress header is hidden in both branches; the bar is still updated below when
            // the strings pass the check.
            rlHeaderProgress.setVisibility(View.GONE);
            String todayScore = learning.getTodayScore() + "分";
            tvKnowledgeSummary.setText(makeScoreSpan(todayScore));
            String recordScore = learning.getRecordScore() + "分";
            tvReadSummary.setText(makeScoreSpan(recordScore));
            tvListenSummary.setText(buildTimeText(learning.getListeningDuration()));
            pbProgress.setMax(100);
            String progressToday = learning.getProgressTodayStart();
            // All three strings must be present, and the old value must lie between today's start
            // and the new value; e.g. start 2.10, old 2.40, new 3.25 passes, but old 1.90 skips
            // the bar update. A non-numeric string makes parseDouble throw NumberFormatException.
            if (StringUtils.isNotEmpty(progressOld) && StringUtils.isNotEmpty(progressNew) && StringUtils.isNotEmpty(progressToday)) {
                double start = Double.parseDouble(progressToday);
                double old = Double.parseDouble(progressOld);
                double newDouble = Double.parseDouble(progressNew);
                if (old >= start && old <= newDouble) {
                    updateProgressDisplay(progressOld, progressNew, progressToday);
                }
            }
        } else {
            rlHeaderProgress.setVisibility(View.GONE);
        }

        if (courseInfo != null) {
            phraseList = courseInfo.getPhrases();
            if (ListU.notEmpty(phraseList)) {
                cvResultPhrase.setVisibility(View.VISIBLE);
                tvResultPhraseNum.setText(String.valueOf(phraseList.size()));
                phraseAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 2);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

                rvResultPhrase.setLayoutManager(layoutManager);
                rvResultPhrase.setAdapter(phraseAdapter);
                // Shows at most three phrases; subList returns a view of phraseList, not a copy.
                phraseAdapter.setItems(phraseList.size() > 3 ? phraseList.subList(0, 3) : phraseList);
                if (phraseList.size() > 3) {
                    ivPhraseMore.setVisibility(View.VISIBLE);
                } else {
                    ivPhraseMore.setVisibility(View.GONE);
                }
            } else {
                cvResultPhrase.setVisibility(View.GONE);
            }
        } else {
            cvResultPhrase.setVisibility(View.GONE);
        }

        if (resultCompletion != null) {
            // Rebuilt on every call so a repeated refresh does not append the same points twice.
            knowledgeList = new ArrayList<>();
            List<String> nationalKnowledge = resultCompletion.getNationalKnowledge();
            List<String> internationalKnowledge = resultCompletion.getInternationalKnowledge();
            if (ListU.notEmpty(nationalKnowledge) || ListU.notEmpty(internationalKnowledge)) {
                cvResultKnowledge.setVisibility(View.VISIBLE);
                if (ListU.notEmpty(nationalKnowledge)) {
                    tvResultKnowledgeDesc.setText(getString(R.string.result_knowledge));
                    knowledgeList.addAll(nationalKnowledge);
                    if (ListU.notEmpty(internationalKnowledge)) {
                        // The count covers both groups but not the marker; e.g. 3 national and 2
                        // international points show "5", while knowledgeList holds 6 entries, 4 of
                        // them visible, and the more icon appears.
                        tvResultKnowledgeNum.setText(String.valueOf(nationalKnowledge.size() + internationalKnowledge.size()));
                        knowledgeList.add("INTERNATIONAL_KNOWLEDGE");
                        knowledgeList.addAll(internationalKnowledge);
                    } else {
                        tvResultKnowledgeNum.setText(String.valueOf(nationalKnowledge.size()));
                    }
                } else {
                    tvResultKnowledgeNum.setText(String.valueOf(internationalKnowledge.size()));
                    knowledgeList.addAll(internationalKnowledge);
                    tvResultKnowledgeDesc.setText(getString(R.string.result_international_knowledge));
                }
                knowledgeAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 1);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvResultKnowledge.setLayoutManager(linearLayoutManager);
                rvResultKnowledge.setAdapter(knowledgeAdapter);
                if (courseToPractice != null) {
                    // The category comes from courseToPractice and is only set when that object is
                    // present.
                    knowledgeAdapter.setCategory(courseToPractice.getKnowledge());
                }
                knowledgeAdapter.setItems(knowledgeList.size() > 4 ? knowledgeList.subList(0, 4) : knowledgeList);
                if (knowledgeList.size() > 4) {
                    ivResultKnowledge.setVisibility(View.VISIBLE);
                } else {
                    ivResultKnowledge.setVisibility(View.GONE);
                }
            } else {
                cvResultKnowledge.setVisibility(View.GONE);
            }
            wordList = resultCompletion.getMultiword();
            if (ListU.notEmpty(wordList)) {
                cvResultWord.setVisibility(View.VISIBLE);
                tvResultWordNum.setText(String.valueOf(wordList.size()));
                wordAdapter = new MainTodayTaskForeignStudyCourseKnowledgeAdapter(context, 2);
                // Words use a three-column grid and show three items when collapsed, so the
                // collapsed state fills one row.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                rvResultWord.setLayoutManager(layoutManager);
                rvResultWord.setAdapter(wordAdapter);
                wordAdapter.setItems(wordList.size() > 3 ? wordList.subList(0, 3) : wordList);
                if (wordList.size() > 3) {
                    ivWordMore.setVisibility(View.VISIBLE);
                } else {
                    ivWordMore.setVisibility(View.GONE);
                }
            } else {
                cvResultWord.setVisibility(View.GONE);
            }
        } else {
            cvResultKnowledge.setVisibility(View.GONE);
            cvResultWord.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a duration in seconds into minutes and seconds, each with a shrunken unit; e.g. 125
     * gives "2分" then "5秒", while 45 gives only "45秒".
     */
    private SpannableStringBuilder buildTimeText(long listeningDuration) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (listeningDuration < 60) {
            spannableStringBuilder.append(makeScoreSpan(listeningDuration + "秒"));
        } else {
            long second = listeningDuration % 60L;
            long min = (listeningDuration - second) / 60L;

            spannableStringBuilder.append(makeScoreSpan(min + "分"));
            spannableStringBuilder.append(makeScoreSpan(second + "秒"));
        }
        return spannableStringBuilder;
    }

    /**
     * Replaces the last two characters of the first line with an icon sized d14 by d12, then adds
     * the second line as plain text.
     */
    private SpannableStringBuilder buildDescText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString ssInfo = new SpannableString("通过和外教1对1强化练习 钻石");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_diaicon);
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.d14), getResources().getDimensionPixelOffset(R.dimen.d12));
        ImageSpan imageSpan = new ImageSpan(drawable);
        ssInfo.setSpan(imageSpan, ssInfo.length() - 2, ssInfo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(ssInfo);
        SpannableString ssInfoExtra = new SpannableString("\n即可获得更好成绩~");
        spannableStringBuilder.append(ssInfoExtra);
        return spannableStringBuilder;
    }

    /**
     * Keeps the number at full size and shrinks only the last character, the unit, to 46 percent;
     * callers always append a one-character unit, so the string is never empty here.
     */
    private SpannableString makeScoreSpan(String s) {
        SpannableString ss = new SpannableString(s);
        RelativeSizeSpan headerSpan = new RelativeSizeSpan(1.00f);
        RelativeSizeSpan footerSpan = new RelativeSizeSpan(0.46f);
        ss.setSpan(headerSpan, 0, s.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(footerSpan, s.length() - 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Relabels both ends of the bar from the current levelIndex, clears the base progress, and
     * then either fills a whole level and uses up one pending step or, on the last step, fills
     * only to targetProgress; e.g. with pendingSteps 2, the first call animates to 100 and leaves
     * 1, and the next animates to the target.
     */
    private void updateLevelProgress() {
        if (!isActivityAlive()) return;
        if (pbProgress != null) {
            pbProgress.setProgress(0);
        }
        if (tvLevelNumLeft != null) {
            tvLevelNumLeft.setText(String.valueOf(levelNames[levelIndex]));
        }
        if (tvLevelNumRight != null) {
            tvLevelNumRight.setText(String.valueOf(levelNames[levelIndex + 1]));
        }

        if (pendingSteps != 1) {
            animateProgress(0, 100f);
            pendingSteps--;
        } else {
            animateProgress(0, targetProgress);
        }

    }

    /**
     * Animates the secondary progress over 1 s with deceleration; the AchievementProgressListener
     * receives this fragment and the end value.
     */
    private void animateProgress(float from, float to) {
        if (!isActivityAlive()) return;
        progressAnimator = ValueAnimator.ofFloat(from, to);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener((ValueAnimator animation) -> {
            Object animatedValue = animation.getAnimatedValue();
            if (pbProgress != null) {
                pbProgress.setSecondaryProgress((float) animatedValue);
            }

        });
        progressAnimator.addListener(new AchievementProgressListener(this, to));
        progressAnimator.start();
    }

    /**
     * Reads up to three digits after the first dot, padding short fractions with zeros, and
     * divides by 10; e.g. "3.5" gives 500/10 = 50.0, "3.25" gives 25.0 and "3.1234" gives 12.3. A
     * string without a dot gives 0.
     */
    private float parseProgressValue(String progress) {
        int lastIndexOf = StringUtils.indexOf(progress, '.');
        if (lastIndexOf == -1) return 0.0f;
        String substringAfterLastIndex = StringUtils.substringAfter(progress, ".");
        if (substringAfterLastIndex.length() == 1) {
            substringAfterLastIndex = substringAfterLastIndex + "00";
        } else if (substringAfterLastIndex.length() == 2) {
            substringAfterLastIndex = substringAfterLastIndex + "0";
        }
        String substring = StringUtils.substring(substringAfterLastIndex, 0, 3);
        return Float.parseFloat(substring) / 10f;
    }

    /**
     * Returns the digits before the first dot, or the whole string when there is no dot; e.g.
     * "3.25" gives 3. Integer.parseInt throws on anything that is not an integer.
     */
    private int parseLevelIndex(String progress) {
        int lastIndexOf = progress.indexOf('.');
        if (lastIndexOf == -1) {
            return Integer.parseInt(progress);
        } else {
            String level = StringUtils.substring(progress, 0, lastIndexOf);
            return Integer.parseInt(level);
        }
    }

    /**
     * Sets the labels, the base progress, the gain text and the first fill animation from the
     * three progress strings, and leaves pendingSteps and levelIndex for the chained
     * updateLevelProgress calls.
     */
    private void updateProgressDisplay(String oldProgress, String newProgress, String todayStart) {

        int todayStartIndex = parseLevelIndex(todayStart);
        int oldProgressIndex = parseLevelIndex(oldProgress);
        currentLevel = parseLevelIndex(newProgress);
        startProgress = parseProgressValue(todayStart);
        targetProgress = parseProgressValue(newProgress);


        // True when the old progress is already on a higher level than today's start, so the gain
        // is measured from today's start rather than from the old value.
        if (oldProgressIndex > todayStartIndex) {

            // Example: start "1.50" and new "2.80" give (2 - 1) * 100 + (80 - 50) = 130.
            float difference = (currentLevel - todayStartIndex) * 100 + (targetProgress - startProgress);
            BigDecimal bigDecimal = new BigDecimal(difference);
            tvPresent.setVisibility(View.VISIBLE);
            // Rounded half-up to one decimal through BigDecimal, so 130 prints as "+130.0%".
            tvPresent.setText(String.valueOf("+" + bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "%"));
            // Counts the levels still to cross from the old level to the new one. When this is
            // positive, the labels start at the old level and pendingSteps drives the chained
            // animations. When it is not positive, pendingSteps is 0 and the labels show the
            // current level.
            int levelIndexSteps = currentLevel - oldProgressIndex;
            levelUp = true;
            if (levelIndexSteps > 0) {
                levelIndex = oldProgressIndex - 1;
                pendingSteps = levelIndexSteps;
            } else {
                levelIndex = currentLevel - 1;
                pendingSteps = 0;
            }
        } else {
            // Same level as today's start: one pending step for each level boundary crossed since
            // then; e.g. start level 2 and new level 3 give 1.
            pendingSteps = currentLevel - todayStartIndex;
            levelIndex = todayStartIndex - 1;
        }
        // Needs levelIndex between 0 and 14 so that both labels exist in levelNames.
        tvLevelNumLeft.setText(String.valueOf(levelNames[levelIndex]));
        tvLevelNumRight.setText(String.valueOf(levelNames[levelIndex + 1]));
        if (pendingSteps == 0) {
            //说明是当前等级
            if (levelUp) {
                // A target under 1 percent is raised to 1 so the fill stays visible; e.g. a target
                // of 0.5 animates to 1.
                if (targetProgress < 1) {
                    animateProgress(0.0f, 1.0f);
                } else {
                    animateProgress(0.0f, targetProgress);
                }
                pbProgress.setProgress(0);
            } else {
                // Same level and no earlier boundary crossing: the base shows the start and the
                // fill grows to the target; e.g. start 10 and target 25 show "+15.0%".
                pbProgress.setProgress(startProgress);
                float difference = targetProgress - startProgress;
                BigDecimal bigDecimal = new BigDecimal(difference);
                if (difference != 0.0f) {
                    tvPresent.setVisibility(View.VISIBLE);
                    tvPresent.setText(String.valueOf("+" + bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "%"));
                    // Starting from an empty bar, a target under 1 percent is likewise raised to
                    // 1.
                    if (startProgress == 0.0 && targetProgress < 1.0) {
                        animateProgress(startProgress, 1.0f);
                    } else {
                        animateProgress(startProgress, targetProgress);
                    }
                } else {
                    // No gain: the text is hidden and the fill is cleared.
                    tvPresent.setVisibility(View.INVISIBLE);
                    pbProgress.setSecondaryProgress(0.0f);
                }
            }
        } else {
            if (levelUp) {
                // The bar starts empty and fills a whole level; the gain text was already set in
                // the branch above.
                animateProgress(0.0f, 100.0f);
                pbProgress.setProgress(0);
            } else {
                pbProgress.setProgress(startProgress);
                animateProgress(startProgress, 100.0f);
                // Example: start 10, target 25 and one pending step give 1 * 100 + 15, shown as
                // "+115.0%".
                float progressUp = pendingSteps * 100 + (targetProgress - startProgress);
                BigDecimal bigDecimal = new BigDecimal(progressUp);
                tvPresent.setVisibility(View.VISIBLE);
                tvPresent.setText(String.valueOf("+" + bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "%"));
            }
        }
    }


    /**
     * Assigned in refreshSummary and read by the expand toggles in setListener.
     */
    public List<String> wordList;

    public List<String> phraseList;

    @Override
    public void getArgs(Bundle bundle) {
        // Reads back the keys written by newInstance; with a null bundle every field keeps its
        // default.
        if (bundle != null) {
            learning = (Learning) bundle.getSerializable("learning_bean");
            resultCompletion = (LearningResultCompletion) bundle.getSerializable("learning_completion");
            courseInfo = (CourseInfo) bundle.getSerializable("INFO");
            courseId = bundle.getString("courseId");
            courseName = bundle.getString("courseName");
            courseType = bundle.getString("courseType");
            progressOld = getArguments().getString("progress_Old");
            progressNew = getArguments().getString("progress_New");
            practiceFinished = bundle.getBoolean("course_practice_is_finish", false);
            courseToPractice = (CourseToPractice) bundle.getSerializable("course_practice_info");
            sqlScanned = bundle.getBoolean("course_sql_is_scan", false);
        }
    }

    @Override
    public void initView() {
        // Resets the expand and animation state before adjustGradeImage starts the chain that
        // reads these fields.
        knowledgeExpanded = false;
        wordExpanded = false;
        phraseExpanded = false;
        pendingSteps = 0;
        levelIndex = 0;
        levelUp = false;
        animationDone = false;
        adjustGradeImage();
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_result_achievement;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Fills presenter and dataPresenter; the module receives this fragment as its view.
        LearnResultAchievementComponentImpl.builder().setApplicationComponent(appComponent).setModule(new LearnResultAchievementModule(this)).build().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setListener() {
        // Each click stream uses throttleFirst(500 ms), so further taps within 500 ms of one that
        // passed are dropped; errors go to Logger.
        RxView.clicks(ivResultKnowledge)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Collapsing goes back to the first four entries, the same state
                    // refreshSummary creates at first.
                    if (knowledgeExpanded) {
                        if (ListU.notEmpty(knowledgeList)) {
                            knowledgeAdapter.setItems(knowledgeList.subList(0, 4));
                        }
                        knowledgeExpanded = false;
                        ivResultKnowledge.setImageResource(R.drawable.icon_result_down);
                    } else {
                        if (ListU.notEmpty(knowledgeList)) {
                            knowledgeAdapter.setItems(knowledgeList);
                        }
                        ivResultKnowledge.setImageResource(R.drawable.icon_result_up);
                        knowledgeExpanded = true;
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(ivWordMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (wordExpanded) {
                        if (ListU.notEmpty(wordList)) {
                            wordAdapter.setItems(wordList.subList(0, 3));
                        }
                        ivWordMore.setImageResource(R.drawable.icon_result_down);
                        wordExpanded = false;
                    } else {
                        if (ListU.notEmpty(wordList)) {
                            wordAdapter.setItems(wordList);
                        }
                        ivWordMore.setImageResource(R.drawable.icon_result_up);
                        wordExpanded = true;
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(ivPhraseMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (phraseExpanded) {
                        if (ListU.notEmpty(phraseList)) {
                            phraseAdapter.setItems(phraseList.subList(0, 3));
                        }
                        ivPhraseMore.setImageResource(R.drawable.icon_result_down);
                        phraseExpanded = false;
                    } else {
                        if (ListU.notEmpty(phraseList)) {
                            phraseAdapter.setItems(phraseList);
                        }
                        ivPhraseMore.setImageResource(R.drawable.icon_result_up);
                        phraseExpanded = true;
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);

        // Tapping the grade image, the evaluation-standard text or the unfinished-grade image
        // opens the same share sheet.
        RxView.clicks(ivResult)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    showShareDialog();
                }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(tvEvaluationStandard)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    showShareDialog();
                }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(ivNoResult)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    showShareDialog();
                }, (Action1<Throwable>) Logger::reportThrowable);

        RxView.clicks(tvGoToPractice)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (!isActivityAlive()) return;
                    // Logs the click, then opens practice only when the student has a valid class
                    // status, ClassTimeUtils reports notifications as enabled, and course info is
                    // present; without the status a purchase dialog is shown instead.
                    EventTracker.reportButtonClick("achieve_5mcourse", "achievement");
                    if (StudentIdentityChecker.instance.hasValidClassSv(null)) {
                        if (ClassTimeUtils.isNotificationEnabled(activity) && courseInfo != null) {
                            goToPractice();
                        }
                    } else {
                        MemberUtils.showBuyDialog(activity, getString(R.string.go_bug_new_identity_title), getString(R.string.go_bug_new_identity_content), getString(R.string.cancel), getString(R.string.member_open_go_soon));
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);

    }

    /**
     * After 800 ms, passes setProgress a separate code for each grade; unknown grades share C's
     * code.
     */
    private void scheduleGradeAnimation(String grade) {
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (StringUtils.equals(grade, "A_PLUS")) {
                        setProgress(100);
                    } else if (StringUtils.equals(grade, "A")) {
                        setProgress(101);
                    } else if (StringUtils.equals(grade, "B")) {
                        setProgress(102);
                    } else if (StringUtils.equals(grade, "C")) {
                        setProgress(103);
                    } else {
                        setProgress(103);
                    }
                }, CrashReporter::reportException);
    }


    /**
     * Otto bus handler; the order result reaches the award popup only while payPending is set and
     * the award dialog and its popup exist.
     */
    @Subscribe
    public void paySuccessReceived(OrderHolder orderHolder) {
        if (!isActivityAlive()) return;
        if (!payPending) {
            return;
        }
        if (awardDialog != null) {
            PaymentResultPresenter presenter = awardDialog.getAwardPopup();
            if (presenter != null) {
                presenter.onPayResult(orderHolder);
            }
        }
    }

    /**
     * Same gating as paySuccessReceived, for the free-membership event.
     */
    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag event) {
        if (!isActivityAlive()) return;
        if (!payPending) {
            return;
        }
        if (awardDialog != null) {
            PaymentResultPresenter presenter = awardDialog.getAwardPopup();
            if (presenter != null) {
                presenter.onFreeMemberLoaded(event);
            }
        }
    }


    /**
     * Replaces the locally built title and description with the ones passed in, and then shares
     * with them.
     */
    @Override
    public void showShareClaimDetail(String url, String imageUrl, String title, String content) {
        if (!isActivityAlive()) return;
        achievementTitle = title;
        achievementDesc = content;
        showTextPair(url, imageUrl);
    }

    /**
     * Ignores both arguments and only shows the share-success tip.
     */
    @Override
    public void showProgress(int p, int c) {
        if (!isActivityAlive()) return;
        onTip(getString(R.string.share_success));
    }

    @Override
    public void showShareClaim(ClaimAwardResult awardResult, String announcementMsg) {
        if (!isActivityAlive()) return;
        // Kept in a field so dismissOpenDialogs and the payment handlers can reach it; the source
        // tag is "DailyData".
        awardDialog = new AwardBoxDialog((BaseActivity) activity, awardResult, announcementMsg, "DailyData");
    }

    @Override
    public void showTextPair(String url, String picUrl) {

        if (!isActivityAlive()) return;
        shareContent = ShareSheet.create();
        // The thumbnail is always the bundled gift image; picUrl is only handed to the result
        // listener together with url.
        Bitmap myBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift);
        UMImage shareImg = new UMImage(activity, myBmp);

        if (shareContent != null) {
            ShareHelper.shareToAllPlatforms(shareContent, (BaseActivity) activity, url, achievementTitle, achievementDesc, shareImg, new ShareResultListener3(this, url, picUrl));
        }

    }


    @Override
    public void showText(String msg) {
        if (!isActivityAlive()) return;
        // Ignores msg and shows the generic share-failed tip.
        onTip(getString(R.string.share_failed));
    }

    /**
     * Returns true when a dialog takes the event: an open award box is reported but left open,
     * while an open share sheet is dismissed. Returns false when neither is showing.
     */
    public boolean dismissOpenDialogs() {
        if (awardDialog != null && awardDialog.isContentBoxShowing()) {
            return true;
        } else if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            return true;
        }
        return false;
    }

    // 供动画和分享回调访问本页面状态
    public static boolean isFragmentVisible(LearnResultAchievementFragment fragment) {
        return fragment.isActivityAlive();
    }

    /**
     * Returns the array itself, so the caller sees the values written in adjustGradeImage.
     */
    public static int[] getLocationOnScreen(LearnResultAchievementFragment fragment) {
        return fragment.locationOnScreen;
    }

    public static float getStartProgress(LearnResultAchievementFragment fragment) {
        return fragment.startProgress;
    }

    public static float getTargetProgress(LearnResultAchievementFragment fragment) {
        return fragment.targetProgress;
    }

    /**
     * Like isFragmentVisible, each of these checks returns isActivityAlive() unchanged.
     */
    public static boolean isFragmentLoaded(LearnResultAchievementFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean isFragmentReady(LearnResultAchievementFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean isFragmentAttached(LearnResultAchievementFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean isFragmentAlive(LearnResultAchievementFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static void forceRefreshSummary(LearnResultAchievementFragment fragment) {
        fragment.refreshSummary();
    }

    public static boolean isFragmentUsable(LearnResultAchievementFragment fragment) {
        return fragment.isActivityAlive();
    }

    public static boolean isAnimationDone(LearnResultAchievementFragment fragment) {
        return fragment.animationDone;
    }

    /**
     * Post-increment: returns the index before advancing it; e.g. 1 returns 1 and leaves 2, so a
     * later updateLevelProgress labels the next pair.
     */
    public static int incrementLevelIndex(LearnResultAchievementFragment fragment) {
        return fragment.levelIndex++;
    }

    public static void forceUpdateLevelProgress(LearnResultAchievementFragment fragment) {
        fragment.updateLevelProgress();
    }

    public static String[] getLevelNames(LearnResultAchievementFragment fragment) {
        return fragment.levelNames;
    }

    public static int getCurrentLevel(LearnResultAchievementFragment fragment) {
        return fragment.currentLevel;
    }

    /**
     * Returns the value it stored, as does setAnimationDone.
     */
    public static boolean setAwardShown(LearnResultAchievementFragment fragment, boolean awardShown) {
        fragment.awardShown = awardShown;
        return awardShown;
    }

    public static boolean setAnimationDone(LearnResultAchievementFragment fragment, boolean animationDone) {
        fragment.animationDone = animationDone;
        return animationDone;
    }


    /**
     * The bundle keys here must match those read in getArgs; the objects are stored as
     * Serializable.
     */
    public static LearnResultAchievementFragment newInstance(String courseId, String courseName, String courseType, String progressOldToast, String progressNewToast, Learning learning, CourseInfo info, LearningResultCompletion completion, boolean isFinishCourse, CourseToPractice courseToPractice, boolean isSQLScanned) {
        LearnResultAchievementFragment learnResultAchievementFragment = new LearnResultAchievementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putSerializable("learning_bean", learning);
        bundle.putSerializable("learning_completion", completion);
        bundle.putBoolean("course_practice_is_finish", isFinishCourse);
        bundle.putBoolean("course_sql_is_scan", isSQLScanned);
        bundle.putSerializable("course_practice_info", courseToPractice);
        bundle.putString("courseName", courseName);
        bundle.putString("courseType", courseType);
        bundle.putString("progress_Old", progressOldToast);
        bundle.putString("progress_New", progressNewToast);
        bundle.putSerializable("INFO", info);
        learnResultAchievementFragment.setArguments(bundle);
        return learnResultAchievementFragment;
    }

}
