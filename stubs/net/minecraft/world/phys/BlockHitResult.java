// Plain stand-in for the game's BlockHitResult.
package net.minecraft.world.phys;

public record BlockHitResult(Vec3 m_82450_) {
}
