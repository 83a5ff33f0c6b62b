/*
 * Holds one title string for a competition subheader row, shown with the subheader layout under
 * the given header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class CompetitionSubheaderW extends BaseItemWrapper {

    public String title;

    public CompetitionSubheaderW(String title, int headerType) {
        super(R.layout.holder_competition_subheader, headerType);

        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
