// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private int tickCount;
    private ServerLevel level = new ServerLevel(this);
    /** Where system messages to players go; the host prints them. */
    public Consumer<String> chat = System.out::println;

    public int m_129921_() { return tickCount; }

    public ServerLevel overworld() { return level; }

    public void setOverworld(ServerLevel level) { this.level = level; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        // Block entities tick before entities here, and only this one level ticks; the game's
        // server ticks every level, entities before block entities.
        for (BlockEntity blockEntity : new ArrayList<>(level.getBlockEntities().values())) {
            BlockState state = blockEntity.m_58900_();
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntityTicker ticker = block.m_142354_(level, state, blockEntity.getType());
                if (ticker != null) ticker.tick(level, blockEntity.m_58899_(), state, blockEntity);
            }
        }
        for (Entity entity : new ArrayList<>(level.getAllEntities())) entity.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
