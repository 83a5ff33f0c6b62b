/*
 * Header row above the pro category buttons, using the given span.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class ProCategoriesHeaderW extends BaseItemWrapper {

    public ProCategoriesHeaderW(int span) {
        super(R.layout.holder_pro_categories_header, span);
    }
}
