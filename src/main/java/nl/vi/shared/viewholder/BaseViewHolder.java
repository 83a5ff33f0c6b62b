package nl.vi.shared.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.shared.base.OnRecyclerClickListener;

/**
 * A row that holds its binding. The bound layouts call onClick with the row's wrapper, which is
 * handed to the listener with the holder's position.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B mBinding;
    private OnRecyclerClickListener mOnRecyclerClickListener;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener listener) {
        mOnRecyclerClickListener = listener;
    }

    public void onClick(View view, Object item) {
        onClick(view, item, null);
    }

    public void onClick(View view, Object item, Object extra) {
        if (mOnRecyclerClickListener != null) {
            mOnRecyclerClickListener.onItemClicked(getAdapterPosition(), this, view, item, extra);
        }
    }
}
