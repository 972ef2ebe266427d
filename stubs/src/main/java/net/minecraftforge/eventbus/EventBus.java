// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.*;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.add(new Listener(method.getGenericParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    /** The mod bus here carries RegisterKeyMappingsEvent alone, so a listener added to it hears every event. */
    public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(Event.class, (Consumer<Event>) consumer)); }

    /** Returns whether a listener canceled the event; none after it hears it. */
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (event.isCanceled()) break;
            if (listener.hears(event)) listener.handler.accept(event);
        }
        return event.isCanceled();
    }

    private record Listener(Type type, Consumer<Event> handler) {
        /** A listener for AttachCapabilitiesEvent<X>, Forge's generic event here, hears only those posted for X. */
        boolean hears(Event event) {
            if (!(type instanceof ParameterizedType generic)) return ((Class<?>) type).isInstance(event);
            return ((Class<?>) generic.getRawType()).isInstance(event)
                    && (!(generic.getActualTypeArguments()[0] instanceof Class<?> filter)
                        || ((AttachCapabilitiesEvent<?>) event).type == filter);
        }
    }
}
