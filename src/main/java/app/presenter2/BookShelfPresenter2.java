/*
 * Loads a student's bookshelf and shows it on a StudentView grouped into shelves. Each request
 * first deletes the cached JSON index file, then fetches the book list over the network. A catalog
 * entry prefixed with "!!!" names a custom shelf, and books with no such entry fall into the
 * default category "默认分类". processBooks turns a book list into ordered catalog names and BookShelf
 * groups, off the main thread. Every request subscription goes into one CompositeSubscription, and
 * onRepeatShow cancels them all.
 */
package app.presenter2;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.BookShelf;
import com.alvodex.stu.model.Books;
import com.alvodex.stu.model.StudentIdentityInfo;
import com.google.gson.JsonSyntaxException;

import app.core.speech.BasePresenter;
import app.ui.contract.StudentView;
import app.presenter.RepeatCallback;
import app.log.CrashReporter;
import app.api.BookRepository;
import app.util.EventTracker;
import app.util.FileUtil;
import app.util.FilePaths;
import app.util.StaticResources;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Observable;

/**
 * Present bookshelf data loading.
 */

public class BookShelfPresenter2 extends BasePresenter implements RepeatCallback {

    public StudentView view;
    public BookRepository repository;

    /**
     * Holds the book list and member info subscriptions; clearing it unsubscribes them and keeps
     * it reusable.
     */
    public CompositeSubscription subscriptions;
    /**
     * Set to the bookshelf index path of the latest book list request.
     */
    public String currentPath;


    public BookShelfPresenter2(StudentView view, BookRepository repository) {
        this.view = view;
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }


    /**
     * Pipeline: extract catalog names, move third-party catalogs first, then map through
     * ListMerger, which receives the books and the bookShelves list that the subscriber later
     * hands to the view with its result; newThreadTransformer picks the threads.
     */
    private void processBooks(List<Books> books) {
        final List<BookShelf> bookShelves = new ArrayList<>();
        // With no books there is nothing to group, so the shelf is hidden and the pipeline never
        // starts.
        if (ListU.isEmpty(books)) {
            view.hideBookShelf();
            return;
        }
        Observable.just(books)
                .map(this::extractCatalogs)
                .map(this::sortThirdParty)
                .map(new ListMerger(books, bookShelves))
                .compose(newThreadTransformer())
                .subscribe(catagory -> {
                    EventTracker.reportDebug("自主学习：书架获取整理之后的数据=》" + catagory);
                    // An empty category list hides the shelf; otherwise the shelves filled during
                    // the map stage are shown with the categories.
                    if (ListU.isEmpty(catagory)) {
                        view.hideBookShelf();
                    } else {
                        view.showBookShelf(bookShelves, catagory);
                    }
                });

    }

    /**
     * Observable.from with a plain subscribe and no scheduler runs synchronously here, so
     * catalogNames is complete when returned. Names keep the order of first appearance, and
     * duplicates are skipped.
     */
    private List<String> extractCatalogs(List<Books> books) {
        List<String> catalogNames = new ArrayList<>();
        Observable.from(books)
                .flatMap(book -> {
                    String[] bookCatalogs = book.getCatalogs();
                    // Arrays.toString joins the whole array, so this tests whether any entry
                    // contains "!!!"; a book without one adds the default category once. Both
                    // branches emit every catalog of the book.
                    if (!Arrays.toString(bookCatalogs).contains("!!!")) {//没有包含!!!的catalog，则设为默认分类
                        if (!catalogNames.contains("默认分类"))
                            catalogNames.add("默认分类");
                        return Observable.from(bookCatalogs);
                    }
                    return Observable.from(bookCatalogs);
                })
                .filter(StringUtils::isNotEmpty)
                .subscribe(catalog -> {
                    // Only entries containing "!!!" become names, with the first three characters
                    // dropped, e.g. "!!!Reading" gives "Reading".
                    if (StringUtils.contains(catalog, "!!!")) {
                        String substring = StringUtils.substring(catalog, 3, catalog.length());
                        if (!catalogNames.contains(substring))
                            catalogNames.add(substring);
                    }
                });
        return catalogNames;
    }


