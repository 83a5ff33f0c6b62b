/*
 * Dagger module that builds the HTTP stack for the KeycloakService API. The KEYCLOAK_OKCLIENT
 * OkHttp client feeds a KEYCLOAK_RETROFIT instance on a fixed base URL, and that Retrofit creates
 * the KEYCLOAK_SERVICE proxy. Each binding is @Singleton and looked up by its qualifier, and
 * AppModule consumes KEYCLOAK_SERVICE when building the personalisation helper.
 */
package nl.vi.shared.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.shared.network.CallHandlingAdapter;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.network.interceptor.BasicAuthInterceptor;
import nl.vi.shared.network.interceptor.KeycloakInterceptor;
import nl.vi.shared.network.interceptor.LocalServerInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class KeycloakModule {
    @Provides
    @Singleton
    @Named("KEYCLOAK_OKCLIENT")
    public OkHttpClient provideOkClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Same interceptor order as the Firebase client: BasicAuthInterceptor first, then
        // KeycloakInterceptor, with its own 10 MiB cache in cacheDir/http-keycloak.
        builder.addInterceptor(new BasicAuthInterceptor());
        builder.addInterceptor(new KeycloakInterceptor());
        builder.addInterceptor(new LocalServerInterceptor());

        // Create HTTP cache
        builder.cache(new Cache(new File(context.getCacheDir(), "http-keycloak"), 10 * 1024 * 1024));

        // The cache sits in http-keycloak rather than http-firebase because OkHttp does not allow
        // two Cache objects to use one directory at the same time.
        return builder.build();
    }

    @Provides
    @Singleton
    @Named("KEYCLOAK_RETROFIT")
    public Retrofit provideRetrofit(@Named("KEYCLOAK_OKCLIENT") OkHttpClient okClient, Gson gson) {
        // Retrofit requires the base URL to end in a slash, and KeycloakService endpoint paths
        // resolve beneath it.
        return new Retrofit.Builder()
                .client(okClient)
                .baseUrl("https://www.sports-news.example/auth/realms/main/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new CallHandlingAdapter.Factory())
                .build();
    }

    @Provides
    @Singleton
    @Named("KEYCLOAK_SERVICE")
    public KeycloakService provideApiService(@Named("KEYCLOAK_RETROFIT") Retrofit retrofit) {
        return retrofit.create(KeycloakService.class);
    }
}
