package app.brivovio.callback

import android.view.View
import com.alvodex.stu.ui.fragment.brivoVio.MainWeekFragmentForUnLogin

internal class PickerDismissClickListener(private val `owner`: ConfirmButtonBinder) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each call re-reads the picker and checks it for null, so m() and b() run only while it
        // exists.
        if (MainWeekFragmentForUnLogin.getPvOptions(owner.fragment) != null)
            MainWeekFragmentForUnLogin.getPvOptions(owner.fragment).m()

        if (MainWeekFragmentForUnLogin.getPvOptions(owner.fragment) != null)
            MainWeekFragmentForUnLogin.getPvOptions(owner.fragment).b()
    }
}
