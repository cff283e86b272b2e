// Stand-in for the EZVIZ Open SDK's stream module (com.ezviz.stream): the members the app calls.
package com.ezviz.stream;

import com.google.gson.Gson;

/**
 * JSON helper.
 */
public class JsonUtils {

    /** The object as JSON text. */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
