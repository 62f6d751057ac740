// Plain stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

public class IForgeRegistry<T> {
   public final Map<String, T> entries = new HashMap<>();
}
