/*
 * Shows one poll and lets the user vote on it, or create one if none exists. onCreate builds or
 * reuses the view model through the factory and points its callbacks at this fragment;
 * onViewCreated then looks up the views. The model's load result comes back through pollLoaded,
 * pollNotFound or pollFailedToLoad: a loaded poll fills the title and the option list, and a
 * missing poll reveals the creation area, whose publish button sends the form to the model. Votes
 * from the list adapter arrive through PollViewHolderInterface and go to the model, whose reply
 * redraws the list. onCreate must precede the view setup, which reads viewModel.settings.
 */
package com.dorvolia.src.fragments.polls;

import android.app.Application;
import android.graphics.PorterDuff;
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
import com.dorvolia.src.adapters.polls.PollViewHolderInterface;
import com.dorvolia.src.adapters.polls.PollsAdapter;
import com.dorvolia.src.fragments.base.VFFragment;
import com.dorvolia.src.interfaces.AuthStateInterface;
import com.dorvolia.src.interfaces.VFActionsInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.interfaces.VFLayoutInterface;
import com.dorvolia.src.interfaces.VFLoginInterface;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.polls.createPoll.CreatePollRequest;
import com.dorvolia.src.model.network.polls.pollContainer.PollContainerResponse;
import com.dorvolia.src.view.VFButton;
import com.dorvolia.src.view.VFEditText;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VFPollFragment extends VFFragment implements AuthStateInterface, PollViewHolderInterface, PollViewModel.PollLoadedInterface {

    private PollViewModel viewModel;
    private UUID contentContainerUUID;
    private VFCustomUIInterface customUIInterface;
    private VFLayoutInterface layoutInterface;
    private VFActionsInterface actionsInterface;
    private VFLoginInterface loginInterface;
    private VFSettings settings;
    private View rootView;

    private VFImageView pollsIcon;
    private VFButton publishButton;
    private VFTextView pollsTitle;
    private VFTextView pollsDesc;
    private RecyclerView pollsList;

    private VFEditText questionEditText;
    private VFEditText option1EditText;
    private VFEditText option2EditText;
    private VFEditText option3EditText;
    private VFEditText option4EditText;

    /**
     * Arguments are kept in plain fields, not in the fragment's arguments bundle, so only an
     * instance made here has them.
     */
    public static VFPollFragment newInstance(UUID contentContainerUUID, VFLoginInterface loginInterface, VFSettings settings) {
        VFPollFragment fragment = new VFPollFragment();
        fragment.contentContainerUUID = contentContainerUUID;
        fragment.loginInterface = loginInterface;
        fragment.settings = settings;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PollViewModelFactory factory = new PollViewModelFactory(this, null, (Application) DorvoLia.context.getApplicationContext(), contentContainerUUID, loginInterface, settings);

        // ViewModelProvider returns the existing model for this fragment if one survives, for
        // example across rotation, and only otherwise calls the factory.
        viewModel = new ViewModelProvider(this, factory).get(PollViewModel.class);
        // Restored after the process was killed, the poll no longer has the container, login
        // callback and settings that only the newInstance fields held, so it is removed instead.
        if (viewModel.settings == null) {
            // Allowing state loss avoids the IllegalStateException that a plain commit throws once
            // the host's state has been saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        // Callbacks set through the setters before onCreate were held on the fragment and are
        // handed to the model here.
        viewModel.customUIInterface = customUIInterface;
        viewModel.layoutInterface = layoutInterface;
        viewModel.actionCallbacks = actionsInterface;
        viewModel.authStateInterface = this;
        viewModel.pollLoadedInterface = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_poll, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        setupUI();
    }

    private void setupUI() {
        // The list starts with an empty adapter, which pollLoaded replaces once the poll arrives.
        setupPollsList();
        setupPollsHeader();
        setupEditTexts();
        setupPublishButton();
        // Runs last because it needs the header views looked up by setupPollsHeader.
        updateColors();
    }

    private void setupPublishButton() {
        publishButton = rootView.findViewById(R.id.poll_publish);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPoll();
            }
        });
    }

    private void createPoll() {
        String question = questionEditText.getText().toString();
        String option1 = option1EditText.getText().toString();
        String option2 = option2EditText.getText().toString();
        String option3 = option3EditText.getText().toString();
        String option4 = option4EditText.getText().toString();

        List<CreatePollRequest.CreatePollQuestion> questionsList = new ArrayList<>();
        // Options 1 and 2 are always sent untrimmed, even when empty, whereas options 3 and 4 are
        // trimmed and sent only when not blank. For example, with option 3 "  Red " and option 4 "
        // ", the list holds three entries and the third is "Red" at position 3; with option 3
        // blank and option 4 "Blue", the positions are 1, 2 and 4.
        questionsList.add(new CreatePollRequest.CreatePollQuestion(option1,1));
        questionsList.add(new CreatePollRequest.CreatePollQuestion(option2,2));
        if (!option3.trim().isEmpty())
            questionsList.add(new CreatePollRequest.CreatePollQuestion(option3.trim(),3));
        if (!option4.trim().isEmpty())
            questionsList.add(new CreatePollRequest.CreatePollQuestion(option4.trim(),4));

        // The description is always empty, and the question text is sent as the title.
        viewModel.createPoll("", question, questionsList);
    }

    private void setupEditTexts() {
        questionEditText    = rootView.findViewById(R.id.poll_question);
        option1EditText     = rootView.findViewById(R.id.poll_option1);
        option2EditText     = rootView.findViewById(R.id.poll_option2);
        option3EditText     = rootView.findViewById(R.id.poll_option3);
        option4EditText     = rootView.findViewById(R.id.poll_option4);
    }

    public void setCustomUICallback(VFCustomUIInterface customUIInterface) {
        // Before onCreate the model does not exist yet, so the value is parked on the fragment;
        // afterwards it goes straight to the model. The adapters are given the fragment's own
        // customUIInterface field.
        if (viewModel != null) viewModel.customUIInterface = customUIInterface;
        else this.customUIInterface = customUIInterface;
    }

    public void setLayoutCallback(VFLayoutInterface layoutCallbacks) {
        if (viewModel!= null) viewModel.layoutInterface = layoutCallbacks;
        else this.layoutInterface = layoutCallbacks;
    }

    public void setActionCallback(VFActionsInterface actionCallbacks) {
        if (viewModel != null) viewModel.actionCallbacks = actionCallbacks;
        else this.actionsInterface = actionCallbacks;
    }

    /**
     * Changes the theme on the model's settings if the model exists, otherwise on the fragment's
     * settings, then recolors the header if its views have been looked up.
     */
    public void setTheme(VFTheme theme) {
        if (viewModel != null) {viewModel.settings.colors.setTheme(theme);}
        else {settings.colors.setTheme(theme);}
        if (pollsIcon != null) updateColors();
    }

    private void setupPollsHeader()
    {
        pollsIcon = rootView.findViewById(R.id.poll_icon);
        pollsTitle = rootView.findViewById(R.id.poll_title);
        pollsDesc = rootView.findViewById(R.id.poll_desc);
    }

    private void setupPollsList() {
        pollsList = rootView.findViewById(R.id.poll_list);
        pollsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Reads viewModel.settings, so onCreate must already have built the model.
        pollsList.setAdapter(new PollsAdapter(this.getActivity(), new ArrayList<>(), viewModel.settings, customUIInterface, this, false));
    }

    @Override
    public void authStateChanged() {

    }

    @Override
    public void votePollOption(PollContainerResponse.PollOptionResponse pollOptionResponse) {
        viewModel.votePollOption(pollOptionResponse);
    }

    @Override
    public void pollLoaded(PollContainerResponse response) {
        // The title and the options are refreshed from the response; this runs both after the
        // first load and after each vote, which turns the options into results.
        pollsTitle.setText(response.question);
        // The last argument is true only when some option's voted field is Boolean.TRUE; null and
        // false both count as not voted. Given options with voted values null, TRUE and false, it
        // is true.
        pollsList.setAdapter(new PollsAdapter(this.getActivity(), response.options, viewModel.settings, customUIInterface, this, response.options.stream().anyMatch(option -> Boolean.TRUE.equals(option.voted))));
    }

    @Override
    public void pollNotFound() {
        // This is the only response in the fragment that reveals the creation area.
        rootView.findViewById(R.id.poll_create_holder).setVisibility(View.VISIBLE);
    }

    @Override
    public void pollFailedToLoad() {

    }

    private void updateColors() {
        // The icon tint and both text colors use the same colorText2Default shade for the model's
        // current theme, so a call through setTheme recolors all three together.
        pollsIcon.setColorFilter(VFDefaultColors.getInstance().colorText2Default(viewModel.settings.colors.theme), PorterDuff.Mode.SRC_IN);
        pollsTitle.setTextColor(VFDefaultColors.getInstance().colorText2Default(viewModel.settings.colors.theme));
        pollsDesc.setTextColor(VFDefaultColors.getInstance().colorText2Default(viewModel.settings.colors.theme));
    }
}
