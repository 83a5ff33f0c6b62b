/*
 * Base row model holding the holder layout id and grid span; populate binds the wrapper itself
 * into its layout.
 */
package nl.vi.shared.wrapper;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public class BaseItemWrapper<Binding extends ViewDataBinding> {

    public int layout;
    public int span;

    public BaseItemWrapper(@LayoutRes int holderLayout, int spanSize) {
        this.layout = holderLayout;
        this.span = spanSize;
    }

    public int getSpanSize() {
        return span;
    }

    public void populate(Binding binding) {
        // generated data binding variable id for this wrapper
        binding.setVariable(22, this);
        // Evaluates the bindings now, so the views show this wrapper's values immediately.
        binding.executePendingBindings();
    }

    /**
     * Subclasses that do not override this all report 0.
     */
    public long getId() {
        return 0;
    }
}
