/*
 * Fetches a LeagueResponse from any URL the caller passes.
 */
package app.network;

import app.league.model.LeagueResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlApi {
    @GET
    Observable<LeagueResponse> fetchPage(@Url String url);
}
