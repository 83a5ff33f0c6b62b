/*
 * Base for list adapters whose items can carry a favourite-toggle listener typed to a database
 * model. Subclasses hand the stored listener to new item wrappers through getFavoriteCallback.
 * setFavoriteToggledListener also pushes it into each BaseFavouriteWrapper already in the data, so
 * the listener reaches those items whether it is set before or after the data.
 */
package nl.vi.shared.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.vi.model.IBaseDbModel;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.BaseFavouriteWrapper;
import nl.vi.shared.wrapper.BaseItemWrapper;

public abstract class BaseFavouritesAdapter<Wrapper extends BaseItemWrapper, DbModel extends IBaseDbModel>
        extends BaseRecyclerAdapter {

    private OnFavoriteToggledListener<DbModel> mFavoriteCallback;

    protected BaseFavouritesAdapter(Context context, RecyclerView recycler, int span) {
        super(context, recycler, span);
    }

    protected OnFavoriteToggledListener<DbModel> getFavoriteCallback() {
        return mFavoriteCallback;
    }

    public void setFavoriteToggledListener(OnFavoriteToggledListener<DbModel> favoriteCallback) {
        mFavoriteCallback = favoriteCallback;

        List<BaseItemWrapper> articleWrappers = this.getData();

        // Null or empty data is skipped, and wrappers of other types get no callback.
        if(articleWrappers != null && articleWrappers.size() != 0) {
            for(BaseItemWrapper wrapper : articleWrappers) {
                if(wrapper instanceof BaseFavouriteWrapper)
                    ((BaseFavouriteWrapper) wrapper).setFavoriteCallback(mFavoriteCallback);
            }
        }
    }
}
