// Stand-in for Tensura's SkillUtils: plain originals that the mixins change (see MixinWeaver).
package com.github.manasmods.tensura.ability;

import com.github.manasmods.manascore.api.skills.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.fml.loading.*;

public class SkillUtils {
    public static final int BASE_LEARN_POINT = 4; // The learn point a use of a skill earns before any bonus.

    public static boolean hasSkill(Entity entity, ManasSkill skill) {
        return SkillAPI.getSkillsFrom(entity).getSkill(skill).isPresent();
    }

    public static boolean learnSkill(LivingEntity entity, ManasSkill skill) {
        return SkillAPI.getSkillsFrom(entity).learnSkill(skill);
    }

    public static ManasSkillInstance getSkillOrNull(Entity entity, ManasSkill skill) {
        return SkillAPI.getSkillsFrom(entity).getSkill(skill).orElse(null);
    }

    public static boolean reducingResistances(LivingEntity entity) {
        return MixinWeaver.returnValue(SkillUtils.class, "reducingResistances", false, entity);
    }

    public static int getEarningLearnPoint(ManasSkillInstance instance, LivingEntity entity, boolean isMode) {
        return MixinWeaver.returnValue(SkillUtils.class, "getEarningLearnPoint", BASE_LEARN_POINT, instance, entity, isMode);
    }

    public static int getBonusMasteryPoint(ManasSkillInstance instance, LivingEntity entity, int originalPoint) {
        return MixinWeaver.returnValue(SkillUtils.class, "getBonusMasteryPoint", originalPoint, instance, entity, originalPoint);
    }
}
