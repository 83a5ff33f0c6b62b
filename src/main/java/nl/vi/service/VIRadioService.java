/*
 * Streams radio audio with a single MediaPlayer while started with the play action. Any other
 * start command, a failed open or a stream error stops the service, and onDestroy releases the
 * player. The static started flag lets other code ask whether playback was begun.
 */
package nl.vi.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

import com.elrelix.dataengine.SdkEnabledUrls;

import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

/**
 * Plays the radio stream on action "nl.vi.action.PLAY" and stops on "nl.vi.action.STOP".
 */
public class VIRadioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener
{
	/**
	 * Set when a player is created and cleared in onDestroy.
	 */
	private static boolean started;

	private MediaPlayer player;

	public static boolean isStarted()
	{
		return started;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		if (intent != null && "nl.vi.action.PLAY".equals(intent.getAction()))
		{
			play();
		}
		else
		{
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	private void play()
	{
		// A second play action does nothing while a player exists.
		if (player != null) return;
		started = true;
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(this);
		player.setOnErrorListener(this);
		try
		{
			player.setDataSource(LocalServer.url(SdkEnabledUrls.getUrlsDataObj().get_sdkUrlEnabled(0)));
			// Prepares off the calling thread, and playback begins in onPrepared.
			player.prepareAsync();
		}
		catch (IOException e)
		{
			Debug.print("Radio", "Unable to open stream", e);
			stopSelf();
		}
	}

	public void onPrepared(MediaPlayer mp)
	{
		mp.start();
	}

	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		Debug.print("Radio", "Stream error " + what + "/" + extra);
		stopSelf();
		// Returning true marks the error as handled, so no completion callback follows.
		return true;
	}

	@Override
	public void onDestroy()
	{
		started = false;
		if (player != null)
		{
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
