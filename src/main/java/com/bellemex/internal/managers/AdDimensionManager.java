/*
 * Works out the pixel size and percent scaling of an ad in its default and expanded states from
 * the ad's layout size and the size of its container. The constructor fixes the container size,
 * falling back to the device's content display size for any frame side of 0. getAdDimension picks
 * a width and height, with defaults when the layout gives 0, then goes through
 * getDimensionAndScaling. There, splash ads take the full device size with scaling 0 and overwrite
 * the stored container size, while other ads scale to the container's shorter side. Splash ads get
 * no expanded size.
 */
package com.bellemex.internal.managers;

import com.bellemex.AdInfo;
import com.bellemex.AdInfo.AdType;
import com.bellemex.adspace.models.AdSpaceFrame;
import com.bellemex.internal.device.DeviceInfo;
import com.bellemex.internal.entity.AdDimensionObject;

public class AdDimensionManager {

    private int            parentWidth;
    private int            parentHeight;
    private DeviceInfo     deviceInfo;
    
    private static final int SPLASH_DIALOG_WIDTH = 320;
    private static final int SPLASH_DIALOG_HEIGHT = 480;
    private static final int DEFAULT_WIDTH = 320;
    private static final int DEFAULT_HEIGHT = 53;
    private static final int DEFAULT_EXPAND_HEIGHT = 252;
    private static final int DEFAULT_SCALING_FACTOR = 100;

    public AdDimensionManager(DeviceInfo deviceInfo, AdSpaceFrame frame) {
        this.deviceInfo = deviceInfo;
        // A frame of 0x250 gives the device content width and a height of 250; each side falls
        // back on its own.
        parentWidth = frame.getWidth() == 0 ? deviceInfo.getContentDisplayWidth() : frame.getWidth();
        parentHeight = frame.getHeight() == 0 ? deviceInfo.getContentDisplayHeight() : frame.getHeight();
    }
    
    /**
     * Fits the creative inside the container while keeping its aspect ratio. For creative 320x50
     * in 640x200, the ratios are 3.2 and 6.4, so the width fills: 640x100 at scaling 200. For
     * creative 320x480 in 300x300, the ratios are 1 and about 0.667, so the height fills: 200x300
     * at scaling 62 after truncation. getAdDimension uses the two-argument instance overload
     * instead.
     */
    public static int[] calculateDimensionAndScaling(int creativeWidth, int creativeHeight, int parentContainerAdSpaceWidth,
            int parentContainerAdSpaceHeight) {
    	int adWidth = 0;
    	int adHeight = 0;
    	int adScaling = 0;
    	double adsSpaceRatio = (double) parentContainerAdSpaceWidth / (double) parentContainerAdSpaceHeight;
    	double adsRatio = (double) creativeWidth / (double) creativeHeight;
    	if (adsSpaceRatio <= adsRatio) {
    		adWidth = parentContainerAdSpaceWidth;
    		adHeight = (int) ((double) parentContainerAdSpaceWidth / adsRatio);
    		adScaling = (int) (((double) parentContainerAdSpaceWidth / (double) creativeWidth) * 100);
    	} else {
    		adWidth = (int) ((double) parentContainerAdSpaceHeight * adsRatio);
    		adHeight = parentContainerAdSpaceHeight;
    		adScaling = (int) (((double) parentContainerAdSpaceHeight / (double) creativeHeight) * 100);
    	}
    	int[] dimension = { adWidth, adHeight, adScaling };
    	return dimension;

    }
    
    public AdDimensionObject getAdDimension(AdInfo adInfo) {
        AdDimensionObject adDimension = new AdDimensionObject();
        AdType AdType = adInfo.getType();
        int height;
        int width = getComputedWidthFromInfo(adInfo);
        int[] dimension;


        height = adInfo.getAdLayoutHeightInPixels(); 

        if (height == 0) {
            // Default creative heights are 480 for splash and 53 otherwise; the width defaults are
            // 320 for both types.
            height = (AdType == AdType.SPLASH) ? SPLASH_DIALOG_HEIGHT : DEFAULT_HEIGHT;
            dimension = getDimensionAndScaling(width, height, AdType);
        } else {
            dimension = getDimensionAndScaling(width, height, AdType);
        }
        adDimension.setDefaultAdWidth(dimension[0]);
        adDimension.setDefaultAdHeight(dimension[1]);
        adDimension.setDefaultScalingFactor(dimension[2]);
        
        // The expanded state reuses the same width with a fixed height of 252, so both states
        // share the same scale factor.
        if (! (AdType == AdType.SPLASH)) {
            dimension = getDimensionAndScaling(width, DEFAULT_EXPAND_HEIGHT, AdType);
            adDimension.setExpandedAdWidth(dimension[0]);
            adDimension.setExpandedAdHeight(dimension[1]);
            adDimension.setExpandedScalingFactor(dimension[2]);
        }
        return adDimension;
    }

    private int[] getDimensionAndScaling(int creativeWidth, int creativeHeight, AdType AdType) {
        if (AdType == AdType.SPLASH) {
            // Writes the parsed device size into the shared parent fields, so later non-splash
            // calls on this instance scale against the full device rather than the frame. parseInt
            // throws NumberFormatException if either device string is not an integer.
            parentWidth = Integer.parseInt(deviceInfo.getDeviceWidth());
            parentHeight = Integer.parseInt(deviceInfo.getDeviceHeight());
            return new int[] { Integer.parseInt(deviceInfo.getDeviceWidth()), Integer.parseInt(deviceInfo.getDeviceHeight()), 0 };
        } else {
            return calculateDimensionAndScaling(creativeWidth, creativeHeight);
        }
    }

    private int getComputedWidthFromInfo(AdInfo adInfo) {
        if (adInfo.getAdLayoutWidthInPixels() == 0) {
            return (adInfo.getType() == AdType.SPLASH) ? SPLASH_DIALOG_WIDTH : DEFAULT_WIDTH;
        }
        return adInfo.getAdLayoutWidthInPixels();
    }

    // Scales the creative so its width fills the shorter side of the parent container.
    public int[] calculateDimensionAndScaling(int creativeWidth, int creativeHeight) {
        int parentShortSide = Math.min(parentWidth, parentHeight);
        double scale = (double) parentShortSide / creativeWidth;
        int adWidth = parentShortSide;
        // For parent 1080x1920 and creative 320x53, the scale is 3.375, giving 1080x179 with
        // scaling 337. The expanded height of 252 gives round(850.5) = 851 pixels.
        int adHeight = (int) Math.round(creativeHeight * scale);
        int adScaling = (int) (scale * DEFAULT_SCALING_FACTOR);
        int[] dimension = { adWidth, adHeight, adScaling };
        return dimension;
    }

}
