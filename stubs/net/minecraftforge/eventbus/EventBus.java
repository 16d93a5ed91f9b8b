// Stand-in for Forge's EventBus (host; not rebuilt).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// Listeners by event type and priority; a cancelled event reaches no later listener.
public class EventBus implements IEventBus {
	public record Listener(Class<?> type, EventPriority priority, Object owner, Consumer<Event> handler) {}

	public final List<Listener> listeners = new ArrayList<>();

	public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), priority, consumer, (Consumer<Event>) consumer));
	}

	public void register(Object target) {
		boolean isClass = target instanceof Class;
		for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
			m.setAccessible(true);
			listeners.add(new Listener(m.getParameterTypes()[0], m.getAnnotation(SubscribeEvent.class).priority(), target, e -> {
				try { m.invoke(isClass ? null : target, e); }
				catch (InvocationTargetException ex) { throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause()); }
				catch (IllegalAccessException ex) { throw new RuntimeException(ex); }
			}));
		}
	}

	/**
	 * A cancelled event skips every later listener, even ones Forge lets receive cancelled events,
	 * and register accepts any first parameter type without the Event check Forge makes.
	 */
	public boolean post(Event event) {
		for (Listener l : listeners.stream().sorted(Comparator.comparing(Listener::priority)).toList())
			if (l.type().isInstance(event) && !event.isCanceled()) l.handler().accept(event);
		return event.isCanceled();
	}
}
