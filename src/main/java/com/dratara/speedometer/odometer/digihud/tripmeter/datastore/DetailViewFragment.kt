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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ktx.awaitMap
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.databinding.FragmentDetailViewBinding
import com.dratara.speedometer.odometer.digihud.tripmeter.extension.ItemViewModel
import com.dratara.speedometer.odometer.digihud.tripmeter.fetch.GeoWorker
import com.dratara.speedometer.odometer.digihud.tripmeter.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.launch

@Suppress("IMPLICIT_CAST_TO_ANY")
@AndroidEntryPoint(Fragment::class)
class DetailViewFragment : Hilt_DetailViewFragment() {

    companion object {
        private const val TAG = "DetailViewFragment"
    }

    var mMap: GoogleMap? = null
    private var recordId: Long? = null

    // filed view binding
    private var _binding: FragmentDetailViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding get() = _binding!!


    var originLat: Double = 0.0
    var originLng: Double = 0.0
    private var mAddressOutputOrigin: String? = null

    var destinationLat: Double = 0.0
    var destinationLng: Double = 0.0
    private var mAddressOutputDestination: String? = null

    var rSeconds: Long = 0
    var rTopSpeed: Double = 0.0
    var rAvgSpeed: Double = 0.0
    var rDistance: Double = 0.0
    private var markerA: Marker? = null
    private var markerB: Marker? = null
    private var df: DecimalFormat? = null
    var dateToday = ""

    private lateinit var workManager: WorkManager
    private val mainViewModel: MainViewModel by activityViewModels()

    private val viewModel: ItemViewModel by activityViewModels()
    var unitSpeed = "mph"
    var unitDistance = "mi"
    private val args: DetailViewFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordId = args.amount
        workManager = WorkManager.getInstance(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentDetailViewBinding.inflate(inflater, container, false)

        return binding.root

    }


