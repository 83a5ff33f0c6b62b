/*
 * Dagger module that builds app-wide objects from the App passed to its constructor, and the
 * helpers that depend on them. Gson, FirebaseAuth and FirebaseDatabase feed the FirebaseHelper.
 * The AuthorizationService, together with the KEYCLOAK_SERVICE binding from KeycloakModule, feeds
 * the PersonalisationHelper. Every binding except the Context is @Singleton, so the component
 * keeps one instance of each.
 */
package nl.vi.shared.module;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserMatcher;

import nl.vi.App;
import nl.vi.feature.my.source.PersonalisationRepo;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.network.LocalServerConnectionBuilder;
import nl.vi.shared.util.LotameTracker;

@Module
public class AppModule {
    /**
     * The application object; it doubles as the Context binding and supplies the content resolver
     * and the context for the authorization service.
     */
    private final App mApp;

    public AppModule(App app) {
        mApp = app;
    }

    @Provides
    public Context providesContext() {
        // Not scoped, yet each call returns the same App object, so every injected Context is the
        // application context and outlives any activity.
        return mApp;
    }

    @Provides
    @Singleton
    @Named("REQUERY_HANDLER")
    public Handler providesRequeryHandler() {
        // The binding is @Singleton, so one HandlerThread serves every user of this handler,
        // running at background priority.
        HandlerThread requeryHandlerThread = new HandlerThread("requery", Process.THREAD_PRIORITY_BACKGROUND);
        // start() must come before getLooper(): on a thread that has not started, getLooper()
        // returns null and the Handler constructor would fail.
        requeryHandlerThread.start();
        return new Handler(requeryHandlerThread.getLooper());
    }

    @Provides
    @Singleton
    public Gson providesGson() {
        // Field names map to snake_case JSON keys: a field firstName reads and writes the key
        // first_name. The same instance feeds the Firebase helper and both Retrofit converters.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Provides
    @Singleton
    public ContentResolver providesContentResolver() {
        return mApp.getContentResolver();
    }

    @Provides
    @Singleton
    public FirebaseDatabase providesFirebase() {
        return FirebaseDatabase.getInstance();
    }

    @Provides
    @Singleton
    public FirebaseAuth providesFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    @Provides
    @Singleton
    public FirebaseHelper providesFirebaseHelper(Gson gson, FirebaseAuth pAuth, FirebaseDatabase pFirebase) {
        return new FirebaseHelper(gson, pAuth, pFirebase);
    }

    @Provides
    @Singleton
    public PersonalisationHelper providesPersonalisationHelper(PersonalisationRepo personalisationRepo,
                                                        AuthorizationService authorizationService,
                                                        @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
        // The KeycloakService comes from KeycloakModule's KEYCLOAK_SERVICE binding; the qualifier
        // strings must match exactly or the graph cannot be built.
        return new PersonalisationHelper(personalisationRepo, authorizationService, keycloakService);
    }

    @Provides
    @Singleton
    public AuthorizationService providesAuthorizationService() {
        // The matcher decides which browsers AppAuth may use for authorization, and connections
        // the service opens go through LocalServerConnectionBuilder.
        return new AuthorizationService(mApp,
                new AppAuthConfiguration.Builder()
                        .setBrowserMatcher(new BrowserMatcher() {
                            @Override
                            public boolean matches(BrowserDescriptor descriptor) {
                                // Skip custom tabs of the Samsung browser
                                if (descriptor.useCustomTab && "com.sec.android.app.sbrowser".equals(descriptor.packageName)) {
                                    return false;
                                }
                                // Every other browser stays eligible, including the excluded
                                // package when it is offered without a custom tab.
                                return true;
                            }
                        })
                        .setConnectionBuilder(new LocalServerConnectionBuilder())
                        .build());

    }

    @Provides
    @Singleton
    public LotameTracker providesLotameTracker(Context context) {
        return new LotameTracker(context);
    }
}
