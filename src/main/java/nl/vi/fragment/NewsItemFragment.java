/*
 * Shows one news item in a WebView by filling an HTML template with the item's title, image, date,
 * media button, body, share button, extra images and up to five related links. It also routes taps
 * on those links to sharing, related-item selection, media players or the browser. The item can
 * arrive through a constructor, loadNewsItem or the saved instance state, but it is rendered only
 * once the WebView exists, either in onCreateView or by a later loadNewsItem(NewsItem) call. The
 * host activity must implement OnRelatedNewsSelect to receive related-news taps, and the loading
 * overlay shown on such a tap stays until clearLoader is called.
 */
package nl.vi.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;

import java.text.ParseException;
import java.util.HashMap;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.VIApplication;
import nl.vi.activity.BrowserActivity;
import nl.vi.model.NewsItem;
import nl.vi.model.RelatedNewsItem;
import nl.vi.service.FetchNewsService;
import nl.vi.service.VIRadioService;
import nl.vi.view.AdView;

public class NewsItemFragment extends Fragment {

    public interface OnRelatedNewsSelect {
        public void onRelatedNewsSelect(int id);
    }

    private final static String CSS = "html { font-family: Helvetica; } h1 { font-size: 13pt; } .date { font-size: 10pt; color: gray; } .related a { display: inline-block; color: #252525; font-family: \"Helvetica\"; height: 130px; margin-right: 29px; margin: 5px 10px;}" +
            "div.main { margin: 0 -8px; }" +
            "img.center { display: block; margin-left: auto; margin-right: auto; max-width: 65%%; }" +
            "img.share { display: block; margin-left: auto; margin-right: auto; max-width: 65%%; } " +
            "h2 { background: url('file:///android_asset/tableview_header_dark.png') repeat-x; margin: 10px -8px 0; color: #707070; padding: 2px 10px; }" +
            "ul { padding: 0; margin: 0; }" +
            "li { list-style: none; padding: 0px; margin: 0px; background-image: url('file:///android_asset/news_bg.middle.png'); background-repeat: repeat-x; }" +
            ".related { background-image: url('file:///android_asset/news_bg.middle.png'); background-repeat: repeat-x; } " +
            "li a { color: black; text-decoration: none; font-weight: bold; max-width: 280px; } " +
            ".button { height: 65px; width: 100%%; margin-left: -8px; margin-bottom: 2px; margin-right:-8px; background: url('file:///android_asset/news_bg.middle.png') repeat-x; }" +
            ".button .inner a { font-weight: normal; font-size: 80%%;}" +
            ".button .inner { padding-left: 8px; height: inherit; display: table; padding-right: 19px; background-clip: inner-padding; }" +
            ".button .right { height: inherit; background: url('file:///android_asset/news_bg.right.png') no-repeat; display: inline-block; top: -65px; position: relative; width: 19px; float: right; margin-right: -16px; }" +
            ".button a { color: black; text-decoration: none; font-weight: bold; display: table-cell; vertical-align: middle;}" +
            "li div {display: inline-block; width: 29px; height: 65px; float:right;}";
    /**
     * The eight %s slots are filled by buildHtml in this order: escaped title, main image block,
     * display date, media button, body, share button, content images plus padding, and related
     * news.
     */
    private final static String HTML_TEMPLATE = "<html><head><meta charset=\"utf-8\"><style type=\"text/css\">"
            +CSS+"</style></head><body><h1>%s</h1>%s<p class=\"date\">%s</p>%s%s%s%s%s</body></html>";

    private WebView webView;
    private View loadingView;
    /**
     * Decides whether the share button is shown: only NORMAL and CLUBNEWS get it, and other types
     * get extra blank lines instead.
     */
    private FetchNewsService.Type type;
    /**
     * May be a placeholder holding only an id (see loadNewsItem(int)), and is null after
     * clearView.
     */
    private NewsItem newsItem;

    public NewsItemFragment(){
        // we need an empty constructor
    }

    public NewsItemFragment(FetchNewsService.Type type) {
        this.type = type;
    }

    /**
     * Stores only a placeholder item with the id; nothing is rendered until a full item is passed
     * to loadNewsItem(NewsItem).
     */
    public NewsItemFragment(FetchNewsService.Type type, int id) {
        this.type = type;
        loadNewsItem(id);
    }

