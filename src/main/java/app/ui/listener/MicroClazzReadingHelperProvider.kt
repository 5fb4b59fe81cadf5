/*
 * Factory: each invoke builds a new MicroClazzOrderAdapter from the reading fragment's activity,
 * always passing true as its flag.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MicroClazzReadingFragment

import app.adapter.MicroClazzOrderAdapter

class MicroClazzReadingHelperProvider(val fragment: MicroClazzReadingFragment) : Function0<MicroClazzOrderAdapter> {

    override fun invoke() = MicroClazzOrderAdapter(this@MicroClazzReadingHelperProvider.fragment.activity, true)

}
