// Stand-in for Tensura's Race.
package com.github.manasmods.tensura.race;

public abstract class Race {}
