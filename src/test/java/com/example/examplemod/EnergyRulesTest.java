/*
 * Checks how soul energy is valued, stored and spent. This covers the glove's payment order
 * between the philosopher stone, player energy and stored materials, the entity soul values, the
 * death save, and the ritual's split of souls and circle energy. It also covers the NBT round trip
 * of the knowledge and energy capabilities. Each test sets its state directly through the
 * capabilities and item statics, then drives the game through Game.run and compares printed
 * replies and stored values. The glove cases all spend the water circle at a cost of 100.
 */
package com.example.examplemod;

import static com.example.examplemod.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.alchemy.SoulEnergyCalculator;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;
import com.example.examplemod.item.AlchemyGloveItem;
import com.example.examplemod.item.PhilosopherStoneItem;
import com.example.examplemod.util.PhilosopherCircleEnergy;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

/** Soul energy, the ritual's share, the death save, the glove's payment and the saved capabilities. */
class EnergyRulesTest {
    private final Game game = new Game();

    /** A glove in the main hand holding the water circle (cost 100) and the materials, a stone in the off hand. */
    private ItemStack glove(int stoneEnergy, int playerEnergy, ItemStack... materials) {
        // The glove ends up in the main hand and the stone in the off hand, which is where the
        // tests read each of them from.
        game.run("give examplemod:alchemy_glove", "offhand examplemod:philosopher_stone");
        ItemStack glove = game.host.player().m_21205_();
        // Slot 0 holds the circle and the materials follow from slot 1, so at most nine materials
        // fit in the ten slots.
        ItemStackHandler handler = new ItemStackHandler(10);
        handler.setStackInSlot(0, new ItemStack(ExampleMod.WATER_ALCHEMY_CIRCLE.get()));
        for (int i = 0; i < materials.length; i++) handler.setStackInSlot(i + 1, materials[i]);
        ((AlchemyGloveItem) glove.m_41720_()).saveInventory(glove, handler);
        PhilosopherStoneItem.setEnergy(game.host.player().m_21206_(), stoneEnergy);
        game.energy().setEnergy(playerEnergy);
        return glove;
    }

    private ItemStack slot(ItemStack glove, int slot) {
        return ((AlchemyGloveItem) glove.m_41720_()).getInventory(glove).getStackInSlot(slot);
    }

    @Test
    void glovePaysFromTheStoneFirst() {
        // Stone 150 covers the cost of 100 alone and keeps 50. Player energy stays 500, the circle
        // in slot 0 is used up, and the material stack of 6 is untouched.
        ItemStack glove = glove(150, 500, new ItemStack(Items.f_42417_, 6));
        has(game.run("key V"), "Алхимия перчатки активирована!");
        assertEquals(50, PhilosopherStoneItem.getEnergy(game.host.player().m_21206_()));
        assertEquals(500, game.energy().getEnergy());
        assertTrue(slot(glove, 0).m_41619_());
        assertEquals(6, slot(glove, 1).m_41613_());
    }

    @Test
    void glovePaysTheRestFromPlayerEnergy() {
        // Stone 30 is drained to 0, and the other 70 comes from player energy: 100-70 = 30.
        glove(30, 100, new ItemStack(Items.f_42417_, 6));
        has(game.run("key V"), "Алхимия перчатки активирована!");
        assertEquals(0, PhilosopherStoneItem.getEnergy(game.host.player().m_21206_()));
        assertEquals(30, game.energy().getEnergy());
    }

    @Test
    void glovePaysFromMaterialsWhenEnergyFallsShort() {
        // Energy of 50 is short, so the materials pay the full 100 and energy stays 50. Ten sticks
        // at 1 each give 10, then five items worth 20 each, as PriceRulesTest values them, give
        // the other 90, leaving one.
        ItemStack glove = glove(0, 50, new ItemStack(Items.STICK, 10), new ItemStack(Items.f_42417_, 6));
        has(game.run("key V"), "Алхимия перчатки активирована!");
        assertEquals(50, game.energy().getEnergy());
        assertTrue(slot(glove, 1).m_41619_());
        assertEquals(1, slot(glove, 2).m_41613_());
    }

    @Test
    void gloveRefusesWhenAllTogetherFallShort() {
        // Stone and player energy give 30+50 = 80 and the two materials 2*20 = 40, each below 100.
        // The refusal leaves stone, energy, circle and materials as they were.
        ItemStack glove = glove(30, 50, new ItemStack(Items.f_42417_, 2));
        has(game.run("key V"), "Недостаточно энергии!");
        assertEquals(30, PhilosopherStoneItem.getEnergy(game.host.player().m_21206_()));
        assertEquals(50, game.energy().getEnergy());
        assertFalse(slot(glove, 0).m_41619_());
        assertEquals(2, slot(glove, 1).m_41613_());
    }

