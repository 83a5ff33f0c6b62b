/*
 * Binds an IMatch to the suspended-match header, showing the date, team names, short codes, scores
 * and logos. The whole header is visible only when the match status counts as suspended, and the
 * match flags show or hide the after-penalties and after-extra-time labels. Each setter stores its
 * variable, marks a dirty bit under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views the set bits cover: 0x1 stands for
 * match, 0x2 for view and 0x8 for a full rebind, so the mask 0x9 means match data must be
 * reapplied. Taps on the two logos return through _internalCallbackOnClick, which forwards the
 * tapped team to the view callback.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderMatchDetailHeaderSuspendedBindingImpl extends HolderMatchDetailHeaderSuspendedBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each of these four view ids to its slot in the 17-slot array that mapBindings
        // fills. The constructor reads slots 13 to 16 back as toolbarHeight, centerContainer and
        // the two team containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_height, 13);
        sViewsWithIds.put(R.id.center_container, 14);
        sViewsWithIds.put(R.id.team_home_container, 15);
        sViewsWithIds.put(R.id.team_away_container, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView3, 4 and 5 are the three status labels (discontinued, after penalties, after extra
     * time), filled from string resources on a full rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback161;
    /**
     * mCallback161 carries source id 1 and is attached to the away logo; mCallback162 carries id 2
     * and is attached to the home logo.
     */
    private final View.OnClickListener mCallback162;

    public HolderMatchDetailHeaderSuspendedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and returns the 17 views that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HolderMatchDetailHeaderSuspendedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view in that slot; a mismatched slot fails with
        // ClassCastException during construction.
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
        // Clears the tags that mapBindings used to find these views.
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
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback161 = new nl.vi.generated.callback.OnClickListener(this, 1);
        mCallback162 = new nl.vi.generated.callback.OnClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings attaches both listeners and sets the
        // label texts as well as the match fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value with just the
                // full-rebind bit, which passes both the 0x8 and 0x9 tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 set by setView alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11, 21 and 4 are the variable ids for match, view and factor, and 11 and 21 are the same
        // ids the setters pass to notifyPropertyChanged. An unknown id returns false and changes
        // nothing.
        if (11 == variableId) {
            setMatch((nl.vi.model.IMatch) variable);
        }
        else if (21 == variableId) {
            setView((nl.vi.feature.stats.match.detail.MatchDetailContract.View) variable);
        }
        else if (4 == variableId) {
            // The value is unboxed, so a null passed for id 4 throws NullPointerException.
            setFactor((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatch(@Nullable nl.vi.model.IMatch Match) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads mMatch after clearing the bits, sees the new match.
        this.mMatch = Match;
        synchronized(this) {
            // OR keeps bits from earlier calls that have not been bound yet; for example, setMatch
            // followed by setView before a frame leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setter calls in a row cost one bind pass.
        super.requestRebind();
    }
    public void setView(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.View View) {
        this.mView = View;
        synchronized(this) {
            // The view callback is read by the click handlers at the moment a logo is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setFactor(float Factor) {
        // Only stores the factor; unlike the other two setters it sets no dirty bit and requests
        // no rebind.
        this.mFactor = Factor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter on another thread cannot change
        // them partway through this pass.
        nl.vi.model.IMatch match = mMatch;
        nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
        nl.vi.model.ITeam home = null;
        int matchScoreAway = 0;
        nl.vi.model.ITeam away = null;
        java.lang.String matchFormattedMatchDate = null;
        int matchScoreHome = 0;
        java.lang.String matchStatus = null;
        int viewMatchFinishedAfterExtraTimeViewVISIBLEViewGONE = 0;
        java.lang.String awayName = null;
        java.lang.String intMatchScoreAwayJavaLangStringValueOfMatchScoreAway = null;
        boolean matchFinishedAfterExtraTime = false;
        int viewSuspendedViewVISIBLEViewGONE = 0;
        boolean statusSuspended = false;
        int viewMatchFinishedAfterPenaltiesViewVISIBLEViewGONE = 0;
        java.lang.String awayShortName = null;
        java.lang.String homeLogoUrl = null;
        java.lang.String intMatchScoreHomeJavaLangStringValueOfMatchScoreHome = null;
        java.lang.String awayLogoUrl = null;
        boolean matchFinishedAfterPenalties = false;
        java.lang.String homeName = null;
        java.lang.String homeCode = null;

        // Runs when the match changed or on a full rebind. With a null match every value keeps its
        // default: both scores become "0", the date and team texts become null, and both result
        // labels are GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            if (match != null) {
                // read match.endedAfterExtraTime
                matchFinishedAfterExtraTime = match.isEndedAfterExtraTime();
                // read match.scoreAway
                matchScoreAway = match.getScoreAway();
                // read match.home
                home = match.getHome();
                // read match.away
                away = match.getAway();
                // read match.scoreHome
                matchScoreHome = match.getScoreHome();
                // read match.status
                matchStatus = match.getStatus();
                // read match.formattedMatchDate
                matchFormattedMatchDate = match.getFormattedMatchDate();
                // read match.endedAfterPenalties
                matchFinishedAfterPenalties = match.isEndedAfterPenalties();
            }
        // Records the branch taken for the extra-time flag in the local copy of the bits only,
        // 0x20 for true and 0x10 for false; mDirtyFlags is not touched.
        if((dirtyFlags & 0x9L) != 0) {
            if(matchFinishedAfterExtraTime) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // The same kind of record for the penalties flag, 0x80 for true and 0x40 for false.
        if((dirtyFlags & 0x9L) != 0) {
            if(matchFinishedAfterPenalties) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read matchFinishedAfterExtraTime ? View.VISIBLE : View.GONE
                viewMatchFinishedAfterExtraTimeViewVISIBLEViewGONE = ((matchFinishedAfterExtraTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Integer.toString(matchScoreAway)
                intMatchScoreAwayJavaLangStringValueOfMatchScoreAway = java.lang.Integer.toString(matchScoreAway);
                // read Integer.toString(matchScoreHome)
                intMatchScoreHomeJavaLangStringValueOfMatchScoreHome = java.lang.Integer.toString(matchScoreHome);
                // read MatchStatus.isSuspended(match.status)
                statusSuspended = nl.vi.model.db.MatchStatus.isSuspended(matchStatus);
                // read matchFinishedAfterPenalties ? View.VISIBLE : View.GONE
                viewMatchFinishedAfterPenaltiesViewVISIBLEViewGONE = ((matchFinishedAfterPenalties) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // The same kind of record for the suspended status, 0x200 when suspended and 0x100
        // otherwise.
        if((dirtyFlags & 0x9L) != 0) {
            if(statusSuspended) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


                // read statusSuspended ? View.VISIBLE : View.GONE
                viewSuspendedViewVISIBLEViewGONE = ((statusSuspended) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


        // Home team fields are read only when the match has a home team; the team id is what the
        // logo loader receives as its source.
        if (home != null) {
            // read match.home.code
            homeCode = home.getCode();
            // read match.home.name
            homeName = home.getName();
            // read match.home.id
            homeLogoUrl = home.getId();
        }


        // The away team's code becomes awayShortName and its id becomes the away logo source.
        if (away != null) {
            // read match.away.name
            awayName = away.getName();
            // read match.away.id
            awayLogoUrl = away.getId();
            // read match.away.code
            awayShortName = away.getCode();
        }
        }
        // Only a full rebind attaches the logo listeners and sets the fixed label texts, since
        // none of them depends on a variable.
        if ((dirtyFlags & 0x8L) != 0) {
                this.logoAway.setOnClickListener(mCallback161);
                this.logoHome.setOnClickListener(mCallback162);
                nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView3, R.string.text_match_states_discontinued_abbreviation_label);
                nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView4, R.string.text_match_states_afterpenaltys_abbreviation_label);
                nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView5, R.string.text_match_states_after_extra_time_abbreviation_label);
        }
        // Example: a suspended match that ended after penalties but not after extra time shows the
        // root and mboundView4, and hides mboundView5.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, matchFormattedMatchDate);
            // Each logo gets its team's id, the value 60 and the same placeholder drawable; a
            // missing team passes a null id.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoAway, awayLogoUrl, 60, R.drawable.ph_team_52_dark);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoHome, homeLogoUrl, 60, R.drawable.ph_team_52_dark);
            // The header root's visibility follows MatchStatus.isSuspended, so when that returns
            // false the whole header is GONE.
            this.mboundView0.setVisibility(viewSuspendedViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewMatchFinishedAfterPenaltiesViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewMatchFinishedAfterExtraTimeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreAway, intMatchScoreAwayJavaLangStringValueOfMatchScoreAway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreHome, intMatchScoreHomeJavaLangStringValueOfMatchScoreHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAway, awayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayShort, awayShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHome, homeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeShort, homeCode);
        }
    }
    // callback impls
    // sourceId 1: away logo, sourceId 2: home logo
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the away logo and 2 the home logo, matching the ids given to mCallback161
        // and mCallback162.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // match
                nl.vi.model.IMatch match = mMatch;
                // view
                nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // match != null
                boolean matchJavaLangObjectNull = false;

                // A tap does nothing unless both the view callback and the match are set. Both
                // fields were copied into locals first, so a concurrent setter cannot null them
                // between the check and the call.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    matchJavaLangObjectNull = (match) != (null);
                    if (matchJavaLangObjectNull) {

                        view.onTeamClicked(match.getAway());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // match
                nl.vi.model.IMatch match = mMatch;
                // view
                nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // match != null
                boolean matchJavaLangObjectNull = false;

                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {

                    matchJavaLangObjectNull = (match) != (null);
                    if (matchJavaLangObjectNull) {

                        // Same path as case 1, but reports the home team.
                        view.onTeamClicked(match.getHome());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
