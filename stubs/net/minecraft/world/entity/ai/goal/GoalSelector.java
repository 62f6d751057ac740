// Plain stand-in for the game's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class GoalSelector {
   private final List<Entry> goals = new ArrayList<>();

   private static class Entry {
      final int priority;
      final Goal goal;
      boolean running;

      Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
      void stop() { if (running) { running = false; goal.m_8041_(); } }
   }

   public void m_25352_(int priority, Goal goal) {
      goals.add(new Entry(priority, goal));
      goals.sort(Comparator.comparingInt(e -> e.priority));
   }

   public void m_25363_(Goal goal) {
      goals.removeIf(e -> {
         if (e.goal != goal) return false;
         e.stop();
         return true;
      });
   }

   public void tick() {
      for (Entry e : goals) if (e.running && !e.goal.m_8045_()) e.stop();
      boolean targeting = false;
      for (Entry e : goals) {
         boolean target = e.goal instanceof TargetGoal;
         // Only target goals exclude one another here, in list order; the game arbitrates through
         // control flags and priority.
         if (!e.running && !(target && targeting) && e.goal.m_8036_()) {
            if (target) for (Entry other : goals) if (other.goal instanceof TargetGoal) other.stop();
            e.running = true;
            e.goal.m_8056_();
         }
         targeting |= target && e.running;
      }
      for (Entry e : goals) if (e.running) e.goal.m_8037_();
   }
}
