/*
 * Exposes device and OS facts as static methods of "wisp.device.system.properties". The plain
 * getters wrap Build constants, the default locale and a fixed platform name, and registerRpcClass
 * binds each to a remote name by its Java method name with no arguments. Three handlers need a
 * context from the controller's "context" extra: screenSize, screenScale and idfa. screenSize and
 * screenScale reply at once. idfa replies later, from AdvertisementIdFetchTask's callback, and
 * routes failures to sendErrorResponseForRequest.
 */
package com.bellemex.adframework.device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bellemex.wisper.base.WisperObject;
import com.bellemex.wisper.classrepresentation.CallBlock;
import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.classrepresentation.WisperParameterType;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Request;
import com.bellemex.wisper.messagetype.Response;
import com.bellemex.wisper.messagetype.error.ErrorDomain;
import com.bellemex.wisper.messagetype.error.RPCErrorMessageBuilder;
import com.bellemex.wisper.utils.StringUtils;

import java.util.HashMap;
import java.util.Locale;

public class SystemProperties extends WisperObject
{

	public static String getManufacturer()
	{
		return android.os.Build.MANUFACTURER;
	}

	public static String getModel()
	{
		return android.os.Build.MODEL;
	}

	public static String getOsVersion()
	{
		return Build.VERSION.RELEASE;
	}

	public static String getSdkVersion()
	{
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getCodeName()
	{
		return Build.VERSION.CODENAME;
	}

	public static String getProductName()
	{
		return Build.PRODUCT;
	}

	public static String getPlatform()
	{
		return "Android";
	}

	public static String getSerialNumber()
	{
		return Build.SERIAL;
	}

	/**
	 * Build.SUPPORTED_ABIS lists the ABIs this device runs, most preferred first.
	 */
	public static String[] getArchitectures()
	{
		return Build.SUPPORTED_ABIS;
	}

	public static String getLocale()
	{
		// Locale.toString joins language and country with an underscore, for example "en_US".
		return Locale.getDefault().toString();
	}

	public static WisperClassModel registerRpcClass()
	{
		WisperClassModel model = new WisperClassModel(SystemProperties.class, "wisp.device.system.properties");

		WisperMethod screenSize = new WisperMethod("screenSize", new CallBlock()
		{

			@Override
			public void perform(RemoteObjectController handler, WisperInstanceModel instanceModel, WisperMethod method, Request request)
			{
				Context context = (Context) handler.getExtra("context");

				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();

				android.graphics.Point size = new android.graphics.Point();
				// getSize reports the pixel size available to the app in its current rotation;
				// this can be smaller than the physical panel because system decorations are
				// excluded.
				display.getSize(size);

				Response response = new Response(request);

				HashMap<String, Object> dict = new HashMap<String, Object>();
				// Pixel counts are sent as boxed ints under fixed keys.
				dict.put("width", size.x);
				dict.put("height", size.y);

				response.setResult(dict);

				request.getResponseBlock().perform(response, null);
			}
		});

		model.addStaticMethod(screenSize);

		WisperMethod screenScale = new WisperMethod("screenScale", new CallBlock()
		{

			@Override
			public void perform(RemoteObjectController handler, WisperInstanceModel instanceModel, WisperMethod method, Request request)
			{
				Context context = (Context) handler.getExtra("context");

				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

				Display display = wm.getDefaultDisplay();
				DisplayMetrics metrics = new DisplayMetrics();
				display.getMetrics(metrics);

				// density is the logical scale against a 160 dpi baseline; for example, a 320 dpi
				// screen gives 2.0.
				float scale = metrics.density;
				Response response = new Response(request);
				response.setResult(scale);

				request.getResponseBlock().perform(response, null);
			}
		});

		model.addStaticMethod(screenScale);

		WisperMethod idfa = new WisperMethod("idfa", new CallBlock()
		{

			@Override
			public void perform(RemoteObjectController remoteObjectController, WisperInstanceModel instance, final WisperMethod method, final Request request)
			{
				Context context = (Context) remoteObjectController.getExtra("context");
				// A new fetch task is created and started for each call; the response is sent only
				// when its callback fires.
				new AdvertisementIdFetchTask(new AdvertisementIdFetchTask.AdvertisementIdFetcherCallback()
				{
					@Override
					public void didReceiveAdvertisementId(String pcAdvertisementId, Exception exception)
					{
						// A null exception means success, and the id is sent as the result even if
						// it is null.
						if (exception == null)
						{
							Response response = new Response(request);
							response.setResult(pcAdvertisementId);
							request.getResponseBlock().perform(response, null);
						}
						else
						{
							// A blank exception message is replaced by exception.toString(), so an
							// exception without a message still sends some text, at least its
							// class name.
							sendErrorResponseForRequest(request, StringUtils.isBlank(exception.getMessage()) ? exception.toString() : exception.getMessage());
						}
					}
				}, context).execute();
			}
		});
		model.addStaticMethod(idfa);

		// The empty parameter array declares no arguments; the second string is the Java getter
		// the remote name is bound to.
		WisperMethod manufacturer = new WisperMethod("manufacturer", "getManufacturer", new WisperParameterType[0]);
		model.addStaticMethod(manufacturer);

		WisperMethod platform = new WisperMethod("platform", "getPlatform", new WisperParameterType[0]);
		model.addStaticMethod(platform);

		WisperMethod model1 = new WisperMethod("model", "getModel", new WisperParameterType[0]);
		model.addStaticMethod(model1);

		WisperMethod osVersion = new WisperMethod("osVersion", "getOsVersion", new WisperParameterType[0]);
		model.addStaticMethod(osVersion);

		WisperMethod locale = new WisperMethod("locale", "getLocale", new WisperParameterType[0]);
		model.addStaticMethod(locale);

		WisperMethod codeName = new WisperMethod("codeName", "getCodeName", new WisperParameterType[0]);
		model.addStaticMethod(codeName);

		WisperMethod productName = new WisperMethod("productName", "getProductName", new WisperParameterType[0]);
		model.addStaticMethod(productName);

		WisperMethod serialNumber = new WisperMethod("serialNumber", "getSerialNumber", new WisperParameterType[0]);
		model.addStaticMethod(serialNumber);

		WisperMethod architectures = new WisperMethod("architectures", "getArchitectures", new WisperParameterType[0]);
		model.addStaticMethod(architectures);

		return model;
	}

	/**
	 * Builds a response from the request and attaches a NATIVE-domain error with code 0, tagged
	 * with the request's identifier.
	 */
	private static void sendErrorResponseForRequest(Request request, String errorMessage)
	{
		Response response = request.createResponse();

		// only set the error if there is a errorMessage
		if (!StringUtils.isBlank(errorMessage))
		{
			response.setResult(new RPCErrorMessageBuilder(ErrorDomain.NATIVE, 0).withId(request.getIdentifier()).withMessage(errorMessage).build());
		}

		// The response is sent on both paths, so the remote caller always gets a reply.
		request.getResponseBlock().perform(response, null);
	}

}
