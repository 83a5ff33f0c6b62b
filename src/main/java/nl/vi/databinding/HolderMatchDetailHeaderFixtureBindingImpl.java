/*
 * Fills the fixture header from an IMatch: match date, kickoff time, team names and codes, logos,
 * root visibility and clicks on the two logos. setMatch and setView record a dirty bit under the
 * instance lock and request a rebind. executeBindings then takes and clears the bits, reads the
 * match once and writes the views. Logo listeners are attached only on the pass after
 * invalidateAll. Root visibility follows MatchStatus.isFixture on the match status.
 * _internalCallbackOnClick reads mMatch and mView at click time, so clicks see the current values
 * rather than those from the last pass.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;

public class HolderMatchDetailHeaderFixtureBindingImpl extends HolderMatchDetailHeaderFixtureBinding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are located by resource id and stored at indices 9 to 12. The private
        // constructor reads them as toolbarHeight, centerContainer, teamHomeContainer and
        // teamAwayContainer.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * mCallback105 carries source id 1 and is attached to the away logo; mCallback106 carries
     * source id 2 and is attached to the home logo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public HolderMatchDetailHeaderFixtureBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 13 slots, indices 0 to 12, matching the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailHeaderFixtureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 date, 2 kickoffTime, 3 teamHome, 4 teamHomeShort, 5 teamAway, 6
        // teamAwayShort, 7 logoAway, 8 logoHome. A slot passed in the wrong position would bind
        // the wrong view or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Views in slots 0 to 8 get a null tag; the id-located views in slots 9 to 12 are left as
        // they are.
        this.date.setTag(null);
        this.kickoffTime.setTag(null);
        this.logoAway.setTag(null);
        this.logoHome.setTag(null);
        // Slot 0 is the root RelativeLayout, kept privately because only its visibility is bound.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teamAway.setTag(null);
        this.teamAwayShort.setTag(null);
        this.teamHome.setTag(null);
        this.teamHomeShort.setTag(null);
        // Associates this binding with the root, so bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 2);
        mCallback105 = new OnClickListener(this, 1);
        // Called after both listener fields are assigned, because the 0x8 pass it schedules
        // attaches them to the logos.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which alone triggers both the match block
                // and the listener block, so nothing earlier is lost.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any bit, including 0x4 left by setView, which no block of
            // executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a variable id to its setter and returns false, changing nothing, for ids this
        // layout does not have.
        if (4 == variableId) {
            setFactor((float) variable);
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
        this.mFactor = Factor;
    }
    /**
     * Marks 0x2 so the next pass rewrites all match-derived views, then fires a property change
     * for id 11, the id setVariable maps to setMatch.
     */
    public void setMatch(@Nullable nl.vi.model.IMatch Match) {
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Marks 0x4, but no bound view uses mView. It matters only when a logo is clicked, since the
     * handlers read it then.
     */
    public void setView(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.View View) {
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
        // Takes the flags and zeroes them in one locked step. A setter that runs meanwhile sets
        // its bit on the cleared field, and the next pass handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.model.IMatch match = mMatch;
        nl.vi.feature.stats.match.detail.MatchDetailContract.View viewHolderClickListener = mView;
        nl.vi.model.ITeam matchTeamAway = null;
        java.lang.String matchTeamAwayCode = null;
        java.lang.String matchTeamHomeId = null;
        java.lang.String matchTeamAwayId = null;
        java.lang.String matchFormattedKickoffTime = null;
        int viewHolderCancelledAndroidVisibilityVisible = 0;
        java.lang.String matchTeamHomeCode = null;
        java.lang.String matchStatus = null;
        java.lang.String matchTeamHomeName = null;
        java.lang.String matchFormattedMatchDate = null;
        java.lang.String matchTeamAwayName = null;
        nl.vi.model.ITeam matchTeamHome = null;

        // 0xa is 0x2 | 0x8. On the first pass 0x8 & 0xa = 0x8 and this block runs; after setMatch
        // alone, 0x2 & 0xa = 0x2 and it runs again, while the 0x8-only block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                // If match is null, the date, kickoff time, status and both teams stay null, so
                // isFixture receives a null status and every text is set from null.
                if (match != null) {
                    // read match.home
                    matchTeamHome = match.getHome();
                    // read match.status
                    matchStatus = match.getStatus();
                    // read match.formattedMatchDate
                    matchFormattedMatchDate = match.getFormattedMatchDate();
                    // read match.away
                    matchTeamAway = match.getAway();
                    // read match.formattedKickoffTime
                    matchFormattedKickoffTime = match.getFormattedKickoffTime();
                }

                // read match.away.code
                matchTeamAwayCode = (matchTeamAway != null) ? matchTeamAway.getCode() : null;
                // read match.away.id
                matchTeamAwayId = (matchTeamAway != null) ? matchTeamAway.getId() : null;
                // read match.home.id
                matchTeamHomeId = (matchTeamHome != null) ? matchTeamHome.getId() : null;
                // read nl.vi.model.db.MatchStatus.isFixture(match.status)
                boolean viewHolderCancelledBoolean = nl.vi.model.db.MatchStatus.isFixture(matchStatus);
            if((dirtyFlags & 0xaL) != 0) {
                if(viewHolderCancelledBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the header is only shown for fixtures
                viewHolderCancelledAndroidVisibilityVisible = ((viewHolderCancelledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read match.home.code
                matchTeamHomeCode = (matchTeamHome != null) ? matchTeamHome.getCode() : null;
                // read match.home.name
                matchTeamHomeName = (matchTeamHome != null) ? matchTeamHome.getName() : null;
                // read match.away.name
                matchTeamAwayName = (matchTeamAway != null) ? matchTeamAway.getName() : null;
        }

        // All match-bound views are rewritten together on each match pass, including any whose
        // value did not change.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, matchFormattedMatchDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kickoffTime, matchFormattedKickoffTime);
            // When the away team or the match is missing, loadTeamIcon receives a null id along
            // with the ph_team_52_dark drawable.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoAway, matchTeamAwayId, 60, R.drawable.ph_team_52_dark);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoHome, matchTeamHomeId, 60, R.drawable.ph_team_52_dark);
            this.mboundView0.setVisibility(viewHolderCancelledAndroidVisibilityVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAway, matchTeamAwayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayShort, matchTeamAwayCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHome, matchTeamHomeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeShort, matchTeamHomeCode);
        }
        // Runs only on the pass after invalidateAll, so the logo listeners are attached once and
        // are not reset when the match changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.logoAway.setOnClickListener(mCallback105);
            this.logoHome.setOnClickListener(mCallback106);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 belongs to mCallback105 on the away logo, case 2 to mCallback106 on the home
        // logo.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // match != null
                boolean matchJavaLangObjectNull = false;
                // match.away
                nl.vi.model.ITeam matchTeamAway = null;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // match
                nl.vi.model.IMatch match = mMatch;
                // viewHolder
                nl.vi.feature.stats.match.detail.MatchDetailContract.View viewHolder = mView;

                // Both fields are copied to locals first, so the checks and the call use one
                // consistent pair. A null view or match ignores the click; a null away team is
                // reported to onTeamClicked as null.
                matchJavaLangObjectNull = (match) != (null);
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {

                    if (matchJavaLangObjectNull) {

                        matchTeamAway = match.getAway();

                        viewHolder.onTeamClicked(matchTeamAway);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // match != null
                boolean matchJavaLangObjectNull = false;
                // match
                nl.vi.model.IMatch match = mMatch;
                // viewHolder
                nl.vi.feature.stats.match.detail.MatchDetailContract.View viewHolder = mView;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // match.home
                nl.vi.model.ITeam matchTeamHome = null;

                // Same as case 1 for the home team: the click is dropped without a view or match,
                // and a null home team is passed through.
                matchJavaLangObjectNull = (match) != (null);
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {

                    if (matchJavaLangObjectNull) {

                        matchTeamHome = match.getHome();

                        viewHolder.onTeamClicked(matchTeamHome);
                    }
                }
                break;
            }
        }
    }

    // dirty flags: 0x2 match, 0x4 view, 0x8 initial binding, 0x10/0x20 visibility branch
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
