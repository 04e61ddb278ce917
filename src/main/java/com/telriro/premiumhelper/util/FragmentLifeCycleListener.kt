/*
 * Reports each newly resumed, visible fragment to a caller-supplied callback through one shared
 * FragmentLifecycleCallbacks object that skips repeat resumes of the same fragment. The Activity
 * extension swaps in the new callback and re-registers that object on a FragmentActivity's support
 * fragment manager; other activities are ignored.
 */
package com.telriro.premiumhelper.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
    var lastFragmentInterstitial: Fragment? = null
    var onFragmentViewCreated: ((Fragment) -> Unit)? = null
    override fun onFragmentResumed(fm: FragmentManager, currentFragment: Fragment) {
        super.onFragmentResumed(fm, currentFragment)
        // A fragment is reported only if it differs from the last one reported, is visible and has
        // its user-visible hint set, so resuming the same fragment again after a pause reports
        // nothing.
        if (lastFragmentInterstitial != currentFragment && currentFragment.isVisible && currentFragment.userVisibleHint) {
            onFragmentViewCreated?.invoke(currentFragment)
            lastFragmentInterstitial = currentFragment
        }
    }
}

fun Activity.registerFragmentLifecycleCallbacks(onFragmentViewCreated: (Fragment) -> Unit) {
    if (this is FragmentActivity) {
        // The shared callbacks object is removed first so it is never registered twice
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        supportFragmentManager.apply {
            fragmentLifecycleCallbacks.onFragmentViewCreated = onFragmentViewCreated
            // False limits reporting to this manager's fragments, not nested child fragments.
            registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        }
    }
}
