/*
 * Shows a list of categories in which one can be marked as selected. Each category is wrapped in a
 * single-span VideoCategoryListItemW and handed to the base adapter, and selection state is stored
 * on those wrappers.
 */
package nl.vi.feature.pro.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.db.Category;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.VideoCategoryListItemW;

public class ProCategoriesRecyclerAdapter extends BaseRecyclerAdapter {

    private Category mSelectedVideoCategory;

    public ProCategoriesRecyclerAdapter(Context context, RecyclerView recyclerView){
        super(context, recyclerView, 1);
    }

    /**
     * Replaces the whole data set with one wrapper per category, in the order given. An empty list
     * gives an empty adapter.
     */
    public void setProCategories(List<Category> proCategories) {
        List<BaseItemWrapper> items = new ArrayList<>();

        for (Category proCategory: proCategories) {
            items.add(new VideoCategoryListItemW(proCategory, 1));
        }

        setData(items);
    }

    /**
     * Marks every wrapper whose category id equals the given category's id and clears the mark on
     * all others. The argument must be non-null because its id is read for each item. The full
     * redraw repaints the changed flags.
     */
    public void selectProCategory(Category proCategory) {
        mSelectedVideoCategory = proCategory;
        for (BaseItemWrapper item: getData()) {
            if(item instanceof VideoCategoryListItemW){
                ((VideoCategoryListItemW) item).isSelected = ((VideoCategoryListItemW) item).item.id == mSelectedVideoCategory.id;
            }
        }
        notifyDataSetChanged();
    }
}
