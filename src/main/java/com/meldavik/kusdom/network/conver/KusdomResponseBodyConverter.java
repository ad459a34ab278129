/*
 * Reads the whole body into a Gson tree, checks it for the token-invalid status, and otherwise
 * converts the tree with the type's adapter.
 */
package com.meldavik.kusdom.network.conver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 回复为 {"status": 401, "message": ...} 时是 token 失效，其他按类型解析
 */
public class KusdomResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String STATUS_TOKEN_INVALID = "401";

    private final TypeAdapter<T> mAdapter;

    KusdomResponseBodyConverter(TypeAdapter<T> adapter) {
        mAdapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            JsonElement json = JsonParser.parseString(value.string());
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                JsonElement status = object.get("status");
                // The status is compared as a string, so both a JSON number 401 and a string "401"
                // match. A missing status, or one that is an object or array, skips the check.
                if (status != null && status.isJsonPrimitive() && STATUS_TOKEN_INVALID.equals(status.getAsString())) {
                    JsonElement message = object.get("message");
                    // A missing or JSON-null message becomes "". Since TokenException is an
                    // IOException, the call fails instead of returning a value.
                    throw new TokenException(message != null && !message.isJsonNull() ? message.getAsString() : "");
                }
            }
            return mAdapter.fromJsonTree(json);
        } finally {
            // Runs on success, on parse errors and on the token exception alike, so the body is
            // always released.
            value.close();
        }
    }
}
