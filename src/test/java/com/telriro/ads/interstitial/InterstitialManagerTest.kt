package com.telriro.ads.interstitial

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.PhAdError
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.InterstitialCappingType
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telnono.sketchbook.ardraw.artistic.activity.MainActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val errors = mutableListOf<String>()

    private fun InterstitialsApi.request(activity: Activity, ignoreCapping: Boolean = false) =
        showInterstitialAd(activity, object : FullscreenAdRequestCallback(ignoreCapping, InterstitialCappingType.ON_ACTION, 0) {
            override fun onError(error: PhAdError) {
                errors += error.javaClass.simpleName
            }
        })

    private fun manager(vararg values: Pair<Configuration.ConfigParam<*>, Any>) =
        InterstitialManager(MainScope(), app, Configuration(false, mapOf(*values)), Preferences(app), Analytics())

    /**
     * Each rule in turn refuses a request, through PremiumHelper's interstitial API (GLOBAL capping) and
     * managers of other configurations; a request that passes them all ends in the provider, where no ad loads.
     */
    @Test
    fun premiumFraudCappingBackgroundThresholdAndOneAtATime() {
        // Robolectric starts no manifest provider: the start-up entry the platform would create.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "telnono.sketchbook.ardraw.artistic.androidx-startup")
        val helper = PremiumHelper.getInstance()
        helper.preferences.set("interstitial_capping_timestamp", System.currentTimeMillis())
        val session = manager(BuildConfig.PH_INTERSTITIAL_CAPPING_TYPE to Configuration.CappingType.SESSION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val api = helper.adsApi.interstitialApi

        helper.preferences.activePurchase = true
        api.request(activity)
        helper.preferences.activePurchase = false
        manager(BuildConfig.PH_PREVENT_AD_FRAUD to true).request(activity)
        api.request(activity)
        session.request(activity)
        api.request(activity, ignoreCapping = true)

        helper.preferences.set("interstitial_capping_timestamp", System.currentTimeMillis() - 31_000)
        manager().request(activity)
        // premium; fraud prevention with nothing loaded; GLOBAL capping of an ad closed just now; SESSION capping
        // cleared by the app start; capping ignored; an ad closed 31 s ago (30 s capping)
        assertEquals(listOf("UserIsPremium", "ForbiddenByAdFraud", "NoCappingTimePassed", "LoadAdError", "LoadAdError",
            "LoadAdError"), errors)

        // Back from the background, requests wait for the threshold after the hot start.
        errors.clear()
        val quick = manager(BuildConfig.PH_BACKGROUND_INTERSTITIAL_THRESHOLD to 20L)
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.request(activity, ignoreCapping = true)
        controller.start().resume()
        api.request(activity, ignoreCapping = true)
        Thread.sleep(30)
        quick.request(activity, ignoreCapping = true)
        api.request(activity, ignoreCapping = true)
        assertEquals(listOf("AppIsInBackground", "NoBackgroundThresholdTimePassed", "LoadAdError", "NoBackgroundThresholdTimePassed"), errors)

        // An ad on screen holds the slot; a failed load frees it.
        errors.clear()
        val busy = manager()
        InterstitialManager::class.java.getDeclaredField("requestCallback").apply { isAccessible = true }
            .set(busy, FullscreenAdRequestCallback(false, InterstitialCappingType.ON_VIEW, 0))
        busy.request(activity, ignoreCapping = true)
        busy.onLoadingFailed(activity, PhAdError.LoadAdError("No fill"))
        busy.request(activity, ignoreCapping = true)
        assertEquals(listOf("FullscreenAdAlreadyInProgress", "LoadAdError"), errors)

        // The process lifecycle is one per JVM: left stopped, as the other tests find it.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
