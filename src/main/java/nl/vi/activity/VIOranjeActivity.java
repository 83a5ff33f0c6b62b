/*
 * Shows three tabs: an ORANJE_CLIPS news list, a Twitter feed and a questions screen. All three
 * fragments are built once in onCreate and swapped into the main content area on each tab change.
 * Opening a clip starts NewsActivity with the clips type.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import nl.vi.R;
import nl.vi.fragment.NewsListFragment;
import nl.vi.fragment.QuestionsFragment;
import nl.vi.fragment.TwitterFragment;
import nl.vi.model.NewsItem;
import nl.vi.service.FetchNewsService;
import nl.vi.share.INewsActivity;
import nl.vi.util.Utils;

public class VIOranjeActivity extends MainSlideActivity implements MainSlideActivity.OnTabChangeListener, INewsActivity {

    private static final int CLIPS = 0;
    private static final int TWITTER = 1;
    private static final int QUESTIONS = 2;


    private Fragment clipsFragment;
    private Fragment twitterFragment;
    private Fragment questionsFragment;

    /**
     * Starts at CLIPS, so the Clips button is marked selected, matching the clips fragment that
     * onCreate shows first.
     */
    private int currentTab = CLIPS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView icon = (ImageView)findViewById(R.id.action_bar_icon);
        icon.setImageResource(R.drawable.icon_oranje);

        // This activity is the tab listener, so button taps arrive in onTabChange.
        enableTabInterface(this);

        addTabButton(CLIPS, "Clips", currentTab == CLIPS);
        addTabButton(TWITTER, "Twitter", currentTab == TWITTER);
        addTabButton(QUESTIONS, "Vragen", currentTab == QUESTIONS);

        Utils.pageView("Football Magazine");

        // The fragments are built once, so switching tabs reuses the same instances instead of
        // creating new ones each time.
        clipsFragment = new NewsListFragment(FetchNewsService.Type.ORANJE_CLIPS);
        twitterFragment = new TwitterFragment();
        questionsFragment = new QuestionsFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, clipsFragment);
        transaction.commit();
    }

    @Override
    public void onTabChange(int tabId, View button) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tabId == CLIPS) {
            transaction.replace(R.id.main_content, clipsFragment);
        } else if (tabId == TWITTER) {
            transaction.replace(R.id.main_content, twitterFragment);
        } else {
            transaction.replace(R.id.main_content, questionsFragment);
        }

        transaction.commit();
    }

    @Override
    public void openNewsItem(NewsItem newsItem) {
        Intent intent = new Intent(this, NewsActivity.class);
        // The type is passed as an ordinal, so the receiver must map it back using the enum's
        // declaration order; reordering the enum constants would change which type arrives.
        intent.putExtra("type", FetchNewsService.Type.ORANJE_CLIPS.ordinal());
        intent.putExtra("newsItem", newsItem);
        startActivity(intent);
    }
}
