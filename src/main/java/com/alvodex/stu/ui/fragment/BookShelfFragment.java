/*
 * Shows the books of one catalog category, either as a flat book list or as a list of shelves, in
 * an EasyRecyclerView with a no-catalog panel and a become-member button. In initView, a
 * CourseHistoryAndCatalogActivity host supplies categoryId and bookType. The injected
 * RepeatCallback presenter is asked to load them through onRepeatResult on pull-to-refresh, on
 * showStudentEmpty and after each delayed reload. The presenter answers through the StudentView
 * callbacks: showBookShelf picks the adapter, and showCatalog decides between reloading and
 * showing the membership prompt. setListener uses bookAdapter, so initView must have run first.
 */
package com.alvodex.stu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;

import butterknife.BindView;

import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.BookShelf;
import com.alvodex.stu.model.MemberBuySuccessOtto;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.activity.BookCatalogActivity;
import com.alvodex.stu.ui.activity.CourseHistoryAndCatalogActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.ui.adapter.BookAdapter;
import app.adapter.BookShelfMoreAdapter;
import app.util.StudentIdentityChecker;
import app.util.Logger;
import app.util.ActivityHelper;
import app.di.component.AppComponent;
import app.di.component.BookShelfComponentImpl;
import app.student.base.module.BookShelfModule;
import app.log.CrashReporter;
import app.ui.listener.BookShelfFooterFactory;
import app.presenter.RepeatCallback;
import app.ui.contract.StudentView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Observable;

public class BookShelfFragment extends BaseFragment implements StudentView {

    @BindView(R.id.erv_bookshelf)
    public EasyRecyclerView easyRecyclerView;
    @BindView(R.id.ll_no_catalog)
    public LinearLayout llNoCatalog;
    @BindView(R.id.bt_become_mem)
    public Button btBecomeMem;
    @BindView(R.id.sv_no_catalog)
    public SimpleDraweeView svNoCatalog;
    @BindView(R.id.tv_toast)
    public TextView tvToast;
    @BindView(R.id.tv_no_catalog_tip)
    public TextView tvNoCatalogTip;
    @BindView(R.id.rl_inc_no_catalog)
    public RelativeLayout rlIncNoCatalog;
    @BindView(R.id.sdv_no_catalog_image)
    public SimpleDraweeView sdvNoCatalogImage;

    /**
     * Catalog id read from the host activity. It stays 0 when the host is any other activity, and
     * it is passed unchanged to every presenter reload.
     */
    public long categoryId;
    public BookAdapter bookAdapter;
    public BookShelfMoreAdapter bookShelfAdapter;
    /**
     * Course type from the host and may be null. The shelf adapter gets it through defaultString,
     * which turns null into an empty string, while reloads and the catalog intent pass it as it
     * is.
     */
    public String bookType;

    /**
     * Injected in setupComponent with a module built around this fragment, so the presenter can
     * call back into the StudentView methods.
     */
    @Inject
    public RepeatCallback presenter;

