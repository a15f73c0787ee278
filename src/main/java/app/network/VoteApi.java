/*
 * Retrofit calls for votes and for the player data gathered with them, each returning an RxJava
 * Observable. postVote is the only call that writes or sends a token. Most reads take a @Url with
 * id and type queries and differ mainly in the type their body is converted to.
 */
package app.network;

import app.model.squad.DataResponse;
import app.model.squad.PlayerPage;
import app.model.squad.PlayerStatsBundle;
import app.model.squad.SimilarPlayersResponse;

import comments.VoteResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VoteApi {
    /**
     * Sends votingType, id and type as form fields to the vote endpoint with the token header.
     */
    @FormUrlEncoded
    @POST("vote")
    Observable<VoteResponse> postVote(
            @Header("Authorization") String token,
            @Field("votingType") String voteType,
            @Field("id") String id,
            @Field("type") String type
    );

    @GET
    Observable<PlayerPage> getVoteStats(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type,
            @Query("vid") String vid
    );

    /**
     * Returns the raw ResponseBody, which the caller must parse and close.
     */
    @GET
    Observable<ResponseBody> getVoteBody(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );

    /**
     * Uses the fixed getVotes path instead of a caller-given URL.
     */
    @GET("getVotes")
    Observable<DataResponse> getVotes(
            @Query("id") String id,
            @Query("type") String type
    );

    @GET
    Observable<PlayerPage> getVoteCounts(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );

    @GET
    Observable<PlayerStatsBundle> getVoteSummary(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );

    @GET
    Observable<SimilarPlayersResponse> getVoteHistory(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );
}
