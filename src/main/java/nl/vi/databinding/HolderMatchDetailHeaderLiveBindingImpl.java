/*
 * Implements the live header binding. The constructor maps the view tree into a 15-slot array,
 * copies each slot into its typed field, creates two click callbacks and marks the binding fully
 * dirty. setMatch and setView set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the object lock and writes views only for the bits that are
 * set. Match data fills the date, minute, both scores, team names and codes and loads both team
 * logos, and the whole header is shown only while the match status counts as live. Taps on a logo
 * reach _internalCallbackOnClick and are forwarded to the view callback with that side's team.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

/**
 * Implementing the listener interface lets each OnClickListener call back here with its numeric
 * source id.
 */
public class HolderMatchDetailHeaderLiveBindingImpl extends HolderMatchDetailHeaderLiveBinding implements nl.vi.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with ids but no bound values are placed in slots 11 through 14 of the bindings array;
    // bound views take slots 0 through 10.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_height, 11);
    sViewsWithIds.put(R.id.center_container, 12);
    sViewsWithIds.put(R.id.team_home_container, 13);
    sViewsWithIds.put(R.id.team_away_container, 14);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback42;
  @Nullable
  private final android.view.View.OnClickListener mCallback41;

  public HolderMatchDetailHeaderLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 15 is the bindings array size, covering slots 0 through 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private HolderMatchDetailHeaderLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the base constructor's parameter order, for example slot 12 becomes
    // centerContainer and slot 1 becomes date. The local field count is 0 because no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[11]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.date.setTag(null);
    this.logoAway.setTag(null);
    this.logoHome.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.minute.setTag(null);
    this.scoreAway.setTag(null);
    this.scoreHome.setTag(null);
    this.teamAway.setTag(null);
    this.teamAwayShort.setTag(null);
    this.teamHome.setTag(null);
    this.teamHomeShort.setTag(null);
    // Links the root view to this binding so later lookups from the view can find it.
    setRootTag(root);
    // listeners
    mCallback42 = new nl.vi.generated.callback.OnClickListener(this, 2);
    mCallback41 = new nl.vi.generated.callback.OnClickListener(this, 1);
    // Runs last so that both callbacks already exist when the first binding pass attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidate flag; it replaces the all-ones start value and is covered by
        // both masks in executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the all-ones start value, counts as pending.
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
    // Ids 4, 11 and 21 name the factor, match and view variables; any other id changes nothing and
    // returns false.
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

  @Override
  public void setFactor(float Factor) {
    this.mFactor = Factor;
  }

  @Override
  public void setMatch(@Nullable nl.vi.model.IMatch Match) {
    // Bit 0x2 marks the match as changed so the next pass rewrites every match-driven view.
    this.mMatch = Match;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells property observers that the match variable changed, before the rebind is requested.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setView(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.View View) {
    // Bit 0x4 is never tested in executeBindings; taps read mView at the moment of the click, so a
    // new view takes effect without any view update.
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
    // Taking and clearing the flags under the lock means a setter called during this pass sets
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    nl.vi.model.ITeam matchHome = null;
    boolean matchStatusIsLiveMatchStatus = false;
    java.lang.String matchHomeCode = null;
    // Reading mMatch once keeps the whole pass consistent even if setMatch runs in between.
    nl.vi.model.IMatch match = mMatch;
    java.lang.String matchFormattedMatchDate = null;
    java.lang.String matchHomeName = null;
    java.lang.String matchMinute = null;
    nl.vi.model.ITeam matchAway = null;
    java.lang.String matchAwayName = null;
    java.lang.String matchAwayCode = null;
    int matchScoreHome = 0;
    int matchScoreAway = 0;
    java.lang.String matchStatus = null;
    java.lang.String matchAwayLogoAndroidViewViewGoneMatchLiveMatchStatusScoreAwayAndroid = null;
    java.lang.String matchHomeLogoAndroidViewViewGoneMatchLiveMatchStatusScoreHomeAndroid = null;
    int matchHomeLogoAndroidViewViewGoneAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
    java.lang.String matchHomeId = null;
    java.lang.String matchAwayId = null;

    // 0xa is 0x2 | 0x8, so match fields are recomputed when the match changed or after a full
    // invalidate.
    if ((dirtyFlags & 0xaL) != 0) {

        // With a null match the locals keep their defaults: both scores show "0", the texts become
        // null, and a null status is passed to isLive.
        if (match != null) {
            // read match.scoreAway
            matchScoreAway = match.getScoreAway();
            // read match.home
            matchHome = match.getHome();
            // read match.minute
            matchMinute = match.getMinute();
            // read match.status
            matchStatus = match.getStatus();
            // read match.formattedMatchDate
            matchFormattedMatchDate = match.getFormattedMatchDate();
            // read match.away
            matchAway = match.getAway();
            // read match.scoreHome
            matchScoreHome = match.getScoreHome();
        }

        // read Integer.toString(match.scoreAway)
        matchAwayLogoAndroidViewViewGoneMatchLiveMatchStatusScoreAwayAndroid = java.lang.Integer.toString(matchScoreAway);
        // read MatchStatus.isLive(match.status)
        matchStatusIsLiveMatchStatus = nl.vi.model.db.MatchStatus.isLive(matchStatus);
        // read Integer.toString(match.scoreHome)
        matchHomeLogoAndroidViewViewGoneMatchLiveMatchStatusScoreHomeAndroid = java.lang.Integer.toString(matchScoreHome);
        if((dirtyFlags & 0xaL) != 0) {
            if(matchStatusIsLiveMatchStatus) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Home and away teams are read separately; a missing team leaves its name, code and id
        // null, and the null id is still passed to the logo loader.
        if (matchHome != null) {
            // read match.home.code
            matchHomeCode = matchHome.getCode();
            // read match.home.name
            matchHomeName = matchHome.getName();
            // read match.home.id
            matchHomeId = matchHome.getId();
        }
        if (matchAway != null) {
            // read match.away.name
            matchAwayName = matchAway.getName();
            // read match.away.code
            matchAwayCode = matchAway.getCode();
            // read match.away.id
            matchAwayId = matchAway.getId();
        }
        // read MatchStatus.isLive(match.status) ? View.VISIBLE : View.GONE
        matchHomeLogoAndroidViewViewGoneAndroidViewViewVISIBLEAndroidViewViewGONE = ((matchStatusIsLiveMatchStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Same mask as above, so views are written only when the values were just recomputed.
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, matchFormattedMatchDate);
        // Each logo is loaded from the team id, with a dark team placeholder drawable passed
        // alongside.
        nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoAway, matchAwayId, 60, R.drawable.ph_team_52_dark);
        nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.logoHome, matchHomeId, 60, R.drawable.ph_team_52_dark);

        // Hides or shows the root itself, so a non-live match collapses the entire header.
        this.mboundView0.setVisibility(matchHomeLogoAndroidViewViewGoneAndroidViewViewVISIBLEAndroidViewViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, matchMinute);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreAway, matchAwayLogoAndroidViewViewGoneMatchLiveMatchStatusScoreAwayAndroid);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreHome, matchHomeLogoAndroidViewViewGoneMatchLiveMatchStatusScoreHomeAndroid);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAway, matchAwayName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamAwayShort, matchAwayCode);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHome, matchHomeName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamHomeShort, matchHomeCode);
    }
    // Listeners are attached only on a full invalidate, such as the one from the constructor,
    // because the callback objects never change.
    if ((dirtyFlags & 0x8L) != 0) {

        this.logoAway.setOnClickListener(mCallback41);
        this.logoHome.setOnClickListener(mCallback42);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Id 1 comes from the away logo's callback and id 2 from the home logo's callback.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // match
        nl.vi.model.IMatch match = mMatch;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // match != null
        boolean matchJavaLangObjectNull = false;
        // view
        nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;

        matchJavaLangObjectNull = (match) != (null);
        viewJavaLangObjectNull = (view) != (null);

        // A tap is ignored while either the view or the match is null.
        if (viewJavaLangObjectNull && matchJavaLangObjectNull) {
            // read view.onTeamClicked(match.away)
            view.onTeamClicked(match.getAway());
        }
        return;
      }
      case 2: {
        // localize variables for thread safety
        // match
        nl.vi.model.IMatch match = mMatch;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // match != null
        boolean matchJavaLangObjectNull = false;
        // view
        nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;

        matchJavaLangObjectNull = (match) != (null);
        viewJavaLangObjectNull = (view) != (null);

        // Sends the home team for taps on the home logo.
        if (viewJavaLangObjectNull && matchJavaLangObjectNull) {
            // read view.onTeamClicked(match.home)
            view.onTeamClicked(match.getHome());
        }
        return;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): match
      flag 2 (0x4L): view
      flag 3 (0x8L): null
      flag 4 (0x10L): MatchStatus.isLive(match.status) is false
      flag 5 (0x20L): MatchStatus.isLive(match.status) is true
    flag mapping end*/
}
