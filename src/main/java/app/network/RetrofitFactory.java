/*
 * Builds the Retrofit instances the app uses for each backend and caches them in public static
 * fields, so later calls reuse the same object. Each getter first makes sure its OkHttpClient
 * exists, then builds its Retrofit from a base URL taken either from StudentApplication's server
 * info or from a fixed address. Most getters share baseClient; the short-timeout and long-timeout
 * getters each keep their own client. Base URLs are read only when an instance is built. After the
 * server setting changes, reset() must run so the next getter call rebuilds with the new address.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.selvonia.commons.converter.StringConverterFactory;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 封装Retrofit实例对象，并做到单例
 */
public class RetrofitFactory {

    /**
     * Each getter fills its field on first use, and the field stays set until reset() clears it. A
     * null value means the next getter call builds the instance again from the current server
     * info.
     */
    public static Retrofit hostRetrofit;
    public static Retrofit hostGsonRetrofit;
    public static Retrofit longTimeoutHostRetrofit;
    public static Retrofit shortTimeoutHostRetrofit;
    public static Retrofit payRetrofit;
    public static Retrofit alvodexApiRetrofit;
    public static Retrofit assetsRetrofit;
    public static Retrofit recommendRetrofit;
    public static Retrofit serverApiRetrofit;
    public static Retrofit serverApiGsonRetrofit;
    public static Retrofit ocrRetrofit;
    public static Retrofit operationRetrofit;
    public static Retrofit voiceEngineRetrofit;
    public static Retrofit onlineRetrofit;
    public static Retrofit oralEnglishRetrofit;
    public static Retrofit introduceVideoRetrofit;
    /**
     * baseClient serves most getters; the other two clients differ only in their timeouts. Every
     * client carries the header interceptor and the logging interceptor.
     */
    public static OkHttpClient baseClient;
    public static OkHttpClient longTimeoutClient;
    public static OkHttpClient shortTimeoutClient;
    /**
     * Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names or
     * single-quoted strings. One instance is shared by every Retrofit that parses leniently, and
     * reset() never clears it.
     */
    public static Gson lenientGson = new GsonBuilder().setLenient().create();

    public static Retrofit spareRetrofit;
    public static Retrofit vodRetrofit;

    /**
     * Clears the cached instances, baseClient and shortTimeoutClient, so the next getter call
     * rebuilds them with the current base URLs and log level. longTimeoutClient is not cleared, so
     * the long-timeout Retrofit is rebuilt around the client that already exists. Retrofit objects
     * already handed to callers keep their old base URL.
     */
    public static void reset() {
        hostRetrofit = null;
        payRetrofit = null;
        hostGsonRetrofit = null;
        alvodexApiRetrofit = null;
        assetsRetrofit = null;
        recommendRetrofit = null;
        serverApiRetrofit = null;
        serverApiGsonRetrofit = null;
        baseClient = null;
        shortTimeoutClient = null;
        longTimeoutHostRetrofit = null;
        shortTimeoutHostRetrofit = null;
        operationRetrofit = null;
        ocrRetrofit = null;
        voiceEngineRetrofit = null;
        onlineRetrofit = null;
        oralEnglishRetrofit = null;
        introduceVideoRetrofit = null;
        spareRetrofit = null;
        vodRetrofit = null;
    }

    /**
     * Chooses BODY, which logs full request and response bodies, only when the application's flags
     * mark it debuggable. A null context gives NONE, so nothing is logged.
     */
    private static HttpLoggingInterceptor.Level logLevel() {
        Context context = CommApplication.getAppContext();
        boolean debuggable = context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * 获取目标服务器请求服务对象
     */
    public static Retrofit getHostRetrofit() {
        // The same block opens every getter that uses baseClient, so whichever runs first creates
        // the client the others reuse. OkHttp runs application interceptors in the order they are
        // added, so the logger sees the request after the device and os_version headers are set.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (hostRetrofit == null) {
            // Retrofit asks converter factories in the order they were added.
            // StringConverterFactory therefore gets the first chance at each type, and the default
            // strict Gson handles whatever it declines.
            hostRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerHost())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return hostRetrofit;
    }

