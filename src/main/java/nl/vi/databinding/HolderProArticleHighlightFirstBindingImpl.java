/*
 * Binds an article highlight row. It loads the article's full pro image into image, sets the label
 * container's visibility, fills the label text and the title, and makes the root LinearLayout
 * clickable. setWrapper and setHolder store their value, set bit 0x1 or 0x2 in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock and refreshes the
 * wrapper-driven views when 0x1 or 0x4 is set. Bit 0x4, set by invalidateAll, also attaches
 * mCallback109, which sends clicks to the holder along with the wrapper current at click time.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderProArticleHighlightFirstBindingImpl extends HolderProArticleHighlightFirstBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // image_container has no binding tag. Listing it here makes mapBindings find it by id and
        // put it in slot 5, after the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 5);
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
    private final android.view.View.OnClickListener mCallback109;

    public HolderProArticleHighlightFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 to 4 for tagged views and 5 for the image container found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderProArticleHighlightFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes image, slot 5 imageContainer and slot 4 title. The rest go to the private
        // fields below. Only the tagged views have their tags cleared; imageContainer's tag is
        // left alone.
        super(bindingComponent, root, 0
            , (nl.vi.shared.widget.ScaleImageView) bindings[1]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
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
        mCallback109 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is kept, but 0x4 & 0x5 is not 0, so every wrapper-driven view still
                // refreshes and the root gets its listener.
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
        // Id 22 routes to setWrapper and id 6 to setHolder. Any other id returns false and stores
        // nothing.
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
        // A new holder sets only 0x2, which no mask in executeBindings checks, so nothing is
        // redrawn. The holder is used only on the next click.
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
        // Copying and zeroing inside the lock keeps bits set by setters during this pass for the
        // next pass.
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

        // Each step runs only if the one before gave a non-null object. With a null wrapper, item
        // or proMeta, the values that depend on it stay null (or 0), and those values are still
        // pushed to the views.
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


                if (ArticleProMeta != null) {
                    // read Wrapper.item.proMeta.fullImage
                    ArticleProMetaFullImage = ArticleProMeta.getFullImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null image string is passed on unchanged when the article has no proMeta.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, ArticleProMetaFullImage, false, 1);
            this.mboundView2.setVisibility(wrapperLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ArticleItemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ArticleItemTitle);
        }
        // The root listener never changes, so it is attached only on a full invalidation. Later
        // wrapper changes don't need to touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback109);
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



        // The locals give one consistent holder and wrapper pair. With no holder, the click is
        // dropped.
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