    /**
     * Parses the cached index file as a list of Books through BooksTypeToken; a parse error is
     * reported and keeps the empty list, so the empty-student state is shown instead of a shelf.
     */
    private void loadBooksFromFile(String studentId) {
        String bookshelfJson = FileUtil.readDataFromFile(FilePaths.getBookshelfIndexPath(studentId));
        List<Books> books = new ArrayList<>();
        try {
            books = GsonU.convert(bookshelfJson, new BooksTypeToken(this).getType());
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        if (ListU.isEmpty(books)) {
            view.showStudentEmpty();
            return;
        }

        processBooks(books);
    }

    @Override
    public void onRepeatEnd() {
        // A blank or unparsable member info reply still calls showStudentIdentity with null; a
        // request error is logged and shown, then null is passed the same way.
        Subscription subscription = repository.getMemberInfoHome()
                .compose(ioTransformer())
                .subscribe(s -> {
                    StudentIdentityInfo bookShelfHeaderBean = null;
                    if (StringUtils.isNotEmpty(s)) {
                        try {
                            bookShelfHeaderBean = GsonU.convert(s, StudentIdentityInfo.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    view.showStudentIdentity(bookShelfHeaderBean);
                }, t -> {
                    EventTracker.reportDebug("旧书架页面获取会员信息失败" + t.toString());
                    view.onError2(t);
                    view.showStudentIdentity((StudentIdentityInfo) null);
                });
        // Added so onRepeatShow can cancel it.
        if (subscriptions != null)
            subscriptions.add(subscription);
    }

    @Override
    public void onRepeatShow() {
        if (null != subscriptions)
            subscriptions.clear();
    }

    @Override
    public void onRepeatResult(long userid, String studentId, boolean isReset) {
        // The cached index is deleted before the network check, so it is gone even when only the
        // offline tip is shown.
        currentPath = FilePaths.getBookshelfIndexPath(studentId);
        final String bookshelfIndexPath = FilePaths.getBookshelfIndexPath(studentId);
        FileU.deleteFile(new File(bookshelfIndexPath));
        if (StudentApplication.checkNetwork()) {
            view.showBookShelfLoading();
            view.showLoadingDialog(getString2(R.string.get_bookshelf_info));
            // BookShelfSubscriber handles the logged-in book list for this user id.
            Subscription subscription = repository.getBookList(userid, isReset)
                    .compose(ioTransformer())
                    .subscribe(new BookShelfSubscriber(this));
            if (subscriptions != null)
                subscriptions.add(subscription);
        } else {
            view.onTip(getString2(R.string.network_unavailable));
        }
    }

    @Override
    public void onRepeatScore(long studentId, String course_id, boolean isReset) {
        //加载书架
        currentPath = FilePaths.getBookshelfIndexPath(course_id);
        String bookshelfIndexPath = FilePaths.getBookshelfIndexPath(course_id);
        FileU.deleteFile(new File(bookshelfIndexPath));//首先删除老的文件（gson数据）
        if (StudentApplication.checkNetwork()) {//先检查网络再请求
            view.showBookShelfLoading();
            view.showLoadingDialog(getString2(R.string.get_bookshelf_info));
            Subscription subscription = repository.getUnloginBookList(studentId, isReset)
                    .compose(ioTransformer())
                    .subscribe(new BookShelfSubscriberAlt(this));
            if (subscriptions != null)
                subscriptions.add(subscription);
        } else {
            view.onTip(getString2(R.string.network_unavailable));
        }
    }

    /**
     * Static entry so other classes in the package can start processBooks; the raw List is used as
     * a list of Books.
     */
    public static void loadBookShelf(BookShelfPresenter2 book, List bookShelvesInfo) {
        book.processBooks(bookShelvesInfo);
    }

    /*
     * 第三方自定义书架排序，排在前面
     */
    public List<String> sortThirdParty(List<String> originCatalogs) {
        // A single catalog needs no reordering.
        if (originCatalogs.size() == 1) {
            return originCatalogs;
        }
        // Names from the bundled "third" array that occur in originCatalogs go first in that
        // array's order, and the rest keep their order, e.g. third ["B"] with origin ["A","B","C"]
        // gives ["B","A","C"].
        List<String> finalCatalogs = new ArrayList<>();
        InputStream is = null;
        try {
            is = StaticResources.openCatalogStream();
            // Without the bundled catalog stream the order stays as extracted.
            if (is == null) {
                return originCatalogs;
            }
            String catalogs = IOUtils.toString(is);
            JSONObject jsonObject = new JSONObject(catalogs);
            JSONArray thirdParty = jsonObject.getJSONArray("third");
            int lens = thirdParty.length();
            for (int i = 0; i < lens; i++) {
                String partyCatalog = thirdParty.getString(i);
                if (originCatalogs.contains(partyCatalog)) {
                    finalCatalogs.add(partyCatalog);
                }
            }
            // removeAll changes the list passed in, not a copy.
            originCatalogs.removeAll(finalCatalogs);
            finalCatalogs.addAll(originCatalogs);
        } catch (Exception e) {
            CrashReporter.reportException(e);
            return originCatalogs;
        } finally {
            // closeQuietly ignores a null stream and any close error.
            IOUtils.closeQuietly(is);
        }
        return finalCatalogs;
    }

    /**
     * For each catalog name collects its books: the default category takes books with no "!!!"
     * entry, any other name takes books carrying "!!!" plus that name. Non-empty groups become
     * BookShelf entries appended to bookShelves in name order. catalogNames is returned unchanged,
     * including names that got no shelf.
     */
    public static List groupBooksByCatalog(List books, List bookShelves, List catalogNames) {
        Iterator catalogNamesIterator = catalogNames.iterator();
        while (catalogNamesIterator.hasNext()) {
            String catalog = (String) catalogNamesIterator.next();
            List<Books> booksList = new ArrayList<>();
            Iterator booksIterator = books.iterator();
            while (booksIterator.hasNext()) {
                Books item = (Books) booksIterator.next();
                String[] itemCatalogs = item.getCatalogs();
                if (!Arrays.toString(itemCatalogs).contains("!!!")) {//没有包含!!!的catalog，则设为默认分类
                    if (StringUtils.equals(catalog, "默认分类") && !booksList.contains(item))
                        booksList.add(item);
                    // Unmarked books never reach the marked-catalog loop.
                    continue;
                }
                for (String bookCatalog : itemCatalogs) {
                    if (StringUtils.equals(bookCatalog, "!!!" + catalog)) {
                        booksList.add(item);
                    }
                }
            }
            if (ListU.notEmpty(booksList)){
                BookShelf bookShelf = new BookShelf(catalog, booksList);
                bookShelves.add(bookShelf);
            }
        }

        return catalogNames;
    }
}
