/*
 * Loads the book catalog for the shelf screen, first from a local file and then from the server,
 * and also fetches member identity info. onTestScore is the entry point. If the cache file at path
 * exists, its content is shown at once and a refresh request still follows. If it does not exist,
 * a fresh request is sent, but only when the network is up. Course auth checks and the identity
 * request show a loading dialog first. The identity subscription is kept in a
 * CompositeSubscription, which onTestShow clears.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.core.speech.BasePresenter;
import app.ui.contract.IdentityView;
import app.presenter.TestCallback;
import app.log.CrashReporter;
import app.config.StudentConfigStore;
import app.api.BookApi;
import app.util.EventTracker;
import app.util.FileUtil;

import java.io.File;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

/**
 * 旧书架页面
 */
public class BookShelfPresenter extends BasePresenter implements TestCallback {
    public IdentityView view;
    public BookApi dataSource;
    public CompositeSubscription subscriptions;
    /**
     * Singleton store that holds a catalog value per sort key. loadRemoteBooks reads it and
     * getStore exposes it.
     */
    public StudentConfigStore taskManager = StudentConfigStore.getInstance();

    public BookShelfPresenter(IdentityView view, BookApi dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Sends the stored catalog value for sortOn with the request, or null if there is no store.
     * The reply goes to BooksRefreshCallback with the same path and key.
     */
    private void loadRemoteBooks(String sortOn, String path, boolean sorted) {
        String cache = null;
        final StudentConfigStore store = this.taskManager;
        if (store != null) {
            cache = store.getBookcatalog(sortOn);
        }
        dataSource.getBookCatalog2(cache, sortOn, sorted, new BooksRefreshCallback(this, path, sortOn));
    }

    /**
     * Requests the catalog with no stored value. With no network, it hides the loading dialog and
     * shows a tip instead of sending anything.
     */
    private void loadBooksOrTip(String key, String path, boolean isPurchased) {
        if (StudentApplication.checkNetwork()) {
            dataSource.getBookCatalog2(null, key, isPurchased, new CachedBooksCallback(this, path));
        } else {
            view.hideLoadingDialog();
            view.onTip(getString2(R.string.network_unavailable));
        }
    }

    @Override
    public void onTestShow() {
        // clear unsubscribes pending work, such as the identity request from onTestEnd. The
        // composite stays usable for later adds.
        if (this.subscriptions != null) {
            this.subscriptions.clear();
        }
    }

    @Override
    public void onTestResult(String key, String path, boolean isCatalog) {
        // Reads the cached file and parses it into Books. If parsing throws, the file is deleted
        // and a network load starts, so the next copy comes from the server.
        String content = FileUtil.readDataFromFile(path);
        Books books = null;
        try {
            books = GsonU.convert(content, Books.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
            FileU.deleteFile(new File(path));
            this.loadBooksOrTip(key, path, isCatalog);
        }
        // Only a non-empty list reaches the view. After a parse failure books stays null, so
        // nothing is shown here.
        if (books != null && ListU.notEmpty(books.getList())) {
            this.view.showBooks(books);
        }
    }

    @Override
    public void onTestScore(String key, String path, boolean iscatalog) {
        // With a cache, the file is shown first and a refresh request is still sent. Without one,
        // only the network path runs.
        if (FileUtil.isExist(path)) {
            onTestResult(key, path, iscatalog);
            this.loadRemoteBooks(key, path, iscatalog);
        } else {
            this.loadBooksOrTip(key, path, iscatalog);
        }
    }

    @Override
    public void updateTestPair(String key, String courseId) {
        view.showLoadingDialog(getString2(R.string.loading));
        // The reply goes to PayCallback. showTestPair sends the same request but routes the reply
        // to SubmitResultCallback.
        dataSource.checkCourseInAuth3(key, courseId, new PayCallback(this));
    }

    @Override
    public void showTestPair(String key, String courseId) {
        view.showLoadingDialog(getString2(R.string.loading));
        dataSource.checkCourseInAuth3(key, courseId, new SubmitResultCallback(this));
    }

    @Override
    public void onTestEnd() {
        // An empty or unparsable reply gives showIdentity a null. The error path also passes null
        // after onError2, so the view must accept null.
        view.showLoadingDialog("");
        Observable<String> mObservable = dataSource.getNewMemberInfoHome3();
        Subscription subscription = mObservable.compose(ioTransformer())
                .subscribe(s -> {
                            //数据处理、界面展示
                            StudentIdentityInfo info = null;
                            if (StringUtils.isNotEmpty(s)) {
                                try {
                                    info = GsonU.convert(s, StudentIdentityInfo.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                            view.showIdentity(info);
                        },
                        err -> {
                            //错误处理
                            EventTracker.reportDebug("旧书架页面获取会员信息失败" + err.toString());
                            view.onError2(err);
                            view.showIdentity((StudentIdentityInfo) null);
                        });
        // Kept so onTestShow can cancel it. If the composite is null, the subscription is not
        // tracked.
        if (this.subscriptions != null) {
            this.subscriptions.add(subscription);
        }
    }

    public static StudentConfigStore getStore(BookShelfPresenter presenter) {
        return presenter.taskManager;
    }
}
