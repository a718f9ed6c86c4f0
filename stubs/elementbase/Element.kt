// Stand-in for the chat vendor SDK's structured-content element model (outside code that can't be had): the base
// element that element.ElementParser hands back, built from its JSON.
package elementbase

import org.json.JSONObject

abstract class Element(json: JSONObject) {
    val type: String = json.getString("type")
}
