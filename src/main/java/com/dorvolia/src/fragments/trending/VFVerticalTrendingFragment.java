/*
 * Shows a vertical list of trending content inside a host layout, with a title, a loading
 * indicator, an empty state and a "see more" row that lifts a preview limit. A TrendingViewModel
 * obtained through ViewModelProvider holds the data and flags. The fragment is built with
 * newInstance, creates that view model in onCreate, binds its views in onViewCreated, and
 * refreshes them when the view model calls back through trendingLoaded or trendingFailedToLoad.
 * Host callbacks set before onCreate are parked in fields and copied to the view model, while
 * later ones go straight to it. The fragment also reports its height to the layout callback and,
 * on Android M and later, logs ad views as an enclosing ScrollView scrolls.
 */
package com.dorvolia.src.fragments.trending;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.adapters.trending.TrendingAdapter;
import com.dorvolia.src.adapters.trending.TrendingViewHolderInterface;
import com.dorvolia.src.fragments.base.VFFragment;
import com.dorvolia.src.interfaces.TrendingLoadedInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFAdInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLayoutInterface;
import com.dorvolia.src.model.local.TrendingContent;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.model.network.comments.trending.TrendingResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFTrendingEmptyView;

import java.util.List;
import java.util.UUID;

/**
 * Acts as its view model's load listener, row-selection listener and ad interface, so ad requests
 * from the view model pass through this instance before reaching the host's ad interface.
 */
public class VFVerticalTrendingFragment extends VFFragment implements TrendingLoadedInterface, TrendingViewHolderInterface, VFAdInterface {

    /**
     * Null until onCreate runs, and each public setter checks it to choose between the view model
     * and the parked fields below.
     */
    private TrendingViewModel     viewModel;

    private RecyclerView          trendingList;
    private TrendingAdapter       trendingAdapter;
    private RelativeLayout        seeMoreView;
    private VFTextView            seeMoreText;
    private VFTextView            titleText;
    private VFSeparatorView       bottomSeparator;
    private VFLoadingView         loadingView;
    private VFTrendingEmptyView   emptyView;

    //Data
    private String                containerId;
    /**
     * Stays null when the overload without a section UUID is used, and that null is passed on to
     * the view model factory.
     */
    private UUID                  sectionUUID;
    /**
     * These query values are read only when the factory is built in onCreate, so changing them
     * afterwards has no effect on the loaded data.
     */
    private int                   limit;
    private String                title;
    private Integer               daysPublished;
    private Integer               trendWindow;
    private VFTrendingSortType    sortedBy;
    private VFSettings            settings;
    private VFLayoutInterface     layoutInterface;
    private VFCustomUIInterface   customUIInterface;
    private VFActionsInterface    actionsInterface;
    /**
     * Non-null only as a marker that setAdInterface ran before onCreate; it then points at this
     * fragment, not at the host.
     */
    private VFAdInterface adInterface;
    /**
     * The host's ad interface; the three ad overrides at the end forward to it.
     */
    private VFAdInterface fragmentAdInterface;

    //Save ref!
    private View rootView;
    /**
     * Kept so onDestroyView can detach the listener from the same ScrollView it was added to.
     */
    private ScrollView observedScrollView;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Fields are set directly on the new instance, and none of them is written to the fragment's
     * arguments.
     */
    public static VFVerticalTrendingFragment newInstance(String containerId, String title, int limit, Integer daysPublished, Integer trendWindow, VFTrendingSortType type, VFSettings settings){
        VFVerticalTrendingFragment fragment = new VFVerticalTrendingFragment();
        fragment.containerId = containerId;
        fragment.limit = limit;
        fragment.title = title;
        fragment.daysPublished = daysPublished;
        fragment.trendWindow = trendWindow;
        fragment.sortedBy = type;
        fragment.settings = settings;
        return fragment;
    }

    public static VFVerticalTrendingFragment newInstance(String containerId, String title, int limit, Integer daysPublished, Integer trendWindow, VFTrendingSortType type, VFSettings settings, UUID sectionUUID){
        VFVerticalTrendingFragment fragment = new VFVerticalTrendingFragment();
        fragment.containerId = containerId;
        fragment.sectionUUID = sectionUUID;
        fragment.limit = limit;
        fragment.title = title;
        fragment.daysPublished = daysPublished;
        fragment.trendWindow = trendWindow;
        fragment.sortedBy = type;
        fragment.settings = settings;
        return fragment;
    }

