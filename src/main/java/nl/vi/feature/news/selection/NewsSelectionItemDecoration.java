package nl.vi.feature.news.selection;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the grid cells: every cell gets half the margin on each side, so two neighbours are a
 * whole margin apart.
 */
public class NewsSelectionItemDecoration extends RecyclerView.ItemDecoration {

  private final int mMargin;

  public NewsSelectionItemDecoration(int margin) {
    mMargin = margin;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int half = mMargin / 2;
    outRect.set(half, half, half, half);
  }
}
