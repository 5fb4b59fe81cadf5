/*
 * Gson TypeToken capturing List<CourseCatalogBean> so the element type survives erasure during
 * parsing. It also keeps a KinderHomePresenter reference.
 */
package app.presenter2;

import com.alvodex.stu.model.CourseCatalogBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CourseCatalogListType extends TypeToken<List<CourseCatalogBean>>{
    public final KinderHomePresenter presenter;

    public CourseCatalogListType(KinderHomePresenter presenter) {
        this.presenter = presenter;
    }
}