    /**
     * 获取目标服务器请求服务对象(3秒连接超时)
     */
    public static Retrofit getShortTimeoutHostRetrofit() {
        // When shortTimeoutHostRetrofit is also null, the block below replaces this client with
        // one that has a 3-second connect timeout. The Retrofit is therefore always built on that
        // timeout client.
        if (shortTimeoutClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            shortTimeoutClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }

        if (shortTimeoutHostRetrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            // Only the connect timeout changes; read and write keep OkHttp's defaults. No Gson
            // converter is registered, so interfaces served by this instance must use types that
            // StringConverterFactory accepts.
            shortTimeoutClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).connectTimeout(3, TimeUnit.SECONDS).build();
            shortTimeoutHostRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerHost())
                    .client(shortTimeoutClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return shortTimeoutHostRetrofit;
    }

    /**
     * 获取目标服务器请求服务对象长连接服务对象
     */
    public static Retrofit getLongTimeoutHostRetrofit() {
        // Read and write timeouts are raised to 50 seconds, so a stalled response or upload can
        // wait that long before failing. The connect timeout keeps OkHttp's default.
        if (longTimeoutClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            longTimeoutClient = new OkHttpClient.Builder().writeTimeout(50, TimeUnit.SECONDS).readTimeout(50, TimeUnit.SECONDS).addInterceptor(interceptor).addInterceptor(logging).build();
        }

        if (longTimeoutHostRetrofit == null) {
            // Same host as getHostRetrofit, but parsing uses lenientGson. Responses that the
            // strict default Gson would reject as malformed still convert here.
            longTimeoutHostRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerHost())
                    .client(longTimeoutClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return longTimeoutHostRetrofit;
    }

    /**
     * 获取支付网关服务对象
     */
    public static Retrofit getPayRetrofit() {
        // Shares the lazy baseClient setup with the other getters; the pay Retrofit below is built
        // on that shared client.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        // The pay URL is read from the server setting on every call, the gateway getPayGsonRetrofit
        // also uses. Not cached, so a server switch takes effect on the next call without reset();
        // each call builds a new Retrofit, though all of them share baseClient.
        return new Retrofit.Builder()
                .baseUrl(StudentApplication.getServerInfo().getServerPayurl())
                .client(baseClient)
                .addConverterFactory(new StringConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 获取软件资源库请求服务对象
     */
    public static Retrofit getAssetsRetrofit() {
        // The base URL is fixed, not read from server info. A reset() therefore rebuilds this
        // instance with the same address.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (assetsRetrofit == null) {
            // Only the string converter is registered, so assets calls cannot be parsed into Gson
            // model types through this instance.
            assetsRetrofit = new Retrofit.Builder()
                    .baseUrl("http://assets.service.example/")
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return assetsRetrofit;
    }

    /**
     * api请求服务对象
     */
    public static Retrofit getAlvodexApiRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (alvodexApiRetrofit == null) {
            // Fixed base URL with only the string converter, like the assets instance. Server
            // switches never change its address.
            alvodexApiRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api.service.example")
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return alvodexApiRetrofit;
    }

    /**
     * 获取推荐服务请求服务对象
     */
    public static Retrofit getRecommendRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (recommendRetrofit == null) {
            // The recommend URL comes from server info at first build. Parsing uses the strict
            // default Gson after the string converter.
            recommendRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerRecommendUrl())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }

        return recommendRetrofit;
    }

    /**
     * 获取API服务请求服务对象
     */
    public static Retrofit getServerApiRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (serverApiRetrofit == null) {
            // Strict Gson on the API URL. getServerApiGsonRetrofit and getOralEnglishRetrofit
            // target the same URL with lenient parsing, so an interface chooses its parsing rules
            // by which getter creates it.
            serverApiRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerApiurl())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return serverApiRetrofit;
    }

