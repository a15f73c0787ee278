package app.network;

import app.model.squad.DataResponse;
import app.model.squad.PlayerPage;
import app.model.squad.PlayerStatsBundle;
import app.model.squad.SimilarPlayersResponse;

import comments.VoteResponse;

import io.reactivex.rxjava3.core.t_2;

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
     * Posts to the fixed vote path; a null token leaves the Authorization header out.
     */
    @FormUrlEncoded
    @POST("vote")
    t_2<VoteResponse> postVote(
            @Header("Authorization") String token,
            @Field("votingType") String voteType,
            @Field("id") String id,
            @Field("type") String type
    );

    /**
     * vid is left out when null, so the same call works with or without it.
     */
    @GET
    t_2<PlayerPage> getVoteStats(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type,
            @Query("vid") String vid
    );

    /**
     * Raw body, read in full; the caller parses it.
     */
    @GET
    t_2<ResponseBody> getVoteBody(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );

    /**
     * Fixed getVotes path, unlike the url-based calls here that take the same id and type pair.
     */
    @GET("getVotes")
    t_2<DataResponse> getVotes(
            @Query("id") String id,
            @Query("type") String type
    );

    /**
     * This and the next two calls share one shape and differ only in the reply model.
     */
    @GET
    t_2<PlayerPage> getVoteCounts(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );

    @GET
    t_2<PlayerStatsBundle> getVoteSummary(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );

    @GET
    t_2<SimilarPlayersResponse> getVoteHistory(
            @Url String url,
            @Query("id") String id,
            @Query("type") String type
    );
}
