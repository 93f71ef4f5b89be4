/*
 * Mod entry point. It declares deferred registries for items, blocks, block entity types and menu
 * types, then fills them with the ruby, four alchemy circles, the philosopher stone, the glove,
 * and the alchemy table with its block item, entity type and menus. The constructor attaches these
 * registries and the setup, creative-tab, key-mapping, renderer and capability listeners to the
 * mod event bus. The nested ForgeEvents class handles game events: it attaches knowledge and
 * energy capabilities to players, spends 8000 energy to cancel a lethal hit, syncs energy to
 * clients, and adds a chance of an earth circle to chest loot.
 */
package com.example.examplemod;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.entity.ModBlockEntities;
import com.example.examplemod.client.AlchemyCircleBlockEntityRenderer;
import com.example.examplemod.client.AlchemyCircleScreen;
import com.example.examplemod.client.AlchemyGloveScreen;
import com.example.examplemod.client.HudRenderer;
import com.example.examplemod.client.ModKeyBinds;
import com.example.examplemod.client.PhilosopherCircleScreen;
import com.example.examplemod.item.AlchemyGloveItem;
import com.example.examplemod.item.PhilosopherStoneItem;
import com.example.examplemod.menu.AlchemyCircleMenu;
import com.example.examplemod.menu.AlchemyGloveMenu;
import com.example.examplemod.menu.PhilosopherCircleMenu;
import com.example.examplemod.network.EnergySyncPacket;
import com.example.examplemod.optimization.PhilosopherCircleValidationManager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("examplemod")
public class ExampleMod {

