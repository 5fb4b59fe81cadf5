/*
 * Fetches the learning history of one catalog as an RxJava Observable. Each call builds a fresh
 * HttpApi proxy from the host Retrofit instance, attaches the current access token and leaves
 * sending to the subscriber.
 */
package app.api;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.CatalogHistory;

import app.network.RetrofitFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * @file CatalogHistoryRepository.java
 * @brief 目录学习历史
 */
public class CatalogHistoryRepository {
    @Inject
    public CatalogHistoryRepository() {

    }

    public rx.Observable<List<CatalogHistory>> getCatalogHistory2(long catalogId) {
        return RetrofitFactory.getHostRetrofit().create(HttpApi.class).getCatalogHistory(StudentApplication.getAccessToken(),
                catalogId);
    }
}
