/*
 * Fetches one page of community squads from getSquads, with the filters map added as extra query
 * pairs.
 */
package app.network;

import com.syrovik.app.model.community_squads.CommunitySquadsResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommunitySquadsApi {
    /**
     * encoded = true means map keys and values are sent as given, so they must already be
     * URL-encoded.
     */
    @GET("getSquads")
    Observable<CommunitySquadsResponse> getCommunitySquads(
            @Query("page") int page,
            @QueryMap(encoded = true) Map<String, String> filters
    );
}
