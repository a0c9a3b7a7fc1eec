// Stand-in for Tensura's HakiSkill.
package com.github.manasmods.tensura.ability.skill.extra;

import net.minecraft.world.entity.*;

public class HakiSkill {
    public static void hakiPush(LivingEntity target, LivingEntity user, int level) {
        double dx = target.m_20185_() - user.m_20185_(), dz = target.m_20189_() - user.m_20189_();
        double push = 0.5 * (level + 1) / Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);
        target.m_6034_(target.m_20185_() + dx * push, target.m_20186_(), target.m_20189_() + dz * push);
    }
}
