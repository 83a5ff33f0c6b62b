/*
 * Offers the device's last known location to the Wisper bridge as the single static method
 * "location" of "wisp.device.locationProvider". The handler never asks for a fresh fix; it only
 * reads cached fixes. It tries GPS when that provider is enabled, then the network provider if
 * there is still no fix. It turns to the best enabled provider for coarse accuracy only when
 * neither earlier step picked a provider. The reply is a map of location fields, or an empty map
 * when no fix is found.
 */
package com.bellemex.adframework.device;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.bellemex.AdSpace;
import com.bellemex.wisper.classrepresentation.CallBlock;
import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Request;
import com.bellemex.wisper.messagetype.Response;

import java.util.HashMap;

public class LocationProvider
{
	public static WisperClassModel registerRpcClass()
	{
		WisperClassModel model = new WisperClassModel(LocationProvider.class, "wisp.device.locationProvider");

		WisperMethod locationRetrieverBlock = new WisperMethod("location", new LocationRetrieverBlock());

		model.addStaticMethod(locationRetrieverBlock);

		return model;
	}

	/**
	 * Reads the context from the "adspace" extra's getContext(), not from a "context" extra.
	 */
	private static class LocationRetrieverBlock implements CallBlock
	{

		@Override
		public void perform(RemoteObjectController poController, WisperInstanceModel instance, WisperMethod method, Request request)
		{
			// Stays empty when no fix is found, so the caller receives {} rather than null.
			HashMap<String, Object> loc = new HashMap<String, Object>();

			LocationManager systemService = (LocationManager) ((AdSpace) poController.getExtra("adspace")).getContext().getSystemService(Context.LOCATION_SERVICE);

			Location location = null;

			// getSystemService returns null when the service is not available, in which case
			// location stays null.
			if (systemService != null)
			{
				String locationProvider = null;

				boolean isGpsEnabled = systemService.isProviderEnabled(LocationManager.GPS_PROVIDER);
				boolean isNetworkEnabled = systemService.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

				if (isGpsEnabled)
				{
					// get the last known location
					location = systemService.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					//set location provider
					locationProvider = LocationManager.GPS_PROVIDER;
				}

				// try to get the network location if gps was not enabled or failed to get location
				if (location == null && isNetworkEnabled)
				{
					// get the last known location
					location = systemService.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

					//set location provider
					locationProvider = LocationManager.NETWORK_PROVIDER;
				}

				// Reached only when neither GPS nor network was enabled. If GPS is on but has no
				// fix and network is off, the provider is already "gps", so this fallback is
				// skipped and the reply is an empty map.
				if (locationProvider == null)
				{
					Criteria locationFetchCriteria = new Criteria();
					locationFetchCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
					locationFetchCriteria.setPowerRequirement(Criteria.NO_REQUIREMENT);

					// true restricts the choice to enabled providers; the result is null when none
					// matches.
					locationProvider = systemService.getBestProvider(locationFetchCriteria, true);

					// get the last known location
					if (locationProvider != null)
					{
						location = systemService.getLastKnownLocation(locationProvider);
					}
				}
			}

			// build the response from the location
			if (location != null)
			{
				// Values follow android.location.Location: degrees for latitude and longitude,
				// meters for altitude and accuracy, meters per second for speed, and UTC
				// milliseconds for the timestamp.
				loc.put("latitude", location.getLatitude());
				loc.put("longitude", location.getLongitude());
				loc.put("altitude", location.getAltitude());
				loc.put("horizontalAccuracy", location.getAccuracy());
				loc.put("timestamp", location.getTime());
				loc.put("speed", location.getSpeed());
			}

			Response response = new Response(request);
			response.setResult(loc);

			request.getResponseBlock().perform(response, null);
		}
	}
}
