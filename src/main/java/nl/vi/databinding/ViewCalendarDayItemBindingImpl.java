/*
 * Shows the day-of-month number of the bound Day in dateText and forwards clicks on customCell to
 * the availability manager. Setters store a value, raise a dirty bit and request a rebind;
 * executeBindings later reads the bits and updates only the views that depend on them. The bits
 * are 0x1 for the day, 0x4 for the availability manager and 0x8 for a full refresh. Clicks go
 * through mCallback1 into _internalCallbackOnClick, which reads the current fields at click time,
 * so a new manager needs no rebind to take effect.
 */
package nl.vi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.jodamob.android.calendar.Day;

public class ViewCalendarDayItemBindingImpl extends ViewCalendarDayItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with this binding as its listener and source id 1; it is
     * attached to customCell only during a full refresh.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ViewCalendarDayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCalendarDayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.customCell.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        mCallback1 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: it attaches the click listener and, through the 0x9
                // mask, also resets the date text.
                mDirtyFlags = 0x8L;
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
        // generated variable ids: 3 = day, 16 = showDay, 1 = availabilityManager
        if (3 == variableId) {
            setDay((Day) variable);
        }
        else if (16 == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null for showDay clears it
            // instead of throwing.
            setShowDay(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else if (1 == variableId) {
            setAvailabilityManager((nl.vi.feature.match.calendar.MatchAvailabilityManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDay(@Nullable Day Day) {
        this.mDay = Day;
        synchronized(this) {
            // Bit 0x1 marks the date text as stale; notifyPropertyChanged(3) informs observers of
            // the day property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowDay(boolean showDay) {
        this.mShowDay = showDay;
    }
    @Override
    public void setAvailabilityManager(@Nullable nl.vi.feature.match.calendar.MatchAvailabilityManager AvailabilityManager) {
        this.mAvailabilityManager = AvailabilityManager;
        synchronized(this) {
            // Bit 0x4 is raised, but executeBindings tests only the 0x8 and 0x9 masks, so a new
            // manager updates no view; the click handler picks it up by reading the field when
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayDayToString = null;
        int dayDay = 0;
        nl.vi.feature.match.calendar.MatchAvailabilityManager availabilityManager = mAvailabilityManager;
        Day day = mDay;

        // Mask 0x9 covers the day bit and the full-refresh bit. Example: a day whose getDay() is 7
        // gives "7", while a null day leaves dayDay at 0, so the text becomes "0".
        if ((dirtyFlags & 0x9L) != 0) {
                if (day != null) {
                    // read day.day
                    dayDay = day.getDay();
                }


                // read String.valueOf(day.day)
                dayDayToString = String.valueOf(dayDay);
        }
        // Only a full refresh attaches the listener; since mCallback1 never changes, later day or
        // manager updates leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.customCell.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dayDayToString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.feature.match.calendar.MatchAvailabilityManager availabilityManager = mAvailabilityManager;
        Day day = mDay;

        // Both values are read into locals first, so a setter running concurrently cannot null one
        // between the check and the call. A click with either value unset does nothing, and
        // sourceId is not checked because this binding has one callback.
        if (availabilityManager != null && day != null) {
            availabilityManager.onDayClicked(day.getDate());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
