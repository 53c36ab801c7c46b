// Stand-in for Forge's event bus (1.16.5): hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** Adds every non-static @SubscribeEvent method of the object, for the events of its parameter type. */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || !method.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.add((event) -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try {
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** A lambda's event type can't be read here, so an event that it can't take is skipped. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add((event) -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException wrongType) {
                // not an event of this listener's type
            }
        });
    }

    /** Returns whether a listener cancelled the event. */
    public boolean post(Event event) {
        listeners.forEach((listener) -> listener.accept(event));
        return event.isCanceled();
    }
}
