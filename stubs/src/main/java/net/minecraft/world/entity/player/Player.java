// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    protected final Inventory inventory;
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    public int f_36079_;

    protected Player(Level level, @Nullable Inventory shared) {
        super("minecraft:player", 20, level);
        inventory = shared != null ? shared : new Inventory(this);
        f_36095_ = new InventoryMenu(inventory);
        f_36096_ = f_36095_;
    }

    public Inventory m_150109_() { return inventory; }

    public double getEyeHeight() { return 1.62; }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.offhand.get(0);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack); else inventory.offhand.set(0, stack);
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    public void m_6915_() { f_36096_ = f_36095_; }

    /**
     * Only the point total changes here, where the game also updates the level and the progress
     * toward the next one.
     */
    public void m_6756_(int points) { f_36079_ = Math.max(0, f_36079_ + points); }

    /** Points the next level takes at this level, as in the game. */
    public static int xpNeededForLevel(int level) {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    /**
     * The level is derived from the total alone because this stub stores no separate level: 7
     * points give level 1, since level 0 costs 7 and the 0 left over is under level 1's cost of 9.
     */
    public int experienceLevel() {
        int level = 0;
        for (int left = f_36079_; left >= xpNeededForLevel(level); level++) left -= xpNeededForLevel(level);
        return level;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        super.saveWithoutId(tag);
        tag.m_128365_("Inventory", inventory.save(new ListTag()));
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128405_("XpTotal", f_36079_);
        return tag;
    }

    public void load(CompoundTag tag) {
        super.load(tag);
        inventory.load(tag.m_128437_("Inventory", 10));
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_36079_ = tag.m_128451_("XpTotal");
    }
}
