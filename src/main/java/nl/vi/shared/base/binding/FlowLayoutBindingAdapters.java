/*
 * Fills a FlowLayout with at most one category label, inflated from a holder layout and bound to
 * the given text.
 */
package nl.vi.shared.base.binding;

import android.view.LayoutInflater;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import nl.vi.R;
import nl.vi.databinding.HolderProCategoryLabelBinding;

import org.apmem.tools.layouts.FlowLayout;

public class FlowLayoutBindingAdapters {
    @BindingAdapter("bind:categoryLabels")
    public static void setCategoryLabels(FlowLayout layout, String label) {
        // Children are removed first, so a null or empty label leaves the layout empty and
        // repeated binds never stack labels.
        layout.removeAllViews();

        if (label != null && label.length() > 0) {
            // Inflating with the parent but without attaching gives the child the FlowLayout's
            // layout params; addView then attaches it once.
            HolderProCategoryLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layout.getContext()),
                    R.layout.holder_pro_category_label, layout, false);
            binding.setLabel(label);
            layout.addView(binding.getRoot());
        }
    }
}
