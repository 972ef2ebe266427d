/*
 * Attaches a serializable thirst store to player entities through Forge's capability system and
 * offers a lookup for it. Forge calls attach for each created entity, and only players get a
 * provider. Each provider owns one handler and routes Forge's save and load through that handler's
 * NBT methods. get returns the attached handler, or a detached default one when the capability is
 * absent.
 */
package ixnomex.dahud;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class PlayerStatsCapability {

    public static final Capability<PlayerStatsHandler> STATS =
            CapabilityManager.get(new CapabilityToken<>() {});

    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player player) {

            event.addCapability(
                    new ResourceLocation("dahud", "player_stats"),
                    new ICapabilitySerializable<CompoundTag>() {
                        private final PlayerStatsHandler handler = new PlayerStatsHandler();

                        @Override
                        public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
                            // Answers only for STATS; a query for any other capability gets an
                            // empty optional, so other lookups fall through.
                            return cap == STATS
                                    ? LazyOptional.of(() -> handler).cast()
                                    : LazyOptional.empty();
                        }

                        // Forge saves the thirst with the player and hands it back on load.
                        @Override
                        public CompoundTag serializeNBT() {
                            return handler.saveNBT();
                        }

                        @Override
                        public void deserializeNBT(CompoundTag tag) {
                            handler.loadNBT(tag);
                        }
                    }
            );
        }
    }

    public static PlayerStatsHandler get(Player player) {
        // A player without the capability gets a fresh handler at 100, and changes made to it are
        // stored nowhere.
        return player.getCapability(STATS).orElse(new PlayerStatsHandler());
    }
}
