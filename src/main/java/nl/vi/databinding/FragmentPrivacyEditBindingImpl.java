/*
 * Binds the privacy edit layout to a PrivacyCustomContract.View. The constructor maps the layout's
 * views into a 27-slot array, hands them to the superclass, creates seven click callbacks and
 * requests a first rebind. All state lives in one long of dirty bits, which setView, invalidateAll
 * and executeBindings read and write under the object's lock. executeBindings attaches the click
 * listeners whenever invalidateAll has set bit 0x2. It also copies the view's item3 to item5
 * checked states onto the matching checkboxes whenever either bit is set. Clicks come back through
 * _internalCallbackOnClick, which reads the current view at click time and forwards the call to
 * it.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentPrivacyEditBindingImpl extends FragmentPrivacyEditBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        
        // Views found by id go to slots 11 to 26, while mapBindings fills slots 0 to 10 with the
        // layout's other bound views. The two ranges must not overlap, and both must fit within
        // the 27 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.body, 13);
        sViewsWithIds.put(R.id.privacy_item_1, 14);
        sViewsWithIds.put(R.id.item1, 15);
        sViewsWithIds.put(R.id.item1_description, 16);
        sViewsWithIds.put(R.id.privacy_item_2, 17);
        sViewsWithIds.put(R.id.item2, 18);
        sViewsWithIds.put(R.id.item2_description, 19);
        sViewsWithIds.put(R.id.privacy_item_3, 20);
        sViewsWithIds.put(R.id.item3_description, 21);
        sViewsWithIds.put(R.id.privacy_item_4, 22);
        sViewsWithIds.put(R.id.item4_description, 23);
        sViewsWithIds.put(R.id.privacy_item_5, 24);
        sViewsWithIds.put(R.id.item5_description, 25);
        sViewsWithIds.put(R.id.bottom_container, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView10;
    // listeners
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback61;

    public FragmentPrivacyEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads fixed indices from the array that mapBindings returns, so
        // the size 27 must cover the highest slot used, which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared on every view this class writes to. setRootTag then records this
        // binding on the root view so that DataBindingUtil.getBinding can find it later.
        this.acceptButton.setTag(null);
        this.item1Title.setTag(null);
        this.item2Title.setTag(null);
        this.item3.setTag(null);
        this.item3Title.setTag(null);
        this.item4.setTag(null);
        this.item4Title.setTag(null);
        this.item5.setTag(null);
        this.item5Title.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new nl.vi.generated.callback.OnClickListener(this, 2);
        mCallback64 = new nl.vi.generated.callback.OnClickListener(this, 7);
        mCallback62 = new nl.vi.generated.callback.OnClickListener(this, 5);
        mCallback60 = new nl.vi.generated.callback.OnClickListener(this, 3);
        mCallback58 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback63 = new nl.vi.generated.callback.OnClickListener(this, 6);
        mCallback61 = new nl.vi.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view field and callback exists, because the pass it requests uses
        // all of them.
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
        if (21 == variableId) {
            setView((nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View View) {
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
        boolean viewItem3Checked = false;
        // mView is read once, so all three checked values come from the same view even if setView
        // runs meanwhile.
        nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
        boolean viewItem5Checked = false;
        boolean viewItem4Checked = false;

        // Example: after setView alone the bits are 0x1, and 0x1 & 0x3 = 0x1, so the states are
        // read. After invalidateAll the bits are 0x2, which also passes. With a null view the
        // three values stay false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (view != null) {
                    // read view.item3Checked
                    viewItem3Checked = view.getItem3Checked();
                    // read view.item5Checked
                    viewItem5Checked = view.getItem5Checked();
                    // read view.item4Checked
                    viewItem4Checked = view.getItem4Checked();
                }
        }
        // Listeners are attached only when bit 0x2 is set. A later setView sets only 0x1 and
        // leaves the existing listeners in place, which is enough because they read mView at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.acceptButton.setOnClickListener(mCallback63);
            this.item1Title.setOnClickListener(mCallback58);
            this.item2Title.setOnClickListener(mCallback59);
            this.item3Title.setOnClickListener(mCallback60);
            this.item4Title.setOnClickListener(mCallback61);
            this.item5Title.setOnClickListener(mCallback62);
            this.mboundView10.setOnClickListener(mCallback64);
        }
        // Only item3, item4 and item5 receive a checked state in this method; item1 and item2 get
        // no bound value here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.item3, viewItem3Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.item4, viewItem4Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.item5, viewItem5Checked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives the source id given to the callback and the clicked view. mView is read at the
        // moment of the click, so a click while no view is set does nothing.
        switch(sourceId) {
            // Ids 1 to 5 (item1Title to item5Title) all pass the clicked view itself to
            // onItemDisplayClick, so the receiver has to tell the items apart from that argument.
            case 1: {
                nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItemDisplayClick(callbackArg_0);
                }
                    break;
            }
            case 2: {
                nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItemDisplayClick(callbackArg_0);
                }
                    break;
            }
            case 3: {
                nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItemDisplayClick(callbackArg_0);
                }
                    break;
            }
            case 4: {
                nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItemDisplayClick(callbackArg_0);
                }
                    break;
            }
            case 5: {
                nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onItemDisplayClick(callbackArg_0);
                }
                    break;
            }
            // Id 6 (acceptButton) and id 7 (mboundView10) both call onAcceptClicked, so the two
            // buttons have the same effect.
            case 6: {
                nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onAcceptClicked();
                }
                    break;
            }
            case 7: {
                nl.vi.feature.privacy.fragment.edit.PrivacyCustomContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {



                    view.onAcceptClicked();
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
