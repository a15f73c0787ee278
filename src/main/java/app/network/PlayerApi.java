package app.network;

import app.player2.PlayerListResponse;
import app.player2.PlayerResponse;

import io.reactivex.rxjava3.core.t_2;

import java.util.List;
import java.util.Map;

import search.PlayerCard;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PlayerApi {
    /**
     * A null year or term is dropped from the query.
     */
    @GET("search")
    t_2<List<PlayerCard>> searchPlayers(
            @Query("year") String year,
            @Query("term") String term
    );

    @GET("getPlayerFilters")
    t_2<PlayerResponse> getPlayerFilters(
            @Query("page") int page,
            @Query("pageType") String type
    );

    /**
     * params are appended after page, vid and pageType without encoding. Callers must encode
     * values, and null entries are rejected.
     */
    @GET
    t_2<PlayerResponse> getFilteredPlayers(
            @Url String url,
            @Query("page") int page,
            @Query("vid") String vid,
            @Query("pageType") String type,
            @QueryMap(encoded = true) Map<String, String> params
    );

    /**
     * Same shape as getFilteredPlayers, without pageType.
     */
    @GET
    t_2<PlayerResponse> getPlayersPage(
            @Url String url,
            @Query("page") int page,
            @Query("vid") String id,
            @QueryMap(encoded = true) Map<String, String> searchQuery
    );

    @GET("popularPlayers")
    t_2<PlayerListResponse> getPopularPlayers();
}
