// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;

    protected LivingEntity(String type, float maxHealth, Level level) {
        super(type, 0.6, 1.8, level);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, maxHealth)); }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Always returns true and replaces any effect of the same kind outright, where the game can
     * refuse the effect or merge it with the one already active.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return effects; }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** Forge lets LivingHurtEvent cancel the hit; otherwise health drops, and at 0 the entity dies. */
    public boolean hurt(float amount) {
        if (!m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - event.getAmount());
        if (health <= 0) {
            level.log.add("[death] " + getTypeName());
            // Non-players leave the level at once, while the game keeps a dying entity for its
            // death animation before removing it.
            if (!(this instanceof Player)) level.removeEntity(this);
        }
        return true;
    }

    public void m_6074_() { hurt(Float.MAX_VALUE); }
}
