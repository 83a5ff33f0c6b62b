/*
 * Shows one ad spot as a banner: a spot from the XML attribute (three-argument constructor) or
 * from setSpot starts an AdLoader request with this view as the callback. onAdLoaded posts its
 * work to the view's thread. It either fills a JavaScript-enabled WebView, with the height set to
 * the 640x100 banner ratio, or collapses the view to zero height. For the NEWSITEM spot it also
 * toggles the application's swipe-ad flag, but only if setApplication was called before the
 * callback arrives.
 */
package nl.vi.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.activity.BrowserActivity;
import nl.vi.ads.AdLoader;

public class AdView extends FrameLayout implements AdLoader.OnAdLoaded {
    private AdLoader.Spot spot;
    private VIApplication application;

    public AdView(Context context) {
        super(context);
    }
    
    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AdView);
        // Attribute index 0 of the AdView styleable is read as the ordinal of an AdLoader.Spot;
        // the default -1 marks the attribute as missing.
        int spotIndex = ta.getInteger(0, -1);
        ta.recycle();
        if (spotIndex == -1) {
            throw new RuntimeException("No spot defined in XML attribute!");
        }
        // The ordinal lookup throws an ArrayIndexOutOfBoundsException if the XML value is past the
        // last Spot.
        AdLoader.Spot spot = AdLoader.Spot.values()[spotIndex];
        
        init(spot);
    }
    
    private void init(AdLoader.Spot spot) {
        this.spot = spot;
        load();
    }
    
    private void load() {
        AdLoader.load(getContext(), spot, this);
    }
    
    public void setSpot(AdLoader.Spot spot) {
        init(spot);
    }
    
    @Override
    public void onAdLoaded(final AdLoader ad) {
        // The loader may call back on any thread, and view changes have to run on the UI thread,
        // so the update is queued with post.
        post(new Runnable() {
            @Override
            public void run() {
                // Clears the previous banner, so reloading via setSpot replaces the WebView rather
                // than stacking a second one.
                removeAllViews();
                if (ad.gosellAd != null) {
                    if (application != null && spot == AdLoader.Spot.NEWSITEM) {
                        application.setDisableSwipeAd(true);
                    }
                    
                    // Scale the 640x100 banner to the current width
                    float bannerWidth = 640.0f;
                    float bannerHeight = 100.0f;
                    // Example: a 320 px wide view gives scale 2.0 and height round(100 / 2.0) =
                    // 50. At width 0, scale is infinite and the height rounds to 0.
                    float scale = bannerWidth / getWidth();
                    int scaledHeight = Math.round(bannerHeight / scale);
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    lp.height = scaledHeight;
                    setLayoutParams(lp);
                    
                    WebView w = new WebView(getContext());
                    w.getSettings().setJavaScriptEnabled(true);
                    addView(w, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    // Outside the UPDATE spot, link taps open BrowserActivity with the URL in the
                    // "url" extra. Returning true stops the banner WebView from navigating itself.
                    if (spot != AdLoader.Spot.UPDATE) {
                        w.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                Intent i = new Intent(getContext(), BrowserActivity.class);
                                i.putExtra("url", url);
                                getContext().startActivity(i);
                                return true;
                            }
                        });
                    }
                    w.loadDataWithBaseURL(null, ad.gosellAd.getNewsListHtml(), "text/html", null, null);
                }
                else {
                    if (application != null && spot == AdLoader.Spot.NEWSITEM) {
                        application.setDisableSwipeAd(false);
                    }
                    // With no ad, the view keeps its place in the layout but takes no vertical
                    // space.
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    lp.height = 0;
                    setLayoutParams(lp);
                }
            }
        });
    }
    
    public void setApplication(VIApplication application) {
        this.application = application;
    }
    
}
