/*
 * Drives one ad space view: it builds a parent switcher that holds an inner switcher with two ad
 * web views plus a video layout, requests ads through handlers, loads each received ad into one
 * web view and flips to it, and relays lifecycle, media, animation and error events to publisher
 * listeners through one shared dispatcher. Construction provisions the device and posts an
 * initialization runner to the UI handler, while views are built only if mandatory permissions are
 * already granted. A received ad is reset, handled, shown and its error log flushed on the main
 * thread; the web view's load-complete callback then finishes layout, animations and autoplay
 * media. Detaching from the window releases views, managers and pending UI callbacks.
 */
package com.bellemex.adspace;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.bellemex.AdInfo;
import com.bellemex.AdSpace;
import com.bellemex.adspace.handlers.AdAudioMediaHandler;
import com.bellemex.adspace.handlers.AdHandler;
import com.bellemex.adspace.handlers.AdInfoHandler;
import com.bellemex.adspace.handlers.AdMediaHandler;
import com.bellemex.adspace.handlers.AdMediaSessionHandler;
import com.bellemex.adspace.handlers.AdQueueHandler;
import com.bellemex.adspace.handlers.AdVideoMediaHandler;
import com.bellemex.adspace.handlers.DefaultAdSpaceActionHandler;
import com.bellemex.adspace.handlers.JSHandler;
import com.bellemex.adspace.helpers.AttributesParseHelper;
import com.bellemex.adspace.helpers.SidHelper;
import com.bellemex.adspace.helpers.SplashDialogHelper;
import com.bellemex.adspace.listeners.DefaultWSMraidActionListener;
import com.bellemex.adspace.listeners.ListenerDispatch;
import com.bellemex.adspace.listeners.WSAdViewSwitchEventListener;
import com.bellemex.adspace.models.AdBehaviour;
import com.bellemex.adspace.models.AdEndAction;
import com.bellemex.adspace.models.AdSpaceFrame;
import com.bellemex.adspace.models.AdState;
import com.bellemex.adspace.models.AnimationDirection;
import com.bellemex.adspace.models.MediaType;
import com.bellemex.adspace.models.PrefetchStatus;
import com.bellemex.adspace.models.RunTaskState;
import com.bellemex.adspace.runnables.CalendarHandlerRunnable;
import com.bellemex.adspace.runnables.CloseAdRunnable;
import com.bellemex.adspace.runnables.CollapseAdRunnable;
import com.bellemex.adspace.runnables.ExpandAdRunnable;
import com.bellemex.adspace.runnables.InitializationRunner;
import com.bellemex.adspace.runnables.ResizeAdRunnable;
import com.bellemex.adspace.runnables.VideoRunnable;
import com.bellemex.exception.ExceptionTypes;
import com.bellemex.exception.InsufficientPermissionException;
import com.bellemex.exception.NoSIDFoundException;
import com.bellemex.exception.WSException;
import com.bellemex.interfaces.AdAnimationEventListener;
import com.bellemex.interfaces.AdErrorEventListener;
import com.bellemex.interfaces.AdEventListener;
import com.bellemex.interfaces.AdMediaEventListener;
import com.bellemex.interfaces.AdMediaSessionEventListener;
import com.bellemex.internal.animation.AdAnimationController;
import com.bellemex.internal.capability.CapabilityManager;
import com.bellemex.internal.capability.PermissionResultCallBlock;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.AVMediaObject;
import com.bellemex.internal.entity.AdAnimationObject;
import com.bellemex.internal.entity.AdDimensionObject;
import com.bellemex.internal.entity.AudioObject;
import com.bellemex.internal.entity.VideoObject;
import com.bellemex.internal.interfaces.AdSoundsEventListener;
import com.bellemex.internal.interfaces.ModalViewEventListener;
import com.bellemex.internal.interfaces.ProvisionCompletionListener;
import com.bellemex.internal.interfaces.WSAnimationListener;
import com.bellemex.internal.interfaces.WSWebViewEventListener;
import com.bellemex.internal.managers.ProvisionManager;
import com.bellemex.internal.managers.WSLocationListener;
import com.bellemex.internal.managers.WSLocationManager;
import com.bellemex.internal.media.AudioPlayer;
import com.bellemex.internal.mraid.WSMraid;
import com.bellemex.internal.mraid.WSMraidAdController;
import com.bellemex.internal.util.IOUtils;
import com.bellemex.internal.util.StringUtils;
import com.bellemex.internal.views.AdVideoView;
import com.bellemex.internal.views.AdWebView;
import com.bellemex.internal.views.SplashDialog;
import com.bellemex.internal.views.WSViewSwitcher;
import com.bellemex.internal.views.WSWebView;
import com.bellemex.internal.views.avrpc.AvInstanceHandler;
import com.bellemex.internal.views.avrpc.AvPlayerStateHandler;
import com.bellemex.internal.views.avrpc.RPCAudioController;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers, runnables and listeners created here receive this controller and reach its state
 * through the getters at the end of the class, so renaming or nulling a field affects them too.
 */
public class AdSpaceController {

	/**
	 * The host view group: every view built here is added to it, and every listener callback
	 * passes it as the event source.
	 */
	private final AdSpace adSpace;
	/**
	 * Holds the SID, behaviour flags, current ad info, dimensions, frame, animation object,
	 * exception log and the ad manager that the methods below read and update.
	 */
	private final AdSpaceModel model;
	
	/**
	 * Outer switcher with two children: the inner ad switcher and a full-size layout holding the
	 * video player; showVideoView flips between them.
	 */
	private ViewSwitcher parentAdViewSwitcher;
	/**
	 * Inner switcher holding the two ad web views; each showNext swaps which one is displayed.
	 */
	private WSViewSwitcher adViewSwitcher;

	/**
	 * Refers to the web view the inner switcher currently displays; it is re-read from the
	 * switcher after each load and switch.
	 */
	private AdWebView currentAdWebView;
	/**
	 * Refers to the off-screen web view that receives the next ad's HTML once the first ad has
	 * been shown.
	 */
	private AdWebView nextAdWebView;
	private AdAnimationController adAnimationController;

	private SplashDialog splashDialog;
	private Handler adUIHandler;
	private WSLocationManager wsLocationManager;
	private WSMraidAdController wsMraidAdController;
	/**
	 * At most one media handler is held; playAudio replaces it, resetMediaHandler and
	 * cleanMediaHandler drop it.
	 */
	private AdMediaHandler mediaHandler;

	/**
	 * Created in configureAdSpaceComponents and set to null in cleanUp.
	 */
	public AdVideoView adVideoPlayer;
	private AudioPlayer audioPlayer;

	/**
	 * Set by publishAdClosed or setAdSpaceClosed and cleared by resetAdSpace; a modal dismissal
	 * republishes the close event while it is true.
	 */
	private boolean isAdSpaceClosed = false;
	/**
	 * Set by pause and cleared by resume, whatever kind of context hosts the ad space.
	 */
	private boolean isAdSpacePaused = false;
	
	//Flag to check whether auto start is executed or not for the first time
	private boolean isAutoStartExecuted =  false;

	/**
	 * Sends ad and prefetch requests; results come back through runAdCallback and the publish
	 * methods.
	 */
	private AdHandler adHandler;
	private AdQueueHandler queueHandler;
	
	/**
	 * Brackets media playback: publishMediaStarting opens a session and publishMediaStopped or
	 * publishMediaCompleted closes it.
	 */
	private AdMediaSessionHandler adMediaSessionHandler;
	/**
	 * One instance shared by every RPC audio controller registered through getAvListenerInstance.
	 */
	private AvPlayerStateHandler avPlayerStateHandler;
	/**
	 * Tracks registered RPC controllers so pause, resume and cleanUp can act on all of them at
	 * once.
	 */
	private AvInstanceHandler avInstanceHandler;
	
	/**
	 * The instance records the publisher's GPS choice; permission checks go through the static
	 * CapabilityManager methods.
	 */
	private CapabilityManager capabilityManager;
	/**
	 * Holds every publisher listener; each publish method reads its listener from here and skips
	 * the call when it is null.
	 */
	private ListenerDispatch listenerDispatch;

	/**
	 * 
	 * @param adSpace
	 * @param sid
	 * @param isAutoStart
	 * @param isAutoUpdate
	 * @param isGpsEnabled
	 * Constructor used when the AdSpace is created from code, not from XML
	 */
	protected AdSpaceController(AdSpace adSpace, String sid, boolean isAutoStart, boolean isAutoUpdate,
			boolean isGpsEnabled) {		
		// Both final fields must be set before commonInitialization, which reads the context
		// through adSpace and initializes the model.
		this.adSpace = adSpace;
		this.model = new AdSpaceModel();
		model.setSidHelper(new SidHelper(sid));
		model.setAdBehaviour(new AdBehaviour(isAutoStart, isAutoUpdate, isGpsEnabled));
		commonInitialization();
		// Runs after commonInitialization because that method creates capabilityManager; calling
		// it earlier would use an unassigned field.
		capabilityManager.setGPSEnabledByPublisher(isGpsEnabled);
	}
	
