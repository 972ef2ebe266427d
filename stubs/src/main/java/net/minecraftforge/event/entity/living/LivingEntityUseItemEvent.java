// Stand-in for Forge's item use events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntityUseItemEvent {
    /**
     * Has no result stack to read or set, unlike Forge's Finish event.
     */
    public static class Finish extends Event {
        private final LivingEntity entity;
        private final ItemStack item;

        public Finish(LivingEntity entity, ItemStack item) {
            this.entity = entity;
            this.item = item;
        }

        public LivingEntity getEntity() { return entity; }

        public ItemStack getItem() { return item; }
    }
}
