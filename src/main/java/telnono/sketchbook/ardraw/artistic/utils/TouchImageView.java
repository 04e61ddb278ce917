/*
 * Moves and scales the view itself. A ScaleGestureDetector sets a uniform scale clamped to 0.5–5,
 * and one-finger moves add the raw finger delta to the translation. lastX and lastY carry the
 * previous raw point from one event to the next.
 */
package telnono.sketchbook.ardraw.artistic.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user drags with one finger and pinch-zooms with two, while the view is enabled
 * (disabled = locked in place).
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 5f;

    public final ScaleGestureDetector scaleDetector;
    public float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by the gesture factor, then clamps it: at 4.0 a
                // factor of 1.5 would give 6, which is kept at 5.
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // While disabled, the event goes unconsumed, so the view neither moves nor zooms.
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // Raw coordinates: the view itself moves under the finger.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging stops while two fingers are down or a pinch is running, so a zoom
                // doesn't also shift the view.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                }
                // Updated even when no drag happened, so lifting one finger after a pinch doesn't
                // make the view jump by the distance moved during it.
                lastX = x;
                lastY = y;
                break;
            default:
                break;
        }
        return true;
    }
}
