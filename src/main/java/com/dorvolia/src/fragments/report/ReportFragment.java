/*
 * A bottom-sheet dialog that takes the user through reporting an item in four steps: an intro
 * panel, a list of reasons, the chosen reason with a submit button, and a thank-you panel. The
 * four panels share the holder layout, and setReportViewState shows one of them at a time; the
 * header back arrow steps backwards through them. onCreate builds the view model from the UUIDs
 * and settings that newInstance stored. The fragment is both the view model's state listener and
 * the adapter's selection listener, so a tap on a reason passes through reasonSelected, and the
 * detail text arrives through reportReasonSelected. Every close path goes through dismissView,
 * which slides the sheet down and dismisses the dialog once the slide ends.
 */
package com.dorvolia.src.fragments.report;

import android.animation.Animator;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.adapters.reportingReasons.ReportingReasonsAdapter;
import com.dorvolia.src.interfaces.ReportingReasonSelectedInterface;
import com.dorvolia.src.model.local.ReportingReason;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.utils.CustomTypefaceSpan;
import com.dorvolia.src.view.VFButton;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import java.util.UUID;

/**
 * Implements two callbacks: the adapter calls reasonSelected when a reason row is tapped, and the
 * view model reaches reportReasonSelected through its reportStateInterface field.
 */
public class ReportFragment extends DialogFragment implements ReportViewModel.ReportStateInterface, ReportingReasonSelectedInterface {

    //objects
    private ReportViewModel viewModel;
    private View rootView;
    /**
     * Decides which panel is visible and what the back arrow does. It is only changed through
     * setReportViewState.
     */
    private ReportViewState currentViewState;
    private VFSettings settings;

    //UUIDs passed in newInstance
    private UUID commentsContainerUUID;
    private UUID sectionUUID;
    private UUID contentUUID;

    //Holder Layout
    private RelativeLayout holderLayout;
    /**
     * The Y position the holder springs back to after a drag: root height minus holder height,
     * recomputed after each layout in setReportViewState.
     */
    private float originalY;
    /**
     * The offset between the holder's top and the finger's raw Y at touch down, so the sheet keeps
     * the grab point while it follows the finger.
     */
    private float dY;

    //Header
    private VFSeparatorView headerSeparator;
    private VFImageView leftImage;
    private VFImageView rightImage;

    //Background
    private RelativeLayout backgroundView;

    //Report start view
    private RelativeLayout startView;
    private VFTextView startText;
    private VFButton startButton;

    //Report Action list
    private RelativeLayout listView;
    private VFTextView pickReasonText;
    private RecyclerView reasonsListView;

    //Chosen Action view
    private RelativeLayout chosenView;
    private VFTextView chosenReasonTitleText;
    private VFTextView chosenReasonDescText;
    private VFButton reportButton;

    //Thanks report view
    private RelativeLayout thanksView;
    private VFTextView thanksReportText;
    private VFButton closeButton;

    /**
     * One constant per content panel. Only equality checks use it, so the order of the constants
     * has no effect.
     */
    enum ReportViewState {
        thanks,
        optionDetail,
        optionList,
        start
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Removing the title, dimming and window background leaves the fragment's own background
        // view as the only backdrop, and onResume fades that view in.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.fragment_report, container, false);
    }

    /**
     * Stores the values straight into fields rather than into arguments. onCreate hands them to
     * the view model factory, so they must be set before the fragment is added.
     */
    public static ReportFragment newInstance(
            UUID sectionUUID,
            UUID commentsContainerUUID,
            UUID contentUUID,
            VFSettings settings) {
        ReportFragment reportFragment = new ReportFragment();
        reportFragment.commentsContainerUUID = commentsContainerUUID;
        reportFragment.sectionUUID = sectionUUID;
        reportFragment.contentUUID = contentUUID;
        reportFragment.settings = settings;
        return reportFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run here, before the dialog is created, for the style and theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VFDialogTheme);

