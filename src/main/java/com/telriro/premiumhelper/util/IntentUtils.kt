/*
 * Delegates tagging an intent with a destination activity class to the PremiumHelper singleton's
 * utils.
 */
package com.telriro.premiumhelper.util

import android.content.Intent
import com.telriro.premiumhelper.PremiumHelper

fun Intent.putDestActivityExtra(destActivity : Class<*>) : Intent =
        PremiumHelper.getInstance().utils.putDestActivityExtra(this, destActivity)