	/**
	 * 
	 * @param adSpace
	 * @param attributeSet
	 * Constructor used for the XML initialization of AdSpace
	 */
	protected AdSpaceController(AdSpace adSpace, AttributeSet attributeSet){
		this.adSpace = adSpace;
		this.model = new AdSpaceModel();
		// Starts with an empty SID and all behaviour flags true; the attribute parser below
		// overrides them, and until a SID arrives checkValidSid reports NoSIDFoundException.
		model.setSidHelper(new SidHelper(""));
		model.setAdBehaviour(new AdBehaviour(true, true, true));
		commonInitialization();
		// The parser gets the controller so it can apply attribute values through its setters,
		// which need the model and handlers already created by commonInitialization.
		AttributesParseHelper attributesParseHelper = new AttributesParseHelper(this);
		attributesParseHelper.parseAttributeSet(getAdContext(), attributeSet);
	}
	
	/**
	 * Order matters: the model is initialized before the media handlers that depend on the
	 * controller, and the UI handler exists before provisionAdSpace posts to it.
	 */
	private void commonInitialization() {
		adHandler = new AdHandler(this);
		Context context = getAdContext();
		queueHandler = new AdQueueHandler();
		model.initialize(context, this);
		listenerDispatch = new ListenerDispatch(); 
		adMediaSessionHandler =  new AdMediaSessionHandler(adSpace, this, listenerDispatch);
		avPlayerStateHandler = new AvPlayerStateHandler(adSpace, adMediaSessionHandler);
		avInstanceHandler =  new AvInstanceHandler();
		// The no-argument Handler binds to the looper of the constructing thread, so construction
		// must happen on a looper thread, normally the main one; every later post runs there.
		adUIHandler = new Handler();
		capabilityManager = new CapabilityManager();
		// Static registration, undone by unregisterAdSpace in cleanUp.
		CapabilityManager.registerAdSpace(adSpace);
		// Provisioning starts before the permission check; its initialization runner is always
		// posted, so it runs after the constructor returns even when the device is already
		// provisioned.
		provisionAdSpace();
		/**
		 * If all the mandatory permissions are already provided to AdSpace, then configureAdSpaceComponents() is called
		 */
		if (hasRequiredPermissions()) {
			// Without the mandatory permissions no views are built here, so the web view and
			// switcher fields stay null, and hasRequiredPermissions has already logged an
			// InsufficientPermissionException.
			configureAdSpaceComponents();
		}
	}
	private void provisionAdSpace() {
		final ProvisionManager provisionManager = ProvisionManager.sharedInstance(model.getDeviceInfo());
		final ProvisionCompletionListener provisionCompletionListener = new ProvisionCompletionListener() {
			@Override
			public void onProvisionComplete() {
				// The listener removes itself from the shared provision manager before posting, so
				// it fires once and is not kept by the manager afterwards.
				provisionManager.removeProvisionCompleteListener(this);
				adUIHandler.post(new InitializationRunner(AdSpaceController.this));
			}
		};
		// Both branches post the same runner; provisioning is started only when the device is not
		// yet provisioned.
		if (provisionManager.isProvisioned()) {
			adUIHandler.post(new InitializationRunner(AdSpaceController.this));
		} else {
			provisionManager.addProvisionCompleteListener(provisionCompletionListener);
			provisionManager.provision();
		}

	}

