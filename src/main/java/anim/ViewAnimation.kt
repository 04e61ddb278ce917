package anim

import android.animation.ValueAnimator
import android.view.View

// A view animation; Updater applies each animated value to the view.
class ViewAnimation {
    interface Updater {
        fun onUpdate(view: View, animator: ValueAnimator)
    }
}
