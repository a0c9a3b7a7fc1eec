package com.fentato.trtd.race.true_dragon;

import com.github.manasmods.tensura.race.Race;

/**
 * The True Dragon race, registered as trtd:true_dragon.
 */
public class TrueDragonRace extends Race {
}
