// Stand-in for Tensura's TensuraSkill.
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class TensuraSkill extends ManasSkill {
    /**
     * Gives null here for any skill that doesn't override it, while Tensura gives each skill an
     * icon texture.
     */
    public ResourceLocation getSkillIcon() { return null; }
    public int modes() { return 1; }
    public Component getModeName(int mode) { return Component.m_237119_(); }
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) { return 0; }

    public void addMasteryPoint(ManasSkillInstance instance, LivingEntity entity) {
        instance.setMastery(instance.getMastery() + SkillUtils.getBonusMasteryPoint(instance, entity, 1));
    }

    public boolean hasAttributeApplied(LivingEntity entity, Attribute attribute, String uuid) {
        return entity.m_21051_(attribute).m_22111_(UUID.fromString(uuid)) != null;
    }
}
