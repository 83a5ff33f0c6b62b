/*
 * Concrete pager binding: the constructor gathers five views from the inflated tree, makes two
 * click callbacks with ids 1 and 2, and marks the whole binding dirty. Bit 0x1 of mDirtyFlags is
 * set by setView and bit 0x2 by invalidateAll. executeBindings acts only on 0x2, attaching the
 * listeners and setting the interests text. Clicks come back through _internalCallbackOnClick,
 * which reads mView at click time, so a view set after binding still receives clicks.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import nl.vi.R;
import nl.vi.feature.my.settings.pager.SettingsPagerContract;
import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.base.binding.TextAdapters;

public class FragmentSettingsPagerBindingImpl extends FragmentSettingsPagerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sends views that have ids but no expressions to fixed slots: the toolbar to 3 and the
        // pager to 4. mapBindings fills slots 0 to 2 with the root and the two tagged buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_toolbar, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback148;
    @Nullable
    private final View.OnClickListener mCallback149;

    public FragmentSettingsPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, matching slot indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[3]
            , (ViewPager) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tags keeps them from being read again as binding markers.
        this.mboundView0.setTag(null);
        this.settingsAlerts.setTag(null);
        this.settingsInterests.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        mCallback149 = new OnClickListener(this, 2);
        // Schedules the first executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; that is harmless because
                // executeBindings never tests 0x1.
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
        // Only variable id 21, the same id passed to notifyPropertyChanged, is accepted; any other
        // id returns false and changes nothing.
        if (21 == variableId) {
            setView((SettingsPagerContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable SettingsPagerContract.View View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 21 are told before the rebind is requested.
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
            // Copying and clearing the flags under the lock means a change made during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsPagerContract.View view = mView;

        // A setView alone leaves dirtyFlags at 0x1, which fails this test, so nothing is redrawn;
        // the listeners already read mView when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.settingsAlerts.setOnClickListener(mCallback148);
            this.settingsInterests.setOnClickListener(mCallback149);
            // Sets the interests label from the string resource through TextAdapters.setText.
            TextAdapters.setText(this.settingsInterests, R.string.text_settings_pro_interests);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view
                SettingsPagerContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                // When no view has been set, the click is ignored.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.setAlertsActive();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view
                SettingsPagerContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.setInterestsActive();
                }
                break;
            }
        }
    }
}
