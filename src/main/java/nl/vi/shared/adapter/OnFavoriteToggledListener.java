/*
 * Callback that receives a toggled database model and a boolean named current.
 */
package nl.vi.shared.adapter;

import nl.vi.model.IBaseDbModel;

public interface OnFavoriteToggledListener<T extends IBaseDbModel> {
    void onFavoriteToggled(T object, boolean current);
}
