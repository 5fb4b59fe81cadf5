/*
 * Shows a paged list of foreign-teacher comments under a header, together with an entry that opens
 * a tutor chat. setupFragmentComponent injects the presenter and preferences. initView then sets
 * up the list and calls onRefresh, which resets pageIndex to 0 and asks the presenter for data.
 * The presenter answers through showComment, showTeacherCount and showCommentEmpty. Those results
 * set pageIndex, which onLoadMore sends back with a page size of 10. Otto events can trigger a
 * reload, and after each load or item click the fragment saves the unread count and posts a
 * ForeignCommentEvent.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CommentData;
import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.ForeignCommentEvent;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.RefreshHaveThreeMsgEvent;
import com.alvodex.stu.ui.activity.ChatActivity;
import com.alvodex.stu.ui.activity.ChatCommentActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.squareup.otto.Subscribe;

import app.ui.contract.CommentView2;
import app.presenter.SeatListCallback;
import app.util.EventTracker;
import app.util.Logger;
import app.util.MemberUtils;
import app.common.widget.FloatView;
import app.adapter.CommentAdapter;
import app.di.component.TeacherGuidanceInjector;
import app.di.component.AppComponent;
import app.model.EMChatUser;
import app.di.TeacherGuidanceModule;
import app.event.CommentStateEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 描述:外教辅导
 */

