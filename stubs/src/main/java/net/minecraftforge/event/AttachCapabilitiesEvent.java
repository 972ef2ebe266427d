// Stand-in for Forge's capability attaching event.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

public class AttachCapabilitiesEvent<T> extends Event {
    public final Class<T> type;
    public final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private final T object;

    public AttachCapabilitiesEvent(Class<T> type, T object) {
        this.type = type;
        this.object = object;
    }

    public T getObject() { return object; }

    /**
     * A duplicate key replaces the earlier provider here; Forge throws IllegalStateException
     * instead.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider provider) { capabilities.put(key, provider); }
}
