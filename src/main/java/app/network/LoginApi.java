/*
 * Retrofit calls for signing in and for token-authorized posts, each returning an RxJava
 * Observable.
 */
package app.network;

import app.api.model.ApiResponse;

import com.syrovik.app.model.login.LoginResponse;
import com.syrovik.app.model.login.LoginStatus;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LoginApi {
    /**
     * Sends name and password as form fields to auth/login.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Observable<LoginResponse> login(
            @Field("name") String username,
            @Field("password") String password
    );

    /**
     * Sends only the token as the Authorization header and no body.
     */
    @POST("auth/validateToken")
    Observable<LoginStatus> validateToken(@Header("Authorization") String token);

    /**
     * Posts with no body to whatever URL the caller passes, carrying only the token header.
     */
    @POST
    Observable<ApiResponse> postToUrl(
            @Url String url,
            @Header("Authorization") String token
    );
}
