// Stand-in for Tensura's SkillHelper.
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.capability.ep.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;

public class SkillHelper {
    /** Pays the skill's magicule cost; true, and nothing paid, when the entity has too little. */
    public static boolean outOfMagicule(LivingEntity entity, ManasSkillInstance instance) {
        double cost = ((TensuraSkill) instance.getSkill()).magiculeCost(entity, instance);
        double magicule = TensuraEPCapability.getMagicule(entity);
        if (magicule < cost) return true;
        TensuraEPCapability.setMagicule(entity, magicule - cost);
        return false;
    }

    public static void checkThenAddEffectSource(LivingEntity target, Entity source, MobEffect effect, int duration, int amplifier) {
        target.m_7292_(new MobEffectInstance(effect, duration, amplifier));
    }
}
