/*
 * Implements the placed alchemy circle, a thin oriented plate whose block entity holds one item
 * and an energy value. Using a philosopher stone on it moves up to 10 energy between stone and
 * circle and sprays particles scaled by the circle's energy. Another held item goes into an empty
 * slot, swapped through PriceManager first when it costs too much. A sneaking empty hand takes the
 * item back, and an empty hand otherwise opens the menu if any circles are known. When m_6810_
 * sees a different block, it removes the structure pieces and drops the item, and a ticker
 * forwards to the block entity's tick.
 */
package com.example.examplemod.block;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.PriceManager;
import com.example.examplemod.alchemy.AlchemyCircleStructure;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;
import com.example.examplemod.item.PhilosopherStoneItem;
import com.example.examplemod.menu.AlchemyCircleMenu;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class AlchemyCircleBlock extends BaseEntityBlock {
    /**
     * FACING is the only property added to the state; it picks the outline shape and is passed to
     * AlchemyCircleStructure.removePieces on removal.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    /**
     * Each shape is a 0.5-thick plate covering a full 0-16 face against the side opposite FACING:
     * UP sits at y 0 to 0.5, DOWN at y 15.5 to 16, NORTH at z 15.5 to 16, and so on.
     */
    private static final VoxelShape SHAPE_UP = m_49796_(0, 0, 0, 16, 0.5, 16);
    private static final VoxelShape SHAPE_DOWN = m_49796_(0, 15.5, 0, 16, 16, 16);
    private static final VoxelShape SHAPE_NORTH = m_49796_(0, 0, 15.5, 16, 16, 16);
    private static final VoxelShape SHAPE_SOUTH = m_49796_(0, 0, 0, 16, 16, 0.5);
    private static final VoxelShape SHAPE_WEST = m_49796_(15.5, 0, 0, 16, 16, 16);
    private static final VoxelShape SHAPE_EAST = m_49796_(0, 0, 0, 0.5, 16, 16);

    public AlchemyCircleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case DOWN -> SHAPE_DOWN;
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case WEST -> SHAPE_WEST;
            case EAST -> SHAPE_EAST;
            default -> SHAPE_UP;
        };
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Cleanup is skipped when m_60713_ holds for newState's block, so a change that keeps this
        // block leaves the pieces and the stored item in place.
        if (!state.m_60713_(newState.m_60734_())) {
            AlchemyCircleStructure.removePieces(level, pos, state.m_61143_(FACING));
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof AlchemyCircleBlockEntity circleBlockEntity) {
                circleBlockEntity.dropItem(level, pos);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // When f_46443_ is true no ticker is returned at all, so tick() runs only in levels where
        // it is false.
        if (level.f_46443_) return null;
        return (levelInstance, posInstance, stateInstance, blockEntity) -> {
            if (blockEntity instanceof AlchemyCircleBlockEntity circleBlockEntity) {
                circleBlockEntity.tick();
            }
        };
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AlchemyCircleBlockEntity(pos, state);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof AlchemyCircleBlockEntity circleEntity) {
            ItemStack held = player.m_21120_(hand);
            // The stone check comes before item placement, so a stone is never stored in the
            // circle, and this branch always ends in CONSUME, even when level is not a
            // ServerLevel.
            if (held.m_41720_() == ExampleMod.PHILOSOPHER_STONE.get()) {
                if (level instanceof ServerLevel serverLevel) {
                    int stoneEnergy = PhilosopherStoneItem.getEnergy(held);
                    
                    // The off hand withdraws and the main hand deposits, each capped at 10 per
                    // use; for example, a circle at 25 with an off-hand stone at 3 ends at circle
                    // 15 and stone 13, while a main-hand stone at 7 gives toGive 7 and is left at
                    // 0.
                    if (hand == InteractionHand.OFF_HAND) {
                        // Забираем энергию в камень (во второй руке)
                        int circleEnergy = circleEntity.getCircleEnergy();
                        int taken = Math.min(circleEnergy, 10);
                        if (taken > 0) {
                            circleEntity.setCircleEnergy(circleEnergy - taken);
                            PhilosopherStoneItem.setEnergy(held, stoneEnergy + taken);
                            player.m_213846_(Component.m_237113_("Вы забрали " + taken + " энергии из круга!").m_130940_(ChatFormatting.LIGHT_PURPLE));
                        } else {
                            player.m_213846_(Component.m_237113_("В круге нет энергии!").m_130940_(ChatFormatting.RED));
                        }
                    } else {
                        // Заливаем свою энергию из главной руки
                        int circleEnergy = circleEntity.getCircleEnergy();
                        int toGive = Math.min(stoneEnergy, 10);
                        if (toGive > 0) {
                            circleEntity.setCircleEnergy(circleEnergy + toGive);
                            PhilosopherStoneItem.setEnergy(held, stoneEnergy - toGive);
                            player.m_213846_(Component.m_237113_("+ " + toGive + " энергии в круг").m_130940_(ChatFormatting.GREEN));
                        } else {
                            player.m_213846_(Component.m_237113_("В камне нет энергии!").m_130940_(ChatFormatting.RED));
                        }
                    }
                    
                    // Спавним визуальное сияние, пропорциональное текущей энергии в круге
                    spawnEnergyParticles(serverLevel, pos, circleEntity.getCircleEnergy());
                }
                return InteractionResult.CONSUME;
            }

            if (!held.m_41619_() && circleEntity.getItem().m_41619_()) {
                if (level instanceof ServerLevel serverLevel) {
                    // Проверка на дороговизну
                    long price = PriceManager.getPrice(held.m_41720_(), serverLevel);
                    // Only items priced strictly above TRANSFORMATION_COST look for a cheaper
                    // replacement; if none is found, the code below places the held item
                    // unchanged.
                    if (price > PriceManager.TRANSFORMATION_COST) {
                        // Поиск замены более низкой цены
                        ItemStack replacement = PriceManager.findNearestLowerPriceItem(held.m_41720_(), serverLevel);
                        if (!replacement.m_41619_()) {
                            // Оригинал превращается в замену и не возвращается игроку
                            held.m_41774_(1);
                            circleEntity.setItem(replacement);
                            player.m_213846_(Component.m_237113_("Предмет трансформирован!").m_130940_(ChatFormatting.LIGHT_PURPLE));
                            // The m_7260_ call with the same old and new state follows every
                            // change to the stored item, here and in the placing and taking
                            // branches.
                            level.m_7260_(pos, state, state, 3);
                            return InteractionResult.CONSUME;
                        }
                    }
                }
                // m_41620_(1) moves a single item out of the held stack into the circle, and the
                // chat line reports getCirclePower() after the item is set.
                circleEntity.setItem(held.m_41620_(1));
                level.m_7260_(pos, state, state, 3);
                player.m_213846_(Component.m_237113_("Предмет установлен. Сила круга: " + circleEntity.getCirclePower()));
                return InteractionResult.CONSUME;
            }

            // This is checked before the menu branch, so a sneaking empty hand on a filled circle
            // takes the item instead of opening the screen.
            if (held.m_41619_() && player.m_6144_() && !circleEntity.getItem().m_41619_()) {
                player.m_21008_(hand, circleEntity.getItem());
                circleEntity.setItem(ItemStack.f_41583_);
                level.m_7260_(pos, state, state, 3);
                player.m_213846_(Component.m_237113_("Предмет забран из круга."));
                return InteractionResult.CONSUME;
            }

            if (held.m_41619_() && player instanceof ServerPlayer serverPlayer) {
                List<String> known = AlchemyCircleMenu.getKnownCircles(serverPlayer);
                if (known.isEmpty()) {
                    player.m_213846_(Component.m_237113_("Вы ещё не изучили ни одного алхимического круга."));
                    return InteractionResult.CONSUME;
                }
                // The circle entity serves as the menu provider, and
                // AlchemyCircleMenu.writeOpeningData writes the position and the known circle list
                // into the buffer.
                NetworkHooks.openScreen(serverPlayer, circleEntity, buf -> AlchemyCircleMenu.writeOpeningData(buf, pos, known));
                return InteractionResult.CONSUME;
            }

            return InteractionResult.PASS;
        }

        return InteractionResult.PASS;
    }

    private static void spawnEnergyParticles(ServerLevel level, BlockPos pos, int circleEnergy) {
        // Больше энергии в круге -> больше частиц и выше «фонтан»
        int particleCount = Math.min(Math.max(20, circleEnergy), 100);
        double baseHeight = 1.0;
        // The extra fountain height is energy/20 capped at 4, so energy 40 adds 2.0 blocks and 80
        // or more adds the full 4.
        double extraHeight = Math.min(circleEnergy / 20.0, 4.0); // до 4 блоков дополнительно
        BlockPos spawnPos = pos.m_7494_();

        for (int i = 0; i < particleCount; i++) {
            // X and Z stay within ±0.2 of the centre of spawnPos, and Y ranges from 1.0 up to 1.0
            // + extraHeight above it.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.4;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.4;
            double offsetY = baseHeight + level.f_46441_.m_188500_() * extraHeight;
            // Each call sends one particle with a 0.02 spread and zero speed, so the fountain's
            // spread comes from the loop's random offsets.
            level.m_8767_(ParticleTypes.f_123746_,
                spawnPos.m_123341_() + 0.5 + offsetX,
                spawnPos.m_123342_() + offsetY,
                spawnPos.m_123343_() + 0.5 + offsetZ,
                1,
                0.02, 0.02, 0.02,
                0.0
            );
        }

    }
}
