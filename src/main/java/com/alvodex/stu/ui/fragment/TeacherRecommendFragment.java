/*
 * Container page that decides which child fragment fills fl_teacher_recommend. initView asks the
 * injected presenter to load groups, and the presenter answers through showOwnerPage. No owners
 * shows the no-course page, exactly one opens that owner's date page, and more than one opens the
 * owner list, given the owners as a JSON string. Every swap uses replace on the child fragment
 * manager, so only one child sits in the container at a time.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Owner;
import com.alvodex.stu.ui.activity.WorkActivity;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.ui.contract.OwnerPageView;
import app.presenter.StudyRecord;
import app.di.component.TeacherRecommendInjector;
import app.di.component.AppComponent;
import app.di.ActivityModule4;

import java.util.List;

import javax.inject.Inject;

/**
 * <pre class="prettyprint">
 * Description：老师推荐
 * <pre>
 */
public class TeacherRecommendFragment extends BaseFragment implements OwnerPageView {
    //------------------Fields------------------
    @Inject public StudyRecord presenter;
    // view
    @BindView(R.id.fl_teacher_recommend)
    public FrameLayout flTeacherRecommend;

    //------------------Constructor------------------

    public TeacherRecommendFragment() {
    }
    //------------------Init------------------

    public static TeacherRecommendFragment newInstance() {
        return new TeacherRecommendFragment();
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        return R.layout.frg_teacher_recommend;
    }

    @Override
    public void initView() {
        loadOwners();
    }

    @Override
    public void setListener() {

    }

    //------------------public&protected Methods------------------

    public void loadOwners() {
        // When the host activity is gone, no load is started.
        if (!isActivityAlive()) {
            return;
        }
        presenter.loadGroups();
    }

    // 注入presenter
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ActivityModule4 module4 = new ActivityModule4();
        module4.attachView(this);
        // Same injector and module as the other recommend fragments; here the attached view is
        // this OwnerPageView.
        TeacherRecommendInjector.newBuilder().setAppComponent(appComponent).setTeacherRecommendModule(module4).build().inject(this);
    }

    @Override
    public void showOwnerPage(int ownerCount, List<Owner> result) {
        if (!isActivityAlive()) {
            return;
        }
        // The branch is chosen by ownerCount, not result.size(), so a count of 1 requires result
        // to hold at least one owner; a count of 1 with two owners would show only the first.
        if (ownerCount == 0) {
            showOwnerEmpty();
        } else if (ownerCount == 1) {
            // commitAllowingStateLoss does not throw when state is already saved, but the change
            // can be lost if the fragment is later restored.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_teacher_recommend, TeacherRecommendDateFragment.newInstance(result.get(0))).commitAllowingStateLoss();
        } else {
            // The owners are passed as a JSON string under "RECOMMEND_JSON", which
            // TeacherRecommendOwnerFragment hands to its own presenter.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_teacher_recommend, TeacherRecommendOwnerFragment.newInstance(GsonU.string(result))).commitAllowingStateLoss();
        }
    }

    @Override
    public void showOwnerEmpty() {
        if (!isActivityAlive()) {
            return;
        }
        // The fragment replaces whatever is already in the container,
        // so nothing stays under it.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_teacher_recommend, TeacherRecommendNoCourseFragment.newInstance()).commitAllowingStateLoss();
    }

    /**
     * Uses the same "RECOMMEND_OWNER" key as TeacherRecommendDateFragment, then finishes the host
     * activity so it does not stay beneath WorkActivity.
     */
    private void openWork(Owner owner) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RECOMMEND_OWNER", owner);
        startActivity(WorkActivity.class, bundle);
        activity.finish();
    }

}
