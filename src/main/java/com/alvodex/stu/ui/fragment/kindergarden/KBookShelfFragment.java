/*
 * Shows a kindergarten course's textbooks for the catalog id and course type read from the host
 * activity. With exactly one catalog name the books appear as a single grid; otherwise they appear
 * as a list of shelves, and each layout sits inside its own SwipeRefreshLayout. Every load goes
 * through the injected `RepeatCallback`'s `onRepeatResult`. Results come back in `showBookShelf`,
 * and failures come back in `onNetworkError`, which stops both spinners. `handleCatalogState`
 * either loads or shows a no-member image, and an Otto member-purchase event reloads after 200 ms.
 * `setupFragmentComponent` must inject first, and then `initView` must create the lists and read
 * the ids before any load.
 */
package com.alvodex.stu.ui.fragment.kindergarden;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.kindergarden.KBookShelfGridAdapter;
import com.alvodex.stu.adapter.kindergarden.KBookShelfListAdapter;
import com.alvodex.stu.model.BookShelf;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.MemberBuySuccessOtto;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.views.AlvodexGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.StudentView;
import app.presenter.RepeatCallback;
import app.util.Logger;
import app.util.KindergartenMemberHelper;
import app.di.component.AppComponent;
import app.di.component.BookShelfComponentImpl;
import app.student.base.module.BookShelfModule;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Observable;

/**
 * 课本界面
 */
public class KBookShelfFragment extends BaseFragment implements StudentView {
    @BindView(R.id.gv_bookshelf)
    public AlvodexGridView gvBookshelf;
    @BindView(R.id.ll_no_catalog)
    public LinearLayout llNoCatalog;
    @BindView(R.id.lv_frg_bookshelf)
    public AlvodexGridView lvFrgBookshelf;
    @BindView(R.id.bt_become_mem)
    public Button btBecomeMem;
    @BindView(R.id.sv_no_catalog)
    public SimpleDraweeView svNoCatalog;
    @BindView(R.id.srl_book_shelf)
    public SwipeRefreshLayout srlBookShelf;
    @BindView(R.id.srl_book_shelf_gv)
    public SwipeRefreshLayout srlBookShelfGv;
    @BindView(R.id.tv_toast)
    public TextView tvToast;
    @BindView(R.id.tv_no_catalog_tip)
    public TextView tvNoCatalogTip;
    @BindView(R.id.rl_inc_no_catalog)
    public RelativeLayout rlIncNoCatalog;
    @BindView(R.id.sdv_no_catalog_image)
    public SimpleDraweeView sdvNoCatalogImage;
    /**
     * Filled by `setupFragmentComponent`; every load in this class goes through it.
     */
    @Inject
    public RepeatCallback presenter;
    // 列表栏目
    public List<BookShelf> bookShelves;
    // 网格栏目
    public List<Books> books;
    /**
     * Mirrors the names last passed to `showBookShelf`. The lists here are cleared and refilled in
     * place, so the adapters that hold them keep seeing the same objects.
     */
    public List<String> catalogNames;
    public KBookShelfListAdapter listAdapter;      //列表适配器
    public KBookShelfGridAdapter gridAdapter;      //网格适配器
    public long courseId;                          //课程 ID
    public String courseType;                      //课程类型
    /**
     * A single footer view, built in `initView`, whose padding is set by whichever of
     * `initGridView` or `initListView` runs.
     */
    public TextView loadingView;

    public static KBookShelfFragment newInstance() {
        return new KBookShelfFragment();
    }

    private void checkIndependentChoice() {
        // Starts the give-member flow when the "M_independent_choice_course" privilege is absent
        // from the activity's privilege types.
        if (KindergartenMemberHelper.isNotInPrivilegeList("M_independent_choice_course", KindergartenMemberHelper.getPrivilegeTypes(activity))) {
            markIndependentChoice();
        }
    }

    /**
     * Builds a full-width, wrap-height, centered hint that starts hidden. The text size is given
     * in raw pixels because `getDimensionPixelSize` has already converted it.
     */
    private TextView createLoadingView() {
        int m = LinearLayout.LayoutParams.MATCH_PARENT;
        int w = LinearLayout.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(m, w);
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(getString(R.string.k_good_study_to_loading_data));
        view.setTextColor(getResources().getColor(R.color.black_666));
        int size = getResources().getDimensionPixelSize(R.dimen.text_size_12);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setLayoutParams(params);
        view.setVisibility(View.GONE);
        return view;
    }

    private void initGridView() {
        // The adapter check makes setup run once. The adapter wraps `books` by reference, so a
        // later clear, `addAll` and notify refreshes the grid.
        if (gridAdapter != null) {
            return;
        }
        int pading = getResources().getDimensionPixelSize(R.dimen.d5);
        loadingView.setPadding(0, 0, 0, pading);
        gvBookshelf.addFooterView(loadingView);
        gridAdapter = new KBookShelfGridAdapter(activity, books, courseType);
        gvBookshelf.setAdapter(gridAdapter);
    }

