/*
 * Declares the mod's deferred block and item registries under the "examplemod" namespace and the
 * entries they create. The blocks are the circle and its piece, two chalk blocks and the ender
 * souled stone, and block items are registered for four of those blocks. Each entry is a supplier,
 * so no block or item is built until register attaches both registries to the given event bus.
 */
package com.example.examplemod.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "examplemod");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "examplemod");

    /**
     * The circle and its piece share one property chain, ending in a m_60971_ predicate that
     * returns false for every state, level and position.
     */
    public static final RegistryObject<Block> ALCHEMY_CIRCLE = BLOCKS.register("alchemy_circle",
        () -> new AlchemyCircleBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283889_)
            .m_60910_()
            .m_60955_()
            .m_222994_()
            .m_60966_()
            .m_60971_((state, level, pos) -> false))
    );

    /**
     * ITEMS registers no BlockItem for the piece, unlike the other four blocks.
     */
    public static final RegistryObject<Block> ALCHEMY_CIRCLE_PIECE = BLOCKS.register("alchemy_circle_piece",
        () -> new AlchemyCirclePieceBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283889_)
            .m_60910_()
            .m_60955_()
            .m_222994_()
            .m_60966_()
            .m_60971_((state, level, pos) -> false))
    );

    /**
     * Both chalk blocks use m_60913_(0.5f, 3600f) and differ only in map colour and block class.
     */
    public static final RegistryObject<Block> ALCHEMY_CHALK = BLOCKS.register("alchemy_chalk",
        () -> new AlchemyChalkBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283889_)
            .m_60913_(0.5f, 3600f))
    );

    public static final RegistryObject<Block> ALCHEMY_NEZER_CHALK = BLOCKS.register("alchemy_nezer_chalk",
        () -> new AlchemyNezerChalkBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283913_)
            .m_60913_(0.5f, 3600f))
    );

    public static final RegistryObject<Block> ENDER_SOULED_STONE = BLOCKS.register("ender_souled_stone",
        () -> new EnderSouledStoneBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283889_)
            .m_60913_(1.0f, 1.0f))
    );

    /**
     * ALCHEMY_CIRCLE.get() sits inside the supplier, so the block is read only when the item
     * supplier runs at registration, not when this class loads.
     */
    public static final RegistryObject<Item> ALCHEMY_CIRCLE_ITEM = ITEMS.register("alchemy_circle",
        () -> new BlockItem(ALCHEMY_CIRCLE.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ALCHEMY_CHALK_ITEM = ITEMS.register("alchemy_chalk",
        () -> new BlockItem(ALCHEMY_CHALK.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ALCHEMY_NEZER_CHALK_ITEM = ITEMS.register("alchemy_nezer_chalk",
        () -> new BlockItem(ALCHEMY_NEZER_CHALK.get(), new Item.Properties())
    );

    public static final RegistryObject<Item> ENDER_SOULED_STONE_ITEM = ITEMS.register("ender_souled_stone",
        () -> new BlockItem(ENDER_SOULED_STONE.get(), new Item.Properties())
    );

    /**
     * Until this is called with an event bus, neither registry is attached and none of the
     * suppliers above run.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
