package nl.vi.shared.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseAdW;
import nl.vi.shared.wrapper.BaseItemWrapper;

/**
 * A list of wrappers shown on a grid of the given span; each wrapper's layout is its view type.
 * While loading it shows the loading wrapper, and an empty list shows the empty wrapper (when the
 * subclass gives them). Ad rows are filled only while ads are shown; their ad views are kept per
 * position.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> implements AdListManager {

    protected Context mContext;
    protected RecyclerView mRecycler;
    protected int mSpan;

    private List<BaseItemWrapper> mData = new ArrayList<>();
    private boolean mLoading;
    private OnRecyclerClickListener mOnRecyclerClickListener;
    private boolean mShowAds = true;
    private final SparseArray<PublisherAdView> mAds = new SparseArray<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseRecyclerAdapter(Context context, RecyclerView recycler, int span) {
        mContext = context;
        mRecycler = recycler;
        mSpan = span;

        GridLayoutManager layoutManager = new GridLayoutManager(context, span);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                BaseItemWrapper item = getItem(position);
                return item != null ? Math.min(item.getSpanSize(), mSpan) : mSpan;
            }
        });
        recycler.setLayoutManager(layoutManager);
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener listener) {
        mOnRecyclerClickListener = listener;
    }

    public OnRecyclerClickListener getOnRecyclerClickListener() {
        return mOnRecyclerClickListener;
    }

    public void setData(List<BaseItemWrapper> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The new data is the old data with removed rows put in front and added rows put at the end;
     * only those ranges are announced as inserted, the old rows as changed.
     */
    public void setData(List<BaseItemWrapper> data, int oldDataCount, int removed, int added) {
        mData = data != null ? data : new ArrayList<>();
        notifyItemRangeInserted(0, removed);
        notifyItemRangeChanged(removed, oldDataCount);
        notifyItemRangeInserted(removed + oldDataCount, added);
    }

    public void clearData() {
        setData(new ArrayList<>());
    }

    public List<BaseItemWrapper> getData() {
        return mData;
    }

    public List<BaseItemWrapper> getItems() {
        return mData;
    }

    public void notifyDataSetChangedOnUiThread() {
        mMainHandler.post(this::notifyDataSetChanged);
    }

    /**
     * Loading goes on until all data is loaded.
     */
    public void resetLoadMore(boolean allDataLoaded) {
        setLoading(!allDataLoaded);
    }

    public void setShowAds(boolean showAds) {
        mShowAds = showAds;
    }

    public void destroyAds() {
        for (int i = 0; i < mAds.size(); i++) {
            mAds.valueAt(i).destroy();
        }
        mAds.clear();
    }

    @Override
    public void clear() {
        mAds.clear();
    }

    @Override
    public void put(int key, PublisherAdView ad) {
        mAds.put(key, ad);
    }

    @Override
    public PublisherAdView getAd(int key) {
        return mAds.get(key);
    }

    @Override
    public void remove(int key) {
        mAds.remove(key);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        notifyDataSetChanged();
    }

    /**
     * The row shown while loading, or null for none.
     */
    public BaseItemWrapper getLoadingWrapper() {
        return null;
    }

    /**
     * The row shown when offline, or null for none.
     */
    public BaseItemWrapper getOfflineWrapper() {
        return null;
    }

    /**
     * The row shown when there is nothing to show, or null for none.
     */
    public BaseItemWrapper getEmptyWrapper() {
        return null;
    }

    private BaseItemWrapper getPlaceholder() {
        if (!mData.isEmpty()) return null;
        return mLoading ? getLoadingWrapper() : getEmptyWrapper();
    }

    public BaseItemWrapper getItem(int position) {
        BaseItemWrapper placeholder = getPlaceholder();
        if (placeholder != null) return position == 0 ? placeholder : null;
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return getPlaceholder() != null ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).layout;
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder<>(binding);
        // generated data binding variable id for the holder
        binding.setVariable(6, holder);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setOnRecyclerClickListener(mOnRecyclerClickListener);
        BaseItemWrapper item = getItem(position);
        if (item instanceof BaseAdW) {
            if (mShowAds) {
                ((BaseAdW) item).populate(mContext, holder.getBinding(), this, position);
            }
        } else {
            item.populate(holder.getBinding());
        }
    }
}
