/*
 * Binds a HighlightStyled wrapper and a BaseViewHolder to the views of a grid highlight cell using
 * androidx Data Binding. Each setter stores its variable, sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits in one
 * step, reads every wrapper and item value, and pushes them to the views in a single pass. The
 * constructor maps the views, creates two click listeners and calls invalidateAll, which makes the
 * first pass attach those listeners. Clicks come back through _internalCallbackOnClick, which
 * reads the wrapper and holder when the click happens, not when the views were bound.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two OnClickListener objects created in the
 * constructor can call back into _internalCallbackOnClick with their source id.
 */
public class HolderGridHighlightStyledBindingImpl extends HolderGridHighlightStyledBinding implements OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id alone rather than by a binding slot tied to
        // an expression.
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id R.id.space into slot 9 of the bindings array, where the private
        // constructor casts it to Space.
        sViewsWithIds.put(R.id.space, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener bookmarkCallback;
    @Nullable
    private final android.view.View.OnClickListener rootCallback;

    public HolderGridHighlightStyledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-slot array: slot 0 is the root ConstraintLayout
        // and slots 1 to 9 are the views handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HolderGridHighlightStyledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange just returns
        // false. The array slots must stay in the superclass's parameter order: for example slot 6
        // goes first and slot 1 third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Each mapped view's tag is cleared once its slot in bindings is known.
        this.advertorial.setTag(null);
        this.advertorialLogo.setTag(null);
        this.background.setTag(null);
        this.bookmark.setTag(null);
        this.gradient.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        // Links root to this binding so later lookups on the root view return this object.
        setRootTag(root);
        // listeners
        bookmarkCallback = new OnClickListener(this, 2);
        rootCallback = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit. Assigning it instead of OR-ing drops pending wrapper or
            // holder bits, since a 0x4 pass recomputes every wrapper-derived value anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 22 goes to setWrapper and 6 to setHolder, the same ids those setters
     * pass to notifyPropertyChanged. Any other id returns false so the caller knows nothing was
     * set. An object of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.HighlightStyled) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the wrapper and sets bit 0x1 inside the lock, so a pass that is taking its snapshot
     * at the same time cannot lose the bit. It then notifies observers of property 22 and asks for
     * a rebind.
     */
    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.HighlightStyled Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. executeBindings checks only 0x4 and 0x5, so a holder change updates no view;
     * the holder matters only when a click arrives.
     */
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing mDirtyFlags in one synchronized block means a setter that runs
        // during this pass sets a fresh bit for the next pass, and that bit is not wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperOwnerAdvertorialText = null;
        int wrapperGradientDrawableViewVISIBLEViewGONE = 0;
        nl.vi.shared.wrapper.grid.HighlightStyled wrapper = mWrapper;
        boolean wrapperGridAligned = false;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperOwnerAdvertorialLogo = null;
        int wrapperOwnerAdvertorialTextEmptyViewGoneViewVISIBLE = 0;
        java.lang.String wrapperOwnerImage = null;
        java.lang.String wrapperOwnerLabel = null;
        int wrapperHighlightStyledColorHighlightStyledColorBlackaltHighlightStyledColorWhite = 0;
        int wrapperBackgroundGradientViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable wrapperBackground = null;
        android.graphics.drawable.Drawable wrapperGradientDrawable = null;
        nl.vi.model.INewsGridItem wrapperOwner = null;
        boolean wrapperDarkTheme = false;
        int wrapperBigLabelVisibility = 0;
        int wrapperAdvertorialLogoVisibility = 0;
        float wrapperGridAlignedGridItemMargin12GridItemMargin0 = 0;
        android.text.SpannableStringBuilder wrapperMakeViLabelTextMakeViLabelText = null;
        boolean wrapperHasTopMargin = false;
        java.lang.String wrapperLayoutConstraintDimensionRatio = null;
        int wrapperBookmarkVisibility = 0;
        float wrapperHasTopMarginGridItemMargin12GridItemMargin0 = 0;
        boolean wrapperBackgroundGradient = false;
        boolean androidTextTextUtilsIsEmptyAdvertorialText = false;

        // 0x5 combines the wrapper bit 0x1 and the full-refresh bit 0x4; either one forces all
        // wrapper-derived values to be recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper every local keeps its default. The margins then resolve to
                // grid_item_margin_0, the gradient is GONE and the title is black_alt. The
                // advertorial is GONE because its text is null, and the other visibilities stay 0,
                // which is View.VISIBLE.
                if (wrapper != null) {
                    // read wrapper.gridAligned
                    wrapperGridAligned = wrapper.isGridAligned();
                    // read wrapper.item
                    wrapperOwner = wrapper.item;
                    // read wrapper.gradientDrawable
                    wrapperGradientDrawable = wrapper.getGradientDrawable();
                    // read wrapper.backgroundGradient
                    wrapperBackgroundGradient = wrapper.getBackgroundGradient();
                    // read wrapper.layoutConstraintDimensionRatio
                    wrapperLayoutConstraintDimensionRatio = wrapper.getLayoutConstraintDimensionRatio();
                    // read wrapper.bigLabelVisibility
                    wrapperBigLabelVisibility = wrapper.getBigLabelVisibility();
                    // read wrapper.bookmarkVisibility
                    wrapperBookmarkVisibility = wrapper.getBookmarkVisibility();
                    // read wrapper.hasTopMargin
                    wrapperHasTopMargin = wrapper.hasTopMargin();
                    // read wrapper.darkTheme
                    wrapperDarkTheme = wrapper.isDarkTheme();
                    // read wrapper.makeViLabelText(false)
                    wrapperMakeViLabelTextMakeViLabelText = wrapper.makeViLabelText(false);
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                    // read wrapper.advertorialLogoVisibility
                    wrapperAdvertorialLogoVisibility = wrapper.getAdvertorialLogoVisibility();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperGridAligned) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperBackgroundGradient) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperHasTopMargin) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperDarkTheme) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // Start and end margins share this value: gridAligned true gives grid_item_margin_12
            // on both sides, false gives grid_item_margin_0.
            wrapperGridAlignedGridItemMargin12GridItemMargin0 = wrapperGridAligned ? this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_12) : this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_0);
            wrapperBackgroundGradientViewVISIBLEViewGONE = wrapperBackgroundGradient ? View.VISIBLE : View.GONE;
            // Only the top margin depends on hasTopMargin, using the same two dimension resources.
            wrapperHasTopMarginGridItemMargin12GridItemMargin0 = wrapperHasTopMargin ? this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_12) : this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_0);
            // A dark theme gives a white title; otherwise the title is black_alt. The colour is
            // resolved against the title view.
            wrapperHighlightStyledColorHighlightStyledColorBlackaltHighlightStyledColorWhite = wrapperDarkTheme ? getColorFromResource(title, R.color.white) : getColorFromResource(title, R.color.black_alt);


                // A null item leaves the four strings null, so the text views are set to null and
                // image loading gets null sources.
                if (wrapperOwner != null) {
                    // read wrapper.item.advertorialText
                    wrapperOwnerAdvertorialText = wrapperOwner.getAdvertorialText();
                    // read wrapper.item.advertorialLogo
                    wrapperOwnerAdvertorialLogo = wrapperOwner.getAdvertorialLogo();
                    // read wrapper.item.image
                    wrapperOwnerImage = wrapperOwner.getImage();
                    // read wrapper.item.label
                    wrapperOwnerLabel = wrapperOwner.getLabel();
                }


                // read TextUtils.isEmpty(wrapper.item.advertorialText)
                androidTextTextUtilsIsEmptyAdvertorialText = android.text.TextUtils.isEmpty(wrapperOwnerAdvertorialText);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyAdvertorialText) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // TextUtils.isEmpty treats null and zero-length text alike, so the advertorial view is
            // GONE for both and VISIBLE for any text of one or more characters.
            wrapperOwnerAdvertorialTextEmptyViewGoneViewVISIBLE = androidTextTextUtilsIsEmptyAdvertorialText ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertorial, wrapperOwnerAdvertorialText);
            this.advertorial.setTextColor(getColorFromResource(advertorial, R.color.warm_gray));
            this.advertorial.setVisibility(wrapperOwnerAdvertorialTextEmptyViewGoneViewVISIBLE);
            // The logo's visibility comes from the wrapper on its own and does not follow whether
            // the advertorial text is empty.
            this.advertorialLogo.setVisibility(wrapperAdvertorialLogoVisibility);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.advertorialLogo, wrapperOwnerAdvertorialLogo, true, 3);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, wrapperBackground);
            this.bookmark.setVisibility(wrapperBookmarkVisibility);
            // The gradient's drawable comes from getGradientDrawable, while its visibility comes
            // separately from getBackgroundGradient.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gradient, wrapperGradientDrawable);
            this.gradient.setVisibility(wrapperBackgroundGradientViewVISIBLEViewGONE);
            // The image's constraint dimension ratio is set from the wrapper's string before the
            // image is loaded into the view.
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutConstraintDimensionRatio(this.image, wrapperLayoutConstraintDimensionRatio);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, wrapperOwnerImage, true, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, wrapperOwnerLabel);
            this.label.setVisibility(wrapperBigLabelVisibility);
            // Start and end receive the same gridAligned-based margin; the top margin is applied
            // separately.
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginStart(this.rootLayout, wrapperGridAlignedGridItemMargin12GridItemMargin0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginTop(this.rootLayout, wrapperHasTopMarginGridItemMargin12GridItemMargin0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginEnd(this.rootLayout, wrapperGridAlignedGridItemMargin12GridItemMargin0);
            // The colour is set before makeViLabelText puts the spannable from
            // wrapper.makeViLabelText(false) into the title.
            this.title.setTextColor(wrapperHighlightStyledColorHighlightStyledColorBlackaltHighlightStyledColorWhite);
            nl.vi.shared.base.binding.ViewBindingAdapters.makeViLabelText(this.title, wrapperMakeViLabelTextMakeViLabelText);
        }
        // The listener fields are final, so they only need attaching on full-refresh passes. A
        // wrapper-only pass with bit 0x1 leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookmark.setOnClickListener(bookmarkCallback);
            this.rootLayout.setOnClickListener(rootCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // wrapper
        nl.vi.shared.wrapper.grid.HighlightStyled wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // The source id comes from the OnClickListener created with it: 1 for the root view, 2 for
        // the bookmark.
        switch(sourceId) {
            // Passes the clicked view and the current wrapper to holder.onClick. A null holder
            // makes the click do nothing, while a null wrapper is passed on as is.
            case 1: {
                // holder != null
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {


                    holder.onClick(callbackArg_0, (wrapper));
                }
                break;
            }
            case 2: {
                // A bookmark click calls removeBookmark on the current wrapper and is ignored when
                // no wrapper is set.
                if (wrapper != null) {
                    // wrapper
                    wrapper.removeBookmark();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
