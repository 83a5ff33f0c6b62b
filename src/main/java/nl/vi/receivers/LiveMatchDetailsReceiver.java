/*
 * Relays live-details update broadcasts to a callback for one match, taking that match from the
 * service's static lookup.
 */
package nl.vi.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import nl.vi.interfaces.OnLiveMatchDetailsReceiver;
import nl.vi.service.FetchLiveMatchInfoService;

public class LiveMatchDetailsReceiver extends BroadcastReceiver
{
	private int matchId;
	private OnLiveMatchDetailsReceiver receiver;

	public LiveMatchDetailsReceiver(int matchId, OnLiveMatchDetailsReceiver receiver)
	{
		this.matchId = matchId;
		this.receiver = receiver;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any broadcast of this action with a match_ids list triggers the callback; the list's
		// contents are not checked against matchId.
		if ("nl.vi.BC_ACTION_LIVE_DETAILS_UPDATE".equals(intent.getAction()))
		{
			ArrayList<Integer> matchIds = intent.getIntegerArrayListExtra("match_ids");
			if (matchIds != null)
			{
				receiver.onReceiveLiveMatchDetails(FetchLiveMatchInfoService.getMatch(matchId));
			}
		}
	}
}
