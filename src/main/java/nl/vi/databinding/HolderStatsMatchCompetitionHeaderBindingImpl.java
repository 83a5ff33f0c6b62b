/*
 * Binds a competition header row: the competition name goes into the view exposed as date and the
 * country code into a second TextView. setWrapper sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then reads from wrapper to competition
 * with a null check at each step. setHolder only stores the holder: it sets no bit, sends no
 * notification and requests no rebind.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HolderStatsMatchCompetitionHeaderBindingImpl extends HolderStatsMatchCompetitionHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HolderStatsMatchCompetitionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root, index 1 is handed to the base constructor as date, and
        // index 2 holds the country code view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderStatsMatchCompetitionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tags mapBindings used to locate each view; setRootTag then attaches
        // this binding to the root.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is included in the 0x5 mask, so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 and 6 are the ids this class passes to notifyPropertyChanged or accepts for the
        // holder. Other ids return false. A value of the wrong type fails the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.StatsMatchCompetitionHeaderW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.StatsMatchCompetitionHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // Assigning a holder alone never leads to executeBindings, because unlike setWrapper it
        // neither sets a flag nor requests a rebind.
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setWrapper call during binding leaves
        // its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperCompetitionName = null;
        java.lang.String wrapperCompetitionCountryCode = null;
        nl.vi.model.ICompetition wrapperCompetition = null;
        nl.vi.shared.wrapper.StatsMatchCompetitionHeaderW wrapper = mWrapper;

        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read Wrapper.competition
                    wrapperCompetition = wrapper.getCompetition();
                }


                // A null wrapper or competition leaves both strings null, so both text views
                // receive null text.
                if (wrapperCompetition != null) {
                    // read Wrapper.competition.name
                    wrapperCompetitionName = wrapperCompetition.getName();
                    // read Wrapper.competition.countryCode
                    wrapperCompetitionCountryCode = wrapperCompetition.getCountryCode();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The competition name is written into date and the country code into mboundView2,
            // only when bit 0x1 or 0x4 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, wrapperCompetitionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wrapperCompetitionCountryCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Wrapper
        flag 2 (0x4L): null
    flag mapping end*/
}
