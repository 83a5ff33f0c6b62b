/*
 * Lineup row base holding a lineup entry and a flag that selects the alternative row background.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import androidx.annotation.LayoutRes;

import nl.vi.model.ILineup;
import nl.vi.model.db.Lineup;

public class BaseLineupW extends BaseItemWrapper {

    public Lineup item;
    public boolean alternativeBackground;

    public BaseLineupW(Lineup item, @LayoutRes int holderLayout, int spanSize, boolean alternativeBackground) {
        super(holderLayout, spanSize);
        this.item = item;
        this.alternativeBackground = alternativeBackground;
    }

    public ILineup getItem() {
        return item;
    }

    public boolean isAlternativeBackground() {
        return alternativeBackground;
    }

    public int getShirtNumberVisibility() {
        // A shirt number of 0 hides the number with INVISIBLE, which unlike GONE keeps its layout
        // space.
        return this.item.shirtNumber == 0 ? View.INVISIBLE : View.VISIBLE;
    }
}
