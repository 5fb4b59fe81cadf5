/*
 * Shows one course's header (cover, name, type, difficulty stars) and a menu of up to six learning
 * and test modules, then opens the chosen module's activity. The CourseInfo arrives as JSON in the
 * launching intent and is later passed on, with module name and type filled in, to the module
 * screen. Which rows appear depends on ArticleUtils content checks. Whether a row opens depends on
 * a Boolean kept in each row's view tag, recomputed from CourseProgressDao completion state in
 * refernceIcon. The presenter is told when the course begins, is skipped or is aborted. Otto bus
 * events trigger a menu refresh, close the screen or re-run the presenter's onFail call.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.bus.EventBusHolder;
import app.di.component.AppComponent;
import com.alvodex.stu.database.dao.CourseProgressDao;
import app.config.LearningRecordManager;
import com.alvodex.stu.event.CloseCourseMainEvent;
import com.alvodex.stu.event.CourseMainDestroyedEvent;
import com.alvodex.stu.event.CourseMenuRefreshEvent;
import app.event.RefreshEvent;
import app.event.StartLearnEvent;
import com.alvodex.stu.model.CollectionChangeOtto;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.ServerInfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.commons.ClickFeedback;
import app.api.LessonCourseRepository;
import app.presenter.CourseCallback;
import app.presenter2.CoursePresenter;
import app.ui.contract.PromptView;
import com.alvodex.stu.utils.tools.ArticleUtils;
import com.alvodex.stu.utils.tools.DifficultyParser;
import com.alvodex.stu.utils.tools.ImageRequestUtils;
import com.alvodex.stu.utils.tools.JsonUtils;
import com.alvodex.stu.utils.tools.ResourceHelper;
import org.apache.commons.lang3.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 提供课程学习、课程测验入口，包括收藏
 */
public class CourseMainActivity extends BaseActivity implements View.OnClickListener, PromptView {
    /**
     * Despite the injection annotation, injectComponent assigns this by hand, so it holds a
     * CoursePresenter bound to this activity.
     */
    @Inject
    CourseCallback presenter;
    /**
     * Parsed from the intent in getArgs. onClick mutates its module name and type before passing
     * it on, so each launch overwrites the previous launch's values.
     */
    CourseInfo courseInfo;
    /**
     * Copied from courseInfo in getArgs; every DAO, ArticleUtils and presenter call on this screen
     * is keyed by it.
     */
    String courseId = null;

