/*
 * Schedules the ritual's particle sequences and block removals through ServerTickScheduler, offset
 * from the server tick value read at the moment of the call. removeBlocksWithInfernalFire queues
 * three stages per block at 0, 5 and 10 ticks after that base, and removes the block at the last
 * stage. spawnSoulArcs queues twenty frames ten ticks apart that draw particles along arcs
 * computed by arcPoint. The queued lambdas capture the level and the positions, so they act on
 * that level when they fire.
 */
package com.example.examplemod.network;

import com.example.examplemod.util.ServerTickScheduler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class PhilosopherRitualEffects {
    
    /**
     * Удаляет блоки с эффектом адского огня
     */
    public static void removeBlocksWithInfernalFire(ServerLevel world, List<BlockPos> circleBlocks) {
        if (circleBlocks.isEmpty()) return;
        
        // The base tick is read once, so every block's stages share one schedule and all blocks
        // vanish on the same tick.
        int baseTick = world.m_7654_().m_129921_();
        
        for (BlockPos pos : circleBlocks) {
            final double x = pos.m_123341_() + 0.5;
            final double y = pos.m_123342_() + 0.5;
            final double z = pos.m_123343_() + 0.5;
            
            // Шаг 1: Появление адского огня
            ServerTickScheduler.schedule(world.m_7654_(), baseTick, () -> {
                world.m_8767_(ParticleTypes.f_123744_, x, y, z, 30, 0.4, 0.4, 0.4, 0.1);
                world.m_8767_(ParticleTypes.f_123745_, x, y, z, 20, 0.3, 0.3, 0.3, 0.05);
            });
            
            // Шаг 2: Усиление огня
            ServerTickScheduler.schedule(world.m_7654_(), baseTick + 5, () -> {
                world.m_8767_(ParticleTypes.f_123744_, x, y + 0.2, z, 60, 0.5, 0.2, 0.5, 0.15);
                world.m_8767_(ParticleTypes.f_123746_, x, y, z, 15, 0.3, 0.3, 0.3, 0.05);
            });
            
            // Шаг 3: Удаление блока
            ServerTickScheduler.schedule(world.m_7654_(), baseTick + 10, () -> {
                // The block is removed only when this stage fires ten ticks after the base, so it
                // stays in the world until then.
                world.m_7471_(pos, false);
                world.m_8767_(ParticleTypes.f_123796_, x, y, z, 25, 0.3, 0.3, 0.3, 0.02);
                world.m_8767_(ParticleTypes.f_123756_, x, y, z, 10, 0.2, 0.2, 0.2, 0.0);
            });
        }
    }
    
    /**
     * Создаёт дугообразные эффекты от поверженных мобов к центру
     */
    public static void spawnSoulArcs(ServerLevel world, List<Vec3> deathPositions, Vec3 targetCenter) {
        if (deathPositions.isEmpty()) return;
        
        int baseTick = world.m_7654_().m_129921_();
        
        // Frames run from the base tick to 190 ticks after it, with t going 0, 0.05 and on up to
        // 0.95, so the final frame stops just short of the target.
        for (int i = 0; i < 20; i++) {
            int iteration = i;
            ServerTickScheduler.schedule(world.m_7654_(), baseTick + iteration * 10, () -> {
                double t = iteration / 20.0;
                
                for (Vec3 deathPos : deathPositions) {
                    // Создаём дугу
                    Vec3 arcPos = arcPoint(deathPos, targetCenter, t);
                    
                    world.m_8767_(ParticleTypes.f_123746_, 
                        arcPos.f_82479_, arcPos.f_82480_, arcPos.f_82481_, 3, 0.1, 0.1, 0.1, 0.0);
                    
                    world.m_8767_(ParticleTypes.f_123745_, 
                        arcPos.f_82479_, arcPos.f_82480_, arcPos.f_82481_, 1, 0.05, 0.05, 0.05, 0.0);
                }
            });
        }
    }
    
    /**
     * X, Y and Z move linearly while Y gains 8·t·(1−t); at t = 0.5 this adds 2 blocks of height,
     * and it is 0 at both ends.
     */
    private static Vec3 arcPoint(Vec3 from, Vec3 to, double t) {
        // Линейная интерполяция для X и Z
        double x = from.f_82479_ + (to.f_82479_ - from.f_82479_) * t;
        double z = from.f_82481_ + (to.f_82481_ - from.f_82481_) * t;
        
        // Параболическая дуга для Y
        double baseY = from.f_82480_ + (to.f_82480_ - from.f_82480_) * t;
        double arc = 8.0 * t * (1 - t); // Максимум в середине (t = 0.5)
        
        return new Vec3(x, baseY + arc, z);
    }
}
