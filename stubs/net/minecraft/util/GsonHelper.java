// Stand-in for the game.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** Typed reads of JSON members; a missing required key or a wrong type throws JsonSyntaxException. */
public final class GsonHelper {

    public static JsonObject m_13918_(JsonElement element, String name) {
        if (!element.isJsonObject()) {
            throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + element);
        }
        return element.getAsJsonObject();
    }

    public static String m_13906_(JsonObject json, String key) {
        JsonElement element = required(json, key);
        if (!element.isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + key + " to be a string, was " + element);
        }
        return element.getAsString();
    }

    public static String m_13851_(JsonObject json, String key, String fallback) {
        return json.has(key) ? m_13906_(json, key) : fallback;
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement element = required(json, key);
        if (!element.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + element);
        }
        return element.getAsJsonArray();
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? number(json, key).intValue() : fallback;
    }

    public static float m_13820_(JsonObject json, String key, float fallback) {
        return json.has(key) ? number(json, key).floatValue() : fallback;
    }

    public static boolean m_13855_(JsonObject json, String key, boolean fallback) {
        if (!json.has(key)) { return fallback; }
        if (!json.get(key).isJsonPrimitive() || !json.get(key).getAsJsonPrimitive().isBoolean()) {
            throw new JsonSyntaxException("Expected " + key + " to be a Boolean, was " + json.get(key));
        }
        return json.get(key).getAsBoolean();
    }

    private static JsonElement required(JsonObject json, String key) {
        if (!json.has(key)) { throw new JsonSyntaxException("Missing " + key); }
        return json.get(key);
    }

    private static Number number(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be a number, was " + element);
        }
        return element.getAsNumber();
    }
}
