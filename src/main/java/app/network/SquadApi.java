/*
 * Retrofit calls to load squad info and to create or update a saved squad, each returning an
 * RxJava Observable. Writes go to a caller-given URL with the token as the Authorization header.
 */
package app.network;

import com.syrovik.app.model.squad.SaveSquadResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SquadApi {
    /**
     * Returns squadinfo.SquadResponse, named in full here because it is not imported.
     */
    @GET("getSquadInfo")
    Observable<squadinfo.SquadResponse> getSquadInfo(
            @Query("id") String id
    );

    /**
     * Sends formation, squad_data and squad_name as form fields; squadData is passed as a single
     * string.
     */
    @FormUrlEncoded
    @POST
    Observable<SaveSquadResponse> createSquad(
            @Url String url,
            @Header("Authorization") String token,
            @Field("formation") String formation,
            @Field("squad_data") String squadData,
            @Field("squad_name") String squadName
    );

    /**
     * Sends the same fields as createSquad plus squad_id, which names the squad to change.
     */
    @FormUrlEncoded
    @POST
    Observable<SaveSquadResponse> updateSquad(
            @Url String url,
            @Header("Authorization") String token,
            @Field("formation") String formation,
            @Field("squad_data") String squadData,
            @Field("squad_name") String squadName,
            @Field("squad_id") String squadId
    );
}
