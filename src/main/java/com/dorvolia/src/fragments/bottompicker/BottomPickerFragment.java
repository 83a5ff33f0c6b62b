/*
 * Shows a bottom sheet of options whose rows are built by hand into a LinearLayout. In single mode
 * a check marks the selected option and a tap goes to a selection callback; in multiple mode each
 * option shows its own icon and runs its own action. Setup data is handed to newInstance, copied
 * into a ViewModel in onCreate, and read only from there when the view is built, so it outlives
 * view recreation. Every row tap dismisses the sheet first, and an optional callback can restyle
 * the sheet, title and labels.
 */
package com.dorvolia.src.fragments.bottompicker;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.galveren.dorvolia.R;
import com.dorvolia.src.interfaces.BottomPickerSelectedInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.PickerOption;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFDefaultColors;
import com.dorvolia.src.model.local.VFSettings;
import com.dorvolia.src.utils.AndroidUtils;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import java.util.List;

/**
 * Sheet of options at the bottom of the screen: the sort picker (single) and the comment options
 * (multiple).
 */
public class BottomPickerFragment extends DialogFragment {

    /**
     * Holds the picker data across recreation; all view code reads from it, not from the fields
     * below.
     */
    private BottomPickerViewModel viewModel;
    private BottomPickerSelectedInterface selectedInterface;
    private VFCustomUIInterface customUIInterface;
    private String title;
    private BottomPickerViewModel.BottomPickerType type;
    private List<PickerOption> options;
    private VFSettings settings;

    /**
     * Stores the arguments in plain fields rather than a Bundle, so they exist only on this
     * instance until onCreate copies them.
     */
    public static BottomPickerFragment newInstance(BottomPickerSelectedInterface selectedInterface,
                                                   String title,
                                                   BottomPickerViewModel.BottomPickerType type,
                                                   List<PickerOption> options,
                                                   VFSettings settings) {
        BottomPickerFragment fragment = new BottomPickerFragment();
        fragment.selectedInterface = selectedInterface;
        fragment.title = title;
        fragment.type = type;
        fragment.options = options;
        fragment.settings = settings;
        return fragment;
    }

    /**
     * Must be called before onCreate for the callback to be copied into the ViewModel.
     */
    public void setCustomUICallback(VFCustomUIInterface customUIInterface) {
        this.customUIInterface = customUIInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VFDialogTheme);

        // A non-null options list marks a fresh instance; a recreated fragment has null fields, so
        // the ViewModel keeps its earlier values.
        viewModel = new ViewModelProvider(this).get(BottomPickerViewModel.class);
        if (options != null) {
            viewModel.selectedInterface = selectedInterface;
            viewModel.customUIInterface = customUIInterface;
            viewModel.title = title;
            viewModel.type = type;
            viewModel.options = options;
            viewModel.settings = settings;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel.options == null) {
            // Recreated without its content: nothing to pick from.
            dismiss();
            return;
        }

        // A tap on the background view closes the sheet without any callback.
        view.findViewById(R.id.bottom_picker_background).setOnClickListener(v -> dismiss());

        View content = view.findViewById(R.id.bottom_picker_content);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        float radius = AndroidUtils.convertDpToPixel(12.0f, requireContext());
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top corners
        // are rounded, by 12dp.
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        shape.setColor(viewModel.settings.colors.colorBackground);
        content.setBackground(shape);
        customize(VFCustomViewType.bottomPickerView, content);

        VFTextView titleText = view.findViewById(R.id.bottom_picker_title);
        // A null title hides the label instead of showing an empty one.
        if (viewModel.title == null) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(viewModel.title);
            titleText.setTypeface(viewModel.settings.fonts.fontBold);
            titleText.setTextColor(VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme));
            customize(VFCustomViewType.bottomPickerTitleLabel, titleText);
        }

        LinearLayout list = view.findViewById(R.id.bottom_picker_list);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Adds one row per option, in list order.
        for (PickerOption option : viewModel.options) {
            list.addView(createRow(inflater, list, option));
        }
    }

    private View createRow(LayoutInflater inflater, LinearLayout list, PickerOption option) {
        // Multiple mode uses the second row layout; both layouts must contain the same three ids.
        boolean single = viewModel.type == BottomPickerViewModel.BottomPickerType.single;
        View row = inflater.inflate(single ? R.layout.row_bottom_picker : R.layout.row_bottom_picker_1, list, false);

        VFTextView text = row.findViewById(R.id.row_bottom_picker_text);
        VFImageView image = row.findViewById(R.id.row_bottom_picker_image);
        VFSeparatorView separator = row.findViewById(R.id.row_bottom_picker_separator);

        // An option's own color overrides the theme text color and is reused to tint its icon.
        int textColor = option.color != null ? option.color : VFDefaultColors.getInstance().colorText1Default(viewModel.settings.colors.theme);
        text.setText(option.title);
        text.setTextColor(textColor);
        // Bold marks the selected option, and only in single mode.
        text.setTypeface(single && option.selected ? viewModel.settings.fonts.fontBold : viewModel.settings.fonts.fontRegular);
        customize(VFCustomViewType.bottomPickerLabel, text);
        separator.applySettings(viewModel.settings);

        // Single mode gives every row the check but hides it with INVISIBLE on unselected rows so
        // the text stays aligned. In multiple mode a drawable of 0 means no icon.
        if (single) {
            image.setImageResource(R.drawable.icon_check_simple);
            image.setColorFilter(viewModel.settings.colors.colorPrimary);
            image.setVisibility(option.selected ? View.VISIBLE : View.INVISIBLE);
        } else if (option.drawable != 0) {
            image.setImageResource(option.drawable);
            image.setColorFilter(textColor);
        } else {
            image.setVisibility(View.INVISIBLE);
        }

        // The sheet is dismissed before the callback runs, and the callback receives this
        // fragment. If the callback or action is missing, the tap only closes the sheet.
        row.setOnClickListener(v -> {
            dismiss();
            if (single) {
                if (viewModel.selectedInterface != null) {
                    viewModel.selectedInterface.bottomPickerSelected(BottomPickerFragment.this, option);
                }
            } else if (option.interf != null) {
                option.interf.onAction();
            }
        });
        return row;
    }

    /**
     * Applies the host's customization with the current theme; does nothing when no callback was
     * given.
     */
    private void customize(VFCustomViewType type, View view) {
        if (viewModel.customUIInterface != null) {
            viewModel.customUIInterface.customizeView(viewModel.settings.colors.theme, type, view);
        }
    }
}
