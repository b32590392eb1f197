package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.ActivityLineBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.AdUnifiedDetailUpdateBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class LineActivity : Hilt_LineActivity() {

    lateinit var binding: ActivityLineBinding
    private var mAdIsLoading = false
    private var mInterstitialAd: InterstitialAd? = null
    private var mUnifiedNativeAd: NativeAd? = null
    private var poppinsRegular: Typeface? = null
    private var poppinsLight :Typeface?=null
    private val calendar: Calendar = Calendar.getInstance()
    private val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val mainViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    lateinit var backPressedCallback: OnBackPressedCallback


    companion object {
        private const val TAG = "LineActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadNativeAds()

        // Fonts must be loaded before defaultBarChartView runs, because it assigns these typefaces
        // to the axes. Loaded later, the axes would keep the default font.
        poppinsRegular = ResourcesCompat.getFont(this, R.font.poppins_regular)
        poppinsLight = ResourcesCompat.getFont(this, R.font.poppins_light)

        /**
         * BarChart
         */

        defaultBarChartView()

        // Initial render follows whichever toggles the layout or restored state left checked. When
        // neither unit button is checked, the chart stays in its no-data state until the user
        // picks one.
        if (binding.prefSpeedUnitGroup.checkedButtonId != -1) {
            if (binding.prefSpeedUnitGroup.checkedButtonId == binding.toggleDistance.id) {

                // The stored unit is read off the main thread. The heading is set when the read
                // completes, which may be after the chart request below has started.
                lifecycleScope.launch {
                    val unit = withContext(Dispatchers.IO) {
                        loadDistanceUnit()
                    }
                    // Any value other than "km", including a missing one, falls back to miles.
                    when (unit) {

                        "km" -> {
                            binding.barChartHeading.text = getString(R.string.average_distance_km)
                        }

                        else -> {
                            binding.barChartHeading.text = getString(R.string.average_distance_miles)
                        }
                    }
                }

                // With no date range checked, or week checked, the weekly view is used.
                when (binding.prefDateRangeGroup.checkedButtonId) {
                    R.id.toggleMonth -> {
                        currentMonthBar(false)
                    }

                    R.id.togglePrevious -> {
                        previousMonthBar(false)
                    }

                    else -> {
                        previousWeekBar(false)
                    }
                }


            } else {

                lifecycleScope.launch {
                    val unit = withContext(Dispatchers.IO) {
                        loadSpeedUnit()
                    }
                    // Any value other than "kph" or "knot" falls back to miles.
                    when (unit) {

                        "kph" -> {
                            binding.barChartHeading.text = getString(R.string.average_speed_km_h)
                        }

                        "knot" -> {
                            binding.barChartHeading.text = getString(R.string.average_speed_knot)
                        }

                        else -> {
                            binding.barChartHeading.text = getString(R.string.average_speed_miles)
                        }

                    }

                }

                when (binding.prefDateRangeGroup.checkedButtonId) {
                    R.id.toggleMonth -> {
                        currentMonthBar(true)

                    }

                    R.id.togglePrevious -> {
                        previousMonthBar(true)

                    }

                    else -> {
                        previousWeekBar(true)
                    }
                }


            }
        }

        // The listener fires for both checks and unchecks. Only the checked event redraws, so one
        // selection change draws once.
        binding.prefSpeedUnitGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->

            if (isChecked) {
                if (checkedId == binding.toggleDistance.id) {
                    // The heading follows the stored unit in the background while the chart is
                    // redrawn immediately. The redraw does not wait for the read.
                    lifecycleScope.launch {
                        DistanceLabelUpdate(this@LineActivity).invoke()
                    }

                    when (binding.prefDateRangeGroup.checkedButtonId) {
                        R.id.toggleMonth -> {
                            currentMonthBar(false)
                        }

                        R.id.togglePrevious -> {
                            previousMonthBar(false)
                        }

                        else -> {
                            previousWeekBar(false)
                        }

                    }


                } else {
                    lifecycleScope.launch {
                        SpeedLabelUpdate(this@LineActivity).invoke()
                    }
                    when (binding.prefDateRangeGroup.checkedButtonId) {
                        R.id.toggleMonth -> {
                            currentMonthBar(true)

                        }

                        R.id.togglePrevious -> {
                            previousMonthBar(true)

                        }

                        else -> {
                            previousWeekBar(true)

                        }
                    }

                }
            } else if (group.checkedButtonId == -1) {
                // Keeps the group from ever being empty. If the last checked button is unchecked,
                // speed is checked again, which re-enters this listener with isChecked true.
                binding.prefSpeedUnitGroup.check(binding.toggleSpeed.id)
            }
        }

        // The same pattern applies to the range group. Each selection sets the heading of the
        // measure, then redraws with the matching speed or distance flag.
        binding.prefDateRangeGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.toggleMonth.id -> {
                        // The current unit toggle decides between speed and distance, so a range
                        // change keeps the unit already shown.
                        if (binding.prefSpeedUnitGroup.checkedButtonId == R.id.toggleDistance) {
                            lifecycleScope.launch {
                                DistanceLabelRefresh(this@LineActivity).invoke()
                            }
                            currentMonthBar(false)

                        } else {
                            lifecycleScope.launch {
                                SpeedLabelRefresh(this@LineActivity).invoke()
                            }
                            currentMonthBar(true)

                        }

                    }

                    binding.togglePrevious.id -> {
                        if (binding.prefSpeedUnitGroup.checkedButtonId == R.id.toggleDistance) {
                            lifecycleScope.launch {
                                refreshDistanceHeading()
                            }
                            previousMonthBar(false)
                        } else {
                            lifecycleScope.launch {
                                updateBarChartHeading()
                            }
                            previousMonthBar(true)
                        }

                    }

                    else -> {
                        if (binding.prefSpeedUnitGroup.checkedButtonId == R.id.toggleDistance) {
                            lifecycleScope.launch {
                                setDistanceHeading()
                            }
                            previousWeekBar(false)
                        } else {
                            lifecycleScope.launch {
                                setSpeedHeading()
                            }
                            previousWeekBar(true)
                        }
                    }
                }

            } else if (group.checkedButtonId == -1) {
                // Falls back to week so a range is always selected.
                binding.prefDateRangeGroup.check(binding.toggleWeek.id)
            }

        }
    }

    private fun defaultBarChartView() {

        binding.barChart.xAxis.isEnabled = true
        binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.xAxis.setDrawAxisLine(true)
        binding.barChart.xAxis.typeface = poppinsLight
        binding.barChart.xAxis.textColor = ContextCompat.getColor(this,R.color.white)
        binding.barChart.axisRight.isEnabled = true
        binding.barChart.axisRight.enableGridDashedLine(10f, 10f, 0f)
        // The axes start at 1 rather than 0, so values below 1 fall under the visible baseline.
        binding.barChart.axisRight.axisMinimum = 1f
        binding.barChart.axisRight.typeface = poppinsLight
        binding.barChart.axisRight.setDrawLabels(false)
        binding.barChart.axisRight.setDrawZeroLine(false)
        binding.barChart.axisRight.setDrawAxisLine(false)
        binding.barChart.axisRight.textColor = ContextCompat.getColor(this,R.color.white)
        binding.barChart.axisLeft.isEnabled = true
        // Kept equal to the right axis minimum so both axes share the same lower bound.
        binding.barChart.axisLeft.axisMinimum = 1f
        binding.barChart.axisLeft.typeface = poppinsLight
        binding.barChart.axisLeft.setDrawAxisLine(true)
        binding.barChart.axisLeft.setDrawGridLines(false)
        binding.barChart.axisLeft.textColor = ContextCompat.getColor(this,R.color.white)
        binding.barChart.description.isEnabled = false
        binding.barChart.isDragEnabled = false // no scroll
        binding.barChart.legend.isEnabled = false
        binding.barChart.setTouchEnabled(true)
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setDrawBorders(false)
        // Shown whenever the chart has no data set, including before the first LiveData emission.
        binding.barChart.setNoDataText("No Data Available. Save some trips first!")
        binding.barChart.setNoDataTextColor(ContextCompat.getColor(this,R.color.peela))
        binding.barChart.setNoDataTextTypeface(poppinsRegular)

        // marker for chart view
        val mv = XYMarkerView(this)
        // The marker needs the chart reference to position itself and read the highlighted entry.
        mv.setChartView(binding.barChart) // to refresh content
        binding.barChart.marker = mv

    }

    private fun previousWeekBar(isSpeed: Boolean) {

        binding.barChartDown.text = getString(R.string.this_week)

        if (isSpeed) mainViewModel.getAllEmployeeItemsFlowDate()
        else mainViewModel.getAllEmployeeItemsFlowDateDistance()

        val employeeItemDataAvgObserver = Observer<List<BarEntry>> { employeeItems ->
            val labels = getPreviousWeekNames()
            // IndexAxisValueFormatter maps x value i to labels[i]. Bar entries must use x = 0..6
            // in day order for names to line up. An x outside the array gets no label.
            binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            val dataSet = BarDataSet(employeeItems, "Week")
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setDrawValues(false)
            // Bars sit one x unit apart. A width of 0.9 leaves a 0.1 gap between neighbours.
            data.barWidth = 0.9f
            binding.barChart.data = data
            binding.barChart.animateX(500)
            binding.barChart.invalidate()
        }

        val employeeItemAvg = mainViewModel.listEmployeeItemDatexAvg
        // drop observers from earlier selections so only the current range draws the chart
        employeeItemAvg.removeObservers(this)
        employeeItemAvg.observe(this, employeeItemDataAvgObserver)


    }

    private fun currentMonthBar(isSpeed: Boolean) {

        binding.barChartDown.text = getString(R.string.this_month)

        if (isSpeed) mainViewModel.getAllEmployeeItemsFlowDateMonthly(true)
        else mainViewModel.getAllEmployeeItemsFlowDateMonthlyDistance(true)

        val employeeItemDataAvgObserver = Observer<List<BarEntry>> { employeeItems ->
            val labels = datesInCurrentMonth(true)
            binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            val dataSet = BarDataSet(employeeItems, "Current Month")
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setDrawValues(false)
            data.barWidth = 0.9f
            binding.barChart.data = data
            binding.barChart.animateX(500)
            binding.barChart.invalidate()
        }

        val employeeItemAvg = mainViewModel.listEmployeeItemDateMonthxAvg
        // drop observers from earlier selections so only the current range draws the chart
        employeeItemAvg.removeObservers(this)
        employeeItemAvg.observe(this, employeeItemDataAvgObserver)

    }

    private fun previousMonthBar(isSpeed: Boolean) {

        binding.barChartDown.text = getString(R.string.previous_month)

        if (isSpeed) mainViewModel.getAllEmployeeItemsFlowDateMonthly(false)
        else mainViewModel.getAllEmployeeItemsFlowDateMonthlyDistance(false)

        val employeeItemDataAvgObserver = Observer<List<BarEntry>> { employeeItems ->
            val labels = datesInCurrentMonth(false)
            binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            val dataSet = BarDataSet(employeeItems, "Previous Month")
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setDrawValues(false)
            data.barWidth = 0.9f
            binding.barChart.data = data
            binding.barChart.animateX(500)
            binding.barChart.invalidate()
        }

        val employeeItemAvg = mainViewModel.listEmployeeItemDateMonthxAvg
        // drop observers from earlier selections so only the current range draws the chart
        employeeItemAvg.removeObservers(this)
        employeeItemAvg.observe(this, employeeItemDataAvgObserver)

    }

    private fun getNextWeekNames(): Array<String> {
        val formatter = SimpleDateFormat("EE", Locale.US)
        val arrs = Array(7) { "" }
        for (i in arrs.indices) {
            // This reads and advances the activity-wide calendar rather than a copy, so each call
            // leaves that calendar moved. Callers rely on the net change being six days forward.
            arrs[i] = formatter.format(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }
        // The loop stops one day past the last label. This steps back onto the last labelled day,
        // so a caller that first subtracted six days leaves the calendar where it started.
        calendar.add(Calendar.DATE, -1)
        return arrs
    }

    private fun getPreviousWeekNames(): Array<String> {
        // Moves the shared calendar back six days so getNextWeekNames labels today-6 through
        // today. For example, on a Wednesday the labels run from last Thursday to this Wednesday.
        // The calendar ends back on today, so repeated calls stay stable.
        calendar.add(Calendar.DATE, -6)
        return getNextWeekNames()
    }

    private fun getNextMonth(): Array<String> {
        val arrs = Array(31) { "" }
        for (i in arrs.indices) {
            arrs[i] = formatter.format(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }
        // Undoes the extra day added by the last loop pass, so the calendar rests on the final
        // labelled date.
        calendar.add(Calendar.DATE, -1)
        return arrs
    }

    private fun getPreviousMonth(): Array<String> {
        // Same pattern as the weekly version: back 30 days, then 31 labels forward. The calendar
        // ends on the day it started from.
        calendar.add(Calendar.DATE, -30)
        return getNextMonth()
    }

    private fun getNextMonthNames(): Array<String> {
        val formatter = SimpleDateFormat("dd/MM", Locale.US)
        val arrs = Array(31) { "" }
        for (i in arrs.indices) {
            arrs[i] = formatter.format(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }
        calendar.add(Calendar.DATE, -1)
        return arrs
    }

    private fun getPreviousMonthNames(): Array<String> {
        // Back 30 days, then forward through 31 "dd/MM" labels. The shared calendar ends where it
        // started.
        calendar.add(Calendar.DATE, -30)
        return getNextMonthNames()
    }

    private fun datesInCurrentMonth(thisMonth: Boolean): Array<String> {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = if (thisMonth) {
            // current month
            cal[Calendar.MONTH] + 1
        } else {
            // previous month
            cal[Calendar.MONTH]
        }

        // Only the day of month is shown. Labels are "01", "02", … and are matched to bar x values
        // by index.
        val sdf = SimpleDateFormat("dd", Locale.US)
        val myCal = Calendar.getInstance()
        myCal.clear()
        // Month here is 1-based, so one is subtracted for Calendar's 0-based months. For the
        // previous month in January, this gives -1. A lenient Calendar, which is the default,
        // resolves -1 to December of the prior year.
        myCal.set(year, month - 1, 1) // Java calendar starts from 0
        // The label count follows the real month length. For example, February 2024 gives 29
        // labels and April gives 30.
        val noOfDays = myCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val arrs = Array(noOfDays) { "" }
        for (i in 0 until noOfDays) {
            arrs[i] = sdf.format(myCal.time)
            myCal.add(Calendar.DATE, 1)
        }
        return arrs
    }


    /**
     * Native Ads
     */
    private fun loadNativeAds() {
        // The container stays hidden with a progress indicator until the load resolves. Every exit
        // path below hides the progress indicator again.
        binding.adViewContainer.visibility = View.GONE
        binding.xProgress.visibility = View.VISIBLE

        // Without a usable transport, no request is made and both views are hidden.
        if (!isNetworkAvailable(this)) {
            binding.adViewContainer.visibility = View.GONE
            binding.xProgress.visibility = View.GONE
            return
        }

        val builder = AdLoader.Builder(this, getString(R.string.native_stats))

        builder.forNativeAd { unifiedNativeAd ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                unifiedNativeAd.destroy()
            } else {
                // Destroys the ad being replaced before keeping the new one, so only one native ad
                // is held at a time.
                mUnifiedNativeAd?.destroy()
                mUnifiedNativeAd = unifiedNativeAd
                val unifiedAdBinding: AdUnifiedDetailUpdateBinding =
                    AdUnifiedDetailUpdateBinding.inflate(layoutInflater)
                populateNativeAdView(unifiedNativeAd, unifiedAdBinding)
                // Clears any earlier ad view so the container never shows two ads.
                binding.adViewContainer.removeAllViews()
                binding.adViewContainer.addView(unifiedAdBinding.root)
            }
        }
        val adOptions = NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The container becomes visible only after the ad has loaded.
                binding.adViewContainer.visibility = View.VISIBLE
                binding.xProgress.visibility = View.GONE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("TrainingDayActivity", " domain: ${loadAdError.domain}, code: ${loadAdError.code}, " + "message: ${loadAdError.message}\"")
                binding.adViewContainer.visibility = View.GONE
                binding.xProgress.visibility = View.GONE
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())

    }

    private fun populateNativeAdView(nativeAd: NativeAd, unifiedAdBinding: AdUnifiedDetailUpdateBinding) {
        val nativeAdView: NativeAdView = unifiedAdBinding.root
        // Asset views are registered on the NativeAdView before setNativeAd, so the SDK can track
        // the views it will bind.
        nativeAdView.mediaView = unifiedAdBinding.adMedia
        nativeAdView.headlineView = unifiedAdBinding.adHeadline
        nativeAdView.callToActionView = unifiedAdBinding.adCallToAction
        nativeAdView.iconView = unifiedAdBinding.adIcon
        nativeAdView.storeView = unifiedAdBinding.adStoreView
        nativeAdView.advertiserView = unifiedAdBinding.adAdvertiser


        unifiedAdBinding.adHeadline.text = nativeAd.headline
        unifiedAdBinding.adHeadline.text = nativeAd.headline
        val mediaContent: MediaContent? = nativeAd.mediaContent
        // Media content is optional. When it is absent, the media view keeps no content.
        if (mediaContent != null) {
            unifiedAdBinding.adMedia.setMediaContent(mediaContent)
        }
        // Each optional asset is hidden when null and shown otherwise, so a reused layout never
        // keeps a stale value.
        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.GONE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            unifiedAdBinding.adIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adIcon.setImageDrawable(
                nativeAd.icon?.drawable
            )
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
        // Must come last, after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd)
    }

    override fun onDestroy() {
        // The last loaded native ad is released here; earlier ones are destroyed when replaced in
        // the load callback.
        mUnifiedNativeAd?.destroy()
        super.onDestroy()
    }


    /**
     * AdMobInit
     */
    private fun adMobInterInitialise() {
        Log.d(TAG, "adMobInterInitialise() ")

        // Guards against overlapping loads. A second call while one request is in flight, or while
        // an ad is already held, does nothing.
        if (!mAdIsLoading) {
            if (mInterstitialAd == null) {
                mAdIsLoading = true
                val adRequest: AdRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this,
                    resources.getString(R.string.interstitial_stats),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            super.onAdLoaded(ad)
                            mInterstitialAd = ad
                            mAdIsLoading = false
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // A failure clears any held ad and the loading flag, so a later call
                            // can retry.
                            mInterstitialAd = null
                            mAdIsLoading = false
                        }
                    })
            }
        }
    }


    /**
     * Network Util
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or no capabilities can be read.
        val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi, cellular, Ethernet or Bluetooth transports count. Other transports report
        // unavailable.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }


}
