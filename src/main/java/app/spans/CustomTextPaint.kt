/*
 * Declares an empty TextPaint subclass that adds no members or behavior.
 */
package app.spans

import android.text.TextPaint

class CustomTextPaint : TextPaint()
