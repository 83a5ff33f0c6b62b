/*
 * Category row base that holds the category and a public isSelected flag, which starts false and
 * has no setter here.
 */
package nl.vi.shared.wrapper;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import nl.vi.model.ICategory;
import nl.vi.model.db.Category;

public class BaseCategoryW<Binding extends ViewDataBinding> extends BaseItemWrapper<Binding> {

    public Category item;
    public boolean isSelected;

    public BaseCategoryW(Category item, @LayoutRes int holderLayout, int spanSize) {
        super(holderLayout, spanSize);
        this.item = item;
    }

    /**
     * Returns the stored category through the ICategory interface.
     */
    public ICategory getItem() {
        return this.item;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
