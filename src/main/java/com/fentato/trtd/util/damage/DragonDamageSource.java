package com.fentato.trtd.util.damage;

import com.github.manasmods.manascore.api.skills.ManasSkillInstance;
import com.github.manasmods.tensura.util.damage.DamageSourceHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.LivingEntity;

public class DragonDamageSource {
    /**
     * Damage from the attacker under the given message id (such as "tensura.earth_attack"), carrying the skill
     * and its magicule cost; magic marks it as magic damage.
     */
    public static DamageSource elementalAttack(String id, LivingEntity attacker, double cost, ManasSkillInstance instance, boolean magic) {
        DamageSource source = new EntityDamageSource(id, attacker);
        if (magic) {
            source.m_19389_();
        }
        return DamageSourceHelper.addSkillAndCost(source, cost, instance);
    }
}
