package com.dratara.speedometer.odometer.digihud.tripmeter.ui

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.navigation.NavigationBarView
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.ActivityHistorianBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.AdUnifiedUpdateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class HistorianActivity : Hilt_HistorianActivity() {
    private var mUnifiedNativeAd: NativeAd? = null
    private lateinit var binding: ActivityHistorianBinding
    private lateinit var navController: NavController

    companion object {
        private const val TAG = "HistorianActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate HistorianActivity")
        binding = ActivityHistorianBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView, since it writes to views in the inflated binding.
        loadNativeAds()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val bottomNavigationView = findViewById<NavigationBarView>(R.id.bottomNavigation)
        // Bottom navigation selections drive the NavController and its highlighted item follows
        // the current destination.
        bottomNavigationView.setupWithNavController(navController)
    }

    private fun loadNativeAds() {
        // The spinner shows while a request is pending; every exit path below hides it again.
        binding.adViewContainer.visibility = View.GONE
        binding.xProgress.visibility = View.VISIBLE
        // Without a usable transport no request is made, so the spinner is hidden immediately
        // rather than waiting for a load that would fail.
        if (!isNetworkAvailable(this)) {
            binding.adViewContainer.visibility = View.GONE
            binding.xProgress.visibility = View.GONE
            return
        }
        val builder = AdLoader.Builder(this, getString(R.string.native_history))
        builder.forNativeAd { unifiedNativeAd ->
            if (!isDestroyed && !isFinishing && !isChangingConfigurations) {
                // Only one native ad is held at a time; the previous one is released before being
                // replaced so its resources are not leaked.
                mUnifiedNativeAd?.destroy()
                mUnifiedNativeAd = unifiedNativeAd
                val adUnifiedUpdateBinding = AdUnifiedUpdateBinding.inflate(layoutInflater)
                populateNativeAdView(unifiedNativeAd, adUnifiedUpdateBinding)
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(adUnifiedUpdateBinding.root)
            } else {
                unifiedNativeAd.destroy()
            }
        }
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Reached only after a successful load, so the container becomes visible with the
                // ad already added by the forNativeAd callback.
                binding.adViewContainer.visibility = View.VISIBLE
                binding.xProgress.visibility = View.GONE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                var errorMessage = ""
                errorMessage += " domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message + "\""
                Log.e(TAG, errorMessage)
                // On failure both the container and the spinner are hidden, leaving no placeholder
                // space on screen.
                binding.adViewContainer.visibility = View.GONE
                binding.xProgress.visibility = View.GONE
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedUpdateBinding) {
        val nativeAdView = unifiedAdBinding.root
        nativeAdView.headlineView = unifiedAdBinding.adHeadline
        nativeAdView.callToActionView = unifiedAdBinding.adCallToAction
        nativeAdView.iconView = unifiedAdBinding.adIcon
        nativeAdView.storeView = unifiedAdBinding.adStoreView
        unifiedAdBinding.adHeadline.text = nativeAd.headline
        // Optional assets may be null; their views are hidden rather than left showing stale or
        // empty text.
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
        // Must run after the asset views are registered and filled, so the ad view tracks clicks
        // and impressions on the views that are actually shown.
        nativeAdView.setNativeAd(nativeAd)
    }

    override fun onDestroy() {
        // The last loaded native ad is released here; earlier ones are destroyed when replaced in
        // the load callback.
        mUnifiedNativeAd?.destroy()
        super.onDestroy()
    }


    /**
     * Returns true only when an active network exists and uses one of the listed transports.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                // Counts the active network as usable only if it runs over Wi-Fi, cellular,
                // Ethernet or Bluetooth; other transports such as VPN-only report false.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                ) {
                    return true
                }
            }
        }
        // Also reached when there is no active network or its capabilities are unavailable.
        return false
    }
}