    @Test
    void soulValuesByKindOfEntity() {
        var level = game.host.level();
        assertEquals(10_000, SoulEnergyCalculator.getEntitySoulValue(new Villager(level)));
        assertEquals(8_000, SoulEnergyCalculator.getEntitySoulValue(new Pillager(level)));
        assertEquals(8_000, SoulEnergyCalculator.getEntitySoulValue(new Witch(level)));
        assertEquals(1_000, SoulEnergyCalculator.getEntitySoulValue(game.host.player()));
        LivingEntity zombie = new Zombie(level);
        // A fresh zombie is worth 20. After m_6074_ the same entity is worth 0, as is null.
        assertEquals(20, SoulEnergyCalculator.getEntitySoulValue(zombie));
        zombie.m_6074_();
        assertEquals(0, SoulEnergyCalculator.getEntitySoulValue(zombie));
        assertEquals(0, SoulEnergyCalculator.getEntitySoulValue(null));
    }

    @Test
    void deathSaveNeedsAtLeast8000AndOnlyADeadlyHit() {
        // From 20 health a 5-point hit leaves 15 and is not deadly, so the 9000 energy is kept.
        game.energy().setEnergy(9000);
        has(game.run("hurt 5"), "[health] 15.0");
        assertEquals(9000, game.energy().getEnergy());
        game.energy().setEnergy(8000);
        // At 15 health the 15-point hit would kill. The save spends all 8000 and leaves 1 health.
        has(game.run("hurt 15"), "сохранил вашу жизнь", "[health] 1.0");
        assertEquals(0, game.energy().getEnergy());
        game.energy().setEnergy(7999);
        // At 1 health and 7999 energy the hit kills, and no energy is taken.
        has(game.run("hurt 5"), "[death] minecraft:player");
        assertEquals(7999, game.energy().getEnergy());
    }

    @Test
    void ritualSharesSoulsAndCircleEnergyWithTheRemainderToTheFirstStone() {
        // The philosopher knowledge lets the chalk click open the ritual menu.
        game.knowledge().addKnowledge("philosopher");
        game.ring("alchemy_chalk", 103, 3, 107, 7);
        game.ring("alchemy_nezer_chalk", 100, 0, 110, 10);
        // Two end stones sit below the chalk plane on either side of the circle at 105,64,5, with
        // the villager inside. The player holds an ender eye in the off hand before clicking the
        // inner ring.
        game.run("setblock 104 63 5 minecraft:end_stone", "setblock 106 63 5 minecraft:end_stone", "setblock 105 64 5 examplemod:alchemy_circle",
                "summon villager 105.5 64 4.5", "tp 104.5 64 4.5", "offhand minecraft:ender_eye", "use 103 64 3");
        // Adds 1 circle energy to the villager's 10000, making the 10001 in the replies.
        game.<AlchemyCircleBlockEntity>blockEntity(105, 64, 5).setCircleEnergy(1);
        has(game.run("click Философский камень"), "Найдено 2 эндер-камней", "Вы получили 10001 энергии душ! Энергия: 3333",
                "Ритуал завершён! Энергия круга: 10001");
        // 10001 split three ways, between the player and two stones, gives 3333 each with
        // remainder 2. The remainder goes to the stone at x=104, making 3335.
        assertEquals(3335, PhilosopherCircleEnergy.getEnergy(new BlockPos(104, 63, 5)));
        assertEquals(3333, PhilosopherCircleEnergy.getEnergy(new BlockPos(106, 63, 5)));
        assertEquals(3333, game.energy().getEnergy());
        // The circle's energy is spent into the shares and left at 0.
        assertEquals(0, game.<AlchemyCircleBlockEntity>blockEntity(105, 64, 5).getCircleEnergy());
    }

    @Test
    void knowledgeKeepsItsOrderAndEnergyItsValueThroughNbt() {
        PlayerKnowledge knowledge = new PlayerKnowledge();
        List.of("fire", "water", "earth").forEach(knowledge::addKnowledge);
        CompoundTag tag = new CompoundTag();
        knowledge.saveNBTData(tag);
        PlayerKnowledge loaded = new PlayerKnowledge();
        // The preloaded entry is gone after loading, so loading replaces the list instead of
        // adding to it.
        loaded.addKnowledge("philosopher");
        loaded.loadNBTData(tag);
        assertEquals(List.of("fire", "water", "earth"), loaded.getOrderedCircles());

        PlayerEnergy energy = new PlayerEnergy();
        energy.setEnergy(40);
        // Loading an empty tag leaves the stored 40 in place.
        energy.loadNBTData(new CompoundTag());
        assertEquals(40, energy.getEnergy());
        // A drain larger than the stored 40 fails.
        assertFalse(energy.drainEnergy(41));
        // A negative add stops at 0.
        energy.addEnergy(-100);
        assertEquals(0, energy.getEnergy());
    }
}
