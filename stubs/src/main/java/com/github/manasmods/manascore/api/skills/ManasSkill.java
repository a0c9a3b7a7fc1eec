// Stand-in for ManasCore's ManasSkill.
package com.github.manasmods.manascore.api.skills;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.event.entity.living.*;

public class ManasSkill {
    private final Map<Attribute, AttributeModifier> heldModifiers = new HashMap<>();

    public ResourceLocation getRegistryName() { return SkillAPI.getSkillRegistry().getKey(this); }

    public MutableComponent getName() {
        ResourceLocation id = getRegistryName();
        return Component.m_237115_(id.m_135827_() + ".skill." + id.m_135815_());
    }

    public int getMaxMastery() { return 100; }
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) { return false; }
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {}
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {}
    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) { return false; }
    public void onRelease(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {}
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity entity, LivingHurtEvent event) {}

    public void addHeldAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        heldModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "held skill", amount, operation));
    }

    public void addHeldAttributeModifiers(ManasSkillInstance instance, LivingEntity entity) {
        heldModifiers.forEach((attribute, modifier) -> entity.m_21051_(attribute).m_22118_(modifier));
    }

    public void removeAttributeModifiers(ManasSkillInstance instance, LivingEntity entity) {
        heldModifiers.forEach((attribute, modifier) -> entity.m_21051_(attribute).m_22120_(modifier.id()));
    }
}
