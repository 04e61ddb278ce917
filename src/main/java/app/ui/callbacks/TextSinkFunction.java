/*
 * Applies a one-argument action chosen by kind. Kind 0 writes the given string into a TextView
 * taken from the target and returns Unit, while any other kind passes the argument as a failure
 * result to a static TotoManager method.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.telriro.premium.b_2;
import com.telriro.premiumhelper.toto.TotoManager;
import com.telriro.premiumhelper.util.PHResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSinkFunction implements Function1 {
    public final int kind;
    public final Object target;

    public TextSinkFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                int ignored = b_2.i_3;
                // A null string is ignored and the current text stays, but Unit is still returned.
                if (str != null) {
                    Object value = ((b_2) this.target).c.getValue();
                    TextView textView = (TextView) value;
                    // The value read from the target may be null, in which case the text is
                    // dropped.
                    if (textView != null) {
                        textView.setText(str);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The argument is cast to PHResult.Failure, so any other argument type throws
                // ClassCastException.
                return TotoManager.d((TotoManager) this.target, (PHResult.Failure) obj);
        }
    }
}
