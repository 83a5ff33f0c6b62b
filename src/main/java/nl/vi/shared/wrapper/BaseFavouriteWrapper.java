/*
 * Base for rows with a favourite checkbox: a tap toggles the box, then reports the subclass's
 * getItem result with the new checked state to an optional listener.
 */
package nl.vi.shared.wrapper;

import android.widget.CheckBox;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import nl.vi.model.IBaseDbModel;
import nl.vi.shared.adapter.OnFavoriteToggledListener;

@SuppressWarnings("unused")
public abstract class BaseFavouriteWrapper<Binding extends ViewDataBinding, T extends IBaseDbModel> extends BaseItemWrapper<Binding> {

    private OnFavoriteToggledListener<T> mFavoriteCallback;

    protected BaseFavouriteWrapper(@LayoutRes int holderLayout, int spanSize, OnFavoriteToggledListener<T> favoriteCallback) {
        super(holderLayout, spanSize);
        mFavoriteCallback = favoriteCallback;
    }

    public void setFavoriteCallback(OnFavoriteToggledListener<T> callback) {
        mFavoriteCallback = callback;
    }

    public void onCheckboxSelected(CheckBox checkBox) {
        // Disabled checkboxes ignore taps and never reach the listener.
        if(!checkBox.isEnabled()) {
            return;
        }

        // Toggle before reading, so an unchecked box reports true.
        checkBox.toggle();

        boolean isChecked = checkBox.isChecked();

        // With no listener, the tap only changes the checkbox.
        if(mFavoriteCallback != null) {
            mFavoriteCallback.onFavoriteToggled(getItem(), isChecked);
        }
    }

    public abstract T getItem();

}
