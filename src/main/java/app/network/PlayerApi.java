/*
 * Retrofit calls for player search, filter metadata, filtered pages and popular players, each
 * returning an RxJava Observable. The two @Url calls combine fixed page and vid parameters with a
 * caller-built query map.
 */
package app.network;

import app.player2.PlayerListResponse;
import app.player2.PlayerResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import app.player.PlayerCard;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PlayerApi {
    /**
     * Sends year and term as query values and converts the result to a List of PlayerCard.
     */
    @GET("search")
    Observable<List<PlayerCard>> searchPlayers(
            @Query("year") String year,
            @Query("term") String term
    );

    @GET("getPlayerFilters")
    Observable<PlayerResponse> getPlayerFilters(
            @Query("page") int page,
            @Query("pageType") String type
    );

    /**
     * Map entries are sent unencoded (encoded = true), so their values must already be
     * URL-encoded; page, vid and pageType are encoded by Retrofit.
     */
    @GET
    Observable<PlayerResponse> getFilteredPlayers(
            @Url String url,
            @Query("page") int page,
            @Query("vid") String vid,
            @Query("pageType") String type,
            @QueryMap(encoded = true) Map<String, String> params
    );

    /**
     * Same map handling as getFilteredPlayers, without pageType.
     */
    @GET
    Observable<PlayerResponse> getPlayersPage(
            @Url String url,
            @Query("page") int page,
            @Query("vid") String id,
            @QueryMap(encoded = true) Map<String, String> searchQuery
    );

    @GET("popularPlayers")
    Observable<PlayerListResponse> getPopularPlayers();
}
