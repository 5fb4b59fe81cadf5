/*
 * Pairs an ErrorView-based view that receives a non-null list of AddressInfo with a
 * NextEvent-based presenter whose load request takes no arguments.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.AddressInfo

interface AddressListContract {

    interface AddressListView : ErrorView {
        fun showAddresses(addressInfos: List<AddressInfo>)
    }

    interface AddressListPresenter : NextEvent {
        fun loadAddresses()
    }

}
