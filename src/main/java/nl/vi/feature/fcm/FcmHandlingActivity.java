/*
 * Handles a tap on a push notification: it shows a loading layout without a toolbar, cancels the
 * tapped notification and lets the presenter choose which screen to open. The presenter comes from
 * a Dagger subcomponent built with this activity and the intent extras, and it calls back through
 * the View methods. Each callback starts MainActivity, then opens any detail screen or deeplink,
 * and finishes this activity, so the activity does not stay in the back stack.
 */
package nl.vi.feature.fcm;

import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentLoadingBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.model.db.Article;
import nl.vi.model.db.Match;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.helper.DeeplinkHelper;
import nl.vi.shared.util.TrackingManager;

public class FcmHandlingActivity extends BaseActivity<FragmentLoadingBinding, FcmHandlingContract.Presenter, FcmHandlingContract.View> implements FcmHandlingContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.fragment_loading, true);
        // When extras are present, the open is tracked as a "push" view and the notification whose
        // id they carry is cancelled; a missing id gives -1.
        if (getIntent().getExtras() != null) {
            TrackingManager.sendView(this, "push");
            int notificationId = getIntent().getExtras().getInt(FcmHandlingContract.EXTRA_NOTIFICATION_ID, -1);
            NotificationManagerCompat manager = NotificationManagerCompat.from(this);
            manager.cancel(notificationId);
        }
        // The presenter acts on the stored Uri when its view attaches, so it is handed over here
        // in onCreate, before that happens.
        if (getIntent().getData() != null) {
            getPresenter().handleUri(getIntent().getData());
        }
    }

    @Override
    public FcmHandlingPresenter providePresenter() {
        return App.getAppComponent().getFcmHandlingBuilder()
                .setBaseViewModule(new BaseViewModule(this, getIntent().getExtras()))
                .create().providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        return super.provideActivityProperties()
                .setToolbarVisible(false)
                .setToolbarShadowVisible(false);
    }

    @Override
    public void onOpenArticle(Article article) {
        // MainActivity is started before the detail screen, so the detail screen opens above it.
        MainActivity.start(getBaseActivity());
        DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(article));
        finish();
    }

    @Override
    public void onOpenMatch(Match match) {
        MainActivity.start(getBaseActivity());
        DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment.createArgs(match));
        finish();
    }

    @Override
    public void onOpenLiveStream() {
        // A live stream request only lands on MainActivity; no other screen is opened here.
        MainActivity.start(getBaseActivity());
        finish();
    }

    @Override
    public void onOpenPageUrl(String pageUrl) {
        MainActivity.start(getBaseActivity());
        DeeplinkHelper.handle(getBaseActivity(), null, pageUrl, null, false);
        finish();
    }
}
