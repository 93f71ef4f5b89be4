/*
 * Registers block entity types under the examplemod namespace through a deferred register. The
 * alchemy circle type is built only when registries fire, binding AlchemyCircleBlockEntity's
 * constructor to the alchemy circle block.
 */
package com.example.examplemod.block.entity;

import com.example.examplemod.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "examplemod");

    public static final RegistryObject<BlockEntityType<AlchemyCircleBlockEntity>> ALCHEMY_CIRCLE_BE =
            BLOCK_ENTITIES.register("alchemy_circle_be", () ->
                    BlockEntityType.Builder.m_155273_(AlchemyCircleBlockEntity::new,
                            ModBlocks.ALCHEMY_CIRCLE.get()).m_58966_(null));

    /**
     * The deferred entries are only added once this is given the mod event bus; until then
     * ALCHEMY_CIRCLE_BE cannot resolve.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
