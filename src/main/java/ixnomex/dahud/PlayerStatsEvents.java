/*
 * Connects Forge events to the thirst handler. It attaches the store to new entities, drains
 * thirst once per server tick, and adds thirst when certain items are right-clicked or finish
 * being used. Every thirst change goes through PlayerStatsCapability.get, so it reaches the
 * attached handler when one exists.
 */
package ixnomex.dahud;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dahud")
public class PlayerStatsEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        PlayerStatsCapability.attach(event);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in both the START and END phases; keeping only END drains once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // Skips the client-side copy of the player, so the drain runs only where the level is not
        // client-side.
        if (player.m_9236_().f_46443_) return;

        PlayerStatsCapability.get(player).tickIdle();
    }

    @SubscribeEvent
    public static void onDrink(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Item item = event.getItemStack().m_41720_();

        // Each click with a water bucket adds 30, capped at 100 by the handler; potions and milk
        // add it in onDrinkFinished once drunk. No side check applies here.
        if (item == Items.f_42447_) {
            PlayerStatsCapability.get(player).addThirst(30);
        }
    }

    @SubscribeEvent
    public static void onDrinkFinished(LivingEntityUseItemEvent.Finish event) {
        Item item = event.getItem().m_41720_();
        // The Player check is needed because the finish event also fires for other living
        // entities.
        if (event.getEntity() instanceof Player player && (item == Items.f_42589_ || item == Items.f_42455_)) {
            PlayerStatsCapability.get(player).addThirst(30);
        }
    }
}
