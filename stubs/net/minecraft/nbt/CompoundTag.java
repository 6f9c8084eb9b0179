// Stand-in for the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void m_128356_(String key, long value) { values.put(key, value); }

    public void m_128347_(String key, double value) { values.put(key, value); }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public void m_128365_(String key, Tag value) { values.put(key, value); }

    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }

    /**
     * Gives 0 unless the key holds an int, where the game converts any stored number, such as a
     * long.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }

    public long m_128454_(String key) { return values.get(key) instanceof Long value ? value : 0L; }

    public double m_128459_(String key) { return values.get(key) instanceof Double value ? value : 0.0D; }

    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public String toString() { return values.toString(); }
}
