package com.dorvolia.src.fragments.bottompicker;

import androidx.lifecycle.ViewModel;

import com.dorvolia.src.interfaces.BottomPickerSelectedInterface;
import com.dorvolia.src.interfaces.VFCustomUIInterface;
import com.dorvolia.src.model.local.PickerOption;
import com.dorvolia.src.model.local.VFSettings;

import java.util.List;

/**
 * Keeps the picker's content while the sheet is shown.
 */
public class BottomPickerViewModel extends ViewModel {

    public BottomPickerSelectedInterface selectedInterface;
    public VFCustomUIInterface customUIInterface;
    public String title;
    public BottomPickerType type;
    public List<PickerOption> options;
    public VFSettings settings;

    /**
     * single: one option is chosen and reported to the selected interface. multiple: each option
     * runs its own action.
     */
    public enum BottomPickerType {
        single,
        multiple
    }
}
