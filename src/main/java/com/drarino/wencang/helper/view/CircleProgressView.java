/*
 * Draws a circular progress ring: a full background circle with a clockwise arc on top that starts
 * at twelve o'clock. Colors and stroke widths come from XML attributes read once at construction.
 * The drawing rectangles are recomputed on every size change, and setProgress sets a 0 to 1
 * fraction and triggers a redraw. Unless the ring is complete, both ends of the arc get round caps
 * drawn as filled circles.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drarino.picker.R;

public class CircleProgressView extends View {

    private RectF backgroundRect;
    private RectF progressRect;
    private Paint backgroundPaint;
    private Paint progressPaint;

    private float progress;

    private int backgroundStrokeWidth;
    private int progressStrokeWidth;

    public CircleProgressView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Reads attributes by position in the CircleProgress styleable: 0 and 1 are the background and
     * progress colors, 2 and 3 are the stroke widths in pixels, and each defaults to 0 when unset.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            throw new IllegalArgumentException("Must have to pass the attributes");
        }

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CircleProgress, 0, 0);
        int backgroundColor, progressColor;
        try {
            backgroundColor = a.getColor(0, 0);
            progressColor = a.getColor(1, 0);

            backgroundStrokeWidth = a.getDimensionPixelSize(2, 0);
            progressStrokeWidth = a.getDimensionPixelSize(3, 0);
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if a read throws.
            a.recycle();
        }

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(progressColor);

        backgroundRect = new RectF();
        progressRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(backgroundRect, 0, 360, false, backgroundPaint);
        // Progress is a fraction of a full turn, for example 0.25 gives a 90 degree sweep. A start
        // angle of 270 is the top of the circle, because Canvas angles run clockwise from three
        // o'clock.
        float progressSweep = progress * 360;
        canvas.drawArc(progressRect, 270, progressSweep, false, progressPaint);

        // draw arc heads
        int width = getWidth(), height = getHeight();
        // round the progress bar
        if (progress != 1.0f) {
            // FILL is set only for the two cap circles and is switched back to STROKE below, so
            // the next drawArc is not filled.
            progressPaint.setStyle(Paint.Style.FILL);
            // The start cap is centered at the top of the stroke's centerline: horizontally
            // centered, and half a stroke below the top padding.
            canvas.drawCircle(width / 2, getPaddingTop() + progressStrokeWidth / 2, progressStrokeWidth / 2,
                    progressPaint);
            // This is the distance from the view center to the stroke centerline. For example,
            // width 100, left padding 10 and stroke 8 give (100 - 20 - 8) / 2 = 36.
            int radius = (width - (getPaddingLeft() * 2) - progressStrokeWidth) / 2;
            // Subtracting 90 degrees turns the sweep into a standard angle measured from three
            // o'clock. For example, a 90 degree sweep becomes 0 rad, which puts the end cap at
            // (center + radius, center).
            double progressSweepRad = (progressSweep - 90) * (Math.PI / 180);
            float cornerX = (float) (radius * Math.cos(progressSweepRad));
            float cornerY = (float) (Math.sin(progressSweepRad) * radius);

            canvas.drawCircle(width / 2 + cornerX, height / 2 + cornerY,
                    (1 * progressStrokeWidth / 2f), progressPaint);
            progressPaint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The offset is half the difference between the two stroke widths. For example, strokes of
        // 8 and 4 give 2, and it turns negative when the background stroke is the wider one.
        int offsetBackground = (progressStrokeWidth - backgroundStrokeWidth) / 2;
        backgroundRect.set(getPaddingLeft() + offsetBackground, getPaddingTop() + offsetBackground,
                w - getPaddingRight() - offsetBackground, h - getPaddingBottom() - offsetBackground);
        // A stroke is centered on the rectangle's edge, so insetting by half the stroke width
        // keeps the whole stroke inside the padding. For example, a stroke of 8 gives an inset of
        // 4.
        int offsetProgress = progressStrokeWidth / 2;
        progressRect.set(getPaddingLeft() + offsetProgress, getPaddingTop() + offsetProgress,
                w - getPaddingRight() - offsetProgress, h - getPaddingBottom() - offsetProgress);
        invalidate();
    }

    /**
     * The value is not clamped; 1 means a full circle.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
