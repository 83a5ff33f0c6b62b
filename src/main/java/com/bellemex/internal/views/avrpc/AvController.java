/*
 * Runs an audio or video ad player by linking an AvMediaPlayer, a WsVideoView placed in the ad
 * space layout, and a host callback that receives events named by strings. Public setters store
 * options in fields or in the shared VideoControlPanel. They apply them at once only when a video
 * view exists. Otherwise pending values such as volume, seek, frame and closable delay are held
 * until the view is created or the player reports prepared. The state field changes only in
 * onPlayerStateChanged, so play, pause and fullscreen decisions follow the last state the player
 * reported. Fullscreen moves the view into a FullScreenDialog and back, pausing around each move
 * and resuming when the player is prepared again.
 */
package com.bellemex.internal.views.avrpc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bellemex.adspace.models.MediaType;
import com.bellemex.internal.managers.ModalWindowManager;

import java.util.EnumSet;
import java.util.HashMap;

public class AvController {

	private static final String TAG = "AVPlayer";
	/**
	 * Last surface handed over by surfaceCreated; play() only asks the view to play once this is
	 * non-null.
	 */
	private Surface surface;
	private Context context;
	private AvMediaPlayer avMediaPlayer;
	/**
	 * Cached copy of the last state reported by the player; null until the first report arrives.
	 */
	private PlayerState state;
	private String source;
	private WsVideoView videoView;
	private int videoHeight;
	private int videoWidth;
	/**
	 * Pending closable delay, -1 meaning none; createVideoView applies it once and resets it, so
	 * getClosableDelay then returns -1.
	 */
	private int closableDelay = -1;
	/**
	 * Volume held while no player exists, -1 meaning none; onPrepared applies it and resets it to
	 * -1.
	 */
	private float volume = -1f;
	/**
	 * Pending seek position, -1 meaning none; it is cast to int when applied, so 12.7 seeks to 12.
	 */
	private float shouldSeekTo = -1;
	private boolean showControls = true;
	private String title;
	/**
	 * Frame insets held until a video view exists; createVideoView applies them once and clears
	 * the field.
	 */
	HashMap<String, Number> frameMap;
	private boolean showProviderTitle = true;
	private boolean showProviderIcon = true;
	private String providerIconSource;
	private float currentTime = 0;
	private boolean fullscreenWhenReady = false;
	private boolean adspacePaused = false;
	/**
	 * Records that playback was running when the ad space paused, so adSpaceResumed or onPrepared
	 * can restart it once.
	 */
	private boolean wasPlayingWhenGoingToBackground = false;
	/**
	 * Tells onDialogClose that the dialog closed because of closeVideoView, so the view is not put
	 * back into the ad space.
	 */
	private boolean closeCalledInFullscreenMode = false;
	/**
	 * Set when the player was PLAYING at a fullscreen switch; onPrepared consumes it to resume
	 * playback.
	 */
	private boolean playAfterFullscreenSwitch = false;
	private boolean surfaceActive = false;
	/**
	 * Autoplay request, set when play() runs in a state outside playableState, then consumed by
	 * onPrepared.
	 */
	private boolean playWhenPrepared = false;
	private boolean inFullscreen = false;

	/**
	 * States from which play() starts the player directly; any other non-error state defers the
	 * start through playWhenPrepared.
	 */
	EnumSet<PlayerState> playableState = EnumSet.of(PlayerState.PREPARED,
			PlayerState.PAUSED, PlayerState.FINISHED, PlayerState.CLOSED);

	/**
	 * Non-null only while the fullscreen dialog is open; closeVideoView and setVideoModeDefault
	 * check it to tell fullscreen from inline mode.
	 */
	private Dialog dialog;
	private RelativeLayout adspaceLayout;

	private MediaPlayerCallbacks serviceCallback = new MediaPlayerCallbacks();
	private InstanceEventCallback eventCallback;
	private VideoViewListener videoViewListener;
	VideoControlPanel videoControlPanel;
	private AvPlayerStateHandler avPlayerStateHandler;

