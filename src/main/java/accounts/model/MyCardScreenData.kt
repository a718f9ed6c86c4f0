/*
 * Bundles org, logo, the idiq flag, the card list and NameOptions for a card screen.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.NameOptions

data class MyCardScreenData(val org: String?, val logo: String?, val idiq: Boolean?, val cardsList: List<MyCardData>?, val nameOptions: NameOptions?) {

    /**
     * Every field is nullable, so any of them may print as null.
     */
    override fun toString(): String {
        return "MyCardScreenData(org=$org, logo=$logo, idiq=$idiq, cardsList=$cardsList, nameOptions=$nameOptions)"
    }
}
