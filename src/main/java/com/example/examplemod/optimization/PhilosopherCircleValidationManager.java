/*
 * Validates a two-ring alchemy circle drawn in chalk when a player clicks one of its blocks, and
 * only when both the level and the player are server-side. start builds a Task, which first
 * flood-fills the clicked chalk type across the eight horizontal neighbours on the clicked layer
 * to collect the primary ring. It then scans a growing box around that ring for the other chalk
 * type and keeps that type's largest connected group. Both rings must reach MIN_CHAIN blocks and
 * pass AlchemyCircleValidator.isClosed; on success the player's knowledge is read and
 * PhilosopherCircleMenu is opened at the primary ring's center, with the Task's phase field
 * carrying the outcome between steps.
 */
package com.example.examplemod.optimization;

import com.example.examplemod.PlayerKnowledgeProvider;
import com.example.examplemod.alchemy.AlchemyCircleValidator;
import com.example.examplemod.block.AlchemyChalkBlock;
import com.example.examplemod.block.AlchemyNezerChalkBlock;
import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.menu.PhilosopherCircleMenu;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkHooks;

public class PhilosopherCircleValidationManager {
    
    /**
     * Smallest block count either ring may have; a closed ring of 7 blocks still fails.
     */
    private static final int MIN_CHAIN = 8;
    /**
     * Number of rings the secondary scan grows outward from the primary ring's bounding box; for a
     * ring spanning x 0..4, r = 30 reaches x -30..34.
     */
    private static final int SEARCH_RADIUS = 30;
    /**
     * The eight horizontal neighbours, diagonals included, so two chalk blocks touching only at a
     * corner count as connected in the component search.
     */
    private static final BlockPos[] HORIZONTAL_OFFSETS = {
        new BlockPos(-1, 0, 0), new BlockPos(1, 0, 0),
        new BlockPos(0, 0, -1), new BlockPos(0, 0, 1),
        new BlockPos(-1, 0, -1), new BlockPos(-1, 0, 1),
        new BlockPos(1, 0, -1), new BlockPos(1, 0, 1)
    };
    
    /**
     * Runs both phases synchronously within this one call and reports their elapsed wall-clock
     * time in milliseconds. Returns silently for a non-server level or player.
     */
    public static void start(Level level, BlockPos clickedPos, Player player) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        // Проверяем, что игрок - ServerPlayer
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        
        if (!serverPlayer.m_6084_()) return;
        
        Block clickedBlock = level.m_8055_(clickedPos).m_60734_();
        boolean clickedIsInner = clickedBlock instanceof AlchemyChalkBlock;
        boolean clickedIsOuter = clickedBlock instanceof AlchemyNezerChalkBlock;
        
        // Anything other than the two chalk blocks is rejected before any search; the chalk type
        // clicked decides which ring is primary.
        if (!clickedIsInner && !clickedIsOuter) {
            serverPlayer.m_213846_(Component.m_237113_("Это не блок алхимического меда!")
                .m_130940_(ChatFormatting.RED));
            return;
        }
        
        Task task = new Task(serverPlayer, serverLevel, clickedPos, clickedBlock, clickedIsInner);
        
        long start = System.currentTimeMillis();
        // Leaves phase at 1 for a closed primary ring and -1 otherwise, and the secondary search
        // runs only in the first case.
        task.validatePrimary();
        long primaryTime = System.currentTimeMillis() - start;
        
        serverPlayer.m_213846_(Component.m_237113_("Первичная проверка: " + primaryTime + "ms, найдено " + task.primaryChain.size() + " блоков")
            .m_130940_(ChatFormatting.GRAY));
        
        if (task.phase == 1) {
            task.searchSecondary();
            long totalTime = System.currentTimeMillis() - start;
            serverPlayer.m_213846_(Component.m_237113_("Полная проверка: " + totalTime + "ms")
                .m_130940_(ChatFormatting.GRAY));
        }
        
