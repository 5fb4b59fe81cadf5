/*
 * Declares an empty view marker and a presenter with one detail load call.
 */
package app.contract

interface KnowledgeStrengthenDetailContract {

    interface View

    interface Presenter {

        fun loadDetail()

    }

}
