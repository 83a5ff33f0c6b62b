/*
 * Hosts the login screen and launches the OpenID authorization flow in a browser. The presenter
 * builds the authorization request and calls startLogin, which sends it through this fragment's
 * own AuthorizationService. The browser result goes to a detail activity that shows the token
 * fragment. The service is created in onCreate and disposed in onDestroy, so startLogin only works
 * between those two calls.
 */
package nl.vi.feature.my.login;

import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentLoadingBinding;
import nl.vi.feature.my.token.TokenFragment;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.network.LocalServerConnectionBuilder;
import nl.vi.shared.util.TrackingManager;

public class LoginFragment extends BaseFragment<FragmentLoadingBinding, LoginContract.Presenter, LoginContract.View> implements LoginContract.View {
    private AuthorizationService mAuthorizationService;

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Login takes no arguments, so this bundle is always empty.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, parent, savedInstanceState, R.layout.fragment_loading);
        return getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Samsung Internet is not used as a custom tab
        mAuthorizationService = new AuthorizationService(getBaseActivity(), new AppAuthConfiguration.Builder()
                .setBrowserMatcher(descriptor -> !descriptor.useCustomTab
                        || !"com.sec.android.app.sbrowser".equals(descriptor.packageName))
                .setConnectionBuilder(new LocalServerConnectionBuilder())
                .build());
    }

    @Override
    public LoginContract.Presenter providePresenter() {
        // Each call builds a new login subcomponent from the current activity and fragment
        // arguments, and the presenter's per-view scope lives in that subcomponent.
        return App.getAppComponent().getLoginComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        return super.provideActivityProperties()
                .setToolbarVisible(false)
                .setToolbarShadowVisible(false)
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setStatusbarDarkIcons(true)
                .setToolbarTitle("");
    }

    @Override
    public void startLogin(AuthHelper mAuthHelper, AuthorizationRequest authRequest) {
        // The completion intent opens the token fragment in a detail activity, with a fresh
        // AuthState and the discovery document from the helper's config. It is mutable so the
        // authorization result can be filled into it when it is sent.
        PendingIntent completionIntent = PendingIntent.getActivity(getBaseActivity(), 0,
                DetailActivity.newIntent(getBaseActivity(), TokenFragment.class,
                        TokenFragment.createArgs(new AuthState(), mAuthHelper.getConfig().discoveryDoc)), PendingIntent.FLAG_MUTABLE);
        // The tab styling comes from the helper's service builder, but the request itself goes
        // through this fragment's service, which has the browser matcher.
        CustomTabsIntent intent = mAuthHelper
                .getAuthService()
                .createCustomTabsIntentBuilder()
                .setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_back))
                .setToolbarColor(getResourceColor(R.color.white))
                .setShowTitle(false)
                .setSecondaryToolbarColor(getResourceColor(R.color.white))
                .build();
        mAuthorizationService.performAuthorizationRequest(
                authRequest,
                completionIntent,
                intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing releases the service's browser connection. Nulling the field means a
        // startLogin after this point throws a NullPointerException instead of using a disposed
        // service.
        mAuthorizationService.dispose();
        mAuthorizationService = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingManager.sendEvent("auth", "login_success");
    }

    @Override
    public String getAnalyticsView() {
        return "mijnvi/inloggen";
    }
}
