/*
 * Builds the content API network stack as three named singletons: an OkHttpClient with four
 * interceptors and a disk cache, a Retrofit on that client with Gson conversion and a custom call
 * adapter, and an ApiService created from that Retrofit. Each step asks for the previous one by
 * its CONTENT_API name, so renaming one qualifier means renaming its consumer too.
 */
package nl.vi.shared.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.CallHandlingAdapter;
import nl.vi.shared.network.interceptor.BasicAuthInterceptor;
import nl.vi.shared.network.interceptor.KeycloakInterceptor;
import nl.vi.shared.network.interceptor.LocalServerInterceptor;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RetrofitModule {

    @Provides
    @Named("CONTENT_API_OKCLIENT")
    @Singleton
    public OkHttpClient provideOkClient(final Context context) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor added last sees the request after the other three have changed it.
        okHttpClient.addInterceptor(new BasicAuthInterceptor());
        okHttpClient.addInterceptor(new KeycloakInterceptor());
        okHttpClient.addInterceptor(new LocalServerInterceptor());
        okHttpClient.addInterceptor(getLoggingInterceptor());

        // 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts cached responses once the cache grows
        // past this size.
        final int cacheSize = 10 * 1024 * 1024; // 10 MiB

        // The cache lives in an "http" folder under the app's cache directory, which is why this
        // provider needs a Context.
        Cache cache = new Cache(new File(context.getCacheDir(), "http"), cacheSize);

        okHttpClient.cache(cache);

        return okHttpClient.build();
    }

    @Provides
    @Named("CONTENT_API_RETROFIT")
    @Singleton
    public Retrofit provideRetrofit(@Named("CONTENT_API_OKCLIENT") OkHttpClient okHttpClient,
                                    Gson gson) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://content-api.example/.rest/mobileapp/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new CallHandlingAdapter.Factory())
                .build();
    }

    @Provides
    @Named("CONTENT_API_SERVICE")
    @Singleton
    public ApiService provideApiService(
            @Named("CONTENT_API_RETROFIT") Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    private Interceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor writes no log output.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return loggingInterceptor;
    }

}
