package com.alrelio.app.middlegolds.data.source;

import com.alrelio.app.middlegolds.data.entity.helper.FileEntity;
import com.alrelio.app.middlegolds.data.entity.helper.VersionEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * App-level calls of the REST API: the newest version and upload slots.
 */
public interface HelperDataSource {

    /**
     * platform is "ADR" for this app.
     */
    @GET("sys/version")
    Observable<VersionEntity> getVersion(@Query("platform") String platform);

    /**
     * Asks for count upload slots; each file is then PUT to its slot's url.
     */
    @POST("file/list")
    Observable<List<FileEntity>> createUploadFile(@Query("size") String count);
}
