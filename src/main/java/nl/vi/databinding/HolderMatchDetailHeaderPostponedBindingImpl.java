/*
 * Fills the postponed-match header from an IMatch: team names, codes, logos and the match date go
 * into their views, and the root is shown only when the match status counts as postponed. Setters
 * store a value, set a bit in a shared mask under the object lock and request a rebind.
 * executeBindings takes and clears the mask, updates the match views when 0x2 or 0x8 is set, and
 * attaches the logo listeners and the fixed status label only when 0x8 is set. Logo clicks return
 * through _internalCallbackOnClick, which passes the away or home team to the current view.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderMatchDetailHeaderPostponedBindingImpl extends HolderMatchDetailHeaderPostponedBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four id-only views slots 9 to 12, after slots 0 to 8, which hold the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_height, 9);
        sViewsWithIds.put(R.id.center_container, 10);
        sViewsWithIds.put(R.id.team_home_container, 11);
        sViewsWithIds.put(R.id.team_away_container, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    /**
     * mCallback100 (source id 1, away logo) and this listener (source id 2, home logo) are built
     * once in the constructor and attached on full rebinds.
     */
    private final android.view.View.OnClickListener mCallback101;

    public HolderMatchDetailHeaderPostponedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailHeaderPostponedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the base constructor's parameters; for example, slot 2 goes in as
        // status and slot 10 as centerContainer.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the binding tags that mapBindings read on each bound view.
        this.date.setTag(null);
        this.logoAway.setTag(null);
        this.logoHome.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.teamAway.setTag(null);
        this.teamAwayShort.setTag(null);
        this.teamHome.setTag(null);
        this.teamHomeShort.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback101 = new nl.vi.generated.callback.OnClickListener(this, 2);
        // Sets the mask to 0x8, a bit that both update blocks test, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment a setter sets a bit until executeBindings takes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Handles the same three ids as the played header, in another order. Any other id
            // returns false and leaves the binding unchanged.
            if (4 == variableId) {
                setFactor((Float) variable);
            }
            else if (11 == variableId) {
                setMatch((nl.vi.model.IMatch) variable);
            }
            else if (21 == variableId) {
                setView((nl.vi.feature.stats.match.detail.MatchDetailContract.View) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFactor(float Factor) {
        // Stores the value only, with no dirty bit and no rebind request.
        this.mFactor = Factor;
    }
    public void setMatch(@Nullable nl.vi.model.IMatch Match) {
        // Sets bit 0x2, where the played header uses 0x1; the match block tests 0xa, which is 0x2
        // | 0x8.
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setView(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.View View) {
        // Sets bit 0x4, which neither block in executeBindings tests; the view is read only when a
        // logo is clicked.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reads and resets the mask under the lock, so bits set by a later setter survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.model.IMatch match = mMatch;
        nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
        int statusPostponedVisibility = 0;
        java.lang.String date = null;
        java.lang.String statusText = null;
        boolean statusPostponed = false;
        java.lang.String teamHomeId = null;
        java.lang.String teamHomeName = null;
        java.lang.String teamHomeCode = null;
        java.lang.String teamAwayId = null;
        java.lang.String teamAwayName = null;
        java.lang.String teamAwayCode = null;
        nl.vi.model.ITeam teamHome = null;
        nl.vi.model.ITeam teamAway = null;

        // Example: a setMatch after the first pass leaves the mask at 0x2; 0x2 & 0xa is 0x2, so
        // the match views refresh, while 0x2 & 0x8 is 0, so the listener block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {


            // A null match leaves the date, status and both teams null, so every text gets null
            // and both logos are loaded with a null id.
            if (match != null) {
                // read match.home
                teamHome = match.getHome();
                // read match.status
                statusText = match.getStatus();
                // read match.formattedMatchDate
                date = match.getFormattedMatchDate();
                // read match.away
                teamAway = match.getAway();
            }

            if(teamHome != null) {
                // read teamHome!!.code
                teamHomeCode = teamHome.getCode();
                // read teamHome!!.name
                teamHomeName = teamHome.getName();
                // read teamHome!!.id
                teamHomeId = teamHome.getId();
            }
            // read MatchStatus.isPostponed(statusText)
            statusPostponed = nl.vi.model.db.MatchStatus.isPostponed(statusText);
            if((dirtyFlags & 0xaL) != 0) {
                if(statusPostponed) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if(teamAway != null) {
                // read teamAway!!.name
                teamAwayName = teamAway.getName();
                // read teamAway!!.code
                teamAwayCode = teamAway.getCode();
                // read teamAway!!.id
                teamAwayId = teamAway.getId();
            }


            // read statusPostponed ? View.VISIBLE : View.GONE
            statusPostponedVisibility = ((statusPostponed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
            // Logos are requested by team id with the same size argument and placeholder drawable
            // for both teams.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoAway, teamAwayId, 60, R.drawable.ph_team_52_dark);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoHome, teamHomeId, 60, R.drawable.ph_team_52_dark);
            this.mboundView0.setVisibility(statusPostponedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAway, teamAwayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayShort, teamAwayCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHome, teamHomeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeShort, teamHomeCode);
        }
        // Runs only on full invalidation: the listeners are attached, and the status text comes
        // from a fixed string resource rather than from the match status.
        if ((dirtyFlags & 0x8L) != 0) {

            this.logoAway.setOnClickListener(mCallback100);
            this.logoHome.setOnClickListener(mCallback101);
            nl.vi.shared.base.binding.TextAdapters.setText(this.status, R.string.text_match_states_postponed_label);
        }
    }
    /**
     * Dispatches logo clicks by source id. Each case reads mView and mMatch once and calls
     * onTeamClicked only when both are non-null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // match != null
                boolean matchJavaLangObjectNull = false;
                // view
                nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
                // match
                nl.vi.model.IMatch match = mMatch;



                viewJavaLangObjectNull = (view) != (null);
                matchJavaLangObjectNull = (match) != (null);
                // Away logo: passes the away team to the view.
                if ((viewJavaLangObjectNull) && (matchJavaLangObjectNull)) {


                    view.onTeamClicked(match.getAway());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // match
                nl.vi.model.IMatch match = mMatch;
                // view
                nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
                // match != null
                boolean matchJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                matchJavaLangObjectNull = (match) != (null);
                // Home logo: passes the home team to the view.
                if ((viewJavaLangObjectNull) && (matchJavaLangObjectNull)) {


                    view.onTeamClicked(match.getHome());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: match
        0x4L: view
        0x8L: null
        0x10L / 0x20L: MatchStatus.isPostponed(match.status) false / true
    flag mapping end*/
}