    /**
     * The map is fetched asynchronously and bound to the view lifecycle, so mMap can still be null
     * when the first record arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.speed_map) as? SupportMapFragment
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mMap = mapFragment?.awaitMap()
            }
        }
        // init Decimal format
        df = DecimalFormat("#.#")

        mAddressOutputOrigin = ""
        mAddressOutputDestination = ""

        binding.addressRelative.visibility = View.VISIBLE

        //BASIC SETTINGS
        // The stored units are loaded once here; each arrival redraws the figures in it.
        viewModel.onSpeedUnit()
        viewModel.onDistanceUnit()
        viewModel.unitSpeed.observe(viewLifecycleOwner) {
            // This maps the stored unit code to the label that setSpeeds switches on. "kph"
            // becomes "km/h", and any unknown code is shown as knots.
            unitSpeed = when (it) {
                "mph" -> {
                    "mph"
                }

                "kph" -> {
                    "km/h"
                }

                else -> {
                    "knot"
                }
            }
            setSpeeds(rTopSpeed, rAvgSpeed)
        }
        viewModel.unitDistance.observe(viewLifecycleOwner) {
            // Only "km" selects kilometres. Every other value, null included, falls back to miles.
            unitDistance = when (it) {
                "km" -> {
                    "km"
                }

                else -> {
                    "mi"
                }
            }
            setDistance(rDistance)
        }

        // The share text is built from the currently displayed strings, so it uses the units that
        // were active when the fields were last filled.
        binding.shareDetail.setOnClickListener {

            val mDate = dateToday
            val mTopSpeed = binding.txtTopSpeed.text
            val mAvgSpeed = binding.txtAvgSpeed.text
            val mDuration = binding.chronoDuration.text
            val mDistance = binding.txtDistance.text
            val packageName = requireContext().packageName
            val subject =
                mDate + "\n" + "\n" + "Top Speed: " + mTopSpeed + "\n" + "Avg Speed: " + mAvgSpeed + "\n" + "Duration: " + mDuration + "\n" + "Distance: " + mDistance + "\n" + "\n" + "Download Speedometer:" + "\n" + "https://play.google.com/store/apps/details?id=" + packageName
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(
                Intent.EXTRA_TEXT,
                subject
            )
            // A null chooser title lets the system use its default title.
            startActivity(Intent.createChooser(share, null))
        }

    }


    private fun startWork(
        latOrigin: Double,
        lngOrigin: Double,
        latDestination: Double,
        lngDestination: Double
    ) {
        // create chain of requests
        val dataOrigin: Data =
            Data.Builder().putDouble("Lat", latOrigin).putDouble("Lng", lngOrigin)
                .build()
        val requestOrigin =
            OneTimeWorkRequest.Builder(GeoWorker::class.java).setInputData(dataOrigin).build()

        val dataDestination: Data =
            Data.Builder().putDouble("Lat", latDestination).putDouble("Lng", lngDestination)
                .build()
        val requestDestination =
            OneTimeWorkRequest.Builder(GeoWorker::class.java).setInputData(dataDestination).build()

        // The destination request runs only after the origin request, so the two lookups never run
        // at the same time. Under WorkManager chaining, if the origin work fails or is cancelled,
        // the destination work never succeeds.
        workManager
            .beginWith(requestOrigin)
            .then(requestDestination)
            .enqueue()


        // get status from worker
        workManager.getWorkInfoByIdLiveData(requestOrigin.id)
            .observe(viewLifecycleOwner) {
                // isFinished is true for SUCCEEDED, FAILED and CANCELLED. The address is read in
                // every finished state, and the "isAddress" flag decides whether it is shown.
                if (it != null && it.state.isFinished) {
                    val addressOrigin = it.outputData.getString("address")
                    val addressBool = it.outputData.getBoolean("isAddress", false)
                    // show this address into UI
                    showDataOrigin(addressOrigin!!, addressBool)
                }
            }
        workManager.getWorkInfoByIdLiveData(requestDestination.id)
            .observe(viewLifecycleOwner) {
                // This matches the origin observer but fills the destination field and hides
                // mProgressFrom.
                if (it != null && it.state.isFinished) {
                    val addressDestination = it.outputData.getString("address")
                    val addressBool = it.outputData.getBoolean("isAddress", false)
                    // show this address into UI
                    showDataDestination(addressDestination!!, addressBool)
                }
            }
    }

    private fun showDataOrigin(address: String, isAddress: Boolean) {
        if (isAddress) {
            binding.mProgressTo.visibility = View.GONE
            binding.txtOrigin.text = address
        } else {
            showDataIfError()
        }

    }

    private fun showDataDestination(address: String, isAddress: Boolean) {
        if (isAddress) {
            binding.mProgressFrom.visibility = View.GONE
            binding.txtDest.text = address
        } else {
            showDataIfError()
        }

    }

    /**
     * A single failed lookup hides both the address panel and the map card, even if the other
     * lookup succeeded.
     */
    private fun showDataIfError() {
        binding.addressRelative.visibility = View.GONE
        binding.mapCard.visibility = View.GONE
    }

    /**
     * This redraws the speed and distance fields in the units currently selected.
     */
    private fun showReadings(
        rTopSpeed: Double,
        rAvgSpeed: Double,
        rDistance: Double
    ) {
        setSpeeds(rTopSpeed, rAvgSpeed)
        setDistance(rDistance)
    }

    private fun setSpeeds(speedViewTop: Double, speedViewAvg: Double) {
        when (unitSpeed) {
            "knot" -> {
                // Speeds are stored in metres per second and 1.944 converts them to knots, so 10
                // m/s shows as "19.4 knot".
                binding.txtAvgSpeed.text = df!!.format(speedViewAvg * 1.944) + " knot"
                binding.txtTopSpeed.text = df!!.format(speedViewTop * 1.944) + " knot"
            }

            "km/h" -> {
                // Multiplying by 3.6 gives km/h, so 10 m/s shows as "36 km/h".
                binding.txtAvgSpeed.text = df!!.format(speedViewAvg * 3.6) + " km/h"
                binding.txtTopSpeed.text = df!!.format(speedViewTop * 3.6) + " km/h"
            }

            else -> {
                // Any label other than "knot" or "km/h" falls here, and 2.237 gives mph, so 10 m/s
                // shows as "22.4 mph".
                binding.txtAvgSpeed.text = df!!.format(speedViewAvg * 2.237) + " mph"
                binding.txtTopSpeed.text = df!!.format(speedViewTop * 2.237) + " mph"
            }
        }
    }