        // Needs DorvoLia.context to be set before the fragment is created.
        ReportViewModelFactory viewModelFactory = new ReportViewModelFactory(this, null, (Application) DorvoLia.context.getApplicationContext(), sectionUUID, commentsContainerUUID, contentUUID, settings);
        // ViewModelProvider scoped to this fragment returns the existing view model if one is
        // already stored; otherwise it asks the factory to build one.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ReportViewModel.class);
        // Registering the fragment lets the view model call reportReasonSelected when a reason is
        // chosen.
        viewModel.reportStateInterface = this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // setupUI looks views up through rootView, so it can only run once the view has been
        // inflated.
        setupUI();
    }

    /**
     * Every setup step caches its views before updateColors colours them. setReportViewState comes
     * last because it reads the holder, all four panels and leftImage.
     */
    private void setupUI() {
        setupHolder();
        setupStart();
        setupHeader();
        setupList();
        setupChosen();
        setupThanks();
        setupBackground();
        updateColors();
        setReportViewState(ReportViewState.start);
    }

    /**
     * Hidden panels are set INVISIBLE rather than GONE, so they keep their layout space. The back
     * arrow shows only on the list and detail panels, which have a previous step.
     */
    private void setReportViewState(ReportViewState viewState) {
        currentViewState = viewState;

        leftImage.setVisibility((currentViewState != ReportViewState.start && currentViewState != ReportViewState.thanks) ? View.VISIBLE : View.INVISIBLE);

        startView.setVisibility(currentViewState == ReportViewState.start ? View.VISIBLE : View.INVISIBLE);
        listView.setVisibility(currentViewState == ReportViewState.optionList ? View.VISIBLE : View.INVISIBLE);
        chosenView.setVisibility(currentViewState == ReportViewState.optionDetail ? View.VISIBLE : View.INVISIBLE);
        thanksView.setVisibility(currentViewState == ReportViewState.thanks ? View.VISIBLE : View.INVISIBLE);

        // Posting defers the work until after layout, when heights are measured. Root height 2000
        // and holder height 800 give originalY = 1200. The start, detail and thanks panels are
        // then resized to the list panel's height, so the sheet keeps one height across states.
        listView.post(new Runnable() {
            @Override
            public void run() {

                originalY = rootView.getMeasuredHeight() - holderLayout.getHeight();

                RelativeLayout.LayoutParams startViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, listView.getHeight());
                startViewLayout.addRule(RelativeLayout.BELOW, R.id.report_content_header);
                startView.setLayoutParams(startViewLayout);

                RelativeLayout.LayoutParams listViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, listView.getHeight());
                listViewLayout.addRule(RelativeLayout.BELOW, R.id.report_content_header);
                chosenView.setLayoutParams(listViewLayout);

                RelativeLayout.LayoutParams thanksViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, listView.getHeight());
                thanksViewLayout.addRule(RelativeLayout.BELOW, R.id.report_content_header);
                thanksView.setLayoutParams(thanksViewLayout);
            }
        });
    }

    private void setupHeader() {

        //Separator
        headerSeparator = rootView.findViewById(R.id.report_header_separator);

        //Left View
        leftImage = rootView.findViewById(R.id.report_header_left);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes from list to start and from detail to list. In the start and thanks
                // states the arrow is hidden and a click does nothing.
                if (currentViewState == ReportViewState.optionList) {
                    setReportViewState(ReportViewState.start);
                } else if (currentViewState == ReportViewState.optionDetail) {
                    setReportViewState(ReportViewState.optionList);
                }
            }
        });

        //Right View
        rightImage = rootView.findViewById(R.id.report_header_right);
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon, the backdrop and the thanks button all use the same animated
                // dismiss.
                dismissView();
            }
        });

    }

    private void setupBackground() {
        backgroundView = rootView.findViewById(R.id.report_background);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissView();
            }
        });
    }

    private void setupStart() {
        startView = rootView.findViewById(R.id.report_content_start);

        //Start text
        startText = rootView.findViewById(R.id.report_content_start_text);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans added
        // below.
        startText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is Title1, two newlines, the four Title2 pieces joined by single spaces, one
        // space, Title3, two newlines, Title4. The span offsets below rely on exactly these
        // separators.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle1) + "\n\n" +
                TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2First) + " " +
                TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Second) + " " +
                TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Third) + " " +
                TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Fourth) + " " +
                TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle3) + "\n\n"
                + TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle4)
        );
        Typeface externalFontMedium = viewModel.settings.fonts.fontMedium;
        // With Title1 = 10 chars and the four pieces 4, 5, 6 and 7 chars, the pieces sit at 12–16,
        // 17–22, 23–29 and 30–37. The medium font runs from 10 to 10+4+5+6+7+5 = 37, covering the
        // two newlines and the whole Title2 line.
        builder.setSpan(new CustomTypefaceSpan(externalFontMedium), TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle1).length(), TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle1).length() + TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2First).length() + TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Second).length() + TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Third).length() + TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Fourth).length() + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The terms link is added only when the view model reports custom terms enabled; otherwise
        // that piece stays plain medium text.
        if (viewModel.isCustomTermsEnabled()) {
            ClickableSpan termsConditionsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // Opens the configured terms address in whatever app handles ACTION_VIEW for
                    // that URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.termsUrl()));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super sets the link colour and underline; overriding only the colour keeps
                    // the link in the theme's body text colour.
                    super.updateDrawState(ds);
                    ds.setColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
                }
            };

            // Using the same example lengths, the terms span is 10+4+5+6+5 = 30 to 37, which is
            // exactly the fourth piece.
            int termStart = TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle1).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2First).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Second).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Third).length() + 5;
            int termEnd = TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle1).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2First).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Second).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Third).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Fourth).length() + 5;

            // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
            // extend the link.
            builder.setSpan(new UnderlineSpan(), termStart, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(termsConditionsClickableSpan, termStart, termEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (viewModel.isCustomCommunityGuidelinesEnabled()) {
            ClickableSpan communityGuidelineClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.communityUrl()));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
                }
            };

            // Using the same example lengths, the guidelines span runs from 10+4-1 = 13 to
            // 10+4+5+3 = 22. It ends where the second piece ends (17–22) and starts three
            // characters before the first piece ends.
            int commentsStart = TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle1).length() + TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2First).length() - 1;
            int commentEnd = TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle1).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2First).length() +
                    TranslationsService.getInstance().getLocalizedString(StringKey.startReportTitle2Second).length() + 3;

            builder.setSpan(new UnderlineSpan(), commentsStart, commentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(communityGuidelineClickableSpan, commentsStart, commentEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        startText.setText(builder);
        // Sets the base font for the whole text; the CustomTypefaceSpan still applies medium to
        // its range.
        startText.setTypeface(viewModel.settings.fonts.fontRegular);

        //Start action button
        startButton = rootView.findViewById(R.id.report_content_start_button);
        startButton.setText(TranslationsService.getInstance().getLocalizedString(StringKey.startReportAction));
        startButton.setTextColor(Color.WHITE);
        startButton.setFullSize();
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button is the only way forward from the intro panel.
                setReportViewState(ReportViewState.optionList);
            }
        });

    }

    private void setupList() {
        listView = rootView.findViewById(R.id.report_content_list);

        //Pick reason text
        pickReasonText = rootView.findViewById(R.id.report_content_list_title);
        pickReasonText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.reportReasonTitle));
        pickReasonText.setTypeface(viewModel.settings.fonts.fontMedium);

        //Reasons list
        reasonsListView = rootView.findViewById(R.id.report_content_list_list);
        reasonsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The reason list is read from the view model once, here. Passing this as the listener
        // routes row taps to reasonSelected.
        ReportingReasonsAdapter adapter = new ReportingReasonsAdapter(requireContext(), viewModel.reportingReasons, this, viewModel.settings);
        reasonsListView.setAdapter(adapter);

    }

    private void setupChosen() {
        chosenView = rootView.findViewById(R.id.report_content_chosen);

        //Chosen reason title
        chosenReasonTitleText = rootView.findViewById(R.id.report_content_chosen_title);
        // The title and description are left empty here; reportReasonSelected fills them when a
        // reason is picked.
        chosenReasonTitleText.setTypeface(viewModel.settings.fonts.fontMedium);

        //Chosen reason description
        chosenReasonDescText = rootView.findViewById(R.id.report_content_chosen_desc);
        chosenReasonDescText.setTypeface(viewModel.settings.fonts.fontRegular);

        //Report button
        reportButton = rootView.findViewById(R.id.report_content_chosen_button);
        reportButton.setText(TranslationsService.getInstance().getLocalizedString(StringKey.reportSubmit));
        reportButton.setTextColor(Color.WHITE);
        reportButton.setFullSize();
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The thanks panel is shown as soon as submit returns; nothing here checks an
                // outcome.
                viewModel.submit();
                setReportViewState(ReportViewState.thanks);
            }
        });

    }

    private void setupThanks() {
        thanksView = rootView.findViewById(R.id.report_content_thanks);

        //Thanks text
        thanksReportText = rootView.findViewById(R.id.report_content_thanks_desc);
        thanksReportText.setTypeface(viewModel.settings.fonts.fontRegular);
        thanksReportText.setText(TranslationsService.getInstance().getLocalizedString(StringKey.reportThanks));

        //Close button
        closeButton = rootView.findViewById(R.id.report_content_thanks_button);
        closeButton.setText(TranslationsService.getInstance().getLocalizedString(StringKey.reportClose));
        closeButton.setTextColor(Color.WHITE);
        closeButton.setFullSize();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
    }

    private void setupHolder() {
        holderLayout = rootView.findViewById(R.id.report_content);
        // Lets the user drag the sheet down: it follows the finger, closes once dragged near the
        // bottom, and springs back on release.
        holderLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // dY is recorded only when the touch starts below the sheet's top edge in
                        // screen coordinates; otherwise the previous dY stays. DOWN always returns
                        // true so the MOVE and UP events keep arriving.
                        if (motionEvent.getRawY() > rootView.getHeight() - view.getHeight()) {
                            dY = view.getY() - motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // With root 2000, navigation bar 100 and holder 800, the sheet follows
                        // only while raw Y is above 1300. Past 1800 (root minus 200) it dismisses
                        // instead. A zero duration makes the sheet track the finger with no lag.
                        if (motionEvent.getRawY() > rootView.getHeight() + AndroidUtils.getNavigationBarHeight(requireContext()) - view.getHeight()) {
                            if (motionEvent.getRawY() > rootView.getHeight() - 200) {
                                dismissView();
                                return false;
                            }
                            view.animate().y(motionEvent.getRawY() + dY).setDuration(0).start();
                        } else {
                            // Returning false leaves moves above the allowed band unhandled, so
                            // the sheet stays where it was.
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Every release animates the sheet back to originalY over 200 ms,
                        // including after a drag that has already started a dismiss.
                        view.animate().y(originalY).setDuration(200).start();
                        break;
                    default:
                        // Any other action, such as CANCEL, is reported unhandled and does not
                        // reset the sheet's position.
                        return false;
                }

                return true;
            }
        });
    }

    private void dismissView() {
        backgroundView.clearAnimation();
        // The backdrop fade and the sheet slide both run for 500 ms. Only the slide's end listener
        // acts.
        backgroundView.animate().alpha(0f).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        holderLayout.clearAnimation();
        // Translating by the sheet's own height moves it fully below its laid-out position before
        // the dialog closes.
        holderLayout.animate().translationY(holderLayout.getHeight()).setDuration(500).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog may already be gone when the animation ends, for example after a
                // second dismiss path fired, so it is checked before dismissing.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void reasonSelected(ReportingReason reason) {
        // select runs before the state switch, so the view model already holds the choice when the
        // detail panel appears.
        viewModel.select(reason);
        setReportViewState(ReportViewState.optionDetail);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the dialog fades the backdrop back in to full
        // opacity over 500 ms.
        backgroundView.animate().alpha(1f).setDuration(500);
    }

    private void setHolderLayoutBackgroundColor(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float cornerRadius = AndroidUtils.convertDpToPixel(20.0F, getActivity());
        // Corner radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners are rounded (20 dp) and the bottom edge stays square.
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        holderLayout.setBackground(gradientDrawable);
    }

    private void updateColors() {
        // Returns early before onViewCreated has set rootView, since the cached views below would
        // not exist yet.
        if (rootView == null) {
            return;
        }

        VFTheme theme = viewModel.settings.colors.theme;

        setHolderLayoutBackgroundColor(VFDefaultColors.getInstance().colorBackgroundDefault(theme));
        // The separator and the three buttons colour themselves from settings; everything else
        // here takes the theme's text colour.
        headerSeparator.applySettings(viewModel.settings);

        startText.setLinkTextColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
        startText.setTextColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
        pickReasonText.setTextColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
        chosenReasonDescText.setTextColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
        chosenReasonTitleText.setTextColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
        thanksReportText.setTextColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));

        leftImage.setColorFilter(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme), PorterDuff.Mode.SRC_IN);
        rightImage.setColorFilter(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme), PorterDuff.Mode.SRC_IN);

        reportButton.applySettings(viewModel.settings);
        startButton.applySettings(viewModel.settings);
        closeButton.applySettings(viewModel.settings);
    }


    @Override
    public void reportReasonSelected(ReportingReason reportingReason) {
        chosenReasonDescText.setText(reportingReason.description);
        chosenReasonTitleText.setText(reportingReason.title);
    }
}
