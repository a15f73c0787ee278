/*
 * Retrofit calls for the signed-in user's squads, each POSTing to a caller-given URL with the
 * token as the Authorization header.
 */
package app.network;

import com.syrovik.app.model.my_squads.MySquadsResponse;
import com.syrovik.app.model.my_squads.MySquadsStatus;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MySquadsApi {
    /**
     * Sends no body; the URL and token alone select the result.
     */
    @POST
    Observable<MySquadsResponse> getMySquads(@Url String urt, @Header("Authorization") String token);

    /**
     * Sends the squad id as the form field squad_id.
     */
    @FormUrlEncoded
    @POST
    Observable<MySquadsStatus> deleteSquad(
            @Url String url,
            @Header("Authorization") String token,
            @Field("squad_id") String id
    );
}
