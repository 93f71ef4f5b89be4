// Stand-in of the game (not Minecraft or Forge): loads the mod as FML does and plays the game's and the player's part from typed commands.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class GameHost {
    private static final Map<String, Function<Level, LivingEntity>> MOBS = Map.of(
            "villager", Villager::new, "pillager", Pillager::new, "witch", Witch::new, "zombie", Zombie::new);

    /** The mod is loaded once a process, as the game does; each host gets a new world. */
    private static String modId;
    private static IEventBus modBus;
    private static List<KeyMapping> keyMappings;
    private static final List<String> LOAD_REPORT = new ArrayList<>();

    private final PrintStream out;
    private final MinecraftServer server = new MinecraftServer();
    private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();
    private ServerLevel level;
    private ServerPlayer player;

    public static void main(String[] args) throws Exception {
        GameHost host = new GameHost(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) host.run(line);
    }

    public GameHost(PrintStream out) throws Exception {
        this.out = out;
        loadMod();
        LOAD_REPORT.forEach(out::println);
        server.chat = message -> out.println("[chat] " + message);
        enterWorld(server.overworld(), null);
    }

    public ServerPlayer player() { return player; }
    public ServerLevel level() { return level; }

    private static synchronized void loadMod() throws Exception {
        if (modId != null) return;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        // Takes only the first modId in mods.toml, so a file that declares several mods loads just
        // its first, unlike FML.
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        String mod = id.group(1);
        Path root = toml.getProtocol().equals("jar")
                ? FileSystems.newFileSystem(toml.toURI(), Map.of()).getPath("/")
                : Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Loads every class file under the mod root, without initialising it, to read its
            // annotations, where FML finds them by scanning bytecode without loading classes.
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                classes.add(Class.forName(name, false, loader));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(mod))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + mod + "\") class"));

        Class.forName(Blocks.class.getName(), true, loader);
        Class.forName(Items.class.getName(), true, loader);
        modBus = new EventBus();
        FMLJavaModLoadingContext.begin(modBus);
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The host always plays a physical client, so subscribers limited to the dedicated
            // server never register.
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(mod)) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // RegisterEvent goes out for these four registries only, where FML posts one for every
        // registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        // Setup events run one after another on the calling thread, where FML hands them to
        // parallel worker threads.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        keyMappings = keys.getMappings();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modId = mod;
        List<Block> blocks = own(ForgeRegistries.BLOCKS);
        List<BlockEntityType<?>> blockEntities = own(ForgeRegistries.BLOCK_ENTITY_TYPES);
        List<MenuType<?>> menus = own(ForgeRegistries.MENU_TYPES);
        LOAD_REPORT.add("[load] " + mod + " (" + modClass.getName() + "): " + own(ForgeRegistries.ITEMS).size() + " items, " + blocks.size() + " blocks, "
                + blockEntities.size() + " block entity types, " + menus.size() + " menus");
        LOAD_REPORT.add("[load] screens for " + menus.stream().filter(MenuScreens::hasScreen).count() + " menus, cutout layer for "
                + blocks.stream().filter(b -> ItemBlockRenderTypes.getRenderLayer(b) == RenderType.m_110463_()).count() + " blocks, renderers for "
                + blockEntities.stream().filter(t -> BlockEntityRenderers.create(t) != null).count() + " block entity types");
        NetworkRegistry.channels().forEach(channel -> LOAD_REPORT.add("[load] channel " + channel.getName() + ": " + channel.getMessages().size() + " messages"));
        keyMappings.forEach(key -> LOAD_REPORT.add("[load] key " + key.getName() + " = " + (char) key.getKeyCode()));
    }

    private static <V> List<V> own(IForgeRegistry<V> registry) {
        return registry.getKeys().stream().filter(key -> key.getNamespace().equals(modId)).map(registry::getValue).toList();
    }

    private void enterWorld(ServerLevel world, CompoundTag playerData) {
        level = world;
        player = new ServerPlayer(server, level);
        player.m_6034_(0.5, 64, 0.5);
        if (playerData != null) player.load(playerData);
        level.m_7967_(player);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.setScreen(null);
        minecraft.f_91073_ = new ClientLevel(level);
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, player);
    }

    /** Runs one command line and prints what came of it. */
    public void run(String line) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        out.println("> " + line);
        try {
            execute(line.split("\\s+"));
        } catch (RuntimeException e) {
            out.println("[error] " + e);
        }
        level.log.forEach(out::println);
        level.log.clear();
        level.particles.forEach((name, count) -> out.println("[particles] " + name + " x" + count));
        level.particles.clear();
    }

    private void execute(String[] a) {
        Minecraft minecraft = Minecraft.m_91087_();
        InteractionHand hand = a[a.length - 1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        switch (a[0]) {
            case "setblock" -> {
                BlockState state = block(a[4]).m_49966_();
                if (a.length > 5) {
                    DirectionProperty facing = (DirectionProperty) state.m_60734_().getStateDefinition().getProperties().stream()
                            .filter(p -> p.getName().equals("facing")).findFirst().orElseThrow(() -> new IllegalArgumentException(a[4] + " has no facing"));
                    state = state.m_61124_(facing, Direction.valueOf(a[5].toUpperCase()));
                }
                level.m_7731_(pos(a, 1), state, 3);
            }
            case "fill" -> {
                BlockPos from = pos(a, 1), to = pos(a, 4);
                for (int x = Math.min(from.m_123341_(), to.m_123341_()); x <= Math.max(from.m_123341_(), to.m_123341_()); x++)
                    for (int y = Math.min(from.m_123342_(), to.m_123342_()); y <= Math.max(from.m_123342_(), to.m_123342_()); y++)
                        for (int z = Math.min(from.m_123343_(), to.m_123343_()); z <= Math.max(from.m_123343_(), to.m_123343_()); z++)
                            level.m_7731_(new BlockPos(x, y, z), block(a[7]).m_49966_(), 3);
            }
            case "give" -> player.m_150109_().m_36054_(new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "offhand" -> player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(a[1]);
            case "xp" -> {
                for (int i = Integer.parseInt(a[1]); i > 0; i--) player.m_6756_(ServerPlayer.xpNeededForLevel(player.experienceLevel()));
                out.println("[xp] level " + player.experienceLevel() + " (" + player.f_36079_ + " points)");
            }
            case "summon" -> {
                LivingEntity mob = MOBS.get(a[1].replace("minecraft:", "")).apply(level);
                mob.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                level.m_7967_(mob);
            }
            case "tp" -> player.m_6034_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "look" -> player.lookAt(new Vec3(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
            case "recipe" -> {
                if (a[1].equals("smelting")) {
                    level.m_7465_().add(new SmeltingRecipe(Ingredient.of(item(a[3])), new ItemStack(item(a[2]))));
                } else {
                    NonNullList<Ingredient> ingredients = NonNullList.create();
                    for (int i = 4; i < a.length; i++) ingredients.add(a[i].equals("-") ? Ingredient.EMPTY : Ingredient.of(item(a[i])));
                    level.m_7465_().add(new ShapedRecipe(ingredients, new ItemStack(item(a[2]), Integer.parseInt(a[3]))));
                }
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.tick();
            }
            case "reload" -> reload();
            case "loot" -> loot(new ResourceLocation(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
            case "use" -> {
                BlockPos pos = pos(a, 1);
                BlockState state = level.m_8055_(pos);
                boolean handsFull = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
                // When this check lets the block act, nothing falls back to the held item's use on
                // the block as it does in the game, and the hit is always the top face at the
                // block centre.
                if (!(player.m_6144_() && handsFull)) {
                    out.println("[use] " + state.m_60734_().m_6227_(state, level, pos, player, hand, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
                }
            }
            case "useitem" -> out.println("[use] " + player.m_21120_(hand).m_41720_().m_7203_(level, player, hand).result());
            case "break" -> breakBlock(pos(a, 1));
            case "pickup" -> {
                for (Entity entity : List.copyOf(level.getAllEntities())) {
                    // An item entity is taken as soon as this test against the player's position
                    // passes, with no pickup-delay check, where the game picks items up when the
                    // player touches them.
                    if (entity instanceof ItemEntity item && entity.m_20275_(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= 9) {
                        out.println("[pickup] " + item.getItem());
                        player.m_150109_().m_36054_(item.getItem());
                        if (item.getItem().m_41619_()) level.removeEntity(item);
                    }
                }
            }
            case "sneak" -> player.setShiftKeyDown(a[1].equals("on"));
            case "key" -> {
                // For letters and digits the upper-case character code equals the GLFW key code;
                // one press (action 1) is sent and no release follows.
                int code = Character.toUpperCase(a[1].charAt(0));
                keyMappings.stream().filter(key -> key.getKeyCode() == code).forEach(KeyMapping::click);
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code, 0, 1, 0));
            }
            case "click" -> {
                String label = String.join(" ", List.of(a).subList(1, a.length));
                Screen screen = minecraft.f_91080_;
                if (screen == null) throw new IllegalStateException("no screen is open");
                screen.getRenderables().stream().filter(r -> r instanceof Button b && b.getMessage().getString().equals(label)).findFirst()
                        .map(Button.class::cast).orElseThrow(() -> new IllegalArgumentException("no button '" + label + "'")).m_5691_();
            }
            case "move" -> {
                move(player.f_36096_, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                player.f_36096_.m_38946_();
            }
            case "close" -> minecraft.f_91074_.m_6915_();
            case "hurt" -> {
                player.hurt(Float.parseFloat(a[1]));
                out.println("[health] " + player.m_21223_());
            }
            case "screen" -> {
                Screen screen = minecraft.f_91080_;
                if (screen == null) {
                    out.println("[screen] none");
                } else {
                    GuiGraphics graphics = new GuiGraphics();
                    screen.m_88315_(graphics, -1, -1, 0);
                    out.println("[screen] " + screen.getTitle().getString());
                    graphics.drawn.forEach(line -> out.println("[screen] " + line));
                }
            }
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics();
                MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
                graphics.drawn.forEach(line -> out.println("[hud] " + line));
            }
            case "tooltip" -> {
                ItemStack stack = minecraft.f_91074_.m_21120_(hand);
                List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
                // Only the hover name, the item's m_7373_ lines and Forge's tooltip event fill the
                // list, where the game's tooltip also adds enchantment, attribute and other
                // sections.
                stack.m_41720_().m_7373_(stack, minecraft.f_91073_, lines, TooltipFlag.NORMAL);
                MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, minecraft.f_91074_, lines, TooltipFlag.NORMAL));
                lines.forEach(line -> out.println("[tooltip] " + line.getString()));
            }
            case "render" -> {
                BlockEntity blockEntity = level.m_7702_(pos(a, 1));
                BlockEntityRenderer<BlockEntity> renderer = blockEntity == null ? null : BlockEntityRenderers.create(blockEntity.getType());
                if (renderer == null) throw new IllegalStateException("no block entity renderer there");
                minecraft.m_91291_().drawn.clear();
                // The packed light 15728880 is full brightness, and the renderer draws once with
                // zero partial ticks.
                renderer.m_6922_(blockEntity, 0, new PoseStack(), new MultiBufferSource() { }, 15728880, OverlayTexture.f_118083_);
                minecraft.m_91291_().drawn.forEach(line -> out.println("[render] " + line));
            }
            case "creative" -> {
                for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
                    BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                    modBus.post(event);
                    event.getEntries().forEach(stack -> out.println("[creative] " + tab.location() + ": " + stack.m_41720_()));
                }
            }
            case "show" -> {
                BlockPos pos = pos(a, 1);
                out.println("[show] " + level.m_8055_(pos));
                if (level.m_7702_(pos) != null) out.println("[show] " + level.m_7702_(pos).saveWithFullMetadata());
            }
            case "inv" -> {
                for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
                    ItemStack stack = player.m_150109_().m_8020_(slot);
                    if (!stack.m_41619_()) out.println("[inv] " + (slot < 36 ? "slot " + slot : "offhand") + ": " + stack);
                }
                CompoundTag data = player.saveWithoutId(new CompoundTag());
                out.println("[inv] selected " + player.m_150109_().f_35977_ + ", xp level " + player.experienceLevel() + " (" + player.f_36079_
                        + " points), health " + player.m_21223_() + ", " + data.get("ForgeCaps"));
            }
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    /** Survival breaking: the block goes, then its drops and whatever it spawns after the break. */
    private void breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || !level.m_7471_(pos, false)) return;
        // No break event is posted and no tool or harvest check is made; once the level call
        // succeeds, each stack from the block's drop list pops out at the block centre.
        state.m_60734_().m_49635_(state, new LootParams.Builder(level)).forEach(drop -> Block.m_49840_(level, pos, drop));
        state.m_60734_().m_213646_(state, level, pos, player.m_21205_(), true);
    }

    /** Drags the stack in one slot onto another, as a player does with the mouse; what does not fit goes back. */
    private void move(AbstractContainerMenu menu, int from, int to) {
        if (Math.max(from, to) >= menu.f_38839_.size()) throw new IllegalArgumentException("the open menu has " + menu.f_38839_.size() + " slots");
        Slot source = menu.f_38839_.get(from), target = menu.f_38839_.get(to);
        if (!source.m_6657_() || !source.mayPickup(player)) throw new IllegalStateException("nothing to take from slot " + from);
        ItemStack carried = source.remove(source.m_7993_().m_41613_());
        ItemStack there = target.m_7993_();
        // A stack the target will not merge with stays where it is and everything goes back to the
        // source, where the game's pickup click would swap the two stacks.
        if (target.m_5857_(carried)) {
            if (there.m_41619_()) {
                target.m_5852_(carried.m_41620_(target.m_5866_(carried)));
            } else if (ItemStack.m_150942_(there, carried)) {
                int moved = Math.min(carried.m_41613_(), target.m_5866_(carried) - there.m_41613_());
                carried.m_41774_(moved);
                there.m_41769_(moved);
                target.m_5852_(there);
            }
        }
        if (!carried.m_41619_()) {
            if (source.m_6657_()) {
                source.m_7993_().m_41769_(carried.m_41613_());
                source.m_5852_(source.m_7993_());
            } else {
                source.m_5852_(carried);
            }
        }
    }

    private void loot(ResourceLocation name, int chests) {
        // Each table starts empty, so only entries that LootTableLoadEvent handlers add are ever
        // rolled, where the game first loads the table from data; each name is built once per
        // host.
        LootTable table = lootTables.computeIfAbsent(name, key -> {
            LootTable loaded = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(key, loaded));
            return loaded;
        });
        Map<String, Integer> found = new LinkedHashMap<>();
        for (int i = 0; i < chests; i++) table.getRandomItems(level.f_46441_).forEach(stack -> found.merge(stack.m_41720_().toString(), stack.m_41613_(), Integer::sum));
        out.println("[loot] " + chests + " chests of " + name + ": " + (found.isEmpty() ? "nothing" : found));
    }

    /** Saves the world's block entities and the player to NBT and loads them into a new level and player; blocks are copied as they are. */
    @SuppressWarnings("unchecked")
    private void reload() {
        CompoundTag playerData = player.saveWithoutId(new CompoundTag());
        ServerLevel fresh = new ServerLevel(server);
        // Block states carry over as they are and never pass through NBT; only block entities and
        // the player are saved and loaded, unlike a game that reloads from disk.
        fresh.getBlocks().putAll(level.getBlocks());
        for (BlockEntity old : level.getBlockEntities().values()) {
            CompoundTag tag = old.saveWithFullMetadata();
            BlockPos pos = new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"));
            BlockEntityType<BlockEntity> type = (BlockEntityType<BlockEntity>) ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(tag.getString("id")));
            BlockEntity loaded = type.create(pos, fresh.m_8055_(pos));
            loaded.m_142466_(tag);
            fresh.setBlockEntity(loaded);
        }
        server.setOverworld(fresh);
        enterWorld(fresh, playerData);
        out.println("[reload] world and player saved and loaded");
    }

    private static BlockPos pos(String[] a, int at) {
        return new BlockPos(Integer.parseInt(a[at]), Integer.parseInt(a[at + 1]), Integer.parseInt(a[at + 2]));
    }

    private static Block block(String id) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) throw new IllegalArgumentException("unknown block " + id);
        return block;
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }
}
