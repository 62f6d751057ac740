// Plain stand-in for the game's Mth.
package net.minecraft.util;

public class Mth {
   /**
    * Exact, unlike the game's table-based sine and cosine.
    */
   public static float m_14089_(float a) { return (float)Math.cos(a); }
   public static float m_14031_(float a) { return (float)Math.sin(a); }
   /**
    * Exact Math.atan2, where the game's is its own approximation.
    */
   public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
   public static double m_14175_(double d) { d %= 360; return d >= 180 ? d - 360 : d < -180 ? d + 360 : d; }
   public static float m_14177_(float d) { return (float)m_14175_(d); }
   public static float m_14121_(float current, float target, float step) {
      step = Math.abs(step);
      return current < target ? Math.min(current + step, target) : Math.max(current - step, target);
   }
   public static float m_14148_(float current, float target, float step) { return m_14121_(current, current + m_14177_(target - current), step); }
   public static float m_14145_(float a, float b) { return Math.abs(m_14177_(b - a)); }
   public static double m_14139_(double delta, double a, double b) { return a + delta * (b - a); }
   public static int m_14045_(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }
   public static float m_14036_(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
}
