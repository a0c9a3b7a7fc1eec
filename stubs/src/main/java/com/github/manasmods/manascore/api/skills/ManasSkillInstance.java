// Stand-in for ManasCore's ManasSkillInstance.
package com.github.manasmods.manascore.api.skills;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private int mode = 1, mastery, coolDown;
    private boolean toggled;
    private CompoundTag tag;

    public ManasSkillInstance(ManasSkill skill) { this.skill = skill; }
    public ManasSkill getSkill() { return skill; }
    public int getMode() { return mode; }
    public int getMastery() { return mastery; }
    public void setMastery(int mastery) { this.mastery = mastery; }
    public boolean isMastered(LivingEntity entity) { return mastery >= skill.getMaxMastery(); }
    public int getCoolDown() { return coolDown; }
    public void setCoolDown(int coolDown) { this.coolDown = coolDown; }
    public boolean isToggled() { return toggled; }
    public void setToggled(boolean toggled) { this.toggled = toggled; }
    public CompoundTag getTag() { return tag; }
}
