// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    /** What this player's chat shows, in order. */
    public final List<Component> receivedMessages = new ArrayList<>();
    private final Abilities abilities = new Abilities();
    private final String name;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public Abilities m_150110_() { return abilities; } // getAbilities

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }
    /**
     * Ignores actionBar; Minecraft shows such text above the hotbar, not in chat.
     */
    public void m_5661_(Component message, boolean actionBar) { receivedMessages.add(message); } // displayClientMessage
}
