/*
 * Wraps one category as a button row in the pro feed, exposing it through its interface type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.ICategory;
import nl.vi.model.db.Category;

public class ProCategoryButtonW extends BaseItemWrapper {

    public Category item;

    public ProCategoryButtonW(Category item, int span) {
        super(R.layout.holder_pro_category_button, span);
        this.item = item;
    }

    public ICategory getItem() {
        return item;
    }
}
