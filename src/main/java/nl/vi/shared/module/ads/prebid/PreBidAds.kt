/*
 * Sets up header bidding for banner ads and builds Ad Manager banner views whose load waits on a
 * bid request. initialize configures the Prebid SDK, and setGDPRParamsIfNeeded copies consent
 * state into its targeting; both hand their work to background coroutines and return at once.
 * createNewAdView stores the requested canvas size in shared state and builds a view with a
 * listener. It then builds a request carrying audience, betting, age gate and tag targeting, and
 * fetches demand for a banner unit of that size before loading the view. When an ad loads, the
 * view is resized to one of two known canvas sizes.
 */
package nl.vi.shared.module.ads.prebid

import android.app.Activity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AdsModules
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppReviewModule
import nl.vi.compose.news_detail.model.Tag
import nl.vi.extensions.addCustomListener
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.betting.betting_handler.BettingHandler
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.Signals
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

object PreBidAds : ObjectLogger(), AppGlobalContext, AdsModules, AppLoggerModule, AppReviewModule {
	val serverAccountID = "YOUR_PREBID_SERVER_ACCOUNT_ID"
	val OMID_PARTNER_NAME = "Google"
	val OMID_PARTNER_VERSION = "223704000.223704000"
	val ARTICLE_TAG_KEY = "page_tags"
	/**
	 * With PUBLICATION mode, concurrent first reads may each run the initializer, but every reader
	 * then sees the single value that was stored first.
	 */
	val adsCanvasSizeOption1 by lazy(LazyThreadSafetyMode.PUBLICATION) { AdsCanvasSize(250, 300) }
	val adsCanvasSizeOption2 by lazy(LazyThreadSafetyMode.PUBLICATION) { AdsCanvasSize(240, 320) }
	val adsCanvasSizeOption3 by lazy(LazyThreadSafetyMode.PUBLICATION) { AdsCanvasSize(250, 320) }
	val adsCanvasSizeOption4 by lazy(LazyThreadSafetyMode.PUBLICATION) { AdsCanvasSize(600, 300) }
	val hostURl = "https://worker4-api.relevant-digital.com"
	/**
	 * Built when the object is first initialised, by appending the auction path to hostURl;
	 * initialize passes it to the SDK as the server host.
	 */
	val customHost = Host.CUSTOM.also { it.setHostUrl("$hostURl/openrtb2/auction") }
	val signalApiLevel = 7
	/**
	 * Holds only the size from the most recent createNewAdView call. Each call overwrites it, and
	 * that call's banner unit reads it back.
	 */
	var requestedAdsCanvasSize: AdsCanvasSize = adsCanvasSizeOption1
		private set

	fun initialize() {
		// The launch returns at once; inside it, these settings are applied before SDK
		// initialisation starts on the main thread.
		CoroutineScope(Dispatchers.Default).launch {
			PrebidMobile.setPrebidServerAccountId(serverAccountID)
			PrebidMobile.setPrebidServerHost(customHost)
			TargetingParams.setOmidPartnerName(OMID_PARTNER_NAME)
			TargetingParams.setOmidPartnerVersion(OMID_PARTNER_VERSION)
			PrebidMobile.setPbsDebug(false)
			withContext(Dispatchers.Main) {
				PrebidMobile.initializeSdk(appContext) { status ->
					log("initialization complete with status: ${status.name}")
				}
			}
		}
	}

	/**
	 * Runs in a background coroutine, so it returns before consent is read. Outside GDPR nothing
	 * is set, so values from an earlier call stay in place.
	 */
	fun setGDPRParamsIfNeeded(activity: Activity) {
		CoroutineScope(Dispatchers.Default).launch {
			if (googleConsent.isGDPR()) {
				TargetingParams.setSubjectToGDPR(true)
				TargetingParams.setGDPRConsentString(googleConsent.getTransparencyConsentString())
			}
		}
	}

