/*
 * Adapter that turns a flat list of Selection rows into items for a single-column RecyclerView and
 * supplies the sticky section headers. updateItems keeps players with one of four known positions,
 * plus all coaches and assistant coaches. It marks rows with an even flag and hands the wrapped
 * items to the base adapter. Header ids group items by position, or into one shared coach group.
 * getHeaderTitle maps each group to a label read through ConfigHelper, which
 * onBindHeaderViewHolder binds into a header row.
 */
package nl.vi.feature.stats.team.selection;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.Selection;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.SelectionCoachListItemW;
import nl.vi.shared.wrapper.SelectionListHeaderW;
import nl.vi.shared.wrapper.SelectionPlayerListItemW;

public class TeamSelectionRecyclerAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter<BaseViewHolder> {

    private static final int SPAN = 1;
    private List<Selection> mSelections;

    public TeamSelectionRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }

    /**
     * Replaces the list and rebuilds every item at once; the list must not be null, since
     * updateItems iterates it directly.
     */
    public void setSelections(List<Selection> selection) {
        mSelections = selection;
        updateItems();
    }

    public void updateItems() {
        ArrayList<BaseItemWrapper> items = new ArrayList<>();

        boolean even = false;
        String lastType = "";

        for (int i = 0; i < mSelections.size(); i++) {
            Selection selection = mSelections.get(i);

            // A row is marked even when its type differs from the previous row's type; within a
            // run of the same type the flag alternates. For types player, player, player, coach
            // the flags come out true, false, true, true. Rows that end up skipped still advance
            // the flag and lastType.
            if (lastType.equals(selection.type) && even) {
                even = false;
            } else {
                even = true;
            }

            if ("player".equals(selection.type)) {
                String sectionTitle = selection.position;
                // Players with any other position, or none, get no row.
                if ("Attacker".equals(sectionTitle)
                        || "Midfielder".equals(sectionTitle)
                        || "Defender".equals(sectionTitle)
                        || "Goalkeeper".equals(sectionTitle)) {
                    items.add(new SelectionPlayerListItemW(selection, even, SPAN));
                }
            }

            // Coaches and assistant coaches both use the coach wrapper and, through getHeaderId,
            // share one header.
            if ("coach".equals(selection.type) || "assistant coach".equals(selection.type)) {
                items.add(new SelectionCoachListItemW(selection, even, SPAN));
            }
            lastType = selection.type;
        }

        setData(items);
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }


    @Override
    public long getHeaderId(int i) {
        if (getItem(i) instanceof SelectionPlayerListItemW) {
            SelectionPlayerListItemW w = ((SelectionPlayerListItemW) getItem(i));
            // Players are grouped by the hash of their position string, so all players with the
            // same position share one header.
            return w.getItem().getPosition().hashCode();
        }

        // all coaches share a single fixed header id
        if (getItem(i) instanceof SelectionCoachListItemW) {
            // All coach items share this one fixed value as their header id.
            return 94831770;
        }

        // Any other item gets id 0, and getHeaderTitle gives it an empty title.
        return 0;
    }

    public String getHeaderTitle(int i) {
        if (getItem(i) instanceof SelectionPlayerListItemW) {
            SelectionPlayerListItemW w = (SelectionPlayerListItemW) getItem(i);
            String sectionTitle = w.getItem().getPosition();
            if ("Attacker".equals(sectionTitle)) {
                return ConfigHelper.getString(R.string.text_stats_team_members_attackers_label);
            } else if ("Midfielder".equals(sectionTitle)) {
                return ConfigHelper.getString(R.string.text_stats_team_members_midfielders_label);
            } else if ("Defender".equals(sectionTitle)) {
                return ConfigHelper.getString(R.string.text_stats_team_members_defenders_label);
            } else if ("Goalkeeper".equals(sectionTitle)) {
                return ConfigHelper.getString(R.string.text_stats_team_members_goalkeeper_label);
            }
        }

        // Coach rows are recognised here by the shared header id rather than by their wrapper
        // type.
        if (getHeaderId(i) == 94831770) {
            return ConfigHelper.getString(R.string.text_stats_team_members_coaches_label);
        }

        return "";
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Every header uses the same layout; only its title differs.
        return onCreateViewHolder(viewGroup, R.layout.holder_selection_list_header);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {
        // A fresh wrapper is built on each bind from the header title of the item at position i.
        SelectionListHeaderW w = new SelectionListHeaderW(getHeaderTitle(i), SPAN);
        w.populate(baseViewHolder.getBinding());
    }

}
