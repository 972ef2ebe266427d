// Stand-in for Minecraft's item, and its registry.
package net.minecraft.world.item;

import java.util.*;

public class Item {
    public static final Map<String, Item> REGISTRY = new HashMap<>();
    private final String id;

    public Item(String id) {
        this.id = id;
        REGISTRY.put(id, this);
    }

    public String toString() { return id; }
}