	fun createNewAdView(
		addUnitId: AdUnits,
		contentURL: String,
		height: Int = adsCanvasSizeOption1.height,
		width: Int = adsCanvasSizeOption1.width,
		customAdsSize: Array<AdSize> = arrayOf(),
		tags: List<Tag> = mutableListOf(),
	): AdManagerAdView {
		requestedAdsCanvasSize = AdsCanvasSize(height, width)
		val view = AdManagerAdView(appContext).apply {
			this.adUnitId = addUnitId.adsProperty.id
			// Sizes supplied by the caller replace the default pair of option 1 and option 2
			// entirely.
			if (customAdsSize.isNotEmpty())
				setAdSizes(*customAdsSize)
			else
				setAdSizes(AdSize(adsCanvasSizeOption1.width, adsCanvasSizeOption1.height), AdSize(adsCanvasSizeOption2.width, adsCanvasSizeOption2.height))
			addCustomListener(object : AdViewCallback {
				override fun onAdLoaded() {
					super.onAdLoaded()
					// Once a creative has loaded, its real size is looked up. On success the view
					// is narrowed to a single known size; on failure only a log line is written,
					// and the sizes set above remain.
					AdViewUtils.findPrebidCreativeSize(this@apply, object : AdViewUtils.PbFindSizeListener {
						override fun success(width: Int, height: Int) {
							setAdSizes(getCanvasAdSize(height, width))
							log("PreBid module: succeed find prebid creative size, width: $width and height: $height")
						}

						override fun failure(error: PbFindSizeError) {
							log("PreBid module: failed find prebid creative size, error code: ${error.code} - descr.: ${error.description} and domain: ${error.domain}")
						}
					})
				}

				override fun onAdImpression() {
					super.onAdImpression()
					log("PreBid module: ${addUnitId.adsProperty.id} impression count")
				}

				override fun onAdFailedToLoad(error: LoadAdError) {
					super.onAdFailedToLoad(error)
					log("PreBid module: failed to load ad with ID ${addUnitId.adsProperty.id}, cause: ${(error.cause?.message)}")
				}
			})
		}
		val adRequest: AdManagerAdRequest =
			AdManagerAdRequest.Builder().apply {
				// Audience IDs are comma-joined, so ["a", "b"] becomes "a,b"; no key is sent when
				// the list is empty.
				if (lotame.audienceIDList.isNotEmpty()) {
					addCustomTargeting(lotame.getLotameAudienceKey(), lotame.audienceIDList.joinToString(","))
				}
				// Sent as the text "true" or "false".
				addCustomTargeting("betting", BettingHandler.canShowBettingOdds().toString())
				// The selection state's enum name is sent in lowercase.
				addCustomTargeting(ageGateModule.CUSTOM_TARGET_AGE_GATE_KEY, ageGateModule.getAgeGateSelectionState().name.lowercase())
				if (tags.isNotEmpty()) {
					// Tag labels are normalised to lowercase with spaces and dots as underscores
					addCustomTargeting(
						ARTICLE_TAG_KEY,
						tags.asSequence().map { tagFound ->
							tagFound.label.lowercase()
								.replace(" ", "_")
								.replace("  ", "_")
								.replace("   ", "_")
								.replace(".", "_")
						}.toList()
					)
				}
				// A blank URL leaves the content URL unset rather than sending empty text.
				if (contentURL.isNotBlank())
					setContentUrl(contentURL)
			}.build()
		// Reads the size stored in requestedAdsCanvasSize above, so the bid asks for the caller's
		// height and width, not for the view's ad sizes.
		val bAdUnit = BannerAdUnit(addUnitId.adsProperty.configID, requestedAdsCanvasSize.width, requestedAdsCanvasSize.height)
		val parameters = BannerParameters().apply {
			api = listOf(Signals.Api(signalApiLevel))
		}
		bAdUnit.bannerParameters = parameters
		log("Request content url: ${adRequest.neighboringContentUrls}")
		// The view loads only from this callback, so Ad Manager gets the request after the demand
		// fetch has finished. The view is returned still empty, before that happens.
		bAdUnit.fetchDemand(adRequest) {
			view.loadAd(adRequest)
		}
		return view
	}

	/**
	 * Maps a found creative size to an AdSize. An exact match with option 2 keeps option 2, and
	 * any other size, such as option 4's, falls back to option 1.
	 */
	private fun getCanvasAdSize(height: Int, width: Int): AdSize {
		if (AdsCanvasSize(height, width) == adsCanvasSizeOption2)
			return AdSize(adsCanvasSizeOption2.width, adsCanvasSizeOption2.height)
		else
			return AdSize(adsCanvasSizeOption1.width, adsCanvasSizeOption1.height)
	}
}
