// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PacketDistributor<T> {
    /**
     * Every player in the entity's level, unlike Forge's trackers-plus-self.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> entity.m_9236_().m_6907_());
    private final Function<T, List<? extends Player>> players;

    private PacketDistributor(Function<T, List<? extends Player>> players) { this.players = players; }
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(players.apply(input.get())); }

    public record PacketTarget(List<? extends Player> players) {}
}
