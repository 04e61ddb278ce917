/*
 * Holds settings read from one XML element's attributes for a MotionLayout. The constructor copies
 * each attribute that is present into a field and leaves the rest at their defaults. Two static
 * tables, E and F, are shared by all instances. The constructor and setRtl() pick a row by the
 * stored indices a and b and copy its two numbers into h and g, and into k and l. setRtl()
 * rewrites rows of those shared tables before re-reading them, so later lookups change for every
 * instance. getLimitBoundsTo() and getTouchRegion() turn a stored view id into that view's bounds,
 * or null.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import res.Styleable;

public final class OnSwipeSettings {
    /**
     * Each row is an (x, y) fraction pair, for example 0.5, 0.0. Rows 5 and 6 are reassigned by
     * setRtl().
     */
    public static final float[][] E = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    /**
     * Each row is an (x, y) pair with components of -1, 0 or 1, for example 0.0, -1.0; rows 4 and
     * 5 are the ones setRtl() rewrites, and an index of 6 or more has no row here.
     */
    public static final float[][] F = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    public float p;
    public float q;
    public boolean u = true;
    public int a = 0;
    public boolean m = false;
    public final MotionLayout r;
    public int d = -1;
    public int b = 0;
    public int c = 0;
    public final float[] n = new float[2];
    public final int[] o = new int[2];
    /**
     * View id read by getLimitBoundsTo(), and e plays the same part for getTouchRegion(); -1 means
     * no view and makes the lookup return null.
     */
    public int f = -1;
    /**
     * Set to true only when the parsed offset index is 6 or more, at the same time as k and l
     * become NaN.
     */
    public boolean j = false;
    /**
     * h and g hold the x and y of row a of E once the constructor or setRtl() has copied it.
     */
    public float h = 0.5f;
    public float g = 0.5f;
    public int e = -1;
    /**
     * k and l copy row b of F, or are NaN when b is 6 or more; toString() reports that NaN case as
     * rotation.
     */
    public float k = 0.0f;
    public float l = 1.0f;
    public int i = -1;
    public float s = 4.0f;
    public float t = 1.2f;
    public float v = 1.0f;
    public int w = 0;
    public float x = 10.0f;
    public float y = 10.0f;
    public float z = 1.0f;
    public float A = Float.NaN;
    public float B = Float.NaN;
    public int C = 0;
    public int D = 0;

    // Swaps the shared side/direction tables for the given orientation, then refreshes the cached values
    public final void setRtl(boolean mirrored) {
        float[][] points = E;
        float[][] offsets = F;
        if (mirrored) {
            // Rows are assigned by reference, so after a mirrored call row 4 is the same array
            // object as row 3; for example offsets[4] becomes {1, 0} and points[5] becomes {1.0,
            // 0.5}.
            offsets[4] = offsets[3];
            offsets[5] = offsets[2];
            points[5] = points[2];
            points[6] = points[1];
        } else {
            // These assignments give the same values the tables start with.
            offsets[4] = offsets[2];
            offsets[5] = offsets[3];
            points[5] = points[1];
            points[6] = points[2];
        }
        // The cached values are re-read after the swap so this instance picks up the new rows,
        // while other instances keep their copies until setRtl() runs on them.
        float[] point = points[this.a];
        this.h = point[0];
        this.g = point[1];
        int offsetIndex = this.b;
        // When b is 6 or more, k and l are left as they are, NaN if the constructor set them so.
        if (offsetIndex < 6) {
            float[] offset = offsets[offsetIndex];
            this.k = offset[0];
            this.l = offset[1];
        }
    }

    public final RectF getLimitBoundsTo(ViewGroup viewGroup, RectF rectF) {
        int viewId = this.f;
        if (viewId == -1) {
            return null;
        }
        // findViewById also searches descendants, so the view need not be a direct child, yet its
        // left, top, right and bottom are relative to its own parent.
        View viewFindViewById = viewGroup.findViewById(viewId);
        if (viewFindViewById == null) {
            return null;
        }
        // The caller's rect is overwritten and returned, so no new RectF is allocated.
        rectF.set(viewFindViewById.getLeft(), viewFindViewById.getTop(), viewFindViewById.getRight(), viewFindViewById.getBottom());
        return rectF;
    }

    public final RectF getTouchRegion(ViewGroup viewGroup, RectF rectF) {
        int viewId = this.e;
        if (viewId == -1) {
            return null;
        }
        View viewFindViewById = viewGroup.findViewById(viewId);
        if (viewFindViewById == null) {
            return null;
        }
        rectF.set(viewFindViewById.getLeft(), viewFindViewById.getTop(), viewFindViewById.getRight(), viewFindViewById.getBottom());
        return rectF;
    }

    @Override
    public final String toString() {
        // NaN comes only from an offset index of 6 or more; otherwise, for example with b = 0,
        // this returns "0.0 , -1.0".
        if (Float.isNaN(this.k)) {
            return "rotation";
        }
        return this.k + " , " + this.l;
    }

    public OnSwipeSettings(Context context, MotionLayout motionLayout, XmlResourceParser xmlResourceParser) {
        this.r = motionLayout;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), Styleable.motionAttrs);
        // getIndexCount() and getIndex() report only attributes present on the element, so absent
        // ones keep the field defaults.
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        for (int position = 0; position < indexCount; position++) {
            int index = typedArrayObtainStyledAttributes.getIndex(position);
            if (index == 16) {
                this.d = typedArrayObtainStyledAttributes.getResourceId(index, this.d);
            } else if (index == 17) {
                // There is no range check, and rows 5 and 6 hold whatever setRtl() last set.
                int pointIndex = typedArrayObtainStyledAttributes.getInt(index, this.a);
                this.a = pointIndex;
                // For example, a value of 3 gives h = 0.5 and g = 1.0.
                float[] point = E[pointIndex];
                this.h = point[0];
                this.g = point[1];
            } else if (index == 1) {
                int offsetIndex = typedArrayObtainStyledAttributes.getInt(index, this.b);
                this.b = offsetIndex;
                // For example, 2 gives k = -1.0 and l = 0.0, while 6 gives NaN for both.
                if (offsetIndex < 6) {
                    float[] offset = F[offsetIndex];
                    this.k = offset[0];
                    this.l = offset[1];
                } else {
                    this.k = Float.NaN;
                    this.l = Float.NaN;
                    this.j = true;
                }
            } else if (index == 6) {
                this.s = typedArrayObtainStyledAttributes.getFloat(index, this.s);
            } else if (index == 5) {
                this.t = typedArrayObtainStyledAttributes.getFloat(index, this.t);
            } else if (index == 7) {
                this.u = typedArrayObtainStyledAttributes.getBoolean(index, this.u);
            } else if (index == 2) {
                this.v = typedArrayObtainStyledAttributes.getFloat(index, this.v);
            } else if (index == 3) {
                this.x = typedArrayObtainStyledAttributes.getFloat(index, this.x);
            } else if (index == 18) {
                this.e = typedArrayObtainStyledAttributes.getResourceId(index, this.e);
            } else if (index == 9) {
                this.c = typedArrayObtainStyledAttributes.getInt(index, this.c);
            } else if (index == 8) {
                this.w = typedArrayObtainStyledAttributes.getInteger(index, 0);
            } else if (index == 4) {
                this.f = typedArrayObtainStyledAttributes.getResourceId(index, 0);
            } else if (index == 10) {
                this.i = typedArrayObtainStyledAttributes.getResourceId(index, this.i);
            } else if (index == 12) {
                this.y = typedArrayObtainStyledAttributes.getFloat(index, this.y);
            } else if (index == 13) {
                this.z = typedArrayObtainStyledAttributes.getFloat(index, this.z);
            } else if (index == 14) {
                this.A = typedArrayObtainStyledAttributes.getFloat(index, this.A);
            } else if (index == 15) {
                this.B = typedArrayObtainStyledAttributes.getFloat(index, this.B);
            } else if (index == 11) {
                this.C = typedArrayObtainStyledAttributes.getInt(index, this.C);
            } else if (index == 0) {
                this.D = typedArrayObtainStyledAttributes.getInt(index, this.D);
            }
        }
        // Recycling returns the TypedArray to the framework, so it must come after the last read.
        typedArrayObtainStyledAttributes.recycle();
    }
}
