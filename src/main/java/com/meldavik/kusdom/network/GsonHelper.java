/*
 * Builds one Gson instance when the class loads, with a custom deserializer registered for
 * ResponseError, and returns that same instance from every builderGson call.
 */
package com.meldavik.kusdom.network;

import com.meldavik.kusdom.model.bean.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * 网络层共用的 Gson
 */
public class GsonHelper {

    private static final Gson sGson = new GsonBuilder()
            .registerTypeAdapter(ResponseError.class, new ResponseErrorDeserializer())
            .create();

    public static Gson builderGson() {
        return sGson;
    }

    /**
     * ResponseError 是 Throwable，不能按字段反射解析，只读 status 和 message
     */
    private static class ResponseErrorDeserializer implements JsonDeserializer<ResponseError> {
        @Override
        public ResponseError deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject()) {
                throw new JsonParseException("error body is not an object: " + json);
            }
            JsonObject object = json.getAsJsonObject();
            // A missing status becomes 0, while a status that is not numeric makes getAsInt throw,
            // so the whole parse fails.
            int status = object.has("status") ? object.get("status").getAsInt() : 0;
            // message is null when the key is absent or JSON null; otherwise getAsString reads it.
            // For example, {"status":404} yields ResponseError(404, null).
            String message = object.has("message") && !object.get("message").isJsonNull()
                    ? object.get("message").getAsString() : null;
            return new ResponseError(status, message);
        }
    }
}
