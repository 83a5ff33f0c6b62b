/*
 * Concrete privacy binding: it maps 23 view slots, copies the checked states of items 3, 4 and 5
 * from the contract view into their checkboxes, and routes eight clicks back to that view. Title
 * clicks (ids 1, 2, 3, 5, 7) call onItemDisplayClick with the clicked view, and checkbox clicks
 * (ids 4, 6, 8) call onItemClicked. setView sets bit 0x1 and invalidateAll sets bit 0x2. Checked
 * states are re-read on either bit, and listeners are attached only on 0x2. The checkboxes of
 * items 1 and 2 get neither a listener nor a checked binding.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import nl.vi.R;
import nl.vi.feature.my.settings.privacy.SettingsPrivacyContract;
import nl.vi.generated.callback.OnClickListener;

public class FragmentSettingsPrivacyBindingImpl extends FragmentSettingsPrivacyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 22 hold views that have ids but no expressions; mapBindings fills slots 0 to
        // 8 with the root and the eight tagged views.
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.privacy_item_1, 11);
        sViewsWithIds.put(R.id.item1, 12);
        sViewsWithIds.put(R.id.item1_description, 13);
        sViewsWithIds.put(R.id.privacy_item_2, 14);
        sViewsWithIds.put(R.id.item2, 15);
        sViewsWithIds.put(R.id.item2_description, 16);
        sViewsWithIds.put(R.id.privacy_item_3, 17);
        sViewsWithIds.put(R.id.item3_description, 18);
        sViewsWithIds.put(R.id.privacy_item_4, 19);
        sViewsWithIds.put(R.id.item4_description, 20);
        sViewsWithIds.put(R.id.privacy_item_5, 21);
        sViewsWithIds.put(R.id.item5_description, 22);
    }
    /**
     * Starts all-ones, but the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback97;
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback93;
    @Nullable
    private final View.OnClickListener mCallback91;

    public FragmentSettingsPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are needed because the highest index used is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor; for example, item3 comes from slot 4
        // and its title from slot 3, while item1 and item2 come from id-only slots 12 and 15.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (CheckBox) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (CheckBox) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (CheckBox) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (CheckBox) bindings[8]
            , (TextView) bindings[22]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[21]
            , (ScrollView) bindings[9]
            , (TextView) bindings[10]
            );
        // Only the eight views that carry expressions had binding tags to clear.
        this.item1Title.setTag(null);
        this.item2Title.setTag(null);
        this.item3.setTag(null);
        this.item3Title.setTag(null);
        this.item4.setTag(null);
        this.item4Title.setTag(null);
        this.item5.setTag(null);
        this.item5Title.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new OnClickListener(this, 6);
        mCallback94 = new OnClickListener(this, 4);
        mCallback92 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 8);
        mCallback97 = new OnClickListener(this, 7);
        mCallback95 = new OnClickListener(this, 5);
        mCallback93 = new OnClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 1);
        // Requests the first bind, which attaches the listeners and sets the checkboxes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so a pending 0x1 is lost; the 0x3 mask still re-reads the
                // checked states because of 0x2.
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
        // 21 is the only variable id accepted; any other id returns false.
        if (21 == variableId) {
            setView((SettingsPrivacyContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable SettingsPrivacyContract.View View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 asks for the checked states to be read again without reattaching listeners.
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
            // The flags are taken and cleared atomically, so a setView running during the bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These default to false, so with a null view all three checkboxes are unchecked.
        boolean viewItem3Checked = false;
        boolean viewItem4Checked = false;
        boolean viewItem5Checked = false;
        SettingsPrivacyContract.View view = mView;

        // Example: after only setView, dirtyFlags is 0x1; 0x1 & 0x3 is non-zero, so the states are
        // read, but 0x1 & 0x2 is zero, so the listeners are skipped.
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
        // Listeners are needed only once, on a full invalidate, because they read mView when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.item1Title.setOnClickListener(mCallback91);
            this.item2Title.setOnClickListener(mCallback92);
            this.item3.setOnClickListener(mCallback94);
            this.item3Title.setOnClickListener(mCallback93);
            this.item4.setOnClickListener(mCallback96);
            this.item4Title.setOnClickListener(mCallback95);
            this.item5.setOnClickListener(mCallback98);
            this.item5Title.setOnClickListener(mCallback97);
        }
        // The write happens under the same mask as the read, so a checkbox is never set from stale
        // defaults while its data is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.item3, viewItem3Checked);
            CompoundButtonBindingAdapter.setChecked(this.item4, viewItem4Checked);
            CompoundButtonBindingAdapter.setChecked(this.item5, viewItem5Checked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        SettingsPrivacyContract.View view = mView;

        switch(sourceId) {
            case 1: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // The clicked title view is passed on, which lets the contract tell rows 1, 2,
                    // 3, 4 and 5 apart with one method.
                    view.onItemDisplayClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onItemDisplayClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onItemDisplayClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    // The checkbox callbacks pass no view, so onItemClicked cannot tell which of
                    // items 3 to 5 fired.
                    view.onItemClicked();
                }
                break;
            }
            case 5: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onItemDisplayClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onItemClicked();
                }
                break;
            }
            case 7: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onItemDisplayClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onItemClicked();
                }
                break;
            }
        }
    }
}
