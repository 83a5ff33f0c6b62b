// Stand-in for the unserved spotlight (coach mark) library: callbacks of a shown coach mark.
package nl.fenralix.spotlight.utils;

import nl.fenralix.spotlight.SpotlightView;

public interface SpotlightListener {
    void onUserClicked(String usageId);

    void onOkClicked(SpotlightView spotlightView);
}
