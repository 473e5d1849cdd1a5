// Stand-in for App Inventor's Web: Get asks its Url over HTTP on a background thread and fires
// GotText on the screen's thread with the answer; JsonTextDecode reads JSON into lists.
package com.google.appinventor.components.runtime;

import android.widget.Toast;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.lists.LList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Web extends AndroidNonvisibleComponent {
   private String url = "";

   public Web(ComponentContainer container) {
      super(container.$form());
   }

   public void Url(String url) {
      this.url = url;
   }

   /** Whether an answer goes to a file; this stand-in always gives it as text. */
   public void SaveResponse(boolean saveResponse) {
   }

   public void Get() {
      String target = url;
      new Thread(() -> {
         try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            int code = connection.getResponseCode();
            String type = connection.getContentType();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String content = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            form.runOnUiThread(() -> GotText(target, code, type == null ? "" : type, content));
         } catch (IOException e) {
            form.runOnUiThread(() -> Toast.makeText(form, "Unable to get a response from " + target, Toast.LENGTH_LONG).show());
         }
      }).start();
   }

   public void GotText(String url, int responseCode, String responseType, String responseContent) {
      EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
   }

   /** An object becomes a list of (key value) pairs, an array a list, other values stay as they are. */
   public Object JsonTextDecode(String jsonText) {
      try {
         JSONArray wrapped = new JSONArray("[" + jsonText + "]");
         if (wrapped.length() != 1) {
            throw new JSONException("not one JSON value");
         }
         return decode(wrapped.get(0));
      } catch (JSONException e) {
         throw new YailRuntimeError("Unable to decode the JSON text: " + jsonText, "JSON Text Decode");
      }
   }

   private static Object decode(Object value) throws JSONException {
      List<Object> items = new ArrayList<>();
      if (value instanceof JSONObject) {
         JSONObject object = (JSONObject) value;
         for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            items.add(LList.list2(key, decode(object.get(key))));
         }
      } else if (value instanceof JSONArray) {
         for (int i = 0; i < ((JSONArray) value).length(); i++) {
            items.add(decode(((JSONArray) value).get(i)));
         }
      } else {
         return value == JSONObject.NULL ? null : value;
      }
      return LList.makeList(items.toArray(), 0);
   }
}
