/*
 * Retrofit interface for mlogin.php, with a form POST that sends a cookie header, a task code and
 * credentials and parses the reply as LoginFromState, and a GET that returns the raw body.
 */
package app.transfer;

import okhttp3.ResponseBody;

import cc.peldenor.ixnofen.data.user.LoginFromState;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("mlogin.php")
    @FormUrlEncoded
    Call<LoginFromState> login(@Header("Cookie") String cookie, @Field("task") int task,
                               @Field("uid") String email, @Field("pwd") String password);

    @GET("mlogin.php")
    Call<ResponseBody> fetchUserInfo();
}
