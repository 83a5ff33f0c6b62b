/*
 * Turns a list of menu groups into the flat row list the RecyclerView shows. setMenu walks the
 * groups in order, emits a header for each group, then one row per item, then a divider between
 * groups, and hands the finished list to the base adapter's setData.
 */
package nl.vi.feature.more;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.MoreMenuGroup;
import nl.vi.model.db.MoreMenuItem;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.MoreMenuHeaderW;
import nl.vi.shared.wrapper.MoreMenuItemW;

public class MoreMenuAdapter extends BaseRecyclerAdapter {
    //region CONSTRUCTORS
    public MoreMenuAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, 1);
    }
    //endregion

    //region PUBLIC METHODS
    public void setMenu(List<MoreMenuGroup> items) {
        List<BaseItemWrapper> wrappers = new ArrayList<>();

        int menuRows;
        // items must not be null; an empty list yields no rows at all.
        int max = items.size();
        for (int i = 0; i < max; i++) {
            MoreMenuGroup moreMenuGroup = items.get(i);

            MoreMenuHeaderW header = new MoreMenuHeaderW(moreMenuGroup.getName());
            wrappers.add(header);

            List<MoreMenuItem> moreMenuItems = moreMenuGroup.items;
            // A group whose items list is null still gets its header, just with no item rows under
            // it.
            if (moreMenuItems != null) {
                menuRows = moreMenuItems.size();
                for (int j = 0; j < menuRows; j++) {
                    MoreMenuItem moreMenuItem = moreMenuItems.get(j);
                    // The even flag restarts at each group, so items 0, 1 and 2 of every group get
                    // true, false, true.
                    MoreMenuItemW wrapper = new MoreMenuItemW(moreMenuItem, j % 2 == 0);
                    wrappers.add(wrapper);
                }
            }

            // No divider after the last group: with three groups, dividers follow only groups 0
            // and 1.
            if (i < max - 1) {
                DividerW divider = new DividerW((int) mContext.getResources().getDimension(R.dimen.status_bar),
                        ContextCompat.getColor(mContext, R.color.white), 1);
                wrappers.add(divider);
            }
        }

        super.setData(wrappers);
    }
    //endregion
}
