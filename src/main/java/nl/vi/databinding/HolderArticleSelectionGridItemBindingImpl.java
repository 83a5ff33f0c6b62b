/*
 * Binds one grid cell in an article selection: values from an ArticleSelectionGridItemW wrapper
 * and its IArticle item go into the cell's views, and clicks on the inner mboundView3 container
 * reach a BaseViewHolder together with the wrapper. Setters only set bits in mDirtyFlags (0x1
 * wrapper, 0x2 holder, 0x4 full refresh) and request a rebind. executeBindings takes and clears
 * the bits under the lock, rewrites all views when 0x1 or 0x4 is set, and attaches the listener
 * only on 0x4. Whether the wrapper is the first item switches two pairs of views in opposite
 * directions.
 */
package nl.vi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import nl.vi.R;
import nl.vi.model.IArticle;
import nl.vi.shared.base.binding.ImageBindingAdapters;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.ArticleSelectionGridItemW;

public class HolderArticleSelectionGridItemBindingImpl extends HolderArticleSelectionGridItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image container has no bound values, so it is found by id into slot 19 and is not
        // among the tag resets below.
        sViewsWithIds.put(R.id.image_container, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Visible only for the first item.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Shows the wrapper's other title under the bold title visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows the wrapper's other title under the regular title visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Item title under the regular visibility, dimmed when read.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Item title under the bold visibility, dimmed when read.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Advertorial block, shown or hidden by the wrapper's advertorial visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Hidden for the first item.
     */
    @NonNull
    private final android.view.View mboundView17;
    /**
     * Visible only for the first item.
     */
    @NonNull
    private final android.view.View mboundView18;
    /**
     * Hidden for the first item.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Click target; the listener goes here, not on the root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Label container with the wrapper's label background and visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public HolderArticleSelectionGridItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array (indices 0 to 19) that the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HolderArticleSelectionGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map in the superclass's parameter order: image 4, imageContainer 19, label 9,
        // proLabel 7, soundLabel 6, videoLabel 5; zero observable local fields are declared.
        super(bindingComponent, root, 0
            , (nl.vi.shared.widget.AspectRatioImageView) bindings[4]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Tags on bound views are reset once they have been located.
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.proLabel.setTag(null);
        this.soundLabel.setTag(null);
        this.videoLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Runs after the mDirtyFlags initializer, replacing its all-ones value with 0x4 so the
        // first pass binds every view and sets the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 view mask and the 0x4 listener test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bit 0x2 from setHolder also counts as pending, though no view depends on it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 22 routes to setWrapper and 6 to setHolder; any other id returns false with nothing
        // changed, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.ArticleSelectionGridItemW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.ArticleSelectionGridItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite every view but leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings; the holder is only read when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is marked dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under the lock, so a setter running mid-pass queues another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleSelectionGridItemW wrapper = mWrapper;
        BaseViewHolder holder = mHolder;
        String itemTitle = null;
        int wrapperBoldTitleVisibility = 0;
        int mboundView13TextColor = 0;
        int wrapperProLabelVisibility = 0;
        int wrapperVideoLabelVisibility = 0;
        int wrapperAdvertorialVisibility = 0;
        int wrapperAudioLabelVisibility = 0;
        String wrapperOtherTitle = null;
        Drawable wrapperLabelBackgroundDrawable1 = null;
        int wrapperLabelVisibility = 0;
        int wrapperRegularTitleVisibility = 0;
        String itemLabel = null;
        int mboundView12TextColor = 0;
        String itemAdvertorialLogo = null;
        String itemImage = null;
        String itemAdvertorialText = null;
        // Defaults when the wrapper is null: wrapperIsFirstItem stays false, so first-only views
        // end up gone and the others visible; the remaining visibilities are 0 (View.VISIBLE), and
        // texts and images are null.
        int firstItemGoneVisibility = 0;
        int notFirstItemGoneVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            IArticle wrapperItem = null;
            boolean wrapperIsFirstItem = false;
            boolean itemRead = false;

            if (wrapper != null) {
                wrapperItem = wrapper.getItem();
                wrapperProLabelVisibility = wrapper.getProLabelVisibility();
                // The first-item flag is read only from a non-null wrapper.
                wrapperIsFirstItem = wrapper.isFirstItem();
                wrapperVideoLabelVisibility = wrapper.getVideoLabelVisibility();
                wrapperAdvertorialVisibility = wrapper.getAdvertorialVisibility();
                wrapperAudioLabelVisibility = wrapper.getAudioLabelVisibility();
                wrapperOtherTitle = wrapper.getOtherTitle();
                wrapperLabelBackgroundDrawable1 = wrapper.getLabelBackgroundDrawable(1);
                wrapperLabelVisibility = wrapper.getLabelVisibility();
                wrapperRegularTitleVisibility = wrapper.getRegularTitleVisibility();
                wrapperBoldTitleVisibility = wrapper.getBoldTitleVisibility();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (wrapperIsFirstItem) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // Item fields are read only when getItem returned an item; otherwise titles and images
            // stay null and the color stays unread.
            if (wrapperItem != null) {
                itemAdvertorialLogo = wrapperItem.getAdvertorialLogo();
                itemRead = wrapperItem.isRead();
                itemImage = wrapperItem.getImage();
                itemAdvertorialText = wrapperItem.getAdvertorialText();
                itemLabel = wrapperItem.getLabel();
                itemTitle = wrapperItem.getTitle();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemRead) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // some views only show for the first item, others only for the rest
            firstItemGoneVisibility = wrapperIsFirstItem ? View.GONE : View.VISIBLE;
            // Example: for the first item, mboundView1 and mboundView18 get VISIBLE while
            // mboundView2 and mboundView17 get GONE; for any other item it is the reverse.
            notFirstItemGoneVisibility = wrapperIsFirstItem ? View.VISIBLE : View.GONE;
            // read articles get a dimmed title
            mboundView13TextColor = itemRead ? getColorFromResource(this.mboundView13, R.color.black_50)
                    : getColorFromResource(this.mboundView13, R.color.black);
            // The two item-title views share the color, each resolved through its own resources.
            mboundView12TextColor = itemRead ? getColorFromResource(this.mboundView12, R.color.black_50)
                    : getColorFromResource(this.mboundView12, R.color.black);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same condition as the computation above, so the values just computed are
            // the ones applied.
            ImageBindingAdapters.loadArticleImage(this.image, itemImage, true, 2);
            TextViewBindingAdapter.setText(this.label, itemLabel);
            this.mboundView1.setVisibility(notFirstItemGoneVisibility);
            // mboundView10 and mboundView13 follow the bold title visibility and mboundView11 and
            // mboundView12 the regular one; 10 and 11 show the other title, while 12 and 13 show
            // the item title with read dimming.
            TextViewBindingAdapter.setText(this.mboundView10, wrapperOtherTitle);
            this.mboundView10.setVisibility(wrapperBoldTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView11, wrapperOtherTitle);
            this.mboundView11.setVisibility(wrapperRegularTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, itemTitle);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView12.setVisibility(wrapperRegularTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, itemTitle);
            this.mboundView13.setTextColor(mboundView13TextColor);
            this.mboundView13.setVisibility(wrapperBoldTitleVisibility);
            this.mboundView14.setVisibility(wrapperAdvertorialVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, itemAdvertorialText);
            // The advertorial logo loads with a different last argument than the main image above.
            ImageBindingAdapters.loadArticleImage(this.mboundView16, itemAdvertorialLogo, true, 3);
            this.mboundView17.setVisibility(firstItemGoneVisibility);
            this.mboundView18.setVisibility(notFirstItemGoneVisibility);
            this.mboundView2.setVisibility(firstItemGoneVisibility);
            // The label background comes from the wrapper, not the item.
            ViewBindingAdapter.setBackground(this.mboundView8, wrapperLabelBackgroundDrawable1);
            this.mboundView8.setVisibility(wrapperLabelVisibility);
            this.proLabel.setVisibility(wrapperProLabelVisibility);
            this.soundLabel.setVisibility(wrapperAudioLabelVisibility);
            this.videoLabel.setVisibility(wrapperVideoLabelVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full refresh because the listener object never changes.
            this.mboundView3.setOnClickListener(mCallback103);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.ArticleSelectionGridItemW wrapper = mWrapper;
        // Both fields are read once, so the null check and the call see the same holder.
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // sourceId is not checked; id 1 is the only source created.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            // The wrapper may be null and is passed as is; with no holder, the click is dropped.
            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