    private fun setDistance(distanceView: Double) {
        if (unitDistance == "km") {
            // Distance is stored in metres, so 5000 shows as "5 km".
            binding.txtDistance.text = df!!.format(distanceView / 1000) + " km"
        } else {
            // 1609.344 metres make one mile, so 5000 metres shows as "3.1 mi".
            binding.txtDistance.text = df!!.format(distanceView / 1609.344) + " mi"
        }
    }

    override fun onResume() {
        super.onResume()

        viewLifecycleOwner.lifecycleScope.launch {

            // recordId comes from the required navigation argument set in onCreate, so it is
            // non-null here.
            mainViewModel.getSingleEmployeeWithID(recordId!!)

            // The previous resume's observer goes first, so one emission draws once.
            mainViewModel.singleEmployeeWithID.removeObservers(viewLifecycleOwner)
            mainViewModel.singleEmployeeWithID.observe(viewLifecycleOwner) { value ->
                // New value received
                if (value != null) {
                    // update UI
                    binding.addressRelative.visibility = View.VISIBLE
                    rSeconds = value.seconds
                    rTopSpeed = value.maximumSpeed
                    rAvgSpeed = value.averageSpeed
                    rDistance = value.distance
                    originLat = value.origin_lat
                    originLng = value.origin_lng

                    destinationLat = value.destination_lat
                    destinationLng = value.destination_lng
                    dateToday = "${value.dateToday}"
                    binding.txtDateToday.text = dateToday
                    // Markers and camera bounds are applied only if awaitMap has already returned.
                    // Otherwise the map keeps its default view while the text fields still update.
                    if (mMap != null) {
                        Log.d(
                            "Location",
                            "originLatLng $originLat, $originLng destinationLatLng: $destinationLat, $destinationLng"
                        )
                        val markerStart = LatLng(originLat, originLng)
                        val markerFinish = LatLng(destinationLat, destinationLng)

                        // A hue of 120 degrees gives a green start marker, in contrast to the red
                        // finish marker.
                        mMap?.addMarker(
                            MarkerOptions().position(markerStart)
                                .icon(BitmapDescriptorFactory.defaultMarker(120f))
                        )
                        mMap?.addMarker(
                            MarkerOptions().position(markerFinish)
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                        )
                        val builder = LatLngBounds.Builder()

                        builder.include(markerFinish).include(markerStart)
                        val bounds = builder.build()
                        val mapSizePx = 150
                        // In this overload the two 150 values are the map's width and height in
                        // pixels, and 5 is the edge padding. Passing explicit dimensions lets the
                        // camera move before the map view has been laid out.
                        val cu = CameraUpdateFactory.newLatLngBounds(
                            bounds, mapSizePx, mapSizePx, 5
                        )
                        mMap?.moveCamera(cu)


                    }
                    binding.chronoDuration.base= SystemClock.elapsedRealtime() - value.seconds

                    showReadings(
                        rTopSpeed = rTopSpeed,
                        rAvgSpeed = rAvgSpeed,
                        rDistance = rDistance
                    )

                    // start address finder for Origin and Destination
                    startWork(
                        originLat,
                        originLng,
                        destinationLat,
                        destinationLng
                    )


                } else {
                    showDataIfError()
                    // update UI
                    showReadings(
                        rTopSpeed = rTopSpeed,
                        rAvgSpeed = rAvgSpeed,
                        rDistance = rDistance
                    )

                }
            }


        }
    }

    override fun onDestroyView() {
        // The binding is cleared so the destroyed view hierarchy is not kept alive while the
        // fragment instance survives.
        _binding = null
        super.onDestroyView()
    }
}
