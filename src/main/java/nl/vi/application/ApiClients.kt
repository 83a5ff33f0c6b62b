package nl.vi.application

import nl.vi.shared.module.api.module.api_vi.ApiViEndpoint
import nl.vi.shared.module.api.module.api_vi.ApiViModule
import nl.vi.shared.module.api.module.bookmaker.BettingBookmakerEndpoint
import nl.vi.shared.module.api.module.bookmaker.BookmakerApiModule
import nl.vi.shared.module.api.module.keycloak.KeyCloakEndpoint
import nl.vi.shared.module.api.module.keycloak.KeyCloakModule
import nl.vi.shared.module.api.module.lotame.LotameEndpoint
import nl.vi.shared.module.api.module.lotame.LotameModule
import nl.vi.shared.module.api.module.main.ViMainEndpoint
import nl.vi.shared.module.api.module.main.ViMainModule
import nl.vi.shared.module.api.module.main_content.ViMainContentEndpoint
import nl.vi.shared.module.api.module.main_content.ViMainContentModule
import nl.vi.shared.module.api.module.next_day_media.NextDayMediaAdsEndpoint
import nl.vi.shared.module.api.module.next_day_media.NextDayMediaAdsModule
import nl.vi.shared.module.api.module.notification.ViNotificationEndpoint
import nl.vi.shared.module.api.module.notification.ViNotificationModule
import nl.vi.shared.module.api.module.publishing.PublishingEndpoint
import nl.vi.shared.module.api.module.publishing.PublishingModule
import nl.vi.shared.module.api.module.sportdata.ViSportDataEndpoint
import nl.vi.shared.module.api.module.sportdata.ViSportDataModule

/**
 * Each getter reads the module's endPoint on every access rather than caching it, so implementers
 * always see whatever endPoint the module currently holds.
 */
interface ApiClients {
    /**
     * Explicit endpoint types keep implementers bound to these interfaces.
     */
    val viMainModule: ViMainEndpoint get() = ViMainModule.endPoint
    val keyCloakModule: KeyCloakEndpoint get() = KeyCloakModule.endPoint
    val notificationModule: ViNotificationEndpoint get() = ViNotificationModule.endPoint
    val viSportDataModule: ViSportDataEndpoint get() = ViSportDataModule.endPoint
    val bookmakerModule: BettingBookmakerEndpoint get() = BookmakerApiModule.endPoint
    val viMainContentModule: ViMainContentEndpoint get() = ViMainContentModule.endPoint
    val apiViModule: ApiViEndpoint get() = ApiViModule.endPoint
    val publishingModule: PublishingEndpoint get() = PublishingModule.endPoint
    val lotameModule: LotameEndpoint get() = LotameModule.endPoint
    val nextDayMediaAdsModule: NextDayMediaAdsEndpoint get() = NextDayMediaAdsModule.endPoint
}
