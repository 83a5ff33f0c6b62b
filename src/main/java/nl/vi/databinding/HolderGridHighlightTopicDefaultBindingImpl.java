/*
 * Implements the default highlight binding with the same dirty-bit scheme as the compact one.
 * Setters store a variable, set a bit and request a rebind, and executeBindings clears the bits
 * under lock and updates the views. From the wrapper it derives the parent label's text,
 * background and visibility, the image's dimension ratio, the title text and colour, and the grid
 * line colour by theme. From the wrapper's item it reads the meta description and the image
 * string. The description is hidden when its text is empty, and a click on the root passes the
 * view and current wrapper to the holder.
 */
package nl.vi.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;
import nl.vi.model.INewsGridItem;
import nl.vi.shared.base.binding.ImageBindingAdapters;
import nl.vi.shared.base.binding.ViewBindingAdapters;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.grid.HighlightTopicDefault;

public class HolderGridHighlightTopicDefaultBindingImpl extends HolderGridHighlightTopicDefaultBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The gradient and the two guidelines have ids but no bindings. Mapping them to indexes 6
        // to 8 lets the constructor find them by id and pass them to the base class.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.leftMargin, 7);
        sViewsWithIds.put(R.id.rightMargin, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public HolderGridHighlightTopicDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the five bound views at 1 to 5 found by their tags, and the
        // three id-only views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderGridHighlightTopicDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to view: 1 image, 2 label, 3 title, 4 description, 5 grid line, 6 gradient, 7 and
        // 8 the guidelines. The argument order follows the base constructor's parameters, not the
        // index order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (nl.vi.shared.widget.NewGridLineView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Only views found through binding tags have their tags cleared here. The gradient and
        // guidelines were found by id and are not touched.
        this.description.setTag(null);
        this.gridLine.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        // The first full invalidation attaches the click listener and binds the wrapper views with
        // default values until a wrapper is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because the 0x5 masks include 0x4, a full invalidation
                // also refreshes every wrapper-derived view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the setters, so a bit set from another thread is
            // visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: wrapper, 6: holder
        if (22 == variableId) {
            setWrapper((HighlightTopicDefault) variable);
        }
        else if (6 == variableId) {
            setHolder((BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable HighlightTopicDefault Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x1 is inside the 0x5 mask, so every data-driven view is refreshed on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings because the holder is only read at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during binding
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int WrapperParentLabelVisibility = 0;
        INewsGridItem WrapperItem = null;
        boolean WrapperIsDarkTheme = false;
        String ItemImage = null;
        HighlightTopicDefault Wrapper = mWrapper;
        Drawable WrapperParentLabelBackgroundDrawable = null;
        int colorValue = 0;
        boolean ItemMetaDescriptionEmpty = false;
        int descriptionVisibility = 0;
        String WrapperParentLabel = null;
        SpannableStringBuilder ViLabelText = null;
        BaseViewHolder Holder = mHolder;
        String WrapperLayoutConstraintDimensionRatio = null;
        String ItemMetaDescription = null;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper the item stays null and the label visibility stays 0
                // (View.VISIBLE) with null text and background. The description then ends up empty
                // and hidden.
                if (Wrapper != null) {
                    // read Wrapper.getParentLabelVisibility()
                    WrapperParentLabelVisibility = Wrapper.getParentLabelVisibility();
                    // read Wrapper.item
                    WrapperItem = Wrapper.item;
                    // read Wrapper.isDarkTheme()
                    WrapperIsDarkTheme = Wrapper.isDarkTheme();
                    // read Wrapper.getParentLabelBackgroundDrawable(2)
                    WrapperParentLabelBackgroundDrawable = Wrapper.getParentLabelBackgroundDrawable(2);
                    // read Wrapper.getParentLabel()
                    WrapperParentLabel = Wrapper.getParentLabel();
                    // read Wrapper.makeViLabelText
                    ViLabelText = Wrapper.makeViLabelText();
                    // read Wrapper.getLayoutConstraintDimensionRatio()
                    WrapperLayoutConstraintDimensionRatio = Wrapper.getLayoutConstraintDimensionRatio();
                    // read Wrapper.titleTextColor
                    titleTextColor = Wrapper.getTitleTextColor();
                }
            // The 0x8 and 0x10 bits only record which theme branch was taken, and only in the
            // local copy. Nothing below reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(WrapperIsDarkTheme) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The item's fields are read only when the wrapper has an item. Without one, the
            // description stays null and hidden and the image loader receives a null image string.
            if (WrapperItem != null) {
                // read Wrapper.item.MetaDescription
                ItemMetaDescription = WrapperItem.getMetaDescription();
                // read Wrapper.item.image
                ItemImage = WrapperItem.getImage();
            }
                // read Wrapper.isDarkTheme() ? @color/white : @color/black_alt
                colorValue = getColorFromResource(gridLine, WrapperIsDarkTheme ? R.color.white : R.color.black_alt);


                // read getRoot().getContext().getResources().getColor(Wrapper.titleTextColor)
                titleTextColor = getRoot().getContext().getResources().getColor(titleTextColor);
            // read TextUtils.isEmpty(Wrapper.item.MetaDescription)
            ItemMetaDescriptionEmpty = TextUtils.isEmpty(ItemMetaDescription);
                // The 0x20 and 0x40 bits record the empty or non-empty branch in the local copy
                // only. Nothing below reads them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(ItemMetaDescriptionEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(Wrapper.item.MetaDescription) ? View.GONE : View.VISIBLE
                descriptionVisibility = (ItemMetaDescriptionEmpty) ? (8) : (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.description, ItemMetaDescription);
            this.description.setVisibility(descriptionVisibility);
            ViewBindingAdapters.newGridLineViewAppColor(this.gridLine, colorValue);
            // Both image calls run on every wrapper refresh. With a null wrapper they receive a
            // null ratio and a null image string.
            ViewBindingAdapters.setLayoutConstraintDimensionRatio(this.image, WrapperLayoutConstraintDimensionRatio);
            ImageBindingAdapters.loadArticleImage(this.image, ItemImage, true, 1);
            // The label's background, text and visibility all come from the wrapper, so the
            // wrapper alone decides whether the parent label shows.
            ViewBindingAdapter.setBackground(this.label, WrapperParentLabelBackgroundDrawable);
            TextViewBindingAdapter.setText(this.label, WrapperParentLabel);
            this.label.setVisibility(WrapperParentLabelVisibility);
            ViewBindingAdapters.makeViLabelText(this.title, ViLabelText);
            this.title.setTextColor(titleTextColor);
        }
        // Only a full invalidation (bit 0x4) attaches the listener. Later variable changes keep
        // the same listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Wrapper
        nl.vi.shared.wrapper.grid.HighlightTopicDefault Wrapper = mWrapper;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        // Holder != null
        boolean Holderjava_lang_Objectnull = false;



        Holderjava_lang_Objectnull = (Holder) != (null);
        if (Holderjava_lang_Objectnull) {


            Holder.onClick(callbackArg_0, Wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Wrapper
        flag 1 (0x2L): Holder
        flag 2 (0x4L): null
        flag 3 (0x8L): Wrapper.isDarkTheme() ? @color/white : @color/black_alt (false)
        flag 4 (0x10L): Wrapper.isDarkTheme() ? @color/white : @color/black_alt (true)
        flag 5 (0x20L): TextUtils.isEmpty(Wrapper.item.MetaDescription) ? View.GONE : View.VISIBLE (false)
        flag 6 (0x40L): TextUtils.isEmpty(Wrapper.item.MetaDescription) ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
