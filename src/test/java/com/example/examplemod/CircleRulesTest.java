/*
 * Checks the chalk-ring validator, the validation manager's chat replies and the element effects
 * of an activated circle. JUnit makes a new instance per test method, and with it a new Game, so
 * every test runs in a fresh world. Rings are drawn with Game.ring as square outlines at y=64, and
 * validate asks AlchemyCircleValidator about them from a chosen chalk block. The effect tests
 * first store a coal in a circle, then call AlchemyCircleEffects.activate directly and read blocks
 * and particles back through the host's show and tick commands.
 */
package com.example.examplemod;

import static com.example.examplemod.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.alchemy.AlchemyCircleEffects;
import com.example.examplemod.alchemy.AlchemyCircleValidator;
import com.example.examplemod.alchemy.AlchemyCircleValidator.CircleResult;
import com.example.examplemod.block.AlchemyChalkBlock;
import com.example.examplemod.block.entity.AlchemyCircleBlockEntity;
import com.example.examplemod.optimization.PhilosopherCircleValidationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.npc.Villager;

import org.junit.jupiter.api.Test;

/** The rules of chalk rings and of circle effects. */
class CircleRulesTest {
    private final Game game = new Game();

    /**
     * The height is fixed at y=64, the plane Game.ring draws on, so x and z alone name the block
     * that validation starts from.
     */
    private CircleResult validate(int x, int z) {
        return AlchemyCircleValidator.validateDoubleCircle(game.host.level(), new BlockPos(x, 64, z));
    }

    @Test
    void validatorFindsTheOtherRingInsideOrAround() {
        // The 5-by-5 outline from 3,3 to 7,7 holds 4*5-4 = 16 blocks, and the 11-by-11 outline
        // from 0,0 to 10,10 holds 4*11-4 = 40; the chain sizes below must match these.
        game.ring("alchemy_chalk", 3, 3, 7, 7);
        game.ring("alchemy_nezer_chalk", 0, 0, 10, 10);
        CircleResult fromInner = validate(3, 3);
        assertTrue(fromInner.isValid);
        assertEquals(40, fromInner.outerChain.size());
        assertEquals(16, fromInner.innerChain.size());
        // The centre is the midpoint of the inner square, (3+7)/2 = 5 on both axes.
        assertEquals(new BlockPos(5, 64, 5), fromInner.centerPos);
        CircleResult fromOuter = validate(0, 0);
        assertTrue(fromOuter.isValid);
        assertEquals(16, fromOuter.innerChain.size());

        // The block kinds are swapped here, and the larger ring must still come back as the outer
        // chain, so its first block is plain chalk.
        game.ring("alchemy_nezer_chalk", 33, 3, 37, 7);
        game.ring("alchemy_chalk", 30, 0, 40, 10);
        CircleResult reverse = validate(33, 3);
        assertTrue(reverse.isValid);
        assertTrue(game.host.level().m_8055_(reverse.outerChain.iterator().next()).m_60734_() instanceof AlchemyChalkBlock);

        // the outer ring's left wall steps in at z=63, two blocks wide in that row
        game.run("fill 60 64 60 70 64 60 examplemod:alchemy_nezer_chalk", "fill 70 64 60 70 64 70 examplemod:alchemy_nezer_chalk",
                "fill 61 64 70 70 64 70 examplemod:alchemy_nezer_chalk", "fill 60 64 60 60 64 63 examplemod:alchemy_nezer_chalk",
                "fill 61 64 63 61 64 70 examplemod:alchemy_nezer_chalk");
        // The inner square sits inside an outer ring that is not a rectangle, and validation from
        // the inner ring must still succeed.
        game.ring("alchemy_chalk", 63, 63, 67, 67);
        assertTrue(validate(63, 63).isValid);
    }

