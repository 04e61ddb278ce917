/*
 * Each instance is a one-argument callback: the kind chosen at construction picks a branch, and
 * that branch casts the target and the argument to the types it needs, then always returns Unit.
 * The largest branch draws an error state into a controller's root view, as a full details panel
 * with messages and watched variables or as a small count badge, and then stores that state as the
 * last one drawn. Other branches notify listeners, cancel calls or signals, report exceptions, set
 * a text colour, run a draw callback, clear descriptor annotations or fire an enabled click node.
 * If kind does not match the runtime types, the first cast throws ClassCastException.
 */
package app.collections

import support.Dimensions
import support.ErrorLevel
import support.ErrorReporter
import support.PendingAction
import support.VariableChangeCallback

import android.content.Context
import android.os.CancellationSignal
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.s0_2

import actions.IndexedAction

import calls.CancellableCall

import clickable.AbstractClickableNode
import clickable.ClickableNode

import com.yandex.div.core.view2.divs.widgets.DivSelectView
import com.yandex.div.internal.widget.FrameContainerLayout

import drawing.DrawScope

import errorlog.logError

import errors.ErrorDetailsView
import errors.ErrorState
import errors.ErrorViewController

import expressions.ExpressionsRuntime

import geometry.Point

import app.listeners.ClickListener2

import telnono.sketchbook.ardraw.artistic.R

import runtime.RuntimeTree

import serialization.DescriptorBuilder

import kotlin.jvm.internal.Lambda

