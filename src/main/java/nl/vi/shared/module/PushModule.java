/*
 * Builds the push network stack as three named singletons, each feeding the next: an OkHttpClient
 * with one interceptor, a Retrofit bound to that client with Gson conversion, and a PushService
 * built from that Retrofit. The @Named qualifiers keep these apart from other clients in the
 * graph.
 */
package nl.vi.shared.module;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.feature.sns.PushService;

import nl.vi.shared.network.interceptor.LocalServerInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class PushModule {

    @Provides
    @Named("PUSH_API_OKCLIENT")
    @Singleton
    public OkHttpClient provideOkClient() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // This client has no cache or logging, unlike the content client.
        okHttpClient.addInterceptor(new LocalServerInterceptor());

        return okHttpClient.build();
    }

    @Provides
    @Named("PUSH_API_RETROFIT")
    @Singleton
    public Retrofit provideRetrofit(@Named("PUSH_API_OKCLIENT") OkHttpClient okHttpClient,
                                    Gson gson) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://push-api.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Named("PUSH_API_SERVICE")
    @Singleton
    public PushService providePushApiService(
            @Named("PUSH_API_RETROFIT") Retrofit retrofit) {
        // The returned proxy turns each PushService method call into an HTTP request sent through
        // the PUSH_API client.
        return retrofit.create(PushService.class);
    }

}
