/*
 * Shows one owner's header (avatar, group name, course count and display name) above a
 * three-column vertical grid of recommended days. newInstance stores the Owner in the arguments
 * under "RECOMMEND_OWNER", and getArgs reads it back into owner. initView fills the header, seeds
 * the adapter with cached course recommends, then asks the injected presenter for page 0 of that
 * owner's days. The presenter answers through showRecommendDays, which appends the days and
 * records the total. setupFragmentComponent must have injected presenter before initView runs,
 * because initView calls it whenever owner is non-null.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TeacherRecommendDateAdapter;
import com.alvodex.stu.model.Owner;
import com.alvodex.stu.model.TeacherRecommendDay;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import app.ui.contract.TeacherDayView;
import app.ui.listener.TeacherRecommendScrollListener;
import app.presenter.ScheduleRecord;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.di.component.TeacherRecommendInjector;
import app.di.component.AppComponent;
import app.config.NotificationCache;
import app.event.RefreshLearnedEvent;
import app.di.ActivityModule4;

import java.util.List;

import javax.inject.Inject;

/**
 * <pre class="prettyprint">
 * Description：
 *  老師推薦某個item的詳情
 * <pre>
 */
public class TeacherRecommendDateFragment extends BaseFragment implements TeacherDayView {
    //------------------Fields------------------
    @Inject
    public ScheduleRecord presenter;

    /**
     * The bound view fields are assigned by TeacherRecommendDateFragment_ViewBinding and nulled
     * again by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_item_owner_total_course)
    public TextView tvItemOwnerTotalCourse;

    @BindView(R.id.iv_item_owner_avatar)
    public SimpleDraweeView ivItemOwnerAvatar;

    @BindView(R.id.tv_item_owner_group_name)
    public TextView tvItemOwnerGroupName;

    @BindView(R.id.rv_teacher_recommend_date)
    public RecyclerView rvTeacherRecommendDate;

    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;

    @BindView(R.id.tv_look_detial)
    public TextView tvLookDetail;

    @BindView(R.id.view_line)
    public View viewline;

    public Owner owner;
    public GridLayoutManager layoutManager;
    public TeacherRecommendDateAdapter adapter;
    /**
     * Reset to 0 by initView and sent with the first loadMembers request.
     */
    public int pageIndex;
    /**
     * Overwritten by each showRecommendDays call with the count the presenter reports.
     */
    public int totalCount;
    public int scrollOffset;
    //------------------Constructor------------------

    public TeacherRecommendDateFragment() {
    }
    //------------------Init------------------

    public static TeacherRecommendDateFragment newInstance(Owner ownerBean) {
        Bundle args = new Bundle();
        // Owner must be Serializable, and the key has to match the one getArgs reads.
        args.putSerializable("RECOMMEND_OWNER", ownerBean);
        TeacherRecommendDateFragment fragment = new TeacherRecommendDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // owner stays null when there is no bundle or no entry under the key; bindHeader and
            // initView both handle that case.
            owner = (Owner) bundle.getSerializable("RECOMMEND_OWNER");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_teacher_recommend_date;
    }

    @Override
    public void initView() {
        bindHeader();
        viewline.setVisibility(View.GONE);
        tvLookDetail.setVisibility(View.GONE);
        // Three columns laid out vertically, so seven days fill rows of 3, 3 and 1.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvTeacherRecommendDate.setLayoutManager(layoutManager);
        adapter = new TeacherRecommendDateAdapter(activity, owner);
        rvTeacherRecommendDate.setAdapter(adapter);
        NotificationCache cache = NotificationCache.getInstance();
        // The adapter receives the cached records before any page of days comes back from the
        // presenter.
        adapter.setRecords(cache.loadCourseRecommends());
        pageIndex = 0;
        // With no owner, no request is sent and the adapter holds only what setRecords gave it.
        if (owner != null) {
            presenter.loadMembers(owner, pageIndex);
        }
    }

    @Override
    public void setListener() {
        // The listener is handed this fragment, whose paging fields are public.
        rvTeacherRecommendDate.setOnScrollListener(new TeacherRecommendScrollListener(this));
    }
    //------------------Subscribe&Inject Methods------------------

    @Subscribe
    public void onRefreshLearned(RefreshLearnedEvent event) {
        // The event can arrive after the host activity has gone, so the adapter is left untouched
        // in that case.
        if (!isActivityAlive()) {
            return;
        }
        adapter.markSelectedComplete();
    }

    //------------------private Methods------------------
    private void bindHeader() {
        if (owner != null) {
            String url = owner.getFigureUrl();
            if (StringUtils.isNotEmpty(url)) {
                ivItemOwnerAvatar.setController(FrescoImageLoader.buildSizedController(url, 50, 50));
            } else {
                ivItemOwnerAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));
            }
        } else {
            // A null owner gets the same default avatar as an owner with an empty figure URL.
            ivItemOwnerAvatar.setController(FrescoImageLoader.buildSizedController(StaticResources.getDefaultFigureUri(), 50, 50));
        }

        if (owner != null) {
            if (StringUtils.isEmpty(owner.getGroup_name())) {
                // INVISIBLE rather than GONE keeps the label's space, so the rest of the header
                // does not shift.
                tvItemOwnerGroupName.setVisibility(View.INVISIBLE);
            } else {
                tvItemOwnerGroupName.setVisibility(View.VISIBLE);
                tvItemOwnerGroupName.setText(owner.getGroup_name());
            }
            // String.valueOf is needed because TextView.setText(int) would treat the count as a
            // string resource id.
            tvItemOwnerTotalCourse.setText(String.valueOf(owner.getCourseCount()));
            String displayName = getDisplayName(owner);
            if (StringUtils.isNotEmpty(displayName)) {
                tvTeacherName.setText(displayName);
                tvTeacherName.setVisibility(View.VISIBLE);
            } else {
                tvTeacherName.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns the first non-empty value among alias, nickname and username, or null when there is
     * none or owner is null; for example, alias "" and nickname "Lee" gives "Lee".
     */
    private String getDisplayName(Owner owner) {
        if (owner == null) {
            return null;
        } else if (StringUtils.isNotEmpty(owner.getAlias())) {
            return owner.getAlias();
        } else if (StringUtils.isNotEmpty(owner.getNickname())) {
            return owner.getNickname();
        } else if (StringUtils.isNotEmpty(owner.getUsername())) {
            return owner.getUsername();
        }
        return null;
    }

    // 注入presenter
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ActivityModule4 module4 = new ActivityModule4();
        // The module gets this view before the injector is built, so the presenter it provides can
        // report back to this fragment.
        module4.attachView(this);
        TeacherRecommendInjector.newBuilder().setAppComponent(appComponent).setTeacherRecommendModule(module4).build().inject(this);
    }


    @Override
    public void showRecommendDays(List<TeacherRecommendDay> recommendDays, int totalCount) {
        this.totalCount = totalCount;
        // Days are appended rather than replaced, so successive pages add up in the grid.
        adapter.addDays(recommendDays);
    }


}
