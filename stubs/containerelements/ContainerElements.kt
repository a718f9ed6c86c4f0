// Stand-ins for the chat vendor SDK's container elements (outside code that can't be had): each holds the elements
// of its JSON "elements" array, parsed by element.ElementParser.
package containerelements

import element.ElementParser
import elementbase.Element
import org.json.JSONObject

open class ContainerElement(json: JSONObject) : Element(json) {
    val elements: List<Element> = json.optJSONArray("elements")?.let { array ->
        (0 until array.length()).mapNotNull { ElementParser.parseElement(array.optJSONObject(it)) }
    }.orEmpty()
}

class LinearLayoutElement(json: JSONObject) : ContainerElement(json)

class CarouselElement(json: JSONObject) : ContainerElement(json)

class QuickRepliesElement(json: JSONObject) : ContainerElement(json)