    /**
     * The item is kept here and rendered in onCreateView once the WebView exists.
     */
    public NewsItemFragment(FetchNewsService.Type type, NewsItem newsItem) {
        this.type = type;
        this.newsItem = newsItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores type by ordinal. Bundle.getInt returns 0 for a missing key, so a state saved
        // with a null type restores the first Type constant.
        if(savedInstanceState != null) {
            this.type = FetchNewsService.Type.values()[savedInstanceState.getInt("type")];
            this.newsItem = (NewsItem)savedInstanceState.getSerializable("newsItem");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(this.type != null) {
            outState.putInt("type", this.type.ordinal());
        }

        outState.putSerializable("newsItem", this.newsItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newsitemfragment, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        // The custom client intercepts every link tap in the page.
        webView.setWebViewClient(new VIWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        loadingView = view.findViewById(R.id.loading);

        // When there is no activity, the ad view is left without an application.
        if(getActivity() != null) {
            AdView adView = (AdView) view.findViewById(R.id.adcontainer);
            adView.setApplication((VIApplication)getActivity().getApplication());
        }

        // Renders an item handed over before the view existed, for example through a constructor
        // or restored state.
        if(newsItem != null) {
            loadNewsItem(newsItem);
        }

        return view;
    }

    /**
     * Hides the overlay shown when a related-news link was tapped; does nothing before
     * onCreateView.
     */
    public void clearLoader() {
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Forgets the item and blanks the WebView, scrolling back to the top so the next item starts
     * at its beginning.
     */
    public void clearView() {
        newsItem = null;

        if(webView != null) {
            webView.clearView();
            webView.scrollTo(0, 0);
        }
    }

    public NewsItem getNewsItem() {
        return this.newsItem;
    }

    /**
     * Only records the id in a fresh NewsItem and does not touch the WebView, so the full item
     * must be supplied later.
     */
    public void loadNewsItem(int id) {
        newsItem = new NewsItem();
        newsItem.setId(id);
    }

    public void loadNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
        if(webView != null) {
            webView.loadDataWithBaseURL(null, buildHtml(), "text/html", null, null);
        }
    }

    /**
     * Articles get no button. Radio items get the radio play image, and every other non-article
     * type gets the video image. The image links to the escaped media URL, which VIWebViewClient
     * later matches by its .mp3, .mp4 or .3gp ending.
     */
    private String getMediaButton() {
        String htmlSnippet = "";
        if(newsItem.getType() == NewsItem.TYPE.ARTICLE) {
            return htmlSnippet;
        } else {
            String imageName;
            if(newsItem.getType() == NewsItem.TYPE.RADIO) {
                imageName = "button_radio_play.png";
            } else {
                imageName = "button_video_play.png";
            }

            htmlSnippet = String.format("<a href=\"%s\"><img class=\"center\" src=\"file:///android_asset/%s\" /></a><br />", escapeHtml(newsItem.getMediaUrl()), imageName);
        }
        return htmlSnippet;
    }

    private String buildHtml() {
        // Ad items replace the whole page with the application's full-screen ad HTML.
        if(newsItem.isAd()) {
            return getAdHtml();
        }

        String contentImagesHtml = "";
        // Each content image name is appended to the fixed host path; for example, two entries
        // produce two centered images, each preceded by a line break.
        for(String htmlSnippet: newsItem.getContentImages()) {
            contentImagesHtml += String.format("<br /><img class=\"center\" src=\"http://msn.vi.nl/%s\" />", escapeHtml(htmlSnippet));
        }

        // Extra whitespace for types that have no share button.
        String relatedNewsPadding = "";
        if(FetchNewsService.Type.NORMAL != type && FetchNewsService.Type.CLUBNEWS != type) {
            relatedNewsPadding = "<br /><br />";
        }

        // Show the date in a display format instead of the one returned from the API
        String date = "";
        // The API string is parsed with NEWS_MODIFIED_FORMAT and reformatted with
        // NEWS_SHOW_FORMAT. On a ParseException the date slot stays empty and the page still
        // renders.
        try {
            date = Settings.NEWS_SHOW_FORMAT.format(Settings.NEWS_MODIFIED_FORMAT.parse(newsItem.getPubDate()).getTime());
        } catch (ParseException e) {
        }

        // The body is inserted without escaping, so its own markup is kept, and each newline
        // becomes two line breaks to make paragraph gaps.
        return String.format(HTML_TEMPLATE, escapeHtml(newsItem.getTitle()), getImageUrl(), date, getMediaButton(), newsItem.getContent().replaceAll("\\n", "<br /><br />"), getShareButton(), contentImagesHtml + relatedNewsPadding, getRelatedNews());
    }

    /**
     * Null becomes an empty string, so a missing field leaves its slot blank instead of printing
     * null.
     */
    private static String escapeHtml(String text) {
        if(text == null) {
            return "";
        }
        return TextUtils.htmlEncode(text);
    }

    /**
     * Any exception, such as a missing activity or swipe ad, yields an empty page.
     */
    private String getAdHtml() {
        String data = "";
        try {
            VIApplication app = (VIApplication) getActivity().getApplication();
            data = app.getSwipeAd().getFullScreenHTML();
        } catch(Exception e) {
        }
        return data;
    }

    private String getImageUrl() {
        String imageUrl = newsItem.getImageUrl();
        if(imageUrl == null) {
            return "";
        }
        // The %% in the pattern yields width="100%"; with no image URL the whole block is omitted.
        return String.format("<div class=\"main\"><img width=\"100%%\" src=\"%s\" /></div>", escapeHtml(imageUrl));
    }

    private String getShareButton() {
        if(FetchNewsService.Type.NORMAL != type && FetchNewsService.Type.CLUBNEWS != type) {
            return "";
        }
        // The href is a marker URL caught by VIWebViewClient, which opens a share chooser instead
        // of loading it.
        return "<br /><br /><a href=\"http://share\"><img class=\"share\" src=\"file:///android_asset/btn_delen.png\" /></a>";
    }

    private String getRelatedNews() {
        if(newsItem.getRelatedNews().size() == 0) {
            return "";
        }
        // Passed as a format argument, so a single '%' is needed here
        String html = "<h2 style=\"color:white; font-style: bold; font-size: 80%;\">Gerelateerd nieuws</h2>";

        for(int i = 0; i < 5 && i < newsItem.getRelatedNews().size(); ++i) {
            RelatedNewsItem relatedNewsItem = newsItem.getRelatedNews().get(i);
            html += "<div class=\"button\">";

            html += "<div class=\"inner\"><a href=\"relatedNews://" + relatedNewsItem.getId() + "\">" + escapeHtml(relatedNewsItem.getTitle()) + "</a></div>";
            html += "<div class=\"right\"></div></div>";
        }

        return html;
    }

    private void stopRadioIfNeeded() {
        // If the radio is still playing, stop it.
        if(VIRadioService.isStarted()) {
            // The STOP action reaches the running radio service through startService, so a newly
            // opened media file does not play over the stream.
            Intent radioServiceIntent = new Intent(getActivity(), VIRadioService.class);
            radioServiceIntent.setAction("nl.vi.action.STOP");
            getActivity().startService(radioServiceIntent);
        }
    }

    private class VIWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // On ad pages, any tapped link goes to BrowserActivity before the other URL checks
            // run.
            if(newsItem.isAd())  {
                Intent i = new Intent(view.getContext(), BrowserActivity.class);
                i.putExtra("url", url);
                view.getContext().startActivity(i);
                return true;
            }

            Intent i = new Intent("android.intent.action.VIEW");
            HashMap<String,String> flurryMap = null;
            String flurryEvent = null;

            if (url == null) {
                return false;
            } else if (url.startsWith("http://share")) {
                // Builds a plain-text share with the title and item URL. The chooser starts only
                // while the fragment is visible, but the tap is consumed either way.
                i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, String.format("VI: %s", newsItem.getTitle()));
                i.putExtra(android.content.Intent.EXTRA_TEXT, String.format("Gelezen op de VI Android app: '%s' %s", newsItem.getTitle(), newsItem.getUrl()));

                if(isVisible()) {
                    startActivity(Intent.createChooser(i, getString(R.string.share)));
                }

                return true;
            } else if (url.toLowerCase().startsWith("relatednews://")) {
                loadingView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(webView.getWidth(), webView.getHeight());
                loadingView.setLayoutParams(param);
                int id = Integer.parseInt(url.substring(14));

                OnRelatedNewsSelect act = (OnRelatedNewsSelect)getActivity();
                if(act != null) {
                    act.onRelatedNewsSelect(id);
                }

                return true;
            } else if (url.endsWith(".mp3")) {
                // Audio and video links stop the radio, log a media event with the title and kind,
                // and open a player chosen by MIME type.
                flurryEvent = "Media geopend";
                stopRadioIfNeeded();

                flurryMap = new HashMap<String, String>();
                flurryMap.put("title", newsItem.getTitle());
                flurryMap.put("type", "audio");

                i.setDataAndType(Uri.parse(url), "audio/*");
            } else if (url.endsWith(".mp4") || url.endsWith(".3gp")) {
                flurryEvent = "Media geopend";
                stopRadioIfNeeded();

                flurryMap = new HashMap<String, String>();
                flurryMap.put("title", newsItem.getTitle());
                flurryMap.put("type", "video");

                i.setDataAndType(Uri.parse(url), "video/*");
            } else {
                // Any other link goes to the system as a plain VIEW intent.
                i.setData(Uri.parse(url));
            }

            if(flurryEvent != null) {
                FlurryAgent.logEvent(flurryEvent, flurryMap);
            }

            getActivity().startActivity(i);
            return true;
        }
    }
}
