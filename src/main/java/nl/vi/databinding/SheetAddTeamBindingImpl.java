/*
 * Binds the add-team sheet to one ITeam. The team's name goes into the body text through a string
 * template, its id drives the logo icon, and five labels get fixed string resources. setTeam and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits were set. The root
 * and views 1–7 are found by tag through mapBindings and kept by index, while views 8–15 are
 * looked up by id.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class SheetAddTeamBindingImpl extends SheetAddTeamBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. None of these views receive values
        // in executeBindings, so they are located by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_matches, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.match_notifications, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.news_alerts, 12);
        sViewsWithIds.put(R.id.divider3, 13);
        sViewsWithIds.put(R.id.add_to_personal, 14);
        sViewsWithIds.put(R.id.group_add_to_personal, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SheetAddTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots because the highest index the constructor reads is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SheetAddTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // The views at index 0 and indices 1–7 are not in sViewsWithIds, so their tags are cleared
        // once mapBindings has placed them.
        this.bodyText.setTag(null);
        this.done.setTag(null);
        this.labelAddMatches.setTag(null);
        this.labelAddToPersonal.setTag(null);
        this.logoHome.setTag(null);
        this.matchAlertsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsAlertsTitle.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2. The first pass then sets the
        // fixed labels and, because 0x2 lies inside the 0x3 mask, the team views as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. A pending team bit can be dropped because 0x2
                // alone already triggers every branch of executeBindings.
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
        // Only id 17 is accepted, the same id setTeam passes to notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (17 == variableId) {
            setTeam((nl.vi.model.ITeam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeam(@Nullable nl.vi.model.ITeam Team) {
        this.mTeam = Team;
        synchronized(this) {
            // Bit 0x1 marks only the team. It triggers the 0x3 branches but not the 0x2 labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super constructor gets a local field
        // count of 0, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setTeam arriving during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamId = null;
        java.lang.String teamName = null;
        nl.vi.model.Replacements androidStringTextModalAddedStringCommonBattleString = null;
        nl.vi.model.ITeam team = mTeam;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null team both strings stay null and are still passed on. The template
                // then gets a null name and the icon loader a null id.
                if (team != null) {
                    // read team.name
                    teamName = team.getName();
                    // read team.id
                    teamId = team.getId();
                }


                androidStringTextModalAddedStringCommonBattleString = nl.vi.model.Replacements.create("string",teamName);
        }
        // Example: after setTeam alone the flags are 0x1. Since 0x1 & 0x3 is nonzero, body and
        // logo update; since 0x1 & 0x2 is 0, the five labels are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.bodyText, R.string.text_modal_added, androidStringTextModalAddedStringCommonBattleString);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoHome, teamId, 80);
        }
        // This branch runs only after invalidateAll, so the fixed texts are written on the first
        // pass and not again on team changes.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.done, R.string.text_modal_done_btn);
            nl.vi.shared.base.binding.TextAdapters.setText(this.labelAddMatches, R.string.text_modal_add_matches_my_vi);
            nl.vi.shared.base.binding.TextAdapters.setText(this.labelAddToPersonal, R.string.text_modal_add_protag_my_vi);
            nl.vi.shared.base.binding.TextAdapters.setText(this.matchAlertsTitle, R.string.text_modal_match_alerts);
            nl.vi.shared.base.binding.TextAdapters.setText(this.newsAlertsTitle, R.string.text_modal_news_alerts);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
