// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import org.jetbrains.annotations.Nullable;

public abstract class Entity implements ICapabilityProvider {
    private final String type;
    private final double width, height;
    protected Level level;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private Vec3 look = new Vec3(0, 0, 1);
    public boolean f_19864_;
    public int f_19797_;
    private int remainingFireTicks;
    private boolean shiftKeyDown;
    protected boolean removed;
    private final AttachCapabilitiesEvent<Entity> capabilities;

    protected Entity(String type, double width, double height, Level level) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.level = level;
        capabilities = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(capabilities);
    }

    public String getTypeName() { return type; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public Vec3 m_20318_(float partialTick) { return position(); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    /**
     * Takes the larger of the current and new fire time; the game first lowers a living entity's
     * time by its fire protection.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean m_6084_() { return !removed; }
    public void m_6074_() { removed = true; level.removeEntity(this); }

    public void m_213846_(Component message) {
    }

    public double m_20275_(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public AABB getBoundingBox() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    /**
     * Uses the same 0.85 ratio for every entity; in the game that is only the default, and a
     * standing player's eyes sit at 1.62.
     */
    public double getEyeHeight() { return height * 0.85; }

    public void lookAt(Vec3 target) { look = target.subtract(new Vec3(x, y + getEyeHeight(), z)).normalize(); }

    /**
     * Only counts fire down; the game's base tick also deals fire damage while burning and puts
     * the fire out in water.
     */
    public void tick() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    /** Ray from the eyes along the look, through the shapes of the blocks it passes. */
    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) {
        // hitFluids is ignored, so fluids are never hit; the game's pick stops at fluids when it
        // is true.
        Vec3 eye = new Vec3(x, y + getEyeHeight(), z);
        Vec3 ray = look.m_82490_(distance);
        BlockPos from = BlockPos.containing(Math.min(eye.f_82479_, eye.f_82479_ + ray.f_82479_), Math.min(eye.f_82480_, eye.f_82480_ + ray.f_82480_), Math.min(eye.f_82481_, eye.f_82481_ + ray.f_82481_));
        BlockPos to = BlockPos.containing(Math.max(eye.f_82479_, eye.f_82479_ + ray.f_82479_), Math.max(eye.f_82480_, eye.f_82480_ + ray.f_82480_), Math.max(eye.f_82481_, eye.f_82481_ + ray.f_82481_));
        double best = 2;
        BlockHitResult hit = new BlockHitResult(eye.m_82549_(ray), Direction.UP, BlockPos.containing(eye.f_82479_ + ray.f_82479_, eye.f_82480_ + ray.f_82480_, eye.f_82481_ + ray.f_82481_), true);
        for (int bx = from.m_123341_(); bx <= to.m_123341_(); bx++) {
            for (int by = from.m_123342_(); by <= to.m_123342_(); by++) {
                for (int bz = from.m_123343_(); bz <= to.m_123343_(); bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);
                    for (AABB box : state.getShape(level, pos).boxes()) {
                        Object[] clip = box.move(bx, by, bz).clip(eye, ray);
                        if (clip != null && (double) clip[0] < best) {
                            best = (double) clip[0];
                            hit = new BlockHitResult(eye.m_82549_(ray.m_82490_(best)), (Direction) clip[1], pos, false);
                        }
                    }
                }
            }
        }
        return hit;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider provider : capabilities.getCapabilities().values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Pos is one space-separated string here; the game saves it as a list of three doubles.
        tag.putString("Pos", x + " " + y + " " + z);
        CompoundTag caps = new CompoundTag();
        capabilities.getCapabilities().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable serializable) caps.m_128365_(key.toString(), serializable.serializeNBT());
        });
        tag.m_128365_("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(CompoundTag tag) {
        String[] pos = tag.getString("Pos").split(" ");
        m_6034_(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]));
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.getCapabilities().forEach((key, provider) -> {
            if (provider instanceof INBTSerializable serializable && caps.m_128441_(key.toString())) {
                serializable.deserializeNBT(caps.get(key.toString()));
            }
        });
    }
}
