/*
 * Binds one article list row: values from a BaseArticleW wrapper and its IArticle item are written
 * into the row's views, and clicks on the row are forwarded to a BaseViewHolder. setWrapper,
 * setHolder and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then writes the views. Bit 0x1 marks a new
 * wrapper, 0x2 a new holder and 0x4 a full refresh; views are rewritten when 0x1 or 0x4 is set,
 * and the click listener is attached only on 0x4. The holder is read when the row is clicked, not
 * during binding.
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
import nl.vi.shared.wrapper.BaseArticleW;

public class HolderArticleListItemBindingImpl extends HolderArticleListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image container's id to slot 12 of the bindings array, so that view is located by
     * id; it carries no bound values and is left out of the tag resets in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the item's advertorial text.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Loads the item's advertorial logo.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Label container; takes the wrapper's label background and label visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Advertorial block, shown or hidden by the wrapper's advertorial visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks root and fills a 13-slot array (indices 0 to 12) with the views, which the
     * private constructor then casts by slot index.
     */
    public HolderArticleListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HolderArticleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 1, 12, 6, 4, 3, 8, 7 and 2 to the superclass along with zero observable
        // local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Each bound view's tag is reset once it has been located, leaving the tag free for other
        // use.
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.proLabel.setTag(null);
        this.soundLabel.setTag(null);
        this.titleBold.setTag(null);
        this.titleRegular.setTag(null);
        this.videoLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Must come last: the mDirtyFlags initializer has already run by now, and invalidateAll
        // replaces its all-ones value with 0x4, so the first executeBindings writes every view and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone already satisfies both the 0x5 view
                // mask and the 0x4 listener test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x2 from setHolder, even though executeBindings
        // writes nothing for that bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry by variable id: 22 routes to setWrapper, 6 to setHolder, and any other id
        // returns false with nothing changed; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseArticleW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseArticleW Wrapper) {
        // The field is stored before the dirty bit is set, so any rebind that sees the bit also
        // sees the new wrapper.
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts for the wrapper.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new holder causes no
            // view writes; the click callback reads mHolder at click time instead.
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
        // Bits are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits for a later pass and is not lost. Example: after setWrapper alone the flags
        // are 0x1; 0x1 & 0x5 is non-zero, so all views are rewritten, while 0x1 & 0x4 is zero, so
        // the listener is left as is.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseArticleW wrapper = mWrapper;
        BaseViewHolder holder = mHolder;
        // These defaults apply when the wrapper or its item is null: visibilities stay 0, which is
        // View.VISIBLE, texts and images get null, and titles get the unread color.
        int wrapperProLabelVisibility = 0;
        int wrapperLabelVisibility = 0;
        String itemAdvertorialLogo = null;
        String itemImage = null;
        int titleRegularTextColor = 0;
        int titleBoldTextColor = 0;
        int wrapperAdvertorialVisibility = 0;
        String itemAdvertorialText = null;
        int wrapperAudioLabelVisibility = 0;
        Drawable wrapperLabelBackgroundDrawable1 = null;
        String itemLabel = null;
        int wrapperRegularTitleVisibility = 0;
        int wrapperBoldTitleVisibility = 0;
        String itemTitle = null;
        int wrapperVideoLabelVisibility = 0;

        // Wrapper and item values are read only when a new wrapper or a full refresh is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            IArticle wrapperItem = null;
            boolean itemRead = false;

            if (wrapper != null) {
                wrapperItem = wrapper.getItem();
                wrapperProLabelVisibility = wrapper.getProLabelVisibility();
                wrapperVideoLabelVisibility = wrapper.getVideoLabelVisibility();
                wrapperAdvertorialVisibility = wrapper.getAdvertorialVisibility();
                wrapperLabelVisibility = wrapper.getLabelVisibility();
                wrapperAudioLabelVisibility = wrapper.getAudioLabelVisibility();
                wrapperLabelBackgroundDrawable1 = wrapper.getLabelBackgroundDrawable(1);
                wrapperRegularTitleVisibility = wrapper.getRegularTitleVisibility();
                wrapperBoldTitleVisibility = wrapper.getBoldTitleVisibility();
            }

            // Item fields are read separately, so a wrapper whose getItem returns null still
            // supplies its visibilities and label background.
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
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read articles get a dimmed title
            titleRegularTextColor = itemRead ? getColorFromResource(this.titleRegular, R.color.black_50)
                    : getColorFromResource(this.titleRegular, R.color.black);
            // Each title view gets the same color, resolved through that view's own resources.
            titleBoldTextColor = itemRead ? getColorFromResource(this.titleBold, R.color.black_50)
                    : getColorFromResource(this.titleBold, R.color.black);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same condition as the computation above, so the values just computed are
            // the ones applied.
            ImageBindingAdapters.loadArticleImage(this.image, itemImage, true, 3);
            TextViewBindingAdapter.setText(this.label, itemLabel);
            TextViewBindingAdapter.setText(this.mboundView10, itemAdvertorialText);
            ImageBindingAdapters.loadArticleImage(this.mboundView11, itemAdvertorialLogo, true, 3);
            ViewBindingAdapter.setBackground(this.mboundView5, wrapperLabelBackgroundDrawable1);
            this.mboundView5.setVisibility(wrapperLabelVisibility);
            this.mboundView9.setVisibility(wrapperAdvertorialVisibility);
            this.proLabel.setVisibility(wrapperProLabelVisibility);
            this.soundLabel.setVisibility(wrapperAudioLabelVisibility);
            // Both title views receive the same text; the wrapper's bold and regular title
            // visibilities control each one separately.
            TextViewBindingAdapter.setText(this.titleBold, itemTitle);
            this.titleBold.setTextColor(titleBoldTextColor);
            this.titleBold.setVisibility(wrapperBoldTitleVisibility);
            TextViewBindingAdapter.setText(this.titleRegular, itemTitle);
            this.titleRegular.setTextColor(titleRegularTextColor);
            this.titleRegular.setVisibility(wrapperRegularTitleVisibility);
            this.videoLabel.setVisibility(wrapperVideoLabelVisibility);
        }
        // The listener object never changes, so it is set only on a full refresh; it reads the
        // wrapper and holder when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;
        // One read of each field keeps the null check and the call on the same holder, even if
        // setHolder runs in between.
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // sourceId is not checked; the only callback created here uses id 1.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            // The wrapper may be null and is passed as is; with no holder set, the click is
            // ignored.
            holder.onClick(callbackArg_0, wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
