// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.f_50016_, new Item.Properties()));
    public static final Item f_41905_ = register("stone", new BlockItem(Blocks.f_50069_, new Item.Properties()));
    public static final Item f_42594_ = register("cobblestone");
    public static final Item f_42329_ = register("dirt");
    public static final Item f_41830_ = register("sand");
    public static final Item f_41837_ = register("oak_log");
    public static final Item f_41838_ = register("spruce_log");
    public static final Item f_41839_ = register("birch_log");
    public static final Item f_41840_ = register("jungle_log");
    public static final Item f_41841_ = register("acacia_log");
    public static final Item f_41842_ = register("dark_oak_log");
    public static final Item f_220179_ = register("mangrove_log");
    public static final Item f_271090_ = register("cherry_log");
    public static final Item f_42647_ = register("oak_planks");
    public static final Item f_42700_ = register("spruce_planks");
    public static final Item f_42753_ = register("birch_planks");
    public static final Item f_42794_ = register("jungle_planks");
    public static final Item f_42795_ = register("acacia_planks");
    public static final Item f_220174_ = register("mangrove_planks");
    public static final Item f_271154_ = register("cherry_planks");
    public static final Item f_243694_ = register("bamboo_planks");
    public static final Item f_42797_ = register("crimson_planks");
    public static final Item f_42798_ = register("warped_planks");
    public static final Item f_42048_ = register("netherrack");
    public static final Item f_42049_ = register("soul_sand");
    public static final Item f_42054_ = register("glowstone");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42414_ = register("charcoal");
    public static final Item f_151052_ = register("copper_ingot");
    public static final Item f_151051_ = register("raw_copper");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_151050_ = register("raw_iron");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_151053_ = register("raw_gold");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42419_ = register("netherite_scrap");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42534_ = register("lapis_lazuli");
    public static final Item f_42692_ = register("quartz");
    public static final Item f_151049_ = register("amethyst_shard");
    public static final Item f_42545_ = register("ender_eye");
    public static final Item STICK = register("stick");
    public static final Item GLASS = register("glass");
    public static final Item IRON_BLOCK = register("iron_block");

    /**
     * Makes a plain Item, so entries such as dirt, cobblestone and the logs are not the BlockItem
     * the game uses for them; only air and stone are block items here.
     */
    private static Item register(String id) { return register(id, new Item(new Item.Properties())); }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(id, item);
        return item;
    }
}
