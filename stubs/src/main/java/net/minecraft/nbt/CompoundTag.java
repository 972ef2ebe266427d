// Stand-in for Minecraft's CompoundTag: named values and nested tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Object> implements Tag {
    public void m_128350_(String key, float value) { put(key, value); }

    public void m_128365_(String key, Tag tag) { put(key, tag); }

    public boolean m_128441_(String key) { return containsKey(key); }

    /**
     * Only a stored Float counts; Minecraft reads any numeric tag as a float.
     */
    public float m_128457_(String key) { return get(key) instanceof Float value ? value : 0; }

    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
