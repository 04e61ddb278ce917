/*
 * Draws a background bitmap scaled to fit and centred, then the inherited strokes on top; setting
 * the bitmap redraws the view, and a null bitmap draws only the strokes.
 */
package telnono.sketchbook.ardraw.artistic.drawingBoard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import telnono.sketchbook.ardraw.artistic.drawingkit.DrawingView;

/**
 * A drawing board over a background picture, which is fitted inside the view and centred.
 */
public class DrawinsketchgBoardView extends DrawingView {
    public Bitmap drawBgBitmap;

    public DrawinsketchgBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBgBitmap(Bitmap bitmap) {
        drawBgBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawBgBitmap != null) {
            // The smaller ratio keeps the whole picture visible with its aspect: a 1000x500 bitmap
            // in a 500x500 view scales by 0.5 to 500x250, so left is 0 and top 125.
            float scale = Math.min((float) getWidth() / drawBgBitmap.getWidth(), (float) getHeight() / drawBgBitmap.getHeight());
            float width = drawBgBitmap.getWidth() * scale;
            float height = drawBgBitmap.getHeight() * scale;
            float left = (getWidth() - width) / 2;
            float top = (getHeight() - height) / 2;
            canvas.drawBitmap(drawBgBitmap, null, new RectF(left, top, left + width, top + height), null);
        }
        // Runs after the background, so the strokes go into their own layer over the picture and
        // the eraser leaves the picture untouched.
        super.onDraw(canvas);
    }
}
