/*
 * Splits its width into three equal cells and fills the first currentStep of them in orange and
 * the rest in light grey; setting the step redraws the view.
 */
package telnono.sketchbook.ardraw.artistic.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A lesson's level (1 easy to 3 hard) as a row of steps, the first currentStep of them filled.
 */
public class StepperProgressBar extends View {
    public static final int STEP_COUNT = 3;

    public final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentStep;

    public StepperProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        donePaint.setColor(Color.parseColor("#FF9800"));
        todoPaint.setColor(Color.LTGRAY);
    }

    public void setCurrentStep(int step) {
        currentStep = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stepWidth = (float) getWidth() / STEP_COUNT;
        // Each cell loses an eighth of its width, half on each side: at 240 px wide a cell is 80
        // px and the gap 10, so the first rect spans 5 to 75.
        float gap = stepWidth / 8;
        for (int i = 0; i < STEP_COUNT; i++) {
            // A step of 0 or less fills no cell, and 3 or more fills every cell.
            canvas.drawRect(i * stepWidth + gap / 2, 0, (i + 1) * stepWidth - gap / 2, getHeight(), i < currentStep ? donePaint : todoPaint);
        }
    }
}
