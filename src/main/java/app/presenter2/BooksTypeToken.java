/*
 * Gson type token that gives the full List<Books> type for parsing and keeps the
 * BookShelfPresenter2 passed in.
 */
package app.presenter2;

import com.alvodex.stu.model.Books;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BooksTypeToken extends TypeToken<List<Books>> {

    public final BookShelfPresenter2 owner;

    public BooksTypeToken(BookShelfPresenter2 owner) {
        this.owner = owner;
    }

}
