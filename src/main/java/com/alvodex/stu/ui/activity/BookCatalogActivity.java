package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.BookCatalogAdapter;
import com.alvodex.stu.model.BookCatalog;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.alvodex.stu.ui.commons.BaseActivity;

import app.config.CourseUpdateManager;
import app.di.component.AppComponent;
import app.di.component.BookCatalogComponentImpl;
import app.main.core.di.BookCatalogModule;
import app.presenter.TestCallback;
import app.ui.contract.IdentityView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookCatalogActivity extends BaseActivity implements IdentityView {
    public TestCallback presenter;
    public String bookid;
    public String bookname;
    public String booktype;
    public TextView tvHeaderTitle;
    public ImageButton ibHeaderBack;
    public ListView lvCatalog;
    public List<BookCatalog> catalogs = new ArrayList<>();
    public BookCatalogAdapter adapter;

    @Override
    public int setView() {
        return R.layout.aty_book_catalog;
    }

    @Override
    public void handleResult(AppComponent component) {
        BookCatalogComponentImpl.builder()
                .setModule(new BookCatalogModule(this))
                .setAppComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public void getArgs(Bundle bundle) {
        bookid = String.valueOf(bundle.get("bookid"));
        bookname = bundle.getString("bookname");
        booktype = bundle.getString("booktype");
    }

    @Override
    public void initView() {
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        ibHeaderBack = findViewById(R.id.ib_header_back);
        lvCatalog = findViewById(android.R.id.list);
        tvHeaderTitle.setText(bookname);
        adapter = new BookCatalogAdapter(this, catalogs);
        lvCatalog.setAdapter(adapter);
        showLoadingDialog("");
        presenter.onTestScore(bookid, new File(getCacheDir(), "book_catalog_" + bookid).getPath(), true);
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(v -> finish());
        lvCatalog.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) ->
                openCourseFrom(this, catalogs.get(position), position));
    }

    @Override
    public void onDestroy() {
        presenter.onTestShow();
        super.onDestroy();
    }

    public static void openCourseFrom(BookCatalogActivity activity, BookCatalog catalog, int position) {
        CourseCheck courseCheck = new CourseCheck();
        courseCheck.setCourseID(catalog.getId());
        courseCheck.setType(catalog.getCourse_type());
        courseCheck.setCourseType(activity.booktype);
        courseCheck.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(courseCheck));
        CourseInfo courseInfo = new CourseInfo();
        courseInfo.setCourseID(catalog.getId());
        courseInfo.setType(catalog.getCourse_type_v2());
        courseInfo.setCover(catalog.getCover());
        courseInfo.setFinish(catalog.isFinished());
        courseInfo.setName(catalog.getName());
        courseInfo.setFrom(activity.booktype);
        Bundle bundle = new Bundle();
        bundle.putString("CHECK", GsonU.string(courseCheck));
        bundle.putString("INFO", GsonU.string(courseInfo));
        activity.startActivity(CourseStartDetailActivity.class, bundle);
    }

    @Override
    public void showBooks(Books books) {
        hideLoadingDialog();
        catalogs.clear();
        for (Object item : books.getList()) {
            catalogs.add(GsonU.convert(GsonU.string(item), BookCatalog.class));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showIdentityLoading() {
        showLoadingDialog("");
    }

    @Override
    public void showIdentity(StudentIdentityInfo identityInfo) {
        hideLoadingDialog();
    }

    @Override
    public void showIdentityError(String msg) {
        hideLoadingDialog();
        onTip(msg);
    }

    @Override
    public void showIdentityEmpty() {
        hideLoadingDialog();
    }

    @Override
    public void showIdentityMessage(String msg) {
        onTip(msg);
    }

    @Override
    public void showToPay(String message) {
        if (message != null) onTip(message);
    }

    @Override
    public void onPaySuccess() {
        hideLoadingDialog();
    }

    @Override
    public void showPayError(String message) {
        if (message != null) onTip(message);
    }

    @Override
    public void onSubmitSuccess() {
        hideLoadingDialog();
    }

    @Override
    public void showSubmitFailed(String message) {
        if (message != null) onTip(message);
    }
}
