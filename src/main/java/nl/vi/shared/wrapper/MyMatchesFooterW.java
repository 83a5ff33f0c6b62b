/*
 * Footer row for the my-matches list, using a fixed layout and the given span.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class MyMatchesFooterW extends BaseItemWrapper {

    public MyMatchesFooterW(int span) {
        super(R.layout.holder_my_matches_footer, span);
    }
}
