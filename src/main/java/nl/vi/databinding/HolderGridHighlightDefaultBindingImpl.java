/*
 * Binds one grid highlight item's views to a HighlightDefault wrapper and a BaseViewHolder through
 * the androidx data binding lifecycle. The setters record which input changed as bits in
 * mDirtyFlags (0x1 wrapper, 0x2 holder, 0x4 full rebind) and then request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock. It reads values
 * from the wrapper and its item, then pushes text, colours, visibility, margins, padding and
 * images onto the views. Two click listeners made in the constructor route clicks by source id
 * into _internalCallbackOnClick, which forwards them to the wrapper or the holder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderGridHighlightDefaultBindingImpl extends HolderGridHighlightDefaultBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x4.
     * Bits 0x1, 0x2 and 0x4 are the only ones kept between passes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reports source id 2 and is attached to the bookmark view; mCallback34 reports id 1 and is
     * attached to the root layout.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback34;

    public HolderGridHighlightDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 9 tagged views of the layout into an array indexed by tag; with
        // sIncludes and sViewsWithIds both null, there are no included layouts and no views found
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderGridHighlightDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions are handed to the named fields of the base class; index 0, the root
        // ConstraintLayout, has no public field and is kept here as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Each mapped view's tag is cleared once mapping has used it, so the view no longer
        // carries a binding tag.
        this.advertorial.setTag(null);
        this.advertorialLogo.setTag(null);
        this.bookmark.setTag(null);
        this.gradient.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so a later lookup of the binding for that view finds
        // this instance.
        setRootTag(root);
        mCallback35 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback34 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings binds all data and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2 bits; this is harmless
                // because 0x4 alone passes both masks tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including a holder-only 0x2 that
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 routes to setWrapper and id 6 to setHolder, the same ids those setters pass to
        // notifyPropertyChanged. An object of the wrong type throws ClassCastException at the
        // cast, and any other id returns false without storing anything.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.HighlightDefault) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.HighlightDefault Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // 0x1 is part of the 0x5 mask, so a new wrapper rebinds every data property but does
            // not reattach the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The holder only takes effect when a root click
            // reads mHolder at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the wrapper never mark the
        // binding dirty. Views refresh only through the setters or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during this
        // pass sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at zero, false or null. When the wrapper or its item is null, those
        // defaults are what reach the views: null text, and the summary and advertorial hidden.
        nl.vi.shared.wrapper.grid.HighlightDefault Wrapper = mWrapper;
        int ColorDescription = 0;
        boolean GridAligned = false;
        float _marginTop = 0f;
        nl.vi.model.INewsGridItem WrapperItem = null;
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        int SummaryColor = 0;
        java.lang.String ItemLogo = null;
        boolean WrapperBackgroundGradient = false;
        android.graphics.drawable.Drawable WrapperGradientDrawable = null;
        float _marginHorizontal = 0f;
        android.graphics.drawable.Drawable WrapperBackground = null;
        java.lang.String ItemAdvertorialText = null;
        java.lang.String ItemMetaDescription = null;
        int summaryVisibility = 0;
        int advertorialVisibility = 0;
        int AdvertorialColor = 0;
        android.text.SpannableStringBuilder WrapperViLabelText = null;
        int BookmarkVisibility = 0;
        boolean WrapperHasTopMargin = false;
        float _margin = 0f;
        boolean WrapperIsDarkTheme = false;
        java.lang.String WrapperLayoutConstraintDimensionRatio = null;
        int BigLabelVisibility = 0;
        java.lang.String ItemLabel = null;
        int ColorTitle = 0;
        boolean metaDescVisibilityGone = false;
        java.lang.String itemImage = null;
        int AdvertorialLogoVisibility = 0;
        boolean advertorialTextVisibilityGone = false;
        int gradientVisibility = 0;

        // 0x5 covers the wrapper bit 0x1 and the full-rebind bit 0x4. Either one recomputes every
        // wrapper-derived value.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Wrapper != null) {
                    ColorDescription = Wrapper.getDescriptionTextColor();
                    WrapperBackground = Wrapper.getBackground();
                    GridAligned = Wrapper.isGridAligned();
                    WrapperItem = Wrapper.item;
                    WrapperGradientDrawable = Wrapper.getGradientDrawable();
                    WrapperBackgroundGradient = Wrapper.getBackgroundGradient();
                    WrapperViLabelText = Wrapper.makeViLabelText();
                    WrapperLayoutConstraintDimensionRatio = Wrapper.getLayoutConstraintDimensionRatio();
                    BigLabelVisibility = Wrapper.getBigLabelVisibility();
                    BookmarkVisibility = Wrapper.getBookmarkVisibility();
                    WrapperHasTopMargin = Wrapper.hasTopMargin();
                    WrapperIsDarkTheme = Wrapper.isDarkTheme();
                    AdvertorialLogoVisibility = Wrapper.getAdvertorialLogoVisibility();
                }
            // remember which branch of each condition was taken
            if((dirtyFlags & 0x5L) != 0) {
                if(GridAligned) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(WrapperBackgroundGradient) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(WrapperHasTopMargin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(WrapperIsDarkTheme) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }

            // The wrapper's description colour is used as a colour resource id and resolved
            // through the root view's resources.
            SummaryColor = getRoot().getContext().getResources().getColor(ColorDescription);
            // When the item is grid-aligned, the root's start and end margins use
            // grid_item_margin_12 and the image padding uses grid_item_margin_1. Otherwise both
            // use grid_item_margin_0.
            _margin = GridAligned ? mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12) : mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0);
            _marginHorizontal = GridAligned ? image.getResources().getDimension(R.dimen.grid_item_margin_1) : image.getResources().getDimension(R.dimen.grid_item_margin_0);
            // The gradient view is shown only when getBackgroundGradient returns true, and is GONE
            // otherwise.
            gradientVisibility = WrapperBackgroundGradient ? View.VISIBLE : View.GONE;
            // The top margin is chosen separately from the side margins, by hasTopMargin alone.
            _marginTop = WrapperHasTopMargin ? mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12) : mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0);
            AdvertorialColor = getColorFromResource(advertorial, R.color.warm_gray);
            // The title is white on a dark theme and black_alt otherwise; the advertorial colour
            // above is always warm_gray.
            ColorTitle = WrapperIsDarkTheme ? getColorFromResource(title, R.color.white) : getColorFromResource(title, R.color.black_alt);
                if (WrapperItem != null) {
                    ItemMetaDescription = WrapperItem.getMetaDescription();
                    ItemAdvertorialText = WrapperItem.getAdvertorialText();
                    ItemLogo = WrapperItem.getAdvertorialLogo();
                    itemImage = WrapperItem.getImage();
                    ItemLabel = WrapperItem.getLabel();
                }


                // TextUtils.isEmpty treats null and "" alike. For example, a meta description of
                // "" or a null item gives summaryVisibility GONE, and "Text" gives VISIBLE.
                metaDescVisibilityGone = android.text.TextUtils.isEmpty(ItemMetaDescription);
                advertorialTextVisibilityGone = android.text.TextUtils.isEmpty(ItemAdvertorialText);
            if((dirtyFlags & 0x5L) != 0) {
                if(metaDescVisibilityGone) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(advertorialTextVisibilityGone) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            advertorialVisibility = advertorialTextVisibilityGone ? View.GONE : View.VISIBLE;
            summaryVisibility = metaDescVisibilityGone ? View.GONE : View.VISIBLE;
        }
        // Every view property is written in one block under the same mask, so any wrapper change
        // re-applies all of them, including both image loads.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertorial, ItemAdvertorialText);
            this.advertorial.setTextColor(AdvertorialColor);
            this.advertorial.setVisibility(advertorialVisibility);
            this.advertorialLogo.setVisibility(AdvertorialLogoVisibility);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.advertorialLogo, ItemLogo, true, 3);
            this.bookmark.setVisibility(BookmarkVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gradient, WrapperGradientDrawable);
            this.gradient.setVisibility(gradientVisibility);
            // The same value pads the image on top, left and right; its bottom padding is never
            // set here.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.image, _marginHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.image, _marginHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.image, _marginHorizontal);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutConstraintDimensionRatio(this.image, WrapperLayoutConstraintDimensionRatio);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, itemImage, true, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, ItemLabel);
            this.label.setVisibility(BigLabelVisibility);
            // Start and end margins of the root share one value, so the card stays horizontally
            // symmetric.
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginStart(this.mboundView0, _margin);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginTop(this.mboundView0, _marginTop);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginEnd(this.mboundView0, _margin);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, WrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, ItemMetaDescription);
            this.summary.setTextColor(SummaryColor);
            this.summary.setVisibility(summaryVisibility);
            this.title.setTextColor(ColorTitle);
            nl.vi.shared.base.binding.ViewBindingAdapters.makeViLabelText(this.title, WrapperViLabelText);
        }
        // The listeners hold no data, so they are attached only on a full rebind; setWrapper alone
        // leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bookmark.setOnClickListener(mCallback35);
            this.mboundView0.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 2: {
                nl.vi.shared.wrapper.grid.HighlightDefault Wrapper = mWrapper;
                boolean WrapperJavaLangObjectNull = false;
                WrapperJavaLangObjectNull = (Wrapper) != (null);
                if (WrapperJavaLangObjectNull) {
                    Wrapper.removeBookmark();
                }
                break;
            }
            case 1: {
                nl.vi.shared.wrapper.grid.HighlightDefault Wrapper = mWrapper;
                nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
                boolean HolderJavaLangObjectNull = false;
                HolderJavaLangObjectNull = (Holder) != (null);
                if (HolderJavaLangObjectNull) {
                    Holder.onClick(callbackArg_0, Wrapper);
                }
                break;
            }
        }
    }
}
