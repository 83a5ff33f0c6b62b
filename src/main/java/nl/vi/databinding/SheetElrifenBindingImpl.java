/*
 * Pushes the fields of a BCBottomSheet into the sheet views and routes the two button clicks back
 * to it. setSheet sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies the sheet's
 * texts, image and visibilities when either bit is set, but attaches the click listeners only on
 * 0x2. All eight views are located by tag, since no ids are mapped. Clicks arrive in
 * _internalCallbackOnClick with a source id fixed in the constructor, and the handler reads mSheet
 * at that moment.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrifen.plugins.BCBottomSheet;

public class SheetElrifenBindingImpl extends SheetElrifenBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no view is looked up by id; every slot in the bindings array comes from a
        // tagged view.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The container at index 4 follows the sheet's body visibility, while the text view at index 5
     * shows the body text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * There is one listener per button, created once. Each forwards to _internalCallbackOnClick
     * with its own source id.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;

    public SheetElrifenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has slots 0–7, because the highest index the constructor reads is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SheetElrifenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.dismiss.setTag(null);
        this.done.setTag(null);
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback4 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first pass both fills the views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 15 is accepted, the same id setSheet passes to notifyPropertyChanged; any other
        // id returns false.
        if (15 == variableId) {
            setSheet((BCBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSheet(@Nullable BCBottomSheet Sheet) {
        this.mSheet = Sheet;
        synchronized(this) {
            // Bit 0x1 refreshes content but leaves the listeners alone. They need no update
            // because the click handler reads mSheet itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sheetCancelButtonText = null;
        int sheetImageVisibility = 0;
        int sheetOkButtonVisibility = 0;
        int sheetBodyVisibility = 0;
        java.lang.String sheetOkButtonText = null;
        java.lang.String sheetImage = null;
        java.lang.String sheetTitle = null;
        java.lang.String sheetBody = null;
        int sheetTitleVisibility = 0;
        com.elrifen.plugins.BCBottomSheet sheet = mSheet;

        // With a null sheet every string stays null and every visibility stays 0, which is
        // View.VISIBLE. All views then show, without text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sheet != null) {
                    // read sheet.cancelButtonText
                    sheetCancelButtonText = sheet.getCancelButtonText();
                    // read sheet.imageVisibility
                    sheetImageVisibility = sheet.getImageVisibility();
                    // read sheet.okButtonVisibility
                    sheetOkButtonVisibility = sheet.getOkButtonVisibility();
                    // read sheet.bodyVisibility
                    sheetBodyVisibility = sheet.getBodyVisibility();
                    // read sheet.okButtonText
                    sheetOkButtonText = sheet.getOkButtonText();
                    // read sheet.titleVisibility
                    sheetTitleVisibility = sheet.getTitleVisibility();
                    // read sheet.image
                    sheetImage = sheet.getImage();
                    // read sheet.title
                    sheetTitle = sheet.getTitle();
                    // read sheet.body
                    sheetBody = sheet.getBody();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dismiss, sheetCancelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.done, sheetOkButtonText);
            this.done.setVisibility(sheetOkButtonVisibility);
            // Only the image view receives the image value. Its container's visibility is set
            // separately from imageVisibility.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, sheetImage, true, 1);
            this.imageContainer.setVisibility(sheetImageVisibility);
            this.mboundView4.setVisibility(sheetBodyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sheetBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sheetTitle);
            this.title.setVisibility(sheetTitleVisibility);
        }
        // Listeners are attached only after invalidateAll, so switching sheets with setSheet keeps
        // the same listener objects.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dismiss.setOnClickListener(mCallback5);
            this.done.setOnClickListener(mCallback4);
        }
    }
    /**
     * Runs on a click and reads the sheet when the click happens, so a sheet set after the last
     * pass is already used. A null sheet makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sheet != null
        boolean sheetJavaLangObjectNull = false;
        // sheet
        com.elrifen.plugins.BCBottomSheet sheet = mSheet;



        // Example: tapping done fires the listener built with id 1, which calls openUrl; tapping
        // dismiss uses id 2 and calls dismiss on the sheet. Any other id falls through without
        // effect.
        switch(sourceId) {
            case 1: {
                // sheet != null
                sheetJavaLangObjectNull = (sheet) != (null);
                // sheet != null
                if (sheetJavaLangObjectNull) {
                    // sheet.openUrl()

                    sheet.openUrl();
                }
                break;
            }
            case 2: {
                // sheet != null
                sheetJavaLangObjectNull = (sheet) != (null);
                // sheet != null
                if (sheetJavaLangObjectNull) {
                    // sheet.dismiss()

                    sheet.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sheet
        flag 1 (0x2L): null
    flag mapping end*/
}
