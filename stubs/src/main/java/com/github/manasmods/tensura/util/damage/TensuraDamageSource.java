// Stand-in for Tensura's damage source.
package com.github.manasmods.tensura.util.damage;

import com.github.manasmods.manascore.api.skills.*;
import net.minecraft.world.damagesource.*;

public class TensuraDamageSource extends EntityDamageSource {
    private final ManasSkillInstance skill;
    private final double mpCost;
    private boolean spatial;

    public TensuraDamageSource(DamageSource source, ManasSkillInstance skill, double mpCost) {
        super(source.m_19385_(), source.m_7639_());
        if (source.m_19387_()) m_19389_();
        this.skill = skill;
        this.mpCost = mpCost;
    }

    public ManasSkillInstance getSkill() { return skill; }
    public double getMpCost() { return mpCost; }
    public boolean isSpatial() { return spatial; }

    public TensuraDamageSource setSpatial() {
        spatial = true;
        return this;
    }
}
