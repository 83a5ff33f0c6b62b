/*
 * Builds one row per container setting from the view model's list: a switch for boolean settings,
 * a tappable date row that opens a date picker, and read-only text for any other type. The view
 * model is created in onCreate and calls back through containerSettingsUpdated, which rebuilds
 * every row. If the list filled before the view existed, onViewCreated builds the rows instead.
 * Each edit writes the new string into the setting, then calls the view model's updateSettings.
 */
package com.dorvolia.src.fragments.commentContainerSettings;

import android.app.Application;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.galveren.dorvolia.R;
import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.local.ContainerSetting;
import com.dorvolia.src.model.local.ContainerSettingType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.services.translations.TranslationsService;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Moderator sheet for a comment container: hide it, premoderate it, close it on a date. Each
 * change is sent at once.
 */
public class CommentContainerSettingsFragment extends DialogFragment implements CommentContainerSettingsViewModel.CommentContainerSettingsInterface {

    private CommentContainerSettingsViewModel viewModel;
    private String containerId;
    private UUID sectionUUID;
    private VFSettings settings;
    private View rootView;

    /**
     * The values go onto plain fields only; onCreate reads them once to build the view model
     * factory.
     */
    public static CommentContainerSettingsFragment newInstance(String containerId, UUID sectionUUID, VFSettings settings) {
        CommentContainerSettingsFragment fragment = new CommentContainerSettingsFragment();
        fragment.containerId = containerId;
        fragment.sectionUUID = sectionUUID;
        fragment.settings = settings;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate; it
        // drops the title bar and applies the SDK dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VFDialogTheme);

        CommentContainerSettingsViewModelFactory factory = new CommentContainerSettingsViewModelFactory(this, null, (Application) DorvoLia.context.getApplicationContext(), sectionUUID, containerId, settings);
        // Scoped to this fragment, so a recreated fragment gets the same view model and its
        // already loaded list; the factory's arguments only matter when the view model is first
        // created.
        viewModel = new ViewModelProvider(this, factory).get(CommentContainerSettingsViewModel.class);
        // Reassigned on every onCreate so that callbacks reach the current fragment rather than an
        // earlier instance.
        viewModel.settingsInterface = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment_container_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        rootView.findViewById(R.id.comment_container_settings_holder).setBackgroundColor(viewModel.settings.colors.colorBackground);
        ((VFLoadingView) rootView.findViewById(R.id.comment_container_settings_loading)).applySettings(viewModel.settings);
        // Covers settings that arrived before the view existed, when containerSettingsUpdated
        // returned early without drawing anything.
        if (!viewModel.settingList.isEmpty()) {
            containerSettingsUpdated();
        }
    }

    @Override
    public void containerSettingsUpdated() {
        // The callback can arrive before onViewCreated has set rootView; in that case
        // onViewCreated draws the list later.
        if (rootView == null) {
            return;
        }
        rootView.findViewById(R.id.comment_container_settings_loading).setVisibility(View.GONE);
        LinearLayout list = rootView.findViewById(R.id.comment_container_settings_list);
        // Every call rebuilds the whole list, so clearing it first keeps rows from being
        // duplicated.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Labels take the SDK default text colour for the current theme, not a colour from the
        // settings' own palette; any theme other than dark gives the light colour.
        int textColor = VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme);

        for (ContainerSetting setting : viewModel.settingList) {
            if (setting.type == ContainerSettingType.booleanValue) {
                View row = inflater.inflate(R.layout.row_settings_switch, list, false);
                VFTextView text = row.findViewById(R.id.row_settings_switch_text);
                text.setText(setting.getTitle());
                text.setTextColor(textColor);
                text.setTypeface(viewModel.settings.fonts.fontRegular);
                SwitchCompat toggle = row.findViewById(R.id.row_settings_switch);
                // Boolean.valueOf is true only for the text "true" in any letter case; null or any
                // other text shows the switch off.
                toggle.setChecked(Boolean.valueOf(setting.value));
                // The listener is attached after setChecked, so setting the initial state does not
                // trigger an update; a flip stores "true" or "false" and then calls
                // updateSettings.
                toggle.setOnCheckedChangeListener((button, checked) -> {
                    setting.setValue(String.valueOf(checked));
                    viewModel.updateSettings();
                });
                list.addView(row);
            } else if (setting.type == ContainerSettingType.date) {
                View row = inflater.inflate(R.layout.row_settings_date, list, false);
                VFTextView text = row.findViewById(R.id.row_settings_date_text);
                VFTextView value = row.findViewById(R.id.row_settings_date_value);
                text.setText(setting.getTitle());
                text.setTextColor(textColor);
                text.setTypeface(viewModel.settings.fonts.fontRegular);
                value.setTextColor(viewModel.settings.colors.colorPrimary);
                value.setTypeface(viewModel.settings.fonts.fontMedium);
                // The value view is handed on so the same row can be redrawn after a new date is
                // picked.
                showDate(value, setting);
                row.findViewById(R.id.row_settings_date_holder).setOnClickListener(v -> pickDate(value, setting));
                list.addView(row);
            } else {
                View row = inflater.inflate(R.layout.row_settings_text, list, false);
                VFTextView text = row.findViewById(R.id.row_settings_text);
                text.setText(setting.getTitle() + ": " + setting.value);
                text.setTextColor(textColor);
                list.addView(row);
            }
        }
    }

    /**
     * The value "0" means no close date and shows a localized text; any other value is read as
     * epoch milliseconds and formatted with the device's date format.
     */
    private void showDate(VFTextView value, ContainerSetting setting) {
        if (setting.value.equals("0")) {
            value.setText(TranslationsService.getInstance().getLocalizedString(StringKey.commentSettingsClosenot));
        } else {
            value.setText(DateFormat.getDateFormat(requireContext()).format(new Date(Long.parseLong(setting.value))));
        }
    }

    private void pickDate(VFTextView value, ContainerSetting setting) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the stored date when one is set, otherwise on today.
        if (!setting.value.equals("0")) {
            calendar.setTimeInMillis(Long.parseLong(setting.value));
        }
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // The stored moment is the last second of the picked day in the device time zone, not
            // its start. Calendar months are 0-based, as the picker's are, so picking 5 March
            // arrives as month 2 and is set back unchanged.
            chosen.set(year, month, day, 23, 59, 59);
            // Stored as a millisecond string, the same form showDate parses.
            setting.setValue(String.valueOf(chosen.getTimeInMillis()));
            showDate(value, setting);
            // The row is redrawn first, then the view model is asked to apply the change.
            viewModel.updateSettings();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
