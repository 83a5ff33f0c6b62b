/*
 * Fills a played-match header layout from an IMatch: it finds the child views, keeps a bit mask of
 * which inputs changed, and on each rebind pass copies the match date, team names, codes, scores
 * and logos into the views and shows or hides the status labels. Setters store a value, set its
 * bit under the object lock and ask for a rebind. executeBindings then takes and clears the mask
 * and updates only the groups whose bits are set. Clicks on the two logos come back through
 * _internalCallbackOnClick, which reads the current view and match at click time and passes the
 * away or home team to the view.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderMatchDetailHeaderPlayedBindingImpl extends HolderMatchDetailHeaderPlayedBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four id-only views slots 13 to 16 in the bindings array, after slots 0 to 12,
        // which hold the views with bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_height, 13);
        sViewsWithIds.put(R.id.center_container, 14);
        sViewsWithIds.put(R.id.team_home_container, 15);
        sViewsWithIds.put(R.id.team_away_container, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback121;
    /**
     * mCallback121 (source id 1) and this listener (source id 2) forward clicks on the away and
     * home logos to _internalCallbackOnClick; both are created once and attached only when the 0x8
     * bit is set.
     */
    private final android.view.View.OnClickListener mCallback122;

    /**
     * mapBindings fills a 17-slot array, indices 0 to 16, from the root and passes it to the
     * private constructor.
     */
    public HolderMatchDetailHeaderPlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed to the base class by position, so each cast index must match the layout's
     * slot numbering; a wrong index gives a ClassCastException or binds the wrong view.
     */
    private HolderMatchDetailHeaderPlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears the binding tags that mapBindings read on each bound view.
        this.date.setTag(null);
        this.logoAway.setTag(null);
        this.logoHome.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.scoreAway.setTag(null);
        this.scoreHome.setTag(null);
        this.teamAway.setTag(null);
        this.teamAwayShort.setTag(null);
        this.teamHome.setTag(null);
        this.teamHomeShort.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback121 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // The int given to each listener is the source id that _internalCallbackOnClick switches
        // on: 1 for the away logo, 2 for the home logo.
        mCallback122 = new nl.vi.generated.callback.OnClickListener(this, 2);
        // Sets the 0x8 bit, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x8 alone is enough, because the match block tests
                // 0x9, which includes 0x8.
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
        // Routes a variable id to its typed setter and returns false for any other id. A value of
        // the wrong type throws ClassCastException at the cast, and a null for id 4 throws
        // NullPointerException when the Float is unboxed.
        boolean variableSet = true;
            if (11 == variableId) {
                setMatch((nl.vi.model.IMatch) variable);
            }
            else if (21 == variableId) {
                setView((nl.vi.feature.stats.match.detail.MatchDetailContract.View) variable);
            }
            else if (4 == variableId) {
                setFactor((Float) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMatch(@Nullable nl.vi.model.IMatch Match) {
        // Sets bit 0x1, so the next pass refreshes texts, logos and visibilities but leaves the
        // listeners and fixed strings as they are.
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setView(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.View View) {
        // Sets bit 0x2, which neither block in executeBindings tests; the view is read only when a
        // logo is clicked, so a new view takes effect on the next click without redrawing.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setFactor(float Factor) {
        // Stores the value only: it sets no dirty bit and requests no rebind, so changing it alone
        // redraws nothing.
        this.mFactor = Factor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no change is
        // reported through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so a bit set by a setter on another thread
        // after this point is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.model.IMatch match = mMatch;
        nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
        java.lang.String statusText = null;
        java.lang.String scoreAwayInt = null;
        int matchScoreAway = 0;
        boolean statusAfterExtraTime = false;
        int matchStateExtraTimeVisibility = 0;
        java.lang.String teamAwayName = null;
        int matchStatePlaytimeVisibility = 0;
        java.lang.String teamAwayCode = null;
        java.lang.String teamAwayId = null;
        java.lang.String scoreHomeInt = null;
        int matchScoreHome = 0;
        boolean statusPlaytime = false;
        int finishedVisibility = 0;
        java.lang.String date = null;
        java.lang.String teamHomeId = null;
        java.lang.String teamHomeName = null;
        boolean statusPenalties = false;
        java.lang.String teamHomeCode = null;
        int penaltiesVisibility = 0;
        boolean statusFinished = false;
        nl.vi.model.ITeam teamAway = null;
        nl.vi.model.ITeam teamHome = null;

        // Example: after setMatch alone the mask is 0x1, and 0x1 & 0x9 is non-zero, so this block
        // runs, while the 0x8 block below is skipped.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null match every boolean stays false, both scores stay 0 and both teams stay
            // null, so the scores show "0", the team texts get null and the three status labels
            // are GONE.
            if (match != null) {
                // read match.endedAfterExtraTime
                statusAfterExtraTime = match.isEndedAfterExtraTime();
                // read match.scoreAway
                matchScoreAway = match.getScoreAway();
                // read match.home
                teamHome = match.getHome();
                // read match.away
                teamAway = match.getAway();
                // read match.regularPlaytime
                statusPlaytime = match.isRegularPlaytime();
                // read match.scoreHome
                matchScoreHome = match.getScoreHome();
                // read match.status
                statusText = match.getStatus();
                // read match.formattedMatchDate
                date = match.getFormattedMatchDate();
                // read match.endedAfterPenalties
                statusPenalties = match.isEndedAfterPenalties();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(statusAfterExtraTime) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(statusPlaytime) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(statusPenalties) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read statusAfterExtraTime ? View.VISIBLE : View.GONE
            matchStateExtraTimeVisibility = ((statusAfterExtraTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The score is turned into text here; a score of 3 gives "3".
            scoreAwayInt = java.lang.Integer.toString(matchScoreAway);


            // read statusPlaytime ? View.VISIBLE : View.GONE
            matchStatePlaytimeVisibility = ((statusPlaytime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            scoreHomeInt = java.lang.Integer.toString(matchScoreHome);
            // read MatchStatus.isFinished(statusText)
            statusFinished = nl.vi.model.db.MatchStatus.isFinished(statusText);
            // read statusPenalties ? View.VISIBLE : View.GONE
            penaltiesVisibility = ((statusPenalties) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x9L) != 0) {
                if(statusFinished) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Team fields are read only when the team exists; a match without a home team leaves
            // its name, code and id null, so the home texts get null and the home logo is loaded
            // with a null id.
            if(teamHome != null) {
                // read teamHome!!.code
                teamHomeCode = teamHome.getCode();
                // read teamHome!!.name
                teamHomeName = teamHome.getName();
                // read teamHome!!.id
                teamHomeId = teamHome.getId();
            }
            if(teamAway != null) {
                // read teamAway!!.name
                teamAwayName = teamAway.getName();
                // read teamAway!!.id
                teamAwayId = teamAway.getId();
                // read teamAway!!.code
                teamAwayCode = teamAway.getCode();
            }


            // read statusFinished ? View.VISIBLE : View.GONE
            finishedVisibility = ((statusFinished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
            // Both logos are requested by team id with the same size argument and placeholder
            // drawable.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoAway, teamAwayId, 60, R.drawable.ph_team_52_dark);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoHome, teamHomeId, 60, R.drawable.ph_team_52_dark);
            this.mboundView0.setVisibility(finishedVisibility);
            this.mboundView3.setVisibility(matchStatePlaytimeVisibility);
            this.mboundView4.setVisibility(penaltiesVisibility);
            this.mboundView5.setVisibility(matchStateExtraTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreAway, scoreAwayInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreHome, scoreHomeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAway, teamAwayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayShort, teamAwayCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHome, teamHomeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeShort, teamHomeCode);
        }
        // Runs only on full invalidation, because setters never set 0x8; the listeners and the
        // fixed label strings are applied once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.logoAway.setOnClickListener(mCallback121);
            this.logoHome.setOnClickListener(mCallback122);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView4, R.string.text_match_states_afterpenaltys_abbreviation_label);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView5, R.string.text_match_states_after_extra_time_abbreviation_label);
        }
    }
    /**
     * Called by the two logo listeners with the source id each was given in the constructor.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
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
                // Away logo: onTeamClicked gets the away team only when both the view and the
                // match are non-null; otherwise the click does nothing.
                if ((viewJavaLangObjectNull) && (matchJavaLangObjectNull)) {


                    view.onTeamClicked(match.getAway());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // match != null
                boolean matchJavaLangObjectNull = false;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
                // match
                nl.vi.model.IMatch match = mMatch;



                matchJavaLangObjectNull = (match) != (null);
                viewJavaLangObjectNull = (view) != (null);
                // Home logo: same checks as the away case, but it passes the home team.
                if ((matchJavaLangObjectNull) && (viewJavaLangObjectNull)) {


                    view.onTeamClicked(match.getHome());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: match
        0x2L: view
        0x8L: null
        0x10L / 0x20L: match.endedAfterExtraTime false / true
        0x40L / 0x80L: MatchStatus.isFinished(match.status) false / true
        0x100L / 0x200L: match.endedAfterPenalties false / true
        0x400L / 0x800L: match.regularPlaytime false / true
    flag mapping end*/
}
