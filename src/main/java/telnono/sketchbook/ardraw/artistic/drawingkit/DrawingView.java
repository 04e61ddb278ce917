/*
 * Keeps strokes as parallel lists of paths and paints, where index i of one matches index i of the
 * other. A touch down starts a new path with a fresh paint built from the current colour, width
 * and eraser flag, and moves extend the last path. Undo and redo move the last pair between the
 * drawn lists and the undone lists, and starting a new stroke empties the undone lists. Changing
 * colour, width or eraser affects only strokes started afterwards.
 */
package telnono.sketchbook.ardraw.artistic.drawingkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Finger drawing: each stroke is a path with its own paint (colour and width at the time, or the
 * eraser, which clears what is under it). Undo moves the last stroke to the redo list.
 */
public class DrawingView extends View {
    /**
     * Each method here changes paths and paints together, so their sizes match; drawPaths uses
     * each path's index to find its paint.
     */
    public final ArrayList<Path> paths = new ArrayList<>();
    public final ArrayList<Paint> paints = new ArrayList<>();
    /**
     * A redo stack: its last entry is the most recently undone stroke.
     */
    public final ArrayList<Path> undonePaths = new ArrayList<>();
    public final ArrayList<Paint> undonePaints = new ArrayList<>();
    public int paintColor = Color.BLACK;
    public float strokeWidth = 10f;
    public boolean erase = false;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrayList<Path> getPaths() {
        return paths;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setErase(boolean erase) {
        this.erase = erase;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undonePaints.add(paints.remove(paints.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            paints.add(undonePaints.remove(undonePaints.size() - 1));
            invalidate();
        }
    }

    /**
     * The strokes alone, on a transparent bitmap of the view's size.
     */
    public Bitmap getBitmap() {
        // Takes the view's current size, so the view must be laid out with width and height above
        // zero; only drawPaths runs, so a subclass's background is left out.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawPaths(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A layer of its own, so the eraser clears strokes only and not what lies behind the view.
        int layer = canvas.saveLayer(null, null);
        drawPaths(canvas);
        canvas.restoreToCount(layer);
    }

    private void drawPaths(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Each stroke gets its own Paint, so later changes to colour, width or eraser
                // leave earlier strokes as they were drawn.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(paintColor);
                if (erase) {
                    // CLEAR wipes the pixels under the stroke inside the saved layer instead of
                    // painting a colour.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                Path path = new Path();
                path.moveTo(x, y);
                // A tap leaves a dot.
                path.lineTo(x + 0.1f, y);
                paths.add(path);
                paints.add(paint);
                // A new stroke drops the redo history, so redo can't bring back strokes on top of
                // newer ones.
                undonePaths.clear();
                undonePaints.clear();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // getX and getY read the first pointer, so a second finger extends the same last
                // path instead of starting a new stroke.
                paths.get(paths.size() - 1).lineTo(x, y);
                break;
            // Up, cancel and pointer events are consumed without a redraw.
            default:
                return true;
        }
        invalidate();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
