/*
 * Callback that hands back the picker fragment together with the option chosen in it, so the
 * listener knows which picker answered.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.fragments.bottompicker.BottomPickerFragment;
import com.dorvolia.src.model.local.PickerOption;

public interface BottomPickerSelectedInterface {
    void bottomPickerSelected(BottomPickerFragment fragment, PickerOption selectedOption);
}