    /**
     * 获取API服务请求服务对象(宽松Gson解析)
     */
    public static Retrofit getServerApiGsonRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (serverApiGsonRetrofit == null) {
            // A separate instance from serverApiRetrofit even though the base URL is the same;
            // only the Gson used for parsing differs.
            serverApiGsonRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerApiurl())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return serverApiGsonRetrofit;
    }


    /**
     * 获取目标服务器请求服务对象
     */
    public static Retrofit getHostGsonRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (hostGsonRetrofit == null) {
            // Same host and client as getHostRetrofit, but parsing uses lenientGson.
            // getIntroduceVideoRetrofit builds an identically configured instance in its own
            // field.
            hostGsonRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerHost())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return hostGsonRetrofit;
    }

    /**
     * 获取点播服务对象
     */
    public static Retrofit getVodRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (vodRetrofit == null) {
            // The public VOD address is fixed. A plain new Gson() parses strictly, exactly as
            // GsonConverterFactory.create() does with no argument.
            vodRetrofit = new Retrofit.Builder()
                    .baseUrl("https://vod.api.qcloud.com/")
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return vodRetrofit;
    }
    /**
     * 获取运营服务对象
     */
    public static Retrofit getOperationRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (operationRetrofit == null) {
            // The operation URL comes from server info at first build, and parsing is lenient.
            operationRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerOperation())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return operationRetrofit;
    }

    /**
     * 获取OCR服务对象
     */
    public static Retrofit getOcrRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (ocrRetrofit == null) {
            // The OCR URL comes from server info, and parsing uses a strict Gson instance of its
            // own.
            ocrRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerOcrUrl())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return ocrRetrofit;
    }

    /**
     * 获取支付网关服务对象
     */
    public static Retrofit getPayGsonRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        // Unlike getPayRetrofit, this caches its instance in payRetrofit, so it keeps the pay URL
        // it was built with until reset(). It also adds lenient Gson after the string converter.
        if (payRetrofit == null) {
            payRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerPayurl())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return payRetrofit;
    }

    /**
     * 获取语音引擎请求服务对象
     */
    public static Retrofit getVoiceEngineRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (voiceEngineRetrofit == null) {
            // The voice engine URL comes from server info at first build, and parsing is lenient.
            voiceEngineRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerVoiceEngine())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return voiceEngineRetrofit;
    }

    /**
     * 获取在线服务对象
     */
    public static Retrofit getOnlineRetrofit() {
        // Same lazy baseClient setup as the other getters.
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (onlineRetrofit == null) {
            // The online URL comes from server info at first build, and parsing is lenient.
            onlineRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerOnline())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return onlineRetrofit;
    }

    /**
     * Configured like getServerApiGsonRetrofit: API URL, baseClient and lenient Gson. It is cached
     * in its own field, so the two instances are built and cleared independently.
     */
    public static Retrofit getOralEnglishRetrofit() {
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        // The base URL is read when this instance is first built, so it follows a server switch
        // only after reset().
        if (oralEnglishRetrofit == null) {
            oralEnglishRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerApiurl())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return oralEnglishRetrofit;
    }

    /**
     * Configured like getHostGsonRetrofit: server host, baseClient and lenient Gson. It is kept in
     * a separate field that reset() also clears.
     */
    public static Retrofit getIntroduceVideoRetrofit() {
        if (baseClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            Interceptor interceptor = new HeaderInterceptor();
            logging.setLevel(logLevel());
            baseClient = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(logging).build();
        }
        if (introduceVideoRetrofit == null) {
            // The host URL is captured at first build. Later changes to server info reach this
            // instance only after reset() nulls the field.
            introduceVideoRetrofit = new Retrofit.Builder()
                    .baseUrl(StudentApplication.getServerInfo().getServerHost())
                    .client(baseClient)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(lenientGson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return introduceVideoRetrofit;
    }

}
