// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;

/** A flat world: stone at y=63, air elsewhere, unless a block was set. */
public abstract class Level implements BlockGetter {
    /**
     * The fixed seed makes every run draw the same numbers, where the game's level random has no
     * fixed seed.
     */
    public final RandomSource f_46441_ = RandomSource.create(42);
    public final boolean f_46443_;
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, BlockEntity> blockEntities;
    protected final List<Entity> entities;
    protected final RecipeManager recipes;
    /** What happened since the host last looked: drops, deaths, sounds. */
    public final List<String> log = new ArrayList<>();

    protected Level(boolean clientSide, @Nullable Level shared) {
        f_46443_ = clientSide;
        blocks = shared != null ? shared.blocks : new HashMap<>();
        blockEntities = shared != null ? shared.blockEntities : new HashMap<>();
        entities = shared != null ? shared.entities : new ArrayList<>();
        recipes = shared != null ? shared.recipes : new RecipeManager();
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.m_123342_() == 63 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    public Map<BlockPos, BlockState> getBlocks() { return blocks; }
    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }

    /**
     * Has no build-height check and reads only flag 64, so neighbours are never updated; the game
     * returns false outside the build range and acts on the other flags.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        Block block = state.m_60734_();
        if (block instanceof EntityBlock entityBlock) {
            BlockEntity existing = m_7702_(pos);
            if (existing == null) {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) setBlockEntity(created);
            } else {
                existing.setBlockState(state);
            }
        }
        return true;
    }

    /**
     * Always leaves air, where the game puts back the block of any fluid at the position.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** The client shares the server's block entities here, so there is nothing to send. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** Fluids do not flow in the stand-in, so a scheduled block tick changes nothing. */
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public boolean m_5776_() { return f_46443_; }
    public RecipeManager m_7465_() { return recipes; }
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
    @Nullable public abstract MinecraftServer m_7654_();

    /**
     * Only logs the sound, where the game plays it or sends it to players.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add("[sound] " + sound.name() + " at " + pos);
    }

    /**
     * Always returns true and accepts the same entity twice, unlike the game.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity instanceof ItemEntity item) log.add("[drop] " + item.getItem() + " at " + item.position());
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<Entity> getAllEntities() { return entities; }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && entity.getBoundingBox().intersects(box) && filter.test(entity)) found.add(entity);
        }
        return found;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : m_6249_(null, box, type::isInstance)) {
            if (filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, entity -> true); }
}
