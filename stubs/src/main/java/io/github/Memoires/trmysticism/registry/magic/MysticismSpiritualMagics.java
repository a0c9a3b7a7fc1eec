// Stand-in for TRMysticism's spiritual magics: one distinct skill for each name the mods use.
package io.github.Memoires.trmysticism.registry.magic;

import com.github.manasmods.manascore.api.skills.*;
import com.github.manasmods.tensura.ability.*;
import net.minecraftforge.registries.*;

public class MysticismSpiritualMagics {
    public static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "trmysticism");
    public static final RegistryObject<TensuraSkill> SPATIAL_VOID = skill("spatial_void");

    private static RegistryObject<TensuraSkill> skill(String name) {
        return registry.register(name, TensuraSkill::new);
    }
}
