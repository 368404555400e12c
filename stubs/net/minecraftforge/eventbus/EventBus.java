// Stand-in for Forge's event bus; a listener's erased cast tells if an event is for it.
package net.minecraftforge.eventbus;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            // Static annotated methods count too, whereas Forge skips them for an instance.
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(event -> {
                try {
                    if (method.getParameterTypes()[0].isInstance(event)) method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException e) {
            }
        });
    }
    public boolean post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
        // Always false, whereas Forge returns whether a listener cancelled the event.
        return false;
    }
}