	/**
	 * Receives every outward event, named "fullscreen", "iconTap", "state", "videoTap",
	 * "duration", "currentTime", "readyState", "error" or "metadata".
	 */
	public static interface InstanceEventCallback {
		void onEvent(String event, Object data);
	}

	/**
	 * FULLSCREEN and DEFAULT request a fixed mode, while UNDEFINDED toggles between them.
	 */
	private static enum FullscreenState {
		UNDEFINDED, FULLSCREEN, DEFAULT
	}

	/**
	 * The control panel is built here, so the control setters work before initialize has run.
	 */
	public AvController(InstanceEventCallback eventCallback) {
		this.eventCallback = eventCallback;
		this.videoControlPanel = new VideoControlPanel();
	}

	/**
	 * Call setSource first, because every path ends by initiating the player with the source
	 * stored at that moment. A CLOSED state or a newly built player discards the old view
	 * reference. A new view is then built only when a layout is given.
	 */
	public void initialize(Context context, RelativeLayout adspaceLayout,
			int height, int width) {
		// A closed player gets a fresh video view
		if (state != null) {
			if (state == PlayerState.CLOSED) {
				videoView = null;
			}
		}
		this.context = context;
		videoHeight = height;
		videoWidth = width;
		if (avMediaPlayer == null) {
			// A new player gets a fresh video view
			videoView = null;
			avMediaPlayer = new AvMediaPlayer(context);
		}
		if (adspaceLayout != null && videoView == null) {
			this.adspaceLayout = adspaceLayout;

			createVideoView(height, width);
			avMediaPlayer.initiatePlayerAudioOnly(source, serviceCallback);

		} else {
			// No layout given or video view already exists
			avMediaPlayer.initiatePlayerAudioOnly(source, serviceCallback);

		}
	}

	/**
	 * Builds a view that reuses the stored title, icon, closable delay and frame. The delay and
	 * frame are one-shot and are reset after use. The buffering indicator stays on until
	 * onPrepared clears it.
	 */
	private WsVideoView createVideoView(int height, int width) {

		// If it creates a videoView while in fullscreen, make sure to set
		// fullscreen after play()
		if (inFullscreen) {
			fullscreenWhenReady = true;
		}

		// Any previous view is first removed from the layout or the dialog, so only one view is
		// attached at a time.
		closeVideoView();

		videoView = new WsVideoView(context, height, width);
		videoView.setVideoControlPanel(videoControlPanel);
		if (title != null) {
			videoView.setTitle(title);
		}
		videoViewListener = new VideoViewListener();
		videoView.setListener(videoViewListener);

		if (closableDelay != -1) {
			videoView.setClosableDelay(closableDelay);
			closableDelay = -1;
		}
		if (providerIconSource != null) {
			videoView.setProvicerIcon(providerIconSource);
		}

		videoView.setMediaPlayer(avMediaPlayer);
		videoView.setVideoHeight(height);
		videoView.initiate();
		videoView.setBuffering(true);

		// Force height to display
		RelativeLayout.LayoutParams lol = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lol.height = height;
		lol.width = width;
		videoView.setLayoutParams(lol);

		if (frameMap != null) {
			videoView.updateFrameSize(frameMap, inFullscreen);
			frameMap = null;
		}

		return videoView;
	}

	/**
	 * The player is paused only when PLAYING, but the view is always told, so its controls show
	 * the paused state.
	 */
	public void pause() {
		if (avMediaPlayer != null) {
			if (state == PlayerState.PLAYING) {
				avMediaPlayer.pause();
			}
		}
		if (videoView != null) {
			videoView.pause();
		}

	}

	/**
	 * To keep only audio interface if surface is active
	 */
	public void onPause() {
		if (avMediaPlayer != null && surfaceActive) {
			avMediaPlayer.clearDisplay();
		}
	}

