/*
 * Binds the second article highlight layout. It loads the article's full pro image, toggles the
 * label container's visibility, and sets the label and title texts; the root LinearLayout forwards
 * clicks to the holder. setWrapper and setHolder record bit 0x1 or 0x2 in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits under the lock and acts on masks 0x5 (view
 * content) and 0x4 (full invalidation, which attaches the click listener). Five more views are
 * captured by id into the base fields, but no binding step changes them.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderProArticleHighlightSecondBindingImpl extends HolderProArticleHighlightSecondBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five ids have no binding tags. mapBindings places them in slots 5 to 9, in the
        // order listed, after tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 5);
        sViewsWithIds.put(R.id.diagonalView, 6);
        sViewsWithIds.put(R.id.anchor, 7);
        sViewsWithIds.put(R.id.gradient_overlay_container, 8);
        sViewsWithIds.put(R.id.details, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final org.apmem.tools.layouts.FlowLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    public HolderProArticleHighlightSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 5 tagged views plus the 5 id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HolderProArticleHighlightSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings slots are passed in the base constructor's parameter order: anchor from
        // slot 7, details from 9, diagonalView from 6, gradientOverlayContainer from 8, image from
        // 1, imageContainer from 5 and title from 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (nl.vi.shared.widget.TriangleView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (nl.vi.shared.widget.ScaleImageView) bindings[1]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views have their tags cleared. The five id-only views keep whatever tags
        // they have.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (org.apmem.tools.layouts.FlowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 still covers the content refresh, because 0x4 & 0x5 is not
                // 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22 and 6 map to the wrapper and the holder. An unknown id is rejected with false,
        // and a mistyped value fails the cast.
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
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // Bit 0x2 alone triggers a rebind that changes no view; the holder matters only when a
        // click comes in.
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
        // The flags are read and reset together under the lock, so bits set by concurrent setters
        // carry over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ArticleItemLabel = null;
        int wrapperLabelVisibility = 0;
        nl.vi.shared.wrapper.BaseArticleW Wrapper = mWrapper;
        java.lang.String ArticleItemTitle = null;
        java.lang.String ArticleProMetaFullImage = null;
        nl.vi.model.IArticle ArticleItem = null;
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        nl.vi.model.IProMetadata ArticleProMeta = null;

        // Example: after setWrapper alone the flags are 0x1, so 0x1 & 0x5 = 0x1 and the image,
        // label and title refresh. After setHolder alone, 0x2 & 0x5 = 0 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Wrapper != null) {
                    // read Wrapper.labelVisibility
                    wrapperLabelVisibility = Wrapper.getLabelVisibility(true);
                    // read Wrapper.item
                    ArticleItem = Wrapper.getItem();
                }


                if (ArticleItem != null) {
                    // read Wrapper.item.label
                    ArticleItemLabel = ArticleItem.getLabel();
                    // read Wrapper.item.title
                    ArticleItemTitle = ArticleItem.getTitle();
                    // read Wrapper.item.proMeta
                    ArticleProMeta = ArticleItem.getProMeta();
                }


                // With no proMeta, the image string stays null and loadArticleImage gets null.
                if (ArticleProMeta != null) {
                    // read Wrapper.item.proMeta.fullImage
                    ArticleProMetaFullImage = ArticleProMeta.getFullImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, ArticleProMetaFullImage, false, 1);
            this.mboundView2.setVisibility(wrapperLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ArticleItemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ArticleItemTitle);
        }
        // The listener object never changes, so it is attached only on a full invalidation. Later
        // wrapper or holder changes are read when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback118);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Holder != null
        boolean HolderJavaLangObjectNull = false;
        // Wrapper
        nl.vi.shared.wrapper.BaseArticleW Wrapper = mWrapper;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;



        // The holder and wrapper were copied into locals once for a consistent pair. If there is
        // no holder, the click is ignored.
        HolderJavaLangObjectNull = (Holder) != (null);
        if (HolderJavaLangObjectNull) {

            Holder.onClick(callbackArg_0, Wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Wrapper
        flag 1 (0x2L): Holder
        flag 2 (0x4L): null
    flag mapping end*/
}
