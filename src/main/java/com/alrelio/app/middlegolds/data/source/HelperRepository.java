/*
 * Reaches the server for the version check and for file uploads through the shared RetrofitManager
 * instance. getVersion and createUploadFile return the remote data source's observables unchanged.
 * uploadFiles builds its own OkHttp PUT requests and sends them on the call factory of
 * RetrofitManager's retrofit. One instance is created lazily under the class lock.
 */
package com.alrelio.app.middlegolds.data.source;

import com.alrelio.app.middlegolds.data.entity.helper.FileEntity;
import com.alrelio.app.middlegolds.data.entity.helper.VersionEntity;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.HttpException;

/**
 * The app version and file uploads.
 */
public class HelperRepository {
    private static HelperRepository INSTANCE;

    public static synchronized HelperRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HelperRepository();
        }
        return INSTANCE;
    }

    private HelperRepository() {
    }

    public Observable<VersionEntity> getVersion(String platform) {
        return RetrofitManager.getInstance().mHelperRemoteDataSource.getVersion(platform);
    }

    public Observable<List<FileEntity>> createUploadFile(String count) {
        return RetrofitManager.getInstance().mHelperRemoteDataSource.createUploadFile(count);
    }

    /**
     * PUTs files[i] to urls[i] one after the other, as the multipart field "file", and emits the
     * last reply's text. The first failure ends the stream with an HttpException.
     */
    public Observable<String> uploadFiles(final String[] urls, final File[] files) {
        // fromCallable sends nothing until subscription, and each new subscription repeats every
        // upload from the first file.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Stays empty when files is empty, so zero files emit "" without any request being
                // made.
                String result = "";
                // The loop length comes from files, so urls needs at least as many entries; extra
                // urls are ignored.
                for (int i = 0; i < files.length; i++) {
                    RequestBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", files[i].getName(),
                                    RequestBody.create(MediaType.parse("application/octet-stream"), files[i]))
                            .build();
                    Request request = new Request.Builder().url(urls[i]).put(body).build();
                    // execute blocks the thread the Observable is subscribed on, so the caller
                    // picks that thread with subscribeOn.
                    Response response = RetrofitManager.getInstance().retrofit.callFactory().newCall(request).execute();
                    if (!response.isSuccessful()) {
                        // The error reply's body is kept inside the exception, so a handler
                        // further on can still read what the server sent.
                        throw new HttpException(retrofit2.Response.error(response.body(), response));
                    }
                    // string() reads and closes the body; only the last file's reply text survives
                    // the loop.
                    result = response.body().string();
                }
                return result;
            }
        });
    }
}
