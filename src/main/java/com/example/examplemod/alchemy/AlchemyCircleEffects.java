/*
 * Carries out a charged alchemy circle's effect on the server. activate first checks that the
 * circle block is still at pos, drops its stored item and removes the block. It then picks one of
 * six effects from circleId and from whether power exceeds 10. The weaker effects fill a square
 * plane across the facing axis with fire, short-lived water, or stone columns that grow over
 * several ticks. The stronger ones launch living entities along the facing direction with particle
 * jets, or raise a stone half-shell. Delayed work is handed to ServerTickScheduler with target
 * ticks taken from the server tick count, so water removal and column growth happen after activate
 * returns.
 */
package com.example.examplemod.alchemy;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;
import com.example.examplemod.util.ServerTickScheduler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class AlchemyCircleEffects {
    /**
     * Power must be strictly above this for the strong variant, so a power of exactly 10 still
     * picks the weak one.
     */
    private static final long POWER_THRESHOLD = 10L;

    private AlchemyCircleEffects() {
    }

    /**
     * circleId and power choose the effect, and effectRadius scales its area. An unknown id still
     * removes the circle block and drops its item, but triggers nothing.
     */
    public static void activate(ServerLevel level, BlockPos pos, Direction facing, String circleId, long power, int effectRadius) {
        // Returns early if the block at pos is no longer the circle, so no item is dropped and no
        // effect fires at that position.
        if (level.m_8055_(pos).m_60734_() != ModBlocks.ALCHEMY_CIRCLE.get()) {
            return;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof AlchemyCircleBlockEntity circleEntity) {
            ItemStack stored = circleEntity.getItem();
            // The stored item is dropped at the block centre before the block is removed.
            if (!stored.m_41619_()) {
                Containers.m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stored);
            }
        }

        // The circle is removed before the effect runs because every effect plane includes pos
        // itself. That cell must be air for the placement checks to accept it.
        level.m_7471_(pos, false);

        switch (circleId) {
            case "fire" -> {
                if (power > POWER_THRESHOLD) {
                    fireGeyser(level, pos, facing, effectRadius);
                } else {
                    placeFire(level, pos, facing, effectRadius);
                }
            }
            case "water" -> {
                if (power > POWER_THRESHOLD) {
                    waterGeyser(level, pos, facing, effectRadius);
                } else {
                    placeTemporaryWater(level, pos, facing, effectRadius);
                }
            }
            case "earth" -> {
                if (power > POWER_THRESHOLD) {
                    createStoneDome(level, pos, facing, effectRadius);
                } else {
                    createStoneColumns(level, pos, facing, effectRadius);
                }
            }
            default -> {
            }
        }
    }

    /**
     * Fire goes on every plane cell that is air, replaceable or already fire. A radius r covers
     * (2r+1)^2 cells, for example 9 cells for r = 1.
     */
    private static void placeFire(ServerLevel level, BlockPos pos, Direction facing, int radius) {
        for (BlockPos target : effectPlane(pos, facing, radius)) {
            if (canPlaceEffect(level, target)) {
                level.m_46597_(target, Blocks.f_50083_.m_49966_());
            }
        }
    }

    private static void placeTemporaryWater(ServerLevel level, BlockPos pos, Direction facing, int radius) {
        for (BlockPos target : effectPlane(pos, facing, radius)) {
            if (canPlaceEffect(level, target)) {
                // Level 0 makes a source block. The fluid tick scheduled one tick ahead lets it
                // start flowing.
                level.m_46597_(target, Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 0));
                level.m_186460_(target, Blocks.f_49990_, 1);
                // Each filled cell gets its own removal task, so only cells that actually received
                // water are revisited.
                scheduleWaterRemoval(level, target);
            }
        }
    }

    private static void scheduleWaterRemoval(ServerLevel level, BlockPos waterPos) {
        // The target tick is 60 ticks after the current server tick count.
        int removeTick = level.m_7654_().m_129921_() + 60;
        ServerTickScheduler.schedule(level.m_7654_(), removeTick, () -> {
            // The cell is cleared only if it still holds water at that tick. If something else
            // replaced it, that block is left alone.
            if (level.m_8055_(waterPos).m_60713_(Blocks.f_49990_)) {
                level.m_46597_(waterPos, Blocks.f_50016_.m_49966_());
                spawnSteam(level, waterPos);
            }
        });
    }

    /**
     * Lays fire seven cells deep (steps 0 to 6) along facing from each plane cell. It then pushes
     * every living entity in the box ahead and sets it burning for 4 seconds.
     */
    private static void fireGeyser(ServerLevel level, BlockPos pos, Direction facing, int radius) {
        Vec3 direction = Vec3.m_82528_(facing.m_122436_());
        for (BlockPos base : effectPlane(pos, facing, radius)) {
            for (int step = 0; step <= 6; step++) {
                BlockPos flamePos = base.m_5484_(facing, step);
                if (canPlaceEffect(level, flamePos)) {
                    level.m_46597_(flamePos, Blocks.f_50083_.m_49966_());
                }
            }
        }

        AABB area = areaForEffect(pos, facing, radius, 6);
        for (LivingEntity living : level.m_45976_(LivingEntity.class, area)) {
            living.m_20254_(4);
            // This adds 0.45 blocks per tick along facing on top of the entity's current motion
            // rather than replacing it.
            living.m_20256_(living.m_20184_().m_82549_(direction.m_82490_(0.45)));
            // Marks the entity so the changed motion is sent to clients.
            living.f_19864_ = true;
        }

        // Particle counts scale with radius as 60*(r+1) and 15*(r+1), for example 120 and 30 for r
        // = 1.
        spawnDirectionalParticles(level, Vec3.m_82512_(pos), direction, ParticleTypes.f_123744_, 60 * (radius + 1));
        spawnDirectionalParticles(level, Vec3.m_82512_(pos), direction, ParticleTypes.f_123756_, 15 * (radius + 1));
    }

    /**
     * Places no blocks. It only pushes living entities in a box reaching 4 blocks ahead, twice as
     * hard as the fire geyser (0.9 per tick).
     */
    private static void waterGeyser(ServerLevel level, BlockPos pos, Direction facing, int radius) {
        Vec3 direction = Vec3.m_82528_(facing.m_122436_());
        AABB area = areaForEffect(pos, facing, radius, 4);
        for (LivingEntity living : level.m_45976_(LivingEntity.class, area)) {
            living.m_20256_(living.m_20184_().m_82549_(direction.m_82490_(0.9)));
            living.f_19864_ = true;
        }

        spawnDirectionalParticles(level, Vec3.m_82512_(pos), direction, ParticleTypes.f_123795_, 70 * (radius + 1));
        spawnDirectionalParticles(level, Vec3.m_82512_(pos), direction, ParticleTypes.f_123769_, 40 * (radius + 1));
    }

    private static void createStoneColumns(ServerLevel level, BlockPos pos, Direction facing, int radius) {
        // Entry i is the delay in ticks before segment i, the cell i blocks out along facing. The
        // array needs one entry for each of the 7 steps below.
        int[] delays = new int[]{0, 1, 2, 6, 8, 14, 18};
        for (BlockPos base : effectPlane(pos, facing, radius)) {
            for (int step = 0; step < 7; step++) {
                // Copied into an effectively final local so the lambda can capture it.
                int segment = step;
                int delay = delays[segment];
                // Segment 6 is the tip, and only it applies the mob effect to the entities it
                // shoves.
                ServerTickScheduler.schedule(level.m_7654_(), level.m_7654_().m_129921_() + delay, () -> placeStoneColumnSegment(level, base.m_5484_(facing, segment), facing, segment == 6));
            }
        }
    }

    /**
     * The cell is checked again when the task runs, since blocks may have changed during the
     * delay. Unlike canPlaceEffect, this check also lets stone replace water.
     */
    private static void placeStoneColumnSegment(ServerLevel level, BlockPos target, Direction facing, boolean finalSegment) {
        if (!canPlaceSolid(level, target)) {
            return;
        }

        AABB occupied = new AABB(target);
        // Living entities whose boxes overlap the target cell are moved before the stone is
        // placed.
        List<Entity> entities = level.m_6249_(null, occupied, candidate -> candidate instanceof LivingEntity);
        if (!entities.isEmpty()) {
            // A push of 1.01 blocks along facing clears a full cell with a small margin.
            Vec3 push = Vec3.m_82528_(facing.m_122436_()).m_82490_(1.01);
            for (Entity entity : entities) {
                // The entity's position is set directly instead of its velocity, so the shove
                // takes effect at once.
                entity.m_6034_(entity.m_20185_() + push.f_82479_, entity.m_20186_() + push.f_82480_, entity.m_20189_() + push.f_82481_);
                if (finalSegment && entity instanceof LivingEntity living) {
                    // Lasts 40 ticks at amplifier 1, which is effect level II.
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
                }
            }
        }

        level.m_46597_(target, Blocks.f_50069_.m_49966_());
        level.m_8767_(ParticleTypes.f_123796_, target.m_123341_() + 0.5, target.m_123342_() + 0.5, target.m_123343_() + 0.5, 12, 0.25, 0.25, 0.25, 0.03);
    }

    /**
     * Builds a one-block-thick spherical shell of stone on the facing side of pos. The shell
     * radius R is 5 + 2*effectRadius, for example 7 for effectRadius 1. A cell is kept when its
     * squared distance lies in [(R-1)^2, R^2], which is [36, 49] for R = 7.
     */
    private static void createStoneDome(ServerLevel level, BlockPos pos, Direction facing, int effectRadius) {
        int radius = 5 + effectRadius * 2;
        BlockPos normal = new BlockPos(facing.m_122436_());
        int innerRadiusSquared = (radius - 1) * (radius - 1);
        int outerRadiusSquared = radius * radius;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    int distanceSquared = x * x + y * y + z * z;
                    if (distanceSquared < innerRadiusSquared || distanceSquared > outerRadiusSquared) {
                        continue;
                    }
                    // A negative dot product with the facing normal means the cell is behind pos,
                    // so it is skipped. Cells on the plane through pos (dot product 0) are kept,
                    // so the rim sits on that plane.
                    if (x * normal.m_123341_() + y * normal.m_123342_() + z * normal.m_123343_() < 0) {
                        continue;
                    }

                    BlockPos target = pos.m_7918_(x, y, z);
                    // Only air, replaceable, fire or water cells are filled. Existing solid blocks
                    // are left in place.
                    if (canPlaceSolid(level, target)) {
                        level.m_46597_(target, Blocks.f_50069_.m_49966_());
                    }
                }
            }
        }

        level.m_8767_(ParticleTypes.f_123796_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 100, radius * 0.4, radius * 0.4, radius * 0.4, 0.04);
    }

    /**
     * Returns the (2r+1)^2 cells of a square centred on origin and perpendicular to facing's axis,
     * with origin included. For facing up (Y axis) it varies x and z. r = 0 yields only origin,
     * and a negative r yields an empty list.
     */
    private static List<BlockPos> effectPlane(BlockPos origin, Direction facing, int radius) {
        List<BlockPos> positions = new ArrayList<>();
        Direction.Axis axis = facing.m_122434_();
        for (int first = -radius; first <= radius; first++) {
            for (int second = -radius; second <= radius; second++) {
                if (axis == Direction.Axis.Y) {
                    positions.add(origin.m_7918_(first, 0, second));
                } else if (axis == Direction.Axis.X) {
                    positions.add(origin.m_7918_(0, first, second));
                } else {
                    positions.add(origin.m_7918_(first, second, 0));
                }
            }
        }
        return positions;
    }

    /**
     * Grows the box around the block at pos by radius+1.2 on every side, then stretches it length
     * blocks toward facing. For example, radius 1, length 6 and facing east give x from pos-2.2 to
     * pos+9.2.
     */
    private static AABB areaForEffect(BlockPos pos, Direction facing, int radius, int length) {
        Vec3 direction = Vec3.m_82528_(facing.m_122436_());
        return new AABB(pos).m_82400_(radius + 1.2).m_82369_(direction.m_82490_(length));
    }

    private static void spawnSteam(ServerLevel level, BlockPos pos) {
        level.m_8767_(ParticleTypes.f_123796_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 25, 0.35, 0.35, 0.35, 0.02);
        level.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 15, 0.25, 0.25, 0.25, 0.01);
    }

    /**
     * Spawns count particles along a ray from start, each 0.08 blocks further than the last and
     * jittered by up to 0.1 on each axis. For example, 120 particles reach about 9.5 blocks.
     */
    private static void spawnDirectionalParticles(ServerLevel level, Vec3 start, Vec3 direction, ParticleOptions particle, int count) {
        for (int i = 0; i < count; i++) {
            double spread = 0.2;
            double px = start.f_82479_ + direction.f_82479_ * (i * 0.08) + (level.f_46441_.m_188500_() - 0.5) * spread;
            double py = start.f_82480_ + direction.f_82480_ * (i * 0.08) + (level.f_46441_.m_188500_() - 0.5) * spread;
            double pz = start.f_82481_ + direction.f_82481_ * (i * 0.08) + (level.f_46441_.m_188500_() - 0.5) * spread;
            level.m_8767_(particle, px, py, pz, 1, direction.f_82479_ * 0.05, direction.f_82480_ * 0.05, direction.f_82481_ * 0.05, 0.02);
        }
    }

    /**
     * Accepts air, replaceable blocks and fire, so earlier fire can be overwritten but solid
     * blocks are not.
     */
    private static boolean canPlaceEffect(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60795_() || state.m_247087_() || state.m_60713_(Blocks.f_50083_);
    }

    /**
     * Same as canPlaceEffect but also accepts water, so stone can replace water, including the
     * temporary water cells.
     */
    private static boolean canPlaceSolid(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60795_() || state.m_247087_() || state.m_60713_(Blocks.f_50083_) || state.m_60713_(Blocks.f_49990_);
    }
}
