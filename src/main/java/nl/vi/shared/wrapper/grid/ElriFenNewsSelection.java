/*
 * Wraps an ElriFenNewsSelectionModel as a grid cell of the given span, whose getters feed data
 * binding.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.databinding.HolderElriFenNewsSelectionBinding;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.shared.wrapper.BaseItemWrapper;

/**
 * Cell with a fixed layout for a ElriFenNewsSelectionModel. The getters return the model's
 * fields unchanged for data binding.
 */
public class ElriFenNewsSelection extends BaseItemWrapper<HolderElriFenNewsSelectionBinding> {

    /**
     * Kept by reference, so each getter reads the model's current field value. A null model would
     * make every getter throw.
     */
    private ElriFenNewsSelectionModel mElriFenNewsSelection;

    public ElriFenNewsSelection(ElriFenNewsSelectionModel elriFenNewsSelection, int span) {
        super(R.layout.holder_blue_conic_news_selection, span);
        mElriFenNewsSelection = elriFenNewsSelection;
    }

    public String getImage() {
        return mElriFenNewsSelection.image;
    }

    public String getTitle() {
        return mElriFenNewsSelection.title;
    }

    public String getBody() {
        return mElriFenNewsSelection.body;
    }

    public String getUrl() {
        return mElriFenNewsSelection.url;
    }
}
