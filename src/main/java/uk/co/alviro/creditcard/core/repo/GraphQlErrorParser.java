package uk.co.alviro.creditcard.core.repo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GraphQlErrorParser {
   /**
    * Null means there is no readable error. Callers must handle null as well as text.
    */
   public static final String parseErrorMessage(String responseJson) {
      return firstErrorMessage$extractFirstError(responseJson);
   }

   // Returns the message of the first entry in "errors", or null if it cannot be read.
   private static final String firstErrorMessage$extractFirstError(String json) {
      String message = null;
      try {
         // Example: {"errors":[{"message":"Bad"}]} gives "Bad". {"errors":[]}, a missing "errors"
         // key, a missing "message" key or malformed JSON gives null.
         JSONArray errors = (new JSONObject(json)).getJSONArray("errors");
         if (errors.length() > 0) {
            // Only the first error is read; any later entries are ignored.
            JSONObject firstError = errors.getJSONObject(0);
            message = firstError.getString("message");
         }
      } catch (JSONException exception) {
      }

      return message;
   }
}
