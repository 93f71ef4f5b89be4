// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Runs listeners in the order they were added, with no priorities and no generic-type filter,
 * unlike Forge's EventBus.
 */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();
    /** Throws for an event type this bus does not accept, before a listener for it is added. */
    private final Consumer<Class<?>> classChecker;

    public EventBus() { this(type -> { }); }

    public EventBus(Consumer<Class<?>> classChecker) { this.classChecker = classChecker; }

    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            classChecker.accept(method.getParameterTypes()[0]);
            method.setAccessible(true);
            listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, isClass ? null : target, event)));
        }
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            // Forge first hands a listener's exception to the bus's exception handler and then
            // rethrows it; this stub only unwraps it.
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalStateException("Cannot tell the event type of " + consumer);
        addListener((Class<T>) type, consumer);
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        classChecker.accept(eventType);
        listeners.add(new Listener(eventType, event -> consumer.accept((T) event)));
    }

    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // A cancelled event skips every later listener here, while Forge still calls the
            // listeners that set receiveCanceled.
            if (listener.type().isInstance(event) && !event.isCanceled()) listener.handler().accept(event);
        }
        return event.isCanceled();
    }
}
