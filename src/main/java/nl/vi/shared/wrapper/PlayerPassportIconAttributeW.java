/*
 * Passport attribute row that adds an icon string to the inherited key and value.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderPlayerIconAttributeBinding;

public class PlayerPassportIconAttributeW extends BasePlayerPassportW<HolderPlayerIconAttributeBinding> {

    /**
     * Public and stored as given; getIcon returns it unchanged.
     */
    public String icon;

    public PlayerPassportIconAttributeW(String key, String value, String icon, int span) {
        super(R.layout.holder_player_flag_attribute, key, value, span);
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }
}
