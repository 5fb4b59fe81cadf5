/*
 * Fetches the textbook list through the plain host Retrofit instance with the current token. The
 * result arrives typed as a list of Books through a GsonCallback, and the class itself is marked
 * deprecated.
 */
package app.api;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Books;

import app.network.RetrofitFactory;

import java.util.List;

import javax.inject.Inject;

@Deprecated
public class TeachingMaterialService {

    @Inject
    public TeachingMaterialService() {
    }

    /**
     * 拉取教材列表
     */
    public void loadTeachingMaterial(GsonCallback<List<Books>> booksListCallback) {
        RetrofitFactory.getHostRetrofit()
                .create(HttpApi.class)
                .getTeachingMaterial(StudentApplication.getToken())
                .enqueue(booksListCallback);
    }

}