public class TeacherGuidanceFragment extends BaseFragment implements CommentView2, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.iv_is_new)
    public ImageView ivIsNew;
    @BindView(R.id.tv_header_left)
    public TextView tvHeaderLeft;
    @BindView(R.id.btn_header_right)
    public Button btnHeaderRight;
    @BindView(R.id.tv_header_right)
    public TextView tvHeaderRight;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.ll_container_course)
    public LinearLayout llContainerCourse;
    @BindView(R.id.tv_question_time)
    public TextView tvQuestionTime;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.rl_answer_questions_teaching)
    public RelativeLayout rlAnswerQuestionTeaching;
    @BindView(R.id.rv_comment_course)
    public EasyRecyclerView rvCommentCourse;
    @BindView(R.id.ll_foreign_comment)
    public LinearLayout llFroeignComment;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    /**
     * Injected in setupFragmentComponent, so it is null until that has run, and initView calls it
     * through onRefresh.
     */
    @Inject
    public SeatListCallback presenter;
    public FragmentManager childFragmentManager;
    public CommentAdapter adapter;
    /**
     * Holds the last page received and is null before the first result. onLoadMore and the item
     * click both read it.
     */
    public CommentData commentData;
    /**
     * The next page to request. It is reset to 0 on every refresh and moved forward in showComment
     * only when more pages remain.
     */
    public int pageIndex = 0;
    public MemberInfo memberInfo;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    /**
     * Taken from the arguments. When true, opening the chat also posts a RefreshHaveThreeMsgEvent.
     */
    public boolean haveThreeMsg = false;

    @Inject
    public PreferenceU preference;

    public static TeacherGuidanceFragment newInstance(boolean msg) {
        Bundle args = new Bundle();
        TeacherGuidanceFragment fragment = new TeacherGuidanceFragment();
        args.putBoolean("have_three_msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no bundle the flag stays false.
        if (bundle != null)
            haveThreeMsg = bundle.getBoolean("have_three_msg", false);
    }

    @Override
    public int setView() {
        return R.layout.fragment_teacher_guidance;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module is built with this fragment, which takes part in the graph as the
        // CommentView2 that receives the results.
        TeacherGuidanceInjector.builder()
                .appComponent(appComponent)
                .module(new TeacherGuidanceModule(this))
                .build()
                .inject(TeacherGuidanceFragment.this);
    }

    @Override
    public void initView() {
        tvHeaderTitle.setText(getString(R.string.teacher_guidance));
        childFragmentManager = getChildFragmentManager();
        adapter = new CommentAdapter(context);
        rvCommentCourse.setLayoutManager(new LinearLayoutManager(context));
        // Draws 0.5 dp dividers with no side insets, and none after the last item.
        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.c_b2b2b2), DensityU.dip2px(context, 0.5f), 0, 0);
        divider.setDrawLastItem(false);
        rvCommentCourse.addItemDecoration(divider);

        rvCommentCourse.setAdapterWithProgress(adapter);
        // Tells the adapter to show view_more and to call onLoadMore on this fragment when more
        // rows are needed.
        adapter.setMore(R.layout.view_more, this);

        if (llContainerCourse.getLayoutParams() != null) {
            llContainerCourse.getLayoutParams().width = StudentApplication.getScreenWidth();
            // Keeps a 360:145 ratio of the screen width, using integer division. For example, a
            // width of 1080 gives a height of 1080 * 145 / 360 = 435.
            llContainerCourse.getLayoutParams().height = StudentApplication.getScreenWidth() * 145 / 360;
        }
        // The FloatView is created with the activity, and no reference to it is kept.
        new FloatView(activity);

        onRefresh();
    }

    @Subscribe
    public void onForeignComment(ForeignCommentEvent event) {
        if (!isActivityAlive()) {
            return;
        }

        // Both flags must be set before the list reloads from page 0. Other events are ignored.
        if (event.isNewComment() && event.isRefCommentList()) {
            pageIndex = 0;
            presenter.onSeatListShow();
        }
    }

    public void onRefresh() {
        pageIndex = 0;
        presenter.onSeatListShow();
    }

    /**
     * Each view callback below returns early when isActivityAlive reports false, so late presenter
     * results do not touch a closing screen.
     */
    @Override
    public void showCommentEmpty() {
        if (!isActivityAlive()) {
            return;
        }

        if (rvCommentCourse != null) {
            rvCommentCourse.showEmpty();
        }

    }

    @Subscribe
    public void refreshCommentState(CommentStateEvent event) {
        if (!isActivityAlive()) {
            return;
        }

        pageIndex = 0;
        presenter.onSeatListShow();
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (activity != null) {
                activity.finish();
            }

        }, Logger::reportThrowable);

        RxView.clicks(rlAnswerQuestionTeaching).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            EventTracker.reportButtonClick("tutor", "teacher_tutor");

            // When the cached member list contains M_TYPE_ANSWER, a member dialog is shown instead
            // of the chat.
            if (MemberUtils.containsValue("M_TYPE_ANSWER", MemberUtils.loadCachedList(activity))) {
                MemberUtils.showMemberDialogWithOptions(activity, "question", "M_TYPE_ANSWER", true, false, true);
            } else {
                openTeacherChat();
            }

        }, Logger::reportThrowable);

        adapter.setOnItemClickListener(position -> {
            // Ignores -1 and any position past the last row.
            if (position == -1 || position > adapter.getCount() - 1) {
                return;
            }
            // A flag of 0 counts as unread. The first open marks the row as 1 and lowers the
            // unread total by one, so opening it again does not lower the total a second time.
            if (adapter.getItem(position).getStudentReadFlag() == 0) {
                adapter.getItem(position).setStudentReadFlag(1);
                adapter.notifyDataSetChanged();
                commentData.setUnreadTotalElements(commentData.getUnreadTotalElements() - 1);
            }
            Bundle bundle = new Bundle();
            bundle.putString("comment_card_id", adapter.getItem(position).getId());
            bundle.putString("courseName", adapter.getItem(position).getCourseName());
            startActivity(ChatCommentActivity.class, bundle);

            // Saves the lowered count so it carries over, and announces it with an event whose two
            // flags are both false.
            preference.saveInt("unReadForeignComment",commentData.getUnreadTotalElements());
            OttoManager.getInstance().post(new ForeignCommentEvent(false, false));
        });
    }

    // Loads the next page of comments unless the last page is reached
    @Override
    public void onLoadMore() {
        // Returns before the first page has arrived.
        if (commentData == null) {
            return;
        }
        if (commentData.getNumber() == commentData.getTotalPages() - 1) {
            adapter.stopMore();
        } else {
            presenter.onSeatListSelect(pageIndex, 10, false);
        }
    }

    @Override
    public void showTeacherCount(CommentTeacherCount count) {
        if (!isActivityAlive()) {
            return;
        }

        // The comment section is visible only when originalAmount is above 0.
        if (count.getOriginalAmount() > 0) {
            llFroeignComment.setVisibility(View.VISIBLE);
        } else {
            llFroeignComment.setVisibility(View.GONE);
        }

        // For example, amount 5 and originalAmount 5 shows the empty state and sets the count text
        // to 5. An amount of 0 leaves tvAmount untouched.
        if (count.getAmount() == count.getOriginalAmount()) {
            rvCommentCourse.showEmpty();
        }
        if (count.getAmount() != 0) {
            tvAmount.setOnClickListener(null);
            tvAmount.setTextColor(getResources().getColor(R.color.c_525252));
            tvAmount.setText(String.format(getString(R.string.tv_foreign_comment_count_x), String.valueOf(count.getAmount())));
        }

        EventTracker.reportCriticalPath("homepage", "foreign_comment_list");

    }

    @Override
    public void showComment(CommentData content, int onRefresh) {

        if (!isActivityAlive()) {
            return;
        }

        commentData = content;
        if (commentData != null) {

            if (commentData.getContent() != null) {
                // onRefresh 0 replaces the rows, and any other value appends them. A first page
                // with fewer than 10 rows gets an empty View as its footer, so no end marker is
                // shown. A full page gets view_nomore instead.
                if (onRefresh == 0) {
                    if (commentData.getContent().size() < 10) {
                        adapter.setNoMore(new View(activity));

                    } else {
                        adapter.setNoMore(R.layout.view_nomore);

                    }
                    adapter.clear();
                    adapter.addAll(commentData.getContent());
                } else {
                    adapter.addAll(commentData.getContent());

                }
            }
            // Example with 3 pages: page 0 moves pageIndex to 1, page 1 moves it to 2, and page 2
            // equals 3 - 1, so loading stops and pageIndex stays at 2.
            if (commentData.getNumber() == commentData.getTotalPages() - 1) {
                adapter.stopMore();
            } else {
                ++pageIndex;
            }

            // Stores the unread total on every load. The event that follows uses true as its first
            // flag only when that total is above 0.
            preference.saveInt("unReadForeignComment",commentData.getUnreadTotalElements());

            if (commentData.getUnreadTotalElements() > 0) {
                OttoManager.getInstance().post(new ForeignCommentEvent(true, false));
            } else {
                OttoManager.getInstance().post(new ForeignCommentEvent(false, false));
            }

        } else {
            // A null result shows the empty state and leaves pageIndex and the stored unread count
            // unchanged.
            rvCommentCourse.showEmpty();
        }
    }

    /**
     * Opens ChatActivity for the service-teacher user, passing its user id, and then hides the
     * new-item marker.
     */
    private void openTeacherChat() {
        EventTracker.reportCriticalPath("teacher_tutor", "question_tutor");
        Bundle bundle1 = new Bundle();
        EMChatUser chatUser = getCustomerService();
        bundle1.putSerializable("emchatuser_of_service_teacher", chatUser);
        bundle1.putString("userId", chatUser.getEasemob_username());
        bundle1.putBoolean("is_service_teacher", true);
        bundle1.putInt("chatType", 1);
        startActivity(ChatActivity.class, bundle1);
        ivIsNew.setVisibility(View.INVISIBLE);
        if (haveThreeMsg) {
            OttoManager.getInstance().post(new RefreshHaveThreeMsgEvent());
        }
    }
}
