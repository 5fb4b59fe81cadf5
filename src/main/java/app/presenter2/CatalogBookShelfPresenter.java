package app.presenter2;

import com.alvodex.stu.model.Books;
import com.alvodex.stu.ui.view.BookShelfView;

import app.api.course.TextbookApi;
import app.core.speech.BasePresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 旧书架页面(按目录): books of one catalog grouped by their catalog names.
 */
public class CatalogBookShelfPresenter extends BasePresenter {
    public BookShelfView view;
    public TextbookApi api = new TextbookApi();

    public CatalogBookShelfPresenter(BookShelfView view) {
        this.view = view;
    }

    public void loadBooks(long catalogId, String catalogName) {
        api.loadBooks(catalogId).compose(ioTransformer()).subscribe(books -> {
            Map<String, List<Books>> map = new LinkedHashMap<>();
            if (books != null) {
                for (Books book : books) {
                    String[] catalogs = book.getCatalogs();
                    String key = catalogs != null && catalogs.length > 0 ? catalogs[0] : catalogName;
                    List<Books> list = map.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        map.put(key, list);
                    }
                    list.add(book);
                }
            }
            if (map.isEmpty()) {
                view.stopRefreshing();
                return;
            }
            // A catalog with a single category is shown as a grid.
            view.showBooks(map.size() == 1, map, new ArrayList<>(map.keySet()));
        }, err -> {
            view.stopRefreshing();
            view.onError2(err);
        });
    }
}
