/*
 * Shows the signed-in user's header row: an account icon, the user's given name and, for pro users
 * only, a pro label image. When no one is logged in, nothing is drawn at all.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.loginAndSettingsView

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.util.authentication
import nl.vi.compose.util.keycloakHandler
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

/**
 * proUser only decides whether the pro label is added; the logged-in check is read from
 * authentication inside the body rather than passed in.
 */
@Composable
fun MyViLoggedInUserView(proUser: Boolean) {
    // Returning before Row emits nothing, so a logged-out state leaves no icon or empty row
    // behind.
    if (authentication.isLoggedIn().not()) return
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icn_account),
            contentDescription = stringResource(id = R.string.user_icon_content_description),
            modifier = Modifier.padding(padding_6)
        )

        // When getLoggedUser returns null, the elvis yields an empty string, so the icon still
        // shows with blank text.
        Text(
            text = keycloakHandler.getLoggedUser()?.getGivenName() ?: "",
            modifier = Modifier.padding(start = padding_2),
            style = openSansSemiBold_14.copy(color = colorResource(id = R.color.blue)),
        )

        // The label is pinned to the top of a fixed 44dp column instead of being centered like the
        // icon and name.
        if (proUser) {
            Column(
                modifier = Modifier.height(44.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_label_pro_s),
                    contentDescription = stringResource(id = R.string.user_pro_label_content_description),
                    modifier = Modifier.padding(start = padding_8)
                )
            }
        }
    }
}
