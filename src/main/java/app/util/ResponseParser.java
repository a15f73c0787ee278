/*
 * Parses OkHttp response bodies whose JSON is a keyed map of objects, turning each entry's value
 * into a model with Gson. Both methods read the body once as a string and return a new list. If
 * reading or JSON access fails, that list is empty or holds only the entries parsed so far.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.squad.PlayerResponse;

import comments.CommentThread;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    public static List<CommentThread> parseCommentMap(ResponseBody responsebody) {
        List<CommentThread> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(responsebody.string());
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // A value that is not a JSON object throws JSONException here and ends the loop;
                // entries already added are still returned.
                JSONObject jObject = json.getJSONObject(key);
                CommentThread ct = new Gson().fromJson(jObject.toString(), CommentThread.class);
                list.add(ct);
            }
        } catch (IOException | JSONException e) {
        }
        return list;
    }

    public static List<PlayerResponse> parseChangeLogs(ResponseBody responsebody) {
        List<PlayerResponse> list = new ArrayList<>();
        try {
            JSONObject jObject1 = new JSONObject(responsebody.string());
            Object obj = jObject1.get("changeLogArr");
            // When changeLogArr is not an object, for example a JSON array, the result stays
            // empty. A missing key throws and likewise yields an empty list.
            if (obj instanceof JSONObject) {
                JSONObject changeLogArr = (JSONObject) obj;
                Iterator<String> iter = changeLogArr.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    JSONObject jObject = changeLogArr.getJSONObject(key);
                    PlayerResponse ct = new Gson().fromJson(jObject.toString(), PlayerResponse.class);
                    // The map key is kept on the model as its token, since Gson only sees the
                    // inner object.
                    ct.setToken(key);
                    list.add(ct);
                }
            }
        } catch (IOException | JSONException e) {
        }
        return list;
    }
}
