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
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.ActivityStoreViewBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.AdUnifiedUpdateBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity that hosts the navigation graph in R.id.nav_host_fragment and shows one native ad above
 * it, with a progress indicator while the ad loads.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class StoreViewActivity : Hilt_StoreViewActivity() {
    companion object {
        private const val TAG = "StoreViewActivity"
    }

    private lateinit var binding: ActivityStoreViewBinding
    private var mUnifiedNativeAd: NativeAd? = null
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate StoreViewActivity")
    
        binding = ActivityStoreViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNativeAds()
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment).navController
    }

    private fun loadNativeAds() {
        // Start hidden with the spinner showing; the listeners below decide the final state, and
        // every path ends with the spinner gone.
        binding.adViewContainer.visibility = View.GONE
        binding.xProgress.visibility = View.VISIBLE
        val context: Context = this;
        // With no usable transport no request is sent, so nothing would ever hide the spinner; it
        // is hidden here directly.
        if (!isNetworkAvailable(context)) {
            binding.adViewContainer.visibility = View.GONE
            binding.xProgress.visibility = View.GONE
            return
        } else {
            val builder: AdLoader.Builder = AdLoader.Builder(context,
                this.getString(R.string.native_history)
            )
            builder.forNativeAd(
                NativeAd.OnNativeAdLoadedListener { nativeAd: NativeAd ->

                    if (this.isDestroyed || this.isFinishing || this.isChangingConfigurations) {
                        nativeAd.destroy()
                        return@OnNativeAdLoadedListener
                    }

                    // Only one ad is held at a time: the previous one is destroyed before the
                    // reference is replaced, so a second load never leaves an orphaned ad that
                    // onDestroy cannot reach.
                    mUnifiedNativeAd?.destroy()
                    mUnifiedNativeAd = nativeAd

                    val unifiedAdBinding: AdUnifiedUpdateBinding = AdUnifiedUpdateBinding.inflate(this.layoutInflater)

                    populateNativeAdView(nativeAd, unifiedAdBinding)
                    // Clearing the container first keeps exactly one ad view in it when a later ad
                    // replaces an earlier one.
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
                    // The container becomes visible only on a successful load; on failure it stays
                    // hidden so no empty ad frame is shown.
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
     * Registers each child view with the NativeAdView before setNativeAd, so taps and impressions
     * are tracked on these views. Optional assets that are null are hidden rather than shown
     * empty.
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

        // Called last, after all assets and view roles are set.
        adView.setNativeAd(nativeAd)
    }
    /**
     * True only when the active network reports Wi-Fi, cellular, Ethernet or Bluetooth transport;
     * a missing network or missing capabilities gives false. This checks the transport only, not
     * whether the internet is actually reachable.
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
        // Releases the ad that is currently held; a load that arrives after this point is
        // destroyed by the check in the load listener.
        mUnifiedNativeAd?.destroy()
        super.onDestroy()
    }
}
