/*
 * Turns categories into rows of a one-column recycler list and keeps one category marked as
 * selected. setVideoCategories rebuilds all rows and marks them from the stored selection, while
 * selectVideoCategory stores a new selection, re-marks the existing rows in place and asks for a
 * redraw.
 */
package nl.vi.feature.media.list;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.Category;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.VideoCategoryListItemW;

public class VideoCategoriesRecyclerAdapter extends BaseRecyclerAdapter {

	public final static int SPAN = 1;

	/**
	 * Null until selectVideoCategory runs; while it is null, the all-videos category is the one
	 * marked.
	 */
	private Category mSelectedVideoCategory;

	public VideoCategoriesRecyclerAdapter(Context context, RecyclerView recyclerView) {
		super(context, recyclerView, SPAN);
	}

	public void setVideoCategories(List<Category> categories) {
		ArrayList<BaseItemWrapper> items = new ArrayList<BaseItemWrapper>();
		// Null or empty input gives an empty row list, with no dividers.
		if (categories != null && categories.size() > 0) {
			// A divider line and 16 dp of white space go above the category rows, with another 16
			// dp of white space below them.
			items.add(new DividerW((int) mContext.getResources().getDimension(R.dimen.divider_height), ContextCompat.getColor(mContext, R.color.divider), SPAN));
			items.add(new DividerW(MeasurementUtil.dpToPx(16), ContextCompat.getColor(mContext, R.color.white), SPAN));

			for (Category category : categories) {
				VideoCategoryListItemW videoCategoryListItemW = new VideoCategoryListItemW(category, SPAN);
				if (mSelectedVideoCategory == null) {
					videoCategoryListItemW.isSelected = category.isAllVideos();
				} else {
					// Matching is by id, so a different category object with id 7 is still marked
					// when the stored selection has id 7.
					videoCategoryListItemW.isSelected = category.id.equals(mSelectedVideoCategory.id);
				}
				items.add(videoCategoryListItemW);
			}

			items.add(new DividerW(MeasurementUtil.dpToPx(16), ContextCompat.getColor(mContext, R.color.white), SPAN));
		}
		setData(items);
	}

	public void selectVideoCategory(Category videoCategory) {
		this.mSelectedVideoCategory = videoCategory;
		for (BaseItemWrapper itemWrapper : getData()) {
			if (itemWrapper instanceof VideoCategoryListItemW) {
				VideoCategoryListItemW videoCategoryListItemW = (VideoCategoryListItemW)itemWrapper;
				videoCategoryListItemW.isSelected = (videoCategoryListItemW.item.id.equals(mSelectedVideoCategory.id));
			}
		}
		notifyDataSetChangedOnUiThread();
	}
}
