package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentDetailViewSensorBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class DetailViewSensorFragment : Hilt_DetailViewSensorFragment() {

    private var _binding: FragmentDetailViewSensorBinding? = null
    private val binding get() = _binding!!
    private val args: DetailViewSensorFragmentArgs by navArgs()
    private val mainViewModel: MainViewModel by activityViewModels()
    private var recordId: Long? = null

    var rSeconds: Long = 0
    var rSpeedCounter: Int = 0
    private var rTopSpeed: Double = 0.0
    var rAvgSpeed = 0.0
    var rDistance = 0.0
    var rCalories = 0
    private var df: DecimalFormat? = null
    var dateToday = ""

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordId = args.amount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailViewSensorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One decimal at most and no trailing zero: 12.0 formats as "12", 3.46 as "3.5".
        df = DecimalFormat("#.#")

        binding.shareDetail.setOnClickListener {
            val pkgName = requireContext().packageName
            // The shared text copies whatever the labels show, so it matches the units chosen on
            // screen.
            val detailInfo = "$dateToday" +
                    "\n\nSteps: ${binding.txtTotalCount.text}" +
                    "\nAvg. Speed: ${binding.txtAvgValSpeed.text}" +
                    "\nDuration: ${binding.dChronometer.text}" +
                    "\nDistance: ${binding.txtDisValSpeed.text}" +
                    "\n\nDownload Speedometer:" +
                    "\nhttps://play.google.com/store/apps/details?id=" + pkgName

            Intent(Intent.ACTION_SEND).run {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, detailInfo)
                startActivity(Intent.createChooser(this, null))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch{
            // recordId comes from the required nav argument in onCreate, so it is set before any
            // resume; this call selects the record that singleStudentWithID below then exposes.
            mainViewModel.getSingleStudentWithID(recordId!!)
            val studentLiveData = mainViewModel.singleStudentWithID
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and binding is never touched after _binding is cleared. The previous resume's
            // observer goes first.
            studentLiveData.removeObservers(viewLifecycleOwner)
            studentLiveData.observe(viewLifecycleOwner,
                androidx.lifecycle.Observer { student: Student? ->
                    if (student != null) {
                        Log.i(
                            "logTheSpread",
                            "ForSDetails InitialResults"
                        )
                        rSeconds = student.seconds
                        dateToday = student.dateToday.toString()
                        binding.txtDateToday.text = dateToday
                        // student.seconds is treated as elapsed milliseconds; basing the
                        // chronometer that far before now makes it show the recorded duration,
                        // e.g. 90000 shows 01:30.
                        binding.dChronometer.base = SystemClock.elapsedRealtime() - rSeconds
                        rSpeedCounter = student.speedCounter
                        rDistance = student.distance
                        rCalories = student.calories
                        rAvgSpeed = student.averageSpeed

                        showReadings(rSpeedCounter, rAvgSpeed, rDistance, rCalories)

                    } else {
                        // With no record, the fields keep their last values (zeros on first load),
                        // so the screen still gets formatted text instead of stale layout
                        // defaults.
                        showReadings(rSpeedCounter, rAvgSpeed, rDistance, rCalories)
                    }
                }
            )
        }
    }

    fun showReadings(count: Int, speedViewAvg: Double, distanceView: Double, calories: Int) {
        setSpeeds(count, speedViewAvg)
        setDistance(distanceView)

        setCalories(calories)
    }

    private fun setSpeeds(steps: Int, speedViewAvg: Double) {
        val toAddTotal = df!!.format(steps)
        binding.txtTotalCount.text = toAddTotal
        // speedViewAvg is in metres per second: 10 m/s gives 36 kph or about 22.4 mph.
        val speedKPH = speedViewAvg * 3.6
        val speedMPH = speedViewAvg * 2.237


        // The unit preference is read off the main thread; the text is set only after the read
        // returns, so the speed label stays at its prior value until then.
        viewLifecycleOwner.lifecycleScope.launch{
            val unitSpeed = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitSpeed()
            }
            // Any stored speed unit other than "kph" falls through to mph.
            if (unitSpeed == "kph") {
                val toAddSpeed = df!!.format(speedKPH) + " " + getString(R.string.kph)
                binding.txtAvgValSpeed.text = toAddSpeed
            } else {
                val toAddSpeed = df!!.format(speedMPH) + " " + getString(R.string.mph)
                binding.txtAvgValSpeed.text = toAddSpeed
            }
        }


    }

    private fun setDistance(distanceViewKM: Double) {

        // The session distance is in kilometres, as the pedometer screen shows it; 3.218688 gives
        // 2 mi.
        val distanceViewMiles = distanceViewKM / 1.609344

        viewLifecycleOwner.lifecycleScope.launch{
            val unitDistance = withContext(Dispatchers.IO) {
                dataStoreManager.getUnitDistance()
            }
            // Any stored distance unit other than "km" falls through to miles.
            if (unitDistance == "km") {
                val toAddDistance =
                    df!!.format(distanceViewKM) + " " + getString(R.string.km)
                binding.txtDisValSpeed.text = toAddDistance
            } else {
                val toAddDistance =
                    df!!.format(distanceViewMiles) + " " + getString(R.string.mi)
                binding.txtDisValSpeed.text = toAddDistance
            }

        }

    }

    private fun setCalories(calories: Int) {
        val toAddCalories = df!!.format(calories)
        binding.textCalBurn.text = toAddCalories

    }

    override fun onDestroyView() {
        // Releasing the binding here keeps the destroyed view from being held while the fragment
        // itself stays alive.
        _binding = null
        super.onDestroyView()
    }
}