    public static final String MOD_ID = "examplemod";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MOD_ID);

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, MOD_ID);

    public static final RegistryObject<Item> RUBY =
            ITEMS.register("ruby", () -> new Item(new Item.Properties()));

    /**
     * Each circle gets an id and an XP requirement: water 100, fire 250, earth 200, philosopher
     * 500. These numbers are what the item tooltip and the table screen display.
     */
    public static final RegistryObject<Item> WATER_ALCHEMY_CIRCLE =
            ITEMS.register("water_alchemy_circle", () -> new AlchemyCircleItem("water", 100, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FIRE_ALCHEMY_CIRCLE =
            ITEMS.register("fire_alchemy_circle", () -> new AlchemyCircleItem("fire", 250, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> EARTH_ALCHEMY_CIRCLE =
            ITEMS.register("earth_alchemy_circle", () -> new AlchemyCircleItem("earth", 200, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PHILOSOPHER_ALCHEMY_CIRCLE =
            ITEMS.register("philosopher_alchemy_circle", () -> new AlchemyCircleItem("philosopher", 500, new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> PHILOSOPHER_STONE =
            ITEMS.register("philosopher_stone", () -> new PhilosopherStoneItem(new Item.Properties().m_41487_(1).m_41503_(10000)));

    public static final RegistryObject<Item> ALCHEMY_GLOVE =
            ITEMS.register("alchemy_glove", () -> new AlchemyGloveItem(new Item.Properties().m_41487_(1)));

    // ---------- Block / BlockEntity / Menu ----------
    public static final RegistryObject<Block> ALCHEMY_TABLE_BLOCK =
            BLOCKS.register("alchemy_table", () -> new AlchemyTableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)));

    /**
     * The supplier calls ALCHEMY_TABLE_BLOCK.get() lazily; this works because Forge registers
     * blocks before items.
     */
    public static final RegistryObject<Item> ALCHEMY_TABLE_ITEM =
            ITEMS.register("alchemy_table", () -> new BlockItem(ALCHEMY_TABLE_BLOCK.get(), new Item.Properties()));

    /**
     * The type is built for the table block alone from the AlchemyTableBlockEntity constructor.
     * AlchemyTableBlockEntity in turn reads ALCHEMY_TABLE_BE.get(), so the two registrations
     * depend on each other.
     */
    public static final RegistryObject<BlockEntityType<AlchemyTableBlockEntity>> ALCHEMY_TABLE_BE =
            BLOCK_ENTITIES.register("alchemy_table_be", () -> BlockEntityType.Builder.m_155273_(AlchemyTableBlockEntity::new, ALCHEMY_TABLE_BLOCK.get()).m_58966_(null));

    // Регистрация MenuTypes через IForgeMenuType
    public static final RegistryObject<MenuType<AlchemyTableMenu>> ALCHEMY_TABLE_MENU =
            MENUS.register("alchemy_table_menu",
                    () -> IForgeMenuType.create(AlchemyTableMenu::new));

    public static final RegistryObject<MenuType<AlchemyCircleMenu>> ALCHEMY_CIRCLE_MENU =
            MENUS.register("alchemy_circle_menu",
                    () -> IForgeMenuType.create(AlchemyCircleMenu::new));

    public static final RegistryObject<MenuType<PhilosopherCircleMenu>> PHILOSOPHER_CIRCLE_MENU =
            MENUS.register("philosopher_circle_menu",
                    () -> IForgeMenuType.create(PhilosopherCircleMenu::new));

    public static final RegistryObject<MenuType<AlchemyGloveMenu>> ALCHEMY_GLOVE_MENU =
            MENUS.register("alchemy_glove_menu",
                    () -> IForgeMenuType.create(AlchemyGloveMenu::new));

    public ExampleMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // All four DeferredRegisters must be attached here, before registry events fire, or their
        // RegistryObjects never resolve.
        ITEMS.register(modEventBus);
        BLOCKS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);

        // Регистрация блоков и блок-энтити
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);

        // Регистрируем менеджер проверки кругов
        modEventBus.register(new PhilosopherCircleValidationManager());

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::registerKeys);
        modEventBus.addListener(this::registerRenderers);
        // RegisterCapabilitiesEvent идёт по шине мода, а не по общей шине Forge
        modEventBus.addListener(ForgeEvents::registerCaps);

        // Регистрируем HUD-рендер
        MinecraftForge.EVENT_BUS.register(new HudRenderer());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // The message channel is set up once, during common setup.
        ModMessages.register();
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers screen factories and render layers to the main thread, because setup
        // events run in parallel.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ALCHEMY_TABLE_MENU.get(),
                    (menu, playerInventory, title) -> new AlchemyTableScreen(menu, playerInventory, title));

            MenuScreens.m_96206_(ALCHEMY_CIRCLE_MENU.get(),
                    (menu, playerInventory, title) -> new AlchemyCircleScreen(menu, playerInventory, title));

            MenuScreens.m_96206_(PHILOSOPHER_CIRCLE_MENU.get(),
                    (menu, playerInventory, title) -> new PhilosopherCircleScreen(menu, playerInventory, title));

            MenuScreens.m_96206_(ALCHEMY_GLOVE_MENU.get(),
                    (menu, playerInventory, title) -> new AlchemyGloveScreen(menu, playerInventory, title));

            // Слой рендера для блоков
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ALCHEMY_CIRCLE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ALCHEMY_CIRCLE_PIECE.get(), RenderType.m_110463_());

            // The chalk and stone blocks are guarded by isPresent(), so a missing registration
            // skips the call instead of failing in get().
            if (ModBlocks.ALCHEMY_CHALK.isPresent()) {
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.ALCHEMY_CHALK.get(), RenderType.m_110463_());
            }
            if (ModBlocks.ALCHEMY_NEZER_CHALK.isPresent()) {
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.ALCHEMY_NEZER_CHALK.get(), RenderType.m_110463_());
            }
            if (ModBlocks.ENDER_SOULED_STONE.isPresent()) {
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.ENDER_SOULED_STONE.get(), RenderType.m_110463_());
            }
        });
    }

    private void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(ModKeyBinds.DRAW_CIRCLE_KEY);
        event.register(ModKeyBinds.ALCHEMY_GLOVE_KEY);
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The renderer is bound by constructor reference to a block entity type held in
        // ModBlockEntities, not in this class's BLOCK_ENTITIES register.
        event.registerBlockEntityRenderer(ModBlockEntities.ALCHEMY_CIRCLE_BE.get(), AlchemyCircleBlockEntityRenderer::new);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the two tabs matched here receive these items; every other tab is left unchanged by
        // this handler.
        if (event.getTabKey() == CreativeModeTabs.f_256968_ || event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(RUBY);
            event.accept(WATER_ALCHEMY_CIRCLE);
            event.accept(FIRE_ALCHEMY_CIRCLE);
            event.accept(EARTH_ALCHEMY_CIRCLE);
            event.accept(PHILOSOPHER_ALCHEMY_CIRCLE);
            event.accept(PHILOSOPHER_STONE);
            event.accept(ALCHEMY_TABLE_ITEM);
            event.accept(ALCHEMY_GLOVE);
            // Each optional item is added only when its block resolved, mirroring the checks in
            // client setup; the item RegistryObject itself is not checked.
            if (ModBlocks.ALCHEMY_CHALK.isPresent()) {
                event.m_246326_(ModBlocks.ALCHEMY_CHALK_ITEM.get());
            }
            if (ModBlocks.ALCHEMY_NEZER_CHALK.isPresent()) {
                event.m_246326_(ModBlocks.ALCHEMY_NEZER_CHALK_ITEM.get());
            }
            if (ModBlocks.ENDER_SOULED_STONE.isPresent()) {
                event.m_246326_(ModBlocks.ENDER_SOULED_STONE_ITEM.get());
            }
        }
    }

    // ===== Capability и события =====
    @Mod.EventBusSubscriber(modid = MOD_ID)
    public static class ForgeEvents {

        public static void registerCaps(RegisterCapabilitiesEvent event) {
            event.register(PlayerKnowledge.class);
            event.register(PlayerEnergy.class);
        }

        @SubscribeEvent
        public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
            // Only Player entities receive capabilities, and each provider is added only when that
            // capability is not already present, so a provider is never attached twice under its
            // key.
            if (event.getObject() instanceof Player) {
                if (!event.getObject().getCapability(PlayerKnowledgeProvider.PLAYER_KNOWLEDGE).isPresent()) {
                    event.addCapability(new ResourceLocation(MOD_ID, "properties"), new PlayerKnowledgeProvider());
                }
                if (!event.getObject().getCapability(PlayerEnergyProvider.PLAYER_ENERGY).isPresent()) {
                    event.addCapability(new ResourceLocation(MOD_ID, "player_energy"), new PlayerEnergyProvider());
                }
            }
        }

        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            if (event.getEntity() instanceof ServerPlayer player) {
                // A hit counts as lethal when m_21223_() minus the damage is zero or below. For
                // example, at 6.0 a hit of 6.0 gives 0 and qualifies, while a hit of 5.5 leaves
                // 0.5 and does not.
                if (player.m_21223_() - event.getAmount() <= 0) {
                    player.getCapability(PlayerEnergyProvider.PLAYER_ENERGY).ifPresent(energy -> {
                        // With 8000 or more energy, the hit is cancelled and 8000 is removed
                        // through a negative addEnergy. The player is then set to 1.0 with
                        // m_21153_, given an effect for 100 ticks at amplifier 3, and sent a chat
                        // message. For example, 9500 energy drops to 1500. Below 8000, nothing
                        // here changes the damage.
                        if (energy.getEnergy() >= 8000) {
                            event.setCanceled(true);
                            energy.addEnergy(-8000);
                            player.m_21153_(1.0F);
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 3));
                            player.m_213846_(Component.m_237113_("Философский камень сохранил вашу жизнь! (-8000 энергии)").m_130940_(ChatFormatting.BLUE));
                        }
                    });
                }
            }
        }

        // Раз в секунду отправляем энергию игрока клиенту для HUD
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // The END phase check sends once per tick rather than in both phases. The modulo check
            // on f_19797_ then keeps one tick in 20, for example 0, 20 and 40.
            if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player && player.f_19797_ % 20 == 0) {
                player.getCapability(PlayerEnergyProvider.PLAYER_ENERGY).ifPresent(energy ->
                        ModMessages.sendToPlayer(new EnergySyncPacket(energy.getEnergy()), player));
            }
        }

        @SubscribeEvent
        public static void addEarthScrollToChestLoot(LootTableLoadEvent event) {
            // Tables are filtered by the "chests/" prefix on the string from m_135815_(); any
            // other table returns untouched.
            if (!event.getName().m_135815_().startsWith("chests/")) {
                return;
            }
            // The pool has a constant 1.0 and a single entry, the earth circle, guarded by a 0.08
            // random-chance condition. Each chest filled from a matching table therefore holds it
            // with about an 8 percent chance.
            LootPool pool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0f))
                    .m_79076_(LootItem.m_79579_(EARTH_ALCHEMY_CIRCLE.get()).m_79080_(LootItemRandomChanceCondition.m_81927_(0.08f)))
                    .m_79082_();
            // The pool is appended to the loaded table, and the table's existing pools stay as
            // they were.
            event.getTable().addPool(pool);
        }
    }
}