// Single-argument function whose behaviour is selected by [kind].
class BranchingLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Most branches cast the argument before any side effect, so a wrongly typed argument throws
     * before anything changes. Kind 2 never reads the argument.
     */
    override fun invoke(value: Any?): Any {
        when(kind){
            0 ->{
                val variableName = value as String
                // Each listener gets the same variable name, in list order. An empty list makes
                // this branch do nothing.
                for (listener in (target as VariableChangeNotifier).listeners) {
                    listener.invoke(variableName)
                }
            }
            1 ->{
                // The call is cancelled for any argument, null included. Kind 8 differs here: it
                // cancels only on a non-null throwable.
                value as Throwable?
                (target as CancellableCall).cancel()
            }
            2 ->{
                (target as PendingAction).invoke()
            }
            3 -> {
                // Every exception that reaches this branch is reported at ERROR level. No other
                // level is ever chosen.
                val error = value as Exception
                (target as ErrorReporter).invoke(error, ErrorLevel.ERROR)
            }
            4 ->{
                // Any Number is accepted and converted with toInt. A Long colour keeps its low 32
                // bits as ARGB, and a Double is truncated.
                val color = (value as Number).toInt()
                (target as DivSelectView).setTextColor(color)
            }
            5 ->{
                val state = value as ErrorState
                val controller = target as ErrorViewController
                val previous = controller.lastState
                var counterView: AppCompatTextView? = null
                val showDetails = state.showDetails
                val root = controller.root
                // Both views are torn down only on the first render (no previous state) or when
                // showDetails flips. Later renders in the same mode reuse the views already
                // attached.
                if (previous == null || previous.showDetails != showDetails) {
                    val counterContainer = controller.counterContainer
                    if (counterContainer != null) {
                        root.removeView(counterContainer)
                    }
                    // The field is cleared even when no view was attached, so the later null
                    // checks are the only signal that a view must be created.
                    controller.counterContainer = null
                    val detailsView = controller.detailsView
                    if (detailsView != null) {
                        root.removeView(detailsView)
                    }
                    controller.detailsView = null
                }
                val warningCount = state.warningCount
                val errorCount = state.errorCount

                if (showDetails) {
                    val model = controller.model
                    // The details view is created at most once per stay in details mode. It fills
                    // the root with MATCH_PARENT (-1) in both directions.
                    if (controller.detailsView == null) {
                        val context: Context = root.context
                        val divView = model.divView
                        val created = ErrorDetailsView(
                            context,
                            divView::logError,
                            IndexedAction(controller, 1),
                            IndexedAction(controller, 2)
                        )
                        root.addView(created, ViewGroup.LayoutParams(-1, -1))
                        controller.detailsView = created
                    }
                    val messageDetails = controller.detailsView
                    if (messageDetails != null) {
                        var text = state.warningsText
                        val errors = state.errorsText
                        // Worked cases: 2 errors and 1 warning give the errors text, a blank line,
                        // then the warnings text. 0 errors and 3 warnings give only the warnings
                        // text. 0 warnings give only the errors text, even when errors are also 0.
                        if (errorCount > 0 && warningCount > 0) {
                            text = "$errors\n\n$text"
                        } else if (warningCount <= 0) {
                            text = errors
                        }
                        messageDetails.messageView.text = text
                    }
                    val variableDetails = controller.detailsView
                    if (variableDetails != null) {
                        val store = model.divView.runtimeStore
                        val newSources: Map<String, VariableSource>
                        // Without a runtime store the new map is empty. The isEmpty check below
                        // then skips the update, so the monitor keeps its existing sources.
                        if (store == null) {
                            newSources = emptyMap()
                        } else {
                            val byPath = store.tree.byPath
                            val pairs = ArrayList<Pair<Any?, ExpressionsRuntime>>(byPath.size)
                            for (entry in byPath.entries) {
                                val key = entry.key
                                val runtime = (entry.value as RuntimeTree.Node).runtime
                                pairs.add(Pair(key, runtime))
                            }
                            // The root runtime goes in first, under the empty-string key, followed
                            // by each tree path in the map's iteration order. The LinkedHashMap
                            // keeps that order. A path key equal to the empty string would replace
                            // the root entry.
                            val byKey = pairs.toMap()
                            val collected = LinkedHashMap<String, VariableSource>()
                            val rootRuntime = store.rootRuntime
                            if (rootRuntime != null) {
                                collected.put("", rootRuntime.variables)
                            }
                            for ((key, runtime) in byKey) {
                                // Tree keys are cast to String here. A key of any other type
                                // throws ClassCastException.
                                collected.put(key as String, runtime.variables)
                            }
                            newSources = collected
                        }


                        val monitor = variableDetails.variableMonitor
                        val current = monitor.sources
                        // A change means some new key whose current source differs, or is missing
                        // (get returns null). The scan stops at the first such key.
                        if (!newSources.isEmpty()) {

                            val entry = newSources.entries.iterator()
                            var changed = false
                            while (true) {
                                if (!entry.hasNext()) {
                                    break
                                }
                                val (key2, source) = entry.next()
                                if ((current as Map<*, *>).get(key2) != source) {
                                    changed = true
                                    break
                                }
                            }
                            if (changed) {
                                // The old source values are snapshotted before the map is
                                // replaced. Only sources not watched before get an observer.
                                // Example: old {"" → A}, new {"" → A, "p" → B} means only B is
                                // observed, so A is not registered twice.
                                val set = (monitor.sources as Map<*, *>).values.toSet()
                                monitor.sources = newSources
                                val added = LinkedHashMap<String, VariableSource>()

                                for ((key3, source) in newSources) {
                                    if (!set.contains(source)) {
                                        added[key3] = source  // Add entry to new map
                                    }
                                }
                                for ((key3, source) in added) {
                                    // Each new source is observed for all of its variable names.
                                    // The callback carries the monitor and the key under which the
                                    // source was stored.
                                    source.observe(
                                        source.variables().map { it.name() },
                                        VariableChangeCallback(monitor, key3, 2)
                                    )
                                }
                                // The name index is rebuilt from scratch over every current
                                // source, keyed by the pair (source key, variable name). A name
                                // repeated within one source keeps its last variable. Observers
                                // are notified once, after the rebuild is complete.
                                val byName = monitor.variablesByName
                                byName.clear()
                                for ((key2, source) in monitor.sources as Map<String, VariableSource>) {

                                    for (variable in source.variables()) {
                                        val name = variable.name()
                                        byName.put(Pair(key2, name), variable)
                                    }
                                }
                                monitor.notifyChanged()
                            }
                        }
                    }
                } else {
                    val length = state.counterText().length
                    var background = R.drawable.counter_default
                    // The badge is shown when the counter text is non-empty or the controller is
                    // set to always show it. Otherwise any existing badge is removed.
                    if (length > 0 || controller.alwaysVisible) {
                        if (controller.counterContainer == null) {
                            val context: Context = root.context
                            val badge = AppCompatTextView(context)
                            badge.setBackgroundResource(R.drawable.counter_default)
                            badge.textSize = 12.toFloat()
                            // The colour is opaque black (ARGB 0xFF000000), and gravity 17 is
                            // Gravity.CENTER. Tapping the badge uses ClickListener2 kind 2, which
                            // switches the model state to showDetails = true.
                            badge.setTextColor(-0x1000000)
                            badge.gravity = 17
                            badge.elevation = badge.resources.getDimension(R.dimen.counter_elevation)
                            badge.setOnClickListener(ClickListener2(controller, 2))
                            val displayMetrics: DisplayMetrics = root.context.resources.displayMetrics
                            // The badge is a 24 by 24 square with a margin of 8 on every side.
                            // Both sizes are converted with Dimensions.dpToPx using the root's
                            // display metrics.
                            val size = Dimensions.dpToPx(24, displayMetrics)
                            val marginLayoutParams = ViewGroup.MarginLayoutParams(size, size)
                            val margin = Dimensions.dpToPx(8, displayMetrics)
                            marginLayoutParams.topMargin = margin
                            marginLayoutParams.leftMargin = margin
                            marginLayoutParams.rightMargin = margin
                            marginLayoutParams.bottomMargin = margin
                            // The badge sits inside a FrameContainerLayout that is added to the
                            // root at MATCH_PARENT in both directions.
                            val frameContainerLayout = FrameContainerLayout(root.context)
                            frameContainerLayout.addView(badge, marginLayoutParams)
                            root.addView(frameContainerLayout, -1, -1)
                            controller.counterContainer = frameContainerLayout
                        }
                    } else {
                        val counterContainer = controller.counterContainer
                        if (counterContainer != null) {
                            root.removeView(counterContainer)
                        }
                        controller.counterContainer = null
                    }
                    val counterContainer: ViewGroup? = controller.counterContainer
                    // The badge is looked up as the container's first child. If that child is
                    // missing or is not an AppCompatTextView, neither text nor background is
                    // updated.
                    val childAt: View? = if (counterContainer != null) counterContainer.getChildAt(0) else null
                    if (childAt is AppCompatTextView) {
                        counterView = childAt
                    }
                    if (counterView != null) {
                        counterView.text = state.counterText()
                        // Background cases: warnings and errors both present give warnings_errors.
                        // Both zero give ok. Warnings only give warnings. Errors only keep
                        // counter_default.
                        if (warningCount > 0 && errorCount > 0) {
                            background = R.drawable.counter_warnings_errors
                        } else if (warningCount == 0 && errorCount == 0) {
                            background = R.drawable.counter_ok
                        } else if (warningCount > 0) {
                            background = R.drawable.counter_warnings
                        }
                        counterView.setBackgroundResource(background)
                    }
                }
                // The state is stored after every render, in both modes. The next call compares
                // its showDetails against this value.
                controller.lastState = state
            }
            6 ->{
                val scope = value as DrawScope
                val canvas = scope.drawContext().canvas()
                // When the target's callback is set, it receives the canvas and the draw context's
                // current layer. Otherwise this branch draws nothing.
                val callback = (target as s0_2).e
                if (callback != null) {
                    callback.invoke(canvas, scope.drawContext().layer)
                }
            }
            7 ->{
                val builder = value as DescriptorBuilder
                // The annotations list is replaced with an empty list, whatever it held before.
                builder.annotations = emptyList()
            }
            8 ->{
                // A null throwable leaves the signal untouched. Only a non-null one cancels it.
                if ((value as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
            }
            else ->{
                value as Point
                val node: AbstractClickableNode = target as ClickableNode
                // The click fires only while the node is enabled. Taps on a disabled node have no
                // effect.
                if (node.enabled) {
                    node.onClick.invoke()
                }
            }
        }

        // All branches end here, so callers always receive Unit.
        return Unit
    }
}
