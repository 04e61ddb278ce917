package res;

/** The OnSwipe attributes that motion's touch response reads. */
public final class Styleable {
    public static final int[] motionAttrs = androidx.constraintlayout.widget.R.styleable.OnSwipe;
}
