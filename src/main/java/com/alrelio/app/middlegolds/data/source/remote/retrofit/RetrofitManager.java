/*
 * Builds, once per process, the HTTP stack the remote data sources share. It configures an OkHttp
 * client with timeouts, OAuth2Authenticator and three interceptors, a Gson converter with a fixed
 * date format and null serialization, and an RxJava2 call adapter. Four Retrofit-generated
 * interfaces are exposed as public fields. On the way out, each request first gets app, device,
 * signature and token headers, then passes the empty-body rewriter and the profiler. Responses
 * come back in reverse order, so the profiler sees them before the rewriter changes them.
 * getCacheControl picks a cache directive from network state for callers to use.
 */
package com.alrelio.app.middlegolds.data.source.remote.retrofit;

import android.os.Build;

import com.cn.alrelio.common.utils.NetUtils;
import com.cn.alrelio.common.z.utils.Tools;
import com.common.base.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.source.AccountDataSource;
import com.alrelio.app.middlegolds.data.source.HelperDataSource;
import com.alrelio.app.middlegolds.data.source.OrderDataSource;
import com.alrelio.app.middlegolds.data.source.UserDataSource;
import com.alrelio.app.middlegolds.data.source.base.BasicsDataSource;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.interceptor.MyHttpLoggingInterceptor;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;
import com.alrelio.app.middlegolds.utils.SignUtils;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    public Retrofit retrofit;

    /**
     * Milliseconds, as passed to the client builder below.
     */
    public final static int CONNECT_TIME_OUT = 7676;
    public final static int READ_TIME_OUT = 7676;


    /**
     * Generated proxies created once in the constructor; UserRemoteDataSource forwards every call
     * to mUserRemoteDataSource.
     */
    public HelperDataSource mHelperRemoteDataSource;
    public AccountDataSource mAccountRemoteDataSource;
    public UserDataSource mUserRemoteDataSource;
    public OrderDataSource mOrderRemoteDataSource;

    private static volatile RetrofitManager INSTANCE = null;

    /**
     * Double-checked locking on a volatile field, so concurrent first callers still build only one
     * instance.
     */
    public static RetrofitManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitManager();
                }
            }
        }

        return INSTANCE;
    }


    private RetrofitManager() {
        MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor();

        loggingInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY);
        // 缓存文件夹
        File cacheFile = new File(MyApplication.getInstance()
                .getCacheDir(), "cache");

        // 100M 的缓存大小
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);
        Interceptor REWRITE_HEADER_INTERCEPTOR = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Device fields are read from Build on every request, and addHeader appends these
                // values rather than replacing existing ones.
                Request.Builder builder = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")

                        .addHeader("User-Agent", "Retrofit")

                        .addHeader("version", AppUtils.getVersionName())
                        .addHeader("platform", "ANDROID")
                        .addHeader("brand", Build.MANUFACTURER.toLowerCase())
                        .addHeader("model", Build.MODEL)
                        .addHeader("osVersion", Build.VERSION.RELEASE);
                String headUrl = chain.request().url().toString();
                // A substring test on the full URL string, query included: a URL containing
                // "/order/queryPriceLineChartData?page=1" matches, and URLs without any of the
                // three fragments get no signature headers.
                if (headUrl.contains("/captcha/") || headUrl.contains("/user/authUser") ||headUrl.contains("/order/queryPriceLineChartData")) {
                    String timestamp = SignUtils.getTimestamp();
                    String nonce = SignUtils.generateRandomString();
                    // The signature is computed from the same timestamp and nonce that are sent
                    // next to it, so the three headers must come from one pass.
                    String sign = SignUtils.getSign(timestamp, nonce);
                    builder.addHeader("timestamp", timestamp);
                    builder.addHeader("nonce", nonce);
                    builder.addHeader("sign", sign);

                }
                // The token is the one saved by OAuth2Authenticator.initAuthorization, and it is
                // read on each request, so a new token applies from the next request.
                if (!Tools.isEmpty(SharedPreUtil.getInstance().getRealToken()))
                    builder.addHeader("Authorization",
                            SharedPreUtil.getInstance().getRealToken());

                return chain.proceed(builder.build());
            }
        };

        Interceptor BODY_EMPTY_INTERCEPTOR = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Only 2xx responses are rewritten; error responses pass through untouched.
                Response originalResponse = chain.proceed(chain.request());
                if (originalResponse.isSuccessful()) {
                    // A 204 becomes a 200 carrying {"code": "204", "msg": "body is null!"}, so the
                    // Gson converter always gets JSON to parse; here code is a string.
                    if (originalResponse.code() == 204) {
                        originalResponse = originalResponse
                                .newBuilder()
                                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\": \"" + originalResponse.code() + "\",\"msg\": \"body is null!\"}")).message("body is null")
                                .code(200).build();
                    } else if (isBodyEmpty(originalResponse.body())) {
                        originalResponse = originalResponse
                                .newBuilder()
                                .body(ResponseBody
                                        .create(MediaType
                                                        .parse("application/json"),
                                                "{    \"code\": " + originalResponse.code() + ",    \"body\": \" " + originalResponse.body().string() + "\",    \"msg\": \"Body is empty!\"}"))
                                .message("body is null")
                                .code(originalResponse.code()).build();
                    }
                }
                return originalResponse;
            }
        };

        // Application interceptors run in the order added on the request path and in reverse on
        // the response path. The authenticator runs only on 401 responses.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .authenticator(OAuth2Authenticator.getInstance())
                .addInterceptor(REWRITE_HEADER_INTERCEPTOR)
                .addInterceptor(BODY_EMPTY_INTERCEPTOR)
                .addInterceptor(new OkHttpProfilerInterceptor())
                .build();

        // Dates are read and written with a numeric zone offset such as +0800, and null fields are
        // written out rather than omitted.
        Gson gson = new GsonBuilder().setDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls()
                .create();

        // The base URL is read once here, so a later change in BasicsDataSource does not affect
        // this instance.
        retrofit = new Retrofit.Builder().client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BasicsDataSource.getBaseUrl()).build();

        mAccountRemoteDataSource = retrofit.create(AccountDataSource.class);
        mHelperRemoteDataSource = retrofit.create(HelperDataSource.class);
        mUserRemoteDataSource = retrofit.create(UserDataSource.class);
        mOrderRemoteDataSource = retrofit.create(OrderDataSource.class);

    }

    /**
     * 60 * 60 * 48 = 172800 seconds, that is, 48 hours.
     */
    private static final long CACHE_STALE_SEC = 60 * 60 * 48;
    // 只有网络存在，且超出保留时间，缓存时间的机制,强制网络获取
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    // 只有网络存在且再缓存时间内，强制缓存
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;

    /**
     * Online, max-age=0 forces a fresh network fetch. Offline, only-if-cached with
     * max-stale=172800 lets responses up to 48 hours stale be served from cache. The string is
     * only returned here and must be applied by the caller.
     */
    public static String getCacheControl() {
        return NetUtils.isConnected(MyApplication.getAppContext()) ? CACHE_CONTROL_AGE
                : CACHE_CONTROL_CACHE;
    }

    private Reader bodyEmptyFilter(Reader responseReader) throws IOException {
        if (responseReader.read() == -1) {
            responseReader = new StringReader("{\"code\":\"123\"}");
        }
        responseReader.reset();
        return responseReader;
    }

    /**
     * request(Long.MAX_VALUE) pulls the whole body into the source's buffer, so emptiness is known
     * without consuming it, and a later body().string() still reads those bytes; the full body is
     * held in memory meanwhile.
     */
    private boolean isBodyEmpty(ResponseBody body) throws IOException {
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE); // request the entire body.
        Buffer buffer = source.buffer();
        long bufferSize = buffer.size();
        return bufferSize == 0;
    }

}
