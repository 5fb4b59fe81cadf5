/*
 * Shows one recommended course card in the index pager: newInstance stores the course as JSON
 * along with its page position, and parseArguments turns that JSON back into a CourseRecommend.
 * initViews builds a CourseCheck from the course id and last-modified value, asks
 * CourseUpdateManager whether the course is updated, and then lets bindViews fill the card. Only
 * the card at position 0 is open: it hides its lock overlay, publishes its cover path for the
 * blurred page background and opens CourseCheckActivity when tapped. Taps on any other card post a
 * LockedCourseClickEvent instead.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.bus.EventBusHolder;
import app.config.CourseUpdateManager;
import app.di.component.AppComponent;
import com.alvodex.stu.messages.BlurImageEvent;
import com.alvodex.stu.messages.LockedCourseClickEvent;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.CourseRecommend;
import com.alvodex.stu.model.ServerInfo;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.alvodex.stu.ui.commons.BaseIndexFragment;
import com.alvodex.stu.utils.tools.DifficultyParser;
import com.alvodex.stu.utils.tools.ImageRequestUtils;
import com.alvodex.stu.utils.tools.JsonUtils;
import com.alvodex.stu.utils.tools.PreferenceHelper;
import org.apache.commons.lang3.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class IndexItemRecommendFragment extends BaseIndexFragment implements View.OnClickListener {
    @BindView(R.id.iv_recommend_background)
    SimpleDraweeView ivRecommendBackground;
    @BindView(R.id.iv_recommend_lock)
    SimpleDraweeView ivRecommendLock;
    @BindView(R.id.tv_recommend_item_title)
    TextView tvRecommendItemTitle;
    @BindView(R.id.tv_recommend_item_type)
    TextView tvRecommendItemType;
    @BindView(R.id.rg_recommend_level)
    RatingBar rgRecommendLevel;
    @BindView(R.id.rl_recommend_lesson)
    RelativeLayout rlRecommendLesson;
    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;
    @BindView(R.id.fl_page_cover)
    FrameLayout flPageCover;
    int position = 0; // 第 position 张图片
    /**
     * 保存模糊背景图片路径用到的存储对象
     */
    PreferenceHelper preferences;
    CourseRecommend recommend;
    CourseUpdateManager courseDb;
    /**
     * Carries the course id, the last-modified value and the isUpdated result, and is sent to
     * CourseCheckActivity as JSON.
     */
    CourseCheck check;
    boolean isUpdated;
    View rootView;
    ServerInfo serverInfo;

    /**
     * RECOMMAND_JSON and RECOMMAND_POSITION are read back under the same spelling in
     * parseArguments.
     */
    public static IndexItemRecommendFragment newInstance(int position, String recommend) {
        IndexItemRecommendFragment f = new IndexItemRecommendFragment();
        Bundle args = new Bundle();
        args.putString("RECOMMAND_JSON", recommend);
        args.putInt("RECOMMAND_POSITION", position);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void parseArguments() {
        Bundle bundle = getArguments();
        String reccommendjson = bundle.getString("RECOMMAND_JSON");
        position = bundle.getInt("RECOMMAND_POSITION");
        recommend = JsonUtils.fromJson(reccommendjson, CourseRecommend.class);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.item_index_recommend_lesson, null);
        return rootView;
    }

    @Override
    public void initViews() {
        preferences = PreferenceHelper.getInstance(context);
        serverInfo = StudentApplication.getServerInfo();
        courseDb = CourseUpdateManager.getInstance();
        check = new CourseCheck();
        check.setCourseID(recommend.getId());
        check.setLastModified(recommend.getLastModified());
        // The update state goes both into the field and into check, so the CHECK JSON sent later
        // carries it.
        isUpdated = courseDb.isUpdated(check);
        check.setIsUpdated(isUpdated);
        bindViews();
    }

    private void bindViews() {
        ivRecommendLock.setBackgroundColor(Color.parseColor("#33000000"));
        ivRecommendLock.setImageURI(ImageRequestUtils.getResourceUri(R.drawable.icon_lock));
        ViewGroup.LayoutParams params = flPageCover.getLayoutParams();
        // The card is four fifths of the screen wide at a 4:3 ratio, and the same width and height
        // are also passed to buildController as the image request size.
        params.width = StudentApplication.getScreenWidth() / 5 * 4;
        params.height = StudentApplication.getScreenWidth() / 5 * 3;
        flPageCover.setLayoutParams(params);
        tvRecommendItemTitle.setText(recommend.getName());
        tvRecommendItemType.setText(recommend.getType());
        // A parsed difficulty of 0 hides the rating bar while keeping its space (INVISIBLE, not
        // GONE); any other value is shown as the star rating.
        if (DifficultyParser.parse(recommend.getDifficulty()) == 0) {
            rgRecommendLevel.setVisibility(View.INVISIBLE);
        } else {
            rgRecommendLevel.setRating(DifficultyParser.parse(recommend.getDifficulty()));
        }

        rgRecommendLevel.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            }
        });

        // The cover URL joins the server host, the fixed publication data path and the cover id,
        // and adds the access token as a query parameter.
        String filePath = serverInfo.getServerHost() + "/student/publication/data/data/" + recommend.getCover() + "?access=" + StudentApplication.getAccessToken();
        if (!StringUtils.isEmpty(filePath)) {
            ivRecommendBackground.setController(ImageRequestUtils.buildController(filePath, params.width, params.height));
            // Only the first card publishes its cover: the path is saved under blurImagePath and
            // also sent on the bus inside a BlurImageEvent.
            if (position == 0) {
                preferences.putString("blurImagePath", filePath);
                EventBusHolder.getBus().post(new BlurImageEvent(filePath));
            }
        }
        ivRecommendLock.setOnClickListener(this);
        ivRecommendBackground.setOnClickListener(this);
        if (position == 0) {
            ivRecommendLock.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupComponent(AppComponent activityComponent) {
    }

    @Override
    public void onClick(View v) {
        // Card 0 opens the check screen and disables background taps for 500 ms so a quick second
        // tap does not open it twice; locked cards only post LockedCourseClickEvent for a bus
        // subscriber to handle.
        if (position == 0) {
            openCheckActivity();
            clearClickListeners();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setClickListeners();
                }
            }, 500);
        } else {
            EventBusHolder.getBus().post(new LockedCourseClickEvent());
        }
    }

    /**
     * 打开 CourseCheckActivity
     */
    public void openCheckActivity() {
        // Two JSON strings go to the activity: CHECK holds the update state from initViews, and
        // INFO is rebuilt from the recommendation with its source set to system_recommended.
        Bundle bundle = new Bundle();
        bundle.putString("CHECK", JsonUtils.toJson(check));
        CourseInfo info = new CourseInfo();
        info.setCourseID(check.getCourseID());
        info.setName(recommend.getName());
        info.setType(recommend.getType());
        info.setCover(recommend.getCover());
        info.setDiff(recommend.getDifficulty());
        info.setPrice(recommend.getPrice());
        info.setFrom("system_recommended");
        bundle.putString("INFO", JsonUtils.toJson(info));
        openActivity(CourseCheckActivity.class, bundle);
    }

    /**
     * Only the background listener is toggled, and the lock overlay keeps its own listener; card 0
     * is the only card that reaches this path, and its lock is GONE.
     */
    void setClickListeners() {
        if (ivRecommendBackground != null)
            ivRecommendBackground.setOnClickListener(this);
    }

    void clearClickListeners() {
        if (ivRecommendBackground != null)
            ivRecommendBackground.setOnClickListener(null);
    }

}
