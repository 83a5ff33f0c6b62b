/*
 * Fills three text views of the live-matches sheet with fixed string resources and binds nothing
 * else, since it has no variables. invalidateAll sets the single dirty bit. executeBindings takes
 * and clears that bit under the lock and writes the texts, so they are written on the first pass
 * and again only after another invalidateAll. Views 4–9 are located by id, and the root and views
 * 1–3 by tag.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class SheetLiveMatchesBindingImpl extends SheetLiveMatchesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These six views take no values from the binding, so they are looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.done, 4);
        sViewsWithIds.put(R.id.live_matches, 5);
        sViewsWithIds.put(R.id.empty_container, 6);
        sViewsWithIds.put(R.id.live_image, 7);
        sViewsWithIds.put(R.id.live_text, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SheetLiveMatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root at 0, tagged views at 1–3, and id-mapped views at 4–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SheetLiveMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.allMatches.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The base class does not expose these two text views, so they are kept here for
        // executeBindings to write their text.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
          // No variables exist, and both arguments are ignored.
          return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means an invalidateAll during the pass leaves the bit set for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so all three texts are set. A later
        // pass with no invalidateAll finds 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.allMatches, R.string.text_live_all_matches_btn);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView1, R.string.text_live_matches_empty);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, R.string.text_live_match_moment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
