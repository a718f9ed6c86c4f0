// Stand-ins for the chat vendor SDK's basic structured-content elements (outside code that can't be had): each
// keeps the field of its JSON that it shows.
package basicelements

import elementbase.Element
import org.json.JSONObject

class TextElement(json: JSONObject) : Element(json) {
    val text: String = json.optString("text")
}

class ButtonElement(json: JSONObject) : Element(json) {
    val title: String = json.optString("title")
}

class ImageElement(json: JSONObject) : Element(json) {
    val url: String = json.optString("url")
}

class MapElement(json: JSONObject) : Element(json) {
    val latitude: Double = json.optDouble("la")
    val longitude: Double = json.optDouble("lo")
}
