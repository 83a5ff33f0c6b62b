/*
 * A base for grid cells that show a nested vertical list of child wrappers inside one news grid
 * cell. Subclasses fill mData and then pass their binding's RecyclerView to populateRecycler. That
 * method installs an adapter that reads mData directly by position. Each child's layout id also
 * serves as its view type, so the adapter inflates and binds that layout through data binding, and
 * it attaches the shared recycler click listener to every bound holder.
 */
package nl.vi.shared.wrapper.grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class BaseGridList<T extends ViewDataBinding> extends BaseNewsGridItemWrapper<T> {

    /**
     * Starts empty. List order is row order in the nested list, and every element must carry a
     * layout id that DataBindingUtil can inflate.
     */
    protected ArrayList<BaseItemWrapper> mData;
    protected OnRecyclerClickListener mOnRecyclerClickListener;

    public BaseGridList(int layout, NewsGridItem item, int span, boolean isFirstGridItem, boolean isBookMark, OnRecyclerClickListener onRecyclerClickListener, OnBookmarkClickListener listener) {
        super(layout, item, span, isFirstGridItem, isBookMark, listener);
        mOnRecyclerClickListener = onRecyclerClickListener;
        mData = new ArrayList<>();
    }

    /**
     * Each call installs a new layout manager and adapter, replacing any set before. The adapter
     * keeps no copy and reads mData at bind time.
     */
    protected void populateRecycler(RecyclerView recycler) {
        final LayoutInflater inflater = LayoutInflater.from(recycler.getContext());

        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
                // The viewType argument is the child's layout id from getItemViewType, so it is
                // inflated directly as a layout resource.
                return new BaseViewHolder<ViewDataBinding>(DataBindingUtil.inflate(inflater, layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                BaseItemWrapper item = mData.get(position);
                item.populate(holder.getBinding());

                // With a null listener the holder's click handling is left as it was.
                if (mOnRecyclerClickListener != null) {
                    holder.setOnRecyclerClickListener(mOnRecyclerClickListener);
                }
            }

            @Override
            public int getItemViewType(int position) {
                return mData.get(position).layout;
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        });
    }
}
