/*
 * Shows trending articles in a horizontal list backed by TrendingViewModel. The factory methods
 * store the arguments in fields, onCreate passes them to a TrendingViewModelFactory and copies any
 * callbacks set so far onto the view model, and onViewCreated binds the list, title, loading and
 * empty views to the view model's shared list and settings. Each setter goes to the view model
 * when it exists and otherwise to a field that onCreate reads. The fragment also stands in as the
 * view model's ad interface, forwarding each ad call to the host's interface with itself as the
 * container.
 */
package com.dorvolia.src.fragments.trending;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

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
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFTrendingEmptyView;

import java.util.List;
import java.util.UUID;

public class VFCarrouselTrendingFragment extends VFFragment implements TrendingLoadedInterface, TrendingViewHolderInterface, VFAdInterface {

    private TrendingViewModel viewModel;

    private TrendingAdapter trendingAdapter;
    private RecyclerView trendingList;
    private String containerId;
    private Integer daysPublished;
    private Integer trendWindow;
    private VFTrendingSortType sortedBy;
    private int limit;

    private VFTextView titleText;
    private VFLoadingView loadingView;
    private VFTrendingEmptyView emptyView;
    private View topSeparator;
    private View bottomSeparator;
    private View rootView;

    private VFLayoutInterface layoutInterface;
    private VFCustomUIInterface customUIInterface;
    private VFActionsInterface actionsInterface;
    private VFAdInterface adInterface;
    private VFAdInterface fragmentAdInterface;

    private String title;
    private VFSettings settings;
    private UUID sectionUUID;

    /**
     * Arguments are kept in plain fields, not a Bundle; this overload leaves sectionUUID null, so
     * the view model uses the site UUID.
     */
    public static VFCarrouselTrendingFragment newInstance(
            String containerId,
            String title,
            int limit,
            Integer daysPublished,
            Integer trendWindow,
            VFTrendingSortType sortedBy,
            VFSettings settings) {
        VFCarrouselTrendingFragment fragment = new VFCarrouselTrendingFragment();
        fragment.containerId = containerId;
        fragment.limit = limit;
        fragment.title = title;
        fragment.daysPublished = daysPublished;
        fragment.trendWindow = trendWindow;
        fragment.sortedBy = sortedBy;
        fragment.settings = settings;

        return fragment;
    }

    public static VFCarrouselTrendingFragment newInstance(
            String containerId,
            String title,
            int limit,
            Integer daysPublished,
            Integer trendWindow,
            VFTrendingSortType sortedBy,
            VFSettings settings,
            UUID sectionUUID) {
        VFCarrouselTrendingFragment fragment = new VFCarrouselTrendingFragment();
        fragment.sectionUUID = sectionUUID;
        fragment.containerId = containerId;
        fragment.limit = limit;
        fragment.title = title;
        fragment.daysPublished = daysPublished;
        fragment.trendWindow = trendWindow;
        fragment.sortedBy = sortedBy;
        fragment.settings = settings;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trending_carrousel, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider returns the view model already held for this fragment when one exists,
        // in which case these arguments are not used.
        TrendingViewModelFactory factory = new TrendingViewModelFactory(this, null,
                (Application) DorvoLia.context.getApplicationContext(),
                sectionUUID,
                containerId,
                title,
                limit,
                daysPublished,
                trendWindow,
                sortedBy,
                settings);
        TrendingViewModel viewModel = new ViewModelProvider(this, factory).get(TrendingViewModel.class);

        viewModel.customUIInterface = customUIInterface;
        viewModel.actionsCallback = actionsInterface;
        // Set on every creation so load results reach the current fragment, including when the
        // view model outlives an earlier instance.
        viewModel.trendingLoadedInterface = this;
        viewModel.layoutInterface = layoutInterface;

        // adInterface is only non-null when setAdInterface ran before onCreate, in which case it
        // holds this fragment. Otherwise a retained view model lets go of the destroyed instance.
        if (adInterface != null) {
            viewModel.setAdInterface(this);
        } else {
            viewModel.adInterface = null;
        }

        this.viewModel = viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootView = view;

        setupUI();
    }

