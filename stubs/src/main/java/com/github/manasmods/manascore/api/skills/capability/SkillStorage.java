// Stand-in for ManasCore's SkillStorage.
package com.github.manasmods.manascore.api.skills.capability;

import com.github.manasmods.manascore.api.skills.*;
import java.util.*;
import net.minecraft.world.entity.*;

public class SkillStorage {
    private final LivingEntity owner;
    private final Map<ManasSkill, ManasSkillInstance> skills = new LinkedHashMap<>();

    public SkillStorage(LivingEntity owner) { this.owner = owner; }
    /** False when the skill was learned before. */
    public boolean learnSkill(ManasSkill skill) { return skills.putIfAbsent(skill, new ManasSkillInstance(skill)) == null; }
    public Optional<ManasSkillInstance> getSkill(ManasSkill skill) { return Optional.ofNullable(skills.get(skill)); }
    public Collection<ManasSkillInstance> getLearnedSkills() { return skills.values(); }

    /** The toggle key: a skill that can be toggled is switched on or off. */
    public boolean toggleSkill(ManasSkill skill) {
        ManasSkillInstance instance = getSkill(skill).orElseThrow();
        if (!skill.canBeToggled(instance, owner)) return false;
        instance.setToggled(!instance.isToggled());
        if (instance.isToggled()) skill.onToggleOn(instance, owner);
        else skill.onToggleOff(instance, owner);
        return true;
    }

    /**
     * The skill key held from tick 0 up to the given tick: onHeld runs each tick while it returns true, then the
     * key is let go. The skill's held modifiers are on the user from the press until after onRelease. Returns
     * how many ticks onHeld kept the hold going.
     */
    public int holdSkill(ManasSkill skill, int lastTick) {
        ManasSkillInstance instance = getSkill(skill).orElseThrow();
        skill.addHeldAttributeModifiers(instance, owner);
        int heldTicks = 0;
        while (heldTicks <= lastTick && skill.onHeld(instance, owner, heldTicks)) heldTicks++;
        skill.onRelease(instance, owner, heldTicks);
        skill.removeAttributeModifiers(instance, owner);
        return heldTicks;
    }
}
