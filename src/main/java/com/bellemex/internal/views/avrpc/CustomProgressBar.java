/*
 * Draws a bar the full size of the view in a translucent background colour, then fills its left
 * part in proportion to progress over duration. setDuration takes milliseconds and stores seconds,
 * so progress is expected in seconds. Each setter redraws the view and requests a new layout.
 */
package com.bellemex.internal.views.avrpc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class CustomProgressBar extends View {

	private int width, height;
	private Rect rect;
	private Paint progressPaint, backgroundPaint;

	private double progress;
	private double duration;

	public CustomProgressBar(Context context) {
		super(context);
		init();
	}
	private void init() {
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setColor(Color.parseColor("#1fb2ff"));
		progressPaint.setStyle(Paint.Style.FILL);

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(Color.parseColor("#80000000"));
		backgroundPaint.setStyle(Paint.Style.FILL);

		rect = new Rect();
	}
	public void setprogress(double progress) {
		this.progress = progress;
		invalidate();
		requestLayout();
	}
	public void setDuration(int duration) {
		// Takes milliseconds and stores seconds, keeping the fraction: 2500 becomes
		// 2.5.
		this.duration = duration / 1000.0;
		invalidate();
		requestLayout();
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the spec sizes whatever the measure mode, so the bar takes all the space its parent
		// offers.
		this.width = MeasureSpec.getSize(widthMeasureSpec);
		this.height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With progress 1.25, duration 2.5 and width 400, the filled part is 200 pixels. While
		// duration is still 0, a positive progress gives Infinity, which casts to
		// Integer.MAX_VALUE, and a progress of 0 gives NaN, which casts to 0.
		double scaledProgress = (progress / duration) * width;


        int progWidth = (int) scaledProgress;
		rect.set(0, 0, progWidth, height);
		canvas.drawRect(0, 0, width, height, backgroundPaint);
		// Drawn after the background, so the filled part appears on top of it.
		canvas.drawRect(rect, progressPaint);

	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
}
