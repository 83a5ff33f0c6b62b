/*
 * Key-value attribute row of a player passport; all storage and binding come from
 * BasePlayerPassportW.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderPlayerAttributeBinding;

public class PlayerPassportAttributeW extends BasePlayerPassportW<HolderPlayerAttributeBinding> {

    public PlayerPassportAttributeW(String key, String value, int span) {
        super(R.layout.holder_player_attribute, key, value, span);
    }
}
