/*
 * Shows a textbook bookshelf as a refreshable vertical list, loaded through an injected presenter
 * that calls back into this fragment's StudentView methods. newInstance stores title, catalog id
 * and the unit and showBuy flags in arguments, getArgs reads them back, and initView creates both
 * adapters before requesting data according to unit. When showBookShelf is called, it fills either
 * the single-catalog adapter or the multi-shelf adapter, and may add footers depending on the host
 * activity. Student identity callbacks update hasPurchase and call onRepeatResult again, and a
 * member purchase event triggers a delayed reload.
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

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;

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

import app.ui.contract.StudentView;
import app.ui.listener.TeachingMaterialFooterAdapter;
import app.presenter.RepeatCallback;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.EventTracker;
import app.adapter.BookShelfAdapter;
import app.adapter.BookShelfMoreAdapter;
import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.di.component.BookShelfComponentImpl;
import app.event.NameHolder;
import app.student.base.module.BookShelfModule;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Observable;

/**
 * 教材书架
 */
public class TeachingMaterialBooksSelfFragment extends BaseFragment implements StudentView {

    @BindView(R.id.erv_bookshelf)
    public EasyRecyclerView easyRecyclerView;

    @BindView(R.id.sv_no_catalog)
    public SimpleDraweeView svNoCatalog;
    @BindView(R.id.tv_toast)
    public TextView tvToast;
    @BindView(R.id.bt_become_mem)
    public Button btBecomeMem;
    @BindView(R.id.sdv_no_catalog_image)
    public SimpleDraweeView sdvNoCatalogImage;
    @BindView(R.id.tv_no_catalog_tip)
    public TextView tvNoCatalogTip;

    @BindView(R.id.ll_no_catalog)
    public LinearLayout llNoCatalog;

    @BindView(R.id.rl_inc_no_catalog)
    public RelativeLayout rlIncNoCatalog;

    /**
     * presenter.
     */
    @Inject
    public RepeatCallback presenter;

    /**
     * 单元
     */
    public boolean unit;
    /**
     * 目录 id
     */
    public long catalogId;
    /**
     * 是否要购买
     */
    public boolean showBuy = false;

    /**
     * 标题
     */
    public String title;

    /**
     * adapters.
     */
    public BookShelfAdapter catalogAdapter;

    public BookShelfMoreAdapter bookShelfAdapter;

    /**
     * 是否有过口语购买.
     */
    public boolean hasPurchase =false;


    /**
     * The catalogId parameter is a boxed Long that is unboxed for putLong, so passing null throws
     * NullPointerException here.
     */
    public static TeachingMaterialBooksSelfFragment newInstance(String title, Long catalogId, boolean showBuy, boolean unit) {
        TeachingMaterialBooksSelfFragment bookShelfFragment = new TeachingMaterialBooksSelfFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putLong("catalog_id", catalogId);
        bundle.putBoolean("show_buy", showBuy);
        bundle.putBoolean("unit", unit);
        bookShelfFragment.setArguments(bundle);
        return bookShelfFragment;
    }

    /**
     * With a null bundle the fields keep their defaults (unit false, catalogId 0, showBuy false,
     * title null); a missing key reads back as 0 or false in the same way.
     */
    @Override
    public void getArgs(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        title = bundle.getString("title");
        catalogId = bundle.getLong("catalog_id");
        showBuy = bundle.getBoolean("show_buy");
        unit = bundle.getBoolean("unit");
    }

    @Override
    public int setView() {
        return R.layout.fra_tm_book_shelf;
    }

