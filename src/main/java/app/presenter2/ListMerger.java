/*
 * Rx mapping function that passes two lists captured at construction, plus the incoming list, to
 * BookShelfPresenter2.groupBooksByCatalog, then returns the same list instance it was given.
 */
package app.presenter2;

import java.util.List;

import rx.functions.Func1;

public final class ListMerger implements Func1<List<String>, List<String>> {
    private final List firstList;
    private final List secondList;

    public ListMerger(List firstList, List secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final List<String> call(List<String> value) {
        List first = this.firstList;
        List second = this.secondList;
        List result = (List)value;
        BookShelfPresenter2.groupBooksByCatalog(first, second, result);
        return result;
    }
}
