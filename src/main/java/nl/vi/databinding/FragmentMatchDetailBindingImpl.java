/*
 * Binds the match detail screen: a root RelativeLayout, a FrameLayout header container holding six
 * included header bindings (fixture, live, played, cancelled, postponed, suspended), a recycler
 * and a toolbar. The setters for match, factor and view store the value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and copies each changed
 * value into all six headers, then runs their pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner fan out to the headers in the same way. Every read or write of the flag
 * field after construction happens inside synchronized(this).
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class FragmentMatchDetailBindingImpl extends FragmentMatchDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: 0 is the root, 1 the header container, 2 to 7 the included headers,
        // and 8 and 9 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three arrays line up by position, so the first name, slot 2 and the fixture layout
        // id belong together. Reordering one array without the others would put a header binding
        // in the wrong slot.
        sIncludes.setIncludes(1, 
            new String[] {"holder_match_detail_header_fixture", "holder_match_detail_header_live", "holder_match_detail_header_played", "holder_match_detail_header_cancelled", "holder_match_detail_header_postponed", "holder_match_detail_header_suspended"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.holder_match_detail_header_fixture,
                R.layout.holder_match_detail_header_live,
                R.layout.holder_match_detail_header_played,
                R.layout.holder_match_detail_header_cancelled,
                R.layout.holder_match_detail_header_postponed,
                R.layout.holder_match_detail_header_suspended});
        // Views that carry only an android id, and no binding expression, are found through this
        // map rather than through tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.custom_toolbar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills the ten-slot array, which the private
     * constructor then unpacks.
     */
    public FragmentMatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observed fields, matching the six cases of onFieldChange.
        // The casts rely on the slot layout set up in the static block.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (nl.vi.databinding.HolderMatchDetailHeaderCancelledBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (nl.vi.databinding.HolderMatchDetailHeaderFixtureBinding) bindings[2]
            , (nl.vi.databinding.HolderMatchDetailHeaderLiveBinding) bindings[3]
            , (nl.vi.databinding.HolderMatchDetailHeaderPlayedBinding) bindings[4]
            , (nl.vi.databinding.HolderMatchDetailHeaderPostponedBinding) bindings[6]
            , (nl.vi.databinding.HolderMatchDetailHeaderSuspendedBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Marks each included header as contained in this binding, so their rebind requests go
        // through this parent's pass.
        setContainedBinding(this.headerCancelled);
        // Clears the tag that was used to locate the container during mapping.
        this.headerContainer.setTag(null);
        setContainedBinding(this.headerFixture);
        setContainedBinding(this.headerLive);
        setContainedBinding(this.headerPlayed);
        setContainedBinding(this.headerPostponed);
        setContainedBinding(this.headerSuspended);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups by view return it.
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass pushes every value into the headers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-invalidate bit, and it is part of the masks 0x440, 0x480 and
                // 0x600 in executeBindings, so one pass refreshes match, factor and view together.
                // Assigning replaces any earlier bits rather than adding to them.
                mDirtyFlags = 0x400L;
        }
        // Each header is invalidated too, because its pending state is kept apart from this
        // binding's flags.
        headerFixture.invalidateAll();
        headerLive.invalidateAll();
        headerPlayed.invalidateAll();
        headerCancelled.invalidateAll();
        headerPostponed.invalidateAll();
        headerSuspended.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the six headers has some; the first true
        // found ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerFixture.hasPendingBindings()) {
            return true;
        }
        if (headerLive.hasPendingBindings()) {
            return true;
        }
        if (headerPlayed.hasPendingBindings()) {
            return true;
        }
        if (headerCancelled.hasPendingBindings()) {
            return true;
        }
        if (headerPostponed.hasPendingBindings()) {
            return true;
        }
        if (headerSuspended.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 11, 4, 12 and 21 are the same ids the setters pass to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell that the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (11 == variableId) {
            setMatch((nl.vi.model.IMatch) variable);
        }
        else if (4 == variableId) {
            // The value is cast to Float and then unboxed for setFactor, so a null here throws
            // NullPointerException.
            setFactor((java.lang.Float) variable);
        }
        else if (12 == variableId) {
            setPresenter((nl.vi.feature.stats.match.detail.MatchDetailContract.Presenter) variable);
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
    public void setMatch(@Nullable nl.vi.model.IMatch Match) {
        this.mMatch = Match;
        synchronized(this) {
            // 0x40 marks the match. With only this bit set, executeBindings sees 0x40 & 0x440 =
            // 0x40 and pushes the match, while 0x40 & 0x480 = 0 leaves the factor alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFactor(float Factor) {
        this.mFactor = Factor;
        synchronized(this) {
            // 0x80 marks the factor; only the 0x480 mask in executeBindings tests it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.Presenter Presenter) {
        // Only stores the presenter: no flag bit is set, no rebind is requested, and
        // executeBindings does not read mPresenter.
        this.mPresenter = Presenter;
    }
    @Override
    public void setView(@Nullable nl.vi.feature.stats.match.detail.MatchDetailContract.View View) {
        this.mView = View;
        synchronized(this) {
            // 0x200 marks the view; the 0x600 mask pairs it with the full-invalidate bit.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every header so their observers follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerFixture.setLifecycleOwner(lifecycleOwner);
        headerLive.setLifecycleOwner(lifecycleOwner);
        headerPlayed.setLifecycleOwner(lifecycleOwner);
        headerCancelled.setLifecycleOwner(lifecycleOwner);
        headerPostponed.setLifecycleOwner(lifecycleOwner);
        headerSuspended.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the header. The numbers 0 to 5 follow the handler order below, not
        // the binding slots 2 to 7.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderCancelled((nl.vi.databinding.HolderMatchDetailHeaderCancelledBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLive((nl.vi.databinding.HolderMatchDetailHeaderLiveBinding) object, fieldId);
            case 2 :
                return onChangeHeaderSuspended((nl.vi.databinding.HolderMatchDetailHeaderSuspendedBinding) object, fieldId);
            case 3 :
                return onChangeHeaderPlayed((nl.vi.databinding.HolderMatchDetailHeaderPlayedBinding) object, fieldId);
            case 4 :
                return onChangeHeaderFixture((nl.vi.databinding.HolderMatchDetailHeaderFixtureBinding) object, fieldId);
            case 5 :
                return onChangeHeaderPostponed((nl.vi.databinding.HolderMatchDetailHeaderPostponedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets bit 0x1 and returns true, and any other id
     * returns false. The other five handlers follow the same pattern with bits 0x2, 0x4, 0x8, 0x10
     * and 0x20.
     */
    private boolean onChangeHeaderCancelled(nl.vi.databinding.HolderMatchDetailHeaderCancelledBinding HeaderCancelled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLive(nl.vi.databinding.HolderMatchDetailHeaderLiveBinding HeaderLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderSuspended(nl.vi.databinding.HolderMatchDetailHeaderSuspendedBinding HeaderSuspended, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderPlayed(nl.vi.databinding.HolderMatchDetailHeaderPlayedBinding HeaderPlayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderFixture(nl.vi.databinding.HolderMatchDetailHeaderFixtureBinding HeaderFixture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderPostponed(nl.vi.databinding.HolderMatchDetailHeaderPostponedBinding HeaderPostponed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass records its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so all six headers get the same value even if a
        // setter runs meanwhile.
        nl.vi.model.IMatch match = mMatch;
        float factor = mFactor;
        nl.vi.feature.stats.match.detail.MatchDetailContract.View view = mView;

        // Each mask pairs one value bit with the full-invalidate bit 0x400. The header bits 0x1 to
        // 0x20 are in none of the masks; they only make the flags non-zero, so a pass reaches the
        // executeBindingsOn calls at the end.
        long mDirtyFlagsBRFactor = dirtyFlags & 0x480L;
        long mDirtyFlagsBRMatch = dirtyFlags & 0x440L;

        if ((dirtyFlags & 0x600L) != 0) {
            this.headerCancelled.setView(view);
            this.headerFixture.setView(view);
            this.headerLive.setView(view);
            this.headerPlayed.setView(view);
            this.headerPostponed.setView(view);
            this.headerSuspended.setView(view);
        }
        if (mDirtyFlagsBRMatch != 0) {
            this.headerCancelled.setMatch(match);
            this.headerFixture.setMatch(match);
            this.headerLive.setMatch(match);
            this.headerPlayed.setMatch(match);
            this.headerPostponed.setMatch(match);
            this.headerSuspended.setMatch(match);
        }
        if (mDirtyFlagsBRFactor != 0) {
            this.headerCancelled.setFactor(factor);
            this.headerFixture.setFactor(factor);
            this.headerLive.setFactor(factor);
            this.headerPlayed.setFactor(factor);
            this.headerPostponed.setFactor(factor);
            this.headerSuspended.setFactor(factor);
        }
        // Runs each header's own pending bindings after the values above were handed down, so the
        // headers reflect them in this same pass.
        executeBindingsOn(headerFixture);
        executeBindingsOn(headerLive);
        executeBindingsOn(headerPlayed);
        executeBindingsOn(headerCancelled);
        executeBindingsOn(headerPostponed);
        executeBindingsOn(headerSuspended);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