    /**
     * The module receives this fragment as its view, and presenter stays null until inject runs.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        BookShelfComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(new BookShelfModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Returning here also skips initAdapters, so both adapter fields stay null.
        if (activity == null) {
            return;
        }
        tvToast.setText(getString(R.string.no_member_no_catalog));
        tvNoCatalogTip.setText(getString(R.string.wait_data));
        initRecyclerLayout();
        initAdapters();
        // hasPurchase is still false on this first load unless it was set earlier;
        // showStudentIdentity updates it later.
        if (unit) {
            presenter.onRepeatScore(catalogId,title,hasPurchase);
        }else{

            presenter.onRepeatEnd();
        }
    }


    /**
     * Despite the name, this makes the no-catalog overlay visible; the null check covers calls
     * that arrive after unbind has cleared the view.
     */
    @Override
    public void hideBookShelf() {
        if (rlIncNoCatalog == null) {
            return;
        }
        rlIncNoCatalog.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBookShelfLoading() {
        if(easyRecyclerView!=null) {
            easyRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter's onRepeatShow is called only after the base fragment's own teardown.
        super.onDestroy();
        presenter.onRepeatShow();
    }

    @Override
    public void setListener() {
        easyRecyclerView.setRefreshListener(() -> {
            // When offline, the spinner is stopped and a tip is shown without calling the
            // presenter, so no request is made.
            if (!StudentApplication.checkNetwork()) {
                easyRecyclerView.setRefreshing(false);
                onTip(getString(R.string.network_unavailable));
                return;
            }
            if (unit){
                presenter.onRepeatScore(catalogId, title,hasPurchase);
            }else{
                presenter.onRepeatEnd();
            }
        });

        //点击 购买
        RxView.clicks(btBecomeMem)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        aVoid -> MemberUtils.openHtmlPage(activity, "MEMBER_NO")
                , (Action1<Throwable>) Logger::reportThrowable);
        catalogAdapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) position -> {
            // Valid positions are 0 to count-1; with 3 items only 0, 1 and 2 pass.
            if (position < 0 || position > catalogAdapter.getCount() - 1) {
                return;
            }
            if (!unit) {
                // Wrapping the item lets a null entry be filtered out and any failure be reported
                // instead of thrown; the book's id and name plus the fragment title are passed to
                // BookCatalogActivity.
                Observable.just(catalogAdapter.getItem(position))
                        .filter(book -> book != null)
                        .doOnError((Action1<Throwable>) e1 -> {
                            CrashReporter.reportException(e1);
                            EventTracker.reportDebug("书架adapter异常：" + e1);
                        })
                        .subscribe(book -> {
                            long bookid=book.getId();
                            Intent intent = new Intent();
                            intent.putExtra("bookid", bookid);
                            intent.putExtra("bookname", book.getName());
                            intent.putExtra("booktype", title);
                            intent.setClass(context, BookCatalogActivity.class);
                            startActivity(intent);
                        });

            } else {
                // In unit mode a tap opens nothing and only posts a NameHolder("logout") event on
                // the Otto bus.
                OttoManager.getInstance().post(new NameHolder("logout"));
            }
        });
    }
    /**
     * The list is cleared at once so old entries do not stay visible while loading; unlike
     * initView, the non-unit branch calls onRepeatResult instead of onRepeatEnd.
     */
    public void refreshCatalog(long catalogId,boolean unit){
        this.catalogId=catalogId;
        this.unit=unit;
        if(catalogAdapter!=null){
            catalogAdapter.clear();
            catalogAdapter.notifyDataSetChanged();
        }
        if (!unit) {
            presenter.onRepeatResult(catalogId, title, hasPurchase);
        }else{
            presenter.onRepeatScore(catalogId, title, hasPurchase);
        }
    }

    @Override
    public void onNetworkError(RetrofitError error) {
        super.onNetworkError(error);
        if (!isActivityAlive()) {
            return;
        }
        // Stops the pull-to-refresh spinner after the base class has handled the error, provided
        // the activity is still alive.
        easyRecyclerView.setRefreshing(false);
    }
    @Override
    public void showBookShelf(List<BookShelf> books, List<String> catalogTitles) {
        if (!isActivityAlive()) {
            return;
        }
        // The overlay is hidden on the UI thread, so this method may be called from another
        // thread.
        activity.runOnUiThread(() -> {
            if (rlIncNoCatalog != null) {
                rlIncNoCatalog.setVisibility(View.GONE);
            }
        });
        // With no scheduler applied, fromCallable runs the binding on the subscribing thread;
        // exactly one catalog title selects the flat book list, while ["A","B"] or an empty list
        // selects the shelf list.
        Observable.fromCallable((Callable<Boolean>) () -> {
            if (catalogTitles.size() == 1) {
                // Assumes books has at least one shelf when there is one title, because
                // bindCatalogList reads books.get(0).
                return bindCatalogList(books);
            }
            return bindBookShelfList(books);
        })
                .filter(ready -> activity != null)
                .doOnError((Action1<Throwable>) e -> {
                    CrashReporter.reportException(e);
                    EventTracker.reportDebug( "loadDataSuccess 异常：" + e);
                })
                .subscribe(ready -> {
                    // Footers are added only for CourseHistoryAndCatalogActivity with
                    // isNotCatalogOnly true; the count check keeps repeated loads from stacking
                    // footers, and both adapters get one whichever is shown.
                    if (activity instanceof CourseHistoryAndCatalogActivity) {
                        if (((CourseHistoryAndCatalogActivity) activity).isNotCatalogOnly()) {
                            if (catalogAdapter.getFooterCount() == 0) {
                                catalogAdapter.addFooter(createAdapterCallback());
                            }
                            if (bookShelfAdapter.getFooterCount() == 0) {
                                bookShelfAdapter.addFooter(createAdapterCallback());
                            }
                        }
                    }
                }, (Action1<Throwable>) e -> {
                    // already reported in doOnError
                });
    }

    @NonNull
    private RecyclerArrayAdapter.ItemView createAdapterCallback() {
        return new TeachingMaterialFooterAdapter(this);
    }

    //目录处理
    private boolean bindCatalogList(List<BookShelf> books) {
        // Replaces the contents with the books of the first shelf only; the false result just
        // gives the Rx chain a non-null item.
        easyRecyclerView.setRefreshing(false);
        catalogAdapter.clear();
        catalogAdapter.addAll(books.get(0).getBooks());
        easyRecyclerView.setAdapter(catalogAdapter);
        return false;
    }

    private boolean bindBookShelfList(List<BookShelf> books) {
        // Unlike bindCatalogList, this path does not stop the refresh spinner.
        bookShelfAdapter.clear();
        bookShelfAdapter.addAll(books);
        easyRecyclerView.setAdapter(bookShelfAdapter);
        bookShelfAdapter.notifyDataSetChanged();
        return false;
    }


    private void initAdapters() {
        catalogAdapter = new BookShelfAdapter(context);
        // title and unit are copied in at creation, so later changes made by refreshCatalog do not
        // reach this adapter.
        bookShelfAdapter = new BookShelfMoreAdapter(context, title, unit);
    }

    private void initRecyclerLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        easyRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showStudentIdentity(StudentIdentityInfo identity) {
        if (!isActivityAlive()) {
            return;
        }
        // A null identity keeps the previous hasPurchase, and the reload still runs with that
        // value.
        if (identity != null){
            hasPurchase = identity.getUserHasPurchase_speaking();
            EventTracker.reportDebug("旧书架显示 是否有购买过课程 userHasPurchase_speaking " + hasPurchase);
        }
        presenter.onRepeatResult(catalogId, title, hasPurchase);
    }

    @Override
    public void showStudentEmpty() {
        // No identity data, so the reload uses the current hasPurchase unchanged.
        presenter.onRepeatResult(catalogId, title, hasPurchase);
    }

    @Subscribe
    public void RefreshView(MemberBuySuccessOtto memberBuySuccess) {
        reloadAfterDelay();
    }

    private void reloadAfterDelay() {
        // After 200 ms on the schedulers supplied by applyIoSchedulers, the no-catalog layout is
        // hidden and onRepeatResult is requested; errors go to CrashReporter.
        Observable.timer(200L,
                TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    if (llNoCatalog != null) {
                        llNoCatalog.setVisibility(View.GONE);
                    }
                    presenter.onRepeatResult(catalogId, title, hasPurchase);
                }, CrashReporter::reportException);
    }

    private void checkIndependentChoice() {
        // Shows the member dialog only when the cached member list loaded for the activity
        // contains the independent-choice key.
        if (MemberUtils.containsValue("M_independent_choice_course", MemberUtils.loadCachedList(activity))){
            markIndependentChoice();
        }
    }
    private void markIndependentChoice() {
        // Passes the same key as both string arguments, with the flag set to true.
        MemberUtils.showMemberDialog(activity, "M_independent_choice_course", "M_independent_choice_course", true);
    }
}
