/*
 * Gson callback that filters the course catalog before handing it to the view, and reports a
 * network error on failure. Both paths then hide the loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.CourseCatalogBean;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogCallback extends GsonCallback<List<CourseCatalogBean>> {

    public final RefreshablePresenter presenter;


    public CourseCatalogCallback(RefreshablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(final List<CourseCatalogBean> result) {

        List<CourseCatalogBean> list = new ArrayList<CourseCatalogBean>();
        // Filtering uses the decimal text of the id: 100 and 1003 are skipped, while 10 and 2100
        // are kept. The received list is not modified; a new one is built and shown.
        for (CourseCatalogBean l : result) {
            //跳过 id 以 100 开头的条目
            String subject = String.valueOf(l.getId());
            if (StringUtils.startsWith(subject, "100")) {
                continue;
            }
            list.add(l);
        }

        this.presenter.view.showCourseCatalog(list);
        this.presenter.view.hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError e) {
        this.presenter.view.onNetworkError(e);
        this.presenter.view.hideLoadingDialog();
    }
}
