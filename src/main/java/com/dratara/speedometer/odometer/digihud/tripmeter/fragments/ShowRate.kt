package com.dratara.speedometer.odometer.digihud.tripmeter.fragments

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.ActivityMainBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.AllAboutL
import com.dratara.speedometer.odometer.digihud.tripmeter.ui.MultipleItemUseActivity2
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.TheViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ShowRate : Hilt_ShowRate(), AllAboutL, FragmentO.FragmentOFace, FragmentP.FragmentPFace {
    private lateinit var binding: ActivityMainBinding
    private var mAdIsLoading = false
    private var mInterstitialAd: InterstitialAd? = null
    private val viewModel: TheViewModel by viewModels()
    private lateinit var navController: NavController
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    companion object {
        private const val TAG = "ShowRate"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen() must run before super.onCreate() so the splash theme is applied.
        installSplashScreen()
        Log.d(TAG, "App Start -> onCreate()")
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ad load on the next line does not wait for this initialization callback to complete.
        MobileAds.initialize(this) {}
        adMobInterInitialise()
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.speed_giraffe)
        Log.d(TAG, "App Start -> before OnPreDraw()")
        val content: View = findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The start destination is picked once from the stored values. The order is intro,
                // then privacy agreement, then location permission.
                if (viewModel.isLoading.value) {
                    val isWelcome = viewModel.getIsWelcome.value
                    val isPrivacyAgreement = viewModel.getPrivacyAgreement.value
                    Log.d(
                        TAG,
                        "onPreDraw isWelcomeIntro: $isWelcome isPrivacyAgreement: $isPrivacyAgreement checkingPermissions(): ${checkingPermissions()}"
                    )
                    // A null value counts as seen here, since only an explicit false routes to
                    // fragmentO or fragmentP.
                    if (isWelcome == false) {
                        graph.setStartDestination(R.id.fragmentO)
                        navHostFragment.navController.graph = graph
                    } else {
                        if (isPrivacyAgreement == false) {
                            graph.setStartDestination(R.id.fragmentP)
                            navHostFragment.navController.graph = graph
                        } else {
                            if (!checkingPermissions()) {
                                graph.setStartDestination(R.id.fragmentL)
                                navHostFragment.navController.graph = graph
                            } else {
                                // All checks have passed, so no graph is set. Control goes
                                // straight to the ad or to MultipleItemUseActivity2.
                                showAdAndOpenHome()
                            }
                        }
                    }
                    // Removing the listener only once loading has finished keeps the start
                    // destination from being chosen more than once. Returning false while loading
                    // holds back the first frame, so the splash screen stays up.
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                } else {
                    return false
                }
            }
        })
    }

    private fun adMobInterInitialise() {
        Log.d(TAG, "adMobInterInitialise()")
        // Check if an ad is already loaded or is loading
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            val adRequest = AdRequest.Builder().build()
            // The load result arrives later through the callback. If showAdAndOpenHome() runs before the
            // ad is loaded, it opens the next activity without showing an ad.
            InterstitialAd.load(
                this, resources.getString(R.string.interstitial_splash), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        mInterstitialAd = ad
                        mAdIsLoading = false
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        mInterstitialAd = null
                        mAdIsLoading = false
                    }
                })
        }
    }

    /**
     * Either fine or coarse location is enough to skip fragmentL.
     */
    private fun checkingPermissions(): Boolean {
        return (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * This shows the held interstitial and opens MultipleItemUseActivity2 once the ad is
     * dismissed. With no ad it opens that activity at once. Either way this activity finishes.
     */
    private fun showAdAndOpenHome() {
        Log.d(TAG, "Launch showAdAndOpenHome()")
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this@ShowRate)
            // The callback is attached after show() is called. Leaving the activity depends on
            // dismissal, so this callback must stay in place.
            mInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        // A failed show clears the ad and opens MultipleItemUseActivity2 as
                        // with no ad.
                        mInterstitialAd = null
                        startActivity(Intent(this@ShowRate, MultipleItemUseActivity2::class.java))
                        this@ShowRate.finish()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        mInterstitialAd = null
                        // Loading starts again before this activity finishes. The finish depends
                        // on the ad being dismissed.
                        adMobInterInitialise()


                        startActivity(Intent(this@ShowRate, MultipleItemUseActivity2::class.java))
                        this@ShowRate.finish()

                    }
                }
        } else {

            startActivity(Intent(this@ShowRate, MultipleItemUseActivity2::class.java))
            this@ShowRate.finish()

        }
    }

    override fun showAfterL() {
        showAdAndOpenHome()
    }

    override fun closeApp() {
        finish()
    }

    /**
     * The intro flag is saved before navigating, so the next start skips fragmentO.
     */
    override fun onIntroFinished() {
        viewModel.setIntro(true)
        navController.navigate(R.id.fragmentP)
    }

    /**
     * The privacy flag is saved before navigating, so the next start skips fragmentP.
     */
    override fun onPrivacyAgreed() {
        viewModel.setPrivacy(true)
        navController.navigate(R.id.fragmentL)
    }

}
