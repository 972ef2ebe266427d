// Stand-in for Minecraft's items: those the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42447_ = new Item("water_bucket");
    public static final Item f_42455_ = new Item("milk_bucket");
    public static final Item f_42589_ = new Item("potion");
}
