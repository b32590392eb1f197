package com.dratara.speedometer.odometer.digihud.tripmeter.adapters

import android.os.SystemClock
import android.text.format.DateUtils
import android.widget.Chronometer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.datastore.DataStoreManager
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Employee
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rows of saved speed trips. The row layout follows each item's itemType; saved trips carry
 * REALM_3. Speeds are stored in metres per second and distances in metres, and are shown in the
 * units chosen in the settings.
 */
class RealmRecyclerAdapterCopy(data: MutableList<Employee>) :
    BaseMultiItemQuickAdapter<Employee, BaseViewHolder>(data) {

    /**
     * "#.#" keeps at most one decimal and drops a trailing zero, with DecimalFormat's default
     * half-even rounding: 12.34 gives "12.3" and 5.0 gives "5".
     */
    private val df = DecimalFormat("#.#")
    /**
     * These defaults apply until the stored units arrive. Any value other than "kph" or "knot" is
     * shown as mph.
     */
    private var unitSpeed = "mph"
    /**
     * Any value other than "km" is shown in miles.
     */
    private var unitDistance = "mi"

    init {
        addItemType(Employee.REALM, R.layout.realm_recycler_item)
        addItemType(Employee.REALM_2, R.layout.realm_recycler_item_new_update)
        addItemType(Employee.REALM_3, R.layout.realm_recycler_item_copy)
        // Taps on the delete icon reach the fragment's child click listener.
        addChildClickViewIds(R.id.img_del)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The units are read off the main thread; rows bound before the read returns are bound
        // again in the stored units.
        recyclerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val dataStoreManager = DataStoreManager(context.applicationContext)
            unitSpeed = withContext(Dispatchers.IO) { dataStoreManager.getUnitSpeed() }
            unitDistance = withContext(Dispatchers.IO) { dataStoreManager.getUnitDistance() }
            // Rebinds every row, so rows already on screen switch to the stored units.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Employee) {
        holder.setText(R.id.txt_date_today, item.dateToday)
        // The row's view type decides which fields exist in its layout and are filled.
        when (holder.itemViewType) {
            Employee.REALM_2 -> {
                holder.setText(R.id.txt_hist_dist, distanceText(item.distance))
                // seconds holds elapsed milliseconds, as on the trip summary's chronometer.
                holder.getView<Chronometer>(R.id.txt_hist_time).base =
                    SystemClock.elapsedRealtime() - item.seconds
            }

            else -> {
                // Only REALM_3 rows show a maximum speed. REALM rows share this branch and skip
                // that field.
                if (holder.itemViewType == Employee.REALM_3) {
                    holder.setText(R.id.txt_max_speed_value, speedText(item.maximumSpeed))
                }
                holder.setText(R.id.txt_speed_value, speedText(item.averageSpeed))
                holder.setText(R.id.txt_distance_value, distanceText(item.distance))
                // seconds holds milliseconds, and the integer division drops the remainder: 125900
                // becomes 125 s, shown as "02:05".
                holder.setText(R.id.txt_time_value, DateUtils.formatElapsedTime(item.seconds / 1000))
                holder.setText(R.id.txt_time_end, item.txt_time_end)
            }
        }
    }

    /**
     * Converts from metres per second. For 10 m/s this gives "36" kph, "19.4" knots or "22.4" mph.
     */
    private fun speedText(speed: Double): String {
        return when (unitSpeed) {
            "kph" -> df.format(speed * 3.6) + " " + context.getString(R.string.kph)
            "knot" -> df.format(speed * 1.944) + " " + context.getString(R.string.knot)
            else -> df.format(speed * 2.237) + " " + context.getString(R.string.mph)
        }
    }

    /**
     * Converts from metres. For 5000 m this gives "5" km, or 3.107 shown as "3.1" mi.
     */
    private fun distanceText(distance: Double): String {
        return if (unitDistance == "km") {
            df.format(distance / 1000) + " " + context.getString(R.string.km)
        } else {
            df.format(distance / 1609.344) + " " + context.getString(R.string.mi)
        }
    }
}
