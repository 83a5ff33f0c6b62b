/*
 * Retrofit interface that posts a PushRequest as the body to /index.php.
 */
package nl.vi.feature.sns;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushService {
    @POST("/index.php")
    Call<ResponseBody> postJson(@Body PushRequest body);
}
