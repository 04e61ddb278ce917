/*
 * Checks TouchExplorationChecker against Robolectric's accessibility manager. A checker built with
 * false reports touch exploration inactive even while the system has it on. An enabled checker's
 * first answer is kept in the static cachedTouchExploration and reused.
 */
package app.accessibility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchExplorationCheckerTest {
    @Test
    public void disabledCheckerSaysNoAndTheFirstAnswerIsKept() {
        // Clears the static cache, so an answer left by another test cannot decide the result.
        TouchExplorationChecker.cachedTouchExploration = null;
        Context context = RuntimeEnvironment.getApplication();
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setTouchExplorationEnabled(true);

        assertFalse(new TouchExplorationChecker(false).isTouchExplorationActive(context));
        assertTrue(new TouchExplorationChecker(true).isTouchExplorationActive(context));
        shadowOf(manager).setTouchExplorationEnabled(false);
        // Still true after the system turned touch exploration off, because the answer cached by
        // the call before is returned.
        assertTrue(new TouchExplorationChecker(true).isTouchExplorationActive(context));
    }
}