	/**
	 * The flag is cleared before play(), so a second resume does nothing unless another pause
	 * recorded playback again.
	 */
	public void adSpaceResumed() {
		adspacePaused = false;
		// Playback resumes only if it was playing before going to background, and only when a
		// surface is active, or when there is no video view and the player is audio only.
		if (surfaceActive || videoView == null) {
			if (state == PlayerState.PAUSED && wasPlayingWhenGoingToBackground) {
				wasPlayingWhenGoingToBackground = false;
				play();
			}
		}
	}

	/**
	 * The playing state must be recorded before pause() runs, because afterwards the player
	 * reports PAUSED.
	 */
	public void adSpacePaused() {
		adspacePaused = true;
		if (state != null) {
			if (state == PlayerState.PLAYING) {
				wasPlayingWhenGoingToBackground = true;

			}
		}
		pause();
	}

	/**
	 * Rewinds to 0 and drops any pending seek, but leaves the view attached and the state as the
	 * player reports it.
	 */
	public void stop() {
		if (avMediaPlayer != null) {
			avMediaPlayer.pause();
			avMediaPlayer.setCurrentTime(0);
		}
		shouldSeekTo = -1;

	}

	/**
	 * Stops the player and clears the video view
	 */
	public void close() {
		closeVideoView();
		if (avMediaPlayer != null) {
			avMediaPlayer.pause();
			avMediaPlayer.setCurrentTime(0);
		}
		shouldSeekTo = -1;
		if (avMediaPlayer != null) {
			// Marking the player CLOSED makes the next initialize build a fresh video view.
			avMediaPlayer.setState(PlayerState.CLOSED);
		}
	}

	/**
	 * To stop the player and release resources
	 */
	public void destruct() {
		if (avMediaPlayer != null) {
			avMediaPlayer.stop();
			avMediaPlayer.onDestroy();
			avMediaPlayer = null;
		}
		closeVideoView();
	}

