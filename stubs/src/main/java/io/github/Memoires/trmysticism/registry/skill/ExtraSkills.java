// Stand-in for TRMysticism's extra skills: one distinct skill for each name the mods use.
package io.github.Memoires.trmysticism.registry.skill;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import net.minecraftforge.registries.*;

public class ExtraSkills {
    public static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "trmysticism");
    public static final RegistryObject<TensuraSkill> LIGHT_MANIPULATION = skill("light_manipulation"),
            LIGHT_DOMINATION = skill("light_domination"), PROFANED_PROMINENCE = skill("profaned_prominence"),
            ICE_MANIPULATION = skill("ice_manipulation"), ICE_DOMINATION = skill("ice_domination"),
            CRYOGENIC_CESSATION = skill("cryogenic_cessation"), DARKNESS_MANIPULATION = skill("darkness_manipulation"),
            DARKNESS_DOMINATION = skill("darkness_domination");

    private static RegistryObject<TensuraSkill> skill(String name) {
        return registry.register(name, TensuraSkill::new);
    }
}
