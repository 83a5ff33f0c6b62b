/*
 * Dagger module that builds the HTTP stack for a JSON API rooted at the Firebase database URL. The
 * FIREBASE_API_OKCLIENT OkHttp client feeds the FIREBASE_API_RETROFIT instance. That instance
 * creates the FirebaseJsonService proxy bound as FIREBASE_API_SERVICE. Each step is @Singleton, so
 * the chain is built at most once per component.
 */
package nl.vi.shared.module;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.vi.shared.network.CallHandlingAdapter;
import nl.vi.shared.network.FirebaseJsonService;
import nl.vi.shared.network.interceptor.BasicAuthInterceptor;
import nl.vi.shared.network.interceptor.KeycloakInterceptor;
import nl.vi.shared.network.interceptor.LocalServerInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class FirebaseJsonModule {
    @Provides
    @Singleton
    @Named("FIREBASE_API_OKCLIENT")
    public OkHttpClient provideOkClient(Context context) {
        // The cache is 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB) in its own "http-firebase"
        // folder of the app cache directory.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added. A request passes BasicAuth, then
        // Keycloak, then LocalServer before it reaches the cache and network, and responses come
        // back through them in reverse.
        builder.addInterceptor(new BasicAuthInterceptor());
        builder.addInterceptor(new KeycloakInterceptor());
        builder.addInterceptor(new LocalServerInterceptor());

        // Create HTTP cache
        builder.cache(new Cache(new File(context.getCacheDir(), "http-firebase"), 10 * 1024 * 1024));

        return builder.build();
    }

    @Provides
    @Singleton
    @Named("FIREBASE_API_RETROFIT")
    public Retrofit provideRetrofit(@Named("FIREBASE_API_OKCLIENT") OkHttpClient okClient, Gson gson,
                                    FirebaseDatabase pFirebase) {
        // The base URL is the string form of the database's root reference, so service paths
        // resolve against the database host. JSON goes through the shared snake_case Gson.
        return new Retrofit.Builder()
                .client(okClient)
                .baseUrl(pFirebase.getReference().toString())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new CallHandlingAdapter.Factory())
                .build();
    }

    @Provides
    @Singleton
    @Named("FIREBASE_API_SERVICE")
    public FirebaseJsonService provideApiService(@Named("FIREBASE_API_RETROFIT") Retrofit retrofit) {
        // Retrofit builds a dynamic proxy that implements the interface; its calls use the client,
        // converter and call adapter of the injected Retrofit.
        return retrofit.create(FirebaseJsonService.class);
    }
}
