/*
 * Backs the report screen for one piece of content. It holds the IDs of that content, a fixed list
 * of localized reporting reasons and the reason the user picked. On construction it first reads
 * IDs and colors back from the SavedStateHandle, with saved values winning over the constructor
 * arguments, and then writes the current values back so they are there after the process is
 * recreated. The screen must assign reportStateInterface before calling select, which reports each
 * pick back to it. submit then either logs a "disagree" report locally or sends a flag request
 * through the live comments service.
 */
package com.dorvolia.src.fragments.report;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.local.ReportingReason;
import com.dorvolia.src.model.local.VFColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.model.network.error.NetworkError;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.bootstrap.BootstrapService;
import com.dorvolia.src.services.liveComments.LiveCommentsService;
import com.dorvolia.src.services.persistence.PersistenceService;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReportViewModel extends AndroidViewModel {

    /**
     * Each constant's name, via toString, is the SavedStateHandle key, so renaming a constant
     * means values saved under the old name are no longer found.
     */
    private enum SavedInstanceKeys {
        sectionUUID,
        commentContainerUUID,
        contentUUID,
        settings
    }

    /**
     * select dereferences this without a null check, so the screen has to set it before any
     * selection is made.
     */
    public ReportStateInterface reportStateInterface;
    /**
     * Filled once by loadReportingQuestions from the constructor, with seven reasons in a fixed
     * order.
     */
    public List<ReportingReason> reportingReasons = new ArrayList<>();
    public VFSettings settings;

    //private
    private LiveCommentsService liveCommentsService;
    private PersistenceService persistenceService;
    private BootstrapService bootstrapService;
    private SessionManager sessionManager;
    private Application application;
    private SavedStateHandle savedState;
    private UUID sectionUUID;
    private UUID commentContainerUUID;
    private UUID contentUUID;
    /**
     * Stays null until select is called, and submit does nothing while it is null.
     */
    private ReportingReason selectedReason;

    public ReportViewModel(Application application, SavedStateHandle savedState, UUID sectionUUID, UUID commentContainerUUID, UUID contentUUID, VFSettings settings) {
        super(application);

        liveCommentsService = DorvoLia.liveCommentsService;
        persistenceService = DorvoLia.persistenceService;
        bootstrapService = DorvoLia.bootstrapService;
        sessionManager = SessionManager.getInstance();

        this.application = application;
        this.savedState =  savedState;
        this.sectionUUID = sectionUUID;
        this.commentContainerUUID = commentContainerUUID;
        this.contentUUID = contentUUID;
        this.settings = settings;
        // The fetch has to run before the persist. If the handle already holds a sectionUUID from
        // before recreation, it replaces the constructor argument, and persist then writes that
        // same value back. In the reverse order the constructor arguments would overwrite the
        // saved ones.
        fetchFromSavedState();
        persistToSavedState();

        loadReportingQuestions();
    }

    private void fetchFromSavedState() {
        if (savedState.contains(SavedInstanceKeys.sectionUUID.toString())){
            this.sectionUUID = savedState.get(SavedInstanceKeys.sectionUUID.toString());
        }
        if (savedState.contains(SavedInstanceKeys.contentUUID.toString())){
            this.contentUUID = savedState.get(SavedInstanceKeys.contentUUID.toString());
        }
        if (savedState.contains(SavedInstanceKeys.commentContainerUUID.toString())){
            this.commentContainerUUID = savedState.get(SavedInstanceKeys.commentContainerUUID.toString());
        }
        if (savedState.contains(SavedInstanceKeys.settings.toString())){
            // Only the colors are saved, so settings is rebuilt from the saved colors through the
            // VFSettings(VFColors) constructor.
            this.settings = new VFSettings((VFColors) savedState.get(SavedInstanceKeys.settings.toString()));
        }
    }

   private void persistToSavedState() {
        savedState.set(SavedInstanceKeys.commentContainerUUID.toString(), this.commentContainerUUID);
        savedState.set(SavedInstanceKeys.contentUUID.toString(), this.contentUUID);
        savedState.set(SavedInstanceKeys.sectionUUID.toString(), this.sectionUUID);
       // Reads settings.colors, so settings must be non-null when the view model is constructed.
       savedState.set(SavedInstanceKeys.settings.toString(), this.settings.colors);
    }

    /**
     * Returns true only when the bootstrap flag is exactly 1. A missing settings object, a null
     * flag, or any other value such as 0 all give false.
     */
    public boolean isCustomTermsEnabled() {
        if (bootstrapService.getBootstrapResponse().settings == null) {
            return false;
        } else if (bootstrapService.getBootstrapResponse().settings.reportingReasonsTermsServiceEnabled == null) {
            return false;
        }

        return bootstrapService.getBootstrapResponse().settings.reportingReasonsTermsServiceEnabled == 1;
    }

    /**
     * Falls back to an empty string rather than null when settings or the URL is missing, so
     * callers can test for emptiness.
     */
    public String termsUrl() {
        if (bootstrapService.getBootstrapResponse().settings == null) {
            return "";
        } else if (bootstrapService.getBootstrapResponse().settings.reportingReasonsTermsServiceUrl == null) {
            return "";
        }
        return bootstrapService.getBootstrapResponse().settings.reportingReasonsTermsServiceUrl;
    }

    /**
     * Uses the same rule as isCustomTermsEnabled: true only for a flag of exactly 1, false for
     * null settings or a null flag.
     */
    public boolean isCustomCommunityGuidelinesEnabled() {
        if (bootstrapService.getBootstrapResponse().settings == null) {
            return false;
        } else if (bootstrapService.getBootstrapResponse().settings.reportingReasonsCommunityGuidelinesEnabled == null) {
            return false;
        }

        return bootstrapService.getBootstrapResponse().settings.reportingReasonsCommunityGuidelinesEnabled == 1;
    }

    /**
     * Like termsUrl, returns an empty string when settings or the URL is absent.
     */
    public String communityUrl() {
        if (bootstrapService.getBootstrapResponse().settings == null) {
            return "";
        } else if (bootstrapService.getBootstrapResponse().settings.reportingReasonsCommunityGuidelinesUrl == null) {
            return "";
        }
        return bootstrapService.getBootstrapResponse().settings.reportingReasonsCommunityGuidelinesUrl;
    }

    /**
     * The first argument of each reason is the id that submit sends as the flag reason. Title and
     * description are looked up in TranslationsService when the view model is built.
     */
    private void loadReportingQuestions() {
        reportingReasons.add(new ReportingReason("disagree", TranslationsService.getInstance().getLocalizedString(StringKey.reportDisagreeTitle), TranslationsService.getInstance().getLocalizedString(StringKey.reportDisagreeDesc)));
        reportingReasons.add(new ReportingReason("harassment", TranslationsService.getInstance().getLocalizedString(StringKey.reportHarassmentTitle), TranslationsService.getInstance().getLocalizedString(StringKey.reportHarassmentDesc)));
        reportingReasons.add(new ReportingReason("spam", TranslationsService.getInstance().getLocalizedString(StringKey.reportSpamTitle), TranslationsService.getInstance().getLocalizedString(StringKey.reportSpamDesc)));
        reportingReasons.add(new ReportingReason("inappropriate", TranslationsService.getInstance().getLocalizedString(StringKey.reportInappropiateTitle), TranslationsService.getInstance().getLocalizedString(StringKey.reportInappropiateDesc)));
        reportingReasons.add(new ReportingReason("threatening", TranslationsService.getInstance().getLocalizedString(StringKey.reportThreateningTitle), TranslationsService.getInstance().getLocalizedString(StringKey.reportThreateningDesc)));
        reportingReasons.add(new ReportingReason("impersonation", TranslationsService.getInstance().getLocalizedString(StringKey.reportImpersonationTitle), TranslationsService.getInstance().getLocalizedString(StringKey.reportImpersonationDesc)));
        reportingReasons.add(new ReportingReason("private", TranslationsService.getInstance().getLocalizedString(StringKey.reportPrivateTitle), TranslationsService.getInstance().getLocalizedString(StringKey.reportPrivateDesc)));
    }

    /**
     * Replaces any earlier choice, so only the last selected reason is submitted.
     */
    public void select(ReportingReason reportingReason) {
        selectedReason = reportingReason;
        reportStateInterface.reportReasonSelected(selectedReason);
    }

    public void submit() {
        if (selectedReason == null) return;

        // "Disagree" reports are only logged locally when the site allows user disagreement
        if (selectedReason.title.equals(TranslationsService.getInstance().getLocalizedString(StringKey.reportDisagreeTitle))) {
            // When the disagree flag is exactly 1, no request reaches the server. The report is
            // logged locally only if a user UUID exists, and the method returns either way.
            // Otherwise control falls through to flagComment. UUID.fromString throws
            // IllegalArgumentException for a string that is not a valid UUID.
            if (bootstrapService.getBootstrapResponse().settings != null
                    && bootstrapService.getBootstrapResponse().settings.reportingReasonsEnableUserDisagree != null
                    && bootstrapService.getBootstrapResponse().settings.reportingReasonsEnableUserDisagree == 1) {
                if (sessionManager.getUserUUID() != null) {
                    persistenceService.logFlaggedComment(UUID.fromString(sessionManager.getUserUUID()), contentUUID);
                }
                return;
            }
        }

        // Both callbacks ignore their result, so submit returns before the request finishes and
        // gives its caller no signal of success or failure.
        liveCommentsService.flagComment(sectionUUID, commentContainerUUID, contentUUID, selectedReason.id, new LiveCommentsService.FlagCommentCallback() {
            @Override
            public void onError(NetworkError e) {

            }

            @Override
            public void onSuccess(Void aVoid) {

            }
        });
    }

    /**
     * Package-private callback that the screen implements to react when a reason is selected.
     */
    interface ReportStateInterface {
        void reportReasonSelected(ReportingReason reportingReason);
    }
}