        // Every path through validatePrimary and searchSecondary ends in phase 3 or -1, so this
        // check passes for each click that got past the block test.
        if (task.isFinished()) {
            task.finish();
        }
    }
    
    /**
     * Holds the state of one validation: the flood-fill queue and visited set, the collected
     * primary ring, the computed center and the phase. A Task lives only for one start call.
     */
    static class Task {
        private final ServerPlayer player;
        private final ServerLevel level;
        private final BlockPos clickedPos;
        private final Block clickedBlock;
        private final boolean clickedIsInner;

        /**
         * Flood-fill frontier seeded with the clicked position; it may hold the same position more
         * than once, and visited filters the repeats when they are polled.
         */
        private final Queue<BlockPos> queue;
        private final Set<BlockPos> visited;
        private final List<BlockPos> primaryChain;
        private BlockPos centerPos;

        private int phase; // 0 = primary, 1 = secondary, 3 = complete, -1 = failed
        private boolean finished;

        Task(ServerPlayer player, ServerLevel level, BlockPos clickedPos, Block clickedBlock, boolean clickedIsInner) {
            this.player = player;
            this.level = level;
            this.clickedPos = clickedPos;
            this.clickedBlock = clickedBlock;
            this.clickedIsInner = clickedIsInner;

            this.queue = new ArrayDeque<>(List.of(clickedPos));
            this.visited = new HashSet<>();
            this.primaryChain = new ArrayList<>();
            this.phase = 0;
            this.finished = false;
        }
        
        /**
         * Breadth-first flood fill from the clicked block over same-block neighbours on one Y
         * layer, diagonals included. At most 10000 positions are expanded, and stopping with work
         * still queued is reported as a chain too large rather than judged.
         */
        void validatePrimary() {
            int processed = 0;
            
            while (!queue.isEmpty() && processed < 10000) {
                BlockPos pos = queue.poll();
                
                // A position can be queued by several neighbours before it is first polled; this
                // skips the repeats so each block enters primaryChain once.
                if (!visited.add(pos)) continue;
                primaryChain.add(pos);
                
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dz == 0) continue;
                        
                        BlockPos n = pos.m_7918_(dx, 0, dz);
                        // Only positions whose state test against clickedBlock passes are queued,
                        // so the fill stays on blocks of the clicked type.
                        if (!visited.contains(n) && level.m_8055_(n).m_60713_(clickedBlock)) {
                            queue.add(n);
                        }
                    }
                }
                processed++;
            }
            
            // An empty queue means the fill ran out of connected blocks; otherwise the 10000 cap
            // cut it short.
            if (queue.isEmpty()) {
                // Here visited holds exactly the positions in primaryChain, so the closure test
                // sees the whole ring.
                if (primaryChain.size() >= MIN_CHAIN && AlchemyCircleValidator.isClosed(visited)) {
                    String label = clickedIsInner ? "Внутренний" : "Внешний";
                    player.m_213846_(Component.m_237113_(label + " круг замкнут (" + primaryChain.size() + " блоков).")
                        .m_130940_(ChatFormatting.GREEN));
                    player.m_213846_(Component.m_237113_(clickedIsInner ? "Поиск внешнего круга..." : "Поиск внутреннего круга...")
                        .m_130940_(ChatFormatting.YELLOW));
                    phase = 1;
                } else {
                    player.m_213846_(Component.m_237113_("Круг не замкнут! Найдено блоков: " + primaryChain.size() + ", нужно минимум " + MIN_CHAIN + ".")
                        .m_130940_(ChatFormatting.RED));
                    phase = -1;
                }
            } else {
                player.m_213846_(Component.m_237113_("Цепь слишком большая! Прервано на " + primaryChain.size() + " блоках.")
                    .m_130940_(ChatFormatting.RED));
                phase = -1;
            }
        }
        
        /**
         * Looks for the other chalk type around the primary ring, on the clicked block's Y layer
         * only, and opens the menu if that type's largest connected group is a closed ring of at
         * least MIN_CHAIN blocks.
         */
        void searchSecondary() {
            if (primaryChain.isEmpty()) {
                phase = -1;
                return;
            }
            
            // Bounding box of the primary ring in X and Z; the scan grows from this rectangle, not
            // from a circle.
            int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
            int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
            
            for (BlockPos p : primaryChain) {
                minX = Math.min(minX, p.m_123341_());
                maxX = Math.max(maxX, p.m_123341_());
                minZ = Math.min(minZ, p.m_123343_());
                maxZ = Math.max(maxZ, p.m_123343_());
            }
            
            Block targetBlock = clickedIsInner ? ModBlocks.ALCHEMY_NEZER_CHALK.get() : ModBlocks.ALCHEMY_CHALK.get();
            int y = clickedPos.m_123342_();
            Set<BlockPos> candidateSet = new HashSet<>();
            Set<BlockPos> scanned = new HashSet<>();
            
            // Each r widens the box by one on every side, and the scanned set skips positions
            // already tested at a smaller r. For a ring spanning x 0..4 and z 0..4, r = 1 tests 7
            // by 7 = 49 positions and r = 2 adds 81 - 49 = 32 new ones; the box interior is
            // scanned too.
            for (int r = 1; r <= SEARCH_RADIUS; r++) {
                int xMin = minX - r, xMax = maxX + r;
                int zMin = minZ - r, zMax = maxZ + r;
                
                for (int x = xMin; x <= xMax; x++) {
                    for (int z = zMin; z <= zMax; z++) {
                        BlockPos p = new BlockPos(x, y, z);
                        // Primary positions are excluded so the primary ring can never be counted
                        // as its own partner.
                        if (scanned.add(p) && level.m_8055_(p).m_60713_(targetBlock) && !primaryChain.contains(p)) {
                            candidateSet.add(p);
                        }
                    }
                }
            }
            
            if (candidateSet.isEmpty()) {
                String notFoundLabel = clickedIsInner ? "Внешний" : "Внутренний";
                player.m_213846_(Component.m_237113_(notFoundLabel + " круг не найден в радиусе " + SEARCH_RADIUS + " блоков!")
                    .m_130940_(ChatFormatting.RED));
                phase = -1;
                return;
            }
            
            player.m_213846_(Component.m_237113_("Найдено кандидатов: " + candidateSet.size())
                .m_130940_(ChatFormatting.GRAY));
            
            // Candidates may be scattered; only the biggest eight-connected group is judged and
            // smaller groups are ignored.
            Set<BlockPos> bestChain = findLargestConnectedComponent(candidateSet, targetBlock);
            
            if (bestChain.size() >= MIN_CHAIN && AlchemyCircleValidator.isClosed(bestChain)) {
                String foundLabel = clickedIsInner ? "Внешний" : "Внутренний";
                player.m_213846_(Component.m_237113_(foundLabel + " круг найден и замкнут! (" + bestChain.size() + " блоков)")
                    .m_130940_(ChatFormatting.GREEN));
                player.m_213846_(Component.m_237113_("Общая проверка завершена успешно!")
                    .m_130940_(ChatFormatting.GREEN));
                
                List<String> known = new ArrayList<>();
                // The menu gets the philosopher id only when the player has the capability and
                // that knowledge; otherwise the list stays empty.
                player.getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE).ifPresent(knowledge -> {
                    if (knowledge.hasKnowledge("philosopher")) {
                        known.add("philosopher");
                    }
                });
                
                // The center comes from the primary ring, not the secondary one, and must be set
                // before openScreen because the provider and buffer writer below read this field.
                centerPos = AlchemyCircleValidator.calculateCenter(new HashSet<>(primaryChain));
                NetworkHooks.openScreen(player,
                    new MenuProvider() {
                        @Override
                        public Component m_5446_() {
                            return Component.m_237113_("Философский круг");
                        }
                        
                        @Override
                        public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                            return new PhilosopherCircleMenu(id, inv, centerPos, clickedPos, known);
                        }
                    },
                    buf -> {
                        // Write order fixes the buffer layout: centerPos, then clickedPos, then
                        // the data from PhilosopherCircleMenu.writeOpeningData.
                        buf.m_130064_(centerPos);
                        buf.m_130064_(clickedPos);
                        PhilosopherCircleMenu.writeOpeningData(buf, player);
                    }
                );
                // Phase 3 marks success; every other exit from this method sets -1.
                phase = 3;
                return;
            }
            
            String notFoundLabel = clickedIsInner ? "Внешний" : "Внутренний";
            player.m_213846_(Component.m_237113_(notFoundLabel + " круг не найден в радиусе " + SEARCH_RADIUS + " блоков! Кандидатов: " + candidateSet.size() + ", лучшая цепочка: " + bestChain.size())
                .m_130940_(ChatFormatting.RED));
            phase = -1;
        }

        /**
         * Splits the candidates into eight-connected groups by repeated breadth-first search,
         * removing each reached position from remaining so no position lands in two groups. A
         * group replaces the best only when strictly larger, so on a tie the first found wins, and
         * which is first depends on HashSet iteration order. An empty input returns an empty set.
         */
        private Set<BlockPos> findLargestConnectedComponent(Set<BlockPos> candidates, Block targetBlock) {
            Set<BlockPos> remaining = new HashSet<>(candidates);
            Set<BlockPos> bestComponent = new HashSet<>();

            while (!remaining.isEmpty()) {
                BlockPos start = remaining.iterator().next();
                remaining.remove(start);
                Set<BlockPos> component = new HashSet<>();
                Queue<BlockPos> bfsQueue = new ArrayDeque<>();
                bfsQueue.add(start);
                component.add(start);

                while (!bfsQueue.isEmpty()) {
                    BlockPos cp = bfsQueue.poll();
                    for (BlockPos offset : HORIZONTAL_OFFSETS) {
                        BlockPos cn = cp.m_121955_(offset);
                        // remove doubles as the visited check: it succeeds only for candidates not
                        // yet claimed by any group.
                        if (remaining.remove(cn)) {
                            bfsQueue.add(cn);
                            component.add(cn);
                        }
                    }
                }

                if (component.size() > bestComponent.size()) {
                    bestComponent = component;
                }
            }
            return bestComponent;
        }
        
        void finish() {
            finished = true;
        }
        
        /**
         * True for success (3) and failure (-1); phases 0 and 1 mean a step is still due.
         */
        boolean isFinished() {
            return phase == 3 || phase == -1;
        }
    }
}
