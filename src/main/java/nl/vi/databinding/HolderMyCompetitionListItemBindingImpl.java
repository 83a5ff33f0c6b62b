/*
 * Binds a competition list row to a MyCompetitionListItemW wrapper and a BaseViewHolder. The
 * setters mark dirty bits and request a rebind. executeBindings reads the wrapper and its
 * ICompetition item and pushes the title, country, favorite state, count, visibilities, background
 * and icon in one pass. Two click callbacks share _internalCallbackOnClick and are told apart by
 * source id: a click on the whole row goes to the holder, and a click on the favorite container
 * goes to the wrapper. The holder is used only at click time.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HolderMyCompetitionListItemBindingImpl extends HolderMyCompetitionListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Bit 0x1 marks the wrapper dirty, 0x2 the holder and 0x4 a full rebind that also attaches the
     * listeners; invalidateAll replaces the starting -1L with 4.
     */
    private long mDirtyFlags = -1L;

    public HolderMyCompetitionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are: 0 root LinearLayout, 1 icon ImageView, 2 title, 3 country, 4 count
        // FrameLayout, 5 count text, 6 forward arrow, 7 favorite container, 8 checkbox. The named
        // ones go to the superclass, and 0, 1 and 4 stay private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderMyCompetitionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.country.setTag(null);
        this.favorite.setTag(null);
        this.favoriteContainer.setTag(null);
        // Unlike the other views, favoriteCount keeps a non-null tag string after mapping.
        this.favoriteCount.setTag("ignoreColor|ignoreFont");
        this.forward.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback15 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 drops any pending 0x1 or 0x2 bits, but 4 & 0x5 still triggers a full
                // view refresh, so nothing is lost.
                mDirtyFlags = 4;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 goes to setWrapper and 6 to setHolder; any other id returns false, and a value of
        // the wrong type fails at the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MyCompetitionListItemW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.MyCompetitionListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so a new holder changes only where row
            // clicks are sent.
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
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs mid-pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.MyCompetitionListItemW wrapper = mWrapper;
        nl.vi.model.ICompetition wrapperItem = null;
        int wrapperFavoriteTeamCountVisibility = 0;
        int wrapperFavoriteVisibility = 0;
        int wrapperForwardVisibility = 0;
        boolean wrapperItemFavorite = false;
        int wrapperSubtitleVisibility = 0;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperItemCountry = null;
        java.lang.String wrapperItemId = null;
        android.graphics.drawable.Drawable wrapperBackgroundColor = null;
        java.lang.String wrapperItemName = null;
        java.lang.String wrapperFavoriteCount = null;

        // A null wrapper leaves the item null too, so every value keeps the default declared
        // above. The visibilities stay 0, which is View.VISIBLE, the checkbox is unchecked, and
        // the strings and background are null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.favoriteTeamCountVisibility
                    wrapperFavoriteTeamCountVisibility = wrapper.getFavoriteTeamCountVisibility();
                    // read wrapper.favoriteVisibility
                    wrapperFavoriteVisibility = wrapper.getFavoriteVisibility();
                    // read wrapper.forwardVisibility
                    wrapperForwardVisibility = wrapper.getForwardVisibility();
                    // read wrapper.subtitleVisibility
                    wrapperSubtitleVisibility = wrapper.getSubtitleVisibility();
                    // read wrapper.backgroundColor
                    wrapperBackgroundColor = wrapper.getBackgroundColor();
                    // read wrapper.favoriteCount
                    wrapperFavoriteCount = wrapper.getFavoriteCount();
                }


                // A wrapper whose item is null still supplies its own visibilities, background and
                // favorite count, while the title, country, checkbox and icon id fall back to
                // their defaults.
                if (wrapperItem != null) {
                    // read wrapper.item.favorite
                    wrapperItemFavorite = wrapperItem.isFavorite();
                    // read wrapper.item.country
                    wrapperItemCountry = wrapperItem.getCountry();
                    // read wrapper.item.id
                    wrapperItemId = wrapperItem.getId();
                    // read wrapper.item.name
                    wrapperItemName = wrapperItem.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are attached only on a pass with 0x4 set, such as the first one;
            // later wrapper changes never reattach them.
            this.favoriteContainer.setOnClickListener(mCallback16);
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.country.setVisibility(wrapperSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, wrapperItemCountry);
            // The wrapper and holder passes share the 0x5 mask, so a wrapper change rewrites every
            // one of these views, not just the ones whose values changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favorite, wrapperItemFavorite);
            this.favoriteContainer.setVisibility(wrapperFavoriteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteCount, wrapperFavoriteCount);
            this.forward.setVisibility(wrapperForwardVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackgroundColor);
            // The competition id and the literal 36 are passed to loadCompetitionIcon unchanged;
            // with no item the id is null.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadCompetitionIcon(this.mboundView1, wrapperItemId, 36);
            // mboundView4, the FrameLayout around the count, follows favoriteTeamCountVisibility,
            // while favoriteContainer follows favoriteVisibility.
            this.mboundView4.setVisibility(wrapperFavoriteTeamCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, wrapperItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Wrapper != null
        boolean wrapperJavaLangObjectNull = false;
        // Wrapper
        nl.vi.shared.wrapper.MyCompetitionListItemW wrapper = mWrapper;
        // Holder != null
        boolean holderJavaLangObjectNull = false;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // Both the wrapper and the holder are read once before the switch, so each case works with
        // the same snapshot.
        switch(sourceId) {
            case 1: {
                // Holder != null
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {




                    // A row click hands the clicked view and the wrapper, which may be null, to
                    // the holder; with no holder the click is ignored.
                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
            case 2: {
                // Wrapper != null
                wrapperJavaLangObjectNull = (wrapper) != (null);
                if (wrapperJavaLangObjectNull) {




                    // The favorite CheckBox is passed rather than the clicked container. The click
                    // is ignored when no wrapper is set, and the holder is never consulted here.
                    wrapper.onCheckboxSelected(favorite);
                }
                break;
            }
        }
    }
}
