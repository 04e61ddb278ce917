package app.ui.callbacks

/**
 * Two steps with no fields or behaviour; ordinals follow declaration order.
 */
enum class OnboardingStep {
    START_LIKE_PRO,

    RELAUNCH
}
