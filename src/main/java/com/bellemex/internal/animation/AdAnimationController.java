/*
 * Builds the enter, exit, expand and collapse animations for an ad and stores them on an
 * AdAnimationObject. calculateAdAnimations always sets a fade-in and fade-out pair. It fills in
 * expand and collapse only when the object has no expand animation yet, and derives the collapse
 * animation from the expand direction. getAnimation turns a case-insensitive animation name into
 * an AdAnimationsHolder animation. It reads optional integer offsets from a parameter map that
 * addAnimationParams fills and every later build reuses. setExpandDirection has to be called
 * before any build that needs the expand animation.
 */
package com.bellemex.internal.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.bellemex.AdInfo;
import com.bellemex.adspace.models.AnimationDirection;
import com.bellemex.internal.entity.AdAnimationObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdAnimationController {

    /**
     * getAnimation matches these names ignoring case; each "Out" name is the exit counterpart of
     * its directional name.
     */
    public final static String ANIMATION_LEFT = "left";
    public final static String ANIMATION_LEFT_OUT = "leftOut";
    public final static String ANIMATION_RIGHT = "right";
    public final static String ANIMATION_RIGHT_OUT = "rightOut";
    public final static String ANIMATION_UP = "up";
    public final static String ANIMATION_UP_OUT = "upOut";
    public final static String ANIMATION_DOWN = "down";
    public final static String ANIMATION_DOWN_OUT = "downOut";
    public final static String ANIMATION_ZOOMIN = "zoomIn";
    public final static String ANIMATION_ZOOMOUT = "zoomOut";
    public final static String ANIMATION_ROTATEX = "rotateX";
    public final static String ANIMATION_ROTATEY = "rotateY";
    public final static String ANIMATION_FADEIN = "fadeIn";
    public final static String ANIMATION_FADEOUT = "fadeOut";
    public final static String ANIMATION_EXPAND_UP = "expandUp";
    public final static String ANIMATION_EXPAND_DOWN = "expandDown";
    public final static String ANIMATION_COLLAPSED_UP = "collapsedUp";
    public final static String ANIMATION_COLLAPSED_DOWN = "collapsedDown";
    public final static String ANIMATION_VERTICAL_SLIDE = "verticalSlide";

    private AdAnimationObject adAnimation;
    private AnimationDirection expandDirection;

    /**
     * Every getAnimation call from calculateAdAnimations uses this map, and entries persist across
     * builds, so a "deltaY" added once keeps applying until it is replaced.
     */
    private Map<String, Object> animationParams = new HashMap<String, Object>();
    private AdInfo currentAdInfo;

    public AdAnimationController() {
    }

    /**
     * Overwrites the stored object and ad info on each call, then returns the same object it was
     * given, now updated.
     */
    public AdAnimationObject calculateAdAnimations(AdAnimationObject aad,
            AdInfo currentAdInfo) {

        adAnimation = aad;
        this.currentAdInfo = currentAdInfo;

        // Each set holds one animation; passing true makes the set's interpolator shared by its
        // children.
        AnimationSet inAnim = new AnimationSet(true);
        inAnim.addAnimation(getAnimation(ANIMATION_FADEIN, animationParams));
        AnimationSet outAnim = new AnimationSet(true);
        outAnim.addAnimation(getAnimation(ANIMATION_FADEOUT, animationParams));

        // An expand animation that is already present is kept, so its collapse counterpart is not
        // recomputed either.
        if (adAnimation.getExpandAnimation() == null) {
            calculateExpandAnimation();
        }

        adAnimation.setInAnimation(inAnim);
        adAnimation.setOutAnimation(outAnim);

        return adAnimation;
    }

    private void calculateExpandAnimation() {

        // expandDirection must be set beforehand, or toString throws a NullPointerException. Its
        // string form is matched against the names above, so "expandDown" yields expandDown() and,
        // through getCollapsedDirections, collapseUp().
        adAnimation.setExpandAnimation(getAnimation(expandDirection.toString(), animationParams));
        adAnimation.setCollapseAnimation(getAnimation(getCollapsedDirections(expandDirection.toString()), animationParams));
    }

    /**
     * Add animation parameters
     */
    public void addAnimationParams(String name, Object value) {
        // Re-creates the map if it is null before inserting; a repeated name replaces the earlier
        // value.
        if (animationParams == null) {
            animationParams = new HashMap<String, Object>();
        }
        animationParams.put(name, value);

    }

    /**
     * Names are tested in a fixed order ignoring case, and any unknown name gives
     * AdAnimationsHolder.none(). For example, "UP" with params {"DeltaY": "40"} matches
     * ANIMATION_UP, and the key lookup also ignores case, so bottomToUp(40) is returned; with no
     * such key the offset is 0.
     */
    public Animation getAnimation(String name, Map<?, ?> params) {
        Animation retAnim;

        if (name.equalsIgnoreCase(ANIMATION_LEFT)) {
            retAnim = AdAnimationsHolder.leftIn();

        } else if (name.equalsIgnoreCase(ANIMATION_LEFT_OUT)) {
            retAnim = AdAnimationsHolder.leftOut();

        } else if (name.equalsIgnoreCase(ANIMATION_RIGHT)) {
            retAnim = AdAnimationsHolder.rightIn();

        } else if (name.equalsIgnoreCase(ANIMATION_RIGHT_OUT)) {
            retAnim = AdAnimationsHolder.rightOut();

        } else if (name.equalsIgnoreCase(ANIMATION_UP)) {
            Object pVal = findvalue(params, "deltaY");
            // The value is cast to String and parsed, so a non-String value throws
            // ClassCastException and non-numeric text throws NumberFormatException.
            int val = pVal != null ? Integer.parseInt((String) pVal) : 0;
            retAnim = AdAnimationsHolder.bottomToUp(val);

        } else if (name.equalsIgnoreCase(ANIMATION_UP_OUT)) {
            Object pVal = findvalue(params, "deltaY");
            int val = pVal != null ? Integer.parseInt((String) pVal) : 0;
            retAnim = AdAnimationsHolder.upToUp(val);

        } else if (name.equalsIgnoreCase(ANIMATION_DOWN)) {
            Object pVal = findvalue(params, "deltaY");
            int val = pVal != null ? Integer.parseInt((String) pVal) : 0;
            retAnim = AdAnimationsHolder.upToBottom(val);

        } else if (name.equalsIgnoreCase(ANIMATION_DOWN_OUT)) {
            Object pVal = findvalue(params, "deltaY");
            int val = pVal != null ? Integer.parseInt((String) pVal) : 0;
            retAnim = AdAnimationsHolder.bottomToBottom(val);

        } else if (name.equalsIgnoreCase(ANIMATION_ZOOMIN)) {
            retAnim = AdAnimationsHolder.zoomIn();

        } else if (name.equalsIgnoreCase(ANIMATION_ZOOMOUT)) {
            retAnim = AdAnimationsHolder.zoomOut();

        } else if (name.equalsIgnoreCase(ANIMATION_ROTATEX)) {
            retAnim = AdAnimationsHolder
                    .rotateIn(Rotate3dAnimation.ReferenceAxis.XDirection);

        } else if (name.equalsIgnoreCase(ANIMATION_ROTATEY)) {
            retAnim = AdAnimationsHolder
                    .rotateIn(Rotate3dAnimation.ReferenceAxis.YDirection);

        } else if (name.equalsIgnoreCase(ANIMATION_EXPAND_UP)) {
            retAnim = AdAnimationsHolder.expandUp();

        } else if (name.equalsIgnoreCase(ANIMATION_EXPAND_DOWN)) {
            retAnim = AdAnimationsHolder.expandDown();

        } else if (name.equalsIgnoreCase(ANIMATION_COLLAPSED_UP)) {
            retAnim = AdAnimationsHolder.collapseUp();

        } else if (name.equalsIgnoreCase(ANIMATION_COLLAPSED_DOWN)) {
            retAnim = AdAnimationsHolder.collapseDown();

        } else if (name.equalsIgnoreCase(ANIMATION_FADEIN)) {
            retAnim = AdAnimationsHolder.fadeIn();

        } else if (name.equalsIgnoreCase(ANIMATION_FADEOUT)) {
            retAnim = AdAnimationsHolder.fadeOut();

        } else if (name.equalsIgnoreCase(ANIMATION_VERTICAL_SLIDE)) {
            // Both offsets default to 0 independently, so only "toYDelta" = "100" gives
            // verticalSlide(0, 100).
            Object param = findvalue(params, "fromYDelta");
            int fromDeltaY = param == null ? 0 : Integer.parseInt((String)param);

            param = findvalue(params, "toYDelta");
            int toDeltaY = param == null ? 0 : Integer.parseInt((String)param);

            retAnim = AdAnimationsHolder.verticalSlide(fromDeltaY, toDeltaY);

        } else {
            retAnim = AdAnimationsHolder.none();
        }

        return retAnim;
    }

    /**
     * Scans every entry because keys are compared ignoring case, which a plain map lookup can't
     * do; keys must be Strings. If two keys differ only in case, the one iterated first wins, and
     * HashMap order is not defined. Returns null when nothing matches.
     */
    private Object findvalue(Map<?, ?> params, String str) {
        Iterator<?> it = params.entrySet().iterator();
        while (it.hasNext()) {
            @SuppressWarnings("rawtypes")
            Map.Entry pairs = (Map.Entry) it.next();
            if (str.equalsIgnoreCase((String) pairs.getKey()))
                return pairs.getValue();
        }
        return null;

    }

    /**
     * Maps the four directional entry names to their exit names; every other name comes back
     * unchanged.
     */
    private String getAlternativeAnimation(String name) {
        if (name.equalsIgnoreCase(ANIMATION_LEFT))
            name = ANIMATION_LEFT_OUT;
        else if (name.equalsIgnoreCase(ANIMATION_RIGHT))
            name = ANIMATION_RIGHT_OUT;
        else if (name.equalsIgnoreCase(ANIMATION_UP))
            name = ANIMATION_UP_OUT;
        else if (name.equalsIgnoreCase(ANIMATION_DOWN))
            name = ANIMATION_DOWN_OUT;


        return name;
    }

    /**
     * Only the two expand names have a collapse counterpart. Any other direction yields a name
     * that no branch of getAnimation matches, so the collapse animation falls through to none().
     */
    private String getCollapsedDirections(String exDirection) {
        String dir = "";

        if (exDirection.equalsIgnoreCase(ANIMATION_EXPAND_DOWN)) {
            dir = ANIMATION_COLLAPSED_UP;
        } else if (exDirection.equalsIgnoreCase(ANIMATION_EXPAND_UP)) {
            dir = ANIMATION_COLLAPSED_DOWN;
        }
        return dir;
    }

    /**
     * @return the current adInfo
     */
    public AdInfo getCurrentAdInfo() {
        return this.currentAdInfo;
    }

    public AnimationDirection getExpandDirection () {
        return expandDirection;
    }

    public void setCurrentAdInfo(AdInfo currentAdInfo) {
        this.currentAdInfo = currentAdInfo;
    }

    public void setExpandDirection(AnimationDirection direction) {
        this.expandDirection = direction;
    }
}
