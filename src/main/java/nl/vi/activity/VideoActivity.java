/*
 * Shows a single VIDEO news list from a fixed source URL and opens a tapped item in NewsActivity,
 * passing the VIDEO type.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import nl.vi.R;
import nl.vi.fragment.NewsListFragment;
import nl.vi.model.NewsItem;
import nl.vi.service.FetchNewsService;
import nl.vi.share.INewsActivity;
import nl.vi.util.Utils;

public class VideoActivity extends MainSlideActivity implements INewsActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView icon = (ImageView) findViewById(R.id.action_bar_icon);
        icon.setImageResource(R.drawable.icon_video);

        String sidReal = "http://news.example/Mobiel-video.htm";

        // The fragment receives the URL together with the VIDEO type.
        NewsListFragment fragment = new NewsListFragment(FetchNewsService.Type.VIDEO, sidReal);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, fragment);
        transaction.commit();

        Utils.pageView("Video's");
    }

    @Override
    public void openNewsItem(NewsItem newsItem) {
        Intent intent = new Intent(this, NewsActivity.class);
        // As with other news screens, the type travels as an ordinal, so its meaning depends on
        // the enum's declaration order.
        intent.putExtra("type", FetchNewsService.Type.VIDEO.ordinal());
        intent.putExtra("newsItem", newsItem);
        startActivity(intent);
    }
}
