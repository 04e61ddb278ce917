package app.transition;

/** Holds the transition type a ViewPair carries. */
public final class ViewTransitions {
    public static class Transition {
    }
}
