/*
 * Holds the mutable state of one ad space: device details, frame, ad manager, current ad and its
 * HTML, animation, dimension, autoplay media, run state, location and an exception log. The
 * constructor sets defaults, and initialize builds the parts that need a Context. initialize reads
 * the behaviour, so setAdBehaviour must be called before it. Apart from initialize, the methods
 * only read or replace fields, and getters return the stored objects themselves.
 */
package com.bellemex.adspace;

import android.content.Context;
import android.location.Location;

import com.bellemex.AdInfo;
import com.bellemex.adspace.helpers.SidHelper;
import com.bellemex.adspace.models.AdBehaviour;
import com.bellemex.adspace.models.AdEndAction;
import com.bellemex.adspace.models.AdSpaceFrame;
import com.bellemex.adspace.models.RunTaskState;
import com.bellemex.exception.WSException;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.AVMediaObject;
import com.bellemex.internal.entity.AdAnimationObject;
import com.bellemex.internal.entity.AdDimensionObject;
import com.bellemex.internal.managers.AdManager;

import java.util.ArrayList;
import java.util.List;

public class AdSpaceModel {

    private AdEndAction defaultAdEndAction;

    private AdManager adManager;

    private AdSpaceFrame frame;

    private AVMediaObject autoPlayMedia;

    private SidHelper sidHelper;

    private AdDimensionObject adDimension;

    private AdAnimationObject adAnimation;

    private AdInfo currentAdInfo;

    private String adHtml;

    private RunTaskState adSpaceRunTaskState;

    private DeviceInfo deviceInfo;

    private Location userCurrentLocation;

    private List<WSException> exceptionLogHolder;

    private AdBehaviour adBehaviour;

    /**
     * This field is public, mutable and per instance despite its constant-style name.
     */
    public int PARENT_VIEW_SWITCHER_ID = 150001;

    private boolean autoUpdate;

    /**
     * The constructor is protected, so instances come from this package or from subclasses. adHtml
     * starts as an empty string rather than null, the end action defaults to DESTROY and the run
     * state to READY. The other fields stay null until they are set or initialized.
     */
    protected AdSpaceModel() {
        adAnimation = null;
        adHtml = "";
        defaultAdEndAction = AdEndAction.DESTROY;
        adSpaceRunTaskState = RunTaskState.READY;
    }

    /**
     * Precondition: adBehaviour is set, or reading regulated mode throws NullPointerException. The
     * frame starts at all zeros. The manager, device info and exception list are replaced, so
     * calling this again drops any exceptions already logged.
     */
    public void initialize(Context context, AdSpaceController adSpaceController) {
        deviceInfo = new DeviceInfo(context);
        deviceInfo.setRegulatedMode(adBehaviour.isRegulatedModeEnabled());

        frame = new AdSpaceFrame(0, 0, 0, 0);
        adManager = new AdManager(context, adSpaceController);
        exceptionLogHolder = new ArrayList<WSException>();
    }

    /**
     * Valid only after initialize or setExceptionLogHolder, since the list is null before either
     * runs.
     */
    public void addExceptionLog(WSException e) {
        exceptionLogHolder.add(e);
    }

    /**
     * Delegates to sidHelper, which must have been set beforehand.
     */
    public String getSid() {
        return sidHelper.getSid();
    }

    /**
     * Returns true whenever any autoplay object is set, whatever it contains.
     */
    public boolean hasAutoPlayMedia() {
        AVMediaObject autoPlayMedia = getAutoPlayMedia();
        if (autoPlayMedia != null) {
            return true;
        } else {
            return false;
        }
    }

    public AdAnimationObject getAdAnimation() {
        return adAnimation;
    }

    public AdBehaviour getAdBehaviour() {
        return adBehaviour;
    }

    public AdDimensionObject getAdDimension() {
        return adDimension;
    }

    public String getAdHtml() {
        return adHtml;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public RunTaskState getAdSpaceRunTaskState() {
        return adSpaceRunTaskState;
    }

    public AVMediaObject getAutoPlayMedia() {
        return autoPlayMedia;
    }

    public AdInfo getCurrentAdInfo() {
        return currentAdInfo;
    }

    public AdEndAction getDefaultAdEndAction() {
        return defaultAdEndAction;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Returns the live list, so changes a caller makes show up in the log.
     */
    public List<WSException> getExceptionLogHolder() {
        return exceptionLogHolder;
    }

    public AdSpaceFrame getFrame() {
        return frame;
    }

    public SidHelper getSidHelper() {
        return sidHelper;
    }

    public Location getUserCurrentLocation() {
        return userCurrentLocation;
    }

    public void setAdAnimation(AdAnimationObject adAnimation) {
        this.adAnimation = adAnimation;
    }

    public void setAdBehaviour(AdBehaviour adBehaviour) {
        this.adBehaviour = adBehaviour;
    }

    public void setAdDimension(AdDimensionObject adDimension) {
        this.adDimension = adDimension;
    }

    public void setAdHtml(String adHtml) {
        this.adHtml = adHtml;
    }

    public void setAdManager(AdManager adManager) {
        this.adManager = adManager;
    }

    public void setAdSpaceRunTaskState(RunTaskState advertStatus) {
        this.adSpaceRunTaskState = advertStatus;
    }

    public void setAutoPlayMedia(AVMediaObject autoPlayMedia) {
        this.autoPlayMedia = autoPlayMedia;
    }

    /**
     * A null location is ignored and the last known one is kept, unlike setUserCurrentLocation,
     * which accepts null.
     */
    public void setCoordinates(Location location) {
        if (location != null) {
            this.userCurrentLocation = location;
        }
    }

    public void setCurrentAdInfo(AdInfo adInfo) {
        this.currentAdInfo = adInfo;
    }

    public void setDefaultAdEndAction(AdEndAction defaultAdEndAction) {
        this.defaultAdEndAction = defaultAdEndAction;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setExceptionLogHolder(List<WSException> exceptionLogHolder) {
        this.exceptionLogHolder = exceptionLogHolder;
    }

    public void setFrame(AdSpaceFrame frame) {
        this.frame = frame;
    }

    public void setSidHelper(SidHelper sidHelper) {
        this.sidHelper = sidHelper;
    }

    public void setUserCurrentLocation(Location userCurrentLocation) {
        this.userCurrentLocation = userCurrentLocation;
    }
}
