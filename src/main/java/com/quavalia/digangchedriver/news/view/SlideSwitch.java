/*
 * Custom toggle view drawn entirely in onDraw: a grey rounded track, the same shape in green at
 * opacity alpha on top, and a white knob whose left edge sits at animatedValue. onSizeChanged
 * works out the two end positions from the view's size and applies the current state again. A
 * touch ends as either a swipe or a tap, and both lead to moveTo, which animates from
 * currentPosition to the chosen end over 200 ms. moveTo passes this view to
 * SlideSwitchUpdateListener and SlideSwitchAnimEndListener, and the position and state fields are
 * package-private.
 */
package com.quavalia.digangchedriver.news.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滑动开关：点击或滑动时以动画移到另一端，动画结束后通知 SlideSwitchListener。
 * setState 只设置状态，不通知。
 */
public class SlideSwitch extends View {

    boolean isOpen;

    SlideSwitchListener switchListener;

    /**
     * Knob's resting x in pixels; moveTo starts each animation from this value.
     */
    int currentPosition;

    /**
     * Rightmost knob x, equal to width minus height and never less than 1.
     */
    int openPosition;

    int closePosition;

    int animatedValue;

    /**
     * Opacity of the green layer, from 0 to 255; onDraw clamps it to that range.
     */
    int alpha;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();

    private float downX;

    private final int touchSlop;

    /**
     * Kept so that moveTo can tell whether an animation is still running.
     */
    private ValueAnimator animator;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * 设置开关状态（不通知监听）
     */
    public void setState(boolean open) {
        isOpen = open;
        // Before the first layout both ends are 0, so onSizeChanged calls this method again once
        // the real sizes are known.
        currentPosition = open ? openPosition : closePosition;
        animatedValue = currentPosition;
        alpha = open ? 255 : 0;
        invalidateSwitch();
    }

    public void setSlideListener(SlideSwitchListener listener) {
        switchListener = listener;
    }

    void invalidateSwitch() {
        invalidate();
    }

    /**
     * 以动画移到打开或关闭的一端
     */
    private void moveTo(boolean opening) {
        // A tap or swipe that arrives during the 200 ms run is dropped, not queued.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofInt(currentPosition, opening ? openPosition : closePosition);
        animator.setDuration(200);
        animator.addUpdateListener(new SlideSwitchUpdateListener(this));
        animator.addListener(new SlideSwitchAnimEndListener(this, opening));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 52 by 30 dp, for example 156 by 90 px at density 3. resolveSize lets an
        // exact size from the parent win and caps the result at an at-most limit.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        closePosition = 0;
        // The knob is as wide as the view is high, so it travels w - h: a 156 by 90 view gives 66,
        // and a square view gives 1.
        openPosition = Math.max(w - h, 1);
        setState(isOpen);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        int h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        // The centre is at animatedValue + radius, and radius - 3 leaves a 3 px rim of track
        // around the knob.
        canvas.drawCircle(animatedValue + radius, radius, radius - 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Consuming DOWN is what makes the matching UP arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // With a slop of 24 px, a dx of 40 counts as a swipe and a dx of 10 as a tap.
                if (Math.abs(dx) > touchSlop) {
                    // 滑动：向右打开，向左关闭
                    if ((dx > 0) != isOpen) {
                        // A swipe toward the side already shown does nothing; for example, swiping
                        // right while open is ignored.
                        moveTo(dx > 0);
                    }
                } else {
                    performClick();
                }
                return true;
            default:
                // MOVE is consumed but ignored, so the knob does not follow the finger.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // Any listener set with setOnClickListener runs before the animation starts, and the
        // target is always the side opposite the current isOpen.
        super.performClick();
        moveTo(!isOpen);
        return true;
    }
}
