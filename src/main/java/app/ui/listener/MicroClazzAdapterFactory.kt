/*
 * A function object that creates a new MicroClazzOrderAdapter for the fragment's activity on each
 * call, passing false as the second argument.
 */
package app.ui.listener

import app.adapter.MicroClazzOrderAdapter
import com.alvodex.stu.ui.fragment.MicroClazzFragment

class MicroClazzAdapterFactory(
    private val fragment: MicroClazzFragment
) : () -> MicroClazzOrderAdapter {

    override fun invoke(): MicroClazzOrderAdapter {
        return MicroClazzOrderAdapter(fragment.activity, false)
    }
}
