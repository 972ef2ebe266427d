// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public float health = 20;

    public LivingEntity(Level level, String name) {
        super(level, name);
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }

    public float m_21223_() { return health; }

    /**
     * Fixed at 20; Minecraft reads the max health attribute.
     */
    public float m_21233_() { return 20; }
}
