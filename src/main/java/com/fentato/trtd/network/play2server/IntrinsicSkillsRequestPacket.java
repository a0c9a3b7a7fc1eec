/*
 * Lets a client ask the server to give a True Dragon player an element and that element's skills.
 * The element number, read from the packet as one int, drives everything. On the server thread,
 * handle checks that the sender's race is TrueDragonRace and its element is still 0. It then asks
 * assignElementAndSkills for the skill list, which also records the element and announces it to
 * the level. Last, handle teaches each listed skill with a gold acquire message and syncs both
 * capabilities to the client.
 */
package com.fentato.trtd.network.play2server;

import com.fentato.trtd.capability.player.TensuraTDPlayerCapability;
import com.fentato.trtd.race.true_dragon.TrueDragonRace;
import com.fentato.trtd.registry.skill.UltimateSkills;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.manascore.api.skills.capability.SkillStorage;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.ability.TensuraSkill;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.capability.skill.TensuraSkillCapability;
import com.github.manasmods.tensura.registry.skill.ExtraSkills;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;

import io.github.Memoires.trmysticism.registry.magic.MysticismSpiritualMagics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class IntrinsicSkillsRequestPacket {
    /**
     * Chosen by the sender. Only 1 to 5 are accepted; any other value makes assignElementAndSkills
     * throw.
     */
    private final int elementNumber;

    /**
     * Decoding constructor. It reads exactly the one int that toBytes writes, so the two must stay
     * in step.
     */
    public IntrinsicSkillsRequestPacket(FriendlyByteBuf buf) {
        this.elementNumber = buf.readInt();
    }

    public IntrinsicSkillsRequestPacket(int elementNumber) {
        this.elementNumber = elementNumber;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(elementNumber);
    }

    /**
     * The work is queued rather than run inline, while the packet is marked handled at once.
     * getSender being null leaves the queued task with nothing to do.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer serverPlayer = ctx.get().getSender();
            if (serverPlayer != null) {
                System.out.println("Server received packet from: " + serverPlayer.m_7755_().getString());
                System.out.println("Random Number: " + elementNumber);

                TensuraTDPlayerCapability.getFrom(serverPlayer).ifPresent(cap -> {
                    // Only a True Dragon that has no element yet is given one
                    if (cap.getElement() != 0 || !(TensuraPlayerCapability.getRace(serverPlayer) instanceof TrueDragonRace)) return;
                    System.out.println("Assigning skills for random number: " + elementNumber); // Affichage du numéro aléatoire

                    // Starts empty and is filled only by assignElementAndSkills, so an unknown
                    // number throws before anything is learned.
                    List<TensuraSkill> skillList = new ArrayList<>();
                    assignElementAndSkills(serverPlayer, skillList, elementNumber); // Assigner l'élément et les compétences en fonction du nombre aléatoire

                    // Fetched after assignElementAndSkills, so the loop below sees the complete
                    // list for the element. Every entry gets an acquire message, including the
                    // resistances that assignElementAndSkills already taught directly.
                    SkillStorage storage = SkillAPI.getSkillsFrom(serverPlayer);
                    skillList.forEach(skill -> {
                        storage.learnSkill(skill);
                        serverPlayer.m_5661_(Component.m_237110_("tensura.skill.acquire", skill.getName())
                                .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
                    });

                    // Sends the new skills and the new element to the client. Without this the
                    // client would not see what the server just changed.
                    TensuraSkillCapability.sync(serverPlayer);
                    TensuraTDPlayerCapability.sync(serverPlayer);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Appends the skills for elementNumber to the caller's list and returns nothing. The caller
     * must learn the listed skills itself, except the nullification resistances, which are learned
     * here through SkillUtils. It then records the element and broadcasts the birth message. For
     * example, 4 adds 10 entries, learns the earth and gravity nullifications immediately, and
     * announces trtd.true_dragon_birth.earth in green.
     */
    public static void assignElementAndSkills(Player player, List<TensuraSkill> skillList, int elementNumber) {
        // Logique pour assigner l'élément et les compétences en fonction du nombre aléatoire
        switch (elementNumber) {
            // Number 1 is announced with the wind key and yields 16 entries. Three of them, the
            // spatial, wind and water nullifications, are learned here.
            case 1:
                skillList.add(IntrinsicSkills.EYE_OF_TRUTH.get());
                skillList.add(IntrinsicSkills.UNPREDICTABILITY.get());
                skillList.add(ExtraSkills.WIND_MANIPULATION.get());
                skillList.add(ExtraSkills.WIND_DOMINATION.get());
                skillList.add(ExtraSkills.WATER_MANIPULATION.get());
                skillList.add(ExtraSkills.WATER_DOMINATION.get());
                skillList.add(ExtraSkills.SPATIAL_MANIPULATION.get());
                skillList.add(ExtraSkills.SPATIAL_DOMINATION.get());
                skillList.add(ExtraSkills.MAGIC_WIND_TRANSFORM.get());
                skillList.add(ExtraSkills.MAGIC_WATER_TRANSFORM.get());
                skillList.add(ExtraSkills.MAGIC_SPACE_TRANSFORM.get());
                skillList.add(ResistanceSkills.SPATIAL_ATTACK_NULLIFICATION.get());
                // Each nullification is both added to the list and learned now. The later loop in
                // handle therefore also prints an acquire message for it.
                SkillUtils.learnSkill(player, ResistanceSkills.SPATIAL_ATTACK_NULLIFICATION.get());
                skillList.add(ResistanceSkills.WIND_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.WIND_ATTACK_NULLIFICATION.get());
                skillList.add(ResistanceSkills.WATER_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.WATER_ATTACK_NULLIFICATION.get());
                skillList.add(MysticismSpiritualMagics.SPATIAL_VOID.get());
                skillList.add(UltimateSkills.DRAGON_FACTOR_STORM.get());
                break;

            // Number 2 is announced with the fire key and yields 13 entries. The light, flame and
            // heat nullifications are learned here.
            case 2:
                skillList.add(ExtraSkills.FLAME_MANIPULATION.get());
                skillList.add(ExtraSkills.FLAME_DOMINATION.get());
                skillList.add(ExtraSkills.HEAT_WAVE.get());
                skillList.add(IntrinsicSkills.FLAME_BREATH.get());
                // Written with its full package name because the Tensura ExtraSkills import
                // already takes the short name in this file.
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.LIGHT_MANIPULATION.get());
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.LIGHT_DOMINATION.get());
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.PROFANED_PROMINENCE.get());
                skillList.add(ExtraSkills.MAGIC_LIGHT_TRANSFORM.get());
                skillList.add(ExtraSkills.MAGIC_FLAME_TRANSFORM.get());
                skillList.add(ResistanceSkills.LIGHT_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.LIGHT_ATTACK_NULLIFICATION.get());
                skillList.add(ResistanceSkills.FLAME_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.FLAME_ATTACK_NULLIFICATION.get());
                skillList.add(ResistanceSkills.HEAT_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.HEAT_NULLIFICATION.get());
                skillList.add(UltimateSkills.DRAGON_FACTOR_SCORCH.get());
                break;

            // Number 3 is announced with the water key and yields 11 entries. The cold and water
            // nullifications are learned here.
            case 3:
                skillList.add(IntrinsicSkills.EYE_OF_TRUTH.get());
                skillList.add(IntrinsicSkills.UNPREDICTABILITY.get());

                skillList.add(ExtraSkills.WATER_MANIPULATION.get());
                skillList.add(ExtraSkills.WATER_DOMINATION.get());
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.ICE_DOMINATION.get());
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.ICE_MANIPULATION.get());
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.CRYOGENIC_CESSATION.get());
                skillList.add(ExtraSkills.MAGIC_WATER_TRANSFORM.get());
                skillList.add(ResistanceSkills.COLD_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.COLD_NULLIFICATION.get());
                skillList.add(ResistanceSkills.WATER_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.WATER_ATTACK_NULLIFICATION.get());
                skillList.add(UltimateSkills.DRAGON_FACTOR_OCEAN.get());
                break;

            // Number 4 is announced with the earth key and yields 10 entries. The earth and
            // gravity nullifications are learned here.
            case 4:
                skillList.add(IntrinsicSkills.EYE_OF_TRUTH.get());
                skillList.add(IntrinsicSkills.UNPREDICTABILITY.get());

                skillList.add(ExtraSkills.EARTH_MANIPULATION.get());
                skillList.add(ExtraSkills.EARTH_DOMINATION.get());
                skillList.add(ExtraSkills.GRAVITY_DOMINATION.get());
                skillList.add(ExtraSkills.GRAVITY_MANIPULATION.get());
                skillList.add(ExtraSkills.MAGIC_EARTH_TRANSFORM.get());
                skillList.add(ResistanceSkills.EARTH_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.EARTH_ATTACK_NULLIFICATION.get());
                skillList.add(ResistanceSkills.GRAVITY_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.GRAVITY_ATTACK_NULLIFICATION.get());

                skillList.add(UltimateSkills.DRAGON_FACTOR_LAND.get());
                break;

            // Number 5 is announced with the darkness key and yields 10 entries. The spatial and
            // darkness nullifications are learned here.
            case 5:
                skillList.add(ExtraSkills.SPATIAL_MANIPULATION.get());
                skillList.add(ExtraSkills.SPATIAL_DOMINATION.get());
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.DARKNESS_MANIPULATION.get());
                skillList.add(io.github.Memoires.trmysticism.registry.skill.ExtraSkills.DARKNESS_DOMINATION.get());
                skillList.add(ExtraSkills.MAGIC_SPACE_TRANSFORM.get());
                skillList.add(ExtraSkills.MAGIC_DARKNESS_TRANSFORM.get());
                skillList.add(ResistanceSkills.SPATIAL_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.SPATIAL_ATTACK_NULLIFICATION.get());
                skillList.add(ResistanceSkills.DARKNESS_ATTACK_NULLIFICATION.get());
                SkillUtils.learnSkill(player, ResistanceSkills.DARKNESS_ATTACK_NULLIFICATION.get());
                skillList.add(MysticismSpiritualMagics.SPATIAL_VOID.get());
                skillList.add(UltimateSkills.DRAGON_FACTOR_DARK.get());
                break;

            // This throw comes before any SkillUtils.learnSkill call and before setElement, so an
            // out-of-range number changes nothing on the player.
            default:
                throw new IllegalArgumentException("Invalid random number: " + elementNumber);
        }
        // The name in the announcement comes from the EP capability. If that capability is absent,
        // setElement is skipped and the element stays 0, so a later request would pass the check
        // in handle again.
        TensuraEPCapability.getFrom(player).ifPresent(cap -> {
            String playerName = cap.getName();
            // Recorded before the broadcast. The check in handle requires getElement to be 0,
            // which is what keeps the same player from being assigned twice.
            TensuraTDPlayerCapability.setElement(player, elementNumber);
            Level level = player.m_9236_();
            // Every Player returned by m_6907_ for the sender's level gets the message, including
            // the sender.
            for (Player everyone : level.m_6907_()) {
                // By now elementNumber is already limited to 1 to 5, because the first switch
                // threw for anything else. Each case pairs one birth translation key with its own
                // chat color.
                switch (elementNumber) {
                    // Wind, shown in dark aqua.
                    case 1 -> everyone.m_5661_(
                            Component.m_237110_("trtd.true_dragon_birth.wind", playerName)
                                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_AQUA)),
                            false);
                    // Fire, shown in red.
                    case 2 -> everyone.m_5661_(
                            Component.m_237110_("trtd.true_dragon_birth.fire", playerName)
                                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)),
                            false);
                    // Water, shown in aqua.
                    case 3 -> everyone.m_5661_(
                            Component.m_237110_("trtd.true_dragon_birth.water", playerName)
                                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA)),
                            false);
                    // Earth, shown in green.
                    case 4 -> everyone.m_5661_(
                            Component.m_237110_("trtd.true_dragon_birth.earth", playerName)
                                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)),
                            false);
                    // Darkness, shown in dark gray.
                    case 5 -> everyone.m_5661_(
                            Component.m_237110_("trtd.true_dragon_birth.darkness", playerName)
                                    .m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GRAY)),
                            false);
                    default -> throw new IllegalArgumentException("Invalid random number: " + elementNumber);
                }
            }

        });
}
}
