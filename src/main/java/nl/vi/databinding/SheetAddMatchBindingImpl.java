/*
 * Shows one IMatch in the add-match sheet. The home and away team ids select two team icons, and
 * the match title is inserted into a text template. The button and the alert label get fixed
 * strings. setMatch records bit 0x1 and invalidateAll records bit 0x2. executeBindings snapshots
 * and clears these bits under the lock, updates the match views on either bit and sets the fixed
 * texts only on 0x2.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class SheetAddMatchBindingImpl extends SheetAddMatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id at slots 6 to 8; slots 0 to 5 are mapped without this table.
        sViewsWithIds.put(R.id.center, 6);
        sViewsWithIds.put(R.id.notifications, 7);
        sViewsWithIds.put(R.id.show_my_vi, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;
    
    public SheetAddMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9 , sIncludes, sViewsWithIds));
    }
    private SheetAddMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: 3 bodyText, 6 center, 5 done, 1 logoAway, 2
        // logoHome, 7 notifications, 8 showMyVi.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.bodyText.setTag(null);
        this.done.setTag(null);
        this.logoAway.setTag(null);
        this.logoHome.setTag(null);
        // The root layout and the label at slot 4 are kept privately, since no public field
        // exposes them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x2, which fills the fixed texts and, through the 0x3 mask, the
        // match views as well.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, but the 0x3 mask still refreshes the match views.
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
        // Only variable id 11 is accepted; any other id returns false without changing state.
        if (11 == variableId) {
            setMatch((nl.vi.model.IMatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatch(@Nullable nl.vi.model.IMatch Match) {
        this.mMatch = Match;
        synchronized(this) {
            // OR keeps a pending full refresh; two setMatch calls before a pass show only the last
            // match, because the value is read when the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Clearing inside the lock keeps any bit a concurrent setter adds for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Match
        nl.vi.model.IMatch Match = mMatch;
        // Match.title
        java.lang.String MatchTitle = null;
        // Match.home
        nl.vi.model.ITeam MatchHome = null;
        // Match.away
        nl.vi.model.ITeam MatchAway = null;
        // Match.home.id
        java.lang.String MatchHomeId = null;
        // Match.away.id
        java.lang.String MatchAwayId = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Each level is null-checked on its own, so a match with a null home team still yields
            // its away id and title.
            if (Match != null) {
                // read Match.home
                MatchHome = Match.getHome();
                // read Match.away
                MatchAway = Match.getAway();
                // read Match.title
                MatchTitle = Match.getTitle();
            }

            if (MatchHome != null) {
                // read Match.home.id
                MatchHomeId = MatchHome.getId();
            }
            if (MatchAway != null) {
                // read Match.away.id
                MatchAwayId = MatchAway.getId();
            }
        }
        nl.vi.model.Replacements MatchTitleReplacementsCreateNLstringMatchTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // read Replacements.create("string", Match.title)
            MatchTitleReplacementsCreateNLstringMatchTitle = nl.vi.model.Replacements.create("string", MatchTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.bodyText, R.string.text_modal_added, MatchTitleReplacementsCreateNLstringMatchTitle);
            // Both icons load at size 80, and a null id is passed through unchanged.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoAway, MatchAwayId, 80);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoHome, MatchHomeId, 80);
        }
        // Fixed texts are set only on a full refresh; a later setMatch (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.done, R.string.text_modal_ok_btn);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView4, R.string.text_modal_match_alerts);
        }
    }
}
