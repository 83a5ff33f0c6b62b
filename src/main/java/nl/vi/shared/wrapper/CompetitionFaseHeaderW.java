/*
 * Header row holding a single title string, hidden when that title is blank.
 */
package nl.vi.shared.wrapper;

import android.text.TextUtils;
import android.view.View;

import nl.vi.R;
import nl.vi.databinding.HolderCompetitionFaseHeaderBinding;

public class CompetitionFaseHeaderW extends BaseItemWrapper<HolderCompetitionFaseHeaderBinding> {

    public String title;

    public CompetitionFaseHeaderW(String title, int spanSize) {
        super(R.layout.holder_competition_fase_header, spanSize);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getVisibility() {
        // A null or empty title makes the header GONE, so it takes no space.
        return TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
    }
}
