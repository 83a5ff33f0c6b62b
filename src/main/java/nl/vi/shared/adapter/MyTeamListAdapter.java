/*
 * Shows Team objects one per row (span 1); setTeams stores the list and rebuilds every item
 * wrapper, which is handed to the base adapter through setData.
 */
package nl.vi.shared.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.db.Team;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.MyTeamListItemW;

public class MyTeamListAdapter extends BaseFavouritesAdapter {

    public static final int SPAN = 1;

    private List<Team> mTeams;

    public MyTeamListAdapter(Context applicationContext, RecyclerView recycler) {
        super(applicationContext, recycler, SPAN);
    }

    public void setTeams(List<Team> teams) {
        this.mTeams = teams;
        updateItems();
    }

    private void updateItems() {
        ArrayList<BaseItemWrapper> itemWs = new ArrayList<>();

        // teams must not be null. Null entries are skipped but still advance i, so the alternating
        // flag follows position in the original list: for [A, null, B] both A (i 0) and B (i 2)
        // get true.
        for(int i = 0 ; i < mTeams.size() ; i++) {
            if(mTeams.get(i) == null) continue;

            itemWs.add(new MyTeamListItemW(mTeams.get(i), SPAN, (i % 2 == 1) == false, getFavoriteCallback()));
        }

        setData(itemWs);
    }
}
