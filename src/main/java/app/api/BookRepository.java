/*
 * Builds book-list and home member-info requests as Observables for callers to subscribe to. Each
 * method creates a fresh HttpApi proxy from the Retrofit instance it picks. The logged-in calls
 * read the current token from StudentApplication at call time, while the unlogged list call sends
 * no token.
 */
package app.api;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Books;

import app.util.FeatureGate;
import app.network.RetrofitFactory;

import java.util.List;

public class BookRepository {
    public rx.Observable<List<Books>> getBookList(long gradeId, boolean isOffical) {
        HttpApi api = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        // When the gate reports blocked, the request goes to a separate endpoint that takes only
        // gradeId and the token, so isOffical is not sent at all on that path.
        if (FeatureGate.isBlocked()) {
            return api.getKBookSelf(gradeId, StudentApplication.getToken());
        } else {
            return api.getBook(gradeId, isOffical, StudentApplication.getToken());
        }
    }

    /**
     * This is the only method here that sends no token, so it can be called before sign-in, with
     * the same grade and isOffical arguments as the logged-in list.
     */
    public rx.Observable<List<Books>> getUnloginBookList(long gradeId, boolean isOffical) {
        HttpApi api = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        return api.getBookUnlogin(gradeId, isOffical);
    }

    public rx.Observable<String> getMemberInfoHome() {
        // This uses the recommend Retrofit instance rather than the host one used by the book
        // lists, so it reaches a different base service.
        HttpApi api = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        return api.getNewMemberInfoHome(StudentApplication.getToken());
    }
}
