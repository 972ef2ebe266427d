// Stand-in for Minecraft's item stack: an item (m_41720_) and a count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public record ItemStack(Item m_41720_, int count) {
    public static final ItemStack f_41583_ = new ItemStack(new Item("air"), 0);

    /**
     * Empty only by count in this stub; Minecraft also treats an air item as empty.
     */
    public boolean m_41619_() { return count <= 0; }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.put("id", m_41720_.toString());
        tag.put("Count", count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = Item.REGISTRY.get(tag.get("id"));
        return item == null ? f_41583_ : new ItemStack(item, (Integer) tag.get("Count"));
    }

    public String toString() { return count + " " + m_41720_; }
}
