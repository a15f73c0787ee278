/*
 * Retrofit calls for app settings, file downloads, version lists and fetching a PlayerInfo from
 * any URL.
 */
package app.network;

import app.api.model.ConfigResponse;

import app.profile.PlayerInfo;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SettingsApi {
    /**
     * os=and is written into the path string, so it is always sent as a query parameter.
     */
    @GET("appSettings?os=and")
    Observable<ConfigResponse> getAppSettings();

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET
    Observable<PlayerInfo> fetchUrl(@Url String url);

    @GET("allVersions")
    Observable<PlayerInfo> getAllVersions();
}
