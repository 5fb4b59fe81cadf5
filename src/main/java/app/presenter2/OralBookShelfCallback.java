/*
 * Handles the oral-test bookshelf reply for an OralTestPresenter2, hiding the loading dialog first
 * on every path. The shelf list is shown only when the bean and its book list are both present and
 * non-empty. A null bean, an empty list or a network failure each fall back to showOralLoading.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.OralEnglishBookSelf;
import com.alvodex.stu.model.OralTestEnglish;

import java.util.List;

public class OralBookShelfCallback extends GsonCallback<OralEnglishBookSelf> {
    public final OralTestPresenter2 presenter;

    public OralBookShelfCallback (OralTestPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success (OralEnglishBookSelf oralEnglishBookSelf) {
        presenter.view.hideLoadingDialog();
        if(oralEnglishBookSelf==null){
            presenter.view.showOralLoading();
        }else{
            List<OralTestEnglish> bookShelf = oralEnglishBookSelf.getBookShelf();
            if(ListU.isEmpty(bookShelf)){
                presenter.view.showOralLoading();
            }else{
                presenter.view.showOralTests(bookShelf);
            }
        }
    }

    @Override
    public void failure (RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        // After a failure the view still ends on showOralLoading, the same state as an empty
        // shelf.
        presenter.view.showOralLoading();
    }
}
