package app.network;

import app.api.model.ConfigResponse;

import app.profile.PlayerInfo;

import io.reactivex.rxjava3.core.t_2;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SettingsApi {
    /**
     * The os query is fixed in the path, so every call asks for the same platform.
     */
    @GET("appSettings?os=and")
    t_2<ConfigResponse> getAppSettings();

    /**
     * Streaming leaves the body unbuffered; the caller must read and close it.
     */
    @GET
    @Streaming
    t_2<ResponseBody> downloadFile(@Url String url);

    @GET
    t_2<PlayerInfo> fetchUrl(@Url String url);

    @GET("allVersions")
    t_2<PlayerInfo> getAllVersions();
}
