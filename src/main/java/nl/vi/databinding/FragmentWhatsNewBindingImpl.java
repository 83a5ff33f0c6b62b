/*
 * Concrete binding for fragment_whats_new that shows the title and body of the item held by the
 * bound WhatsNewFragment. The constructor maps the layout's views into an array, hands them to the
 * abstract base and calls invalidateAll to queue a first bind. setFragment sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2; requestRebind leads the library to call executeBindings, which takes
 * and clears the bits under the lock and, if either is set, copies the item's title and body into
 * the two TextViews.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.BR;
import nl.vi.R;

public class FragmentWhatsNewBindingImpl extends FragmentWhatsNewBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so the ids take slots
        // 1 to 5 and the array has 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.extra_margin, 2);
        sViewsWithIds.put(R.id.still, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.video, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWhatsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 6-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWhatsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.TextureView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to root so the binding can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind; until it runs, title and body keep the text the layout gave them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; 0x2 alone still matches the 0x3 mask
                // in executeBindings, so a full refresh rewrites both TextViews.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable is accepted; any other id returns false and changes nothing,
        // and a value of another type fails the cast.
        if (BR.fragment == variableId) {
            setFragment((nl.vi.feature.intro.page.WhatsNewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable nl.vi.feature.intro.page.WhatsNewFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new fragment first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock means a change that arrives during the bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.feature.intro.page.WhatsNewFragment fragment = mFragment;
        nl.vi.feature.intro.page.WhatsNewItem fragmentItem = null;
        java.lang.String fragmentItemTitle = null;
        java.lang.String fragmentItemBody = null;

        // Example: setFragment right after construction gives 0x2|0x1 = 0x3, and 0x3 & 0x3 is
        // nonzero, so the item is read; a null fragment or a null item leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    fragmentItem = fragment.getItem();
                }
                if (fragmentItem != null) {
                    fragmentItemTitle = fragmentItem.getTitle();
                    fragmentItemBody = fragmentItem.getBody();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Title and body come from the same item, so they are written together; when the item
            // is missing, null is passed for both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, fragmentItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, fragmentItemBody);
        }
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
