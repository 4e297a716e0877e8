/*
 * Declares the backend endpoints as paths relative to the base URL set up in ApiClient, and is
 * used through the proxy from createApi. GET calls send their arguments as query parameters and
 * POST calls send them as form-encoded fields. Each Call's type parameter is the type its body is
 * converted into.
 */
package app.network;

import app.network.response.AnimeListResponse;
import app.network.response.ImageListResponse;
import app.network.response.StatusResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WallpaperApi {

    @GET("V2/GetInfos.php")
    Call<StatusResponse> getInfos(@Query("id") int imageId, @Query("table") String animeName);

    @GET("V2/GetAnimes.php")
    Call<AnimeListResponse> getAnimes();

    @GET("connect.php")
    Call<String> connect();

    @FormUrlEncoded
    @POST("V2/GetImages_new.php")
    Call<ImageListResponse> getImages(@Field("anime") String animeName);

    /**
     * Returns the raw ResponseBody, so nothing in the reply is parsed.
     */
    @FormUrlEncoded
    @POST("V2/popularity.php")
    Call<ResponseBody> popularity(@Field("id") int imageId, @Field("table") String animeName, @Field("action") int value);

    @FormUrlEncoded
    @POST("V2/vote.php")
    Call<String> vote(@Field("package_name") String packageName, @Field("vote") boolean value);
}
