/*
 * Nationality row: an icon attribute whose key is the configured nation label, looked up when the
 * row is built.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class PlayerPassportNationalityW extends PlayerPassportIconAttributeW {

    public PlayerPassportNationalityW(String value, String icon, int span) {
        super(ConfigHelper.getString(R.string.text_stats_player_passport_nation_label), value, icon, span);
    }
}
