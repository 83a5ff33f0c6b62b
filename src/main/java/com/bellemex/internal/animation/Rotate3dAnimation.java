/*
 * Rotates a view in 3D about the X, Y or Z axis around its centre, using an
 * android.graphics.Camera that also shifts the view along Z. initialize replaces the constructor's
 * centre with the view's own centre and creates the camera. It must therefore run before
 * applyTransformation, which computes each frame's matrix.
 */
package com.bellemex.internal.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3d rotation around the x, y or z axis
 *
 */
public class Rotate3dAnimation extends Animation {

    // X, Y or Z
    public static enum ReferenceAxis {
        XDirection, YDirection, ZDirection
    }

    private final float fromDegrees;
    private final float toDegrees;
    private float centerX;
    private float centerY;
    private final float depthZ;
    private final boolean reverse;
    private Camera camera;
    private final ReferenceAxis referenceAxis;

    public Rotate3dAnimation(float fromDegrees, float toDegrees,
            float centerX, float centerY, float depthZ, boolean reverse, ReferenceAxis axis) {

        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        this.referenceAxis = axis;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division: a width of 101 gives a centerX of 50.
        this.centerX = width/2;
        this.centerY = height/2;
        this.camera = new Camera();

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        final float fromDegrees = this.fromDegrees;
        // Linear in interpolated time, so a run from 0 to 90 degrees is at 45 when the time is
        // 0.5.
        final float degrees = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from piling onto the next frame.
        camera.save();
        // With reverse, the depth grows from 0 to depthZ over the run; otherwise it shrinks from
        // depthZ to 0, ending at the view's normal depth.
        if (reverse) {
            camera.translate(0, 0, depthZ * interpolatedTime);
        } else {
            camera.translate(0, 0, depthZ * (1.0f - interpolatedTime));
        }
        switch (referenceAxis) {
            case XDirection :
                camera.rotateX(degrees);
                break;

            case YDirection :
                camera.rotateY(degrees);
                break;

            case ZDirection :
                camera.rotateZ(degrees);
                break;

        }

        camera.getMatrix(matrix);
        camera.restore();

        // Shifts the centre to the origin before the camera matrix and back after it, so the
        // rotation pivots on the view centre.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

    }

}
