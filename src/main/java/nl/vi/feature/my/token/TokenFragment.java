/*
 * Shows a loading layout with no toolbar while its presenter completes the login. createArgs
 * builds the arguments from an AuthState and a discovery document. When the presenter is created,
 * providePresenter adds the authorization exception and response strings from the hosting
 * activity's intent extras. It then passes the whole bundle, with the activity, through a
 * BaseViewModule into the token subcomponent.
 */
package nl.vi.feature.my.token;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceDiscovery;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentLoadingBinding;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;

public class TokenFragment extends BaseFragment<FragmentLoadingBinding, TokenContract.Presenter, TokenContract.View>
        implements TokenContract.View {

    public static TokenFragment newInstance(Bundle bundle) {
        TokenFragment fragment = new TokenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both inputs are serialized to JSON strings so they fit in a Bundle; both arguments are
     * dereferenced directly, so a null argument throws NullPointerException.
     */
    public static Bundle createArgs(AuthState authState, AuthorizationServiceDiscovery discoveryDoc) {
        Bundle bundle = new Bundle();
        bundle.putString(TokenContract.ARG_AUTH_STATE, authState.jsonSerializeString());
        bundle.putString(TokenContract.ARG_DISCOVERY, discoveryDoc.docJson.toString());
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_loading);
        return getRoot();
    }

    @Override
    public TokenContract.Presenter providePresenter() {
        // getArguments returns the fragment's own arguments bundle, so the two strings added here
        // stay in it alongside the auth state and discovery entries.
        Bundle args = getArguments();
        args.putString(TokenContract.ARG_AUTH_EXCEPTION,
                getBaseActivity().getIntent().getExtras().getString("net.openid.appauth.AuthorizationException"));
        args.putString(TokenContract.ARG_AUTH_RESPONSE,
                getBaseActivity().getIntent().getExtras().getString("net.openid.appauth.AuthorizationResponse"));

        // The subcomponent receives the activity and the augmented arguments through
        // BaseViewModule and returns the presenter built from them.
        return App.getAppComponent().getTokenComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), args))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // Hides the toolbar and its shadow, clears the title and sets status bar colors with dark
        // icons over the loading screen.
        return super.provideActivityProperties()
                .setToolbarVisible(false)
                .setToolbarShadowVisible(false)
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setStatusbarDarkIcons(true)
                .setToolbarTitle("");
    }
}
