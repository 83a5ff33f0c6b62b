/*
 * Exposes each backend API client endpoint to implementing classes through default getters that
 * ask the matching module for its endpoint. The interface holds no state; implementors get all ten
 * clients just by declaring it, and the module objects decide how endpoints are built or reused.
 */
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
 * Every member has a default getter, so an implementor overrides nothing and can replace any
 * single client, for example in tests, by overriding that property.
 */
interface ApiClients {
    /**
     * With no backing field, each read runs getEndPoint() again, so code that reads a client in a
     * loop calls the module every time; keeping the result in a local avoids that.
     */
    val viMainModule: ViMainEndpoint get() = ViMainModule.getEndPoint()
    val keyCloakModule: KeyCloakEndpoint get() = KeyCloakModule.getEndPoint()
    val notificationModule: ViNotificationEndpoint get() = ViNotificationModule.getEndPoint()
    val viSportDataModule: ViSportDataEndpoint get() = ViSportDataModule.getEndPoint()
    val bookmakerModule: BettingBookmakerEndpoint get() = BookmakerApiModule.getEndPoint()
    val viMainContentModule: ViMainContentEndpoint get() = ViMainContentModule.getEndPoint()
    val apiViModule: ApiViEndpoint get() = ApiViModule.getEndPoint()
    val publishingModule: PublishingEndpoint get() = PublishingModule.getEndPoint()
    val lotameModule: LotameEndpoint get() = LotameModule.getEndPoint()
    val nextDayMediaAdsModule: NextDayMediaAdsEndpoint get() = NextDayMediaAdsModule.getEndPoint()
}
