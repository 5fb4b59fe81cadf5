/*
 * Lists teacher owners that arrive as a JSON string under "RECOMMEND_JSON". initView creates the
 * adapter and hands that string to the injected presenter, which answers through showOwners.
 * showOwners refreshes the owners list and gives the adapter the owners together with the cached
 * course recommends. Item clicks are throttled and passed to OwnerItemClickAction, which receives
 * this fragment.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TeacherRecommendOwnerAdapter;
import com.alvodex.stu.model.Owner;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import app.ui.contract.OwnerListView;
import app.ui.listener.OwnerItemClickAction;
import app.presenter.CourseRecord;
import app.util.Logger;
import app.di.component.TeacherRecommendInjector;
import app.di.component.AppComponent;
import app.config.NotificationCache;
import app.di.ActivityModule4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * <pre class="prettyprint">
 * Description：老师作者列表页面
 * <pre>
 */
public class TeacherRecommendOwnerFragment extends BaseFragment implements OwnerListView {
    //------------------Fields------------------
    /**
     * 老师列表属性，和显示的ListView进行绑定
     */
    @BindView(R.id.lv_teacher_recommend_owner)
    public ListView lvTeacherRecommendOwner;
    @Inject public CourseRecord presenter;

    public String json;
    public TeacherRecommendOwnerAdapter adapter;
    /**
     * Created in initView, so showOwners would fail if the presenter called it before initView.
     */
    public List<Owner> owners;
    //------------------Constructor------------------

    public TeacherRecommendOwnerFragment() {
    }
    //------------------Init------------------

    public static TeacherRecommendOwnerFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("RECOMMEND_JSON", json);
        TeacherRecommendOwnerFragment fragment = new TeacherRecommendOwnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            // json is null when the key is absent, and that null is passed on to loadOwners.
            json = bundle.getString("RECOMMEND_JSON");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_teacher_recommend_owner;
    }

    @Override
    public void initView() {
        owners = new ArrayList<>();
        adapter = new TeacherRecommendOwnerAdapter(context);
        lvTeacherRecommendOwner.setAdapter(adapter);
        // The owners are not parsed here; the presenter's showOwners call fills the list.
        presenter.loadOwners(json);
    }

    /**
     * 给ListView设置点击监听，点击时传入位置
     */
    @Override
    public void setListener() {
        // throttleFirst passes the first click and drops any others within 1000 ms, so taps at 0,
        // 400 and 1200 ms deliver only the 0 and 1200 ms clicks.
        RxAdapterView.itemClicks(lvTeacherRecommendOwner)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new OwnerItemClickAction(this), (Action1<Throwable>) Logger::reportThrowable);
    }

    // 注入presenter
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        ActivityModule4 module4 = new ActivityModule4();
        module4.attachView(this);
        TeacherRecommendInjector.newBuilder().setAppComponent(appComponent).setTeacherRecommendModule(module4).build().inject(this);
    }

    @Override
    public void showOwners(List<Owner> owners) {
        // Clearing and refilling keeps the same list instance, so anything holding the public
        // owners field sees the new contents.
        this.owners.clear();
        this.owners.addAll(owners);
        NotificationCache cache = NotificationCache.getInstance();
        // The adapter is given the owners argument together with the recommends cached in
        // NotificationCache.
        adapter.updateData(owners, cache.loadCourseRecommends());
    }

}
