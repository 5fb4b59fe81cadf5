/*
 * Shows a student's course-level ranking either as a swipeable pager of per-class level maps or as
 * a single card with avatar, name, stage and a percentage bar. initView sends the first one or two
 * classes from the arguments to levelPresenter, and the ChartView callbacks answer. showChartData
 * and showChartSeries fill levelData and rebuild or extend the pager, while showChartPoint and
 * hideChart switch to the single card. levelData, currentPosition and the pager adapter are shared
 * between those callbacks, and the card fills classTitle, levelName, personName and avatarUrl,
 * which public getters expose. The changeColor argument chooses between two palettes for the card.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.RankPagerRecycleAdapter;
import com.alvodex.stu.model.RankCourseLevelDetail;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.model.UserClass;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.contract.ChartView;
import app.ui.listener.RankLevelPageListener;
import app.presenter.UserCallback;
import app.util.StudentInfoHelper;
import app.util.StudentIdentityChecker;
import app.util.GradeHelper;
import app.util.StaticResources;
import app.di.component.AppComponent;
import app.di.component.RankLevelInjector;
import app.di.RankLevelModule;
import app.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class RankLevelFragment extends BaseFragment implements ChartView {

    @BindView(R.id.iv_person_avatar)
    public SimpleDraweeView ivPersonAvatar;
    @BindView(R.id.iv_person_avatar_inner)
    public SimpleDraweeView ivPersonAvatarInner;
    @BindView(R.id.iv_user_vip)
    public ImageView ivUserVip;
    @BindView(R.id.iv_user_vip_inner)
    public ImageView ivUserVipInner;

    @BindView(R.id.pb_level_progress)
    public RoundCornerProgressBar pbLevelProgress;
    @BindView(R.id.rl_avatar)
    public RelativeLayout rlAvatar;
    @BindView(R.id.rl_content_only_one)
    public RelativeLayout rlContentOnlyOne;
    @BindView(R.id.rl_footer_blank)
    public RelativeLayout rlFooterBlank;
    @BindView(R.id.rl_item_content)
    public RelativeLayout rlItemContent;
    @BindView(R.id.rl_show_default)
    public RelativeLayout rlShowDefault;
    @BindView(R.id.tv_level_title)
    public TextView tvLevelTitle;
    @BindView(R.id.tv_person_name)
    public TextView tvPersonName;
    @BindView(R.id.tv_rank_level)
    public TextView tvRankLevel;
    @BindView(R.id.tv_rank_student_name)
    public TextView tvRankStudentName;
    @BindView(R.id.tv_ranking)
    public TextView tvRanking;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.v_header_line)
    public View vHeaderLine;
    @BindView(R.id.vp_more_class)
    public ViewPager vpMoreClass;
    @Inject
    public UserCallback levelPresenter;
    /**
     * Read from arguments in getArgs; initView uses at most its first two entries.
     */
    public ArrayList<UserClass> userClasses;
    /**
     * Index the pager is moved to. It is set to 0 in initView and reapplied each time
     * showChartData appends a page.
     */
    public int currentPosition;
    public UserClass selectedClass;
    /**
     * One map per pager page, each from a detail to its list of details. The first-page and series
     * callbacks rebuild it, and later pages are appended.
     */
    public ArrayList<HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> levelData;
    public RankPagerRecycleAdapter pagerAdapter;
    public boolean changeColor;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ArrayList<HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> getLevelData() {
        return levelData;
    }

    public String classTitle;
    public String levelName;
    public String personName;
    public String avatarUrl;


    @Override
    public int setView() {
        return R.layout.frg_rank_level;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public String getLevelName() {
        return levelName;
    }


    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            // These keys match the ones newInstance writes; a missing color flag defaults to
            // false.
            userClasses = (ArrayList<UserClass>) args.getSerializable("class_list");
            changeColor = args.getBoolean("class_change_color", false);
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPersonName() {
        return personName;
    }

    @Override
    public void initView() {
        levelData = new ArrayList<>();
        if (ListU.notEmpty(userClasses)) {
            currentPosition = 0;
            vpMoreClass.setCurrentItem(currentPosition);
            UserClass userClass = userClasses.get(0);
            // With two or more classes, the first two are passed together. With one, only it is
            // passed, through onUserUpdated.
            if (userClasses.size() > 1)
                levelPresenter.onUsersBound(userClass, userClasses.get(1));
            else
                levelPresenter.onUserUpdated(userClass, true);
        } else {
            // With no classes, the presenter is told there is no data instead.
            levelPresenter.onNoData();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is emptied before the base class finishes destruction.
        levelPresenter.onEmpty();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        vpMoreClass.addOnPageChangeListener(new RankLevelPageListener(this));
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        RankLevelInjector.builder()
                .appComponent(appComponent)
                .module(new RankLevelModule(this))
                .build()
                .inject(this);
    }

    /**
     * Stores both values in the arguments Bundle, which Android keeps when it recreates the
     * fragment; getArgs reads the same two keys back.
     */
    public static RankLevelFragment newInstance(ArrayList<UserClass> classList, boolean changeColor) {
        RankLevelFragment fragment = new RankLevelFragment();
        Bundle args = new Bundle();
        args.putSerializable("class_list", classList);
        args.putBoolean("class_change_color", changeColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showChartData(HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>> data, boolean isFirst) {
        if (!isActivityAlive())
            return;
        // A first page resets the pager to hold only this data. When data is null, only the
        // visibility switch happens and any earlier pages stay.
        if (isFirst) {
            rlContentOnlyOne.setVisibility(View.GONE);
            vpMoreClass.setVisibility(View.VISIBLE);
            if (data != null) {
                levelData.clear();
                levelData.add(data);
                // The pager is 90% of screen width, so 1080 px gives 972 px. With clipChildren
                // off, neighbouring pages show in the spare width, spaced by the d4 margin.
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, ViewGroup.LayoutParams.MATCH_PARENT);
                rlContentOnlyOne.setVisibility(View.GONE);
                vpMoreClass.setVisibility(View.VISIBLE);
                pagerAdapter = new RankPagerRecycleAdapter(activity, changeColor);
                pagerAdapter.setPages(levelData);
                vpMoreClass.setClipChildren(false);
                vpMoreClass.setLayoutParams(rlp);
                int lp = getResources().getDimensionPixelSize(R.dimen.d4);
                vpMoreClass.setPageMargin(lp);
                vpMoreClass.setAdapter(pagerAdapter);
            }
        } else {
            // Later pages are appended to both levelData and the adapter. This needs the
            // pagerAdapter from an earlier first-page or series call, and the pager is moved back
            // to currentPosition.
            levelData.add(levelData.size(), data);
            pagerAdapter.addPage(data);
            if (null != vpMoreClass)
                vpMoreClass.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void showChartSeries(ArrayList<HashMap<RankCourseLevelDetail, ArrayList<RankCourseLevelDetail>>> series) {
        if (!isActivityAlive())
            return;
        // A non-empty series replaces all pages, using the same layout as a first page.
        // setOffscreenPageLimit(2) keeps two pages on each side of the current one built.
        // Otherwise only a no-data tip is shown and the pager is left as it was.
        if (ListU.notEmpty(series)) {
            levelData.clear();
            levelData.addAll(series);
            int lp;
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, ViewGroup.LayoutParams.MATCH_PARENT);
            rlContentOnlyOne.setVisibility(View.GONE);
            vpMoreClass.setVisibility(View.VISIBLE);
            pagerAdapter = new RankPagerRecycleAdapter(activity, changeColor);
            pagerAdapter.setPages(series);
            vpMoreClass.setClipChildren(false);
            vpMoreClass.setLayoutParams(rlp);
            lp = getResources().getDimensionPixelSize(R.dimen.d4);
            vpMoreClass.setPageMargin(lp);
            vpMoreClass.setOffscreenPageLimit(2);
            vpMoreClass.setAdapter(pagerAdapter);

        } else
            onTip(getString(R.string.rank_data_no));
    }

    @Override
    public void showChartPoint(String title, int chartPoint, float average) {
        if (!isActivityAlive())
            return;
        // The title and grade name are kept for the getters. chartPoint doubles as the stage
        // level, and average becomes the percentage.
        classTitle = title;
        levelName = GradeHelper.getGradeName(chartPoint);
        showLevelDetail(chartPoint, average, levelName);
    }

    @Override
    public void hideChart() {
        if (!isActivityAlive())
            return;
        // Shows the card at level 1 with 0% and an empty grade label, so the text reads "0%".
        // classTitle and levelName keep their earlier values.
        showLevelDetail(1, 0, "");
    }

    private void showLevelDetail(int level, float chartLevel, String levelName) {
        // Always switches to the single card and hides the pager, even when no student is found.
        // Everything after the palette choice needs a current student.
        rlContentOnlyOne.setVisibility(View.VISIBLE);
        rlShowDefault.setVisibility(View.VISIBLE);
        vpMoreClass.setVisibility(View.GONE);
        // changeColor gives the default card shape with a grey header line and a white title.
        // Otherwise the header line is transparent and the title and footer are translucent white.
        if (changeColor) {
            rlContentOnlyOne.setBackground(context.getResources().getDrawable(R.drawable.rl_rank_background_shape_default));
            vHeaderLine.setBackgroundResource(R.color.c_e6e6e6);
            tvLevelTitle.setBackgroundResource(R.color.white);
            rlFooterBlank.setBackgroundResource(R.color.transparent);
        } else {
            vHeaderLine.setBackgroundResource(R.color.transparent);
            rlContentOnlyOne.setBackground(context.getResources().getDrawable(R.drawable.rl_rank_background_shape));
            tvLevelTitle.setBackgroundResource(R.color.c_99ffffff);
            rlFooterBlank.setBackgroundResource(R.color.c_99ffffff);
        }
        UserProfile studentModel = StudentInfoHelper.getCurrentStudent();
        if (studentModel != null) {
            // The inner avatar is resized to d34 and the outer one to d68. Both use the same URL,
            // or the default figure URI when the URL is empty.
            int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.d34);
            int dimensionPixelOffset1 = context.getResources().getDimensionPixelOffset(R.dimen.d68);
            avatarUrl = studentModel.getFigure_url();
            if (StringUtils.isNotEmpty(avatarUrl)) {
                ivPersonAvatarInner.setController(FrescoFactory.resize(avatarUrl, dimensionPixelOffset, dimensionPixelOffset));
                ivPersonAvatar.setController(FrescoFactory.resize(avatarUrl, dimensionPixelOffset1, dimensionPixelOffset1));
            } else {
                ivPersonAvatarInner.setController(FrescoFactory.resize(StaticResources.getDefaultFigureUri(), dimensionPixelOffset, dimensionPixelOffset));
                ivPersonAvatar.setController(FrescoFactory.resize(StaticResources.getDefaultFigureUri(), dimensionPixelOffset1, dimensionPixelOffset1));
            }
            StudentIdentityChecker.instance.updateMemberCrown((StudentIdentityInfo) null, ivUserVip);
            StudentIdentityChecker.instance.updateMemberCrown((StudentIdentityInfo) null, ivUserVipInner);
            // The display name falls back from nickname to real name to username. If all three are
            // empty, both labels go INVISIBLE but keep their space, and personName keeps its
            // previous value.
            String nickname = studentModel.getNickname();
            if (StringUtils.isNotEmpty(nickname)) {
                personName = nickname;
                tvPersonName.setText(nickname);
                tvPersonName.setVisibility(View.VISIBLE);
                tvRankStudentName.setText(nickname);
                tvRankStudentName.setVisibility(View.VISIBLE);
            } else {
                String realname = studentModel.getRealname();
                if (StringUtils.isNotEmpty(realname)) {
                    personName = realname;
                    tvPersonName.setText(realname);
                    tvPersonName.setVisibility(View.VISIBLE);
                    tvRankStudentName.setText(realname);
                    tvRankStudentName.setVisibility(View.VISIBLE);
                } else {
                    String username = studentModel.getUsername();
                    if (StringUtils.isNotEmpty(username)) {
                        personName = username;
                        tvPersonName.setText(username);
                        tvPersonName.setVisibility(View.VISIBLE);
                        tvRankStudentName.setText(username);
                        tvRankStudentName.setVisibility(View.VISIBLE);
                    } else {
                        tvPersonName.setVisibility(View.INVISIBLE);
                        tvRankStudentName.setVisibility(View.INVISIBLE);
                    }
                }
            }
            tvLevelTitle.setText(GradeHelper.getStageName(level));
            tvRanking.setText("1");
            int chartLevelInt;
            // Whole values print as integers, so 50.0 gives "50%". Otherwise one decimal is
            // formatted, so 12.34 gives "12.3%". A value whose formatted text ends in ".0", such
            // as 12.96 formatting to "13.0", prints Math.round instead, giving "13%". The grade
            // name is prefixed in each case.
            if ((chartLevelInt = (int) chartLevel) - chartLevel != 0) {
                String s = String.format("%.1f", chartLevel);
                if (s.contains(".0"))
                    tvRankLevel.setText(levelName + Math.round(chartLevel) + "%");
                else
                    tvRankLevel.setText(levelName + s + "%");
            } else {
                tvRankLevel.setText(levelName + chartLevelInt + "%");
            }
            // The bar takes the raw percentage, while its colour comes from the stage level.
            pbLevelProgress.setProgress(chartLevel);
            pbLevelProgress.setProgressColor(GradeHelper.getGradeColor(level, context));
            rlItemContent.setBackgroundResource(R.color.c_ffd857);
        }
    }
}
