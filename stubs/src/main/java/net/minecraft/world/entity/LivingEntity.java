// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;

    protected LivingEntity(Level level) { super(level); }
    public float m_21223_() { return health; } // getHealth
    /**
     * Minecraft clamps this to the range from zero to maximum health.
     */
    public void m_21153_(float health) { this.health = health; } // setHealth

    @Override
    public boolean m_6084_() { return health > 0.0F; }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Takes the event's amount straight off health; Minecraft also applies armor,
        // invulnerability ticks and death.
        health -= event.getAmount();
        return true;
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); } // getAttribute
    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); } // getAttributeValue

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); } // getEffect
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); } // getActiveEffects
}