    @BindView(R.id.ib_header_back)
    ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.ib_header_right)
    ImageButton ibHeaderRight;

    @BindView(R.id.iv_recommend_background)
    SimpleDraweeView ivRecommendBackground;
    @BindView(R.id.tv_recommend_item_title)
    TextView tvRecommendItemTitle;
    @BindView(R.id.tv_recommend_item_type)
    TextView tvRecommendItemType;
    @BindView(R.id.rg_recommend_level)
    RatingBar rgRecommendLevel;
    @BindView(R.id.rl_recommend_lesson)
    RelativeLayout rlRecommendLesson;
    @BindView(R.id.iv_recommend_lock)
    ImageView ivRecommendLock;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.rl_inc_item_course_lesson)
    RelativeLayout rlIncItemCourseLesson;

    @BindView(R.id.iv_coursemenu_learning)
    ImageView ivCoursemenuLearning;
    @BindView(R.id.tv_coursemenu_learning)
    TextView tvCoursemenuLearning;
    @BindView(R.id.rl_coursemenu_learning)
    RelativeLayout rlCoursemenuLearning;

    @BindView(R.id.iv_coursemenu_word)
    ImageView ivCoursemenuWord;
    @BindView(R.id.tv_coursemenu_word)
    TextView tvCoursemenuWord;

    @BindView(R.id.rl_coursemenu_word)
    RelativeLayout rlCoursemenuWord;
    @BindView(R.id.iv_coursemenu_fillblanks)
    ImageView ivCoursemenuFillblanks;
    @BindView(R.id.tv_coursemenu_fillblanks)
    TextView tvCoursemenuFillblanks;
    @BindView(R.id.rl_coursemenu_fillblanks)
    RelativeLayout rlCoursemenuFillblanks;
    @BindView(R.id.iv_coursemenu_dictation)
    ImageView ivCoursemenuDictation;
    @BindView(R.id.tv_coursemenu_dictation)
    TextView tvCoursemenuDictation;
    @BindView(R.id.rl_coursemenu_dictation)
    RelativeLayout rlCoursemenuDictation;
    @BindView(R.id.iv_coursemenu_listen)
    ImageView ivCoursemenuListen;
    @BindView(R.id.tv_coursemenu_listen)
    TextView tvCoursemenuListen;
    @BindView(R.id.rl_coursemenu_listen)
    RelativeLayout rlCoursemenuListen;
    @BindView(R.id.iv_coursemenu_test)
    ImageView ivCoursemenuTest;
    @BindView(R.id.tv_coursemenu_test)
    TextView tvCoursemenuTest;
    @BindView(R.id.rl_coursemenu_test)
    RelativeLayout rlCoursemenuTest;
    /**
     * Chinese titles of the modules this course actually contains, in fixed menu order;
     * refreshMenuItems rebuilds it, and refernceIcon uses an item's position to decide unlocking.
     */
    List<String> menuTitles;
    CourseProgressDao courseProgressDao;
    LearningRecordManager learnRecordDao;
    ResourceHelper resourceHelper;
    ServerInfo serverInfo;
    boolean isLoaded = false;

    @Override
    public void getArgs(Bundle args) {
        // Expects a String extra "INFO" holding CourseInfo JSON; with no extras, or no course in
        // the JSON, this line or the next throws before the view is built.
        courseInfo = JsonUtils.fromJson(getIntent().getExtras().getString("INFO"), CourseInfo.class);
        courseId = courseInfo.getCourseID();
    }

    @Override
    public int setView() {
        return R.layout.aty_course_main;
    }

    @Override
    public void initView() {
        // Falls back to a generic string resource when the course has no name, so the header never
        // shows blank.
        String title = courseInfo.getName();
        if (StringUtils.isNotEmpty(title)) {
            tvHeaderTitle.setText(title);
        } else {
            tvHeaderTitle.setText(getString(R.string.course_learn_title));
        }
        tvHeaderTitle.setVisibility(View.VISIBLE);

        courseProgressDao = CourseProgressDao.getInstance();
        ArticleUtils.prepareCourse(courseId);
        learnRecordDao = LearningRecordManager.getInstance();
        resourceHelper = ResourceHelper.getInstance(context);
        // Zero margins make the lesson header block flush with the screen edges; the cast assumes
        // its parent is a LinearLayout.
        int margin = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlIncItemCourseLesson.getLayoutParams();
        lp.setMargins(margin, margin, margin, margin);
        rlIncItemCourseLesson.setLayoutParams(lp);
        serverInfo = StudentApplication.getServerInfo();
        // Only courses whose origin is the literal "system_recommended" get the header's
        // next-course button, which runs hidePrompt to skip to the next one.
        if (StringUtils.equals("system_recommended", courseInfo.getFrom())) {
            btnHeaderRight.setVisibility(View.VISIBLE);
            btnHeaderRight.setText(getResources().getString(R.string.next_course));
            btnHeaderRight.setTextColor(getResources().getColor(R.color.black));
        }
        // Called with the course id before the menu is built; onResume and StartLearnEvent instead
        // call onFail with the same id.
        presenter.onSuccess(courseId);

        ViewGroup.LayoutParams parentParams = rlIncItemCourseLesson.getLayoutParams();
        parentParams.width = StudentApplication.getScreenWidth();
        // Integer math divides first, so on a 1920 px tall screen the header is 1920 / 11 = 174,
        // then 174 * 4 = 696 px, slightly under 4/11 of the height.
        parentParams.height = StudentApplication.getScreenHeight() / 11 * 4;
        rlIncItemCourseLesson.setLayoutParams(parentParams);
        ivRecommendLock.setVisibility(View.GONE);
        // 设置课程名称
        tvRecommendItemTitle.setText(courseInfo.getName());
        // 设置课程类型
        tvRecommendItemType.setText(courseInfo.getType());
        // 设置课程难度
        rgRecommendLevel.setNumStars(5);
        // A parsed difficulty of 0 hides the stars with INVISIBLE rather than GONE, so the layout
        // keeps their space; otherwise the parsed value becomes the rating out of 5 stars.
        if (DifficultyParser.parse(courseInfo.getDiff()) == 0) {
            rgRecommendLevel.setVisibility(View.INVISIBLE);
        } else {
            rgRecommendLevel.setRating(DifficultyParser.parse(courseInfo.getDiff()));
        }
        //设置课程图片
        if (!StringUtils.isEmpty(courseInfo.getCover())) {
            // The cover path is appended to the current server host and the user's access token is
            // sent as a query parameter; the decode size is the header size set just above.
            String coverUrl = serverInfo.getServerHost() + "/student/publication/data/data/" + courseInfo.getCover() + "?access=" + StudentApplication.getAccessToken();
            ivRecommendBackground.setController(ImageRequestUtils.buildController(coverUrl, parentParams.width, parentParams.height));
        }
        // Must exist before refreshMenuItems, which clears it first.
        menuTitles = new ArrayList<>();
        refreshMenuItems();
        //所有的课程按钮刷新
        refernceIcon(new CourseMenuRefreshEvent());
        // Reports the start of the course to the presenter; abortCourse and hidePrompt report the
        // other two outcomes with different action strings.
        presenter.showCourse(courseInfo, "begin_course", null);
        Rect frame = new Rect();
        // The top of the visible frame is the status bar height; showLockPopup adds it so the
        // full-screen popup also covers the status bar area.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
    }

    /**
     * Rebuilds menuTitles and makes each available module row visible. It only ever sets VISIBLE,
     * so a row hidden in the layout stays hidden when its module is missing.
     */
    void refreshMenuItems() {
        menuTitles.clear();
        int count = 0;
        // The checks run in menu order (learning, word, meaning, spelling, listening, exam), so
        // menuTitles keeps that order and its first entry is the first available module.
        if (ArticleUtils.hasLearning(courseId)) {
            rlCoursemenuLearning.setVisibility(View.VISIBLE);
            menuTitles.add("自主学习");
            count++;
        }
        if (ArticleUtils.hasWordPractice(courseId)) {
            rlCoursemenuWord.setVisibility(View.VISIBLE);
            menuTitles.add("词句练习");
            count++;
        }
        if (ArticleUtils.hasFillBlanks(courseId)) {
            rlCoursemenuFillblanks.setVisibility(View.VISIBLE);
            menuTitles.add("词义练习");
            count++;
        }
        if (ArticleUtils.hasDictation(courseId)) {
            rlCoursemenuDictation.setVisibility(View.VISIBLE);
            menuTitles.add("拼写练习");
            count++;
        }
        if (ArticleUtils.hasListenTest(courseId)) {
            rlCoursemenuListen.setVisibility(View.VISIBLE);
            menuTitles.add("听力测验");
            count++;
        }
        if (ArticleUtils.hasExamTest(courseId)) {
            rlCoursemenuTest.setVisibility(View.VISIBLE);
            menuTitles.add("考题实战");
            count++;
        }
        // A course with none of the six modules shows an error tip but the screen stays open.
        if (count == 0) {
            onTip(getString(R.string.course_error));
        }

        // For an unlocked course the five practice and test rows get the unlock icon; refernceIcon
        // may then replace these backgrounds with finished or active ones.
        if (courseProgressDao.isCourseUnlocked(courseId)) {
            ivCoursemenuWord.setBackgroundResource(R.drawable.icon_list_unlock);
            ivCoursemenuFillblanks.setBackgroundResource(R.drawable.icon_list_unlock);
            ivCoursemenuDictation.setBackgroundResource(R.drawable.icon_list_unlock);
            ivCoursemenuListen.setBackgroundResource(R.drawable.icon_list_unlock);
            ivCoursemenuTest.setBackgroundResource(R.drawable.icon_list_unlock);
        }

    }

    @Override
    public void setListener() {
        rlCoursemenuLearning.setOnClickListener(this);
        rlCoursemenuWord.setOnClickListener(this);
        rlCoursemenuFillblanks.setOnClickListener(this);
        rlCoursemenuDictation.setOnClickListener(this);
        rlCoursemenuListen.setOnClickListener(this);
        rlCoursemenuTest.setOnClickListener(this);
        btnHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //推荐课程下一课
                hidePrompt();
            }
        });
        ibHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abortCourse();
                CourseMainActivity.this.finish();
            }
        });
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换收藏状态
                ivFavorite.setSelected(!ivFavorite.isSelected());
                postCollectionChange();
            }
        });
    }

    public void postCollectionChange() {
        CollectionChangeOtto cEvent = new CollectionChangeOtto();
        EventBusHolder.getInstance().post(cEvent);
    }

    @Override
    public void injectComponent(AppComponent component) {
        presenter = new CoursePresenter(this, new LessonCourseRepository());
    }

    /**
     * Otto subscriber, also called from initView. It recomputes which rows can be opened and their
     * colours. First it locks the five non-learning rows by setting their tag to false, then walks
     * menuTitles with count as the 1-based position.
     */
    @Subscribe
    public void refernceIcon(CourseMenuRefreshEvent courseMenuRefresh) {
        rlCoursemenuWord.setTag(false);
        rlCoursemenuFillblanks.setTag(false);
        rlCoursemenuDictation.setTag(false);
        rlCoursemenuListen.setTag(false);
        rlCoursemenuTest.setTag(false);
        refreshMenuItems();
        // count is 1 only for the first item in menuTitles; that module is always open, while a
        // later module opens only once finished or once self-study is finished.
        int count = 0;
        for (String itemName : menuTitles) {
            count++;
            if (StringUtils.equals(itemName, "自主学习")) {
                // Finishing self-study unlocks all five other rows at once. Later iterations only
                // ever set tags to true, so nothing in this loop locks them again.
                if (courseProgressDao.isModuleFinished(courseId, "自主学习")) {
                    tvCoursemenuLearning.setTextColor(getResources().getColor(R.color.course_circle_1));
                    ivCoursemenuLearning.setBackgroundResource(R.drawable.coursemenu_circle_learning_0);
                    ivCoursemenuLearning.setImageResource(R.drawable.course_cover_section_finished);
                    rlCoursemenuDictation.setTag(true);
                    rlCoursemenuWord.setTag(true);
                    rlCoursemenuFillblanks.setTag(true);
                    rlCoursemenuListen.setTag(true);
                    rlCoursemenuTest.setTag(true);
                }
                // The self-study row is always openable when it is present. Its tag is never reset
                // to false above.
                rlCoursemenuLearning.setTag(true);
            } else if (StringUtils.equals(itemName, "词句练习")) {
                // Example: menu [词句练习, 拼写练习] with neither finished gives word practice the active
                // "_1" style and an open tag, while spelling stays locked until finished.
                if (count == 1) {
                    if (courseProgressDao.isModuleFinished(courseId, "词句练习")) {
                        tvCoursemenuWord.setTextColor(getResources().getColor(R.color.course_circle_2));
                        ivCoursemenuWord.setBackgroundResource(R.drawable.coursemenu_circle_word_0);
                        ivCoursemenuWord.setImageResource(R.drawable.course_cover_section_finished);
                    } else {
                        // The "_1" background with a transparent image marks the first module as
                        // the current, unfinished step; finished modules instead get the "_0"
                        // background and the finished overlay.
                        ivCoursemenuWord.setBackgroundResource(R.drawable.coursemenu_circle_word_1);
                        ivCoursemenuWord.setImageResource(R.color.transparent);
                        tvCoursemenuWord.setTextColor(getResources().getColor(R.color.course_circle_2));
                    }
                    rlCoursemenuWord.setTag(true);
                } else {
                    // Not first in the menu: the row opens only when this module itself is
                    // finished, or when self-study was finished earlier in the loop.
                    if (courseProgressDao.isModuleFinished(courseId, "词句练习")) {
                        tvCoursemenuWord.setTextColor(getResources().getColor(R.color.course_circle_2));
                        ivCoursemenuWord.setBackgroundResource(R.drawable.coursemenu_circle_word_0);
                        ivCoursemenuWord.setImageResource(R.drawable.course_cover_section_finished);
                        rlCoursemenuWord.setTag(true);
                    }
                }
            } else if (StringUtils.equals(itemName, "词义练习")) {
                // Same first-position rule as word practice, applied to the meaning-practice row
                // and its colour.
                if (count == 1) {
                    if (courseProgressDao.isModuleFinished(courseId, "词义练习")) {
                        tvCoursemenuFillblanks.setTextColor(getResources().getColor(R.color.course_circle_3));
                        ivCoursemenuFillblanks.setBackgroundResource(R.drawable.coursemenu_circle_fillblanks_0);
                        ivCoursemenuFillblanks.setImageResource(R.drawable.course_cover_section_finished);
                    } else {
                        ivCoursemenuFillblanks.setBackgroundResource(R.drawable.coursemenu_circle_fillblanks_1);
                        ivCoursemenuFillblanks.setImageResource(R.color.transparent);
                        tvCoursemenuFillblanks.setTextColor(getResources().getColor(R.color.course_circle_3));
                    }
                    rlCoursemenuFillblanks.setTag(true);

                } else {
                    if (courseProgressDao.isModuleFinished(courseId, "词义练习")) {
                        tvCoursemenuFillblanks.setTextColor(getResources().getColor(R.color.course_circle_3));
                        ivCoursemenuFillblanks.setBackgroundResource(R.drawable.coursemenu_circle_fillblanks_0);
                        ivCoursemenuFillblanks.setImageResource(R.drawable.course_cover_section_finished);
                        rlCoursemenuFillblanks.setTag(true);
                    }
                }
            } else if (StringUtils.equals(itemName, "拼写练习")) {
                // Same first-position rule, for the spelling row.
                if (count == 1) {
                    if (courseProgressDao.isModuleFinished(courseId, "拼写练习")) {
                        tvCoursemenuDictation.setTextColor(getResources().getColor(R.color.course_circle_4));
                        ivCoursemenuDictation.setBackgroundResource(R.drawable.coursemenu_circle_dictation_0);
                        ivCoursemenuDictation.setImageResource(R.drawable.course_cover_section_finished);
                    } else {
                        ivCoursemenuDictation.setBackgroundResource(R.drawable.coursemenu_circle_dictation_1);
                        ivCoursemenuDictation.setImageResource(R.color.transparent);
                        tvCoursemenuDictation.setTextColor(getResources().getColor(R.color.course_circle_4));
                    }
                    rlCoursemenuDictation.setTag(true);
                } else {
                    if (courseProgressDao.isModuleFinished(courseId, "拼写练习")) {
                        tvCoursemenuDictation.setTextColor(getResources().getColor(R.color.course_circle_4));
                        ivCoursemenuDictation.setBackgroundResource(R.drawable.coursemenu_circle_dictation_0);
                        ivCoursemenuDictation.setImageResource(R.drawable.course_cover_section_finished);
                        rlCoursemenuDictation.setTag(true);
                    }
                }
            } else if (StringUtils.equals(itemName, "听力测验")) {
                // Same first-position rule, for the listening-test row.
                if (count == 1) {
                    if (courseProgressDao.isModuleFinished(courseId, "听力测验")) {
                        tvCoursemenuListen.setTextColor(getResources().getColor(R.color.course_circle_5));
                        ivCoursemenuListen.setBackgroundResource(R.drawable.coursemenu_circle_listen_0);
                        ivCoursemenuListen.setImageResource(R.drawable.course_cover_section_finished);
                    } else {
                        ivCoursemenuListen.setBackgroundResource(R.drawable.coursemenu_circle_listen_1);
                        ivCoursemenuListen.setImageResource(R.color.transparent);
                        tvCoursemenuListen.setTextColor(getResources().getColor(R.color.course_circle_5));
                    }
                    rlCoursemenuListen.setTag(true);
                } else {
                    if (courseProgressDao.isModuleFinished(courseId, "听力测验")) {
                        tvCoursemenuListen.setTextColor(getResources().getColor(R.color.course_circle_5));
                        ivCoursemenuListen.setBackgroundResource(R.drawable.coursemenu_circle_listen_0);
                        ivCoursemenuListen.setImageResource(R.drawable.course_cover_section_finished);
                        rlCoursemenuListen.setTag(true);
                    }
                }
            } else if (StringUtils.equals(itemName, "考题实战")) {
                // Same first-position rule, for the exam row.
                if (count == 1) {
                    if (courseProgressDao.isModuleFinished(courseId, "考题实战")) {
                        tvCoursemenuTest.setTextColor(getResources().getColor(R.color.course_circle_6));
                        ivCoursemenuTest.setBackgroundResource(R.drawable.coursemenu_circle_test_0);
                        ivCoursemenuTest.setImageResource(R.drawable.course_cover_section_finished);
                    } else {
                        ivCoursemenuTest.setBackgroundResource(R.drawable.coursemenu_circle_test_1);
                        ivCoursemenuTest.setImageResource(R.color.transparent);
                        tvCoursemenuTest.setTextColor(getResources().getColor(R.color.course_circle_6));
                    }
                    rlCoursemenuTest.setTag(true);
                } else {
                    if (courseProgressDao.isModuleFinished(courseId, "考题实战")) {
                        tvCoursemenuTest.setTextColor(getResources().getColor(R.color.course_circle_6));
                        ivCoursemenuTest.setBackgroundResource(R.drawable.coursemenu_circle_test_0);
                        ivCoursemenuTest.setImageResource(R.drawable.course_cover_section_finished);
                        rlCoursemenuTest.setTag(true);
                    }
                }
            }
        }
    }

    /**
     * Handles taps on the six module rows. A locked row shows the lock popup and stops; an open
     * row fills courseInfo and opens the matching activity.
     */
    @Override
    public void onClick(View v) {
        // Taps within 600 ms of the last accepted tap are dropped before any feedback or
        // navigation.
        if (isClickTooFrequent()) {
            return;
        }
        ClickFeedback.perform();
        Bundle b = new Bundle();
        Class activity = null;
        String eventName = null;
        String moduleType = null;
        if (v == rlCoursemenuLearning) {
            // The self-study row opens regardless of its tag, but its tag is still read and cast
            // to boolean.
            boolean isLock = (boolean) rlCoursemenuLearning.getTag();
            activity = CourseLearnActivity.class;
            eventName = "自主学习";
            moduleType = "learn";
        } else if (v == rlCoursemenuWord) {
            // Tags are Booleans set by refernceIcon; unboxing them assumes that method has run for
            // this row.
            if ((boolean) rlCoursemenuWord.getTag()) {
                activity = CourseExercisesActivity.class;
                // The three practice rows share CourseExercisesActivity and are told apart only by
                // exerciseType: 1 for word, 3 for meaning, 6 for spelling.
                b.putInt("exerciseType", 1);
                eventName = "词句练习";
                moduleType = "practice";
            } else {
                showLockPopup(R.drawable.tip_lock_course);
                return;
            }
        } else if (v == rlCoursemenuFillblanks) {
            if ((boolean) rlCoursemenuFillblanks.getTag()) {
                activity = CourseExercisesActivity.class;
                b.putInt("exerciseType", 3);
                eventName = "词义练习";
                moduleType = "practice";
            } else {
                showLockPopup(R.drawable.tip_lock_course);
                return;
            }
        } else if (v == rlCoursemenuDictation) {
            if ((boolean) rlCoursemenuDictation.getTag()) {
                activity = CourseExercisesActivity.class;
                b.putInt("exerciseType", 6);
                eventName = "拼写练习";
                moduleType = "practice";
            } else {
                showLockPopup(R.drawable.tip_lock_course);
                return;
            }
        } else if (v == rlCoursemenuListen) {
            if ((boolean) rlCoursemenuListen.getTag()) {
                activity = CourseListenTestActivity.class;
                eventName = "听力测验";
                moduleType = "exam";
            } else {
                showLockPopup(R.drawable.tip_lock_course);
                return;
            }
        } else if (v == rlCoursemenuTest) {
            if ((boolean) rlCoursemenuTest.getTag()) {
                activity = CourseTestActivity.class;
                eventName = "考题实战";
                moduleType = "exam";
            } else {
                showLockPopup(R.drawable.tip_lock_course);
                return;
            }
        }
        // Writes the chosen module into the shared courseInfo so the next screen receives it;
        // eventName and moduleType go from here into the INFO bundle.
        courseInfo.setModuleName(eventName);
        courseInfo.setModuleType(moduleType);
        // The module screen receives the object as a Serializable under "INFO", not as the JSON
        // string this screen was given.
        b.putSerializable("INFO", courseInfo);
        b.putString("module_entry_method", "manual");
        // The final false argument is handed to BaseActivity.openActivity unchanged.
        openActivity(activity, b, false);
    }

    /**
     * Replaced on every showLockPopup call, so PopupDismissListener always acts on the most
     * recently shown popup.
     */
    PopupWindow popupWindow;

    /**
     * Time of the last popup actually shown; it is left unchanged by rejected calls.
     */
    private long lastPopupTime = 0L;

    /**
     * Shows a full-screen lock notice centred over the cover. Calls less than 1000 ms after the
     * last shown popup are ignored, so at exactly 1000 ms a new one appears.
     */
    public void showLockPopup(int icon) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastPopupTime) < 1000) {
            return;
        }
        lastPopupTime = currentTime;
        LayoutInflater popupLayout = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = popupLayout.inflate(R.layout.inc_popwindow, null);
        ImageView ivPop = (ImageView) popupView.findViewById(R.id.iv_pop);
        // The height adds statusBarHeight from initView so the popup spans the whole display,
        // status bar included.
        popupWindow = new PopupWindow(popupView, StudentApplication.getScreenWidth(), StudentApplication.getScreenHeight() + statusBarHeight);
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets touches outside the popup and the back key dismiss
        // it.
        popupWindow.setFocusable(true);
        // popup的绘制
        if (icon != 0) {
            ivPop.setBackgroundResource(icon);
        }

        // popup的显示位置
        popupWindow.showAtLocation(ivRecommendBackground, Gravity.CENTER, 0, 0);
        // 设置popup界面的相应事件监控
        popupView.setOnClickListener(new PopupDismissListener());
    }

    /**
     * Measured once at the end of initView; it stays 0 if showLockPopup runs earlier.
     */
    private int statusBarHeight = 0;

    class PopupDismissListener implements View.OnClickListener {
        // 关闭popup
        @Override
        public void onClick(View v) {
            // Guards against a popup never created or already closed.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Lets other screens close this menu through the bus by posting CloseCourseMainEvent.
     */
    @Subscribe
    public void onCloseCourseMain(CloseCourseMainEvent event) {
        finish();
    }

    /**
     * Used as the next-course button handler: reports a skip with the "learning" argument, posts a
     * RefreshEvent for this course, then closes the screen.
     */
    @Override
    public void hidePrompt() {
        // 跳过课程
        presenter.showCourse(courseInfo, "skip_course", "learning");
        EventBusHolder.getInstance().post(new RefreshEvent(courseId));
        finish();
    }

    @Override
    public void showPrompt(String message) {
        showToast(message);
    }

    /**
     * onFail runs on every resume, before the base class resumes, including the return from a
     * module screen.
     */
    @Override
    public void onResume() {
        presenter.onFail(courseId);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The course is reported as aborted before the base class closes the screen; the header
        // back button does the same in the same order.
        abortCourse();
        super.onBackPressed();
    }

    /**
     * Posts its destroyed event before super.onDestroy, while this activity is still alive.
     */
    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().post(new CourseMainDestroyedEvent());
        super.onDestroy();
    }

    /**
     * Otto subscriber; a StartLearnEvent causes the same presenter call as onResume.
     */
    @Subscribe
    public void onStartLearnEvent(StartLearnEvent event) {
        presenter.onFail(courseId);
    }

    /**
     * The only place reporting "abort_course"; used by both the header back button and the system
     * back key.
     */
    final void abortCourse() {
        presenter.showCourse(courseInfo, "abort_course", null);
    }

    /**
     * Time of the last accepted tap; rejected taps leave it unchanged, so a burst of taps cannot
     * keep extending the wait.
     */
    private long lastClickTime = 0L;

    /**
     * Returns true when the tap comes too soon. Starting at 0 the first tap is accepted; after an
     * accepted tap at t=1000, a tap at 1500 is rejected (500 ms) and one at 1700 is accepted (700
     * ms).
     */
    protected boolean isClickTooFrequent() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // The comparison is strict, so a tap exactly 600 ms after the last accepted one is still
        // rejected.
        if ((currentClickTime - lastClickTime) > 600) {
            lastClickTime = currentClickTime;
            flag = false;
        }
        return flag;
    }
}
