// Stand-in for Tensura's DamageSourceHelper: elements by message id; a physical attack is a mob's or player's
// plain hit.
package com.github.manasmods.tensura.util.damage;

import com.github.manasmods.manascore.api.skills.*;
import net.minecraft.world.damagesource.*;

public class DamageSourceHelper {
    public static TensuraDamageSource addSkillAndCost(DamageSource source, double cost, ManasSkillInstance instance) {
        return new TensuraDamageSource(source, instance, cost);
    }

    public static boolean isEarthDamage(DamageSource source) { return source.m_19385_().equals("tensura.earth_attack"); }
    public static boolean isGravityDamage(DamageSource source) { return source.m_19385_().equals("tensura.gravity_attack"); }
    public static boolean isFireDamage(DamageSource source) { return source.m_19385_().equals("tensura.fire_attack"); }
    public static boolean isHeat(DamageSource source) { return source.m_19385_().equals("tensura.heat"); }
    public static boolean isLightDamage(DamageSource source) { return source.m_19385_().equals("tensura.light_attack"); }

    public static boolean isSpatialDamage(DamageSource source) {
        return source.m_19385_().equals("tensura.space_attack") || source instanceof TensuraDamageSource tensura && tensura.isSpatial();
    }

    public static boolean isPhysicalAttack(DamageSource source) {
        return (source.m_19385_().equals("mob") || source.m_19385_().equals("player")) && !source.m_19387_() && !isSpatialDamage(source);
    }
}
