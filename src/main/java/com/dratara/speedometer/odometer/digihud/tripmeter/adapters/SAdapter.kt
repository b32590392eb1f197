package com.dratara.speedometer.odometer.digihud.tripmeter.adapters

import android.os.SystemClock
import android.widget.Chronometer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.dratara.speedometer.odometer.digihud.tripmeter.middle.Student
import java.text.DecimalFormat

/**
 * Rows of saved pedometer sessions: date, steps and duration.
 */
class SAdapter(data: MutableList<Student>) :
    BaseMultiItemQuickAdapter<Student, BaseViewHolder>(data) {

    /**
     * Prints at most one decimal with no grouping separator, so a count of 1200 shows as "1200".
     */
    private val df = DecimalFormat("#.#")

    init {
        // This is the only type registered, so every item must carry Student.REALM.
        addItemType(Student.REALM, R.layout.realm_s_history_item)
        // Taps on the delete icon reach the fragment's child click listener.
        addChildClickViewIds(R.id.img_del)
    }

    override fun convert(holder: BaseViewHolder, item: Student) {
        holder.setText(R.id.txt_date_today, item.dateToday)
        holder.setText(R.id.v_txt_steps, df.format(item.speedCounter))
        // seconds holds elapsed milliseconds, as on the session summary's chronometer.
        holder.getView<Chronometer>(R.id.v_txt_calories).base =
            SystemClock.elapsedRealtime() - item.seconds
    }
}