	private void closeVideoView() {
		if (videoView != null) {
			videoView.stop();
			// In fullscreen the view lives in the dialog, so leaving fullscreen replaces removal
			// from the ad space layout.
			if (dialog != null) {
				// Fullscreen
				closeCalledInFullscreenMode = true;
				setVideoModeDefault();
			} else {
				try {
					// Removal happens only when the view is a direct child of the ad space layout;
					// otherwise nothing is removed.
					if (adspaceLayout != null && videoView != null
							&& adspaceLayout.indexOfChild(videoView) != -1) {
						adspaceLayout.removeViewAt(adspaceLayout
								.indexOfChild(videoView));
					}
				} catch (NullPointerException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	// Public ---------------------------------------------------------

	public void play() {

		// An ERROR state blocks play entirely, and no autoplay is armed either.
		if (state == PlayerState.ERROR) {
			return;
		}

		// After a stop the view is re-attached to the ad space; it is detached from any current
		// parent first, because Android refuses to add a view that already has a parent.
		if (state == PlayerState.STOPPED && adspaceLayout != null) {
			if (videoView != null) {
				ViewGroup parent = (ViewGroup) videoView.getParent();
				if (parent != null) {
					parent.removeView(videoView);
				}
				adspaceLayout.addView(videoView);
			}

		}

		if (videoView != null) {
			toggleVideoViewVisibility(true);
		}

		// For example, with state still null before the first report, only playWhenPrepared is set
		// and onPrepared calls play() later.
		if (avMediaPlayer != null && playableState.contains(state)) {
			avMediaPlayer.start();
			if (videoView != null) {
				// Without a surface the view is not told to play; surfaceCreated does that when it
				// finds the state PLAYING.
				if (surface != null) {
					videoView.play();
				}
			}

			// Apply a pending fullscreen request
			if (fullscreenWhenReady) {
				setFullscreen(true);
				fullscreenWhenReady = false;
			}
		} else {
			playWhenPrepared = true;
		}
	}

	/**
	 * Asks the player directly, so this can differ from the cached state field between callbacks.
	 */
	public PlayerState getPlayerState() {
		if (avMediaPlayer != null) {
			return avMediaPlayer.getPlayerState();
		}
		return null;
	}

	/**
	 * Video whenever a view exists, audio otherwise; this decides the type passed to the state
	 * handler.
	 */
	private MediaType getMediaType() {
		if (videoView != null) {
			return MediaType.VIDEO;
		}
		return MediaType.AUDIO;
	}

	/**
	 * Only the true case acts; it attaches the view if needed, shows it and sizes it, and
	 * adspaceLayout must be set when the view has no parent.
	 */
	private void toggleVideoViewVisibility(boolean flag) {
		if (flag) {
			ViewGroup vvParent = (ViewGroup) videoView.getParent();
			// If video view is not yet added to adapter layout
			if (vvParent == null) {
				adspaceLayout.addView(videoView);
				lockAdspaceHeight();
			}
			videoView.setVisibility(View.VISIBLE);
			videoView.setVideoHeightMatchParent(inFullscreen);
			// Size is only set outside fullscreen
			if (!inFullscreen) {
				videoView.updateVideoSize(videoWidth, videoHeight);
			}
			videoView.requestLayout();
		}
	}

	/**
	 * Pins the layout to its current measured height, so a layout measured at 400 keeps 400
	 * whatever the view later needs.
	 */
	private void lockAdspaceHeight() {
		ViewGroup.LayoutParams adspaceLp = adspaceLayout.getLayoutParams();
		adspaceLp.height = adspaceLayout.getHeight();
		adspaceLayout.setLayoutParams(adspaceLp);
	}

	/**
	 * Entering fullscreen needs a PLAYING, PAUSED or FINISHED state and not being fullscreen
	 * already. In any other case a FULLSCREEN request is saved in fullscreenWhenReady, which
	 * play() and onPrepared apply later.
	 */
	private void showFullscreen(FullscreenState fullscreenSatate) {
		switch (fullscreenSatate) {
		case FULLSCREEN:
			if (!inFullscreen
					&& (state == PlayerState.PLAYING
							|| state == PlayerState.PAUSED || state == PlayerState.FINISHED)) {
				setVideoModeFullscreen();
			} else {
				fullscreenWhenReady = true;
			}
			break;
		case DEFAULT:
			if (inFullscreen
					&& (state == PlayerState.PLAYING
							|| state == PlayerState.PAUSED || state == PlayerState.FINISHED)) {
				setVideoModeDefault();
			}
			break;
		// UNDEFINDED comes from the expand button and enters fullscreen when allowed, otherwise
		// returns to default mode.
		case UNDEFINDED:
			if (!inFullscreen
					&& (state == PlayerState.PLAYING
							|| state == PlayerState.PAUSED || state == PlayerState.FINISHED)) {
				setVideoModeFullscreen();
			} else {
				setVideoModeDefault();
			}
		default:
			break;
		}
	}

	/**
	 * Clears the fullscreen flag and cancels the dialog; when no dialog is open only the flag
	 * changes.
	 */
	private void setVideoModeDefault() {
		inFullscreen = false;
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}

	/**
	 * The view is moved into a new dialog. Before the move the display is cleared and playback
	 * paused, and playAfterFullscreenSwitch remembers whether to resume once the player is
	 * prepared again.
	 */
	private void setVideoModeFullscreen() {
		inFullscreen = true;
		dialog = new FullScreenDialog(context, videoView, true,
				videoViewListener, this, new FullScreenDialog.DialogCallback() {

					@Override
					public void onDialogCreated() {
						eventCallback.onEvent("fullscreen", true);
						videoView.setFullscreenStatus(true);
						videoView.setContainerFullscreen();
					}

					@Override
					public void onDialogClose(boolean videoViewRemoved) {
						inFullscreen = false;
						ModalWindowManager.getInstance().onModalDismissed();
						// Closing repeats the entry steps in reverse order: clear the display,
						// remember PLAYING, pause, then detach the view from the dialog.
						ViewGroup par = (ViewGroup) videoView.getParent();
						if (avMediaPlayer != null) {
							avMediaPlayer.clearDisplay();
						}
						playAfterFullscreenSwitch = state == PlayerState.PLAYING ? true
								: false;
						if (avMediaPlayer != null) {
							avMediaPlayer.pause();
						}
						try {
							par.removeViewAt(par.indexOfChild(videoView));
						} catch (Exception e) {
						}

						if (closeCalledInFullscreenMode) {
							// Closed while in fullscreen: restore fullscreen
							// once ready again
							closeCalledInFullscreenMode = false;
							fullscreenWhenReady = true;
						} else {
							// On a normal close the view returns to the ad space and is initiated
							// again, and the host is told fullscreen ended.
							adspaceLayout.addView(videoView);
							videoView.initiate();
							eventCallback.onEvent("fullscreen", false);
						}
						videoView.setFullscreenStatus(false);
						videoView.setContainerStandardSize();
					}
				});

		if (avMediaPlayer != null) {
			avMediaPlayer.clearDisplay();
		}
		playAfterFullscreenSwitch = state == PlayerState.PLAYING ? true : false;
		if (avMediaPlayer != null) {

			avMediaPlayer.pause();
		}
		// The view must be a child of the ad space layout at this point, since it is removed by
		// its index there.
		adspaceLayout.removeViewAt(adspaceLayout.indexOfChild(videoView));
		dialog.show();
		// Paired with onModalDismissed in onDialogClose, so the window manager sees one
		// presentation per dialog.
		ModalWindowManager.getInstance().onModalPresenting();
	}

	// Properties ----------------------------------------------------
	public void setSource(String source) {

		// Only stores the source; it takes effect at the next initialize, and autoplay is armed if
		// the player is currently PLAYING.
		if (source == null) {
			throw new IllegalArgumentException("Source cannot be null!");
		}
		if (state == PlayerState.PLAYING) {
			playWhenPrepared = true;
		}
		this.source = source;
	}

	/**
	 * In PREPARED, PLAYING or PAUSED the seek is immediate, so 12.7 seeks to 12; in any other
	 * state, or with no player, it waits for onPrepared.
	 */
	public void setCurrentTime(float which) {
		if (which < 0) {
			throw new IllegalArgumentException(
					"Current time can't be less than zero");

		} else {
			if (avMediaPlayer != null) {
				if (state == PlayerState.PREPARED
						|| state == PlayerState.PLAYING
						|| state == PlayerState.PAUSED) {
					avMediaPlayer.setCurrentTime((int) which);
				} else {
					shouldSeekTo = which;
				}

			} else {
				shouldSeekTo = which;
			}

		}
	}

	/**
	 * Last value from onProgressChanged, or 0 before any progress is reported.
	 */
	public Number getCurrentTime() {
		return currentTime;
	}

	/**
	 * With no view the map is kept and applied by createVideoView instead.
	 */
	public void setVideoFrame(HashMap<String, Number> inset) {
		Log.e("Video frame updated", "Frame updated");
		if (videoView != null) {
			videoView.updateFrameSize(inset, inFullscreen);
		} else {
			frameMap = inset;
		}
	}

	public void controlsVisibility(boolean visibility) {
		showControls = visibility;
		if (videoView != null) {
			videoView.toggleControlsVisiblity(visibility);
		}
	}

	/**
	 * Set the status for the controls container
	 * 
	 * @param visibility
	 */
	public void setControlsContainer(boolean visibility) {
		// The panel is the same object given to the view, so the view reads this flag when told to
		// refresh.
		videoControlPanel.showControlsContainer = visibility;
		if (videoView != null) {
			videoView.manageControlsContainerVisibility();
		}
	}

	/**
	 * Get the status for the controls container visibility
	 */
	public boolean getControlsContainer() {
		return videoControlPanel.showControlsContainer;
	}

	/**
	 * Set the status for the close button
	 * 
	 * @param status
	 *            to allow the close button
	 */
	public void showCloseButton(boolean status) {
		videoControlPanel.showCloseButton = status;
		if (videoView != null) {
			videoView.manageCloseButtonVisibiliy();
		}
	}

	/**
	 * Get the status of the close button
	 */
	public boolean getCloseButton() {
		return videoControlPanel.showCloseButton;
	}

	/**
	 * Set the status for the play/pause button
	 * 
	 * @param status
	 */
	public void setPlayPauseButton(boolean status) {
		videoControlPanel.showPlayPauseButton = status;
		if (videoView != null) {
			videoView.managePlayPauseButtonVisibility();
		}
	}

	/**
	 * Get the status for the play/pause button
	 */
	public boolean getPlayPauseButton() {
		return videoControlPanel.showPlayPauseButton;
	}

	/**
	 * Get the status for the play/pause button
	 */
	public boolean getPlayPauseButtonVisibility() {
		return videoControlPanel.showPlayPauseButton;
	}

	/**
	 * Set the status for the video time label
	 * 
	 * @param status
	 */
	public void setVideoTimeLabel(boolean status) {
		videoControlPanel.showVideoTimeLabel = status;
		if (videoView != null) {
			videoView.manageVideoTimeLabelVisibility();
		}
	}

	/**
	 * Get the status of the video time label
	 */
	public boolean getVideoTimeLabel() {
		return videoControlPanel.showVideoTimeLabel;
	}

	/**
	 * Get the status for the video time label visibility
	 */
	public boolean isVideoTimeLabelVisible() {
		return videoControlPanel.showVideoTimeLabel;
	}

	/**
	 * Set the status for the buffering indicator
	 * 
	 * @param status
	 */
	public void setBufferingIndicator(boolean status) {
		videoControlPanel.showBufferingIndicator = status;
		if (videoView != null) {
			videoView.manageBufferingIndicatorVisibility();
		}
	}

	/**
	 * Get the status of the buffering indicator
	 */
	public boolean isBufferingIndicatorVisible() {
		return videoControlPanel.showBufferingIndicator;
	}

	/**
	 * Set the status for the progress bar
	 * 
	 * @param status
	 */
	public void setProgressBar(boolean status) {
		videoControlPanel.showProgressBar = status;
		if (videoView != null) {
			videoView.manageProgressBarVisibility();
		}
	}

	/**
	 * Get the status for the progress bar
	 */
	public boolean isProgressBarVisible() {
		return videoControlPanel.showProgressBar;
	}

	public void showProviderTitle(boolean visibility) {
		this.showProviderTitle = visibility;
		if (videoView != null) {
			videoView.showProviderText(visibility);
		}
	}

	public void showProviderIcon(boolean visibility) {
		this.showProviderIcon = visibility;
		if (videoView != null) {
			videoView.showProviderIcon(visibility);
		}
	}

	public void setFullscreenButton(boolean visibility) {
		videoControlPanel.showFullscreenButton = visibility;
		if (videoView != null) {
			videoView.manageFullscreenButtonVisibility();
		}
	}

	public boolean getFullscreenButton() {
		return videoControlPanel.showFullscreenButton;
	}

	public boolean getFullscreen() {
		return inFullscreen;
	}

	/**
	 * Goes through showFullscreen, so a request made too early is deferred rather than ignored.
	 */
	public void setFullscreen(boolean flag) {
		if (flag) {
			showFullscreen(FullscreenState.FULLSCREEN);
		} else {
			showFullscreen(FullscreenState.DEFAULT);
		}
	}

	public void setProvicerIcon(String imageSourcePath) {
		if (imageSourcePath == null) {
			throw new IllegalArgumentException("Source cannot be null!");
		}
		providerIconSource = imageSourcePath;
		if (videoView != null) {
			videoView.setProvicerIcon(imageSourcePath);
		}
	}

	/**
	 * Accepts 0 to 1 inclusive. The value is buffered only when no player exists; otherwise it is
	 * passed on straight away.
	 */
	public void setMediaVolume(float which) {
		if (which < 0 || which > 1) {
			throw new IllegalArgumentException(
					"Volume value has to be between 0 and 1");
		} else {
			if (avMediaPlayer != null) {
				avMediaPlayer.setVolume(which);
			} else {
				volume = which;
			}

		}
	}

	public void setClosableDelay(int millis) {
		if (videoView != null) {
			videoView.setClosableDelay(millis);
		} else {
			closableDelay = millis;
		}
	}

	public void setTitle(String newTitle) {
		if (newTitle == null) {
			throw new IllegalArgumentException("Title cannot be null!");
		}
		title = newTitle;

		if (videoView != null) {
			videoView.setTitle(newTitle);
		}
	}

	/**
	 * Arms autoplay, so the next onPrepared starts playback.
	 */
	public void adSpaceActivityResumed() {
		playWhenPrepared = true;
	}

	public String getSource() {
		return source;
	}

	public int getClosableDelay() {
		return closableDelay;
	}

	public boolean getFlagForAutoplay() {
		return playWhenPrepared;
	}

	public float getMediaVolume() {
		return volume;
	}

	public String getTitle() {
		return title;
	}

	public boolean getControlsVisibility() {
		return showControls;
	}

	public String getProvicerIcon() {
		return providerIconSource;
	}

	public VideoControlPanel getVideoControlPanel() {
		return videoControlPanel;
	}

	public HashMap<String, Number> getVideoFrame() {
		return frameMap;
	}

	public WsVideoView getVideoView() {
		return videoView;
	}

	// Callbacks ---------------------------------------

	// To control playback depending on SurfaceTexture state
	private class VideoViewListener implements WsVideoView.VideoViewCallbacks {

		@Override
		public void surfaceCreated(Surface asset) {

			// surfaceActive is set even while the ad space is paused, but the surface reaches the
			// player only when it is not.
			surfaceActive = true;
			if (!adspacePaused) {

				if (playWhenPrepared) {
					toggleVideoViewVisibility(true);
				} else {
					toggleVideoViewVisibility(false);
				}
				surface = asset;
				// If playback started before the surface existed, the view has to catch up its
				// state, play and hide its controls here.
				if (state == PlayerState.PLAYING) {
					// Update state. If state is playing when surface is
					// created the videoView
					// needs to setup its own state
					if (videoView != null) {
						videoView.updatePlayerState(state);
						videoView.play();
						videoView.animateHideControlls();
					}

				}

				if (avMediaPlayer != null) {
					if (!adspacePaused) {
						avMediaPlayer.setSurface(asset);
					}
				}

			}

		}

		@Override
		public void providerIconClicked() {
			eventCallback.onEvent("iconTap", null);
		}

		@Override
		public void playClicked() {

			if (avMediaPlayer != null) {
				avMediaPlayer.start();
			}
			if (videoView != null) {
				videoView.userInitiatedPlay();
			}

		}

		@Override
		public void pauseClicked() {
			pause();

		}

		@Override
		public void closeClicked() {
			close();
			// The host gets the CLOSED enum here, whereas onPlayerStateChanged sends the state as
			// a string.
			eventCallback.onEvent("state", PlayerState.CLOSED);
		}

		@Override
		public void expandButtonClicked() {

			FullscreenState fullState = FullscreenState.UNDEFINDED;

			showFullscreen(fullState);

		}

		@Override
		public void videoTouched(float x, float y) {
			HashMap<String, Number> map = new HashMap<String, Number>();
			map.put("x", x);
			map.put("y", y);
			eventCallback.onEvent("videoTap", map);
		}

		@Override
		public void surfaceDestroyed(SurfaceTexture texture) {

			if (avMediaPlayer != null) {
				avMediaPlayer.clearDisplay();
			}
			surfaceActive = false;
		}

	}

	// To control Mediaplayer settings based on states
	private class MediaPlayerCallbacks implements AvMediaPlayer.WsVideoPlayerCallback {

		/**
		 * The order is: update the view, apply the buffered volume and seek, decide whether to
		 * play, apply any pending fullscreen, then report the duration.
		 */
		public void onPrepared(MediaPlayer mediaPlayer) {
			if (videoView != null) {
				videoView.onServicePrepared(mediaPlayer);
				videoView.setBuffering(false);
			}
			if (volume != -1) {
				avMediaPlayer.setVolume(volume);
				volume = -1f;
			}
			if (shouldSeekTo != -1) {
				avMediaPlayer.setCurrentTime((int) shouldSeekTo);
				shouldSeekTo = -1;
			}

			// Both resume flags are merged and cleared together; for example, a fullscreen switch
			// while playing sets playAfterFullscreenSwitch, so play() runs here.
			boolean playPrepared = false;
			if (playAfterFullscreenSwitch) {
				playPrepared = true;
				playAfterFullscreenSwitch = false;
			}
			if (playWhenPrepared) {
				playPrepared = true;
				playWhenPrepared = false;
			}
			if (wasPlayingWhenGoingToBackground) {
				wasPlayingWhenGoingToBackground = false;
				play();
			} else if (playPrepared) {
				play();
			}

			if (fullscreenWhenReady) {
				fullscreenWhenReady = false;
				// Fullscreen is applied after play() has been called
				setFullscreen(true);
			}

			eventCallback.onEvent("duration", avMediaPlayer.getDuration());
		}

		@Override
		public void onProgressChanged(double time) {
			// Cached for getCurrentTime and forwarded to the host as a float.
			currentTime = (float) time;
			eventCallback.onEvent("currentTime", currentTime);
			// If there is a view connected
			if (videoView != null) {
				videoView.onProgressChanged(time);
			}

		}

		@Override
		public void onInitiated(MediaPlayer mediaPlayer) {
			if (videoView != null) {
				videoView.onServiceInitiated(mediaPlayer);
			}
		}

		@Override
		public void onPlayerStateChanged(PlayerState playerState) {
			// PREPARED is not sent as a state event; the cache is updated before the view so both
			// agree.
			if (playerState != PlayerState.PREPARED) {
				eventCallback.onEvent("state", playerState.toString());
			}
			state = playerState;
			if (videoView != null) {
				videoView.updatePlayerState(playerState);
			}

		}

		@Override
		public void onReadyStateChanged(ReadyState readyState) {
			eventCallback.onEvent("readyState", readyState.toString());

		}

		/**
		 * Errors always leave fullscreen first, then report a map whose code is the error type and
		 * whose message carries the extra code.
		 */
		@Override
		public void onMediaError(int type, int code) {

			// On error, leave fullscreen
			inFullscreen = false;
			setVideoModeDefault();

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("domain", 20);
			map.put("code", type);
			map.put("name", "Media error");
			map.put("message", "Extra code: " + code);

			eventCallback.onEvent("error", map);

		}

		@Override
		public void onMediaStarting() {
			if (avPlayerStateHandler != null) {
				avPlayerStateHandler.onMediaStarting(getMediaType());
			}
		}

		@Override
		public void onMediaCompleted() {
			if (avPlayerStateHandler != null) {
				avPlayerStateHandler.onMediaCompleted(getMediaType());
			}

			if (videoView != null) {
				videoView.updatePlayerState(PlayerState.FINISHED);
				videoView.updateVideoViewOnMediaCompleted();
			}
		}

		@Override
		public void onMediaStopped() {
			if (avPlayerStateHandler != null) {
				avPlayerStateHandler.onMediaStopped(getMediaType());
			}
		}

		public void onBufferingStarted() {
			if (videoView != null) {
				videoView.setBuffering(true);
			}

		}

		public void onBufferingEnded() {
			if (videoView != null) {
				videoView.setBuffering(false);
			}

		}

		public void onMetaDataAvailable(HashMap<String, Object> metaData) {
			eventCallback.onEvent("metadata", metaData);
			// Metadata arrival also raises a METADATA ready-state event through the same callback
			// object.
			serviceCallback.onReadyStateChanged(ReadyState.METADATA);
		}

	}

	/**
	 * Optional; while it is null the start, completion and stop events are not forwarded.
	 */
	public void setAvListener(AvPlayerStateHandler avListener) {
		this.avPlayerStateHandler = avListener;
	}
}
