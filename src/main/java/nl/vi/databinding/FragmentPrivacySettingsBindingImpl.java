/*
 * Binds the privacy settings layout to a PrivacySettingsContract.View and routes eight clickable
 * views to its item and description handlers. The constructor maps the views into a 13-slot array,
 * creates eight callbacks numbered 1 to 8 and requests a first rebind. When invalidateAll has set
 * bit 0x2, executeBindings attaches those listeners and calls ViewBindingAdapters.setScrollable on
 * the scroll view with false. The only state is the dirty-bit long, accessed under the object's
 * lock. Each click looks up mView when it happens, so changing the view needs no rebinding of
 * listeners.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentPrivacySettingsBindingImpl extends FragmentPrivacySettingsBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Only title, body and item2 are found by id, at slots 10 to 12. Slots 0 to 9 cover the
        // root, scroll, item1, item3 and six buttons, all within the 13 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.body, 11);
        sViewsWithIds.put(R.id.item2, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These buttons are kept only to receive listeners. Their slots 3 to 6 and 8 to 9 sit around
     * item3 at slot 7.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback135;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback134;
    private final View.OnClickListener mCallback131;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback130;

    public FragmentPrivacySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // item2 is neither cleared here nor given a listener. Of the three containers, only item1
        // and item3 take clicks.
        this.item1.setTag(null);
        this.item3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.scroll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback129 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback135 = new nl.vi.generated.callback.OnClickListener(this, 8);
        mCallback133 = new nl.vi.generated.callback.OnClickListener(this, 6);
        mCallback134 = new nl.vi.generated.callback.OnClickListener(this, 7);
        mCallback131 = new nl.vi.generated.callback.OnClickListener(this, 4);
        mCallback132 = new nl.vi.generated.callback.OnClickListener(this, 5);
        mCallback130 = new nl.vi.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass attach all eight listeners and reapply the
                // scroll setting.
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
        if (21 == variableId) {
            setView((nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
        nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;

        // Example: the first pass after the constructor sees 0x2 and attaches the listeners. A
        // pass after setView alone sees 0x1, and 0x1 & 0x2 = 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.item1.setOnClickListener(mCallback128);
            this.item3.setOnClickListener(mCallback133);
            this.mboundView3.setOnClickListener(mCallback129);
            this.mboundView4.setOnClickListener(mCallback130);
            this.mboundView5.setOnClickListener(mCallback131);
            this.mboundView6.setOnClickListener(mCallback132);
            this.mboundView8.setOnClickListener(mCallback134);
            this.mboundView9.setOnClickListener(mCallback135);
            // The scroll view receives false from ViewBindingAdapters.setScrollable on every full
            // rebind, not on view changes.
            nl.vi.shared.base.binding.ViewBindingAdapters.setScrollable(this.scroll, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With mView null a click does nothing; otherwise the source id picks the handler.
        switch(sourceId) {
            // item1 (id 1) and mboundView4 (id 3) both call onItem1Clicked, while mboundView3 (id
            // 2) calls onItem1DescriptionClicked.
            case 1: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem1Clicked();
                }
                    break;
            }
            case 2: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem1DescriptionClicked();
                }
                    break;
            }
            case 3: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem1Clicked();
                }
                    break;
            }
            case 4: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem2DescriptionClicked();
                }
                    break;
            }
            // Id 5 is mboundView6 calling onItem2Clicked. Since item2 has no listener, this button
            // is the only path to that handler.
            case 5: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem2Clicked();
                }
                    break;
            }
            // item3 (id 6) and mboundView9 (id 8) both call onItem3Clicked, while mboundView8 (id
            // 7) calls onItem3DescriptionClicked.
            case 6: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem3Clicked();
                }
                    break;
            }
            case 7: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem3DescriptionClicked();
                }
                    break;
            }
            case 8: {
                nl.vi.feature.privacy.fragment.settings.PrivacySettingsContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItem3Clicked();
                }
                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