    @Test
    void validatorRefusesShortChainsLoneRingsAndOtherBlocks() {
        // A straight five-block chalk line inside a closed nezer ring gives no closed inner chain.
        game.run("fill 0 64 0 4 64 0 examplemod:alchemy_chalk");
        game.ring("alchemy_nezer_chalk", -3, -3, 8, 8);
        assertFalse(validate(0, 0).isValid);
        // A closed chalk ring with no nezer ring around it is refused on its own.
        game.ring("alchemy_chalk", 20, 20, 24, 24);
        assertFalse(validate(20, 20).isValid);
        // This ten-block line inside the 16-by-11 nezer ring is refused both from the line and
        // from the outer ring.
        game.run("fill 43 64 45 52 64 45 examplemod:alchemy_chalk");
        game.ring("alchemy_nezer_chalk", 40, 40, 55, 50);
        assertFalse(validate(43, 45).isValid);
        assertFalse(validate(40, 40).isValid);
        // Neither ring reaches 30,30, so validation starts on a block that holds no chalk.
        assertFalse(validate(30, 30).isValid);
    }

    @Test
    void validationManagerAnswersEachCase() {
        // Without this knowledge the manager answers only with its not-learned reply, as JobsTest
        // shows.
        game.knowledge().addKnowledge("philosopher");
        game.run("fill 0 64 0 4 64 0 examplemod:alchemy_chalk");
        // The five blocks from x=0 to x=4 fall below the minimum of 8 that the message names.
        has(game.run("use 0 64 0"), "Круг не замкнут! Найдено блоков: 5, нужно минимум 8.");
        // Ten blocks pass the size check, but a straight line still does not close.
        game.run("fill 0 64 0 9 64 0 examplemod:alchemy_chalk");
        has(game.run("use 0 64 0"), "Круг не замкнут! Найдено блоков: 10");
        // Clearing x=5..9 leaves the five-block line, which becomes a stray candidate for the next
        // step.
        game.run("fill 5 64 0 9 64 0 minecraft:air");

        game.ring("alchemy_nezer_chalk", 10, 0, 14, 4);
        // The 5-by-5 nezer ring is 16 blocks. The five-block line is the only inner candidate, and
        // its best chain is 5.
        has(game.run("use 10 64 0"), "Внешний круг замкнут (16 блоков).", "Поиск внутреннего круга...",
                "Найдено кандидатов: 5", "Внутренний круг не найден в радиусе 30 блоков! Кандидатов: 5, лучшая цепочка: 5");

        game.run("fill 0 64 0 4 64 0 minecraft:air");
        // With the line gone no candidate remains, so only the not-found sentence is checked.
        has(game.run("use 10 64 0"), "Внутренний круг не найден в радиусе 30 блоков!");
        // This 11-by-11 chalk ring of 40 blocks encloses the nezer ring from 10,0 to 14,4.
        game.ring("alchemy_chalk", 7, -3, 17, 7);
        has(game.run("use 10 64 0", "screen"), "Внутренний круг найден и замкнут! (40 блоков)", "[screen] Философский круг");

        // y=63 lies below the chalk plane, so the manager starts on a block that is not chalk. The
        // following run with no commands only collects its reply.
        PhilosopherCircleValidationManager.start(game.host.level(), new BlockPos(0, 63, 0), game.host.player());
        has(game.run(), "Это не блок алхимического меда!");
    }

    /**
     * Places the circle at 0,64,0 and stores the coal from slot 0 in it. For radius 1 it toggles
     * the block entity's radius first, then runs the effect with the given power and radius.
     */
    private void activate(String circle, long power, int radius) {
        game.run("setblock 0 64 0 examplemod:alchemy_circle", "give minecraft:coal", "select 0", "use 0 64 0");
        if (radius == 1) game.<AlchemyCircleBlockEntity>blockEntity(0, 64, 0).toggleEffectRadius();
        AlchemyCircleEffects.activate(game.host.level(), new BlockPos(0, 64, 0), Direction.UP, circle, power, radius);
    }

