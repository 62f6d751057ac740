// Plain stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IEventBus {
   private final Map<Method, Object> listeners = new HashMap<>();

   public void register(Object target) {
      Class<?> type = target instanceof Class<?> c ? c : target.getClass();
      for (Method m : type.getDeclaredMethods())
         if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == (type == target)) listeners.put(m, target);
   }

   /**
    * Runs listeners in hash order, not Forge's priority order.
    */
   public void post(Event event) {
      for (Method m : List.copyOf(listeners.keySet()))
         if (m.getParameterTypes()[0].isInstance(event)) {
            try {
               m.invoke(listeners.get(m), event);
            } catch (ReflectiveOperationException e) {
               throw new IllegalStateException(e.getCause());
            }
         }
   }
}
