// Stand-in for ImageSpeedometer of the SpeedView library (served from JitPack, not Maven Central):
// a View that keeps max speed, unit, speed and the speed text colour, and draws a dial outline with ticks, the needle at
// the angle of speed / maxSpeed over a 270 degree sweep, and the speed with its unit. speedTo moves
// the needle there over time; with tremble on, the needle wobbles a little around the speed.
package com.github.anastr.speedviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;
import java.util.Random;

public class ImageSpeedometer extends View {
    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREE = 270f;
    private static final float TREMBLE_RANGE = 4f;
    private static final long TREMBLE_DURATION = 1000L;
    private static final long TREMBLE_FRAME = 40L;
    private static final long MOVE_DURATION = 2000L;

    private float maxSpeed = 100f;
    private float speed = 0f;
    private float currentSpeed = 0f;
    private String unit = "Km/h";
    private boolean withTremble = false;

    private ValueAnimator speedAnimator;
    private boolean trembling;
    private float trembleFrom;
    private float trembleTo;
    private long trembleStart;
    private final Random random = new Random();

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;

    /**
     * This stub reads nothing from attrs; SpeedView's gauges take their sv_ settings from these
     * XML attributes.
     */
    public ImageSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(Color.WHITE);
        dialPaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.rgb(229, 57, 53));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /** Sets the speed at the end of the dial; the speed is kept inside 0..maxSpeed. */
    public void setMaxSpeed(float maxSpeed) {
        if (!(maxSpeed > 0f)) {
            throw new IllegalArgumentException("maxSpeed must be greater than 0, was " + maxSpeed);
        }
        this.maxSpeed = maxSpeed;
        if (speed > maxSpeed || currentSpeed > maxSpeed) {
            setSpeedAt(speed);
        } else {
            invalidate();
        }
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public int getSpeedTextColor() {
        return textPaint.getColor();
    }

    /** The colour of the speed and unit text. */
    public void setSpeedTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
        if (withTremble) {
            tremble();
        } else {
            cancelTremble();
            if (speedAnimator == null) {
                currentSpeed = speed;
                invalidate();
            }
        }
    }

    /** The speed last set or moved to. */
    public float getSpeed() {
        return speed;
    }

    /** Puts the needle at the speed at once. */
    private void setSpeedAt(float speed) {
        cancelSpeedAnimator();
        cancelTremble();
        this.speed = clamp(speed);
        currentSpeed = this.speed;
        invalidate();
        tremble();
    }

    /** Moves the needle to the speed in two seconds. */
    public void speedTo(float speed) {
        cancelSpeedAnimator();
        cancelTremble();
        this.speed = clamp(speed);
        ValueAnimator animator = ValueAnimator.ofFloat(currentSpeed, this.speed);
        animator.setDuration(MOVE_DURATION);
        animator.addUpdateListener(a -> {
            currentSpeed = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == speedAnimator) {
                    speedAnimator = null;
                    tremble();
                }
            }
        });
        speedAnimator = animator;
        animator.start();
    }

    // One tremble step moves the needle from trembleFrom to trembleTo in TREMBLE_DURATION; the needle
    // is moved by posted steps (not a chain of animators) so a paused test looper can run them in order.
    private void tremble() {
        if (!withTremble || !isAttachedToWindow() || speedAnimator != null || trembling) {
            return;
        }
        trembling = true;
        trembleFrom = currentSpeed;
        trembleTo = clamp(speed + (random.nextFloat() * 2f - 1f) * TREMBLE_RANGE);
        trembleStart = SystemClock.uptimeMillis();
        postDelayed(trembleStep, TREMBLE_FRAME);
    }

    private final Runnable trembleStep = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float fraction = Math.min(1f, (now - trembleStart) / (float) TREMBLE_DURATION);
            currentSpeed = trembleFrom + (trembleTo - trembleFrom) * fraction;
            if (fraction >= 1f) {
                trembleFrom = trembleTo;
                trembleTo = clamp(speed + (random.nextFloat() * 2f - 1f) * TREMBLE_RANGE);
                trembleStart = now;
            }
            invalidate();
            postDelayed(this, TREMBLE_FRAME);
        }
    };

    private void cancelTremble() {
        trembling = false;
        removeCallbacks(trembleStep);
    }

    private void cancelSpeedAnimator() {
        ValueAnimator animator = speedAnimator;
        speedAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private float clamp(float value) {
        return Float.isNaN(value) ? 0f : Math.max(0f, Math.min(value, maxSpeed));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tremble();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelSpeedAnimator();
        cancelTremble();
        currentSpeed = speed;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (250f * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = 4f * density;
        float radius = Math.min(width, height) / 2f - stroke;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;

        dialPaint.setStrokeWidth(stroke);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, START_DEGREE, SWEEP_DEGREE, false, dialPaint);
        dialPaint.setStrokeWidth(stroke / 2f);
        for (int i = 0; i <= 10; i++) {
            double angle = Math.toRadians(START_DEGREE + SWEEP_DEGREE * i / 10f);
            float inner = radius * (i % 5 == 0 ? 0.8f : 0.88f);
            canvas.drawLine(cx + (float) Math.cos(angle) * inner, cy + (float) Math.sin(angle) * inner,
                    cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, dialPaint);
        }

        double needleAngle = Math.toRadians(START_DEGREE + SWEEP_DEGREE * currentSpeed / maxSpeed);
        needlePaint.setStrokeWidth(stroke);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needleAngle) * radius * 0.75f,
                cy + (float) Math.sin(needleAngle) * radius * 0.75f, needlePaint);
        canvas.drawCircle(cx, cy, stroke * 2f, needlePaint);

        textPaint.setTextSize(radius * 0.18f);
        String text = String.format(Locale.US, "%.0f", currentSpeed) + " " + unit;
        canvas.drawText(text, cx, cy + radius * 0.6f, textPaint);
    }
}
