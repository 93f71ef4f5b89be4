/*
 * Recognises a two-ring chalk circle drawn on one horizontal layer. Starting from a clicked block
 * of either chalk type, it flood-fills a closed chain of that type. It then looks for a closed
 * chain of the other type, first inside that chain and otherwise around it. A chain is an
 * 8-connected group of at least 8 blocks where every block touches at least two others. The
 * enclosed area is found by casting a ray toward -x within the chain's bounding box.
 */
package com.example.examplemod.alchemy;

import com.example.examplemod.block.AlchemyChalkBlock;
import com.example.examplemod.block.AlchemyNezerChalkBlock;
import com.example.examplemod.block.ModBlocks;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class AlchemyCircleValidator {

    /**
     * When isValid is false, invalid() supplies empty sets and a null centre.
     */
    public static class CircleResult {
        public final boolean isValid;
        public final Set<BlockPos> outerChain;
        public final Set<BlockPos> innerChain;
        /**
         * Holds the interior cells of whichever chain is reported as outer, not counting that
         * chain's own cells.
         */
        public final Set<BlockPos> innerArea;
        public final BlockPos centerPos;

        public CircleResult(boolean isValid, Set<BlockPos> outerChain, Set<BlockPos> innerChain, Set<BlockPos> innerArea, BlockPos centerPos) {
            this.isValid = isValid;
            this.outerChain = outerChain;
            this.innerChain = innerChain;
            this.innerArea = innerArea;
            this.centerPos = centerPos;
        }

        public static CircleResult invalid() {
            return new CircleResult(false, Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), null);
        }
    }

    /**
     * The type of the clicked block decides which chalk forms the first chain. Any other block
     * gives an invalid result.
     */
    public static CircleResult validateDoubleCircle(Level level, BlockPos clickedPos) {
        Block clickedBlock = level.m_8055_(clickedPos).m_60734_();
        Block otherBlock;
        if (clickedBlock instanceof AlchemyChalkBlock) {
            otherBlock = ModBlocks.ALCHEMY_NEZER_CHALK.get();
        } else if (clickedBlock instanceof AlchemyNezerChalkBlock) {
            otherBlock = ModBlocks.ALCHEMY_CHALK.get();
        } else {
            return CircleResult.invalid();
        }

        Set<BlockPos> chainA = findClosedChain(level, clickedPos, clickedBlock);
        // An open chain, or one with fewer than 8 blocks, fails immediately.
        if (chainA.isEmpty()) return CircleResult.invalid();

        Set<BlockPos> innerAreaA = findInnerArea(chainA);

        Set<BlockPos> innerChain = new HashSet<>();
        // The first other-type block inside that belongs to a closed chain wins. HashSet iteration
        // order decides which one if there are several.
        for (BlockPos pos : innerAreaA) {
            if (level.m_8055_(pos).m_60713_(otherBlock)) {
                Set<BlockPos> candidate = findClosedChain(level, pos, otherBlock);
                if (!candidate.isEmpty() && !candidate.equals(chainA)) {
                    innerChain = candidate;
                    break;
                }
            }
        }

        if (!innerChain.isEmpty()) {
            // The centre is always averaged from the clicked chain, whichever role that chain
            // takes.
            BlockPos center = calculateCenter(chainA);
            return new CircleResult(true, chainA, innerChain, innerAreaA, center);
        } else {
            // With no inner ring found, the clicked chain is treated as the inner one, and the
            // search moves outward for an enclosing chain of the other type.
            Set<BlockPos> outerChain = findSurroundingChain(level, chainA, otherBlock);
            if (outerChain.isEmpty()) return CircleResult.invalid();

            Set<BlockPos> innerAreaOuter = findInnerArea(outerChain);
            BlockPos center = calculateCenter(chainA);
            return new CircleResult(true, outerChain, chainA, innerAreaOuter, center);
        }
    }

    /**
     * Scans squares of growing size, from radius 2 to 60, around the inner chain's bounding box on
     * its y level. A candidate chain counts only if its interior holds every block of the inner
     * chain.
     */
    private static Set<BlockPos> findSurroundingChain(Level level, Set<BlockPos> innerChain, Block chalkBlock) {
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
        for (BlockPos pos : innerChain) {
            minX = Math.min(minX, pos.m_123341_());
            maxX = Math.max(maxX, pos.m_123341_());
            minZ = Math.min(minZ, pos.m_123343_());
            maxZ = Math.max(maxZ, pos.m_123343_());
        }
        // Any block can supply y, because getNeighbors never changes y and so a chain lies on one
        // layer.
        int y = innerChain.iterator().next().m_123342_();

        for (int radius = 2; radius <= 60; radius++) {
            Set<BlockPos> candidates = new HashSet<>();
            for (int x = minX - radius; x <= maxX + radius; x++) {
                for (int z = minZ - radius; z <= maxZ + radius; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (level.m_8055_(p).m_60713_(chalkBlock)) {
                        candidates.add(p);
                    }
                }
            }
            // Fewer than 8 matching blocks cannot form a closed chain, so the chain search is
            // skipped.
            if (candidates.size() >= 8) {
                for (BlockPos candidate : candidates) {
                    Set<BlockPos> chain = findClosedChain(level, candidate, chalkBlock);
                    if (!chain.isEmpty() && !chain.equals(innerChain)) {
                        Set<BlockPos> outerInnerArea = findInnerArea(chain);
                        if (outerInnerArea.containsAll(innerChain)) {
                            return chain;
                        }
                    }
                }
            }
        }
        return Collections.emptySet();
    }

    /**
     * Breadth-first flood fill over same-type 8-connected neighbours from startPos. It returns the
     * whole connected group, or an empty set if the group has under 8 blocks or any block has
     * fewer than two chain neighbours.
     */
    private static Set<BlockPos> findClosedChain(Level level, BlockPos startPos, Block chalkBlock) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();

        queue.add(startPos);
        visited.add(startPos);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            for (BlockPos neighbor : getNeighbors(current)) {
                if (level.m_8055_(neighbor).m_60713_(chalkBlock) && !visited.contains(neighbor)) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }

        if (visited.size() < 8 || !isClosed(visited)) return Collections.emptySet();
        return visited;
    }

    // Замкнутая цепь не имеет свободных концов: каждый блок касается хотя бы двух других блоков цепи
    public static boolean isClosed(Set<BlockPos> chain) {
        // An empty set passes. A solid 2x2 square also passes, since each of its cells has three
        // chain neighbours.
        return chain.stream().allMatch(pos -> getNeighbors(pos).stream().filter(chain::contains).count() >= 2);
    }

    /**
     * Tests each cell strictly inside the chain's bounding box, skipping chain cells. boundary
     * must be non-empty, because its first element supplies y.
     */
    private static Set<BlockPos> findInnerArea(Set<BlockPos> boundary) {
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
        int y = boundary.iterator().next().m_123342_();

        for (BlockPos pos : boundary) {
            minX = Math.min(minX, pos.m_123341_());
            maxX = Math.max(maxX, pos.m_123341_());
            minZ = Math.min(minZ, pos.m_123343_());
            maxZ = Math.max(maxZ, pos.m_123343_());
        }

        Set<BlockPos> inner = new HashSet<>();
        for (int x = minX + 1; x < maxX; x++) {
            for (int z = minZ + 1; z < maxZ; z++) {
                BlockPos p = new BlockPos(x, y, z);
                if (!boundary.contains(p) && isInside(p, boundary)) {
                    inner.add(p);
                }
            }
        }
        return inner;
    }

    /**
     * Counts the boundary runs crossed by a ray from pos toward minX, and an odd count means
     * inside. For a ring spanning x 0..4 whose row at pos holds chain cells only at x 0 and 4, pos
     * at x 2 crosses x 0 once, giving 1 crossing, so pos is inside.
     */
    private static boolean isInside(BlockPos pos, Set<BlockPos> boundary) {
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minZ = Integer.MAX_VALUE, maxZ = Integer.MIN_VALUE;
        for (BlockPos b : boundary) {
            minX = Math.min(minX, b.m_123341_());
            maxX = Math.max(maxX, b.m_123341_());
            minZ = Math.min(minZ, b.m_123343_());
            maxZ = Math.max(maxZ, b.m_123343_());
        }
        int intersections = 0;
        for (int x = pos.m_123341_() - 1; x >= minX; x--) {
            // Стена толщиной в несколько блоков подряд пересекается один раз
            if (boundary.contains(new BlockPos(x, pos.m_123342_(), pos.m_123343_()))
                    && !boundary.contains(new BlockPos(x + 1, pos.m_123342_(), pos.m_123343_()))) {
                intersections++;
            }
        }
        return intersections % 2 != 0;
    }

    /**
     * Returns the eight horizontal neighbours, diagonals included.
     */
    private static List<BlockPos> getNeighbors(BlockPos pos) {
        return List.of(
                pos.m_122012_(), pos.m_122019_(), pos.m_122029_(), pos.m_122024_(),
                pos.m_122012_().m_122029_(), pos.m_122012_().m_122024_(),
                pos.m_122019_().m_122029_(), pos.m_122019_().m_122024_()
        );
    }

    /**
     * Takes the floor of the mean coordinate on each axis, so an x sum of -7 over 2 blocks gives
     * -4. chain must be non-empty, because its size is the divisor.
     */
    public static BlockPos calculateCenter(Set<BlockPos> chain) {
        int sumX = 0, sumY = 0, sumZ = 0;
        for (BlockPos p : chain) {
            sumX += p.m_123341_();
            sumY += p.m_123342_();
            sumZ += p.m_123343_();
        }
        return new BlockPos(Math.floorDiv(sumX, chain.size()), Math.floorDiv(sumY, chain.size()), Math.floorDiv(sumZ, chain.size()));
    }
}
