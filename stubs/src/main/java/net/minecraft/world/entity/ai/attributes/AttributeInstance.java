// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) { baseValue = attribute.m_22082_(); }
    public void m_22100_(double baseValue) { this.baseValue = baseValue; } // setBaseValue
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); } // getModifier
    /**
     * A modifier whose id is already present replaces the old one here; Minecraft throws instead.
     */
    public void m_22118_(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); } // addTransientModifier
    public void m_22120_(UUID id) { modifiers.remove(id); } // removeModifier

    /** getValue: additions to the base, then base multipliers, then total multipliers */
    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADDITION) base += m.amount();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.amount();
        // Minecraft also clamps this to the attribute's range.
        return value;
    }
}
