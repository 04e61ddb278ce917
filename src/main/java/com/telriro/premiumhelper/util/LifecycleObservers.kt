/*
 * Attaches DefaultLifecycleObserver objects to a Lifecycle so that caller actions run on chosen
 * events. The persistent variants return the registered observer, which the caller can later pass
 * to removeObserver. The Once variants return nothing and unregister themselves inside the
 * callback right after running the action, so each call runs its action at most once.
 */
package com.telriro.premiumhelper.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Every hook defaults to a no-op lambda, so callers name only the events they need; each override
 * forwards to the parameter of the same name, and the observer is registered before it is
 * returned.
 */
fun Lifecycle.addObserver(
    onCreate: ((owner: LifecycleOwner) -> Unit) = {},
    onDestroy: ((owner: LifecycleOwner) -> Unit) = {},
    onStart: ((owner: LifecycleOwner) -> Unit) = {},
    onStop: ((owner: LifecycleOwner) -> Unit) = {},
    onResume: ((owner: LifecycleOwner) -> Unit) = {},
    onPause: ((owner: LifecycleOwner) -> Unit) = {},
): DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            onDestroy(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            onStop(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            onResume(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            onPause(owner)
        }
    }.also { addObserver(it) }
}

/**
 * With the androidx LifecycleRegistry, an observer added to a lifecycle already past CREATED still
 * receives onCreate while catching up to the current state, so the action may run during this
 * call.
 */
fun Lifecycle.doOnCreate(action: (owner: LifecycleOwner) -> Unit) : DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            action.invoke(owner)
        }
    }.also(::addObserver)
}

fun Lifecycle.doOnStart(action: (owner: LifecycleOwner) -> Unit) : DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            action.invoke(owner)
        }
    }.also(::addObserver)
}

/**
 * The action runs before removeObserver, so if it throws, the observer stays registered and can
 * fire again on the next start; otherwise it fires once.
 */
fun Lifecycle.doOnStartOnce(action: (owner: LifecycleOwner) -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            action(owner)
            removeObserver(this)
        }
    })
}

fun Lifecycle.doOnStop(action: (owner: LifecycleOwner) -> Unit) : DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            action.invoke(owner)
        }
    }.also(::addObserver)
}

/**
 * Uses the same self-removing pattern as doOnStartOnce, applied to the stop event.
 */
fun Lifecycle.doOnStopOnce(action: (owner: LifecycleOwner) -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            action(owner)
            removeObserver(this)
        }
    })
}

fun Lifecycle.doOnResume(action: (owner: LifecycleOwner) -> Unit) : DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            action.invoke(owner)
        }
    }.also(::addObserver)
}

fun Lifecycle.doOnResumeOnce(action: (owner: LifecycleOwner) -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            action(owner)
            removeObserver(this)
        }
    })
}

fun Lifecycle.doOnPause(action: (owner: LifecycleOwner) -> Unit) : DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            action.invoke(owner)
        }
    }.also(::addObserver)
}

fun Lifecycle.doOnPauseOnce(action: (owner: LifecycleOwner) -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            action(owner)
            removeObserver(this)
        }
    })
}

fun Lifecycle.doOnDestroy(action: (owner: LifecycleOwner) -> Unit) : DefaultLifecycleObserver {
    return object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            action.invoke(owner)
        }
    }.also(::addObserver)
}