    private void setupUI() {
        // setupUI runs from onViewCreated, after onCreate has assigned viewModel, so the view
        // model is non-null here.
        this.rootView.setBackgroundColor(viewModel.settings.colors.colorBackground);

        trendingList = this.rootView.findViewById(R.id.trending_carrousel_list);
        trendingList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

        // The adapter gets the view model's own list, and this fragment as the holder interface,
        // so a tapped item reaches trendingSelected.
        trendingAdapter = new TrendingAdapter(requireActivity(), viewModel.trendingContents, viewModel.settings, viewModel.customUIInterface, this, true);
        trendingList.setAdapter(trendingAdapter);

        // The listener fires on every layout pass of the root view, so the host gets each new
        // height together with the container id.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewModel.layoutInterface != null) {
                    viewModel.layoutInterface.containerHeightUpdated(VFCarrouselTrendingFragment.this, viewModel.containerId, rootView.getHeight());
                }
            }
        });

        titleText = this.rootView.findViewById(R.id.trending_carrousel_title);
        titleText.setText(viewModel.title);
        titleText.setTypeface(viewModel.settings.fonts.fontLight);

        topSeparator = this.rootView.findViewById(R.id.trending_carrousel_top);
        bottomSeparator = this.rootView.findViewById(R.id.trending_carrousel_bottom);

        loadingView = this.rootView.findViewById(R.id.trending_carrousel_loading);
        loadingView.applySettings(viewModel.settings);

        emptyView = this.rootView.findViewById(R.id.trending_carrousel_empty);
        emptyView.applySettings(viewModel.settings);

        updateColors();
        customizeViewsIfNeeded();
    }

    /**
     * Before onCreate the theme is applied to the settings given to newInstance, so those settings
     * must be non-null; updateColors returns early when there is no view yet.
     */
    public void setTheme(VFTheme theme) {
        if (viewModel != null) {
            viewModel.settings.colors.setTheme(theme);
        } else {
            settings.colors.setTheme(theme);
        }

        updateColors();
    }

    /**
     * Like the callback setters below, writes to the view model once it exists and otherwise to a
     * field that onCreate copies over.
     */
    public void setLayoutCallback(VFLayoutInterface layoutInterface) {
        if (viewModel != null) {
            viewModel.layoutInterface = layoutInterface;
        } else {
            this.layoutInterface = layoutInterface;
        }
    }

    public void setCustomUICallback(VFCustomUIInterface customUIInterface) {
        if (viewModel != null) {
            viewModel.customUIInterface = customUIInterface;
        } else {
            this.customUIInterface = customUIInterface;
        }
    }

    public void setActionCallback(VFActionsInterface actionsInterface) {
        if (viewModel != null) {
            viewModel.actionsCallback = actionsInterface;
        } else {
            this.actionsInterface = actionsInterface;
        }
    }

    /**
     * The host's interface is kept in fragmentAdInterface and the fragment registers itself.
     * Before onCreate a non-null adInterface is only a marker that onCreate checks.
     */
    public void setAdInterface(VFAdInterface adInterface) {
        if (viewModel != null) {
            this.fragmentAdInterface = adInterface;
            viewModel.setAdInterface(this);
        } else {
            this.fragmentAdInterface = adInterface;
            this.adInterface = this;
        }
    }

    private void customizeViewsIfNeeded() {
        if (viewModel.customUIInterface != null) {
            viewModel.customUIInterface.customizeView(viewModel.settings.colors.theme, VFCustomViewType.trendingCarouselBackground, rootView);
        }
    }

    @Override
    public void trendingLoaded(List<TrendingContent> trending) {
        // Both names point to the same list, so the adapter receives the view model's list either
        // way.
        trendingAdapter.setTrendingContents(viewModel.trendingContents);

        loadingView.setVisibility(View.GONE);
        // The empty view depends on the list size including any ad, so a list holding only an ad
        // is not shown as empty.
        emptyView.setVisibility(trending.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void trendingFailedToLoad() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void trendingSelected(TrendingResponse.TrendingResultResponse trending) {
        viewModel.selectTrending(trending);
    }

    @Override
    public int getAdInterval(VFFragment adContainer) {
        return fragmentAdInterface.getAdInterval(this);
    }

    @Override
    public int getFirstAdPosition(VFFragment adContainer) {
        return fragmentAdInterface.getFirstAdPosition(this);
    }

    /**
     * Swaps the view model's null container for this fragment before asking the host for the ad
     * view.
     */
    @Override
    public ViewGroup generateAd(VFFragment adContainer, int position) {
        return fragmentAdInterface.generateAd(this, position);
    }

    private void updateColors() {
        // Called from setTheme before the view may exist, so it waits until setupUI has found the
        // views.
        if (rootView == null) return;

        VFTheme theme = viewModel.settings.colors.theme;

        // Title and both separators take the same default text color for the current theme, so
        // they change together when the theme is switched.
        titleText.setTextColor(VFDefaultColors.getInstance().colorText1Default(theme));
        topSeparator.setBackgroundColor(VFDefaultColors.getInstance().colorText1Default(theme));
        bottomSeparator.setBackgroundColor(VFDefaultColors.getInstance().colorText1Default(theme));
    }
}
