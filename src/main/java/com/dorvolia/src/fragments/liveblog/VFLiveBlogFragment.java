/*
 * Shows a live blog: the fragment inflates fragment_liveblog, gets a LiveBlogViewModel from
 * LiveBlogViewModelFactory in onCreate, and registers itself with it for story loading, loaded
 * stories and ads. Host callbacks set before onCreate wait in fields until onCreate copies them
 * into the view model; callbacks set afterwards go straight into the view model. onViewCreated
 * then builds the list on the view model's storyContents and styles the header views from the view
 * model's settings. The view model reports progress back through storyContainerLoading,
 * storiesLoadingMore and storyContainerCanLoadMore, which refresh the list and show or hide the
 * see-more view.
 */
package com.dorvolia.src.fragments.liveblog;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.fragments.base.VFFragment;
import com.dorvolia.src.adapters.liveBlog.LiveBlogAdapter;
import com.dorvolia.src.adapters.liveBlog.StoryViewHolderInterface;
import com.dorvolia.src.interfaces.StoryLoadedInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFAdInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLayoutInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.view.PoweredByGalverenView;
import com.dorvolia.src.view.VFLiveView;
import com.dorvolia.src.view.VFTextView;

public class VFLiveBlogFragment extends VFFragment implements VFAdInterface, LiveBlogViewModel.StoryLoadingInterface, StoryLoadedInterface, StoryViewHolderInterface {

    private RecyclerView liveBlogList;
    private LiveBlogViewModel viewModel;

    private VFCustomUIInterface customUIInterface;
    private VFLayoutInterface layoutInterface;
    private VFActionsInterface actionsInterface;
    private VFAdInterface adInterface;
    private String containerId;

    private VFArticleMetadata articleMetadata;
    private VFLoginInterface loginInterface;
    private VFSettings settings;
    private VFAdInterface fragmentAdInterface;

    private PoweredByGalverenView poweredByGalverenView;
    private VFTextView liveDesc;
    private VFLiveView liveView;
    private VFTextView liveCount;

    //root view for customization
    private View rootView;

