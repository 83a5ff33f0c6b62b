package com.dorvolia.src.model.local;

/**
 * One entry of the bottom picker. A single-choice option is marked selected; a multiple-choice
 * option runs its action, and its flag marks the prefix state (e.g. already followed).
 */
public class PickerOption {

    public String title;
    public int drawable;
    public boolean selected;
    public Integer color;
    public PickerOptionInterface interf;

    public PickerOption(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public PickerOption(String title, int drawable, boolean selected, PickerOptionInterface interf) {
        this.title = title;
        this.drawable = drawable;
        this.selected = selected;
        this.interf = interf;
    }

    public PickerOption(String title, int drawable, boolean selected, int color, PickerOptionInterface interf) {
        this.title = title;
        this.drawable = drawable;
        this.selected = selected;
        this.color = color;
        this.interf = interf;
    }

    public interface PickerOptionInterface {
        void onAction();
    }
}
