// Stand-in for Tensura's ThoughtAccelerationSkill.
package com.github.manasmods.tensura.ability.skill.extra;

import com.github.manasmods.manascore.api.skills.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class ThoughtAccelerationSkill {
    public static final Attribute THOUGHT_ACCELERATION = new Attribute("tensura.attribute.thought_acceleration", 1.0);

    public static void onToggle(ManasSkillInstance instance, LivingEntity entity, UUID uuid, boolean on) {
        AttributeInstance acceleration = entity.m_21051_(THOUGHT_ACCELERATION);
        if (on) acceleration.m_22118_(new AttributeModifier(uuid, "Thought Acceleration", 1.0, AttributeModifier.Operation.ADDITION));
        else acceleration.m_22120_(uuid);
    }
}
