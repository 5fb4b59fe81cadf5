/*
 * Reaches the asset server, returning Observables for the version list, the version file and the
 * download of a named asset.
 */
package app.api;

import cn.selvonia.commons.converter.DownResponseBody;

import com.alvodex.stu.http.IHttpAsset;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

public class AssetApi {

    @Inject
    public AssetApi() {
    }

    // 获取服务器资源版本列表
    public Observable<ResponseBody> checkAssetsJson2() {

        return RetrofitFactory
                .getAssetsRetrofit()
                .create(IHttpAsset.class)
                .checkAssetsJson();
    }

    // 获取资源版本文件
    public Observable<String> fetchVersion() {
        return RetrofitFactory
                .getAssetsRetrofit()
                .create(IHttpAsset.class)
                .checkVersion();
    }

    // 下载资源
    public Observable<DownResponseBody> downloadAssets2(final String fileName) {
        return RetrofitFactory.getAssetsRetrofit()
                .create(IHttpAsset.class)
                .downloadAssets(fileName)
                .flatMap((ResponseBody responseBody) -> {
                    return Observable.just(new DownResponseBody(responseBody, fileName));
                });
    }

}