    public VFLiveBlogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_liveblog, container, false);
    }

    /**
     * Writes the arguments straight into instance fields instead of a Bundle; onCreate reads
     * containerId, articleMetadata, loginInterface and settings from these fields to build the
     * view model factory.
     */
    public static VFLiveBlogFragment newInstance(
            String containerId,
            VFArticleMetadata articleMetadata,
            VFLoginInterface loginInterface,
            VFSettings settings,
            int repliesPerPage,
            VFSortType sortType
    ) {
        VFLiveBlogFragment liveBlogFragment = new VFLiveBlogFragment();
        liveBlogFragment.containerId = containerId;
        liveBlogFragment.articleMetadata = articleMetadata;
        liveBlogFragment.loginInterface = loginInterface;
        liveBlogFragment.settings = settings;
        return liveBlogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is passed as the saved-state owner, with no default arguments.
        LiveBlogViewModelFactory viewModelFactory = new LiveBlogViewModelFactory(this, null, (Application)DorvoLia.context.getApplicationContext(), containerId, articleMetadata, loginInterface, settings);
        // ViewModelProvider returns the model already stored for this fragment if there is one, so
        // the assignments below rebind an existing model to this instance as well as setting up a
        // new one.
        LiveBlogViewModel videoCommentsViewModel = new ViewModelProvider(this, viewModelFactory).get(LiveBlogViewModel.class);

        videoCommentsViewModel.customUIInterface = customUIInterface;
        videoCommentsViewModel.actionsCallback = this.actionsInterface;
        videoCommentsViewModel.layoutInterface = this.layoutInterface;
        // adInterface is only non-null if setAdInterface ran before onCreate. The view model gets
        // this fragment, not the host callback. Otherwise a retained view model lets go of the
        // destroyed instance.
        if(adInterface != null){
            videoCommentsViewModel.setAdInterface(this);
        }else{
            videoCommentsViewModel.adInterface = null;
        }

        // These point the view model's loading callbacks back at this fragment, which refreshes
        // the list and the see-more view.
        videoCommentsViewModel.storyLoadingInterface = this;
        videoCommentsViewModel.storiesLoadedInterface = this;

        viewModel = videoCommentsViewModel;
    }

    /**
     * Like the other setters: once onCreate has made the view model, the callback goes into it
     * directly; before that it is held in a field that onCreate copies over.
     */
    public void  setCustomUICallback(VFCustomUIInterface customUICallback) {
        if(viewModel != null) {
            viewModel.customUIInterface = customUICallback;
        }else{
            customUIInterface = customUICallback;
            return;
        }

    }

    public void setLayoutCallback(@NonNull VFLayoutInterface callback) {
        if(viewModel != null) {
            viewModel.layoutInterface = callback;
        }else{
            layoutInterface = callback;
            return;
        }
    }

    public void setActionCallback(@NonNull VFActionsInterface callback) {
        if(viewModel != null) {
            viewModel.actionsCallback = callback;
        }else{
            actionsInterface = callback;
            return;
        }
    }

    /**
     * The host callback is always kept in fragmentAdInterface, and the view model only ever gets
     * this fragment, which forwards to the host. Before onCreate, adInterface is set to this so
     * that onCreate knows to do the wiring.
     */
    public void setAdInterface(@NonNull VFAdInterface callback) {
        if(viewModel != null) {
            fragmentAdInterface = callback;
            viewModel.setAdInterface(this);
        }else{
            fragmentAdInterface = callback;
            this.adInterface = this;
            return;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;

        setupUI();
    }


    /**
     * Runs after onCreate, so viewModel is set. Fonts and text colours come from the view model's
     * settings.
     */
    private void setupUI() {
        liveBlogList = (RecyclerView) rootView.findViewById(R.id.liveblog_list);
        liveBlogList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is given the view model's storyContents list itself, so
        // storyContainerLoading only needs notifyDataSetChanged to show stories the view model has
        // added.
        liveBlogList.setAdapter(new LiveBlogAdapter(requireContext(), viewModel.storyContents, viewModel.settings, viewModel.customUIInterface, this));

        liveDesc = (VFTextView) rootView.findViewById(R.id.liveblog_story_desc);
        liveDesc.setTypeface(this.viewModel.settings.fonts.fontRegular);
        liveDesc.setTextColor(VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

        liveView = (VFLiveView) rootView.findViewById(R.id.liveblog_story_live);
        liveView.applySettings(this.viewModel.settings);

        poweredByGalverenView = (PoweredByGalverenView) rootView.findViewById(R.id.liveblog_powered);
        poweredByGalverenView.applySettings(this.viewModel.settings);

        liveCount = (VFTextView) rootView.findViewById(R.id.liveblog_story_count);
        liveCount.setTypeface(this.viewModel.settings.fonts.fontMedium);
        liveCount.setTextColor(VFDefaultColors.getInstance().colorText1Default(this.viewModel.settings.colors.theme));

        updateColors();

        customizeViewsIfNeeded();
    }

    private void customizeViewsIfNeeded() {
        if(this.viewModel.customUIInterface != null) {
            // Passes the preview_comments_holder view to the host customizer, tagged
            // previewBackgroundView, with the current theme.
            viewModel.customUIInterface.customizeView(this.viewModel.settings.colors.theme, VFCustomViewType.previewBackgroundView, rootView.findViewById(R.id.preview_comments_holder));
        }
    }

    @Override
    public int getAdInterval(VFFragment fragment) {
        // In this file, only setAdInterface hands this fragment to the view model as its ad
        // interface, and it stores fragmentAdInterface first. Each of the three ad methods passes
        // this fragment on as the fragment argument.
        return fragmentAdInterface.getAdInterval(this);
    }

    @Override
    public int getFirstAdPosition(VFFragment fragment) {
        return fragmentAdInterface.getFirstAdPosition(this);
    }

    @Override
    public ViewGroup generateAd(VFFragment fragment, int index) {
        return fragmentAdInterface.generateAd(this, index);
    }

    @Override
    public void storyContainerCanLoadMore(boolean canMore) {
        // rootView is null until onViewCreated runs, so reports that arrive earlier are dropped.
        if(this.rootView == null) return;
        rootView.findViewById(R.id.liveblog_see_more).setVisibility(canMore ? View.VISIBLE : View.GONE);
    }

    /**
     * A finished load shows the stories the view model has gathered so far.
     */
    @Override
    public void storyContainerLoading(boolean isLoading) {
        // Does nothing while a load is in progress and does nothing before setupUI has created the
        // list; only the end of a load refreshes the adapter.
        if(liveBlogList == null || isLoading) return;
        liveBlogList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void storiesLoadingMore(boolean loadingMore) {
        // A load-more uses the same path, so the list refreshes once loadingMore turns false.
        storyContainerLoading(loadingMore);
    }

    @Override
    public void openProfile(UserResponse user) {
        // Profile taps from adapter rows go through here to the view model.
        viewModel.openProfile(user);
    }

    private void updateColors() {
        if(this.rootView == null) return;
        VFTheme theme = viewModel.settings.colors.theme;
    }
}