    private String show(int x, int y, int z) {
        return game.run("show " + x + " " + y + " " + z);
    }

    @Test
    void fireWeakBurnsThePlaneAndStrongRisesAndIgnites() {
        // Power 10 at radius 1 lights the 3-by-3 plane, so the corner 1,64,1 burns while nothing
        // rises above the centre.
        activate("fire", 10, 1);
        has(show(1, 64, 1), "minecraft:fire");
        has(show(0, 65, 0), "minecraft:air");

        // There is no circle block at 9,64,9, and power 11 puts no fire on the plane there.
        AlchemyCircleEffects.activate(game.host.level(), new BlockPos(9, 64, 9), Direction.UP, "fire", 11, 0);
        has(show(9, 64, 9), "minecraft:air");

        Villager villager = new Villager(game.host.level());
        villager.m_6034_(5.5, 64, 0.5);
        game.host.level().m_7967_(villager);
        // The player is teleported up to y=80, so only the villager stands on the circle at
        // 5,64,0.
        game.run("tp 5.5 80 0.5", "setblock 5 64 0 examplemod:alchemy_circle");
        AlchemyCircleEffects.activate(game.host.level(), new BlockPos(5, 64, 0), Direction.UP, "fire", 11, 0);
        // The strong fire shows six blocks up, at y=70, with flame particles. The villager must be
        // burning, with its checked motion value above 0.4.
        has(show(5, 70, 0), "minecraft:fire", "minecraft:flame");
        assertTrue(villager.getRemainingFireTicks() > 0 && villager.m_20184_().f_82480_ > 0.4);
    }

    @Test
    void activationDropsTheStoredItemOnce() {
        activate("fire", 10, 0);
        String printed = game.run("tick");
        // Splitting with limit -1 keeps trailing empty strings, so n matches always give n+1
        // parts, even when the text ends with a match; one drop gives 2 parts and a count of 1.
        assertEquals(1, printed.split("\\[drop] minecraft:coal", -1).length - 1, printed);
        has(show(0, 64, 0), "minecraft:fire");
    }

    @Test
    void waterWeakFloodsForAWhileAndStrongPushes() {
        activate("water", 1, 0);
        // The water stays for 59 ticks after activation and is gone on the 60th, leaving smoke.
        has(game.run("tick 59", "show 0 64 0"), "minecraft:water");
        has(game.run("tick", "show 0 64 0"), "[show] minecraft:air", "minecraft:smoke");

        Villager villager = new Villager(game.host.level());
        villager.m_6034_(0.5, 65, 0.5);
        game.host.level().m_7967_(villager);
        activate("water", 50, 0);
        // Power 50 sets the villager's checked motion value to exactly 0.9, within 1e-9, and
        // leaves the centre block air.
        assertEquals(0.9, villager.m_20184_().f_82480_, 1e-9);
        has(show(0, 64, 0), "[show] minecraft:air", "minecraft:bubble", "minecraft:splash");
    }

    @Test
    void earthWeakGrowsColumnsAndStrongRaisesADome() {
        activate("earth", 5, 1);
        // Power 5 at radius 1 puts stone at the corner column after one tick but not yet at y=67;
        // 20 more ticks bring it up to y=70.
        has(game.run("tick", "show 1 64 1"), "minecraft:stone");
        has(show(1, 67, 1), "minecraft:air");
        has(game.run("tick 20", "show 1 70 1"), "minecraft:stone");

        // Clears the grown columns so the strong effect starts on empty air.
        game.run("fill -1 64 -1 1 70 1 minecraft:air");
        activate("earth", 500, 0);
        // Power 500 leaves stone at y=69 but air at y=67 and y=60, so the top is solid and the
        // inside hollow.
        has(show(0, 69, 0), "minecraft:stone");
        has(show(0, 67, 0), "minecraft:air");
        has(show(0, 60, 0), "minecraft:air");
    }
}
