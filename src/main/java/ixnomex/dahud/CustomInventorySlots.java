/*
 * Keeps items per numbered slot as saved-item compounds inside one nested compound of the player's
 * persistent data, keyed "slot" plus the index. Reading a slot that was never set gives the empty
 * stack.
 */
package ixnomex.dahud;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CustomInventorySlots {
    private static final String TAG_KEY = "DahudCustomSlots";

    public static ItemStack getSlotItem(Player player, int index) {
        CompoundTag tag = player.getPersistentData().m_128469_(TAG_KEY);
        if (tag.m_128441_("slot" + index)) {
            return ItemStack.m_41712_(tag.m_128469_("slot" + index));
        }
        return ItemStack.f_41583_;
    }

    public static void setSlotItem(Player player, int index, ItemStack item) {
        CompoundTag tag = player.getPersistentData().m_128469_(TAG_KEY);
        tag.m_128365_("slot" + index, item.m_41739_(new CompoundTag()));
        // The compound is written back because the lookup above can return a new empty compound
        // that is not yet attached to the player data.
        player.getPersistentData().m_128365_(TAG_KEY, tag);
    }
}
