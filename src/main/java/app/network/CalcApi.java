/*
 * Retrofit declarations that reach the getCalc endpoint three ways, each returning an RxJava
 * Observable. Every call sends type, fifa, position, currency, age and rating as query parameters;
 * the calls differ only in their extra parameters and in the response type they are converted to.
 */
package app.network;

import dataresponse.DataEntry;
import dataresponse.DataWrapper;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CalcApi {
    /**
     * Adds value and is converted to a DataWrapper, unlike the other two calls, which yield a
     * DataEntry.
     */
    @GET("getCalc")
    Observable<DataWrapper> getCalcRating(
            @Query("type") String type,
            @Query("fifa") String fifaVersion,
            @Query("position") String position,
            @Query("currency") String currency,
            @Query("age") String age,
            @Query("value") String value,
            @Query("rating") String rating
    );

    @GET("getCalc")
    Observable<DataEntry> getCalcPotential(
            @Query("type") String type,
            @Query("fifa") String fifaVersion,
            @Query("position") String position,
            @Query("currency") String currency,
            @Query("age") String age,
            @Query("rating") String rating,
            @Query("potential") String potential
    );

    /**
     * Adds teamid and leagueid to the shared parameters.
     */
    @GET("getCalc")
    Observable<DataEntry> getCalcTeam(
            @Query("type") String type,
            @Query("fifa") String fifaVersion,
            @Query("position") String position,
            @Query("currency") String currency,
            @Query("age") String age,
            @Query("rating") String rating,
            @Query("teamid") String teamId,
            @Query("leagueid") String leagueId
    );
}
