/*
 * Publishes telephony and Wi-Fi facts as static methods of "wisp.device.network.properties": the
 * connection type name, the mobile country and network codes, the connected Wi-Fi's SSID and
 * BSSID, and the networks found by the last scan. Each handler gets a system service through a
 * context from the controller's extras. It builds a plain string, map or list and replies at once
 * through the request's response block. The mcc and mnc handlers share getNetworkAndCountryCode,
 * which splits the SIM operator string and falls back to the network operator. Only the
 * connection-type handler reaches its context through the "adspace" extra; the others use
 * "context".
 */
package com.bellemex.adframework.device;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.bellemex.AdSpace;
import com.bellemex.wisper.base.WisperObject;
import com.bellemex.wisper.classrepresentation.CallBlock;
import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Request;
import com.bellemex.wisper.messagetype.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetworkProperties extends WisperObject {

    /**
     * Keys of the map built by getNetworkAndCountryCode.
     */
    private static final String MCC = "MCC";
    private static final String MNC = "MNC";
    /**
     * Length of the country-code prefix; an operator string is the three-digit MCC followed by the
     * MNC.
     */
    private static final int CONNECTION_STRING_LENTGH = 3;

    public static WisperClassModel registerRpcClass() {
        WisperClassModel model = new WisperClassModel(NetworkProperties.class, "wisp.device.network.properties");
        model.addStaticMethod(new WisperMethod("connectionType", new ConnectionTypeRetrieveCallBlock()));
        model.addStaticMethod(new WisperMethod("mnc", new MNCCodeRetrieveBlock()));
        model.addStaticMethod(new WisperMethod("mcc", new MCCCodeRetrieveBlock()));
        model.addStaticMethod(new WisperMethod("connectedWifi", new ConnectedWifiRetrieveBlock()));
        model.addStaticMethod(new WisperMethod("wifis", new NeighbouringWifisRetrieveBlock()));
        return model;
    }

    private static class ConnectionTypeRetrieveCallBlock implements CallBlock {
        @Override
        public void perform(RemoteObjectController poController, WisperInstanceModel instance, WisperMethod method, Request request) {
            // Replies with whatever name ConnectionType.getConnectionTypeName gives for the
            // context held by the "adspace" extra.
            String typeName = ConnectionType.getConnectionTypeName(((AdSpace) poController.getExtra("adspace")).getContext());

            Response response = new Response(request);
            response.setResult(typeName);
            request.getResponseBlock().perform(response, null);
        }
    }

    private static class MNCCodeRetrieveBlock implements CallBlock {
        @Override
        public void perform(RemoteObjectController poController, WisperInstanceModel instance, WisperMethod method, Request request) {
            TelephonyManager telephonyManager = (TelephonyManager) ((Context)(poController.getExtra("context"))).getSystemService(Context.TELEPHONY_SERVICE); //gets the current TelephonyManager
            HashMap<String, String> countryCodeHash = getNetworkAndCountryCode(telephonyManager);

            Response response = new Response(request);
            // When no code could be parsed the reply is an empty string, not null.
            response.setResult(countryCodeHash.get(MNC) != null ? countryCodeHash.get(MNC) : "");
            request.getResponseBlock().perform(response, null);
        }
    }

    private static class MCCCodeRetrieveBlock implements CallBlock {
        @Override
        public void perform(RemoteObjectController poController, WisperInstanceModel instance, WisperMethod method, Request request) {
            TelephonyManager telephonyManager = (TelephonyManager) ((Context)(poController.getExtra("context"))).getSystemService(Context.TELEPHONY_SERVICE); //gets the current TelephonyManager
            HashMap<String, String> countryCodeHash = getNetworkAndCountryCode(telephonyManager);

            Response response = new Response(request);
            response.setResult(countryCodeHash.get(MCC) != null ? countryCodeHash.get(MCC) : "");
            request.getResponseBlock().perform(response, null);
        }
    }

    /**
     * Example: SIM operator "310260" gives MCC "310" and MNC "260". A string of three characters
     * or fewer, such as an empty one, falls back to the network operator. If that is also too
     * short, the map comes back empty.
     */
    private static HashMap<String, String> getNetworkAndCountryCode(TelephonyManager telephonyManager) {
        String networkInfo;
        networkInfo = telephonyManager.getSimOperator();
        HashMap<String, String> infoHash = new HashMap<String, String>();
        // Strictly greater than 3, so a string holding only an MCC carries no MNC and is not
        // split.
        if (networkInfo.length() > CONNECTION_STRING_LENTGH) {
            infoHash.put(MCC, networkInfo.substring(0, CONNECTION_STRING_LENTGH));
            // substring(3) takes all remaining digits, so both two- and three-digit MNCs are kept
            // whole.
            infoHash.put(MNC, networkInfo.substring(CONNECTION_STRING_LENTGH));
        } else {
            networkInfo = telephonyManager.getNetworkOperator();
            if (networkInfo.length() > CONNECTION_STRING_LENTGH) {
                infoHash.put(MCC, networkInfo.substring(0, CONNECTION_STRING_LENTGH));
                infoHash.put(MNC, networkInfo.substring(CONNECTION_STRING_LENTGH));
            }
        }
        return infoHash;
    }

    private static class ConnectedWifiRetrieveBlock implements CallBlock {
        @Override
        public void perform(RemoteObjectController poController, WisperInstanceModel instance, WisperMethod method, Request request) {
            // getConnectionInfo is queried twice below, once for each field.
            WifiManager wifiManager = (WifiManager) ((Context)(poController.getExtra("context"))).getSystemService(Context.WIFI_SERVICE);
            String ssid = wifiManager.getConnectionInfo().getSSID();
            String bssid = wifiManager.getConnectionInfo().getBSSID();

            Response response = new Response(request);
            HashMap map = new HashMap<String, String>();
            // Android reports a named SSID wrapped in double quotes, so every quote is removed;
            // for example "\"HomeNet\"" becomes HomeNet.
            map.put("ssid", ssid.replaceAll("\"", ""));
            map.put("bssid", bssid);
            response.setResult(map);
            request.getResponseBlock().perform(response, null);
        }
    }

    private static class NeighbouringWifisRetrieveBlock implements CallBlock {
        @Override
        public void perform(RemoteObjectController poController, WisperInstanceModel instance, WisperMethod method, Request request) {
            WifiManager wifiManager = (WifiManager) ((Context)(poController.getExtra("context"))).getSystemService(Context.WIFI_SERVICE);
            // getScanResults returns the results of the most recent scan and does not start a new
            // one.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            List wifis = new ArrayList<HashMap>();
            // One map per scan result in the order returned, so one SSID seen from several access
            // points appears several times with different BSSIDs.
            for (ScanResult scanResult : scanResults) {
                HashMap<String, String> wifi = new HashMap<String, String>();
                // Quotes are stripped here too, so SSIDs match the connectedWifi format.
                wifi.put("ssid", scanResult.SSID.replaceAll("\"", ""));
                wifi.put("bssid", scanResult.BSSID);
                wifis.add(wifi);
            }

            Response response = new Response(request);
            response.setResult(wifis);
            request.getResponseBlock().perform(response, null);
        }
    }
}
