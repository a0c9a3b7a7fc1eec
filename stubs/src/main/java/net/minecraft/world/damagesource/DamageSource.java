// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSource {
    /** GENERIC */
    public static final DamageSource f_19318_ = new DamageSource("generic");
    private final String msgId;
    private boolean magic;

    public DamageSource(String msgId) { this.msgId = msgId; }
    public static DamageSource m_19370_(LivingEntity mob) { return new EntityDamageSource("mob", mob); } // mobAttack

    /** setMagic */
    public DamageSource m_19389_() {
        magic = true;
        return this;
    }

    public boolean m_19387_() { return magic; } // isMagic
    public String m_19385_() { return msgId; } // getMsgId
    public Entity m_7639_() { return null; } // getEntity
}
