// Stand-in for an obfuscated Compose layer type (Compose is not in this build): draws nothing.
package androidx.compose.ui.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class s0_2 {
    public Function2<Object, Object, Unit> e;
}
