// Plain stand-in for the game's EntitySelector.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public class EntitySelector {
   public static final Predicate<Entity> f_20408_ = e -> !e.m_5833_();
}
