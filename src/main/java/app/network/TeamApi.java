/*
 * Retrofit GET calls for team data, each taking its target through @Url and returning an RxJava
 * Observable.
 */
package app.network;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import teamdata.PlayerSquad;
import teamdata.Team2;
import teamdata.TeamsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TeamApi {
    /**
     * Sends teamId and vid, while getTeamInfo sends teamId alone; both are converted to a
     * PlayerSquad.
     */
    @GET
    Observable<PlayerSquad> getTeamStats(
            @Url String url,
            @Query("teamId") String teamId,
            @Query("vid") String vid
    );

    @GET
    Observable<PlayerSquad> getTeamInfo(
            @Url String url,
            @Query("teamId") String teamId
    );

    @GET
    Observable<TeamsResponse> getPlayerTeam(
            @Url String url,
            @Query("id") String id
    );

    /**
     * Takes only the URL and converts the body straight to a List of Team2.
     */
    @GET
    Observable<List<Team2>> getTeamTable(@Url String url);
}
