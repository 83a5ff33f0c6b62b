/*
 * Drives the splash screen's background work: on creation it preloads two competition section
 * lists and starts a tracker session, and on request it looks up the advertising ID off the main
 * thread. The lookup stores the ID in the "ad_id" preference and hands it to tracking, then calls
 * the view's attemptToProceed whether or not it succeeded, which is what lets the splash move on.
 * refreshTokens saves the auth state only after a refresh that ends without error.
 */
package nl.vi.feature.splash;

import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;

import nl.vi.App;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.LotameTracker;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TrackingManager;

@PerView
public class SplashPresenter extends SplashContract.Presenter {

    private Bundle mArgs;
    private AuthorizationService mService;
    private FirebaseHelper mFirebaseHelper;
    private StatsRepo mStatsRepo;
    private LotameTracker mLotameTracker;

    @Inject
    public SplashPresenter(@Named("VIEW_ARGS") Bundle args,
                           AuthorizationService service,
                           FirebaseHelper firebaseHelper,
                           StatsRepo statsRepo,
                           LotameTracker lotameTracker) {
        super(new TiConfiguration.Builder().build());
        this.mArgs = args;
        this.mService = service;
        this.mFirebaseHelper = firebaseHelper;
        this.mStatsRepo = statsRepo;
        this.mLotameTracker = lotameTracker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Preload sections
        mStatsRepo.fetchCompetitionSections("match_overview", null);
        mStatsRepo.fetchCompetitionSections("competition_overview", null);
        mLotameTracker.startSession();
    }

    @Override
    public void fetchAdId() {
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so the
        // blocking ID lookup never holds up the UI and the view callback runs where UI work is
        // allowed.
        AsyncTask<Object, Object, Void> adInfoTask = new AsyncTask<Object, Object, Void>() {
            @Override
            protected Void doInBackground(Object... objects) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    // getAdvertisingIdInfo blocks while it talks to Play services, which is why it
                    // sits in doInBackground.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.getAppContext());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                // Any of the three caught exceptions leaves adInfo null, so nothing is stored and
                // the view later proceeds without an ID.
                if (adInfo != null) {
                    PrefUtils.setStringPref("ad_id", adInfo.getId());
                    TrackingManager.setIdfa(adInfo.getId());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The view can be detached by the time the task ends; the callback is then
                // skipped.
                if (getView() != null) {
                    getView().attemptToProceed();
                }
            }
        };
        adInfoTask.execute();
    }

    @Override
    public void refreshTokens() {
        AuthState authState = AuthHelper.getAuthState();
        // Without a service or a stored auth state there is nothing to refresh, so the call does
        // nothing.
        if (mService != null && authState != null) {
            authState.performActionWithFreshTokens(mService, new AuthState.AuthStateAction() {
                @Override
                public void execute(String accessToken, String idToken, AuthorizationException ex) {
                    // Only a successful refresh is saved; on an error the previously stored state
                    // is left untouched.
                    if (ex == null) {
                        AuthHelper.setAuthState(authState);
                    }
                }
            });
        }
    }

    private void signIn() {
        mFirebaseHelper.signIn();
    }

}
