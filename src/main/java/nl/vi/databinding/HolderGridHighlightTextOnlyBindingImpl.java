/*
 * Binds a HighlightTextOnly wrapper and a BaseViewHolder to a text-only grid highlight cell:
 * title, summary, advertorial text, advertorial logo and bookmark. Calls to setWrapper and
 * setHolder set bits in mDirtyFlags under the lock and request a rebind. executeBindings clears
 * the bits, reads the wrapper and its item, resolves colours and dimensions, and writes everything
 * to the views at once. The constructor wires the two click listeners and calls invalidateAll so
 * the first pass attaches them. Clicks on the root or the bookmark reach _internalCallbackOnClick
 * with ids 1 and 2, and it reads the latest holder and wrapper at that moment.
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
 * Acts as the listener target for both OnClickListener objects, which report which view was
 * clicked by their source id.
 */
public class HolderGridHighlightTextOnlyBindingImpl extends HolderGridHighlightTextOnlyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here means every view is reached through a binding slot; none is looked up by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener bookmarkCallback;
    @Nullable
    private final android.view.View.OnClickListener rootCallback;

    public HolderGridHighlightTextOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: slot 0 is the root ConstraintLayout and slots 1 to 5 are the
        // title, summary, advertorial, advertorialLogo and bookmark, by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderGridHighlightTextOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not in slot order: 3, 4, 5, 2,
        // 1. Changing either order would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each mapped view's tag after mapping.
        this.advertorial.setTag(null);
        this.advertorialLogo.setTag(null);
        this.bookmark.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        bookmarkCallback = new OnClickListener(this, 2);
        rootCallback = new OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass, which both fills the views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 drops pending 0x1 and 0x2 bits, since a full-refresh pass recomputes
            // every wrapper value anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, the holder bit 0x2 included.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 22 sets the wrapper and 6 the holder; any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.HighlightTextOnly) variable);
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
     * Setting the bit inside the lock keeps it from being lost if executeBindings is taking its
     * snapshot at the same moment. Several calls before the pass lead to a single rebind.
     */
    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.HighlightTextOnly Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * The holder bit does not drive any view update; the holder is only used when a click arrives.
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
        // Clearing mDirtyFlags in the same block that reads it means changes made during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wrapperOwnerMetaDescriptionEmptyViewGoneViewVISIBLE = 0;
        float wrapperGridAlignedGridItemMargin12GridItemMargin0 = 0;
        float wrapperHasTopMarginGridItemMargin12GridItemMargin0 = 0;
        java.lang.String wrapperOwnerMetaDescription = null;
        android.text.SpannableStringBuilder wrapperMakeViLabelTextMakeViLabelText = null;
        int wrapperDarkThemeWhiteBlackalt = 0;
        nl.vi.shared.wrapper.grid.HighlightTextOnly wrapper = mWrapper;
        int wrapperOwnerAdvertorialTextEmptyViewGoneViewVISIBLE = 0;
        java.lang.String wrapperOwnerAdvertorialText = null;
        int wrapperDescriptionTextColor = 0;
        boolean wrapperGridAligned = false;
        boolean wrapperDarkTheme = false;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        int wrapperAdvertorialLogoVisibility = 0;
        boolean wrapperHasTopMargin = false;
        java.lang.String wrapperOwnerAdvertorialLogo = null;
        int wrapperDescriptionColor = 0;
        android.graphics.drawable.Drawable wrapperBackground = null;
        int wrapperBookmarkVisibility = 0;
        nl.vi.model.INewsGridItem wrapperOwner = null;
        boolean androidTextTextUtilsIsEmptyOwnerMetaDescription = false;
        boolean androidTextTextUtilsIsEmptyOwnerAdvertorialText = false;

        // Runs when the wrapper changed (0x1) or on a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null wrapper leaves the locals at their defaults: false flags, null strings
                // and zero ints such as descriptionTextColor.
                if (wrapper != null) {
                    // read wrapper.descriptionTextColor
                    wrapperDescriptionTextColor = wrapper.getDescriptionTextColor();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                    // read wrapper.gridAligned
                    wrapperGridAligned = wrapper.isGridAligned();
                    // read wrapper.bookmarkVisibility
                    wrapperBookmarkVisibility = wrapper.getBookmarkVisibility();
                    // read wrapper.item
                    wrapperOwner = wrapper.item;
                    // read wrapper.hasTopMargin
                    wrapperHasTopMargin = wrapper.hasTopMargin();
                    // read wrapper.darkTheme
                    wrapperDarkTheme = wrapper.isDarkTheme();
                    // read wrapper.makeViLabelText()
                    wrapperMakeViLabelTextMakeViLabelText = wrapper.makeViLabelText();
                    // read wrapper.advertorialLogoVisibility
                    wrapperAdvertorialLogoVisibility = wrapper.getAdvertorialLogoVisibility();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperGridAligned) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperHasTopMargin) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperDarkTheme) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
                // resolve the wrapper.descriptionTextColor resource to a color
                wrapperDescriptionColor = getRoot().getContext().getResources().getColor(wrapperDescriptionTextColor);
            // gridAligned picks grid_item_margin_12 or grid_item_margin_0 for both the start and
            // end margins. For example, gridAligned true with hasTopMargin false gives 12-resource
            // sides and a 0-resource top.
            wrapperGridAlignedGridItemMargin12GridItemMargin0 = wrapperGridAligned ? this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_12) : this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_0);
            wrapperHasTopMarginGridItemMargin12GridItemMargin0 = wrapperHasTopMargin ? this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_12) : this.rootLayout.getResources().getDimension(R.dimen.grid_item_margin_0);
            // The title is white in a dark theme and black_alt otherwise.
            wrapperDarkThemeWhiteBlackalt = wrapperDarkTheme ? getColorFromResource(title, R.color.white) : getColorFromResource(title, R.color.black_alt);


                // With no item, the advertorial text, meta description and logo stay null.
                if (wrapperOwner != null) {
                    // read wrapper.item.advertorialLogo
                    wrapperOwnerAdvertorialLogo = wrapperOwner.getAdvertorialLogo();
                    // read wrapper.item.metaDescription
                    wrapperOwnerMetaDescription = wrapperOwner.getMetaDescription();
                    // read wrapper.item.advertorialText
                    wrapperOwnerAdvertorialText = wrapperOwner.getAdvertorialText();
                }


                // read TextUtils.isEmpty(wrapper.item.metaDescription)
                androidTextTextUtilsIsEmptyOwnerMetaDescription = android.text.TextUtils.isEmpty(wrapperOwnerMetaDescription);
                // read TextUtils.isEmpty(wrapper.item.advertorialText)
                androidTextTextUtilsIsEmptyOwnerAdvertorialText = android.text.TextUtils.isEmpty(wrapperOwnerAdvertorialText);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyOwnerMetaDescription) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyOwnerAdvertorialText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The summary is GONE when the meta description is null or has zero length, and
            // VISIBLE otherwise; the advertorial view follows the same rule for its own text.
            wrapperOwnerMetaDescriptionEmptyViewGoneViewVISIBLE = androidTextTextUtilsIsEmptyOwnerMetaDescription ? View.GONE : View.VISIBLE;
            wrapperOwnerAdvertorialTextEmptyViewGoneViewVISIBLE = androidTextTextUtilsIsEmptyOwnerAdvertorialText ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertorial, wrapperOwnerAdvertorialText);
            this.advertorial.setTextColor(getColorFromResource(advertorial, R.color.warm_gray));
            this.advertorial.setVisibility(wrapperOwnerAdvertorialTextEmptyViewGoneViewVISIBLE);
            // The logo's visibility comes straight from the wrapper, separate from the advertorial
            // text check.
            this.advertorialLogo.setVisibility(wrapperAdvertorialLogoVisibility);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.advertorialLogo, wrapperOwnerAdvertorialLogo, true, 3);
            this.bookmark.setVisibility(wrapperBookmarkVisibility);
            // The same gridAligned margin goes to start and end; the top margin comes from
            // hasTopMargin.
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginStart(this.rootLayout, wrapperGridAlignedGridItemMargin12GridItemMargin0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginTop(this.rootLayout, wrapperHasTopMarginGridItemMargin12GridItemMargin0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginEnd(this.rootLayout, wrapperGridAlignedGridItemMargin12GridItemMargin0);
            // Here the wrapper's background drawable goes on the root layout itself.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, wrapperOwnerMetaDescription);
            // The summary colour is the value resolved from the wrapper's descriptionTextColor
            // earlier in this pass.
            this.summary.setTextColor(wrapperDescriptionColor);
            this.summary.setVisibility(wrapperOwnerMetaDescriptionEmptyViewGoneViewVISIBLE);
            // The title colour is set before makeViLabelText puts the spannable from
            // wrapper.makeViLabelText() into the title.
            this.title.setTextColor(wrapperDarkThemeWhiteBlackalt);
            nl.vi.shared.base.binding.ViewBindingAdapters.makeViLabelText(this.title, wrapperMakeViLabelTextMakeViLabelText);
        }
        // Listeners are final and only attached on full-refresh passes; passes with only the
        // wrapper bit leave them as they are.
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
        nl.vi.shared.wrapper.grid.HighlightTextOnly wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // Runs on each click with the wrapper and holder fields as they are now.
        switch(sourceId) {
            // A root click goes to holder.onClick with the view and wrapper; nothing happens when
            // the holder is null.
            case 1: {
                // holder != null
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {


                    holder.onClick(callbackArg_0, (wrapper));
                }
                break;
            }
            case 2: {
                // A bookmark click calls removeBookmark and does nothing when there is no wrapper.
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
