/*
 * Retrofit calls for reading, posting and voting on comments. Each call takes its target through
 * @Url, which Retrofit resolves against the base URL when relative and uses as is when absolute.
 * Writes send form-encoded fields with the token as the Authorization header. Reads send no token,
 * and every call returns an RxJava Observable.
 */
package app.network;

import comments.ApiResponse;
import comments.Comment;
import comments.VoteResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommentApi {
    /**
     * Sends content, comment_type, comment_id and player_id as form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<ApiResponse> postComment(
            @Url String url,
            @Header("Authorization") String token,
            @Field("content") String content,
            @Field("comment_type") String commentType,
            @Field("comment_id") String commentId,
            @Field("player_id") String playerId
    );

    /**
     * Sends the same fields as postComment except comment_id.
     */
    @FormUrlEncoded
    @POST
    Observable<ApiResponse> postReply(
            @Url String url,
            @Header("Authorization") String token,
            @Field("content") String content,
            @Field("comment_type") String commentType,
            @Field("player_id") String playerId
    );

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it; pagination is sent
     * as an int and order_by as the given direction.
     */
    @GET
    Observable<ResponseBody> getComments(
            @Url String url,
            @Query("pagination") int pagination,
            @Query("order_by") String orderDirection
    );

    /**
     * The votingIterator argument goes out as the votingType field and pageTyp as page_type.
     */
    @FormUrlEncoded
    @POST
    Observable<VoteResponse> voteComment(
            @Url String url,
            @Header("Authorization") String token,
            @Field("votingType") String votingIterator,
            @Field("comment_id") String commentId,
            @Field("page_type") String pageTyp
    );

    /**
     * The converter turns the reply body straight into a List of Comment, unlike getComments.
     */
    @GET
    Observable<List<Comment>> getCommentReplies(
            @Url String url,
            @Query("pagination") int pagination,
            @Query("comment_id") String commentId,
            @Query("comment_branch") String commentBranch
    );
}
