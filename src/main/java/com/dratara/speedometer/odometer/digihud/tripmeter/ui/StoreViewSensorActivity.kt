package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.ActivityStoreViewSensorBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.AdUnifiedUpdateBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Same layout as the other store view: a navigation host plus one native ad, loaded with the
 * pedometer-details ad unit string.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class StoreViewSensorActivity : Hilt_StoreViewSensorActivity() {
    companion object {
        private const val TAG = "StoreViewSensorActivity"
    }

    private lateinit var binding: ActivityStoreViewSensorBinding
    private var mUnifiedNativeAd: NativeAd? = null
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("Mode", "onCreate StoreViewSensorActivity")

        binding = ActivityStoreViewSensorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNativeAds()
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment).navController
    }

    private fun loadNativeAds() {
        // The spinner shows until a listener or the offline branch below hides it; each path
        // leaves it gone.
        binding.adViewContainer.visibility = View.GONE
        binding.xProgress.visibility = View.VISIBLE
        val context: Context = this;
        // When offline, no ad callback will ever run, so the spinner has to be hidden here or it
        // would stay visible.
        if (!isNetworkAvailable(context)) {
            binding.adViewContainer.visibility = View.GONE
            binding.xProgress.visibility = View.GONE
            return
        } else {
            val builder: AdLoader.Builder = AdLoader.Builder(context,
                this.getString(R.string.native_pedometer_details)
            )
            builder.forNativeAd(
                NativeAd.OnNativeAdLoadedListener { nativeAd: NativeAd ->

                    if (this.isDestroyed || this.isFinishing || this.isChangingConfigurations) {
                        nativeAd.destroy()
                        return@OnNativeAdLoadedListener
                    }

                    // Keeps a single live ad: the old one is destroyed before being replaced, so
                    // onDestroy always has the only reference it needs to release.
                    mUnifiedNativeAd?.destroy()
                    mUnifiedNativeAd = nativeAd

                    val unifiedAdBinding: AdUnifiedUpdateBinding = AdUnifiedUpdateBinding.inflate(this.layoutInflater)

                    populateNativeAdView(nativeAd, unifiedAdBinding)
                    // Removing the old views first means a reload swaps the ad rather than
                    // stacking a second one.
                    binding.adViewContainer.removeAllViews()
                    binding.adViewContainer.addView(unifiedAdBinding.root)


                })

            val adOptions: NativeAdOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build()

            builder.withNativeAdOptions(adOptions)
            builder.withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The container is revealed only after a successful load; a failed load keeps
                    // it hidden.
                    binding.adViewContainer.visibility = View.VISIBLE
                    binding.xProgress.visibility = View.GONE
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(
                        "MultiItemUseActivity2",
                        " domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message + "\""
                    )
                    binding.adViewContainer.visibility = View.GONE
                    binding.xProgress.visibility = View.GONE
                }

            }).build().loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Binds the ad's assets to the unified ad layout. Each view role is registered before
     * setNativeAd so clicks and impressions map to these views; null optional assets hide their
     * view.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedUpdateBinding) {
        val adView = unifiedAdBinding.root

        adView.headlineView = unifiedAdBinding.adHeadline
        adView.callToActionView = unifiedAdBinding.adCallToAction
        adView.iconView = unifiedAdBinding.adIcon
        adView.storeView = unifiedAdBinding.adStoreView


        unifiedAdBinding.adHeadline.text = nativeAd.headline

        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.GONE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.adIcon.visibility = View.GONE

        } else {
            unifiedAdBinding.adIcon.setImageDrawable(nativeAd.icon?.drawable)
            unifiedAdBinding.adIcon.visibility = View.VISIBLE

        }

        if (nativeAd.store == null) {
            unifiedAdBinding.adStoreView.visibility = View.GONE
        } else {
            unifiedAdBinding.adStoreView.visibility = View.VISIBLE
            unifiedAdBinding.adStoreView.text = nativeAd.store
        }

        if (nativeAd.advertiser == null) {
            unifiedAdBinding.adAdvertiser.visibility = View.GONE
        } else {
            unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser
            unifiedAdBinding.adAdvertiser.visibility = View.VISIBLE
        }

        // Must come after the assets are filled and the view roles are assigned.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Returns false when there is no active network or it has no capabilities; otherwise it is
     * true only for Wi-Fi, cellular, Ethernet or Bluetooth transport, with no check that the
     * internet is reachable.
     */
    private fun isNetworkAvailable(context: Context):Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        if (activeNetwork == null) return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }

    override fun onDestroy() {
        // Frees the held ad when the activity is destroyed; a load that lands later is discarded
        // by the listener's lifecycle check.
        mUnifiedNativeAd?.destroy()
        super.onDestroy()
    }
}
