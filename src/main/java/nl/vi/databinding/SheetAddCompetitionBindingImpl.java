/*
 * Fills the add-competition sheet from one ICompetition. Its id picks the logo, and its name goes
 * into a text view both directly and through a string template; three labels get fixed string
 * resources. Setting the competition marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings uses a snapshot of those bits to choose which groups of views to update.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class SheetAddCompetitionBindingImpl extends SheetAddCompetitionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 10 are found by view id; slots 0 to 5 have no entry here and are mapped
        // without an id lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_matches, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.group_add_to_personal, 8);
        sViewsWithIds.put(R.id.add_to_personal, 9);
        sViewsWithIds.put(R.id.show_my_vi, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;
    
    public SheetAddCompetitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 through 10, which covers the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11 , sIncludes, sViewsWithIds));
    }
    private SheetAddCompetitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor: 6 addMatches, 9 addToPersonal, 7
        // divider, 5 done, 8 the group, 3 and 4 the two labels, 1 the logo, 10 showMyVi.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Only views this binding writes to have their tags cleared; the id-mapped views are left
        // as they are.
        this.done.setTag(null);
        this.labelAdd.setTag(null);
        this.labelAddToPersonal.setTag(null);
        this.logoHome.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2 so the fixed labels get their text.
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
        // Id 2 is the only variable this layout takes; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setCompetition((nl.vi.model.ICompetition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompetition(@Nullable nl.vi.model.ICompetition Competition) {
        this.mCompetition = Competition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the same lock the setter uses to OR in its bit, so no bit is
        // lost between the two.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Competition
        nl.vi.model.ICompetition Competition = mCompetition;
        // Competition.name
        java.lang.String CompetitionName = null;
        // Competition.id
        java.lang.String CompetitionId = null;

        // Mask 0x3 means a new competition or a full refresh; a null competition leaves both the
        // id and the name null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Competition != null) {
                // read Competition.id
                CompetitionId = Competition.getId();
                // read Competition.name
                CompetitionName = Competition.getName();
            }
        }
        nl.vi.model.Replacements CompetitionIdCompetitionNameReplacementsCreateNLstringCompetitionName = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // read Replacements.create("string", Competition.name)
            CompetitionIdCompetitionNameReplacementsCreateNLstringCompetitionName = nl.vi.model.Replacements.create("string", CompetitionName);
        }
        // The fixed labels depend on no variable, so only a full refresh (0x2) sets them; for
        // example, setCompetition after the first pass gives 0x1, which skips this block but
        // passes the 0x3 checks.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.done, R.string.text_modal_ok_btn);
            nl.vi.shared.base.binding.TextAdapters.setText(this.labelAdd, R.string.text_modal_add_matches_my_vi);
            nl.vi.shared.base.binding.TextAdapters.setText(this.labelAddToPersonal, R.string.text_modal_add_protag_my_vi);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The id and the size 80 go to the icon loader; a null id is passed on as it is.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadCompetitionIcon(this.logoHome, CompetitionId, 80);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, CompetitionName);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, R.string.text_modal_added, CompetitionIdCompetitionNameReplacementsCreateNLstringCompetitionName);
        }
    }
}
