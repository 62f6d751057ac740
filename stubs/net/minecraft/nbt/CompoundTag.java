// Plain stand-in for the game's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
   private final Map<String, Object> values = new HashMap<>();

   public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }
   public void m_128405_(String key, int v) { values.put(key, v); }
   public void m_128347_(String key, double v) { values.put(key, v); }
   public void putUUID(String key, UUID v) { values.put(key, v); }
   public boolean m_128425_(String key, int type) {
      Object v = values.get(key);
      // Type ids other than 3, 6 and 10 only test presence; the game matches the stored tag's id.
      return type == 3 ? v instanceof Integer : type == 6 ? v instanceof Double : type == 10 ? v instanceof CompoundTag : v != null;
   }
   public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
   public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0; }
   public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
   public UUID getUUID(String key) { return values.get(key) instanceof UUID u ? u : null; }
}
