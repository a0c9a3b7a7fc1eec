// Stand-in for Tensura's config, at the default the stand-in takes.
package com.github.manasmods.tensura.config;

import java.util.function.*;

public class TensuraConfig {
    public static final TensuraConfig INSTANCE = new TensuraConfig();
    public final MobEffectConfig mobEffectConfig = new MobEffectConfig();

    public static class MobEffectConfig {
        public final Supplier<Integer> maxFear = () -> 5;
    }
}
