/*
 * Drives the onboarding screen. The constructor maps an eight-slot view array, passes slots 7, 6
 * and 5 up as description, indicators and pager, and keeps the root, two text views and two
 * buttons from slots 0 to 4. Three click listeners carry source ids 1 to 3 and route back into
 * _internalCallbackOnClick, which calls the register, login or skip handler on the current
 * ProOnboardingContract.View. executeBindings sets the texts and attaches the listeners only on a
 * full invalidation, bit 0x2. Changing the view sets bit 0x1 alone, since the listeners look up
 * the view when clicked. Every read and write of the dirty mask happens under the object's lock.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class FragmentProOnboardingBindingImpl extends FragmentProOnboardingBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids get entries here, in slots 5 to 7; slots 1 to 4 have no entry here,
        // yet the constructor still reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.indicators, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public FragmentProOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root, the four views in slots 1 to 4 and the three id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setTag(null) on each view clears its tag, and setRootTag then ties this binding to root.
        setRootTag(root);
        // listeners
        mCallback67 = new nl.vi.generated.callback.OnClickListener(this, 3);
        mCallback65 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback66 = new nl.vi.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, the only bit executeBindings checks.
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
        // Only binding id 21, the view, is accepted; any other id returns false.
        boolean variableSet = true;
        // 21: view
        if (21 == variableId) {
            setView((nl.vi.feature.pro.onboarding.ProOnboardingContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable nl.vi.feature.pro.onboarding.ProOnboardingContract.View View) {
        this.mView = View;
        synchronized(this) {
            // Sets the view bit so hasPendingBindings reports work. notifyPropertyChanged(21) then
            // tells observers of this binding, and requestRebind schedules executeBindings.
            // Because that pass checks only 0x2, a new view changes no view properties; clicks
            // reach it through the lookup in _internalCallbackOnClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so a bit set during the pass stays
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.feature.pro.onboarding.ProOnboardingContract.View view = mView;
        // For example, after the constructor the mask is 0x2, so the first pass sets all four
        // texts and all three listeners. A later setView leaves only 0x1, so the next pass skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView1, R.string.text_pro_onboarding_leader);
            // The buttons in slots 2 and 3 and the text view in slot 4 get the listeners with ids
            // 1, 2 and 3. Each text is passed to TextAdapters.setText as a string resource id.
            this.mboundView2.setOnClickListener(mCallback65);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, R.string.text_pro_onboarding_register);
            this.mboundView3.setOnClickListener(mCallback66);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView3, R.string.text_pro_onboarding_login);
            this.mboundView4.setOnClickListener(mCallback67);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView4, R.string.text_pro_onboarding_skip);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view set, a click does nothing. For example, tapping the button in slot 3
        // arrives with source id 2 and calls onLoginClicked.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                nl.vi.feature.pro.onboarding.ProOnboardingContract.View view = mView;
                if ((view) != (null)) {
                    view.onSkipClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                nl.vi.feature.pro.onboarding.ProOnboardingContract.View view = mView;
                if ((view) != (null)) {
                    view.onRegisterClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                nl.vi.feature.pro.onboarding.ProOnboardingContract.View view = mView;
                if ((view) != (null)) {
                    view.onLoginClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
