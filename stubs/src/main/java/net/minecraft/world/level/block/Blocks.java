// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Air here inherits the MODEL render shape, where the game's air renders nothing; fire
     * likewise has none of the game's spreading or burning.
     */
    public static final Block f_50016_ = register("air", new ShapelessBlock());
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));
    public static final Block f_50011_ = register("oak_wood", new Block(Properties.m_284310_()));
    public static final Block f_50259_ = register("end_stone", new Block(Properties.m_284310_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Properties.m_284310_().m_60910_().m_222994_().replaceable()));
    public static final Block f_50083_ = register("fire", new ShapelessBlock());

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(id, block);
        return block;
    }

    /** Air and fire: nothing to hit, collide with or drop, and replaceable. */
    private static class ShapelessBlock extends Block {
        ShapelessBlock() { super(Properties.m_284310_().m_60910_().m_222994_().replaceable()); }

        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.m_83040_();
        }
    }
}