    private void initListView() {
        // This runs once, like `initGridView`, and the adapter shares `bookShelves` by reference.
        if (listAdapter != null) {
            return;
        }
        int top = getResources().getDimensionPixelSize(R.dimen.d40);
        int bottom = getResources().getDimensionPixelSize(R.dimen.d20);
        loadingView.setPadding(0, top, 0, bottom);
        lvFrgBookshelf.addFooterView(loadingView);
        listAdapter = new KBookShelfListAdapter(activity, bookShelves, courseType);
        lvFrgBookshelf.setAdapter(listAdapter);
        // Setting up the list also hides the grid's refresh container.
        srlBookShelfGv.setVisibility(View.GONE);
    }

    private void delayLoadBookShelf() {
        // Waits 200 ms before hiding the no-catalog panel and reloading. `llNoCatalog` is
        // null-checked because the bindings may have been cleared by the time the timer fires.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(l -> {
                    if (llNoCatalog != null) {
                        llNoCatalog.setVisibility(View.GONE);
                    }
                    presenter.onRepeatResult(courseId, courseType, false);
                }, CrashReporter::reportException);
    }

    private void markIndependentChoice() {
        KindergartenMemberHelper.startGiveMember(activity, "M_independent_choice_course", "M_independent_choice_course", true);
    }

    private boolean showGridBooks(List<BookShelf> bookshlves) {
        // Takes only the first shelf's books, so an empty shelf list throws
        // `IndexOutOfBoundsException` here.
        List<Books> gbooks = bookshlves.get(0).getBooks();
        boolean isLock = false;
        initGridView();
        srlBookShelfGv.setVisibility(View.VISIBLE);
        srlBookShelfGv.setRefreshing(false);
        srlBookShelf.setVisibility(View.GONE);
        books.clear();
        books.addAll(gbooks);
        lvFrgBookshelf.setVisibility(View.GONE);
        gvBookshelf.setVisibility(View.VISIBLE);

        int allWidth = StudentApplication.getScreenWidth();
        int allHeight = StudentApplication.getScreenHeight();

        // All sizes come from the screen size with integer division. For example, at 720×1280:
        // `vSpace` = 720*11/120 = 66 (gap between columns), `itemWidth` = 720*107/360 = 214,
        // `hSpace` = 1280/16 = 80, and `icon` = (720-428-66)/2 = 113 of side padding, so two
        // 214-pixel items plus a 66 gap fit centered.
        int vSpace = allWidth * 11 / 120;
        int itemWidth = allWidth * 107 / 360;
        int hSpace = allHeight / 16;
        int icon = (allWidth - itemWidth * 2 - vSpace) / 2;
        gvBookshelf.setHorizontalSpacing(vSpace);
        gvBookshelf.setVerticalSpacing(hSpace);
        srlBookShelfGv.setPadding(icon, hSpace, icon, hSpace);
        gridAdapter.notifyDataSetChanged();
        // Returns true if any book in the grid is locked.
        for (Books gbook : gbooks) {
            if (gbook.isLocked() && !isLock) {
                isLock = true;
            }
        }
        return isLock;
    }

    private boolean showListBooks(List<BookShelf> bookShelves) {
        initListView();
        srlBookShelf.setVisibility(View.VISIBLE);
        srlBookShelf.setRefreshing(false);
        srlBookShelfGv.setVisibility(View.GONE);
        gvBookshelf.setVisibility(View.GONE);
        lvFrgBookshelf.setVisibility(View.VISIBLE);
        boolean isLock = false;
        // Same lock scan as the grid, but across every shelf. It returns true as soon as any book
        // anywhere is locked, and false for an empty input.
        for (BookShelf b : bookShelves) {
            List<Books> lBooks = b.getBooks();
            for (Books lBook : lBooks) {
                if (lBook.isLocked()) {
                    if (!isLock) {
                        isLock = true;
                    }
                }
            }
        }
        // The parameter shadows the field, so `this.` is needed to refill the list that the
        // adapter shares.
        this.bookShelves.clear();
        this.bookShelves.addAll(bookShelves);
        listAdapter.notifyDataSetChanged();
        return isLock;
    }

    @Override
    public void showStudentEmpty() {
        // An empty result from the presenter triggers another load here rather than an empty-state
        // view.
        presenter.onRepeatResult(courseId, courseType, false);
    }

    public void reloadBookShelf() {
        presenter.onRepeatResult(courseId, courseType, false);
    }

    /**
     * Otto calls this for each posted `MemberBuySuccessOtto`, and the delayed reload picks up the
     * new membership.
     */
    @Subscribe
    public void RefreshView(MemberBuySuccessOtto memberBuySuccessOtto) {
        delayLoadBookShelf();
    }

    @Override
    public void initView() {
        // The lists are created before the activity check, so they are never null, even when
        // `initView` returns early.
        this.books = new ArrayList<>();
        this.bookShelves = new ArrayList<>();
        this.catalogNames = new ArrayList<>();
        if (activity == null) {
            return;
        }
        loadingView = createLoadingView();
        // When the host is another activity, `courseId` stays 0 and `courseType` stays null for
        // every later load.
        if (activity != null
                && activity instanceof CourseKHistoryAndCatalogActivity) {

            courseId = ((CourseKHistoryAndCatalogActivity) activity).getCatalogId();
            // The host activity's course type is used.
            courseType = ((CourseKHistoryAndCatalogActivity) activity).getCourseType();
        }
        tvToast.setText(getString(R.string.k_no_member_no_catalog));
        tvNoCatalogTip.setText(getString(R.string.wait_data));
    }

    @Override
    public void hideBookShelf() {
        rlIncNoCatalog.setVisibility(View.VISIBLE);
    }

    public void handleCatalogState(String state) {
        // `StringUtils.equals` is null-safe, so a null state takes the `else` branch.
        if (StringUtils.equals(state, "show_catalog")) {
            delayLoadBookShelf();
        } else {
            checkIndependentChoice();
            // When the independent-choice privilege is missing, the give-member flow starts first.
            // The shelf still loads if the big-lecture check passes.
            if (KindergartenMemberHelper.isBigLectureEligible()) {
                delayLoadBookShelf();
            } else {
                //无会员无课本，加载图片
                if (llNoCatalog != null) {
                    svNoCatalog.setBackgroundResource(R.drawable.icon_catalog_no_member);
                    llNoCatalog.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void showBookShelfLoading() {
        // Only the list spinner is stopped; the grid spinner is left as it is.
        if (srlBookShelf != null) {
            srlBookShelf.setRefreshing(false);
        }
    }

    @Override
    public void setListener() {
        // Each pull is posted to a `Handler` on the current thread's looper, and connectivity is
        // checked before reloading; with no network, the spinner stops and a tip is shown.
        srlBookShelf.setOnRefreshListener(() -> new Handler().post(() -> {
            if (!StudentApplication.isNetworkAvailable()) {
                srlBookShelf.setRefreshing(false);
                onTip(getString(R.string.network_unavailable));
                return;
            }
            presenter.onRepeatResult(courseId, courseType, false);
        }));

        // Mirrors the list refresh for the grid's own refresh container.
        srlBookShelfGv.setOnRefreshListener(() -> new Handler().post(() -> {
            if (!StudentApplication.isNetworkAvailable()) {
                srlBookShelfGv.setRefreshing(false);
                onTip(getString(R.string.network_unavailable));
                return;
            }
            presenter.onRepeatResult(courseId, courseType, false);
        }));

        // `throttleFirst` lets one tap through and ignores further taps for the next 500 ms.
        RxView.clicks(btBecomeMem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    KindergartenMemberHelper.openMemberHtml(activity);
                }, (Action1<Throwable>) Logger::reportThrowable);

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component around a module that holds this fragment as the view, then injects
        // `presenter` into it.
        BookShelfComponentImpl.builder().setAppComponent(appComponent)
                .setModule(new BookShelfModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onNetworkError(RetrofitError error) {
        // The base class handles the error first, and the spinners are then stopped only while the
        // activity is alive.
        super.onNetworkError(error);
        if (!isActivityAlive()) {
            return;
        }
        srlBookShelf.setRefreshing(false);
        srlBookShelfGv.setRefreshing(false);
    }

    @Override
    public void showBookShelf(List<BookShelf> bookShelves, List<String> catalogNames) {
        if (!isActivityAlive()) {
            return;
        }
        // Hides the no-catalog overlay that `hideBookShelf` shows.
        if (rlIncNoCatalog != null) {
            rlIncNoCatalog.setVisibility(View.GONE);
        }
        this.catalogNames.clear();
        this.catalogNames.addAll(catalogNames);
        // `fromCallable` has no scheduler here, so it runs synchronously. Exactly one catalog name
        // picks the grid; zero or several names pick the list. An exception, such as one from an
        // empty shelf list in the grid path, goes to `CrashReporter`.
        Observable.fromCallable((Callable<Boolean>) () -> {
            return catalogNames.size() == 1 ? showGridBooks(bookShelves) : showListBooks(bookShelves);
        }).filter(b -> loadingView != null)
                .filter(d -> activity != null)
                .subscribe(isLock -> {
                    if (activity instanceof CourseKHistoryAndCatalogActivity) {
                        boolean notShow = ((CourseKHistoryAndCatalogActivity) activity).isNotShowCatalog();
                        if (!isLock || !notShow) {

                        }
                    }
                }, CrashReporter::reportException);
    }

    @Override
    public void showStudentIdentity(StudentIdentityInfo identity) {
        if (!isActivityAlive()) {

        }
    }

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public int setView() {
        // The layout must contain every id bound in `KBookShelfFragment_ViewBinding`, or binding
        // throws.
        return R.layout.fra_k_book_shelf;
    }
}