    //On creation setup
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_trending_vertical, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView must be assigned before setupUI, which reads it everywhere; viewModel already
        // exists here because onCreate runs before onViewCreated.
        this.rootView = view;
        setupUI();
        setupScrollViewObservation();
    }

    private void setupScrollViewObservation() {
        ScrollView scrollView = findScrollView(rootView);

        // Below API M, or when no ScrollView is found, no listener is added and scrolling logs no
        // ad views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && scrollView != null ) {

            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    final Rect scrollBounds = new Rect();
                    scrollView.getHitRect(scrollBounds);

                    // Indexes are used so logAdView receives each item's position, and the loop
                    // runs on every scroll event, so one visible ad can be logged many times.
                    for (int i = 0; i < viewModel.trendingContents.size(); i ++) {
                        TrendingContent trendingContent = viewModel.trendingContents.get(i);

                        // getLocalVisibleRect returns true when any part of the ad view is
                        // visible; items without an ad view are skipped.
                        if (trendingContent.ad != null && trendingContent.ad.getLocalVisibleRect(scrollBounds)) {
                            viewModel.logAdView(i, trendingContent);
                        }
                    }
                }
            };
            observedScrollView = scrollView;
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Removing from a ViewTreeObserver that is no longer alive throws IllegalStateException,
        // hence the isAlive check.
        if (observedScrollView != null && scrollChangedListener != null && observedScrollView.getViewTreeObserver().isAlive()) {
            observedScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        // Clearing both references lets a recreated view register a fresh listener and keeps the
        // destroyed ScrollView from being held.
        observedScrollView = null;
        scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context from DorvoLia is cast to Application for the factory; the
        // factory only builds the view model the first time, and a retained one keeps its original
        // query values.
        TrendingViewModelFactory vmFactory = new TrendingViewModelFactory(this, null, (Application) DorvoLia.context.getApplicationContext(), sectionUUID, containerId, title, limit, daysPublished, trendWindow, sortedBy, settings);
        TrendingViewModel vm = new ViewModelProvider(this, vmFactory ).get(TrendingViewModel.class);
        // Callbacks parked by setters called before onCreate are copied here; if none were set,
        // these fields overwrite the view model's with null.
        vm.customUIInterface = customUIInterface;
        vm.actionsCallback = actionsInterface;
        vm.layoutInterface = layoutInterface;
        // The view model gets this fragment, not the host's interface. Ad calls then go through
        // the overrides below, which forward to fragmentAdInterface. Here adInterface only records
        // that setAdInterface ran before onCreate. Otherwise a retained view model lets go of the
        // destroyed instance.
        if (adInterface != null) {
            vm.setAdInterface(this);
        } else {
            vm.adInterface = null;
        }
        // Set on every onCreate so load callbacks reach the current instance rather than a
        // destroyed one.
        vm.trendingLoadedInterface = this;
        viewModel = vm;
    }

    //UI setup
    private void setupUI(){
        //General Style
        rootView.setBackgroundColor(viewModel.settings.colors.colorBackground);

        //List
        trendingList = rootView.findViewById(R.id.trending_vertical_list);
        trendingList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        trendingAdapter = new TrendingAdapter(requireActivity(), viewModel.trendingContents, viewModel.settings, viewModel.customUIInterface, this, false);
        // A null limit shows every item; for example, with initialItemsCount 3 and isExpanded
        // false, only three rows are shown until "see more" is tapped.
        trendingAdapter.setPreviewLimit(viewModel.isExpanded ? null : viewModel.initialItemsCount);
        trendingList.setAdapter(trendingAdapter);

        //See more
        seeMoreView = rootView.findViewById(R.id.trending_vertical_see_more);
        seeMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives in the view model, so a recreated view stays expanded and setupUI
                // passes a null limit.
                viewModel.isExpanded = true;
                trendingAdapter.setPreviewLimit(null);
                seeMoreView.setVisibility(View.GONE);
            }
        });
        seeMoreText = rootView.findViewById(R.id.trending_vertical_see_more_text);
        seeMoreText.setTypeface(viewModel.settings.fonts.fontMedium);
        seeMoreText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.viewMore));

        //Layout Observer
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateHeight();
            }
        });

        //Title
        titleText = rootView.findViewById(R.id.trending_vertical_title);
        titleText.setText(viewModel.title);
        titleText.setTypeface(viewModel.settings.fonts.fontBold);

        //Bottom Separator
        bottomSeparator = rootView.findViewById(R.id.trending_vertical_bottom);

        //Loading View
        loadingView = rootView.findViewById(R.id.trending_vertical_loading);
        loadingView.applySettings(viewModel.settings);
        // When data arrived before this view existed, the spinner starts hidden.
        loadingView.setVisibility(viewModel.hasLoaded ? View.GONE : View.VISIBLE);

        //Empty View
        emptyView = rootView.findViewById(R.id.trending_vertical_empty);
        emptyView.applySettings(viewModel.settings);

        updateColors();
        customizeViewsIfNeeded();

        // Replays the loaded state onto a recreated view, because the view model will not call
        // trendingLoaded again for data it already has.
        if (viewModel.hasLoaded) {
            trendingLoaded(viewModel.trendingContents);
        }
    }

    private void updateHeight() {
        if (viewModel.layoutInterface != null) {
            //Do not show active conversations if there are no comments AND the API call has been made
            if (viewModel.title.equals(TranslationsService.getInstance().getLocalizedString(StringKey.activeConversations)) &&
                    viewModel.trendingContents.size() == 0 &&
                    viewModel.hasLoaded) {
                viewModel.layoutInterface.containerHeightUpdated(this, viewModel.containerId, 0 );
            } else {
                viewModel.layoutInterface.containerHeightUpdated(this, viewModel.containerId, rootView.getHeight() );
            }
        }
    }

    //Exposed Methods:
    public void setLayoutCallback(VFLayoutInterface layoutInterface){
        // Each setter writes to the view model once it exists; before onCreate it parks the value
        // for onCreate to copy.
        if (viewModel != null) {
            viewModel.layoutInterface = layoutInterface;
            return;
        }

        this.layoutInterface = layoutInterface;
    }

    public void setCustomUICallback(VFCustomUIInterface uiInterface){
        if (viewModel != null) {
            viewModel.customUIInterface = uiInterface;
            return;
        }

        this.customUIInterface = uiInterface;
    }

    public void setActionCallback(VFActionsInterface actionsCallback){
        if (viewModel != null) {
            viewModel.actionsCallback = actionsCallback;
            return;
        }

        this.actionsInterface = actionsCallback;
    }

    /**
     * Before onCreate, the theme goes to the settings passed to newInstance, which the factory
     * later receives; updateColors does nothing until a view exists.
     */
    public void setTheme(VFTheme theme){
        if (viewModel != null) {
            viewModel.settings.colors.setTheme(theme);
        } else {
            settings.colors.setTheme(theme);
        }

        updateColors();
    }

    /**
     * In both branches, the view model is given, or will be given, this fragment rather than the
     * host interface.
     */
    public void setAdInterface(VFAdInterface adInterface) {
        if (viewModel != null) {
            fragmentAdInterface = adInterface;
            viewModel.setAdInterface(this);
        } else {
            this.fragmentAdInterface = adInterface;
            this.adInterface = this;
        }
    }

    //private
    private void customizeViewsIfNeeded(){
        if (viewModel.customUIInterface != null){
            // trendingVerticalBackground
            viewModel.customUIInterface.customizeView(viewModel.settings.colors.theme, VFCustomViewType.trendingVerticalBackground, this.rootView);
        }
    }

    //Trending Listener
    @Override
    public void trendingLoaded(@NonNull List<TrendingContent> trendingContents) {
        // The "see more" row reappears after each load unless the list was already expanded.
        seeMoreView.setVisibility(viewModel.isExpanded ? View.GONE : View.VISIBLE);
        trendingAdapter.setTrendingContents(viewModel.trendingContents);
        // A full rebind is used, so every row is redrawn after each load.
        trendingList.getAdapter().notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);

        // The empty check uses the list passed in, while the adapter gets the view model's list;
        // setupUI passes the view model's own list.
        emptyView.setVisibility(trendingContents.size() == 0 ? View.VISIBLE : View.GONE);
        // Height is reported right away, because showing or hiding views changes it before the
        // next layout pass.
        updateHeight();
    }

    @Override
    public void trendingFailedToLoad() {
        // A failed load shows the empty view and leaves the "see more" row as it was.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void trendingSelected(TrendingResponse.TrendingResultResponse trendingResultResponse) {
        // Selection handling is delegated to the view model, which holds the actions callback.
        viewModel.selectTrending(trendingResultResponse);
    }

    @Override
    public int getAdInterval(VFFragment fragment) {
        // Passes this fragment, not the caller's argument, so the host sees the trending fragment
        // it registered with.
        return fragmentAdInterface.getAdInterval(this);
    }

    @Override
    public int getFirstAdPosition(VFFragment fragment) {
        return fragmentAdInterface.getFirstAdPosition(this);
    }

    @Override
    public ViewGroup generateAd(VFFragment fragment, int position) {
        // Returns null when no host ad interface was set, rather than calling through.
        if (fragmentAdInterface == null) {
            return null;
        }

        return fragmentAdInterface.generateAd(this, position);
    }

    //Private
    private void updateColors() {
        // setTheme can run before onViewCreated, when none of the views exist yet.
        if (rootView == null) {
            return;
        }

        VFTheme theme = viewModel.settings.colors.theme;

        titleText.setTextColor(VFDefaultColors.getInstance().colorText2Default(theme));
        seeMoreText.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));

        bottomSeparator.applySettings(viewModel.settings);

        // A new drawable is built on each call, so a theme change replaces the border color; the
        // stroke is 1 dp and the corner radius 4 dp, both converted to pixels.
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke((int) AndroidUtils.convertDpToPixel(1, requireActivity()), VFDefaultColors.getInstance().colorBorder1Default(viewModel.settings.colors.theme));
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(AndroidUtils.convertDpToPixel(4, requireActivity().getApplicationContext()));
        seeMoreView.setBackground(gd);
    }
}
