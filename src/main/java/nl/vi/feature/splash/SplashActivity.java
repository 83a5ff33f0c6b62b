/*
 * Shows the splash screen, waits a configured delay, makes sure an advertising ID has been looked
 * up, then records app-open data and opens either the main screen or onboarding before finishing
 * itself. The delayed post calls attemptToProceed; when no "ad_id" preference exists it asks the
 * presenter for one, and the presenter calls attemptToProceed again once its background lookup
 * ends. The adIdRequested flag makes that second call proceed even if no ID was stored. On every
 * resume it passes on a non-null messaging token, starts a sync and sends a "splash" screen view.
 */
package nl.vi.feature.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.ActivitySplashBinding;
import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.feature.intro.OnboardingActivity;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.sns.SnsSyncManager;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TrackingManager;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashContract.Presenter, SplashContract.View>
        implements SplashContract.View {

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code finishes the
     * splash and opens the main screen.
     */
    private final int FOR_RESULT_PRIVACY = 1;

    /**
     * Set before the presenter's lookup starts, so the callback proceeds whether or not an ID was
     * stored instead of fetching again.
     */
    private boolean adIdRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_splash, true);

        FcmHelper.makeUuid();

        /*
         * Proceeds after the configured interstitial timeout.
         */
        getMainHandler().postDelayed(this::attemptToProceed, (long) App.getConfigFloat(R.string.interstitial_timeout_android));
    }

    /**
     * Runs first from the delayed post and again from the presenter after the ad ID lookup. It
     * proceeds once "ad_id" is stored in preferences; otherwise it asks the presenter once to
     * fetch the ID, and proceeds without it if that lookup did not store one.
     */
    @Override
    public void attemptToProceed() {
        final String id = PrefUtils.getStringPref("ad_id", null);
        if (id != null || adIdRequested) {
            proceed();
        } else {
            adIdRequested = true;
            getPresenter().fetchAdId();
        }
    }

    /**
     * The open counter and its timestamp are updated and the login status is sent before
     * navigation, so each pass through the splash counts as one open.
     */
    private void proceed() {
        getElriFenHelper().incrementProperty("vi_app_opens");
        getElriFenHelper().timestampProperty("vi_app_opens_timestamp");
        getElriFenHelper().sendLoginStatus();
        // When no privacy setting exists yet, a fixed default value is stored so later screens
        // always find one.
        if (!getElriFenHelper().hasPrivacySetting()) {
            getBaseActivity().getElriFenHelper().setPrivacySettings("11111");
        }

        // Only start Kickoff flow if it is never done before
        if(PrefUtils.getBooleanPref("pro_onboarding_entered", false)) {
            MainActivity.start(getBaseActivity());
        } else {
            startActivity(new Intent(getBaseActivity(), OnboardingActivity.class));
        }

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FOR_RESULT_PRIVACY) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
                MainActivity.start(getBaseActivity());
            }
        }

        // The base class still receives every result, including codes this activity does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getToken can return null; only a non-null token is handed to FcmHelper, so an existing
        // stored token is not cleared.
        final String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            FcmHelper.setFcmToken(token);
        }

        SnsSyncManager.getInstance().startSync();

        TrackingManager.sendView(this, "splash");
    }

    /**
     * The presenter comes from the splash subcomponent, built with a BaseViewModule that carries
     * this view and the launching intent's extras.
     */
    @Override
    public SplashContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getSplashComponentBuilder()
                .setBaseViewModule(new BaseViewModule(this, getIntent().getExtras()))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // Starts from the base properties and overrides only the toolbar and status bar settings.
        return super.provideActivityProperties()
                .setToolbarVisible(false)
                .setToolbarShadowVisible(false)
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setStatusbarDarkIcons(true);
    }

}
