/*
 * Binds a Category as a video category row, handing it to BaseCategoryW together with the video
 * category layout and the view type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderVideoCategoryListItemBinding;
import nl.vi.model.db.Category;

public class VideoCategoryListItemW extends BaseCategoryW<HolderVideoCategoryListItemBinding> {

  public VideoCategoryListItemW(final Category category, final int viewType) {
    super(category, R.layout.holder_video_category_list_item, viewType);
  }
}
