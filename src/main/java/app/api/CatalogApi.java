/*
 * Exposes the old course catalog as an Rx Observable; the token is read when the method is called,
 * while the request itself runs only once the Observable is subscribed.
 */
package app.api;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CourseCatalogBean;

import app.network.RetrofitFactory;

import java.util.List;

import javax.inject.Inject;

public class CatalogApi {
    @Inject
    public CatalogApi() {
    }

    public rx.Observable<List<CourseCatalogBean>> getOldCatalogList2() {
        return RetrofitFactory.getHostRetrofit().create(HttpApi.class).getOldCatalogList(StudentApplication.getToken());
    }
}
