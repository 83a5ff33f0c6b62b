/*
 * A grid cell that shows a list of news items as a nested vertical list of HighlightDefault rows.
 * The constructor wraps each NewsGridItem once into mData. populate then installs an adapter that
 * reads mData by position and uses each row's layout id as both its view type and the resource to
 * inflate. It also attaches the shared recycler click listener to each holder. The bookmark flag
 * and listener go to every row, so a row's removeBookmark forwards its own item id.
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
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.HolderGridTwoHighlightsListBinding;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseItemWrapper;

public class GridTwoHighlightsList extends BaseItemWrapper<HolderGridTwoHighlightsListBinding> {
    private final boolean mIsBookmark;
    /**
     * Filled once by init in the constructor. Later changes to the passed item list are not picked
     * up.
     */
    private ArrayList<BaseItemWrapper> mData;
    private List<NewsGridItem> mNewsGridItemList;
    private OnRecyclerClickListener mOnRecyclerClickListener;
    private OnBookmarkClickListener mOnBookmarkClickListener;

    public GridTwoHighlightsList(List<NewsGridItem> newsGridItemList, int span, boolean isBookMark, OnRecyclerClickListener onRecyclerClickListener, OnBookmarkClickListener onBookmarkClickListener) {
        super(R.layout.holder_grid_two_highlights_list, span);
        mNewsGridItemList = newsGridItemList;
        mOnRecyclerClickListener = onRecyclerClickListener;
        mOnBookmarkClickListener = onBookmarkClickListener;
        mData = new ArrayList<>();
        mIsBookmark = isBookMark;
        init();
    }

    /**
     * Appends one row per item, so calling it again would duplicate rows. Each row gets span 1 and
     * is never marked first, so on tablets every row has a top margin and elsewhere none does.
     */
    protected void init() {
        for (int i = 0; i < this.mNewsGridItemList.size(); i++) {
            NewsGridItem subItem = this.mNewsGridItemList.get(i);
            mData.add(new HighlightDefault(subItem, 1, false, mIsBookmark, mOnBookmarkClickListener));
        }
    }

    @Override
    public void populate(HolderGridTwoHighlightsListBinding binding) {
        super.populate(binding);
        final LayoutInflater inflater = LayoutInflater.from(binding.recycler.getContext());

        // Every populate builds a new adapter and layout manager over the same mData.
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(binding.recycler.getContext()));
        binding.recycler.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
                // viewType is the row's layout id from getItemViewType, inflated directly as a
                // layout resource.
                return new BaseViewHolder<ViewDataBinding>(DataBindingUtil.inflate(inflater, layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                BaseItemWrapper item = mData.get(position);
                item.populate(holder.getBinding());

                // Without a listener, holders keep their previous click behaviour.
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
