/*
 * Server-side state for a placed alchemy circle: one stored item stack, a 0/1 effect-radius flag,
 * a non-negative energy value and a tick counter. While energy is positive, tick emits a rising
 * particle column every 10 ticks, and the column grows with energy. getCirclePower combines the
 * item's price times its count with that energy. Every setter marks the entity changed, and the
 * saved tag is reused as the client update tag and packet, so clients see the item, flag and
 * energy that the renderer and screens read. It also serves as the menu provider that opens the
 * circle menu for a player.
 */
package com.example.examplemod.block.entity;

import com.example.examplemod.PriceManager;
import com.example.examplemod.menu.AlchemyCircleMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AlchemyCircleBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Empty by default. Saving skips it when empty and loading restores empty when the key is
     * missing, so clearing the item survives a reload.
     */
    private ItemStack storedItem = ItemStack.f_41583_;
    /**
     * Only 0 or 1 through toggleEffectRadius, but loading takes whatever integer was saved.
     */
    private int effectRadius = 0;
    private int circleEnergy = 0;
    /**
     * Not saved, so the 10-tick phase restarts after a reload.
     */
    private int tickCounter = 0;

    public AlchemyCircleBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ALCHEMY_CIRCLE_BE.get(), pos, state);
    }

    public void tick() {
        // Client levels return here, which is what lets the ServerLevel cast below hold.
        if (f_58857_.m_5776_()) return;
        // At zero energy the counter freezes rather than resetting, so it resumes from its old
        // value when energy returns.
        if (circleEnergy <= 0) return;

        tickCounter++;
        if (tickCounter >= 10) {  // Каждые 10 тиков (0.5 сек)
            tickCounter = 0;
            spawnEnergyBeam((ServerLevel) f_58857_, f_58858_, circleEnergy);
        }
    }

    /**
     * Spawns the stored stack at the centre of pos; an empty stack or a client level does nothing.
     */
    public void dropItem(Level level, BlockPos pos) {
        if (!storedItem.m_41619_() && !level.f_46443_) {
            Containers.m_18992_(level,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    storedItem);
        }
    }

    private static void spawnEnergyBeam(ServerLevel level, BlockPos pos, int energy) {
        Vec3 center = Vec3.m_82528_(pos).m_82520_(0.5, 0.05, 0.5);
        // Integer division: energy 50 gives 20 + 10 = 30 particles, and the cap of 100 is reached
        // at energy 400.
        int count = Math.min(20 + energy / 5, 100);  // больше энергии = больше частиц
        // Energy 50 gives about 1 + 1.67 = 2.67 blocks; the 4-block cap is reached at energy 90.
        double height = Math.min(1.0 + energy / 30.0, 4.0);  // до 4 блоков вверх

        for (int i = 0; i < count; i++) {
            // t in [0,1) places the particle along the column and also sets its spread, so higher
            // particles scatter wider.
            double t = level.f_46441_.m_188500_();
            double y = center.f_82480_ + t * height;
            // Радиус увеличивается с высотой факела
            double spread = 0.1 + t * 0.15;
            // Offsets span plus or minus spread/2: 0.05 at the base, widening to about 0.125 at
            // the top.
            double dx = (level.f_46441_.m_188500_() - 0.5) * spread;
            double dz = (level.f_46441_.m_188500_() - 0.5) * spread;

            // Each call sends one particle with a small random jitter of (0.01, 0.02, 0.01) and
            // zero speed.
            level.m_8767_(ParticleTypes.f_123746_,
                    center.f_82479_ + dx, y, center.f_82481_ + dz,
                    1, 0.01, 0.02, 0.01, 0.0);

        }
    }

    public ItemStack getItem() {
        return storedItem;
    }

    public void setItem(ItemStack item) {
        this.storedItem = item;
        m_6596_();
    }

    public int getCircleEnergy() {
        return circleEnergy;
    }

    public void setCircleEnergy(int energy) {
        // Negative input is clamped to 0, which also stops tick from emitting particles.
        this.circleEnergy = Math.max(0, energy);
        m_6596_();
    }

    public long getCirclePower() {
        // Returns 0 before the entity has a level, since the price lookup needs one.
        if (f_58857_ == null) return 0;
        // Example: a stack of 4 items priced 25 with energy 10 yields 4 * 25 + 10 = 110.
        long itemPower = storedItem.m_41619_() ? 0 :
                PriceManager.getPrice(storedItem.m_41720_(), f_58857_) * storedItem.m_41613_();
        return itemPower + circleEnergy;
    }

    public int getEffectRadius() {
        return effectRadius;
    }

    public void toggleEffectRadius() {
        // Any non-zero value, including one loaded from the tag, toggles to 0.
        this.effectRadius = (this.effectRadius == 0) ? 1 : 0;
        m_6596_();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Алхимический круг");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Casts the player to ServerPlayer, so this runs only where the player is a server player;
        // the known circle ids are looked up for the menu.
        return new AlchemyCircleMenu(containerId, playerInventory, f_58858_,
                AlchemyCircleMenu.getKnownCircles((ServerPlayer) player));
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        if (!storedItem.m_41619_()) {
            tag.m_128365_("StoredItem", storedItem.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("EffectRadius", effectRadius);
        tag.m_128405_("CircleEnergy", circleEnergy);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("StoredItem")) {
            this.storedItem = ItemStack.m_41712_(tag.m_128469_("StoredItem"));
        } else {
            this.storedItem = ItemStack.f_41583_;
        }
        this.effectRadius = tag.m_128451_("EffectRadius");
        this.circleEnergy = tag.m_128451_("CircleEnergy");
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        // The packet is built from this entity's update tag.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
