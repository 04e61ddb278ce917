package support.tasks.splash

import android.view.View

// Holds the provider of a splash screen's view.
class SplashViewHolder(@JvmField val viewProvider: ViewProvider) {
    interface ViewProvider {
        fun getView(): View
    }
}
