// Stand-in for Forge 47 (not Forge's code): an event bus, handing on to net.neoforged:bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.EventPriority;

public interface IEventBus {
    /** Listens with every @SubscribeEvent method: the static ones of a class, or the others of an object. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Always false: no event here can be cancelled. */
    boolean post(Event event);

    static IEventBus create() {
        // net.neoforged:bus logs through log4j's API; the stand-in has no log4j implementation
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return new IEventBus() {
            public void register(Object target) {
                boolean isClass = target instanceof Class<?>;
                for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                        bus.addListener(EventPriority.NORMAL, false, method.getParameterTypes()[0].asSubclass(Event.class),
                                event -> call(method, isClass ? null : target, event));
                    }
                }
            }

            public <T extends Event> void addListener(Consumer<T> listener) {
                bus.addListener(listener);
            }

            public boolean post(Event event) {
                bus.post(event);
                return false;
            }
        };
    }

    private static void call(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