    public static BookShelfFragment newInstance() {
        return new BookShelfFragment();
    }

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return R.layout.fra_book_shelf;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        BookShelfComponentImpl.builder().setAppComponent(appComponent).setModule(new BookShelfModule(this)).build().inject(this);
    }

    @Override
    public void initView() {
        // Returns before any setup when no activity is attached.
        if (activity == null) return;
        // Only this host type provides the catalog id and type; other hosts leave the defaults.
        if (activity instanceof CourseHistoryAndCatalogActivity) {
            categoryId = ((CourseHistoryAndCatalogActivity) activity).getCatalogId();
            bookType = ((CourseHistoryAndCatalogActivity) activity).getCourseType();
        }
        tvToast.setText(getString(R.string.no_member_no_catalog));
        tvNoCatalogTip.setText(getString(R.string.wait_data));
        initRecyclerView();
        initAdapters();
    }

    private void initAdapters() {
        bookAdapter = new BookAdapter(context);
        bookShelfAdapter = new BookShelfMoreAdapter(context, StringUtils.defaultString(bookType), false);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        easyRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setListener() {
        easyRecyclerView.setRefreshListener(() -> {
            // Without a network connection the spinner is stopped and a tip is shown, so no
            // request is made.
            if (!StudentApplication.isNetworkAvailable()) {
                easyRecyclerView.setRefreshing(false);
                onTip(getString(R.string.network_unavailable));
                return;
            }
            presenter.onRepeatResult(categoryId, bookType, false);
        });
        // throttleFirst lets the first tap through and drops further taps within 500 ms, so a
        // quick double tap opens the member page once. Stream errors go to the logger.
        RxView.clicks(btBecomeMem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> ActivityHelper.openMemberHtml(activity)
        , (Action1<Throwable>) Logger::reportThrowable);
        bookAdapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) position -> {
            // Rejects positions outside 0..count-1. With three books only 0, 1 and 2 pass, so
            // stale or negative positions do nothing.
            if (position < 0 || position > bookAdapter.getCount() - 1) {
                return;
            }
            // The null filter skips empty slots. A non-null book opens BookCatalogActivity with
            // its id, its name and the fragment's bookType as the bookid, bookname and booktype
            // extras.
            Observable.just(bookAdapter.getItem(position))
                    .filter(books -> books != null)
                    .doOnError((Action1<Throwable>) e -> {
                        CrashReporter.reportException(e);
                        Logger.log("书架adapter异常：" + e);
                    })
                    .subscribe(books -> {
                        long id = books.getId();
                        Intent intent = new Intent();
                        intent.putExtra("bookid", id);
                        intent.putExtra("bookname", books.getName());
                        intent.putExtra("booktype", bookType);
                        intent.setClass(context, BookCatalogActivity.class);
                        startActivity(intent);
                    });
        });
    }

    @Override
    public void hideBookShelf() {
        // The bound view is null after unbind, so a late presenter callback does nothing.
        if (rlIncNoCatalog == null) {
            return;
        }
        // Shows the no-catalog include, the reverse of what showBookShelf does with it.
        rlIncNoCatalog.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStudentEmpty() {
        // An empty student state triggers another load for the same category and type rather than
        // showing an empty view.
        presenter.onRepeatResult(categoryId, bookType, false);
    }

    @Override
    public void showBookShelfLoading() {
        // Only stops the refresh spinner; nothing is shown here.
        if (easyRecyclerView != null) {
            easyRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void showBookShelf(List<BookShelf> bookShelfList, List<String> bookShelfTypeList) {
        if (!isActivityAlive()) return;
        // Only the include is hidden through runOnUiThread. The adapter work below runs on
        // whatever thread calls this method, because fromCallable is given no scheduler.
        activity.runOnUiThread(() -> {
            if (rlIncNoCatalog != null) {
                rlIncNoCatalog.setVisibility(View.GONE);
            }
        });
        Observable.fromCallable((Callable<Boolean>) () -> {
            // a single type shows its books directly, several types show the shelves
            if (bookShelfTypeList.size() == 1) {
                // showBooks takes only the first shelf's books. An empty list makes get(0) throw
                // inside the callable, and that error is reported through doOnError.
                return showBooks(bookShelfList);
            } else {
                return showBookShelves(bookShelfList);
            }
        })
                .filter(valid -> activity != null)
                .doOnError((Action1<Throwable>) e -> {
                    CrashReporter.reportException(e);
                    Logger.log("loadDataSuccess 异常：" + e);
                })
                .subscribe(result -> {
                    // Footers are added only when the host wants more than the catalog, and only
                    // while an adapter has none, so repeated loads never stack a second footer.
                    // Both adapters get one so that either can be shown later.
                    if (activity instanceof CourseHistoryAndCatalogActivity && ((CourseHistoryAndCatalogActivity) activity).isNotCatalogOnly()) {
                        if (bookAdapter.getFooterCount() == 0)
                            bookAdapter.addFooter(createExtraItem());
                        if (bookShelfAdapter.getFooterCount() == 0)
                            bookShelfAdapter.addFooter(createExtraItem());
                    }
                }, (Action1<Throwable>) e -> {
                    // already reported in doOnError
                });
    }

    /**
     * Replaces the shelf adapter's contents and attaches it to the list. Returns false, a value
     * the subscriber does not read.
     */
    private boolean showBookShelves(List<BookShelf> bookShelfList) {
        bookShelfAdapter.clear();
        bookShelfAdapter.addAll(bookShelfList);
        easyRecyclerView.setAdapter(bookShelfAdapter);
        bookShelfAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Stops the spinner, which showBookShelves does not do, then fills the book adapter with the
     * first shelf's books.
     */
    private boolean showBooks(List<BookShelf> bookShelfList) {
        easyRecyclerView.setRefreshing(false);
        bookAdapter.clear();
        bookAdapter.addAll(bookShelfList.get(0).getBooks());
        easyRecyclerView.setAdapter(bookAdapter);
        return false;
    }

    @Override
    public void onNetworkError(RetrofitError error) {
        super.onNetworkError(error);
        // After the base handling, stops the spinner only while the activity is alive.
        if (!isActivityAlive()) return;
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void showStudentIdentity(StudentIdentityInfo identityInfo) {
        if (!isActivityAlive()) return;
    }

    /**
     * The value show_catalog reloads at once without checks. Any other value first runs the
     * privilege check, then reloads for paid users or shows the no-catalog image for everyone
     * else.
     */
    public void showCatalog(String sectionType) {
        if (StringUtils.equals(sectionType, "show_catalog")) {
            reloadAfterDelay();
            return;
        }
        checkChoiceCourse();
        if (StudentIdentityChecker.instance.isUserPaid(null)) {
            reloadAfterDelay();
        } else {
            // The null check covers calls that arrive after the views were unbound.
            if (llNoCatalog != null) {
                svNoCatalog.setBackgroundResource(R.drawable.img_no_catalog);
                llNoCatalog.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkChoiceCourse() {
        // When the activity's privilege types lack M_independent_choice_course, the give-member
        // flow is started for that privilege.
        if (ActivityHelper.isNotInPrivilegeList("M_independent_choice_course", ActivityHelper.getPrivilegeTypes(activity))) {
            markChoiceCourse();
        }
    }

    // hides the empty view and reloads the shelf after a short delay
    private void reloadAfterDelay() {
        // Waits 200 ms under bindToLifecycle, then hides the no-catalog panel and reloads through
        // the presenter. Timer errors go to CrashReporter.
        Observable.timer(200L, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(value -> {
            if (null != llNoCatalog) {
                llNoCatalog.setVisibility(View.GONE);
            }
            presenter.onRepeatResult(categoryId, bookType, false);
        }, CrashReporter::reportException);
    }

    private void markChoiceCourse() {
        ActivityHelper.startGiveMember(activity, "M_independent_choice_course", "M_independent_choice_course", true);
    }

    /**
     * Otto delivers MemberBuySuccessOtto events here, so a completed purchase reloads the shelf
     * after the same 200 ms delay.
     */
    @Subscribe
    public void RefreshView(MemberBuySuccessOtto buySuccessOtto) {
        reloadAfterDelay();
    }

    @NonNull
    private RecyclerArrayAdapter.ItemView createExtraItem() {
        return new BookShelfFooterFactory(this);
    }
}
