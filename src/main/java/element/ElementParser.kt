/*
 * Maps a JSON object's "type" string to the matching Element subtype, and separately checks
 * whether a layout JSON has an empty "elements" array. Both companion functions catch
 * JSONException, log it, and fall back to null or false, so that exception never reaches callers.
 */
package element

import basicelements.ButtonElement
import basicelements.ImageElement
import basicelements.MapElement
import basicelements.TextElement
import containerelements.CarouselElement
import containerelements.LinearLayoutElement
import containerelements.QuickRepliesElement
import elementbase.Element
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject

abstract class ElementParser {
    companion object {
        /**
         * Returns null for a null object, for an unknown type, or when getString or an element
         * constructor throws JSONException. A missing "type" key throws and ends in the catch.
         */
        fun parseElement(jsonObject: JSONObject?): Element? {
            try {
                val type = jsonObject?.getString("type")
                return if (type != null) {
                    // "vertical" and "horizontal" both build a LinearLayoutElement from the same
                    // object.
                    when (type) {
                        "vertical" -> LinearLayoutElement(jsonObject)
                        "button" -> ButtonElement(jsonObject)
                        "map" -> MapElement(jsonObject)
                        "carousel" -> CarouselElement(jsonObject)
                        "text" -> TextElement(jsonObject)
                        "image" -> ImageElement(jsonObject)
                        "quickReplies" -> QuickRepliesElement(jsonObject)
                        "horizontal" -> LinearLayoutElement(jsonObject)
                        else -> null
                    }
                } else null
            } catch (e: JSONException) {
                Logger2.e("ElementParser", "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e")
                return null
            }
        }

        /**
         * Returns true only for a "vertical" or "horizontal" type whose "elements" array has
         * length 0. A missing "elements" key throws, is logged, and gives false.
         */
        fun isEmptyLayout(jsonObject: JSONObject?): Boolean {
            try {
                if (jsonObject != null) {
                    val type = jsonObject.getString("type")
                    if (type == "vertical" || type == "horizontal") {
                        val elements = jsonObject.getJSONArray("elements")
                        if (elements.length() == 0) return true
                    }
                }
            } catch (e: JSONException) {
                Logger2.e("ElementParser", "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: $e")
            }
            return false
        }
    }
}