	/**
	 * Any AdSpace related initialization here.
	 */
	public void configureAdSpaceComponents() {
		
		// Builds the full view hierarchy and the location, animation and MRAID action plumbing;
		// callers must run it on the UI thread because it creates and attaches views.
		Context context = getAdContext();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parentAdViewSwitcher = new ViewSwitcher(context);
		parentAdViewSwitcher.setId(model.PARENT_VIEW_SWITCHER_ID);
		parentAdViewSwitcher.setLayoutParams(layoutParams);
		// With measure-all-children off, each switcher sizes itself to the displayed child only,
		// so the hidden web view or video layout does not stretch the ad's height.
		parentAdViewSwitcher.setMeasureAllChildren(false);
		adViewSwitcher = new WSViewSwitcher(context, adUIHandler);
		adViewSwitcher.setLayoutParams(layoutParams);
		adViewSwitcher.setMeasureAllChildren(false);
		// Receives switches made without animation, so load and present events still flow when
		// animations are disabled.
		adViewSwitcher.setNoneAnimatedAdViewSwitchListerner(new WSAdViewSwitchEventListener(this));
		// Both web views are built the same way, each with its own JavaScript bridge and event
		// listeners.
		currentAdWebView = createAdWebView(context);
		nextAdWebView = createAdWebView(context);
		// The first child added is the one displayed, so currentAdWebView starts as child 0 and
		// nextAdWebView as child 1.
		adViewSwitcher.addView(currentAdWebView);
		adViewSwitcher.addView(nextAdWebView);
		parentAdViewSwitcher.addView(adViewSwitcher);
		// The video player sits in a full-size layout that becomes the parent switcher's second
		// child; showVideoView relies on that position.
		adVideoPlayer = createVideoView();
		RelativeLayout relativeLayout = new RelativeLayout(context); 
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)); 
		relativeLayout.addView(adVideoPlayer); 
		parentAdViewSwitcher.addView(relativeLayout);
		wsLocationManager = new WSLocationManager(context);
		model.setAdAnimation(new AdAnimationObject());
		adAnimationController = new AdAnimationController();
		// The hierarchy is attached to the host only after both switchers are fully populated.
		adSpace.addView(parentAdViewSwitcher);
		model.getAdManager().setAdSpaceActionController(new DefaultAdSpaceActionHandler(this));
		// Needs wsLocationManager created above; before that the registration returns without
		// effect.
		registerWsLocationManagerEvents();
		// Must run before the next line, because it stores the ad space's screen position in the
		// frame whose top becomes the deltaY animation parameter.
		calculateAdExpandDirection();
		adAnimationController.addAnimationParams("deltaY", String.valueOf(model.getFrame().getTop()));
	}

	/**
	 * 
	 * @return the default AdEndAction
	 * 
	 * Notifies the AdSounds listener to perform the end action and returns the default AdEndAction
	 */
	public AdEndAction retrieveAdEndAction() {
		// The sounds listener is notified first, if set; the returned action always comes from the
		// model, whatever the listener does.
		if(listenerDispatch.getAdSoundsEventListener() != null){
			listenerDispatch.getAdSoundsEventListener().onPerformAdEndAction(adSpace);
		}
		return model.getDefaultAdEndAction();
	}

	/**
	 * 
	 * @param adEndAction
	 * 
	 * Sets the default AdEndAction
	 */
	public void setAdEndAction(AdEndAction adEndAction) {
		model.setDefaultAdEndAction(adEndAction);
	}
	/**
	 * 
	 * @param adSoundsEventListener
	 * 
	 * Sets an AdSounds event listener
	 */
	public void setAdSoundsEvenetListener(AdSoundsEventListener adSoundsEventListener){
		this.listenerDispatch.setAdSoundsEventListener(adSoundsEventListener);
	}
	
	/**
	 * Registers or removes the location listener depending on whether GPS is permitted
	 */
	private void registerWsLocationManagerEvents() {
		// Called both from configureAdSpaceComponents and setGPSEnabled; before configuration the
		// manager is null and nothing is registered.
		if (wsLocationManager == null) {
			return;
		}
		// Asks CapabilityManager whether fine location is permitted for this context; when it is
		// not, updates are cancelled and the listener is removed.
		if(isGPSEnabled()){
			wsLocationManager.setLocationListener(new LocationChangeListener());
		}else{
			wsLocationManager.cancelLocationUpdates();
			wsLocationManager.setLocationListener(null);
		}
	}

	/**
	 * Each location fix updates both the model coordinates and the ad manager's user location, so
	 * the next ad request carries it.
	 */
	private class LocationChangeListener extends WSLocationListener {
		@Override
		public void onLocationChanged(Location location) {
			model.setCoordinates(location);
			model.getAdManager().setCurrentUserLocation(location);
		}
	}

	/**
	 * Determines whether the ad expands up or down from the AdSpace's position on screen
	 */
	private void calculateAdExpandDirection() {
		// Example: device height 1920 and top 300 give 960 > 300, so the ad expands DOWN and
		// collapses UP; a top of 1200 gives UP and DOWN.
		int[] adSpacelocation = new int[2];
		adSpace.getLocationOnScreen(adSpacelocation);
		model.getFrame().setOrigin(adSpacelocation[0], adSpacelocation[1]);
		final String strDeviceHeight = model.getDeviceInfo().getDeviceHeight();	
		// The device height arrives as a string; a non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		final int deviceHeight = Integer.valueOf(strDeviceHeight);
		// A height of zero or less leaves both directions and the animation controller unchanged.
		if (deviceHeight > 0) {
			if ((deviceHeight / 2) > model.getFrame().getTop()) {
				model.getAdBehaviour().setExpandDirection(AnimationDirection.DOWN);
				model.getAdBehaviour().setCollapsedDirection(AnimationDirection.UP);
			}else {
				model.getAdBehaviour().setExpandDirection(AnimationDirection.UP);
				model.getAdBehaviour().setCollapsedDirection(AnimationDirection.DOWN);
			}
			adAnimationController.setExpandDirection(model.getAdBehaviour().getExpandDirection());	
		}
	}
	/**
	 * 
	 * @return
	 * 
	 * It checks whether all the mandatory capabilities are provided or not
	 */
	public boolean hasRequiredPermissions() {
		// Each failed check adds another InsufficientPermissionException to the model's log, which
		// publishExistingExceptionLog later reports and clears.
		if (!CapabilityManager.hasMandatoryCapabilities(getAdContext())) {
			model.addExceptionLog(new InsufficientPermissionException());
			return false;
		}
		return true;
	}
	/**
	 * check sid validity before submitting any request to the engine
	 */
	public boolean checkValidSid() {
		// A blank SID is reported through publishErrorRaised, which also sets the run-task state
		// back to READY.
		if(StringUtils.isBlank(model.getSidHelper().getSid())) {
			publishErrorRaised(new NoSIDFoundException());
			return false;
		}
		return true;
	}

	/**
	 * Publishes all the exceptions from the model's exception log and clears it
	 */
	public void publishExistingExceptionLog() {
		// Each logged exception becomes a posted onFailedWithError call; the log is cleared only
		// after the loop, and publishErrorRaised does not add to it, so nothing is reported twice.
		for (WSException wsException : model.getExceptionLogHolder()) {
			publishErrorRaised(wsException);
		}
		model.getExceptionLogHolder().clear();
	}

	/**
	 * Resets the Ad Manager with the current SID and user location
	 */
	private void resetAdManager() {
		// Reset passes the current SID and last known user location, so callers update those
		// before calling it.
		if (model.getAdManager() != null){
			model.getAdManager().reset(model.getSid(), model.getUserCurrentLocation());
		}
	}
	/**
	 * 
	 * @param adEventListener
	 * 
	 * Add a Listener for Ad specific events like Load, Dismiss, Present, Prefetch
	 */
	public void setAdEventListener(AdEventListener adEventListener) {
		this.listenerDispatch.setAdEventListener(adEventListener);
	}
	/**
	 * 
	 * @param adAnimationEventListener
	 * 
	 * Sets a Listener for the Ad Animation specific activities
	 */
	public void setAdAnimationEventListener(AdAnimationEventListener adAnimationEventListener) {
		this.listenerDispatch.setAnimationEventListener(adAnimationEventListener);
	}
	
	/**
	 * 
	 * @param adErrorEventListener
	 * 
	 *  Sets a Listener for Ad Error specific activities
	 */
	public void setAdErrorEventListener(AdErrorEventListener adErrorEventListener) {
		this.listenerDispatch.setErrorEventListener(adErrorEventListener);
	}
	
	/**
	 * 
	 * @param adMediaEventListener
	 * 
	 * Sets a Listener for Ad Media specific activities
	 */
	public void setAdMediaEventListener(AdMediaEventListener adMediaEventListener) {
		this.listenerDispatch.setMediaEventListener(adMediaEventListener);
		// The media listener is stored twice: the dispatcher serves this controller's publish
		// methods, and the player state handler serves media driven by RPC controllers.
		avPlayerStateHandler.setAdMediaEventListener(adMediaEventListener);
	}
	
	/**
	 * 
	 * @param adMediaSessionListener
	 * Sets AdMediaSessionEventListener
	 */
	public void setAdMediaSessionEventListener(AdMediaSessionEventListener adMediaSessionListener) {
		this.listenerDispatch.setMediaSessionEventListener(adMediaSessionListener);
	}
	
	/**
	 * Each web view exposes a JSHandler to page scripts under the name ad, and gets fresh
	 * listeners bound to this controller.
	 */
	private AdWebView createAdWebView(Context context) {
		final AdWebView adWebView = new AdWebView(adSpace, this, context, model.getDeviceInfo());
		final WSWebView wsWebView = adWebView.getWSWebView();
		wsWebView.addJavascriptInterface(new JSHandler(this), "ad");
		wsWebView.setWSWebViewEventListener(getWSWebViewEventListener());
		wsWebView.setModalViewEventListener(getModalViewEventListener());
		return adWebView;
	}

	private AdVideoView createVideoView() {
		return new AdVideoView(getAdContext(), model.getDeviceInfo());
	}

	private void createSplashDialog() {		
		// The helper receives the parent switcher so the dialog can host the ad content.
		splashDialog = new SplashDialogHelper(this,parentAdViewSwitcher).createSplashDialog();
	}

	/**
	 * Removes a View from the AdSpace
	 * @param view
	 */
	public void removeViewFromAdSpace(ViewSwitcher view) {
		adSpace.removeView(view);
	}

	/**
	 * Picks the web view that will receive the next HTML, matching loadContent: on the first load
	 * the content goes into the current view, later into the next one.
	 */
	public void initializeMraidAdController() {
		AdWebView webView = model.getAdBehaviour().isFirstLoad() ? currentAdWebView : nextAdWebView;
		final WSWebView wsWebView = webView.getWSWebView();
		wsWebView.setMraidCompliancy(true);
		wsMraidAdController = new WSMraidAdController(getAdContext(), adSpace, model.getDeviceInfo(), 
				parentAdViewSwitcher, wsWebView, model.getAdDimension(), model.getAdManager());
		wsMraidAdController.setModalViewEventListener(getModalViewEventListener());
		wsMraidAdController.setWSMraidActionListener(new DefaultWSMraidActionListener(this));
	}
	
	private void changeVisibility(int visibility) {
		adSpace.setVisibility(visibility);
	}

	private void hideAdLayout() {
		changeVisibility(View.GONE);
	}

	private void showAdLayout() {
		changeVisibility(View.VISIBLE);
	}

	/**
	 * Expands the Ad View
	 */
	public void expandAdView() {
		// The 1 ms delay pushes the work onto the UI handler's thread as a later message,
		// whichever thread calls this method.
		adUIHandler.postDelayed(new ExpandAdRunnable(this), 1L);
	}

	/**
	 * Resizes the Ad View; width and height are given in MRAID points
	 */
	public void resizeAdView(int width, int height) {
		// Both values are converted to device pixels before the runnable is built, so the runnable
		// works only with pixels.
		width = IOUtils.convertMraidPointToDevicePixel(width, getAdContext());
		height = IOUtils.convertMraidPointToDevicePixel(height, getAdContext());
		ResizeAdRunnable resizeAdRunnable = new ResizeAdRunnable(this, width, height);
		adUIHandler.postDelayed(resizeAdRunnable, 1L);
	}
	
	/**
	 * Collapses the Ad View
	 */
	public void collapseAdView() {
		adUIHandler.postDelayed(new CollapseAdRunnable(this), 1L);
	}
	
	/**
	 * 
	 * @param videoSrc : The source of the Video to be played
	 * @param videoName : Name of the Video
	 * @param closable : Makes the Close button visible
	 * @param fullScreen : true means the video will cover full screen
	 * @param videoWidth : Width of the Video view
	 * @param videoHeight : Height of the Video view
	 */
	public void playVideo(String videoSrc, String videoName, boolean closable, boolean fullScreen,
			int videoWidth, int videoHeight) {
		// Posted to the UI handler so the video view is changed on that thread whichever thread
		// calls it.
		VideoRunnable videoRunnable = new VideoRunnable(this, videoSrc, videoName, closable, 
				fullScreen, videoWidth, videoHeight);
		adUIHandler.post(videoRunnable);
	}

	/**
	 * Returns the context of the application where the AdSpace is present
	 * @return the context of the application
	 */
	public Context getAdContext() {
		return adSpace.getContext();
	}
	
	/**
	 * Plays an audio file
	 * @param audioUrl
	 * 
	 */
	public void playAudio(String audioUrl) {
		// Any playing or buffering media is stopped and dropped first, so only one handler exists;
		// a new audio handler is always created.
		resetMediaHandler();
		mediaHandler = new AdAudioMediaHandler(this);
		mediaHandler.play(audioUrl);
	}
	
	/**
	 * Stops the media handler and cleans up the Ad MediaHandler Object
	 */
	public void resetMediaHandler() {
		// Stops the media only while it is playing or buffering; the reference is dropped either
		// way, and unlike cleanMediaHandler no cleanUp is called on it.
		if (mediaHandler != null && (mediaHandler.isPlaying() || mediaHandler.isBuffering())) {
			mediaHandler.stop();
		}
		mediaHandler = null;
	}
	
	/**
	 * Pauses an audio file
	 * @param audioUrl
	 * 
	 */
	public void pauseAudio(String audioUrl) {
		// Only playing media is paused; media that is still buffering keeps going, unlike in
		// pauseMediaPlayer.
		if (mediaHandler != null && mediaHandler.isPlaying() ) {
			mediaHandler.pause(audioUrl);
		}		
	}

	/**
	 * If an error occured in the AdSpace
	 * @param exceptionType
	 * @param message 
	 * @param e
	 */
	public void onError(ExceptionTypes exceptionType, String message, Exception e) {
		// The page's MRAID layer is told first, then the listeners; this needs the web views from
		// configureAdSpaceComponents.
		currentAdWebView.getWSWebView().onMraidError(message, exceptionType.toString());
		publishErrorRaised(exceptionType, message, e);
	}

	
	/**
	 * Resets the AdSpace state before a new ad is shown
	 */
	private void resetAdSpace() {
		// Runs on the main thread before each new ad: both web views are reset and made
		// non-closable, media stopped, MRAID changes undone and paused browsers resumed.
		model.setAdSpaceRunTaskState(RunTaskState.READY);
		isAdSpaceClosed = false;
		model.getAdBehaviour().setSplashAd(false);
		currentAdWebView.getWSWebView().resetWSWebView();
		currentAdWebView.setClosable(false);
		nextAdWebView.getWSWebView().resetWSWebView();
		nextAdWebView.setClosable(false);

		resetMediaHandler();
		clearMraidEffects();
		resumeBrowsers();
	}

	private void clearMraidEffects() {
		/**
		 * If an MRAID ad is not in its default state, restore the layout and reset the MRAID ad
		 */
		if (wsMraidAdController != null && currentAdWebView.getWSWebView().getMraidState() != WSMraid.STATES.DEFAULT) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Full width, wrap-content height and zero margins restore the parent switcher's
			// layout from configureAdSpaceComponents.
			layoutParams.setMargins(0, 0, 0, 0);
			parentAdViewSwitcher.setLayoutParams(layoutParams);
			wsMraidAdController.removeResizedViewCloseButton();
			wsMraidAdController.resetMraidAd();
		}
		// The controller is always dropped, so initializeMraidAdController must run again for the
		// next MRAID ad.
		wsMraidAdController = null;
	}

	public void handleCalendarAd(final String calendarUrl, final String calendarClickUrl) {
		// Two paths lead to the calendar runnable: if the capability is already permitted it is
		// posted at once; otherwise the callback posts it when a result for request code 3 arrives
		// whose first grant result is PERMISSION_GRANTED.
		boolean isPermitted = CapabilityManager.isCalendarCapabilityPermitted(getAdContext(), new PermissionResultCallBlock() {
			
			@Override
			public void perform(int requestCode, String[] permissions, int[] grantResults) {
				if(requestCode == 3){
					int res = grantResults[0];
					getAdContext().getPackageManager();
					if(res == PackageManager.PERMISSION_GRANTED){
						CalendarHandlerRunnable calendarHandlerRunnable = new CalendarHandlerRunnable(
								AdSpaceController.this, calendarUrl, calendarClickUrl);
						adUIHandler.post(calendarHandlerRunnable);
					}
				}
				
			}
		}, true);
		if(isPermitted){
			CalendarHandlerRunnable calendarHandlerRunnable = new CalendarHandlerRunnable(
					AdSpaceController.this, calendarUrl, calendarClickUrl);
			adUIHandler.post(calendarHandlerRunnable);
		}
	}
	
	public void runAd() {
		// Only starts the request; the received ad comes back through runAdCallback.
		adHandler.runAd();
	}

	/**
	 * 
	 * @param adInfo
	 * 
	 * Processes AdInfo fetched from the server to display the Ad in AdSpace
	 */
	public void runAdCallback(AdInfo adInfo) {
		// The outgoing ad's type is saved before it is replaced, so dismissing events report the
		// ad leaving the screen rather than the new one.
		if (model.getCurrentAdInfo() != null) {
			model.getAdBehaviour().setCurrentDismissingAdType(model.getCurrentAdInfo().getType());
		}
		model.setCurrentAdInfo(adInfo);
		// Both branches run the same four steps in the same order; reset comes first so the web
		// views are blank before showAd loads new HTML, and the log flush comes last so errors
		// raised while handling this ad are reported.
		if(Looper.myLooper() == Looper.getMainLooper()){
			resetAdSpace();
			handleAdInfo();
			showAd();
			publishExistingExceptionLog();
		}else{
			adUIHandler.post(new Runnable() {
				@Override
				public void run() {
					resetAdSpace();
					handleAdInfo();
					showAd();
					publishExistingExceptionLog();
				}
			});	
		}
	}

	/**
	 * Prefetches the AdInfo from the server
	 */
	public void prefetchAd() {
		// The result is reported through publishPrefetchAd.
		adHandler.prefetchAd();
	}

	/**
	 * Closes the Ad from AdSpace
	 */
	public void closeAd() {
		// The MRAID reset happens at once on the calling thread, while the close itself is posted
		// to the UI handler.
		if(wsMraidAdController != null) {
			wsMraidAdController.resetMraidAd();
		}
		adUIHandler.post(new CloseAdRunnable(this));
	}
	
	/**
	 * Pauses Updating Ads from AdSpace
	 */
	public void pauseAdUpdate() {
		model.getAdManager().pauseAdUpdate();
	}
	
	/**
	 * Resumes Updating Ads on AdSpace
	 */
	public void resumeAdUpdate() {
		model.getAdManager().resumeAdUpdate();
	}
	
	private void pauseBrowsers() {
		if (currentAdWebView != null && nextAdWebView != null) {
			currentAdWebView.pauseWebView();
			nextAdWebView.pauseWebView();
		}
	}
	
	private void resumeBrowsers() {
		if (currentAdWebView != null && nextAdWebView != null) {
			currentAdWebView.resumeWebView();
			nextAdWebView.resumeWebView();
		}
	}
	
	/**
	 * Pauses Ads on AdSpace
	 */
	public void pause() {
		// The paused flag and RPC controllers are handled for any context; ad updates, media and
		// web views are paused only when the context is an Activity.
		isAdSpacePaused = true;
		if (getAdContext() instanceof Activity) {
			pauseAdUpdate();
			pauseMediaPlayer();
			pauseBrowsers();
		}
		if(avInstanceHandler != null) {
			avInstanceHandler.pauseAllControllers();
		}
	}
	
	/**
	 * Stops Ads on AdSpace
	 */
	@Deprecated
	public void stop() {
		// Resets listeners, stops the ad manager, location and media and hides the layout, but
		// keeps the web views and switchers, unlike cleanUp.
		doAdStopTask();
	}
	
	/**
	 * Resumes Ads on AdSpace
	 */
	public void resume() {
		// Mirrors pause: the flag and RPC controllers always change, the rest only for an Activity
		// context, and the ad state becomes RESUMED.
		isAdSpacePaused = false;
		if (getAdContext() instanceof Activity) {
			resumeAdUpdate();
			resumeMediaPlayer();
			resumeBrowsers();
		}
		model.getAdBehaviour().setAdState(AdState.RESUMED);
		if(avInstanceHandler != null) {
			avInstanceHandler.playAllControllers();
		}
	}

	/**
	 * Only the ad state and the RPC controllers' onResume are touched; ad updates, media and web
	 * views are left alone.
	 */
	public void onAdsoundsActivityResumed() {
		model.getAdBehaviour().setAdState(AdState.RESUMED);
		if(avInstanceHandler != null) {
			avInstanceHandler.onResume();
		}
	}

	/**
	 * Counterpart of onAdsoundsActivityResumed, setting the state to PAUSED.
	 */
	public void onAdsoundsActivityPaused() {
		model.getAdBehaviour().setAdState(AdState.PAUSED);
		if(avInstanceHandler != null) {
			avInstanceHandler.onPause();
		}
	}
	
	/**
	 * 
	 * @param key
	 * @param value
	 * 
	 * Sets an extra URL parameter; a blank value removes the parameter
	 */
	public boolean setExtraParameter(String key, String value) {
		// Example: setExtraParameter("age", "") removes the age parameter, while ("age", "30")
		// adds or replaces it; the return value comes from the ad manager.
		if(StringUtils.isBlank(value)){
			return model.getAdManager().removeExtraURLParameter(key);
		}else{
			return model.getAdManager().setExtraURLParameter(key, value);
		}
	}

	/**
	 * Returns the extra URL parameters set for the Ad.
	 * @return Key-value pair containing the parameters
	 */
	public Map<String, String> getExtraParameters() {
		return model.getAdManager().getExtraURLParameters();
	}

	/**
	 * Called internally by the SDK
	 */	
	public void publishAdClosing() {
		// Without current ad info no event is sent, because the callback needs the ad type.
		if (listenerDispatch.getAdEventListener() != null && model.getCurrentAdInfo() != null) {
			listenerDispatch.getAdEventListener().onAdClosing(adSpace, model.getCurrentAdInfo().getType());
		}
	}

	/**
	 * Called internally by the SDK
	 */
	public void publishAdClosed() {
		// The flag is set before listeners run so a later modal dismissal sees the ad as closed;
		// location updates stop with the close.
		isAdSpaceClosed = true;
		if (listenerDispatch.getAdEventListener() != null && model.getCurrentAdInfo() != null) {
			listenerDispatch.getAdEventListener().onAdClosed(adSpace, model.getCurrentAdInfo().getType());
		}
		if(wsLocationManager != null){
			wsLocationManager.cancelLocationUpdates();
		}
	}


	/**
	 * Called internally by the SDK
	 */
	public void publishAdLoading() {
		// The listener is checked again inside the runnable because it may be reset, for example
		// by stop, between posting and running.
		if (listenerDispatch.getAdEventListener() != null) {
			adUIHandler.post(new Runnable() {
				@Override
				public void run() {
					if (listenerDispatch.getAdEventListener() != null) { 
						listenerDispatch.getAdEventListener().onAdLoading(adSpace);
					}
				}
			});
		}
	}

	/**
	 * Called internally by the SDK.
	 * @param adType
	 */
	public void publishAdLoaded(final AdInfo.AdType adType) {
		// Always posted; whether a listener exists is decided only when the message runs.
		adUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listenerDispatch.getAdEventListener() != null) {
					listenerDispatch.getAdEventListener().onAdLoaded(adSpace, adType);
				}
			}
		});
	}

	/**
	 * Called internally by the SDK
	 */

	public void publishNoAdRecieved() {
		// Posted to the UI handler; the run-task state and the callback both depend on a listener
		// being set when the message runs.
		adUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listenerDispatch.getAdEventListener() != null) {
					model.setAdSpaceRunTaskState(RunTaskState.READY);
					listenerDispatch.getAdEventListener().onNoAdRecieved(adSpace);
				}
			}
		});
	}

	public void publishPrefetchAd(final PrefetchStatus status) {
		// Posted like publishAdLoaded; the status is captured when the method is called.
		adUIHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listenerDispatch.getAdEventListener() != null) {

					listenerDispatch.getAdEventListener().onPrefetchAd(adSpace, status);
				}
			}
		});
	}

	/**
	 * Called internally by the SDK
	 */
	public void publishAdPresenting() {
		// Called synchronously from animation listeners and the first-load path; current ad info
		// must be set whenever a listener exists.
		if (listenerDispatch.getAdEventListener() != null) {
			listenerDispatch.getAdEventListener().onAdPresenting(adSpace, model.getAdBehaviour().isAdAnimationEnabled(),
					model.getCurrentAdInfo().getType());
		}
	}

	/**
	 * Called internally by the SDK
	 */
	public void publishAdPresented() {
		if (listenerDispatch.getAdEventListener() != null) {
			listenerDispatch.getAdEventListener().onAdPresented(adSpace, model.getAdBehaviour().isAdAnimationEnabled(),
					model.getCurrentAdInfo().getType());
		}
	}

	/**
	 * Called internally by the SDK
	 */
	public void publishAdDismissing() {
		if (listenerDispatch.getAdEventListener() != null) {
			// Reports the saved type of the ad leaving the screen, falling back to the current ad
			// through getCurrentDismissingAdType.
			listenerDispatch.getAdEventListener().onAdDismissing(adSpace, model.getAdBehaviour().isAdAnimationEnabled(),
					getCurrentDismissingAdType());
		}
	}

	/**
	 * Called internally by the SDK
	 */
	public void publishAdDismissed() {
		if (listenerDispatch.getAdEventListener() != null) {
			listenerDispatch.getAdEventListener().onAdDismissed(adSpace, model.getAdBehaviour().isAdAnimationEnabled(),
					getCurrentDismissingAdType());
		}
	}

	/**
	 * Called internally by SDK
	 * @param mediaObject
	 */
	public void publishMediaStarting(MediaType mediaObject) {
		// The session opens before the listener hears of the start, while the stop and completion
		// methods notify first and then close the session, so listener calls fall inside it.
		startMediaSession();
		if (listenerDispatch.getMediaEventListener() != null) {
			listenerDispatch.getMediaEventListener().onMediaStarting(adSpace, mediaObject);
		}
	}
	
	/**
	 * Called internally by SDK
	 * @param mediaObject
	 */
	public void publishMediaStopped(MediaType mediaObject) {
		if (listenerDispatch.getMediaEventListener() != null) {
			listenerDispatch.getMediaEventListener().onMediaStopped(adSpace, mediaObject);
		}
		finishMediaSession();
	}
	
	/**
	 * Called internally by SDK
	 * @param mediaObject
	 */
	public void publishMediaCompleted(MediaType mediaObject) {
		if (listenerDispatch.getMediaEventListener() != null) {
			listenerDispatch.getMediaEventListener().onMediaCompleted(adSpace, mediaObject);
		}
		finishMediaSession();
	}
	
	
	/**
	 * Called internally by SDK
	 */
	public void publishAnimatingIn(int width, int height, int originX, int originY) {
		// The animation events are delivered on the calling thread, unlike the load and error
		// events, which are posted.
		if (listenerDispatch.getAnimationEventListener()!= null) {
			listenerDispatch.getAnimationEventListener().onAnimatingIn(adSpace, width, height, originX, originY);
		}
	}
	/**
	 * Called internally by SDK
	 */
	public void publishAnimatedIn(int width, int height, int originX, int originY) {
		if (listenerDispatch.getAnimationEventListener() != null) {
			listenerDispatch.getAnimationEventListener().onAnimatedIn(adSpace, width, height, originX, originY);
		}
	}
	/**
	 * Called internally by SDK
	 */
	public void publishAnimatingOut(int width, int height, int originX, int originY) {
		if (listenerDispatch.getAnimationEventListener() != null) {
			listenerDispatch.getAnimationEventListener().onAnimatingOut(adSpace, width, height, originX, originY);
		}
	}
	/**
	 * Called internally by SDK
	 */
	public void publishAnimatedOut(int width, int height, int originX, int originY) {
		if (listenerDispatch.getAnimationEventListener() != null) {
			listenerDispatch.getAnimationEventListener().onAnimatedOut(adSpace, width, height, originX, originY);
		}
	}
	
	/**
	 * Called internally by SDK
	 */
	public void publishAdCollapsed(AnimationDirection animationDirection, int width, int height) {
		if (listenerDispatch.getAnimationEventListener() != null) {
			listenerDispatch.getAnimationEventListener().onAdCollapsed(adSpace, animationDirection, width, height);
		}
	}

	/**
	 * Called internally by SDK
	 */
	public void publishAdExpanded(AnimationDirection animationDirection, int width, int height) {
		if (listenerDispatch.getAnimationEventListener() != null) {
			listenerDispatch.getAnimationEventListener().onAdExpanded(adSpace, animationDirection, width, height);
		}
	}
	
	/**
	 * Called internally by SDK
	 */
	public void publishAdResized(int width, int height) {
		if (listenerDispatch.getAnimationEventListener() != null) {
			listenerDispatch.getAnimationEventListener().onAdResized(adSpace, width, height);
		}
	}

	/**
	 * Called internally by SDK
	 */
	public void publishErrorRaised(final ExceptionTypes type, String message, final Exception exception) {
		// Reset the run task state when an error is raised
		model.setAdSpaceRunTaskState(RunTaskState.READY);

		if (listenerDispatch.getErrorEventListener() != null) {
			// Example: a null or empty message becomes "Unknown SDK error occured.", while
			// "Timeout" passes through unchanged.
			final String finalMessage = message == null || message.length() < 1 ? "Unknown SDK error occured." : message;
			adUIHandler.post(new Runnable() {
				@Override
				public void run() {
					if (listenerDispatch.getErrorEventListener() != null) {
						listenerDispatch.getErrorEventListener()
								.onFailedWithError(adSpace, type, finalMessage, exception);
					}
				}
			});

		}
	}

	/**
	 * Called internally by SDK
	 */
	public void publishErrorRaised(WSException wsException) {
		// The exception's own type and message are used, and the exception itself is passed on as
		// the cause.
		publishErrorRaised(wsException.getExceptionType(), wsException.getMessage(), wsException);
	}

	private void handleAdInfo() {
		// A new handler is built for each received ad and works on the ad info just stored in the
		// model.
		AdInfoHandler adInfoHandler = new AdInfoHandler(this, model.getDeviceInfo());
		adInfoHandler.handle();
	}

	/**
	 * Scaled sizing applies only to non-splash ads with auto-scaling on; example: 320 by 50 with
	 * factor 2 goes through the three-argument setViewSize, a splash ad through the two-argument
	 * one; without current ad info nothing changes.
	 */
	public void resizeAdLayouts(AdDimensionObject dimension) {
		int width = dimension.getDefaultAdWidth();
		int height = dimension.getDefaultAdHeight();
		int scalingFactor = dimension.getDefaultScalingFactor();
		if (model.getCurrentAdInfo() != null) {
			if (model.getCurrentAdInfo().getType() != AdInfo.AdType.SPLASH && model.getCurrentAdInfo().isAutoScaleEnabled()) {
				currentAdWebView.getWSWebView().setViewSize(width, height, scalingFactor);
				nextAdWebView.getWSWebView().setViewSize(width, height, scalingFactor);
			} else {
				currentAdWebView.getWSWebView().setViewSize(width, height);
				nextAdWebView.getWSWebView().setViewSize(width, height);
			}
		}
	}
	
	/**
	 * Fixed size for both web views, with no scaling and no ad-info check.
	 */
	public void resizeAdLayouts(int width, int height) {
		currentAdWebView.getWSWebView().setViewSize(width, height);
		nextAdWebView.getWSWebView().setViewSize(width, height);
	}

	/**
	 * Layout is requested from the web views outward to both switchers, so a new size is measured
	 * at every level.
	 */
	public void invalidateAdLayouts() {
		currentAdWebView.requestLayout();
		nextAdWebView.requestLayout();
		adViewSwitcher.requestLayout();
		parentAdViewSwitcher.requestLayout();
	}

	/**
	 * Called when a page finishes loading; applyAnimations must run before doFirstLoadingAnimation
	 * because both test the first-load flag and the latter clears it.
	 */
	private void onHtmlLoadComplete() {
		showAdLayout();
		AdWebView adWebView = currentAdWebView;
		adWebView.getWSWebView().setMraidPlacementType(WSMraid.PLACEMENT_TYPES.INLINE);
		adWebView = nextAdWebView;
		adWebView.getWSWebView().setMraidPlacementType(WSMraid.PLACEMENT_TYPES.INLINE);
		invalidateAdLayouts();
		adSpace.bringToFront();
		// On loads after the first this also switches views, so from here on currentAdWebView is
		// the view holding the new ad.
		applyAnimations();
		doFirstLoadingAnimation();
		currentAdWebView.updateCloseButtonState();
		playAutoPlayMediaFiles();
		// READY is set only after animations and autoplay media have started, so a new run task is
		// accepted after that.
		model.setAdSpaceRunTaskState(RunTaskState.READY);

		// Positions are reported only when the page has an MRAID object and
		// initializeMraidAdController has run for this ad.
		if(currentAdWebView.getWSWebView().getWSMraid() != null && wsMraidAdController != null) {
			currentAdWebView.getWSWebView().setMraidCurrentPosition(adSpace);
			currentAdWebView.getWSWebView().setMraidDefaultPosition(adSpace);
		}
	}

	private void loadContent() {

		if (model.getAdDimension() != null) {
			resizeAdLayouts(model.getAdDimension());
		}

		// Re-read from the switcher so the fields match the displayed child before choosing where
		// to load.
		this.currentAdWebView = (AdWebView) adViewSwitcher.getCurrentView();
		this.nextAdWebView = (AdWebView) adViewSwitcher.getNextView();

		// On the first load nothing is shown yet, so the HTML goes into the displayed view; later
		// it goes into the off-screen view and the displayed view's content is replaced with empty
		// data.
		if (model.getAdBehaviour().isFirstLoad()) {
			if (currentAdWebView != null && currentAdWebView.getWSWebView() != null) {
				// The base URL lets relative references in the ad HTML resolve against the ad
				// engine host.
				currentAdWebView.getWSWebView().loadDataWithBaseURL("http://engine.adnetwork.example", model.getAdHtml(),
						"text/html", "utf-8", "about:blank");
			}
		} else {
			if (nextAdWebView != null && nextAdWebView.getWSWebView() != null) {
				nextAdWebView.getWSWebView().loadDataWithBaseURL("http://engine.adnetwork.example", model.getAdHtml(),
						"text/html", "utf-8", "http://engine.adnetwork.example");
				currentAdWebView.getWSWebView().loadDataWithBaseURL("about:blank", null, "text/html",
						"utf-8", "http://engine.adnetwork.example");
			}
		}

	}

	/**
	 * Runs only on the first load: with animation enabled, the in-animation plays on the whole ad
	 * space; otherwise presenting and presented are published at once, and the first-load flag is
	 * cleared in every case.
	 */
	private void doFirstLoadingAnimation() {
		AdBehaviour behaviour = model.getAdBehaviour();
		if (behaviour.isFirstLoad() && behaviour.isAdAnimationEnabled() && model.getAdAnimation() != null) {
			final Map<String, Object> map = new HashMap<String, Object>();
			map.put("deltaY", model.getDeviceInfo().getDeviceHeight());
	
			AnimationSet animation = model.getAdAnimation().getInAnimation();
			animation.setAnimationListener(new WSAnimationListener() {
				// Dimension and frame are captured when the listener is created, so the events
				// report the values current at that time.
				AdDimensionObject adDimension = model.getAdDimension();
				AdSpaceFrame frame = model.getFrame();

				@Override
				public void onAnimationStart(Animation animation) {
					publishAdPresenting();
					publishAnimatingIn(adDimension.getDefaultAdWidth(), 
							adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
				}
	
				@Override
				public void onAnimationEnd(Animation animation) {
					publishAnimatedIn(adDimension.getDefaultAdWidth(), 
							adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
					publishAdPresented();
					// Both web views go back to LAYER_TYPE_NONE once the entry animation ends.
					currentAdWebView.setWebViewLayerType(View.LAYER_TYPE_NONE, null);
					nextAdWebView.setWebViewLayerType(View.LAYER_TYPE_NONE, null);
				}
			});
			adSpace.startAnimation(animation);
	
		} else if (behaviour.isFirstLoad()) {
			publishAdPresenting();
			publishAdPresented();
		}
		behaviour.setFirstLoad(false);
	}

	private void doAdStopTask() {
		// Listeners are reset first, so none of the following teardown steps reaches the
		// publisher.
		listenerDispatch.resetListeners();
		cleanAdManager();
		model.setCurrentAdInfo(null);
		cleanLocationManager();
		cleanMediaHandler();
		cleanSplashDialog();
		hideAdLayout();
	}

	/**
	 * Releases everything: web views and MRAID first, then listeners, managers, media and dialogs,
	 * then pending callbacks, video, switchers and RPC controllers.
	 */
	private void cleanUp() {
		if (currentAdWebView != null) {
			currentAdWebView.cleanUp();
		}

		if (nextAdWebView != null) {
			nextAdWebView.cleanUp();
		}

		if (wsMraidAdController != null) {
			wsMraidAdController.cleanUp();
		}

		listenerDispatch.resetListeners();
		cleanAdManager();
		model.setCurrentAdInfo(null);
		cleanLocationManager();
		cleanMediaHandler();
		cleanSplashDialog();
		CapabilityManager.unregisterAdSpace(adSpace);
		// Passing null removes every pending runnable and message on this handler, so posted work
		// cannot touch views released here.
		adUIHandler.removeCallbacksAndMessages(null);
		
		if(null != adVideoPlayer){
			adVideoPlayer.cleanUp();
			adVideoPlayer  = null;
		}
		
		if(null != adViewSwitcher){
			adViewSwitcher.recycleWsViewSwitcher();
		}
		
		
		adSpace.clearAnimation();
		
		if(null != parentAdViewSwitcher)
			parentAdViewSwitcher.removeAllViews();
		
		// showVideoView, initializeMraidAdController and MRAID layout restoration read this field,
		// so they must not run after cleanUp.
		parentAdViewSwitcher = null;
		
		if(null != avInstanceHandler){	
			avInstanceHandler.destroyAllControllers();
		}
	}

	private void cleanAdManager() {
		// Needs the model's ad manager to exist; there is no null check here, unlike
		// resetAdManager.
		model.getAdManager().cleanUp();
	}

	private void cleanLocationManager() {
		if(wsLocationManager != null){
			wsLocationManager.cleanUp();
			wsLocationManager = null;
		}
	}

	private void cleanMediaHandler() {
		if(mediaHandler != null){
			mediaHandler.cleanUp();
			mediaHandler = null;
		}
	}

	private void cleanSplashDialog() {
		if (splashDialog != null) {
			splashDialog.cleanUp();
			splashDialog = null;
		}
	}

	/**
	 * Both web views are blanked and the layout hidden; the splash dialog is force-closed only
	 * during a first load.
	 */
	public void hideAdSpaceWhileClosing() {

		clearWebViewContent();
		hideAdLayout();

		AdBehaviour adBehaviour = model.getAdBehaviour();
		if (adBehaviour.isFirstLoad()) {
			forceCloseSplashDialog();
		}

		// While a modal child view is showing, the close event is left to onModalViewDismissed,
		// which publishes it if isAdSpaceClosed is set; splash ads publish nothing here.
		if (!currentAdWebView.getWSWebView().isModalChildViewShowing() && !adBehaviour.isSplashAd()) {
			publishAdClosed();
		}
		// The next ad is then treated as a first load, with its own entry animation and loading
		// into the displayed view.
		adBehaviour.setFirstLoad(true);
	}

	private void clearWebViewContent() {
		// MRAID compliance is turned off before blanking so the empty pages are not treated as
		// MRAID content.
		currentAdWebView.getWSWebView().setMraidCompliancy(false);
		nextAdWebView.getWSWebView().setMraidCompliancy(false);
		currentAdWebView.getWSWebView().loadDataWithBaseURL("about:blank", "", "text/html", "utf-8",
				"http://engine.adnetwork.example");
		nextAdWebView
				.getWSWebView().loadDataWithBaseURL("about:blank", "", "text/html", "utf-8",
						"http://engine.adnetwork.example");
	}

	public ModalViewEventListener getModalViewEventListener() {
		// Each call returns a new listener; the behaviour captured when the modal appears is
		// reused on dismissal.
		return new ModalViewEventListener() {

			private AdBehaviour adBehaviour;

			@Override
			public void onModalViewShown() {
				// While a modal view is visible, focus is cleared, ad updates are paused and a
				// splash dialog's automatic closing is held.
				clearAdSpaceFocus();
				pauseAdUpdate();
				adBehaviour = model.getAdBehaviour();
				if(adBehaviour.isSplashAd() && splashDialog != null) {
					splashDialog.pauseAutoDialogClosing();
				}
			}

			@Override
			public void onModalViewDismissed() {
				// Reverses onModalViewShown and publishes a pending close that
				// hideAdSpaceWhileClosing held back.
				resumeAdUpdate();
				if (isAdSpaceClosed) {
					publishAdClosed();
				}
				if(currentAdWebView.getWSWebView() != null ){
					currentAdWebView.getWSWebView().setModalChildViewShowing(false);
				}
				if(adBehaviour.isSplashAd() && splashDialog != null) {
					splashDialog.startAutoDialogClosing();
				}
			}
		};
	}

	

	private WSWebViewEventListener getWSWebViewEventListener() {
		// Page load completion drives onHtmlLoadComplete, and calendar clicks go through the
		// permission check in handleCalendarAd.
		return new WSWebViewEventListener() {

			@Override
			public void onUrlFullyLoaded() {
				onHtmlLoadComplete();
			}

			@Override
			public void onCalendarAdClicked(String calendarUrl, String calendarClickUrl) {
				handleCalendarAd(calendarUrl, calendarClickUrl);
			}
		};
	}

	private void applyAnimations() {
		final AdBehaviour adBehaviour = model.getAdBehaviour();
		// Read before the recalculation below, so the listeners set here attach to the animation
		// object held before this call.
		AdAnimationObject adAnimationObject = model.getAdAnimation();
		final AdDimensionObject adDimension = model.getAdDimension();
		final AdSpaceFrame frame = model.getFrame();

		if (adBehaviour.isAdAnimationEnabled()) {
			// The recalculated object is stored in the model for doFirstLoadingAnimation and later
			// loads.
			model.setAdAnimation(adAnimationController.calculateAdAnimations(adAnimationObject, model.getCurrentAdInfo()));
		}
		// On the first load content went into the displayed view, so only an out animation is set
		// and no switch happens; later loads set both animations and then switch.
		if (adBehaviour.isFirstLoad()) {
			if (adBehaviour.isAdAnimationEnabled() && adAnimationObject != null) {
				final AnimationSet animation = adAnimationObject.getOutAnimation();
				animation.setAnimationListener(new WSAnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						publishAdDismissing();
						publishAnimatingOut(adDimension.getDefaultAdWidth(), 
								adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						publishAnimatedOut(adDimension.getDefaultAdWidth(),
								adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
						publishAdDismissed();
					}
				});
				adViewSwitcher.setOutAnimation(animation);
			}
		} else {
			if (adBehaviour.isAdAnimationEnabled() && adAnimationObject != null) {
				AnimationSet animation = adAnimationObject.getInAnimation();
				animation.setAnimationListener(new WSAnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						publishAdPresenting();
						publishAnimatingIn(adDimension.getDefaultAdWidth(),
								adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						publishAnimatedIn(adDimension.getDefaultAdWidth(),
								adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
						publishAdPresented();
					}
				});
				adViewSwitcher.setInAnimation(animation);
				animation = adAnimationObject.getOutAnimation();
				animation.setAnimationListener(new WSAnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						publishAdDismissing();
						publishAnimatingOut(adDimension.getDefaultAdWidth(), 
								adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						publishAnimatedOut(adDimension.getDefaultAdWidth(), 
								adDimension.getDefaultAdHeight(), frame.getLeft(), frame.getTop());
						publishAdDismissed();
					}
				});
				adViewSwitcher.setOutAnimation(animation);
			}
			// The switch happens whether or not animation is enabled, bringing the freshly loaded
			// view on screen.
			swicthViews();
		}
	}

	/**
	 * Example: with child 0 displayed and child 1 loaded, showNext displays child 1, which becomes
	 * currentAdWebView while child 0 becomes nextAdWebView.
	 */
	private void swicthViews() {
		adViewSwitcher.showNext();
		this.currentAdWebView = (AdWebView) adViewSwitcher.getCurrentView();
		this.nextAdWebView = (AdWebView) adViewSwitcher.getNextView();
	}

	private void showAd() {
		AdInfo currentAdInfo = model.getCurrentAdInfo();
		// Splash ads are shown in a dialog instead of being loaded inline; every other type, or no
		// ad info, goes through loadContent.
		if (currentAdInfo != null && currentAdInfo.getType() == AdInfo.AdType.SPLASH) {
			model.getAdBehaviour().setSplashAd(true);
			createSplashDialog();
		} else {
			loadContent();
		}
	}

	/**
	 * Example: width "auto" and height "250" give the default ad width and 250; any value other
	 * than auto must parse as an integer, or Integer.valueOf throws NumberFormatException.
	 */
	public void playAutoPlayMediaFiles() {
		String name;
		if(model.hasAutoPlayMedia()){
			AVMediaObject autoPlayAVMediaObject = model.getAutoPlayMedia();
			AdDimensionObject adDimension = model.getAdDimension();
			if(autoPlayAVMediaObject instanceof AudioObject){
				// Audio goes through playAudio, which first stops any current media.
				playAudio(autoPlayAVMediaObject.getSrc());
			}else if(autoPlayAVMediaObject instanceof VideoObject){
				VideoObject videoObject = (VideoObject)autoPlayAVMediaObject; 
				int width; 
				int height; 	
				name = videoObject.getName();
				if(videoObject.getWidth().equalsIgnoreCase("auto")){
					width = adDimension.getDefaultAdWidth();
				}else {
					width = Integer.valueOf(videoObject.getWidth());
				}
				if(videoObject.getHeight().equalsIgnoreCase("auto")){
					height = adDimension.getDefaultAdHeight();
				}else{
					height = Integer.valueOf(videoObject.getHeight());
				}
				playVideo(videoObject.getSrc(), name, videoObject.isClosable(), videoObject.isFullScreen(), 
						width, height);
			}
		}
	}

	/**
	 * Switches by child identity, so repeated calls with the same argument cause no extra flip;
	 * example: showVideoView(true) while the ad switcher is shown moves to the video layout.
	 */
	public void showVideoView(boolean isVideo) {
		if (isVideo) {
			if (parentAdViewSwitcher.getCurrentView() == adViewSwitcher) {
				parentAdViewSwitcher.showNext();
			}
		} else {
			if (parentAdViewSwitcher.getCurrentView() != adViewSwitcher) {
				parentAdViewSwitcher.showNext();
			}
		}	
		invalidateAdLayouts();
	}

	/**
	 * Sets whether the ad is run automatically once the AdSpace becomes visible
	 * @param isAutoStart
	 */
	public void setAutoStart(boolean isAutoStart) {
		model.getAdBehaviour().setAutoStart(isAutoStart);
	}

	/**
	 * 
	 * @param isAutoUpdate
	 * 
	 * Sets whether ads are updated automatically; disabling it stops the ad update
	 */
	public void setAutoUpdate(boolean isAutoUpdate) {
		// Disabling also stops the ad manager's updates; enabling only sets the flag.
		model.getAdBehaviour().setAutoUpdate(isAutoUpdate);
		if (!isAutoUpdate) {
			model.getAdManager().stopAdUpdate();
		}
	}

	/**
	 * Returns the Device Information
	 * @return
	 */
	public DeviceInfo getDeviceInfo() {
		return model.getDeviceInfo();
	}

	/**
	 * Sets the SID value for the AdSpace and resets the Ad Manager if it is valid
	 * @param sid
	 */
	public void setSID(String sid) {
		// The SID is stored even when blank; a blank SID publishes NoSIDFoundException and leaves
		// the ad manager untouched.
		model.getSidHelper().setSid(sid);
		if(checkValidSid()){
			resetAdManager();
		}
	}

	public boolean getRegulatedMode() {
		return model.getAdBehaviour().isRegulatedModeEnabled();
	}

	/**
	 * Sets the regulated mode of AdSpace on/off
	 * @param isRegulatedModeEnabled
	 */
	public void setRegulatedMode(boolean isRegulatedModeEnabled) {
		// The behaviour flag is set first, then the ad manager is reset, then the device info is
		// updated.
		model.getAdBehaviour().setRegulatedModeEnabled(isRegulatedModeEnabled);
		resetAdManager();
		model.getDeviceInfo().setRegulatedMode(isRegulatedModeEnabled);
	}

	public boolean isGPSEnabled() {
		return CapabilityManager.isFineLocationCapabilityPermitted(getAdContext());
	}

	/**
	 * Sets the User Location on/off for AdSpace
	 * @param isGpsEnabled
	 */
	public void setGPSEnabled(boolean isGpsEnabled) {
		// The publisher's choice is recorded as passed, but the effective value is false whenever
		// fine location is not permitted.
		capabilityManager.setGPSEnabledByPublisher(isGpsEnabled);
		// Example: setGPSEnabled(true) without permission stores false, clears the user location,
		// cancels updates and records GPS as disabled.
		isGpsEnabled = isGPSEnabled() ? isGpsEnabled : false;
		if (!isGpsEnabled) {
			model.setUserCurrentLocation(null);
		}
		
		// Reset runs after the location may have been cleared, so the ad manager never keeps a
		// location once GPS is off.
		resetAdManager();
		if(isGpsEnabled){
			registerWsLocationManagerEvents();
			if(wsLocationManager != null){
				wsLocationManager.requestLocationUpdate();	
			}
		}else if(wsLocationManager != null){
			wsLocationManager.cancelLocationUpdates();
			wsLocationManager.setLocationListener(null);
		}
		model.getAdBehaviour().setGpsEnabled(isGpsEnabled);
	}

	public boolean getAnimationEnabled() {
		return model.getAdBehaviour().isAdAnimationEnabled();
	}

	/**
	 * 
	 * @param isAnimationEnabled
	 * 
	 * Sets the Animations on/off for AdUnits
	 */
	public void setAnimationEnabled(boolean isAnimationEnabled) {
		// Disabling drops the animation object; enabling only sets the flag, and applyAnimations
		// recalculates the object on the next load.
		model.getAdBehaviour().setAdAnimationEnabled(isAnimationEnabled);
		if (!isAnimationEnabled) {
			model.setAdAnimation(null);
		}
	}

	public boolean getShadowEnabled() {
		// Always false, whatever the ad state.
		return false;
	}

	public boolean isSplashAd() {
		return model.getAdBehaviour().isSplashAd();
	}

	/**
	 * GONE stops media, VISIBLE triggers the auto-start ad once per controller, and INVISIBLE is
	 * ignored.
	 */
	public void onWindowVisibilityChanged(int visibility) {
		if (visibility == View.GONE) {
			terminateMediaPlayer();
		} else if (visibility == View.VISIBLE) {
			if (model().getAdBehaviour().isAutoStart() && !isAutoStartExecuted) {
				isAutoStartExecuted = true;
				runAd();
			}
		}
	}

	public void onDetachedFromWindow() {
		// After this the parent switcher is null and pending callbacks are gone, so the controller
		// cannot show ads again.
		cleanUp();
	}

	public void terminateMediaPlayer() {
		// Stops media and returns to the ad view; exceptions are swallowed and the handler
		// reference is kept.
		try {
			if (mediaHandler != null) {
				mediaHandler.stop();
				showVideoView(false);
			}
		} catch (Exception e) {
		}
	}

	private void pauseMediaPlayer() {
		try {
			if (mediaHandler != null) {
				// Pauses media that is buffering or playing, using the handler's own source;
				// exceptions are swallowed.
				if (mediaHandler.isBuffering() || mediaHandler.isPlaying()) {
					mediaHandler.pause(mediaHandler.getMediaSrc());
				}
			}
		} catch (Exception e) {
		}
	}

	private void resumeMediaPlayer() {
		try {
			if (mediaHandler != null) {
				// Resumes any media that is not playing, using its own source; exceptions are
				// swallowed.
				if (!mediaHandler.isPlaying()) {
					mediaHandler.resume(mediaHandler.getMediaSrc());
				}
			}
		} catch (Exception e) {
		}
	}

	private void forceCloseSplashDialog() {
		// Only a dialog that is loading or showing is stopped, and the reference is dropped
		// afterwards.
		if (splashDialog != null && (splashDialog.isContentLoading() || splashDialog.isShowing())) {
			splashDialog.forceStopSpalshDialog();
			splashDialog = null;
		}
	}

	public void notifyMediaErrorToSplashDialog() {

		// A media error starts the dialog's automatic closing instead of forcing it shut, then
		// drops the reference.
		if (splashDialog != null && (splashDialog.isContentLoading() || splashDialog.isShowing())) {
			splashDialog.startAutoDialogClosing();
			splashDialog = null;
		}
	}

	private AdInfo.AdType getCurrentDismissingAdType() {
		// Falls back to the current ad's type when no outgoing ad was recorded, as on the very
		// first ad; current ad info must then be set.
		AdInfo.AdType adType = model.getAdBehaviour().getCurrentDismissingAdType();
		if (adType == null) {
			adType = model.getCurrentAdInfo().getType();
		}
		return adType;
	}

	public AdState getProvidedAdState() {
		return model.getAdBehaviour().getAdState();
	}

	public void clearAdSpaceFocus() {
		adSpace.clearFocus();
	}

	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		// Example: a width of 1080 pixels with a scaling factor of 3 gives 360 DIP, which the ad
		// manager receives.
		int adSpaceWidthInDIP = Math.round(width / model.getDeviceInfo().getDeviceScalingFactorForDIP());
		model.getAdManager().setAdSpaceWidthInDIP(adSpaceWidthInDIP);
	}
	
	public boolean isAdAnimationEnabled() {
		return model.getAdBehaviour().isAdAnimationEnabled();
	}

	public void startAnimation(AnimationSet animation) {
		adSpace.startAnimation(animation);
	}
	
	public AdInfo getNextAdInfo() {
		return model.getAdManager().getNextAdInfo();
	}

	public String getSid() {
		return model.getSid();
	}

	public void startMediaSession() {
		adMediaSessionHandler.startMediaSession();
	}

	public void finishMediaSession() {
		adMediaSessionHandler.finishMediaSession();
	}

	public AdSpace getAdSpace() {
		return adSpace;
	}

	public Handler getAdUiHandler() {
		return adUIHandler;
	}

	public AudioPlayer getAudioPlayer() {
		return audioPlayer;
	}

	public AvInstanceHandler getAvInstanceHandler() {
		return avInstanceHandler;
	}

	public AdWebView getCurrentAdWebView() {
		return currentAdWebView;
	}

	public WSLocationManager getLocationManager() {
		return wsLocationManager;
	}

	public AdMediaHandler getMediaHandler() {
		return mediaHandler;
	}

	public WSMraidAdController getMraidController() {
		return wsMraidAdController;
	}

	public AdWebView getNextAdWebView() {
		return nextAdWebView;
	}

	public ViewSwitcher getParentAdViewSwitcher() {
		return parentAdViewSwitcher;
	}

	public AdQueueHandler getQueueHandler() {
		return queueHandler;
	}

	public boolean isAdSpaceClosed() {
		return isAdSpaceClosed;
	}

	public boolean isPaused() {
		return isAdSpacePaused;
	}

	public AdSpaceModel model() {
		return model;
	}

	public void setAdSpaceClosed(boolean adSpaceClosed) {
		this.isAdSpaceClosed = adSpaceClosed;
	}

	public void setAudioPlayer(AudioPlayer audioPlayer) {
		this.audioPlayer = audioPlayer;
	}

	public void setMediaHandler(AdVideoMediaHandler mediaHandler) {
		this.mediaHandler = mediaHandler;
	}
	
	public AvPlayerStateHandler getAvListenerInstance(RPCAudioController rpcAudioController, int mediaType) {
		// Each RPC controller is registered for group pause, resume and destroy, and all share the
		// one state handler returned.
		avInstanceHandler.addController(rpcAudioController, mediaType);
		return avPlayerStateHandler;
	}
	
	public SplashDialog getSplashDialog() {
		return splashDialog;
	}
}
