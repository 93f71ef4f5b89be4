/*
 * Plays each feature through the game host in a fresh world. The features are start-up
 * registrations, the alchemy table, drawing a circle with key G, items stored in and transmuted by
 * a circle, the circle menu and the philosopher stone. The chalk rings and ritual, the glove, the
 * HUD and death save, price tooltips, loot, rendering and save-reload are covered too. Most tests
 * type host commands via Game.run and check the printed replies with has, then confirm stored
 * state through capabilities or block entities.
 */
package com.example.examplemod;

import static com.example.examplemod.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;
import com.example.examplemod.item.PhilosopherStoneItem;
import com.example.examplemod.util.PhilosopherCircleEnergy;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

/** One test a job, each played through the game host. */
class JobsTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own Game and world.
     */
    private final Game game = new Game();

    @Test
    void loadsRegistriesScreensRenderLayersPacketsAndCreativeEntries() {
        // game.start holds what the host printed while loading the mod, so the registry, client
        // and key-binding counts need no command.
        has(game.start, "12 items, 6 blocks, 2 block entity types, 4 menus",
                "screens for 4 menus, cutout layer for 5 blocks, renderers for 1 block entity types",
                "channel examplemod:messages: 6 messages", "key.examplemod.draw_circle = G", "key.examplemod.alchemy_glove = V");
        has(game.run("creative"), "minecraft:ingredients: examplemod:alchemy_glove", "minecraft:tools_and_utilities: examplemod:ender_souled_stone");
    }

    @Test
    void alchemyTableTeachesACircleForItsXp() {
        // The first click fails on the 100 XP the screen shows. After xp 8 the second click
        // succeeds, and the third reports the circle as already learned.
        String printed = game.run("setblock 2 64 0 examplemod:alchemy_table", "give examplemod:water_alchemy_circle", "use 2 64 0",
                "move 28 0", "screen", "click Изучить", "xp 8", "click Изучить", "click Изучить");
        has(printed, "text 'Нужно: 100 XP'", "Недостаточно опыта! Требуется: 100 XP", "Вы успешно изучили круг: water!",
                "Вы уже изучили этот алхимический круг!");
        // f_36079_ must read 12 after the circle is learned.
        assertEquals(12, game.host.player().f_36079_);
        assertTrue(game.knowledge().hasKnowledge("water"));
        // The circle item left in the table drops when the table is broken.
        has(game.run("close", "break 2 64 0"), "[drop] examplemod:water_alchemy_circle x1");
    }

    @Test
    void keyGDrawsACircleOnTheFaceLookedAtAndTogglesItsRadius() {
        // Looking at the top face of the block below 0,64,2 puts the circle on it, facing up.
        game.run("tp 0.5 64 2.5", "look 0.5 63.5 2.5", "key G");
        has(game.run("show 0 64 2"), "examplemod:alchemy_circle[facing=up]");
        // A second press adds pieces at 1,64,3 and -1,64,1, diagonal to the centre, and sets the
        // effect radius to 1.
        has(game.run("key G", "show 1 64 3", "show -1 64 1"), "alchemy_circle_piece[facing=up]");
        assertEquals(1, game.<AlchemyCircleBlockEntity>blockEntity(0, 64, 2).getEffectRadius());
        // A third press removes the pieces again.
        has(game.run("key G", "show 1 64 3"), "[show] minecraft:air");

        // Looking at the west face of the stone at 3,65,0 puts the circle in front of it, at
        // 2,65,0 facing west.
        game.run("tp 0.5 64 0.5", "setblock 3 65 0 minecraft:stone", "look 3 65.5 0.5", "key G");
        has(game.run("show 2 65 0"), "examplemod:alchemy_circle[facing=west]");
    }

    @Test
    void circleTakesAnItemGivesItBackAndTransmutesExpensiveOnes() {
        game.run("setblock 0 64 2 examplemod:alchemy_circle", "give minecraft:coal");
        // Coal as the stored item gives the circle a power of 128.
        has(game.run("use 0 64 2"), "Предмет установлен. Сила круга: 128");
        // Sneaking takes the item back, returning the coal to slot 0.
        has(game.run("sneak on", "use 0 64 2", "inv"), "Предмет забран из круга.", "slot 0: minecraft:coal x1");

        game.run("sneak off", "select 1", "give minecraft:emerald");
        // The emerald from slot 1 becomes one netherite scrap that stays in the circle, and slot 1
        // is emptied.
        has(game.run("use 0 64 2"), "Предмет трансформирован!");
        assertEquals("minecraft:netherite_scrap x1", game.<AlchemyCircleBlockEntity>blockEntity(0, 64, 2).getItem().toString());
        assertTrue(game.host.player().m_150109_().m_8020_(1).m_41619_());
    }

    @Test
    void circleMenuActivatesAKnownCircle() {
        game.run("setblock 0 64 2 examplemod:alchemy_circle");
        // With no circle learned the menu does not open.
        has(game.run("use 0 64 2"), "Вы ещё не изучили ни одного алхимического круга.");

        game.learn("water");
        has(game.run("use 0 64 2", "screen"), "button 'Вода'");
        game.run("click Вода");
        // Clicking the water button places water at the circle and closes the screen.
        has(game.run("show 0 64 2", "screen"), "minecraft:water[level=0]", "[screen] none");
        // After 61 ticks the water is gone, with cloud particles.
        has(game.run("tick 61", "show 0 64 2"), "[show] minecraft:air", "minecraft:cloud");
    }

    @Test
    void philosopherStoneFillsAndDrainsTheCircle() {
        game.run("setblock 0 64 2 examplemod:alchemy_circle", "give examplemod:philosopher_stone", "offhand examplemod:philosopher_stone");
        // The main-hand use fails because the stone is empty, and the off-hand use fails because
        // the circle is empty.
        has(game.run("use 0 64 2", "use 0 64 2 off"), "В камне нет энергии!", "В круге нет энергии!");

        PhilosopherStoneItem.setEnergy(game.host.player().m_21205_(), 25);
        // From 25 the stone moves 10 into the circle. Ten ticks later the soul particle count has
        // risen from 20 to 22.
        has(game.run("use 0 64 2"), "+ 10 энергии в круг", "minecraft:soul x20");
        has(game.run("tick 10"), "minecraft:soul x22");
        has(game.run("use 0 64 2 off"), "Вы забрали 10 энергии из круга!");
        // The main-hand stone kept 25-10 = 15, and the off-hand one took the 10 back.
        assertEquals(15, PhilosopherStoneItem.getEnergy(game.host.player().m_21205_()));
        assertEquals(10, PhilosopherStoneItem.getEnergy(game.host.player().m_21206_()));
    }

    @Test
    void chalkRingsAreValidatedAndOpenThePhilosopherMenu() {
        game.ring("alchemy_chalk", 3, 3, 7, 7);
        game.ring("alchemy_nezer_chalk", 0, 0, 10, 10);
        // Closed rings alone do not suffice without the philosopher knowledge.
        has(game.run("use 3 64 3"), "Вы не изучили алхимию философского камня!");

        game.learn("philosopher");
        // Clicking the inner chalk ring reports its 16 blocks and then finds the 40-block nezer
        // ring around it.
        has(game.run("use 3 64 3", "screen"), "Внутренний круг замкнут (16 блоков).", "Поиск внешнего круга...",
                "Внешний круг найден и замкнут! (40 блоков)", "[screen] Философский круг", "button 'Философский камень'");
    }

    @Test
    void ritualMakesEnderSouledStoneAndSharesTheSouls() {
        game.learn("philosopher");
        game.ring("alchemy_chalk", 3, 3, 7, 7);
        game.ring("alchemy_nezer_chalk", 0, 0, 10, 10);
        // The end stone lies under the ring centre 5,5 with the villager and zombie inside. The
        // player holds an ender eye in the off hand.
        game.run("setblock 5 63 5 minecraft:end_stone", "summon villager 5.5 64 5.5", "summon zombie 1.5 64 1.5",
                "tp 4.5 64 4.5", "offhand minecraft:ender_eye", "use 3 64 3");
        // The rings and the end stone are read back with show eleven ticks after the click.
        String printed = game.run("click Философский камень", "tick 11", "show 5 63 5", "show 3 64 3", "show 0 64 0");
        // The villager's 10000 plus the zombie's 20 make 10020, split between the player and the
        // one end stone as 5010 each.
        has(printed, "[death] minecraft:villager", "[death] minecraft:zombie", "Вы получили 10020 энергии душ! Энергия: 5010",
                "[show] examplemod:ender_souled_stone");
        // Neither chalk kind shows at the ring blocks any more.
        assertFalse(printed.contains("alchemy_chalk") || printed.contains("nezer_chalk"), printed);
        assertEquals(5010, game.energy().getEnergy());
        assertEquals(5010, PhilosopherCircleEnergy.getEnergy(new BlockPos(5, 63, 5)));
    }

    @Test
    void breakingEnderSouledStoneDropsAStoneWithItsEnergy() {
        // The block's energy lives in PhilosopherCircleEnergy, keyed by position.
        game.run("setblock 9 63 9 examplemod:ender_souled_stone");
        PhilosopherCircleEnergy.setEnergy(new BlockPos(9, 63, 9), 1234);
        // Breaking drops a philosopher stone carrying the 1234 in its tag, plays the sound, and
        // clears the entry to 0.
        has(game.run("break 9 63 9"), "[drop] examplemod:philosopher_stone x1 {PhilosopherEnergy:1234}", "minecraft:block.end_portal.spawn");
        assertEquals(0, PhilosopherCircleEnergy.getEnergy(new BlockPos(9, 63, 9)));
    }

    @Test
    void gloveHoldsACircleAndMaterialsAndKeyVSpendsThem() {
        // useitem and the moves put the circle and the gold into the glove.
        game.run("give examplemod:alchemy_glove", "give examplemod:water_alchemy_circle", "give minecraft:gold_ingot 6", "useitem",
                "move 38 0", "move 39 1", "close");
        has(game.run("tooltip"), "Содержит:", "- [item.examplemod.water_alchemy_circle]", "- [item.minecraft.gold_ingot]");
        // Water costs 100 and gold is worth 20 each, so five of the six ingots are spent and one
        // stays.
        has(game.run("key V", "tooltip"), "Алхимия перчатки активирована!", "- [item.minecraft.gold_ingot]");
        has(game.run("inv"), "{Slot:1,id:\"minecraft:gold_ingot\",Count:1}");
        // The circle was used up by the first press, so the second finds none.
        has(game.run("key V"), "Нужен алхимический круг!");
    }

    @Test
    void energyShowsOnTheHudAndSavesFromADeadlyHit() {
        game.energy().setEnergy(8500);
        // The HUD text is checked before and after 20 ticks.
        has(game.run("hud", "tick 20", "hud"), "[hud] text 'Энергия: 8500'");
        // The 30-point hit is deadly, so the save spends 8000 of 8500, leaving 500. It sets health
        // to 1 and adds the checked effect.
        has(game.run("hurt 30"), "Философский камень сохранил вашу жизнь! (-8000 энергии)", "[health] 1.0");
        assertEquals(500, game.energy().getEnergy());
        assertTrue(game.host.player().getActiveEffectsMap().containsKey(MobEffects.f_19605_));
    }

    @Test
    void tooltipShowsPricesFromBasePricesAndRecipes() {
        // Recipes for the iron block from three ingots and for glass smelted from sand are added
        // before the tooltips are read.
        game.run("recipe crafting minecraft:iron_block 1 minecraft:iron_ingot minecraft:iron_ingot minecraft:iron_ingot",
                "recipe smelting minecraft:glass minecraft:sand", "give minecraft:diamond", "give minecraft:iron_block", "give minecraft:glass");
        // Slot 0 shows its base price of 8192, slot 1 the block at 768 (three ingots at 256), and
        // slot 2 the glass at 1.
        has(game.run("tooltip"), "Цена: 8192");
        has(game.run("select 1", "tooltip"), "Цена: 768");
        has(game.run("select 2", "tooltip"), "Цена: 1");
    }

    @Test
    void chestsHoldTheEarthCircleOnceInAboutTwelve() {
        // Rolls the dungeon table 2000 times, and the regex keeps only the digits after
        // earth_alchemy_circle=.
        String printed = game.run("loot minecraft:chests/simple_dungeon 2000");
        int found = Integer.parseInt(printed.replaceAll("(?s).*earth_alchemy_circle=(\\d+).*", "$1").trim());
        // One in twelve of 2000 is about 167, and the range of 120 to 200 allows for chance.
        assertTrue(found > 120 && found < 200, printed);
        // 200 rolls of the zombie table report nothing.
        has(game.run("loot minecraft:entities/zombie 200"), ": nothing");
    }

    @Test
    void tooltipsOfCirclesAndTheStone() {
        game.run("give examplemod:fire_alchemy_circle", "offhand examplemod:philosopher_stone");
        // tooltip reads the main-hand fire circle, and tooltip off reads the off-hand stone.
        has(game.run("tooltip", "tooltip off"), "Требуется опыта: 250 XP", "Энергия: 0");
    }

    @Test
    void circleRendererDrawsTheStoredItem() {
        game.run("setblock 0 64 2 examplemod:alchemy_circle west");
        // An empty circle renders nothing, so only the echoed command is stripped away.
        assertEquals("", game.run("render 0 64 2").replace("> render 0 64 2", "").strip());
        game.run("give minecraft:coal", "use 0 64 2");
        // For a circle facing west the coal is drawn at x 0.98 of the block, scaled to 0.40.
        has(game.run("render 0 64 2"), "[render] item minecraft:coal x1 FIXED at 0.98 0.50 0.50 scale 0.40");
    }

    @Test
    void saveAndLoadKeepKnowledgeEnergyCircleAndTableContents() {
        game.learn("water");
        game.energy().setEnergy(700);
        // The learned water circle, the 700 energy, the circle's coal and the table's fire circle
        // in slot 0 must all survive the reload.
        game.run("setblock 0 64 2 examplemod:alchemy_circle", "give minecraft:coal", "use 0 64 2",
                "setblock 2 64 0 examplemod:alchemy_table", "give examplemod:fire_alchemy_circle", "use 2 64 0", "move 28 0", "close", "reload");
        assertTrue(game.knowledge().hasKnowledge("water"));
        assertEquals(700, game.energy().getEnergy());
        assertEquals("minecraft:coal x1", game.<AlchemyCircleBlockEntity>blockEntity(0, 64, 2).getItem().toString());
        assertEquals("examplemod:fire_alchemy_circle x1",
                game.<AlchemyTableBlockEntity>blockEntity(2, 64, 0).itemHandler.getStackInSlot(0).toString());
    }
}
