// Stand-in for the game.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    public static JsonObject m_13918_(JsonElement element, String name) {
        return expect(element, element.isJsonObject(), name, "a JsonObject").getAsJsonObject();
    }

    public static String m_13906_(JsonObject json, String key) {
        return expect(json.get(key), json.get(key) != null && json.get(key).isJsonPrimitive(), key, "a string").getAsString();
    }

    public static String m_13851_(JsonObject json, String key, String fallback) {
        return json.has(key) ? m_13906_(json, key) : fallback;
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        return expect(json.get(key), json.get(key) != null && json.get(key).isJsonArray(), key, "a JsonArray").getAsJsonArray();
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? number(json, key).intValue() : fallback;
    }

    public static float m_13820_(JsonObject json, String key, float fallback) {
        return json.has(key) ? number(json, key).floatValue() : fallback;
    }

    public static boolean m_13855_(JsonObject json, String key, boolean fallback) {
        JsonElement element = json.get(key);
        // Rejects a string such as "true", which the game reads as a boolean.
        return element == null ? fallback
                : expect(element, element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean(), key, "a Boolean").getAsBoolean();
    }

    private static Number number(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return expect(element, element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber(), key, "a number").getAsNumber();
    }

    private static JsonElement expect(JsonElement element, boolean matches, String name, String expected) {
        if (!matches) {
            throw new JsonSyntaxException(element == null ? "Missing " + name : "Expected " + name + " to be " + expected + ", was " + element);
        }
        return element;
    }
}
