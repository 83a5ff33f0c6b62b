/*
 * Holds a section title for the more-menu list, bound to the header layout with a fixed span of 1.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class MoreMenuHeaderW extends BaseItemWrapper {

    private String title;

    public MoreMenuHeaderW(String title) {
        super(R.layout.holder_more_menu_header, 1);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
