// Stand-in for Minecraft's entity, with Forge's capabilities and persistent data.
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    public int f_19797_;
    private final Level level;
    private final Component name;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private CompoundTag persistentData = new CompoundTag();

    public Entity(Level level, String name) {
        this.level = level;
        this.name = Component.m_237113_(name);
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.capabilities;
    }

    public Level m_9236_() { return level; }

    public Component m_7755_() { return name; }

    public CompoundTag getPersistentData() { return persistentData; }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capabilities.values().stream().map(provider -> provider.getCapability(capability, null))
                .filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
    }

    /**
     * Writes only Forge's caps and data, none of the entity's own fields.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> saved) caps.m_128365_(id.toString(), saved.serializeNBT());
        });
        tag.m_128365_("ForgeCaps", caps);
        // Stores the live tag, not a copy as Forge does.
        tag.m_128365_("ForgeData", persistentData);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((id, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> saved && caps.m_128441_(id.toString())) {
                ((ICapabilitySerializable<Tag>) saved).deserializeNBT((Tag) caps.get(id.toString()));
            }
        });
        // Replaces the data even when ForgeData is absent; Forge then keeps the old data.
        persistentData = tag.m_128469_("ForgeData");
    }
}
