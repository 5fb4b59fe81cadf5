/*
 * Pairs an ErrorView-based address view with a NextEvent-based presenter that accepts a selected
 * AddressInfo.
 */
package app.contract

import app.core.speech.ErrorView
import app.core.speech.NextEvent
import com.alvodex.stu.model.AddressInfo

interface AddressContract {
    interface AddressView : ErrorView {
        fun showEmptyAddress()
    }

    interface AddressPresenter : NextEvent {
        fun selectAddress(addressInfo: AddressInfo)
    }

}
