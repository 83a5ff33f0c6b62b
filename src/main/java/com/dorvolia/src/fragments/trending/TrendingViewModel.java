/*
 * Loads a list of trending articles for one section, keeps its query arguments across process
 * recreation, and appends one ad to the list when an ad interface is attached. The constructor
 * fills its fields, lets any values already in the SavedStateHandle replace them, writes the
 * effective values back, and then starts the request. On success the filtered results go into
 * trendingContents, an ad may be appended, and trendingLoadedInterface receives the list. On
 * failure that interface is told the load failed. Selecting a result turns it into article
 * metadata and passes it to actionsCallback as a trending-pressed action.
 */
package com.dorvolia.src.fragments.trending;

import android.app.Application;
import android.view.ViewGroup;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.interfaces.TrendingLoadedInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFAdInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLayoutInterface;
import com.dorvolia.src.model.local.TrendingContent;
import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTrendingPressedAction;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.analytics.AnalyticsService;
import com.dorvolia.src.services.liveComments.LiveCommentsService;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TrendingViewModel extends AndroidViewModel {

    public VFLayoutInterface layoutInterface;
    public VFCustomUIInterface customUIInterface;
    public VFActionsInterface actionsCallback;
    public VFAdInterface adInterface;

    public TrendingLoadedInterface trendingLoadedInterface;

    public UUID sectionUUID;
    public String containerId;
    private Integer daysPublished;
    private Integer trendWindow;
    private VFTrendingSortType sortedBy;
    private int limit;

    public String title;
    public VFSettings settings;

    private int scrollDepth;


    private LiveCommentsService liveCommentsService = DorvoLia.liveCommentsService;
    private AnalyticsService analyticsService = DorvoLia.analyticsService;

    /**
     * UUIDs of items already reported by logAdView, so each item's ad view is logged at most once
     * per view model.
     */
    private List<UUID> viewedAds = new ArrayList<>();

    /**
     * This exact list object is handed to the fragment's adapter, so items appended here become
     * the adapter's data without a copy.
     */
    public List<TrendingContent> trendingContents = new ArrayList<>();
    private Application application;
    private SavedStateHandle savedState;

    /**
     * One session id and start time per view model instance; every ad analytics event from it
     * carries the same pair.
     */
    private UUID eventSessionUUID = UUID.randomUUID();
    private Date eventSessionStart = new Date();

    /**
     * Set once a response arrives: true when the raw response has at most initialItemsCount items,
     * for example 2 items gives true and 3 gives false.
     */
    public boolean isExpanded = false;


    public boolean hasLoaded = false;
    public int initialItemsCount = 2;

    /**
     * Each constant's name, via toString(), is its SavedStateHandle key, so renaming a constant
     * changes the key it reads and writes.
     */
    private enum SavedInstanceKeys {
        containerId,
        sectionUUID,
        title,
        limit,
        daysPublished,
        settings,
        trendWindow,
        sortedBy
    }

    public TrendingViewModel(
            Application application,
            SavedStateHandle savedState,
            UUID sectionUUID,
            String containerId,
            String title,
            int limit,
            Integer days,
            Integer trendWindow,
            VFTrendingSortType sortedBy,
            VFSettings settings) {
        super(application);

        this.application = application;
        this.savedState = savedState;

        // A null section falls back to the site UUID; UUID.fromString throws
        // IllegalArgumentException if that string is not in UUID form.
        this.sectionUUID = sectionUUID == null ? UUID.fromString(DorvoLia.siteUUID) : sectionUUID;
        this.containerId = containerId;
        this.title = title;
        this.limit = limit;
        this.daysPublished = days;
        this.trendWindow = trendWindow;
        this.sortedBy = sortedBy;
        this.settings = settings;

        analyticsService.addWidget("vf-content-recirculation");

        // Reading comes first so restored values win over constructor arguments; persisting then
        // writes whichever values are now in effect.
        fetchFromSavedState();
        persistToSavedState();

        // Runs after the restore so the request uses the restored section, limit, window and sort.
        fetchTrending();
    }

    private void fetchFromSavedState() {

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.containerId.toString())) {
            this.containerId = savedState.get(TrendingViewModel.SavedInstanceKeys.containerId.toString());
        }

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.sectionUUID.toString())) {
            this.sectionUUID = savedState.get(TrendingViewModel.SavedInstanceKeys.sectionUUID.toString());
        }

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.limit.toString())) {
            // persistToSavedState always stores limit as a boxed int, so a restored value is
            // non-null and unboxes without error.
            this.limit = (Integer) savedState.get(TrendingViewModel.SavedInstanceKeys.limit.toString());
        }

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.trendWindow.toString())) {
            this.trendWindow = savedState.get(TrendingViewModel.SavedInstanceKeys.trendWindow.toString());
        }

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.sortedBy.toString())) {
            this.sortedBy = savedState.get(TrendingViewModel.SavedInstanceKeys.sortedBy.toString());
        }

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.daysPublished.toString())) {
            this.daysPublished = savedState.get(TrendingViewModel.SavedInstanceKeys.daysPublished.toString());
        }

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.settings.toString())) {
            // Only the colors are persisted, so the restored settings are rebuilt from colors
            // alone and all else is what the VFSettings(VFColors) constructor sets.
            this.settings = new VFSettings((VFColors) savedState.get(TrendingViewModel.SavedInstanceKeys.settings.toString()));
        }

        if (savedState.contains(TrendingViewModel.SavedInstanceKeys.title.toString())) {
            this.title = savedState.get(TrendingViewModel.SavedInstanceKeys.title.toString());
        }
    }

    private void persistToSavedState() {
        savedState.set(TrendingViewModel.SavedInstanceKeys.containerId.toString(), containerId);
        savedState.set(TrendingViewModel.SavedInstanceKeys.sectionUUID.toString(), sectionUUID);
        savedState.set(TrendingViewModel.SavedInstanceKeys.limit.toString(), limit);
        savedState.set(TrendingViewModel.SavedInstanceKeys.trendWindow.toString(), trendWindow);
        savedState.set(TrendingViewModel.SavedInstanceKeys.sortedBy.toString(), sortedBy);
        savedState.set(TrendingViewModel.SavedInstanceKeys.daysPublished.toString(), daysPublished);
        // Dereferences settings, so a constructor call with null settings and no saved settings
        // throws here.
        savedState.set(TrendingViewModel.SavedInstanceKeys.settings.toString(), settings.colors);
        savedState.set(TrendingViewModel.SavedInstanceKeys.title.toString(), title);
    }

    /**
     * Logs an ad view once per item UUID, reporting the position as both values and the current
     * list size as the total.
     */
    public void logAdView(int position, TrendingContent trendingContent) {
        if (viewedAds.contains(trendingContent.uuid)) return;

        viewedAds.add(trendingContent.uuid);

        analyticsService.logTrackAdView(
                eventSessionUUID,
                containerId,
                sectionUUID,
                null,
                "custom",
                "vf-content-recirculation",
                "vf-content-recirculation",
                null,
                eventSessionStart,
                position,
                position,
                null,
                null,
                trendingContents.size(),
                0,
                scrollDepth,
                "main_thread"
        );
    }

    private void insertAdIfNeeded() {

        int position = 0;
        int adCount = 0;
        // The next ad is placed after the ads already in the list, so its position is the current ad count.
        for (int i = position; i < trendingContents.size(); i++) {
            if (trendingContents.get(i).ad != null) {
                adCount+=1;
            }
        }

        insertAd(adCount);
    }

    /**
     * Does nothing without an ad interface; otherwise it logs the ad request, asks for a view for
     * itemPosition and appends it as an item with no trending data. The item always goes at the
     * end of the list, whatever itemPosition is.
     */
    private void insertAd(int itemPosition) {

        if (adInterface == null) {
            return;
        }

        analyticsService.logTrackAd(
                eventSessionUUID,
                containerId,
                sectionUUID,
                null,
                "custom",
                "vf-content-recirculation",
                "vf-content-recirculation",
                null,
                eventSessionStart,
                trendingContents.size(),
                itemPosition,
                null,
                null,
                trendingContents.size(),
                itemPosition,
                scrollDepth,
                "main_thread"
        );

        ViewGroup adView = adInterface.generateAd(null, itemPosition);
        // A null view from the ad interface means no ad, so the list is left unchanged after the
        // request was logged.
        if (adView == null) {
            return;
        }

        TrendingContent trendingContent = new TrendingContent(null, adView);
        trendingContents.add(trendingContent);
    }

    /**
     * Does nothing without an actions callback. A missing or malformed article or image URL makes
     * new URL throw; the catch prints the trace and no action is sent.
     */
    public void selectTrending(TrendingResponse.TrendingResultResponse trendingSelected) {
        if (actionsCallback == null) {
            return;
        }

        try {
            URL url = new URL(trendingSelected.originUrl);
            String title = trendingSelected.originTitle;
            // A null summary becomes an empty subtitle, whereas a null title is passed on as is.
            String subtitle = trendingSelected.originSummary != null ? trendingSelected.originSummary : "";
            URL imageUrl = new URL(trendingSelected.originImageUrl);
            VFArticleMetadata articleMetadata = new VFArticleMetadata(url, title, subtitle, imageUrl);

            VFTrendingPressedAction actionData = new VFTrendingPressedAction(articleMetadata, trendingSelected.containerId);

            VFActionData vfActionData = new VFActionData();
            vfActionData.setTrendingPressedAction(actionData);
            actionsCallback.onNewAction(VFActionType.trendingArticlePressed, vfActionData);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Called only from the constructor, so each view model instance issues one request.
     */
    private void fetchTrending() {
        liveCommentsService.getTrendingContent(
                sectionUUID,
                limit,
                daysPublished,
                trendWindow,
                sortedBy,
                new LiveCommentsService.TrendingContentCallback() {

                    @Override
                    public void onSuccess(TrendingResponse trendingResponse) {
                        hasLoaded = true;
                        isExpanded = trendingResponse.trending.size() <= initialItemsCount;
                        for (TrendingResponse.TrendingResultResponse trending: trendingResponse.trending) {

                            // Skips the result whose container id equals this widget's container;
                            // a null containerId keeps every result.
                            if (containerId != null && containerId.equals(trending.containerId)) continue;
                            TrendingContent trendingContent = new TrendingContent(trending, null);
                            trendingContents.add(trendingContent);
                        }

                        // Checks the raw response size, not the filtered list, so a response whose
                        // only item was skipped above still gets an ad appended.
                        if (trendingResponse.trending.size() > 0) {
                            insertAdIfNeeded();
                        }

                        // trendingLoadedInterface must be non-null by the time either callback
                        // runs, or this call throws.
                        trendingLoadedInterface.trendingLoaded(trendingContents);
                    }

                    @Override
                    public void onError(NetworkError error) {
                        trendingLoadedInterface.trendingFailedToLoad();
                    }
                }
        );
    }

    public void setAdInterface(VFAdInterface adInterface) {
        this.adInterface = adInterface;
    }
}
