/*
 * Item wrapper for a row that carries one attribute name and its value, fixed at construction
 * alongside the row's layout and span; the getters only return them.
 */
package nl.vi.shared.wrapper;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a passport row that shows an attribute name and its value.
 */
public class BasePlayerPassportW<Binding extends ViewDataBinding> extends BaseItemWrapper<Binding> {

    private final String mAttributeName;
    private final String mAttributeValue;

    public BasePlayerPassportW(@LayoutRes int holderLayout, String attributeName, String attributeValue, int span) {
        super(holderLayout, span);
        mAttributeName = attributeName;
        mAttributeValue = attributeValue;
    }

    public String getAttributeName() {
        return mAttributeName;
    }

    public String getAttributeValue() {
        return mAttributeValue;
    }
}
